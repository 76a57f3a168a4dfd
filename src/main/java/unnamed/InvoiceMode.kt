package unnamed

/** Whether the invoice form makes a new invoice or edits a loaded one. */
enum class InvoiceMode { Create, Edit }
