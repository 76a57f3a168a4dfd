package unnamed

/** What BottomSheetBookNameEdit opens with: the current name, and who is told the new one. */
class BookNameEditBuilder {
    var bookName: String? = null
    var listener: ((String?) -> Unit)? = null
}
