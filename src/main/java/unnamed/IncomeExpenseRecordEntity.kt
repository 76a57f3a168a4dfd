package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.bson.types.ObjectId

/**
 * An income or expense record (table income_expense_record). credit is signed; connectingId
 * names the bank transaction the record was paid through, if any.
 */
@Entity(tableName = "income_expense_record")
data class IncomeExpenseRecordEntity(
    @PrimaryKey val id: ObjectId,
    @ColumnInfo(name = "v") val version: ObjectId,
    val categoryId: ObjectId,
    val credit: Long,
    val connectingId: ObjectId?,
    val description: String?,
    val photos: List<String>,
    val date: String?,
    val deleted: Boolean,
)
