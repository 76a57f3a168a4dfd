/*
 * Plays onboarding hints one after another with TapTargetSequence, where each hint is a TapTarget
 * paired with a preferences key. Builder.addTarget builds an OnBoardingToolTip for the view,
 * creates a TapTarget from that tooltip's view, title and description, and lets the tooltip attach
 * to it. start hands the targets to the sequence in the order they were added. It reports each
 * shown target's key to onStep and the end of the sequence to onFinish.
 */
package net.galrevo.booking.component.onboarding

import android.app.Activity
import android.view.View
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence

class OnBoardingToolTipSequence private constructor(
    private val activity: Activity,
    private val targets: List<Pair<TapTarget, String>>,
    private val onStep: ((String) -> Unit)? = null,
    private val onFinish: (() -> Unit)? = null
) {

    fun start() {
        val controller = TapTargetSequence(activity)
        controller.targets(targets.map { it.first })
        // A dismissed target moves the sequence on to the next one instead of ending it, and the
        // next line makes a tap on the outer circle count as such a dismissal.
        controller.continueOnCancel(true)
        controller.considerOuterCircleCanceled(true)
        controller.listener(object : TapTargetSequence.Listener {
            override fun onSequenceFinish() {
                onFinish?.invoke()
            }

            // The key is found by comparing lastTarget with the stored pairs; if nothing matches,
            // the empty string is reported, the same value as addTarget's default key.
            override fun onSequenceStep(lastTarget: TapTarget, targetClicked: Boolean) {
                // Reports the preferences key of the target that was just shown.
                onStep?.invoke(targets.firstOrNull { it.first == lastTarget }?.second ?: "")
            }

            override fun onSequenceCanceled(lastTarget: TapTarget) {}
        })
        // Nothing is shown when no target was added.
        controller.start()
    }

    class Builder(private val activity: Activity) {
        private val targets = mutableListOf<Pair<TapTarget, String>>()
        private var onFinish: (() -> Unit)? = null
        private var onStep: ((String) -> Unit)? = null

        fun addTarget(
            view: View,
            title: String,
            description: String? = null,
            targetRadius: Int? = null,
            preferencesKey: String = ""
        ): Builder {
            // A null description becomes the empty string here, so the tooltip is built with a
            // non-null text.
            val toolTip = OnBoardingToolTip.Builder(activity, view)
                .setTitle(title)
                .setDescription(description ?: "")
                .setTargetRadius(targetRadius)
                .build()

            // Once the TapTarget is built, attach hands it to the tooltip, and the pair keeps the
            // key that onStep reports for that target.
            val sequence = TapTarget.forView(toolTip.targetView, toolTip.title, toolTip.description ?: "")
            toolTip.attach(sequence)
            targets.add(Pair(sequence, preferencesKey))
            return this
        }

        fun onStep(action: (String) -> Unit): Builder {
            this.onStep = action
            return this
        }

        fun onFinish(action: () -> Unit): Builder {
            this.onFinish = action
            return this
        }

        /**
         * The sequence receives this builder's target list with the callbacks as set so far, and
         * unset callbacks stay null.
         */
        fun build(): OnBoardingToolTipSequence {
            return OnBoardingToolTipSequence(activity, targets, onStep, onFinish)
        }
    }
}
