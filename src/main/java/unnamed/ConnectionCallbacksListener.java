/*
 * Extends ConnectionCallbacks without adding any members of its own.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;

public interface ConnectionCallbacksListener extends ConnectionCallbacks {}
