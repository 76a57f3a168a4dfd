/*
 * Holds the draft of a bill or invoice for one partner and sends it to the server. The draft is
 * its lines, amount, description, date, photo and colour. Lines live in the adapter's item list,
 * and each add, replace or remove edits that list, notifies the adapter and recomputes the sum
 * posted to invioceItemsSum. colorState sets the sign of the credit, so it should be set before
 * the price is entered. createInvoice reads every draft field when it is called, and repository
 * work runs on the IO dispatcher.
 */
package net.galrevo.booking.ui.viewModel

import android.Manifest
import android.app.Application
import android.content.SharedPreferences
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import unnamed.ActionResult
import unnamed.ApiResult
import unnamed.BankAccountWithBalance
import unnamed.BillWithBankTransaction
import unnamed.InvoiceItem
import unnamed.PictureDownloadError
import unnamed.ProfileParameter2
import unnamed.UserProfile
import unnamed.SuccessResult
import unnamed.TransactionType
import org.bson.types.ObjectId
import androidx.lifecycle.MutableLiveData

import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.absoluteValue

import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.galrevo.booking.entities.ProductForProductAdapter
import net.galrevo.booking.entities.ProductWithRecord
import net.galrevo.booking.entities.toPersianCalendar
import net.galrevo.booking.repositories.AttachmentsRepository
import net.galrevo.booking.repositories.BillInvNoteRepository
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.ui.adapter.InvoiceLinesAdapter
import net.galrevo.booking.utilModule.general.CurrencyHelper

