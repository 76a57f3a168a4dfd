/*
 * Stores a client of type k and an Android Dialog in final fields after the no-argument
 * DialogHandlerBase constructor runs, adding no behaviour.
 */
package unnamed;

import android.app.Dialog;

public final class DialogDismissHolder extends DialogHandlerBase {
    public final com.google.android.gms.common.api.internal.k client;
    public final Dialog dialog;

    public DialogDismissHolder(com.google.android.gms.common.api.internal.k client, Dialog dialog) {
        super();
        this.client = client;
        this.dialog = dialog;
    }
}
