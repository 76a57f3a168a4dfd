package common

/**
 * The bank card the profile screen saves (UserProfileViewModel.updateCard): its number and its
 * owner's name, the two values the view model keeps under "card_number" and "card_owner".
 */
class CardPayload(
    val cardNumber: String,
    val cardOwner: String,
)
