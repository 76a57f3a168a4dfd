/*
 * Holds the state of one invoice being edited: the Bill in a LiveData, its lines in the adapter's
 * own list, a color that sets the sign of the credit, and a flag that marks unsaved changes.
 * setBillAndPartner has to run first. It posts the bill, sets the partner, loads the lines and
 * starts the running-balance computation. The setters and line methods read bill.value with !! and
 * need that bill to be in place. Each line edit recomputes the credit from the lines, and
 * updateInvoice sends the bill and its lines back through the repository.
 */
package net.galrevo.booking.ui.view.fragments.bill

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import unnamed.ActionResult
import unnamed.ApiResult
import unnamed.ErrorResult
import unnamed.InvoiceItem
import unnamed.PictureDownloadError
import unnamed.ProductRepository
import unnamed.ProfileParameter2
import unnamed.UserProfile

import unnamed.Partner

import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.galrevo.booking.entities.Bill
import net.galrevo.booking.entities.toPersianCalendar
import net.galrevo.booking.entities.ProductForProductAdapter
import net.galrevo.booking.entities.ProductWithRecord
import net.galrevo.booking.repositories.AttachmentsRepository
import net.galrevo.booking.repositories.BillInvNoteRepository
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.ui.viewModel.AddInvoiceViewModel.InvoiceColor
import net.galrevo.booking.ui.viewModel.easyInvoiceRequest
import net.galrevo.booking.ui.adapter.InvoiceLinesAdapter
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

