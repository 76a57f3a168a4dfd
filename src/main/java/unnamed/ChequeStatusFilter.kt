package unnamed

// The cheque-status condition whose Java image is CommonUtils2.chequeStatusFilter (which does not
// compile), with the same body; the receiver is the argument there.

/** Matches the status' Persian name; quotes are doubled so the text stays inside the SQL string literal. */
fun String.chequeStatusFilter(): String = """
    (CASE cheque.status
        WHEN 0 THEN 'جاری'
        WHEN 1 THEN 'پاس شده'
        WHEN 2 THEN 'برگشتی'
        WHEN 3 THEN 'خرج شده'
        ELSE ''
    END) LIKE '%${replace("'", "''")}%'
    """.trimIndent()
