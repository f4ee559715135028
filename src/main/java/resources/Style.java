/*
 * Repeats the theme ids of Styles. GifLoaderTheme is copied when this class initializes.
 */
package resources;

import com.elvonia.niit.R;

import res.Styles;

public final class Style {
    public static int GifLoaderTheme = Styles.GifLoaderTheme;
    public static int MyTheme = R.style.MyTheme;

    private Style() {
    }
}
