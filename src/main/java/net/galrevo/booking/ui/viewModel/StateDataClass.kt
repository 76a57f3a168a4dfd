package net.galrevo.booking.ui.viewModel

/**
 * The profile's loaded state (UserProfileViewModel.profileState). Nothing reads it yet.
 */
class StateDataClass
