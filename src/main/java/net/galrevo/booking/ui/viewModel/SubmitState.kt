package net.galrevo.booking.ui.viewModel

/**
 * Where the profile form's submit stands (UserProfileViewModel.submitState; null before any
 * submit). Nothing reads it yet.
 */
class SubmitState
