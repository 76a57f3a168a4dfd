package net.galrevo.booking.ui.view.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RatingBar

/**
 * The feedback dialog's rating: keeps the chosen rate and shows its label (one to five).
 */
class FeedbackRatingListener(private val dialog: DialogFeedback) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        val rate = rating.toInt()
        if (rate < 1) return
        dialog.rate = rate
        dialog.binding.dialogFeedbackTextView.text = dialog.list[rate - 1]
    }
}

/**
 * The send action: tells the dialog's caller the feedback was submitted and closes the dialog.
 */
class FeedbackSubmitClickListener(private val dialog: DialogFeedback) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener?.onSubmitted()
        dialog.dismiss()
    }
}

/**
 * The other action closes the dialog.
 */
class FeedbackCloseClickListener(private val dialog: DialogFeedback) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

/**
 * Watches the comment field; nothing in the sources tells what the dialog does as it changes.
 */
class FeedbackCommentWatcher(private val dialog: DialogFeedback) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
