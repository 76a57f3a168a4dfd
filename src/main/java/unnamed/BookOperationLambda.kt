package unnamed

// mode 0 deletes the book, any other value restores it.
class BookOperationLambda(
    val owner: BookRepository2,
    val bookId: String,
    val mode: Int,
) : suspend () -> Any? {

    /**
     * Returns whatever the chosen api call returns.
     */
    override suspend fun invoke(): Any? = when (mode) {
        0 -> owner.api.deleteBook(bookId)
        else -> owner.api.restoreBook(bookId)
    }

}
