/*
 * Sums the byte size of a file, or of a whole directory tree, by recursing into each entry. The
 * stored context is not used by the static method.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class FileSizeCalculator {

    public final Context context;

    public FileSizeCalculator(Context context) {
        this.context = context;
    }

    public static long directorySize(File directory) {

        if (!directory.isDirectory()) {
            // A plain file returns its length; a path that does not exist reports 0 here.
            return directory.length();
        }

        File[] allFiles = directory.listFiles();
        // listFiles returns null when the directory cannot be read, and such a directory counts as
        // 0 bytes.
        if (allFiles == null) {
            return 0;
        }

        long size = 0;
        for (int i = 0; i < allFiles.length; i++) {
            size += directorySize(allFiles[i]);
        }

        return size;
    }
}
