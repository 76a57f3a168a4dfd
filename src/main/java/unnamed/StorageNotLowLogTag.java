/*
 * Holds the WorkManager logger tag built for the storage-not-low tracker.
 */
package unnamed;

import androidx.work.Logger;

public abstract class StorageNotLowLogTag {

    public static final String TAG = Logger.tagWithPrefix("StorageNotLowTracker");

}
