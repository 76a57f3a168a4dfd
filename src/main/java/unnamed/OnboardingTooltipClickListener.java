/*
 * Handles a click in one of three ways: it does nothing, shows an onboarding tooltip anchored to a
 * view, or runs one of two callbacks. If skipCondition returns true, the click is ignored.
 * Otherwise, while reportStore.value is below 3, a tooltip with fixed title and description text
 * is built and shown. When show() returns true, onCompleted runs; when it returns false, or when
 * the value is 3 or more, onSkipped runs.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.component.onboarding.OnBoardingToolTip;
import net.galrevo.booking.utilModule.BaseFragment;

public final class OnboardingTooltipClickListener implements View.OnClickListener {
    public final Function0 skipCondition;
    public final SearchState reportStore;
    public final BaseFragment fragment;
    public final View anchorView;
    public final Function0 onCompleted;
    public final Function0 onSkipped;

    public OnboardingTooltipClickListener(Function0 skipCondition, SearchState reportStore,
                                          BaseFragment fragment, View anchorView,
                                          Function0 onCompleted, Function0 onSkipped) {
        this.skipCondition = skipCondition;
        this.reportStore = reportStore;
        this.fragment = fragment;
        this.anchorView = anchorView;
        this.onCompleted = onCompleted;
        this.onSkipped = onSkipped;
    }

    @Override
    public final void onClick(View view) {
        // Unboxing the callback's result throws NullPointerException if the callback returns null.
        if (!(Boolean) skipCondition.invoke()) {
            // With value 2 the tooltip is tried; with value 3 the code goes straight to onSkipped.
            if (reportStore.value < 3) {
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                FragmentActivity activity = fragment.requireActivity();

                // A tap on the tooltip target is wired to onSkipped through a
                // ComposeCallbackRouter with index 7, separately from the onSkipped call below.
                boolean onBoarded = new OnBoardingToolTip.Builder(activity, anchorView)
                        .setTitle("\u0645\u0631\u062a\u0628\u200c\u0633\u0627\u0632\u06cc \u0644\u06cc\u0633\u062a \u06af\u0632\u0627\u0631\u0634")
                        .setDescription("\u067e\u06cc\u0634 \u0627\u0632 \u0633\u0627\u062e\u062a \u06af\u0632\u0627\u0631\u0634\u060c \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0627\u0632\u0647 \u0632\u0645\u0627\u0646\u06cc\u060c \u0641\u06cc\u0644\u062a\u0631 \u0648 \u062a\u0631\u062a\u06cc\u0628 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0644\u062e\u0648\u0627\u0647 \u062e\u0648\u062f\u062a\u0627\u0646 \u0631\u0627 \u0627\u0639\u0645\u0627\u0644 \u0648 \u062e\u0631\u0648\u062c\u06cc \u06af\u0632\u0627\u0631\u0634 \u0631\u0627 \u062f\u0642\u06cc\u0642\u0627 \u0645\u0646\u0637\u0628\u0642 \u0628\u0627 \u0644\u06cc\u0633\u062a\u06cc \u06a9\u0647 \u062f\u0631 \u0628\u0631\u0646\u0627\u0645\u0647 \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f\u060c \u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0646\u06cc\u062f")
                        .setTargetRadius(25)
                        .onTargetClick(new ComposeCallbackRouter(7, onSkipped))
                        .build()
                        .show();

                if (onBoarded) {
                    onCompleted.invoke();
                    // Returning here keeps onSkipped from also running after a successful show.
                    return;
                }
            }
            onSkipped.invoke();
        }
    }
}
