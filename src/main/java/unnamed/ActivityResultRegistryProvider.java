/*
 * Lets an implementing object expose an ActivityResultRegistry to callers that need one.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;

public interface ActivityResultRegistryProvider {
    ActivityResultRegistry getActivityResultRegistry();
}
