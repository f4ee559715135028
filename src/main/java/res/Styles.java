/*
 * Theme ids. Only MyTheme is taken from the generated R class.
 */
package res;

import com.elvonia.niit.R;

public final class Styles {
    public static int GifLoaderTheme = 2131952128;
    public static int MyTheme = R.style.MyTheme;

    private Styles() {
    }
}
