package unnamed

/** The form check passed. */
data object ValidationSuccess : ValidationOutcome
