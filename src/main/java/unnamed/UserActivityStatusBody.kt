/*
 * Gson body carrying one nullable string per data category, from bills through income and expense
 * records.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Three property names differ from their keys: chequeBill goes out as chequeBills,
 * incomeExpenseCategories as expenseCategories, and incomeExpenseRecords as expenseRecords. With
 * default Gson settings, null fields are left out of the JSON.
 */
data class UserActivityStatusBody(
    @SerializedName("bills")
    val bills: String?,
    @SerializedName("bankAccounts")
    val bankAccounts: String?,
    @SerializedName("partners")
    val partners: String?,
    @SerializedName("books")
    val books: String?,
    @SerializedName("bankTransactions")
    val bankTransactions: String?,
    @SerializedName("products")
    val products: String?,
    @SerializedName("productRecords")
    val productRecords: String?,
    @SerializedName("notifications")
    val notifications: String?,
    @SerializedName("invoices")
    val invoices: String?,
    @SerializedName("cheques")
    val cheques: String?,
    @SerializedName("chequeBills")
    val chequeBill: String?,
    @SerializedName("expenseCategories")
    val incomeExpenseCategories: String?,
    @SerializedName("expenseRecords")
    val incomeExpenseRecords: String?,
)
