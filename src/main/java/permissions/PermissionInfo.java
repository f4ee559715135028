package permissions;

/**
 * A permission as PermissionDialog explains it: a title, a description and an icon.
 */
public class PermissionInfo {
    private final String title;
    private final String description;
    private final int iconResId;

    public PermissionInfo(String title, String description, int iconResId) {
        this.title = title;
        this.description = description;
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getIconResId() {
        return iconResId;
    }
}
