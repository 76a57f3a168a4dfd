/*
 * Shows a sync-status badge whose look is driven by the type of ParamNode passed to
 * setSetSyncStatus. The constructor inflates the badge layout and checks that four child views
 * exist. It wraps the root, button and text view in a SyncStatusItemBinding, and later state
 * changes edit only these three views. A state change first stores the node. It then shows the
 * badge, or hides it or fades it out, sets the status text and shows or hides the retry button.
 * Last, it asks for a redraw and a new layout. The sync callback and the state are plain fields
 * that setters can replace at any time.
 */
package net.galrevo.booking.ui.view.customView.v4components;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.galrevo.booking.R;
import net.galrevo.booking.utilModule.general.CommonExtensionsKt;

import unnamed.SyncStatusOffline;
import unnamed.SyncStatusSuccess;
import unnamed.IntParamNode;
import unnamed.ParamNode;
import unnamed.BadgeClickListener;
import unnamed.SyncStatusItemBinding;
import unnamed.SemaphoreMarker;

public final class SyncStatusBadgeCustomView extends LinearLayout {
    /**
     * Holds the root, sync button and status text. The progress bar and inner layout are checked
     * in the constructor but not kept here.
     */
    public final SyncStatusItemBinding binding;
    /**
     * Value given to the IntParamNode that the constructor uses as the starting state.
     */
    public static final int INITIAL_STATE = 0;

    /**
     * Callback replaced by setSync. Until then it is a no-op that returns Unit.INSTANCE.
     */
    public Function0 sync;
    /**
     * Current state. The constructor assigns it directly, so none of the view updates in
     * setSetSyncStatus run until that setter is called.
     */
    public ParamNode syncState;

    public SyncStatusBadgeCustomView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);

        // Inflated with attachToRoot false and then added explicitly, so view is the inflated
        // layout root, not this badge.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sync_status_view, this, false);

        addView(view);

        // id is reassigned before each lookup, so if a lookup fails, id still holds the ID of the
        // first missing view, and the error message below names it.
        int id = R.id.btn_sync_status;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, id);

        if (button != null) {
            id = R.id.ll_sync_status;
            ConstraintLayout linearLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

            if (linearLayout != null) {
                id = R.id.progress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);

                if (progressBar != null) {
                    id = R.id.tv_sync_status;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);

                    if (textView != null) {
                        SyncStatusItemBinding syncStatusItemBinding =
                                new SyncStatusItemBinding( (LinearLayout) view, button, textView);

                        binding = syncStatusItemBinding;
                        sync = () -> Unit.INSTANCE;
                        syncState = new IntParamNode(INITIAL_STATE);

                        // Returning here is the only way out of a successful construction; falling
                        // through means one of the four views was null.
                        return ;
                    }
                }
            }
        }
        String missingId = "Missing required view with ID: ";
        // Turns the missing view's numeric ID into its resource name, so the exception says which
        // view is absent from the layout.
        String idName = view.getResources().getResourceName(id);
        String errorIdentifier = missingId.concat(idName);
        throw new NullPointerException(errorIdentifier);
    }
    public final SyncStatusItemBinding getBinding() {
        return this.binding;
    }
    public final ParamNode getSetSyncStatus() {
        return this.syncState;
    }
    public final Function0 getSync() {
        return this.sync;
    }

    /**
     * The new node is stored before the branches run, so it stays stored even when an unknown type
     * makes the method throw.
     */
    public final void setSetSyncStatus(@NonNull ParamNode setSyncStatus) {
        this.syncState = setSyncStatus;
        // Shows the in-progress state: the badge becomes visible, the message is set and the retry
        // button is hidden.
        if(setSyncStatus instanceof IntParamNode) {
            final LinearLayout root = binding.root;

            if (root != null) {
                int n = root.getVisibility();
                // 8 is View.GONE; the badge is made visible only when it is fully gone.
                if (n == 8) {
                    CommonExtensionsKt.visible(root);
                }
            }
            binding.statusText.setText("در حال هماهنگ سازی با سرور...");
            CommonExtensionsKt.gone(binding.syncButton);
            // Restores full opacity, which the success branch's fade leaves at 0; without this, a
            // badge shown again would stay invisible.
            root.setAlpha(1.0F);
        } else if(setSyncStatus instanceof SemaphoreMarker) {
            final LinearLayout root = binding.root;
            final View btn = binding.syncButton;
            final TextView tv = binding.statusText;

            CommonExtensionsKt.visible(root);
            tv.setText("اشکال در همگام سازی!");
            CommonExtensionsKt.visible(btn);
            // The listener gets this view and the value 0; the offline branch passes 1 instead, so
            // one listener class serves both states.
            btn.setOnClickListener(new BadgeClickListener(this, 0));
        } else if(setSyncStatus instanceof SyncStatusSuccess) {
            // A badge that is already GONE is not faded. A visible badge is hidden only after the
            // 700 ms accelerating fade to alpha 0 ends.
            if(binding.root.getVisibility() != 8) {
                binding.statusText.setText("با موفقیت انجام شد");

                binding.root.animate().alpha(0.0F).setDuration(700L)
                        .setInterpolator(new AccelerateInterpolator()).withEndAction(
                        () -> CommonExtensionsKt.gone(binding.root)).start();
            }
        } else if(setSyncStatus instanceof SyncStatusOffline){
            final LinearLayout root = binding.root;
            final View btn = binding.syncButton;
            final TextView tv = binding.statusText;

            CommonExtensionsKt.visible(root);
            tv.setText("اتصال به اینترنت را کنترل کنید");
            CommonExtensionsKt.visible(btn);
            // Same listener class as the error branch, built with the value 1.
            btn.setOnClickListener(new BadgeClickListener(this, 1));
        } else {
            // Any other state type throws here, so invalidate and requestLayout are skipped.
            throw new NoWhenBranchMatchedException();
        }
        // Runs after every branch except the throwing one, so the changed text and visibility are
        // redrawn and measured again.
        invalidate();
        requestLayout();
    }

    /**
     * Replaces the callback exposed through getSync. The state and the views are left unchanged.
     */
    public final  void setSync(@NonNull Function0 sync) {
        this.sync = sync;
    }



}
