/*
 * Backs the add-customer screen by creating or editing a partner through PartnerRepository and by
 * opening a bill for an existing partner through BillInvNoteRepository. createBill reports on
 * result: first a loading state, then either a success that carries the partner it was given or an
 * error. The partner calls return the repository's answer straight to the caller.
 */
package net.galrevo.booking.ui.viewModel

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import unnamed.PartnerRepository
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import net.galrevo.booking.repositories.BillInvNoteRepository
import unnamed.ActionResult as BillResult
import unnamed.CreateBillRequestBody as BillRequest
import unnamed.ErrorResult as BillError
import unnamed.ErrorSource as ErrorType
import unnamed.LoadingState as BillLoading
import unnamed.OldPartnerBody2
import unnamed.PartnerDto2 as CustomerState
import unnamed.PartnerDto2 as UserSession
import unnamed.SuccessResult as BillSuccess
import unnamed.formatDate
import unnamed.SortablePartner
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import org.bson.types.ObjectId as EntityId

@HiltViewModel
class AddCustomerViewModel @Inject constructor(
    private val billInvNoteRepository: BillInvNoteRepository,
    private val partnerRepository: PartnerRepository
) : BaseViewModel() {
    lateinit var customer: CustomerState
    /**
     * Made once per view model; createBill takes the bill's localId from it.
     */
    private val idGenerator = EntityId()
    /**
     * Hex id made once per view model and sent by createPartner as the new partner's localId.
     */
    val generatedId = EntityId().toHexString()
    val result = MutableLiveData<BillResult<*>>()
    /** The partner AddCustomerFragment edits ("partner_to_edit"); null when it adds one. */
    var partnerToEdit: SortablePartner? = null
    /** The error dialog's builder that AddCustomerFragment fills for a failed create. */
    val promptDialog = ErrorResponseHandlerBuilder()

    /** AddCustomerFragment's create step: the new partner in the chosen book, generatedId its localId. */
    suspend fun createPartner(bookId: String, name: String, phone: String?, nationalCode: String?, postalCode: String?, address: String?) =
        partnerRepository.createPartner(name, nationalCode, phone, postalCode, address, bookId, generatedId)

    /** AddCustomerFragment's edit mode: sends the edited fields of [partner]. */
    suspend fun editPartner(partner: SortablePartner, name: String, phone: String?, nationalCode: String?, postalCode: String?, address: String?) =
        partnerRepository.updatePartner(partner.partnerId.toHexString(), name, phone, nationalCode, address, postalCode)

    /** The live partners, in every book, that have this phone. */
    suspend fun fetchSimilarPartners(phone: String?): List<SortablePartner> =
        if (phone == null) emptyList() else partnerRepository.getPartnersWithCorrespondingPhone(phone)
    /**
     * Opens a bill for an existing partner for balanceQuantity, with a fixed description that ends
     * in the current date, then posts the outcome on result.
     */
    suspend fun createBill(
        userSession: UserSession,
        balanceQuantity: Long,
        userName: String,
        extraInformation: String
    ) {
        val billRequest = BillRequest(
            OldPartnerBody2(userSession.partnerId.toHexString()),
            balanceQuantity.toString(),
            "\u0645\u0627\u0646\u062f\u0647 \u062a\u0627 \u062a\u0627\u0631\u06cc\u062e ${LocalDateTime.now().formatDate()}",
            System.currentTimeMillis().let { timestamp ->
                val calendar = Calendar.getInstance()
                calendar.setTimeInMillis(timestamp)
                // Locale.US keeps the formatted date's digits ASCII whatever the device language.
                val formatter =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                formatter.format(timestamp)
            },
            account = null,
            localId = idGenerator.toHexString()
        )
        // Posted before the request so the screen shows loading while it runs; postValue lets this
        // run off the main thread.
        result.postValue(BillLoading())
        // For userName a and extraInformation b, the note is "{user:a}" and "{From b}" on two
        // lines.
        val noteForCreate = "{user:$userName}\n" + "{From $extraInformation}"
        // This local result shadows the LiveData field, which is why the posts below go through
        // this.result.
        val result = billInvNoteRepository.createEasyBill(billRequest, noteForCreate)
        if (result is BillSuccess<*>) {
            // The success sent to the screen carries userSession, not the repository's data.
            this.result.postValue(BillSuccess(userSession))
        } else if (result is BillError) {
            // An empty message falls back to a fixed text.
            this.result.postValue(
                BillError(
                    message = result.message
                        .ifEmpty { "\u062e\u0637\u0627 \u062f\u0631 \u0630\u062e\u06cc\u0631\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a" },
                    source = result.source,
                    json = result.json
                )
            )
        }
    }
}
