package net.galrevo.booking.ui.view.fragments.bill

import android.Manifest
import android.app.Application
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import unnamed.Partner

import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.galrevo.booking.entities.Bill
import net.galrevo.booking.entities.toPersianCalendar
import net.galrevo.booking.entities.InvoiceItem
import net.galrevo.booking.entities.ProductForProductAdapter
import net.galrevo.booking.entities.ProductWithRecord
import net.galrevo.booking.entities.ProductRecord
import net.galrevo.booking.ui.viewModel.AddInvoiceViewModel.InvoiceColor
import net.galrevo.booking.ui.adapter.InvoiceLinesAdapter
import net.galrevo.booking.utilModule.vo.AppRepository

class InvoiceEditViewModel(
    var appAsContext: Application,
    val sharedPreferences: SharedPreferences,
    val appRepository: AppRepository,
) : AndroidViewModel(appAsContext) {
    lateinit var sortablePartner: Partner

    /**
     * Stays null until the first balance calculation finishes.
     */
    var runningBalance = MutableLiveData<Long?>(null)
    private fun calculateRunningBalance(billId:String?){
        viewModelScope.launch(Dispatchers.IO) {
           val balance= calculateRunningBalanceForInvoice(billId)
            runningBalance.postValue(balance)
        }
    }

    val invoiceItemsAdapter: InvoiceLinesAdapter = InvoiceLinesAdapter()

    val colorState = MutableLiveData(InvoiceColor.RED)

    /**
     * Set to true by every edit path before the bill or item list changes.
     */
    val saveChangesFlag: MutableLiveData<Boolean> = MutableLiveData(false)

     fun addRecord(
        amountInBigDecimal: BigDecimal,
        productRecordAmount: Long,
        productForAdapter: ProductForProductAdapter,
    ) {
        saveChangesFlag.postValue(true)
        // The record and the bill share one freshly generated id
        val recordId = org.bson.types.ObjectId()
        ProductRecord(
            recordId = recordId,
            billId = recordId,
            cashier = false,
            amount = productRecordAmount,
            amountInBigDecimal = amountInBigDecimal,
            productId = productForAdapter.product.id,
        )
        invoiceItemsAdapter.items.add(ProductWithRecord(amountInBigDecimal, productRecordAmount, productForAdapter))
        calculateInvoiceSum()
        invoiceItemsAdapter.notifyItemInserted(invoiceItemsAdapter.items.size)
    }

     /**
      * Each line adds amount × count with the fraction dropped by toLong, so 2.5 × 3 gives 7.
      * Needs bill to already hold a value.
      */
     fun calculateInvoiceSum() {
        var sum = 0L
        invoiceItemsAdapter.items.forEach { item ->
            sum += item.amount.multiply(BigDecimal.valueOf(item.unitPrice)).toLong()
        }
        bill.postValue(bill.value!!.copy(credit = sum))
    }

    val  bill=MutableLiveData<Bill>()


    suspend fun  setBillAndPartner(bill: Bill, partner: Partner){
        this.bill.postValue(bill)
        // The partner must be set before the running balance is calculated, since that calculation
        // reads it.
        this.sortablePartner=partner
        // Only a positive credit turns the colour GREEN; zero or negative leaves the current
        // colour, which starts as RED.
        if (bill.credit>0) colorState.postValue(InvoiceColor.GREEN)
        val items = appRepository.getInvoiceItems(bill.billId)
        invoiceItemsAdapter.items.clear()
        // Amounts are made absolute on load; the invoice's direction is carried by colorState
        // instead.
        val probablyAbsItems=items.map { ProductWithRecord(it.amount.abs(), it.unitPrice, it.product) }
        invoiceItemsAdapter.items.addAll(probablyAbsItems)
        invoiceItemsAdapter.notifyDataSetChanged()
        calculateRunningBalance(bill.billId.toHexString())

    }

  /**
   * Sums bill credits for the partner in createdAt order, up to and including the current bill;
   * with credits 100, -40, 25 and the current bill second, the result is 60. If the id never
   * matches, every bill is summed.
   */
  suspend  fun calculateRunningBalanceForInvoice(currentBillId: String?): Long = withContext(Dispatchers.IO) {

        val partnerBills = appRepository.loadBillsAsync(sortablePartner.partnerId.toHexString()).sortedBy { it.createdAt }
        var runningBalance: Long = 0L

        for (bill in partnerBills) {
            runningBalance += bill.credit
            if (currentBillId == bill.billId.toHexString()) {
                break // Stop if we reach the current invoice
            }
            // Stops the loop early if the caller's coroutine has been cancelled.
            if (isActive.not()) {cancel()}
        }

        return@withContext runningBalance
    }

    fun checkPermissions(): Boolean {
        val sdkVersion = Build.VERSION.SDK_INT

        // From API 33 on, this returns true without any check; older versions need
        // READ_EXTERNAL_STORAGE granted.
        return if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            true
        } else {
            val context = getApplication<Application>()
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }

    suspend fun deleteInvoice(){
        withContext(Dispatchers.IO) {
            appRepository.deleteLocalInvoice(bill.value!!.billId.toHexString())
        }
    }

    fun fetchPutPresignedUrl() =
        appRepository.fetchPutPreSignedUrl()

    fun getAttachmentFile(url: String?) =
        appRepository.getAttachmentFile(url)

    fun getAttachmentLink(photoObjectName: String?) =
        appRepository.getAttachmentLink(photoObjectName)

    fun replaceProductRecord(amountInBigDecimal: BigDecimal, productRecordAmount: Long, productForAdapter: ProductForProductAdapter) {
        saveChangesFlag.postValue(true)

        val newItem = ProductWithRecord(amountInBigDecimal, productRecordAmount, productForAdapter)
        // Throws unless exactly one line holds this product; the replacement keeps the old
        // position.
        val oldItem = invoiceItemsAdapter.items.single {
        it.product == productForAdapter }
        val index = invoiceItemsAdapter.items.indexOf(oldItem)
        invoiceItemsAdapter.items.removeAt(index)
        invoiceItemsAdapter.items.add(index, newItem)
        invoiceItemsAdapter.notifyItemChanged(index)
        calculateInvoiceSum()
    }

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

    fun setBillDescription(description: String?){
        if (description!= bill.value!!.description)
            saveChangesFlag.postValue(true)
        // A blank or whitespace-only description is stored as null.
        bill.postValue(bill.value!!.copy(description = description.takeIf { !it.isNullOrBlank() }))
    }

    fun setBillPhoto(photoName: String?){
        saveChangesFlag.postValue(true)
        bill.postValue(bill.value!!.copy(photo = photoName))
    }

    /**
     * The change flag is raised only when hour or minute actually differ; seconds and milliseconds
     * are kept.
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

    suspend fun updateInvoice(){
        withContext(Dispatchers.IO) {
            // Stored line amounts are absolute, so the sign lives only in colorState: RED saves
            // credit as negative, GREEN as positive, whatever sign the credit had before.
            val updatedBill = if (colorState.value!! == InvoiceColor.RED) {
                bill.value!!.copy(
                    credit = (-1 * abs(bill.value!!.credit)),
                )
            } else
                bill.value!!.copy(
                    credit = abs(bill.value!!.credit)
                )
            val invoiceItems = invoiceItemsAdapter.items.map {
                InvoiceItem(
                    amount = it.amount,
                    unitPrice = it.unitPrice,
                    productId = it.product.product.id
                )
            }
            appRepository.updateInvoice(updatedBill, invoiceItems)
        }

    }

    fun uploadPictureWithPreSignedKey(
        presignedUrl: String?,
        file: File
    ) = appRepository.uploadPictureWithPreSignedKey(presignedUrl, file)

}
