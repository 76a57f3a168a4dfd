/*
 * Holds one server change set, where each JSON key maps to a nullable list of one record kind.
 * Gson matches keys by their SerializedName, and a key missing from the payload leaves its list
 * null. BillDataRepository.syncWithServer hands this object to ApiChangesApplier.applyChanges.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import net.galrevo.booking.entities.Partner
import net.galrevo.booking.entities.ReminderItem

/**
 * The JSON keys "expenseCategories" and "expenseRecords" feed properties with an income prefix, so
 * use the key names when matching the server payload.
 */
data class ApiChangesResponseDto(
    @SerializedName("books")           val books: List<BookDto>?,
    @SerializedName("partners")         val partners: List<Partner>?,
    @SerializedName("bills")        val bills: List<BillDto>?,
    @SerializedName("bankAccounts")       val bankAccounts: List<BankAccount>?,
    @SerializedName("bankTransactions") val bankTransactions: List<BankTransaction2>?,
    @SerializedName("products")        val products: List<ProductDto>?,
    @SerializedName("productRecords")       val productRecords: List<ProductRecordDto>?,
    @SerializedName("invoices")      val invoices: List<Invoice3>?,
    @SerializedName("cheques")         val cheques: List<ChequeDto>?,
    @SerializedName("chequeBills")      val chequeBills: List<ChequeBillDto>?,
    @SerializedName("reminders")        val reminders: List<ReminderItem>?,
    @SerializedName("expenseCategories") val incomeExpenseCategories: List<IncomeExpenseCategoryDto>?,
    @SerializedName("expenseRecords")    val incomeExpenseRecords: List<CloneIncomeExpenseRecordsDto>?,
)
