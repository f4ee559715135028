package resources;

import com.elvonia.niit.R;

public final class Style {
    public static int GifLoaderTheme = 2131952128;
    public static int MyTheme = R.style.MyTheme;

    private Style() {
    }
}
