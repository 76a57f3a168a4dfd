package unnamed

/** Whether the cheque form registers a new cheque or edits a stored one. */
enum class FormMode {
    Create,
    Edit,
}
