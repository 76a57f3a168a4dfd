package net.galrevo.booking.ui.viewModel

import android.Manifest
import android.app.Application
import android.content.SharedPreferences
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import com.microsoft.clarity.fk.p
import unnamed.BankAccountWithBalance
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
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.galrevo.booking.entities.Bill
import net.galrevo.booking.entities.BillWithProductRecords
import net.galrevo.booking.entities.CreateBillBody
import net.galrevo.booking.entities.CreateInvoiceBody
import net.galrevo.booking.entities.InvoiceItem
import net.galrevo.booking.entities.ProductForProductAdapter
import net.galrevo.booking.entities.ProductWithRecord
import net.galrevo.booking.entities.SmsWithPartner
import net.galrevo.booking.entities.toPersianCalendar
import net.galrevo.booking.ui.adapter.InvoiceLinesAdapter
import net.galrevo.booking.utilModule.general.CurrencyHelper
import net.galrevo.booking.utilModule.general.toOId
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.utilModule.vo.AppRepository

class AddInvoiceViewModel(
    val appAsContext: Application,
    val sharedPreferences: SharedPreferences,
    val appRepository: AppRepository
) : TaggedAndroidViewModel(appAsContext) {
    companion object {
        /**
         * Bill credits are signed: green adds to the balance and red subtracts.
         */
        const val GREEN_BILL_MULTIPLIER = 1L
        const val RED_BILL_MULTIPLIER = -1L

        const val GREEN_PRODUCT_RECORD_MULTIPLIER = 1L
        const val RED_PRODUCT_RECORD_MULTIPLIER = -1L

        const val BILLTYPE = "bill"
        const val INVOICETYPE = "invoice"
    }

    private val recordsList = ArrayList<p>()

    val bankAccount = MutableLiveData<BankAccountWithBalance?>(null)
    val transactionType = MutableLiveData<TransactionType?>(TransactionType.CASH)
    val isBillOrInvoice = MutableLiveData<String>(BILLTYPE)

    val uniqueId = ObjectId()

    var runningBalance: MutableLiveData<Long?> =
        MutableLiveData(null)

    enum class InvoiceColor {
        GREEN, RED
    }

    var invioceItemsSum: MutableLiveData<Long> = MutableLiveData(0)

    val invoiceItemsAdapter =
        InvoiceLinesAdapter()

    private fun calculateInvoiceSum() {
        invioceItemsSum.postValue(
            invoiceItemsAdapter.items.map {
                // longValue drops any fraction of each line before summing. For example, 2.5 × 3 =
                // 7.5 adds 7, so the total can be lower than the exact sum. An empty list sums to
                // 0.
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
        // lastIndex is the item just appended, because the add always goes to the end.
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
        val indexOf = invoiceItemsAdapter.items.indexOf(
            invoiceItemsAdapter.items.single { it.product == productForAdapter }
        )
        // Removing and inserting at the same index keeps the row in place, so only a change is
        // signalled.
        invoiceItemsAdapter.items.removeAt(indexOf)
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
    val creditInRialsMutable: MutableLiveData<Long?> = MutableLiveData(0L)

    /** In bill mode
     * Parses the entered price, converts it with the currency helper
     * and stores it as the credit of the bill, negated for a red bill.
     */
    fun cureateAndSaveBillPriceInBillMode(uncureatedPrice: String) {
        // Blanks and control characters are trimmed and thousands separators are stripped before
        // parsing. The sign is dropped so that only the color decides it; for example " -1,250 "
        // becomes 1250. Empty or non-digit text makes toLong throw NumberFormatException.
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
            // The 'Z' is a quoted literal, so the text is in the device's default time zone and is
            // not converted to UTC.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(Date(millis))
        }
    )

    /** optional bill description **/
    var describe: MutableLiveData<String?> =
        MutableLiveData(null)

    fun setBillDescription(description: String?) {
        describe.value != description
        // Whitespace-only text is stored as null, so an empty description is never sent.
        if (description?.trim()?.isEmpty() == true) {
            describe.postValue(null)
        } else describe.postValue(description)
    }

    /** Changes the hour and minute of createdAt. */
    fun setBillTime(hour: Int, minute: Int) {
        createdAt.value!!.toPersianCalendar()[Calendar.HOUR_OF_DAY]
        createdAt.value!!.toPersianCalendar()[Calendar.MINUTE]
        // The seconds and milliseconds of the current createdAt are kept, and only the hour and
        // minute change.
        val calendar = createdAt.value!!.toPersianCalendar()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        val timeInMillis = calendar.timeInMillis
        Calendar.getInstance().apply { setTimeInMillis(timeInMillis) }
        val omidvarime =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(Date(timeInMillis))
        createdAt.postValue(omidvarime)
    }

    /** Changes the year, month and day of createdAt. */
    fun setBillDate(year: Int, month: Int, day: Int) {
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
        partnerPhone.value = phone
    }

    fun setPartnerIdToCreateNewBill(activePartnerId: String, red: InvoiceColor) {
        colorState.value = red
        partnerId = ObjectId(activePartnerId)
        viewModelScope.launch {
            calculateRunningBalance(null)
        }
    }

    fun calculateRunningBalance(currentBillId: String?) {
        viewModelScope.launch(IO) {
            // postValue is used because this runs on the IO dispatcher, not the main thread.
            runningBalance.postValue(calculateRunningBalanceForInvoice(currentBillId))
        }

    }

    /** Sums the credits of the partner's bills in date order, up to and including the given bill. */
    suspend fun calculateRunningBalanceForInvoice(currentBillId: String?): Long {
        return withContext(IO) {

            val bills: List<Bill> = appRepository.loadBillsAsync(partnerId.toHexString())

            var balance: Long = 0

            // sortedBy is stable, so bills with equal createdAt keep the order the repository
            // returned them in.
            val sortedBills = bills.sortedBy {
                it.createdAt
            }

            // The bill whose id matches is added before the loop breaks, so the balance includes
            // that bill's own credit. Bills dated after it are left out.
            for (b in sortedBills) {
                balance += b.credit
                if (currentBillId == b.billId.toHexString()) {
                    break
                }
                // ensureActive throws CancellationException once the job is cancelled, so a
                // cancelled calculation stops here and posts nothing.
                if (!isActive) {
                    ensureActive()
                }
            }

            return@withContext balance
        }
    }

    /** Whether reading external storage is permitted **/
    fun checkPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(
            getApplication<Application>(), Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun fetchPutPresignedUrl() = appRepository.fetchPutPreSignedUrl()
    fun uploadPictureWithPreSignedKey(presignedUrl: String?, file: File) =
        appRepository.uploadPictureWithPreSignedKey(
            presignedUrl,
            file
        )

    fun getAttachmentFile(url: String?) = appRepository.getAttachmentFile(url)

    fun getAttachmentLink(photoObjectName: String?) =
        appRepository.getAttachmentLink(photoObjectName)

    suspend fun createBillAsync(
        sendSms: Boolean
    ): Bill {
        val creator = toOId(SharedPreferencesSettingFile.getUserHash(appAsContext))
        return withContext(IO) {
            appRepository.createBillAsync(
                CreateBillBody(
                    partnerID = partnerId,
                    credit = this@AddInvoiceViewModel.creditInRials.toString(),
                    partnerNewBalance = "0",
                    this@AddInvoiceViewModel.type,
                    describe = this@AddInvoiceViewModel.describe.value,
                    createdAt = this@AddInvoiceViewModel.createdAt.value!!,
                    photo = photo.value,
                    sms = sendSms,
                    smsDescribe = sendSms,
                    uniqueId = this@AddInvoiceViewModel.uniqueId.toHexString(),
                    accountId = this@AddInvoiceViewModel.bankAccount.value?.let {
                        it.bankAccount?.id
                    },
                    transactionType = this@AddInvoiceViewModel.transactionType.value?.let {
                        it.code
                    }
                )
            )
        }
    }

    suspend fun createInvoice(
        sms: Boolean
    ): BillWithProductRecords {

        return withContext(IO) {
            appRepository.createInvoice(
                CreateInvoiceBody(
                    partnerID = partnerId,
                    credit = creditInRials.toString(),
                    describe = describe.value,
                    createdAt = createdAt.value!!,
                    photo = photo.value,
                    sms = sms,
                    smsSendDescribe = sms,
                    localId = uniqueId,
                    invoiceItems = invoiceItemsAdapter.items.map {
                        InvoiceItem(
                            amount = it.amount,
                            unitPrice = it.unitPrice,
                            productId = it.product.product.id
                        )
                    }.toMutableList()
                )
            )
        }
    }

    suspend fun saveSms(smsItem: SmsWithPartner, bill: Bill) {
        appRepository.saveBillInSms(
            smsItem,
            bill
        )
    }

    fun removeInvoiceItem(productWithRecord: ProductWithRecord) {
        // The index must be read before removal, or the adapter can't be told which row went away.
        val indexOf =
            invoiceItemsAdapter.items.indexOf(productWithRecord)
        invoiceItemsAdapter.items.remove(productWithRecord)
        invoiceItemsAdapter.notifyItemRemoved(indexOf)
        calculateInvoiceSum()
    }

    fun isRed(): Boolean {
        return colorState.value == InvoiceColor.RED
    }


    suspend fun isItTheFirstInvoice(): Boolean {
        return withContext(IO) {
            // No invoices saved yet means this one is the first.
            appRepository.invoiceCounts().toInt() == 0
        }
    }

    /**
     * A new bill starts red until a color is set.
     */
    val colorState: MutableLiveData<InvoiceColor> =
        MutableLiveData(InvoiceColor.RED)

    suspend fun shouldSeeBloodyOnBoarding(red: InvoiceColor): Boolean {
        return withContext(IO) {
            // Each color checks its own count, so the onboarding shows once for red and once for
            // green.
            if (red == InvoiceColor.RED) {
                appRepository.getRedInvoicesCount().toInt() == 0
            } else {
                appRepository.getGreenInvoicesCount().toInt() == 0
            }
        }
    }

    suspend fun getProductForProductAdapter(productId: ObjectId): ProductForProductAdapter {

        return withContext(IO) {
            // first throws NoSuchElementException when no product has this id.
            appRepository.getProductsForAdapter().first {
                it.product.id == productId
            }
        }

    }

    suspend fun getAllProductsForAdapter() = appRepository.getAllProductsForAdapterAsync()
    suspend fun getAllBankAccounts() = withContext(IO) {appRepository.getAllBankAccountsAsync()}
}
