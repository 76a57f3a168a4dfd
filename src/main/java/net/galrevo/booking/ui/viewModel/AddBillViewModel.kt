package net.galrevo.booking.ui.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.IOException
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch
import net.galrevo.booking.entities.ProductWithRecord
import net.galrevo.booking.entities.toIsoString
import net.galrevo.booking.entities.toPersianCalendar
import net.galrevo.booking.feature.bank_sms.domain.model.BankSmsConnectingType
import net.galrevo.booking.repositories.AttachmentsRepository
import net.galrevo.booking.repositories.BankAccountRepository
import net.galrevo.booking.repositories.BillInvNoteRepository
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.ui.adapter.InvoiceLinesAdapter
import net.galrevo.booking.utilModule.general.CurrencyHelp
import org.bson.types.ObjectId
import unnamed.AccountIdDto
import unnamed.ActionResult
import unnamed.ApiResult
import unnamed.BankAccount
import unnamed.BankAccountQueries
import unnamed.BankAccountWithBalance
import unnamed.BankAccountsUiState
import unnamed.BankSmsSyncHelper
import unnamed.BankSmsWithPartnerAndBook
import unnamed.BillWithBankTransaction
import unnamed.CreateBankAccountBody
import unnamed.CreateBillRequestBody
import unnamed.ErrorResult
import unnamed.PictureDownloadError
import unnamed.ProfileParameter2
import unnamed.UserProfile
import unnamed.SuccessResult
import unnamed.TransactionType
import unnamed.formatIsoDateTime
import unnamed.toLocalDateTime

/**
 * The older version's new-bill form (AddBillFragment): the amount in rials signed by the bill
 * colour (red, given, is negative), the partner, bank account, transaction type, description,
 * date and time, photo and the invoice lines, and the partner's running balance with this bill.
 * The bill is created through the server (POST /bills) and Room is updated from the reply.
 */
