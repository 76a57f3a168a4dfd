/*
 * Holds the WorkManager logger tag and the -journal, -shm and -wal suffixes of the files that
 * accompany an SQLite database file.
 */
package unnamed;

import androidx.work.Logger;

public abstract class WorkDatabasePaths {
    public static final String TAG;
    public static final String[] SUFFIXES = {"-journal", "-shm", "-wal"};

    static {
        String strTagWithPrefix = Logger.tagWithPrefix("WrkDbPathHelper");
        TAG = strTagWithPrefix;
    }
}
