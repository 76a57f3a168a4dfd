/*
 * Pairs an in-process lock with an optional file lock for one database name, both obtained from
 * the shared companion.
 */
package unnamed;

import androidx.room.concurrent.ExclusiveLock$Companion;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class DatabaseLock {
    public final ReentrantLock threadLock;
    public final FileLockHandle fileLock;
    public static final ExclusiveLock$Companion companion = new ExclusiveLock$Companion(null);
    public static final LinkedHashMap lockRegistry = new LinkedHashMap();

    public DatabaseLock(String dbName, boolean useFileLock) {
        // Throws on a null name before any lock is looked up.
        dbName.getClass();
        ExclusiveLock$Companion lockCompanion = companion;
        this.threadLock = lockCompanion.getThreadLock(dbName);
        // Code that reads fileLock has to allow for null when useFileLock was false.
        this.fileLock = useFileLock ? lockCompanion.getFileLock(dbName) : null;
    }
}
