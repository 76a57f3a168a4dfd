package unnamed

/**
 * A category chip of the seller catalog: id is the chip's id (0 for ALL), name its text.
 */
data class CatalogState(val id: Int, val name: String) {
    companion object {
        val ALL = CatalogState(0, "همه")
    }
}