@HiltViewModel
class AddBillViewModel @Inject constructor(
    application: Application,
    private val billInvNoteRepository: BillInvNoteRepository,
    private val bankAccountRepository: BankAccountRepository,
    private val attachmentsRepository: AttachmentsRepository,
    private val bankSmsSyncHelper: BankSmsSyncHelper,
    private val apiRepository: ApiRepository,
) : AndroidViewModel(application) {

    enum class BillColor { RED, GREEN }

    val TAG = "AddBillViewModel"

    /** A new bill starts red (given) until a colour is set. */
    val colorState = MutableLiveData(BillColor.RED)
    val bankAccount = MutableLiveData<BankAccountWithBalance?>(null)
    val transactionType = MutableLiveData<TransactionType?>(null)
    val creditInRialsMutable = MutableLiveData(0L)
    val runningBalance = MutableLiveData<Long?>(null)
    val describe = MutableLiveData<String?>(null)
    /** The bill's time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" in local wall-clock time; now at first. */
    val createdAt = MutableLiveData(System.currentTimeMillis().toLocalDateTime().formatIsoDateTime())
    val photo = MutableLiveData<String?>(null)
    val invoiceItemsAdapter = InvoiceLinesAdapter()

    private var partnerId: String? = null
    private var partnerPhone: String? = null

    /** Signed: negative for a red bill. */
    var creditInRials: Long
        get() = creditInRialsMutable.value ?: 0L
        set(value) {
            creditInRialsMutable.value = value
            updateRunningBalance()
        }

    fun setPartnerPhone(phone: String?) {
        partnerPhone = phone
    }

    fun setPartnerIdToCreateNewBill(selectedPartnerId: String, color: BillColor) {
        partnerId = selectedPartnerId
        colorState.value = color
        updateRunningBalance()
    }

    /**
     * The partner's balance up to the bill's time, plus this bill's amount.
     */
    private fun updateRunningBalance() {
        val partner = partnerId ?: return
        val credit = creditInRials
        val time = createdAt.value ?: return
        viewModelScope.launch {
            runningBalance.value = billInvNoteRepository.getPartnerBillsBalance(partner, time) + credit
        }
    }

    /**
     * " 1,500 " becomes 1500 in rials (from the book's currency), negative when the bill is red.
     * Empty text is zero.
     */
    fun cureateAndSaveBillPriceInBillMode(uncureatedPrice: String) {
        val digits = uncureatedPrice.trim().replace(",", "")
        val amount = digits.toDoubleOrNull()?.let { abs(it).toLong() } ?: 0L
        val rials = CurrencyHelp.toBookCurrencyDelimited(amount.toString())
        creditInRials = if (colorState.value == BillColor.RED) -rials else rials
    }

    fun setActiveBankAccount(account: BankAccountWithBalance?) {
        bankAccount.value = account
    }

    suspend fun getAllBankAccounts(): List<BankAccountWithBalance> {
        val query = BankAccountQueries.buildAccountListQuery(BankAccountsUiState(), "[$TAG]bankAccount")
        return bankAccountRepository.fetchFilteredBankAccounts(query)
    }

    /** The body's local id also goes to the initial balance transaction. */
    suspend fun createBankAccount(body: CreateBankAccountBody, initialBalance: String?): ActionResult<BankAccount> =
        bankAccountRepository.createBankAccount(body, initialBalance, localIdTransaction = body.localId)

    fun setBillDescription(description: String?) {
        describe.value = description?.takeIf { it.isNotBlank() }
    }

    fun setBillDate(year: Int, month: Int, day: Int) {
        val calendar = (createdAt.value ?: return).toPersianCalendar().also { it.setPersianDate(year, month, day) }
        createdAt.value = calendar.toIsoString()
        updateRunningBalance()
    }

    fun setBillTime(hour: Int, minute: Int) {
        val calendar = (createdAt.value ?: return).toPersianCalendar().also {
            it.set(Calendar.HOUR_OF_DAY, hour)
            it.set(Calendar.MINUTE, minute)
        }
        createdAt.value = calendar.toIsoString()
        updateRunningBalance()
    }

    fun setBillPhoto(photoName: String?) {
        photo.value = photoName
    }

    fun addInvoiceItem(item: ProductWithRecord) {
        invoiceItemsAdapter.items.add(item)
        invoiceItemsAdapter.notifyItemInserted(invoiceItemsAdapter.items.size - 1)
    }

    fun removeInvoiceItem(item: ProductWithRecord) {
        val index = invoiceItemsAdapter.items.indexOf(item)
        if (index < 0) return
        invoiceItemsAdapter.items.removeAt(index)
        invoiceItemsAdapter.notifyItemRemoved(index)
    }

    /** The upload URL and object name for a new photo (a SuccessResult of PhotoLinkBody). */
    fun fetchPutPresignedUrl(): LiveData<ActionResult<*>> = liveData {
        emit(billInvNoteRepository.fetchPutPreSignedUrl())
    }

    fun uploadPictureWithPreSignedKey(url: String?, file: File): LiveData<ApiResult<*>> = liveData {
        emit(attachmentsRepository.uploadPictureWithPreSignedKey(url.orEmpty(), file))
    }

    /** The download link of a stored photo (a PictureDownloadError of PhotoLinkGetBodyResponse). */
    fun getAttachmentLink(photoName: String?): LiveData<ApiResult<Any?>> = liveData {
        emit(attachmentsRepository.getAttachmentLinkAsync(photoName))
    }

    suspend fun downloadAttachment(url: String, file: File): Result<File> =
        attachmentsRepository.downloadFileWithResult(url, file)

    /**
     * Sends the bill; with [sendSms] the partner is then sent its SMS. A failure throws, so the
     * form stays open.
     */
    suspend fun createBillAsync(sendSms: Boolean): BillWithBankTransaction {
        val body = CreateBillRequestBody(
            partnerBody = partnerBody(partnerId?.let { ObjectId(it) }, null),
            credit = creditInRials.toString(),
            describe = describe.value,
            date = createdAt.value,
            photos = listOfNotNull(photo.value),
            account = bankAccount.value?.bankAccount?.id?.let { AccountIdDto(it.toHexString()) },
            localId = ObjectId().toHexString(),
            transactionType = transactionType.value?.code,
        )
        val result = billInvNoteRepository.createEasyBill(body, "AddBill")
        if (result is ErrorResult) throw IOException(result.message)
        val bill = (result as? SuccessResult<*>)?.data as? BillWithBankTransaction
            ?: throw IOException("server returned no bill")
        if (sendSms) billInvNoteRepository.sendSmsRequest(bill.billId.toHexString())
        return bill
    }

    /** Links the bank SMS the bill was made from to the bill. */
    suspend fun saveSms(smsItem: BankSmsWithPartnerAndBook, bill: BillWithBankTransaction) {
        bankSmsSyncHelper.saveSmsConnection(smsItem.bankSmsItem.smsId, bill.billId.toHexString(), BankSmsConnectingType.BILL)
    }

    /**
     * The onboarding runs for the user's first bill. The bill count is not kept per colour, so
     * both colours check the count of all bills.
     */
    suspend fun shouldSeeBloodyOnBoarding(color: BillColor): Boolean =
        billInvNoteRepository.getBillsCount() == 0

    /**
     * Saves the invoice sheet's card to the profile; on success the card number, owner name and
     * IBAN are stored in the settings, where the invoice reads them.
     */
    suspend fun upsertCardBank(profile: ProfileParameter2): ApiResult<Any?> =
        apiRepository.updateProfile(profile).also {
            if (it is PictureDownloadError) {
                (it.data as UserProfile?)?.apply {
                    SharedPreferencesSettingFile.setCardNumber(cardNumber)
                    SharedPreferencesSettingFile.setCardOwnerName(cardOwner)
                    SharedPreferencesSettingFile.setIban(iban)
                }
            }
        }
}
