/*
 * A raw resource id, held as a fixed number.
 */
package resources;

public final class Raw {
    public static int internet_error_gif = 2131820545;

    private Raw() {
    }
}
