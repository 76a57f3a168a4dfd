/*
 * Collects a target view, title, optional description, optional radius and click action through
 * chained setters, then passes them all to a ToolTip constructor; apply makes each setter return
 * the builder, so the setters can be called in any order.
 */
package net.galrevo.booking.component.onboarding

import android.app.Activity
import android.view.View
import unnamed.ToolTip

class OnBoardingToolTip {

    class Builder(private val activity: Activity, private val targetView: View) {
        private var title: String = ""
        private var description: String? = null
        private var targetRadius: Int? = null
        private var onTargetClick: (() -> Unit)? = null

        fun setTitle(title: String) = apply { this.title = title }
        fun setDescription(description: String?) = apply { this.description = description }
        fun setTargetRadius(targetRadius: Int?) = apply { this.targetRadius = targetRadius }
        fun onTargetClick(action: () -> Unit) = apply { this.onTargetClick = action }

        /**
         * Anything not set reaches ToolTip as its default: an empty title and a null description,
         * radius and click action.
         */
        fun build(): ToolTip {
            return ToolTip(
                activity,
                targetView,
                title,
                description, targetRadius, onTargetClick
            )
        }
    }
}