@HiltViewModel
class InvoiceEditViewModel @Inject constructor(
    var appAsContext: Application,
    val billInvNoteRepository: BillInvNoteRepository,
    val attachmentsRepository: AttachmentsRepository,
    val productRepository: ProductRepository,
    val apiRepository: ApiRepository,
) : AndroidViewModel(appAsContext) {
    /**
     * Set only by setBillAndPartner; calculateRunningBalanceForInvoice reads its partnerId, so
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var sortablePartner: Partner

    /**
     * Stays null until the first background computation posts a balance.
     */
    var runningBalance = MutableLiveData<Long?>(null)
    /**
     * Runs on the IO dispatcher in viewModelScope, so the work is cancelled when the ViewModel is
     * cleared; postValue is used because the result arrives off the main thread.
     */
    private fun calculateRunningBalance(billId:String?){
        viewModelScope.launch(Dispatchers.IO) {
           val balance= calculateRunningBalanceForInvoice(billId)
            runningBalance.postValue(balance)
        }
    }

    /**
     * The adapter's items list is the only store of invoice lines here; every method that changes
     * it also notifies the adapter itself.
     */
    val invoiceItemsAdapter: InvoiceLinesAdapter = InvoiceLinesAdapter()

    /**
     * Starts RED and turns GREEN on load when the stored credit is positive; updateInvoice writes
     * a negative credit for RED and a positive one otherwise.
     */
    val colorState = MutableLiveData(InvoiceColor.RED)

    /**
     * Each edit method posts true, and nothing in this class sets it back to false.
     */
    val saveChangesFlag: MutableLiveData<Boolean> = MutableLiveData(false)

     /**
      * Appends the line, recomputes the credit and then notifies an insert at the last index, the
      * position the new line was given.
      */
     fun addRecord(
        amountInBigDecimal: BigDecimal,
        productRecordAmount: Long,
        productForAdapter: ProductForProductAdapter,
    ) {
        saveChangesFlag.postValue(true)
        invoiceItemsAdapter.items.add(ProductWithRecord(amountInBigDecimal, productRecordAmount, productForAdapter))
        calculateInvoiceSum()
        invoiceItemsAdapter.notifyItemInserted(invoiceItemsAdapter.items.size - 1)
    }

     /**
      * Each line adds amount times unitPrice, cut to a whole number by toLong: 1.5 × 1000 adds
      * 1500, and 0.333 × 10 gives 3.33 and adds 3. The total replaces the credit in a copy of the
      * current bill, so bill.value must already be set.
      */
     fun calculateInvoiceSum() {
        var sum = 0L
        invoiceItemsAdapter.items.forEach { item ->
            sum += item.amount.multiply(BigDecimal.valueOf(item.unitPrice)).toLong()
        }
        bill.postValue(bill.value!!.copy(credit = sum))
    }

    /**
     * Each setter posts a modified copy of this bill instead of changing it in place.
     */
    val  bill=MutableLiveData<Bill>()


    suspend fun  setBillAndPartner(bill: Bill, partner: Partner){
        this.bill.postValue(bill)
        this.sortablePartner=partner
        if (bill.credit>0) colorState.postValue(InvoiceColor.GREEN)
        // The invoice's lines as Room holds them, each with its product. The stock and last prices
        // are not read here: the line sheet shows last prices only when they are given.
        val items = withContext(Dispatchers.IO) { productRepository.getProductRecordsForInvoice(bill.billId) }
        // Clearing first lets a second call replace the lines instead of appending to them.
        invoiceItemsAdapter.items.clear()
        // Amounts are taken as absolute values, so lines show magnitudes whatever sign they were
        // stored with.
        val probablyAbsItems=items.map {
            ProductWithRecord(it.record.amount.abs(), it.record.unitPrice, ProductForProductAdapter(it.product, BigDecimal.ZERO, null, null))
        }
        invoiceItemsAdapter.items.addAll(probablyAbsItems)
        invoiceItemsAdapter.notifyDataSetChanged()
        // The hex id is passed so calculateRunningBalanceForInvoice can match it against
        // bill.value.
        calculateRunningBalance(bill.billId.toHexString())

    }

  /**
   * The partner's balance up to and including the current bill: the sum of the partner's bill
   * credits up to the bill's createdAt. currentBillId names the bill being edited, whose time is
   * read from [bill].
   */
  suspend  fun calculateRunningBalanceForInvoice(currentBillId: String?): Long = withContext(Dispatchers.IO) {
        // The bill's createdAt is the time bound only when bill.value is the bill named by
        // currentBillId; when it is not, or createdAt is null, the fixed fallback string is passed
        // instead.
        val currentBillTime = bill.value?.takeIf { it.billId.toHexString() == currentBillId }?.createdAt ?: "99"
        return@withContext billInvNoteRepository.getPartnerBillsBalance(sortablePartner.partnerId.toHexString(), currentBillTime)
    }

    /**
     * From API 33 it returns true without a check; on older versions it reports whether
     * READ_EXTERNAL_STORAGE is granted.
     */
    fun checkPermissions(): Boolean {
        val sdkVersion = Build.VERSION.SDK_INT

        return if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            true
        } else {
            val context = getApplication<Application>()
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }

    /** Throws when the server or the database refuses the deletion, with the message it gives. */
    suspend fun deleteInvoice() {
        // Uses the id of the bill currently held, so it needs a loaded bill.
        withContext(Dispatchers.IO) {
            billInvNoteRepository.deleteInvoice(bill.value!!.billId.toHexString()).throwIfFailed()
        }
    }

    /**
     * An ErrorResult becomes an IllegalStateException carrying its message, and any other result
     * passes silently; deleteInvoice and updateInvoice both rely on this.
     */
    private fun ActionResult<*>.throwIfFailed() {
        if (this is ErrorResult) throw IllegalStateException(message)
    }

    /**
     * The liveData builder runs the fetch on IO when the LiveData gains an observer and emits its
     * single result.
     */
    fun fetchPutPresignedUrl(): LiveData<ActionResult<*>> =
        liveData(Dispatchers.IO) { emit(billInvNoteRepository.fetchPutPreSignedUrl()) }

    /** Downloads the attachment at [url] into [file]. */
    suspend fun getAttachmentFile(url: String, file: File): Result<File> =
        withContext(Dispatchers.IO) { attachmentsRepository.downloadFileWithResult(url, file) }

    /**
     * Emits the one result of the repository lookup for the given object name; a null name is
     * passed through as is.
     */
    fun getAttachmentLink(photoObjectName: String?): LiveData<ApiResult<Any?>> =
        liveData(Dispatchers.IO) { emit(attachmentsRepository.getAttachmentLinkAsync(photoObjectName)) }

    /**
     * The line whose product equals productForAdapter is swapped in place, so the list keeps its
     * order. single throws if no line or more than one line matches. Replacing the second of three
     * lines removes index 1, inserts at index 1 and refreshes just that row before the credit is
     * recomputed.
     */
    fun replaceProductRecord(amountInBigDecimal: BigDecimal, productRecordAmount: Long, productForAdapter: ProductForProductAdapter) {
        saveChangesFlag.postValue(true)

        val newItem = ProductWithRecord(amountInBigDecimal, productRecordAmount, productForAdapter)
        val oldItem = invoiceItemsAdapter.items.single {
        it.product == productForAdapter }
        val index = invoiceItemsAdapter.items.indexOf(oldItem)
        invoiceItemsAdapter.items.removeAt(index)
        invoiceItemsAdapter.items.add(index, newItem)
        invoiceItemsAdapter.notifyItemChanged(index)
        calculateInvoiceSum()
    }

    /**
     * The year, month and day are set on the Persian calendar built from the current createdAt, so
     * the time of day is kept. The new instant is written back to createdAt with the pattern
     * below.
     */
    fun setBillDate(year: Int, month: Int, day: Int) {
        saveChangesFlag.postValue(true)
        val calendar = bill.value!!.createdAt!!.toPersianCalendar()
        calendar.setPersianDate(year, month, day)
        // Get the date as a long
        val dateInMillis = calendar.timeInMillis

        // Convert back to calendar

        Calendar.getInstance().apply {
            timeInMillis = dateInMillis
        }

        // Format the calendar to a desired date format
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        val formattedDate = dateFormat.format(Date(dateInMillis))
        bill.postValue(bill.value!!.copy(createdAt = formattedDate))

    }

    /**
     * The flag is raised only when the text differs from the stored description, and a blank
     * description is stored as null.
     */
    fun setBillDescription(description: String?){
        if (description!= bill.value!!.description)
            saveChangesFlag.postValue(true)
        bill.postValue(bill.value!!.copy(description = description.takeIf { !it.isNullOrBlank() }))
    }

    fun setBillPhoto(photoName: String?){
        saveChangesFlag.postValue(true)
        bill.postValue(bill.value!!.copy(photo = photoName))
    }

    /**
     * The flag is raised only when the hour or minute actually changes. The hour and minute are
     * then set on a calendar built from createdAt, so the date is kept.
     */
    fun setBillTime(hour: Int, minute: Int) {
        val hour1 = bill.value!!.createdAt!!.toPersianCalendar().get(Calendar.HOUR_OF_DAY)
        val minute1 = bill.value!!.createdAt!!.toPersianCalendar().get(Calendar.MINUTE)
        if (!(hour1 == hour && minute1 == minute))
            saveChangesFlag.postValue(true)
        val calendar = bill.value!!.createdAt!!.toPersianCalendar()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        // Get the date as a long
        val dateInMillis = calendar.timeInMillis

        // Convert back to calendar

        Calendar.getInstance().apply {
            timeInMillis = dateInMillis
        }

        // Format the calendar to a desired date format
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        val formattedDate = dateFormat.format(Date(dateInMillis))
        bill.postValue(bill.value!!.copy(createdAt = formattedDate))
    }

    /** Throws when the server or the database refuses the update, with the message it gives. */
    suspend fun updateInvoice() {
        withContext(Dispatchers.IO) {
            // The stored sign is ignored and the color decides it: a credit of 1500 is sent as
            // -1500 when RED and as 1500 when GREEN.
            val updatedBill = if (colorState.value!! == InvoiceColor.RED) {
                bill.value!!.copy(
                    credit = (-1 * abs(bill.value!!.credit)),
                )
            } else
                bill.value!!.copy(
                    credit = abs(bill.value!!.credit)
                )
            // Lines are numbered from 1 in adapter order, and every line goes out with zero
            // discount.
            val invoiceItems = invoiceItemsAdapter.items.mapIndexed { index, it ->
                InvoiceItem(
                    productId = it.product.product.id.toHexString(),
                    amount = it.amount,
                    unitPrice = it.unitPrice,
                    lineNumber = index + 1,
                    discount = 0L
                )
            }
            // The request names the bill's own partner, with no new partner and no new items, and
            // sends the signed credit as a decimal string.
            billInvNoteRepository.updateEasyInvoice(
                updatedBill.billId.toHexString(),
                easyInvoiceRequest(
                    partnerId = updatedBill.partnerId,
                    newPartner = null,
                    amountInRials = updatedBill.credit.toString(),
                    description = updatedBill.description,
                    billDate = updatedBill.createdAt,
                    imagePath = updatedBill.photo,
                    uniqueId = updatedBill.billId,
                    invoiceItems = invoiceItems,
                    newItems = emptyList()
                )
            ).throwIfFailed()
        }
    }

    /**
     * A null URL is passed to the repository as an empty string, and the single upload result is
     * emitted when the LiveData is observed.
     */
    fun uploadPictureWithPreSignedKey(
        presignedUrl: String?,
        file: File
    ): LiveData<ApiResult<Any?>> =
        liveData(Dispatchers.IO) { emit(attachmentsRepository.uploadPictureWithPreSignedKey(presignedUrl.orEmpty(), file)) }

    /**
     * Saves the bank card the invoice sheet was given on the user's profile; on success the card
     * number, owner name and IBAN the server answers are stored in the settings.
     */
    suspend fun upsertCardBank(body: ProfileParameter2): ApiResult<Any?> {
        return apiRepository.updateProfile(body).also {
            if (it is PictureDownloadError) {
                (it.data as UserProfile?)?.apply {
                    SharedPreferencesSettingFile.setCardNumber(cardNumber)
                    SharedPreferencesSettingFile.setCardOwnerName(cardOwner)
                    SharedPreferencesSettingFile.setIban(iban)
                }
            }
        }
    }

}
