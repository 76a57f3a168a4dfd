package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.button.MaterialButton;

/**
 * The views of res/layout/item_sync_status_view.xml that SyncStatusBadgeCustomView looks up and
 * uses: its root, the sync button and the status text.
 */
public final class SyncStatusItemBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialButton syncButton;
    @NonNull
    public final TextView statusText;

    public SyncStatusItemBinding(@NonNull LinearLayout root, @NonNull MaterialButton syncButton, @NonNull TextView statusText) {
        this.root = root;
        this.syncButton = syncButton;
        this.statusText = statusText;
    }
}
