package unnamed

import org.bson.types.ObjectId as EntityId

/**
 * The book the delete/archive screens ask about; both fields stay null until it has loaded
 * (BookViewModelFactory, in DeleteBookViewModel.kt).
 */
data class BookState(val currentBookId: EntityId?, val bookName: String?)
