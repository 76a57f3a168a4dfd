package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.galrevo.booking.App
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

/** Turns income/expense records into what their screens show (the view models' incomeExpenseUiMapper). */
class IncomeExpenseUiMapper {

    fun ExpenseRecord.toUiModel(): IncomeExpenseRecordModel = IncomeExpenseRecordModel(
        id = id,
        categoryId = categoryId,
        amount = amount,
        date = date,
        description = description,
        iconDescription = categoryName ?: "",
        bankCode = categoryIcon ?: "",
        category = type ?: IncomeExpenseCategoryType.EXPENSE,
        bankAccountId = null,
        bankName = bankAccountName,
        accountNumber = null
    )

    /** Writes the captured record as a PNG into the cache folder, for sharing. */
    suspend fun prepareRecordShareFile(image: ImageBitmap): File? = withContext(Dispatchers.IO) {
        val dir = App.instance?.cacheDir ?: return@withContext null
        File(dir, "income_expense_record.png").also { file ->
            file.outputStream().use { image.asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
