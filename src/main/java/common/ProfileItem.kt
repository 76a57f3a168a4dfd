package common

/**
 * One row of the user's profile (UserProfileViewModel.items). Nothing reads a row's fields yet.
 */
class ProfileItem