@HiltViewModel
class AddInvoiceViewModel @Inject constructor(
    val appAsContext: Application,
    val sharedPreferences: SharedPreferences,
    val billInvNoteRepository: BillInvNoteRepository,
    val attachmentsRepository: AttachmentsRepository,
    val apiRepository: ApiRepository
) : TaggedAndroidViewModel(appAsContext) {
    /**
     * The multipliers are signs: green credits and records stay positive and red ones are negated.
     * The bill multipliers also serve as the filter passed to getInvoicesCount.
     */
    companion object {
        const val GREEN_BILL_MULTIPLIER = 1L
        const val RED_BILL_MULTIPLIER = -1L

        const val GREEN_PRODUCT_RECORD_MULTIPLIER = 1L
        const val RED_PRODUCT_RECORD_MULTIPLIER = -1L

        const val BILLTYPE = "bill"
        const val INVOICETYPE = "invoice"
    }

    val bankAccount = MutableLiveData<BankAccountWithBalance?>(null)
    /**
     * Starts as CASH and is not changed by this class.
     */
    val transactionType = MutableLiveData<TransactionType?>(TransactionType.CASH)
    val isBillOrInvoice = MutableLiveData<String>(BILLTYPE)

    /**
     * One id is created per ViewModel instance and sent as the invoice's uniqueId, so repeated
     * createInvoice calls from one screen carry the same id.
     */
    val uniqueId = ObjectId()

    /**
     * Stays null until the first calculateRunningBalance result is posted.
     */
    var runningBalance: MutableLiveData<Long?> =
        MutableLiveData(null)

    enum class InvoiceColor {
        GREEN, RED
    }

    /**
     * Derived from the adapter's items, and rewritten by calculateInvoiceSum after each line
     * change.
     */
    var invioceItemsSum: MutableLiveData<Long> = MutableLiveData(0)

    val invoiceItemsAdapter =
        InvoiceLinesAdapter()

    /**
     * Each line's amount times its unitPrice is cut to a whole Long before summing, so 1.5 × 3
     * adds 4, not 4.5. An empty list posts 0.
     */
    private fun calculateInvoiceSum() {
        invioceItemsSum.postValue(
            invoiceItemsAdapter.items.map {
                val decimal = it.amount.multiply(BigDecimal.valueOf(it.unitPrice))
                val long = decimal.toLong()
                long
            }.sum()
        )
    }

    fun addRecord(
        amountInBigDecimal: BigDecimal,
        quantity: Long,
        productForAdapter: ProductForProductAdapter
    ) {
        invoiceItemsAdapter.items.add(
            ProductWithRecord(
                amountInBigDecimal,
                quantity,
                productForAdapter
            )
        )
        calculateInvoiceSum()
        // The item is appended, so its position is the new lastIndex.
        invoiceItemsAdapter.notifyItemInserted(invoiceItemsAdapter.items.lastIndex)
    }

    fun replaceProductRecord(
        amountInBigDecimal: BigDecimal,
        quantity: Long,
        productForAdapter: ProductForProductAdapter
    ) {
        val productWithRecord = ProductWithRecord(
            amountInBigDecimal,
            quantity,
            productForAdapter
        )
        // single throws unless exactly one line holds this product. A product must therefore
        // already appear once before it can be replaced.
        val indexOf = invoiceItemsAdapter.items.indexOf(
            invoiceItemsAdapter.items.single { it.product == productForAdapter }
        )
        invoiceItemsAdapter.items.removeAt(indexOf)
        // Re-inserting at the same index keeps the line's place in the list, so notifyItemChanged
        // refreshes only that row.
        invoiceItemsAdapter.items.add(indexOf, productWithRecord)
        invoiceItemsAdapter.notifyItemChanged(indexOf)
        calculateInvoiceSum()
    }


    /** partnerId **/
    var partnerId: ObjectId = ObjectId()

    /** invioceType; bill or invoice **/
    val type: String = BILLTYPE

    /** The amount of the bill in rials **/
    var creditInRials: Long = 0L
    /**
     * Mirrors creditInRials for observers; createInvoice reads the plain field.
     */
    val creditInRialsMutable: MutableLiveData<Long?> = MutableLiveData(0L)

    /** In bill mode
     * Parses the entered price, converts it with the currency helper
     * and stores it as the credit of the bill, negated for a red bill.
     */
    fun cureateAndSaveBillPriceInBillMode(uncureatedPrice: String) {
        // Characters up to space are trimmed and commas removed, so " -1,200 " gives 1200. Text
        // that is still not a number makes toLong throw. The sign typed is dropped, and only
        // colorState decides it.
        val unsignedPrice = uncureatedPrice.trim { it <= ' ' }.replace(",", "").toLong().absoluteValue
        unsignedPrice.toString().let { toomanPrice ->
            CurrencyHelper.getInstance()?.formatTomanValue(unsignedPrice.toString())?.toLong()?.let { rialPrice ->
                creditInRials = if (colorState.value == InvoiceColor.RED) {
                    rialPrice * RED_BILL_MULTIPLIER
                } else {
                    rialPrice * GREEN_BILL_MULTIPLIER
                }
                this@AddInvoiceViewModel.getTAG()
                creditInRialsMutable.postValue(creditInRials)
            }
        }
    }

    /** The date of creation of the bill.
     * By default, it the current date and time **/
    var createdAt: MutableLiveData<String> = MutableLiveData(
        System.currentTimeMillis().let { millis ->
            Calendar.getInstance().apply { timeInMillis = millis }
            // The text uses the pattern yyyy-MM-dd'T'HH:mm:ss.SSS with a literal Z, which is the
            // form setBillTime and setBillDate parse back.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(Date(millis))
        }
    )

    /** optional bill description **/
    var describe: MutableLiveData<String?> =
        MutableLiveData(null)

    fun setBillDescription(description: String?) {
        describe.value != description
        // Whitespace-only text is stored as null. A null description also ends as null through the
        // else branch.
        if (description?.trim()?.isEmpty() == true) {
            describe.postValue(null)
        } else describe.postValue(description)
    }

    /** Changes the hour and minute of createdAt. */
    fun setBillTime(hour: Int, minute: Int) {
        createdAt.value!!.toPersianCalendar()[Calendar.HOUR_OF_DAY]
        createdAt.value!!.toPersianCalendar()[Calendar.MINUTE]
        // createdAt must be non-null here. The date part comes from the current value, and only
        // hour and minute are replaced.
        val calendar = createdAt.value!!.toPersianCalendar()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        val timeInMillis = calendar.timeInMillis
        Calendar.getInstance().apply { setTimeInMillis(timeInMillis) }
        val omidvarime =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(Date(timeInMillis))
        // postValue applies later, so another setter called at once would still read the old
        // createdAt.
        createdAt.postValue(omidvarime)
    }

    /** Changes the year, month and day of createdAt. */
    fun setBillDate(year: Int, month: Int, day: Int) {
        // The time of day is kept from the current createdAt, and only the Persian year, month and
        // day are set.
        val calendar = createdAt.value!!.toPersianCalendar()

        calendar.setPersianDate(
            year,
            month,
            day
        )
        val timeInMillis = calendar.timeInMillis
        Calendar.getInstance().apply { setTimeInMillis(timeInMillis) }
        val omidvarime =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(Date(timeInMillis))
        createdAt.postValue(omidvarime)
    }

    /** optional bill photo **/
    var photo: MutableLiveData<String?> =
        MutableLiveData(null)

    fun setBillPhoto(url: String?) {
        photo.postValue(url)
    }

    /** The creator hashId **/
    var creator: String = sharedPreferences.getString("USER_HASH_KEY", "").toString()

    val partnerPhone: MutableLiveData<String?> = MutableLiveData("")
    fun setPartnerPhone(phone: String?) {
        // Assigning value directly means this must be called on the main thread.
        partnerPhone.value = phone
    }

    fun setPartnerIdToCreateNewBill(activePartnerId: String, red: InvoiceColor) {
        // The colour is set at once, before any price is entered, because the sign of the credit
        // depends on it. ObjectId throws if activePartnerId is not valid hex.
        colorState.value = red
        partnerId = ObjectId(activePartnerId)
        viewModelScope.launch {
            // Passing null asks for the balance over all of the partner's bills.
            calculateRunningBalance(null)
        }
    }

    fun calculateRunningBalance(currentBillTime: String?) {
        viewModelScope.launch(IO) {
            // The balance is worked out on IO and posted, so observers see it after the query
            // ends.
            runningBalance.postValue(calculateRunningBalanceForInvoice(currentBillTime))
        }

    }

    /**
     * The partner's balance: the credits of the partner's bills dated up to and including the given
     * bill time (ISO text, as createdAt), or of all the partner's bills when it is null ("99" sorts
     * after every ISO date, as the build's reports pass it).
     */
    suspend fun calculateRunningBalanceForInvoice(currentBillTime: String?): Long {
        return withContext(IO) {
            billInvNoteRepository.getPartnerBillsBalance(partnerId.toHexString(), currentBillTime ?: "99")
        }
    }

    /** Whether reading external storage is permitted **/
    fun checkPermissions(): Boolean {
        // The check runs against the application context, not an activity.
        return ContextCompat.checkSelfPermission(
            getApplication<Application>(), Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /** A PictureDownloadError (the success) holds a PhotoLinkBody: the upload url and the file's name. */
    fun fetchPutPresignedUrl(): LiveData<ApiResult<*>> =
        liveData(IO) { emit(attachmentsRepository.fetchPutPreSignedUrl()) }

    /**
     * A null URL is sent as an empty string.
     */
    fun uploadPictureWithPreSignedKey(presignedUrl: String?, file: File): LiveData<ApiResult<*>> =
        liveData(IO) {
            emit(attachmentsRepository.uploadPictureWithPreSignedKey(presignedUrl.orEmpty(), file))
        }

    /** Downloads the file at url into file. */
    fun getAttachmentFile(url: String?, file: File): LiveData<Result<File>> =
        liveData(IO) { emit(attachmentsRepository.downloadFileWithResult(url.orEmpty(), file)) }

    /** A PictureDownloadError (the success) holds a PhotoLinkGetBodyResponse with the download url. */
    fun getAttachmentLink(photoObjectName: String?): LiveData<ApiResult<*>> =
        liveData(IO) { emit(attachmentsRepository.getAttachmentLinkAsync(photoObjectName)) }

    /**
     * Sends the invoice (the server's invoice creation, whose row changes are then applied to the
     * local database). On success, with sms, the partner is sent the invoice's SMS. The answer is
     * the creation's: a SuccessResult holds the created bill (BillWithBankTransaction).
     */
    suspend fun createInvoice(
        sms: Boolean
    ): ActionResult<*> {

        return withContext(IO) {
            // The amount is sent as the decimal text of creditInRials, with its sign. createdAt
            // must be non-null.
            val result = billInvNoteRepository.createEasyInvoice(
                easyInvoiceRequest(
                    partnerId = partnerId,
                    newPartner = null,
                    amountInRials = creditInRials.toString(),
                    description = describe.value,
                    billDate = createdAt.value!!,
                    imagePath = photo.value,
                    uniqueId = uniqueId,
                    invoiceItems = invoiceItemsAdapter.items.mapIndexed { index, it ->
                        InvoiceItem(
                            productId = it.product.product.id.toHexString(),
                            amount = it.amount,
                            unitPrice = it.unitPrice,
                            lineNumber = index + 1,
                            discount = 0L
                        )
                    },
                    newItems = emptyList()
                )
            )
            // SMS is requested only when creation succeeded and its data is a
            // BillWithBankTransaction. The SMS call's own outcome is not returned.
            if (sms && result is SuccessResult<*>) {
                (result.data as? BillWithBankTransaction)?.let {
                    billInvNoteRepository.sendSmsRequest(it.billId.toHexString())
                }
            }
            result
        }
    }

    fun removeInvoiceItem(productWithRecord: ProductWithRecord) {
        // The index is taken before removal, since the item can no longer be found in the list
        // afterwards.
        val indexOf =
            invoiceItemsAdapter.items.indexOf(productWithRecord)
        invoiceItemsAdapter.items.remove(productWithRecord)
        invoiceItemsAdapter.notifyItemRemoved(indexOf)
        calculateInvoiceSum()
    }

    fun isRed(): Boolean {
        return colorState.value == InvoiceColor.RED
    }


    /**
     * Null is passed instead of a sign multiplier. The method is true when that count is zero.
     */
    suspend fun isItTheFirstInvoice(): Boolean {
        return withContext(IO) {
            billInvNoteRepository.getInvoicesCount(null) == 0
        }
    }

    /**
     * Defaults to RED. It is declared below the methods that read it, but that is fine because
     * those methods only run after construction.
     */
    val colorState: MutableLiveData<InvoiceColor> =
        MutableLiveData(InvoiceColor.RED)

    /**
     * The method is true when there is no bill yet of the chosen colour, found by counting with
     * that colour's sign multiplier.
     */
    suspend fun shouldSeeBloodyOnBoarding(red: InvoiceColor): Boolean {
        return withContext(IO) {
            if (red == InvoiceColor.RED) {
                billInvNoteRepository.getInvoicesCount(RED_BILL_MULTIPLIER) == 0
            } else {
                billInvNoteRepository.getInvoicesCount(GREEN_BILL_MULTIPLIER) == 0
            }
        }
    }

    /** Saves the card the invoice sheet was given on the user's profile; on success the settings keep it too. */
    suspend fun upsertCardBank(profile: ProfileParameter2): ApiResult<Any?> =
        apiRepository.updateProfile(profile).also {
            // Non-null data is cast to UserProfile, and null data skips the local save. Only a
            // success result changes the stored settings.
            if (it is PictureDownloadError) {
                (it.data as UserProfile?)?.apply {
                    SharedPreferencesSettingFile.setCardNumber(cardNumber)
                    SharedPreferencesSettingFile.setCardOwnerName(cardOwner)
                    SharedPreferencesSettingFile.setIban(iban)
                }
            }
        }
}
