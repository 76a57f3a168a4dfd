package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import net.galrevo.booking.R;

/**
 * Binding of activity_sync: the state text, the progress bar with its "n / total" count and the
 * retry button.
 */
public final class ActivitySyncBinding {
    public final LinearLayout root;
    public final TextView title;
    public final LinearProgressIndicator lpiSyncProgressBar;
    public final TextView tvSyncDivider;
    public final MaterialButton btnRetrySync;

    public ActivitySyncBinding(LinearLayout root, TextView title, LinearProgressIndicator lpiSyncProgressBar, TextView tvSyncDivider,
            MaterialButton btnRetrySync) {
        this.root = root;
        this.title = title;
        this.lpiSyncProgressBar = lpiSyncProgressBar;
        this.tvSyncDivider = tvSyncDivider;
        this.btnRetrySync = btnRetrySync;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivitySyncBinding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_sync, null, false);
        return new ActivitySyncBinding(root, root.findViewById(R.id.sync_title), root.findViewById(R.id.sync_progress),
                root.findViewById(R.id.sync_divider), root.findViewById(R.id.sync_retry));
    }
}
