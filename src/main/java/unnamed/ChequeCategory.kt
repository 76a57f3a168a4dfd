package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import org.bson.types.ObjectId

/**
 * An income or expense category (table income_expense_category). balance and recordsCount are
 * the server's totals over the category's records.
 */
@Entity(tableName = "income_expense_category")
data class ChequeCategory(
    @PrimaryKey val id: ObjectId,
    @ColumnInfo(name = "v") val version: ObjectId,
    val name: String,
    val icon: String,
    val type: IncomeExpenseCategoryType,
    val isDefault: Boolean,
    val lastItemCreatedAt: String?,
    val balance: Long,
    val recordsCount: Int,
    @ColumnInfo(name = "archived") val isArchived: Boolean,
)
