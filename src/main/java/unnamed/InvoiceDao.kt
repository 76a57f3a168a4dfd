package unnamed

import androidx.room.Dao

/**
 * Invoices (table Invoice) and the product records they list.
 */
@Dao
interface InvoiceDao
