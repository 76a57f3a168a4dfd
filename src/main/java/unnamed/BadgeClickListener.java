/*
 * Forwards a tap on the sync status badge to the badge view's sync callback. The listener keeps
 * the view and a kind code, and onClick reads the view's sync field at click time, so a callback
 * set after construction is still the one that runs.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.ui.view.customView.v4components.SyncStatusBadgeCustomView;

/**
 * Click listener for sync status badge.
 * Invokes callback on badge tap.
 */
public final class BadgeClickListener implements View.OnClickListener {
    public final SyncStatusBadgeCustomView view;
    public final int kind;

    public BadgeClickListener(SyncStatusBadgeCustomView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onClick(View clickedView) {
        // Kind 0 and every other kind read the same sync field, so the kind value does not change
        // the outcome; when sync is null the tap does nothing.
        switch (kind) {
            case 0: {
                SyncStatusBadgeCustomView view = this.view;
                Function0 onClickCallback = view.sync;
                if (onClickCallback != null) {
                    onClickCallback.invoke();
                    return;
                }
                return;
            }
            default: {
                SyncStatusBadgeCustomView view = this.view;
                Function0 onSyncCallback = view.sync;
                if (onSyncCallback != null) {
                    onSyncCallback.invoke();
                    return;
                }
                return;
            }
        }
    }
}
