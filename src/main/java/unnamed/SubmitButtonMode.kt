package unnamed

/**
 * Whether a create screen adds a new record or saves changes to an existing one.
 */
enum class SubmitButtonMode {
    Create,
    Edit,
}
