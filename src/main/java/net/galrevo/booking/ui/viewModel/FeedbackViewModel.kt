package net.galrevo.booking.ui.viewModel

/**
 * The feedback dialog's view model (DialogFeedback.viewModel), shared with the activity and its
 * other fragments. The dialog calls nothing on it.
 */
class FeedbackViewModel : BaseViewModel()
