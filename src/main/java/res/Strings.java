/*
 * String resource ids, held as fixed numbers.
 */
package res;

public final class Strings {
    public static int course_materials_updated = 2131886592;
    public static int getting_ready = 2131886593;

    private Strings() {
    }
}
