package unnamed

/** CreateIncomeExpenseViewModel's one-shot events besides ShowSnackBar. */
data object SubscriptionLimitReached

data object NoInternetConnection

data object CategoryCreated
