/*
 * A raw resource id, held as a fixed number.
 */
package res;

public final class RawResources {
    public static int group_sync_progress = 2131820544;

    private RawResources() {
    }
}
