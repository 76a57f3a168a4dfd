package unnamed

/**
 * The partner list's screen flags. (PartnersFragmentState.java is the compiled form of this class.)
 */
data class PartnersFragmentState(
    val isSearchActive: Boolean = false,
    val isSearchAllBooks: Boolean = false,
    val isLoading: Boolean = false,
    val showClearDialog: Boolean = false,
)
