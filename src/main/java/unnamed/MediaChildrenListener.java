/*
 * Adds to MediaServiceCallback one callback that receives a parent id, a ChildrenResult and an
 * options Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface MediaChildrenListener extends MediaServiceCallback {
    void onLoadChildren(String parentId, ChildrenResult result, Bundle options);
}
