package util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import platform.Platform;

/**
 * File helpers over the app's FileProvider (authority "package.fileprovider", res/xml/file_paths).
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The content URI that the FileProvider gives the file at path.
     */
    public static Uri getUriForPath(String path) {
        Context context = Platform.getInstance().getContext();
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }
}
