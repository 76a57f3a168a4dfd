package unnamed

/**
 * Whether a create screen (or the cheque form, as FormMode) adds a new record or saves changes to
 * an existing one.
 */
enum class SubmitButtonMode {
    Create,
    Edit,
}
