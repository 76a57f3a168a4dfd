package unnamed

/** Whether the bill form creates a new bill or edits an existing one. */
enum class SubmitMode { Create, Edit }
