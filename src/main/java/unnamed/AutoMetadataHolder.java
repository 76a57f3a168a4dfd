/*
 * Adds one key/value pair to the autoMetadata map of the EventBuilder this holder is, and fails
 * with an illegal-state message while that map is still null.
 */
package unnamed;

import java.util.HashMap;

public abstract class AutoMetadataHolder {
    public final void putAutoMetadata(String str, String str2) {
        HashMap<String, String> hashMap2 = ((EventBuilder) this).autoMetadata;
        if (hashMap2 != null) {
            hashMap2.put(str, str2);
        } else {
            CompatHelpers.throwIllegalStateMessage("Property \"autoMetadata\" has not been set");
        }
    }
}
