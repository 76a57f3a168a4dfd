/*
 * A ConstraintLayout for choosing a partner. The user can pick one from an autocomplete list, type
 * a new name with an optional phone number, or import a contact from the device. It also shows the
 * chosen partner's running balance. Each edit of partnerInput goes through checkIfTextIsAPartner,
 * which sets either selectedPartner or newPartner; both setters refresh the balance line, clear
 * the error and call the listener. Partner rows are read from the Room partner DAO for the active
 * book key on the IO dispatcher, then loaded into adapterPartner on the main thread. initialize
 * must run before any input, and all work runs in one coroutine scope whose children are cancelled
 * on detach.
 */
package net.galrevo.booking.ui.view.customView

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import java.util.Locale
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.dialog.DialogShowError
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.change98to0
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.hasRedBalance
import net.galrevo.booking.utilModule.general.isValidPhon
import net.galrevo.booking.utilModule.general.toValidPhoneNo
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.CreatePartnerBody
import unnamed.FilterableArrayAdapter
import unnamed.PartnerWithBook2
import databinding.LayoutPartnerSelectorViewBinding as PartnerSelectorBinding
import kotlinx.coroutines.flow.first
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder
import unnamed.SortablePartner as SortablePartnerItem

class PartnerSelectorView : ConstraintLayout {

    val TAG = "PartnerSelectorView"
    lateinit var binding: PartnerSelectorBinding

    /**
     * Holds the last value passed to setBalance, and is reset to 0 when setBalance gets null; only
     * setBalance writes it.
     */
    var balance = 0L
        private set

    private lateinit var listener: PartnerSelectorListener
    /**
     * Parent of every coroutine this view launches; onDetachedFromWindow cancels only its
     * children, so the job stays active and later launches still run if the view is attached
     * again.
     */
    private val job = Job()
    /**
     * The default dispatcher is Default, so any launch that touches views passes Dispatchers.Main
     * or switches with withContext.
     */
    private val scope = CoroutineScope(Dispatchers.Default + job)
    /**
     * Set only by initialize and read by setBalance for a non-zero balance; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var currency: String
    /**
     * AndroidX requires registerForActivityResult to be called before the activity reaches
     * STARTED, so initialize has to run early in the activity lifecycle.
     */
    private lateinit var fetchContactLauncher: ActivityResultLauncher<Intent>


    /**
     * Every constructor inflates the binding with this view as parent, so the layout's children
     * are attached and binding is ready as soon as construction ends.
     */
    constructor(context: Context) : super(context) {
        binding = PartnerSelectorBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = PartnerSelectorBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        binding = PartnerSelectorBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun onDetachedFromWindow() {
        job.cancelChildren()
        super.onDetachedFromWindow()
    }

    /**
     * Reading this always reflects the phone field as typed: a blank field yields phone = null,
     * otherwise the trimmed text after toValidPhoneNo(). A null backing value stays null whatever
     * the field holds.
     */
    var newPartner: CreatePartnerBody? = null
        get() {
            // Always report the phone number currently typed in the phone field
            if (field != null) {
                val phoneNo = binding.phoneInput.text.toString().trim()
                // Normalisation is applied only to non-blank text; copy returns a fresh body on
                // each read, so the stored value keeps whatever phone it was created with.
                return if (phoneNo.isNotBlank()) field?.copy(phoneNumber = phoneNo.toValidPhoneNo())
                else field?.copy(phoneNumber = null)
            }
            return field
        }
        set(value) {
            // Any assignment, including null from the clear button, runs onNewPartnerChanged,
            // which calls listener, so listener must already be set by initialize.
            field = value
            onNewPartnerChanged()
        }

    var selectedPartner: PartnerWithBook2? = null
        set(value) {
            field = value
            // checkIfTextIsAPartner assigns this on every partnerInput edit, so this callback and
            // the listener run once per keystroke, even when the value stays null.
            onSelectedPartnerChanged(field)
        }

    /**
     * Assigned on the main thread by bindInitialPartnerList or bindReInitialPartnerList; text
     * watchers and fillPartnersAdapterList read it, so they throw if they run before that
     * assignment.
     */
    lateinit var adapterPartner: FilterableArrayAdapter<PartnerWithBook2>

    fun configurePartnerAdapter() {
        binding.partnerInput.setAdapter(adapterPartner)
        binding.partnerInput.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                selectedPartner = adapterPartner.filteredItems[position]
            }
        binding.partnerInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Per TextWatcher, p1 is the start of the change, p2 the number of characters replaced
            // and p3 the number of new characters.
            override fun onTextChanged(cs: CharSequence?, p1: Int, p2: Int, p3: Int) {

                if (cs != null) {
                    binding.clearButton.isVisible = cs.isNotEmpty()

                    // characters were deleted
                    if (p2 > p3) {
                        checkIfTextIsAPartner(cs.toString())
                        // Shrinking from "ab" to "a" empties the suggestions, because one
                        // character is below the threshold of 2 set at the end of
                        // configurePartnerAdapter.
                        if (cs.length == 1) {
                            adapterPartner.filteredItems = ArrayList()
                            adapterPartner.notifyDataSetChanged()
                            return
                        }
                    } else {
                        // Text inserted at position 0 several characters at once, such as a paste
                        // or setText("Sara") with p3 = 4, loads the list from the database, but
                        // only when nothing has been loaded yet.
                        if (p1 == 0 && p3 > 1) {
                            if (adapterPartner.allItems.isEmpty()) {
                                scope.launch {
                                    fillPartnersAdapterList(cs.toString())
                                }
                            }
                        }
                        checkIfTextIsAPartner(cs.toString())
                        // Typing "a" then "b" reaches length 2 and reloads the list with "ab" as
                        // search text; after that the adapter's filter narrows the loaded rows
                        // locally.
                        if (cs.length == 2) {
                            scope.launch {
                                fillPartnersAdapterList(cs.toString())
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // Any edit of the phone field hides the error that isPartnerValid may have shown.
                setError(false)
            }
        })
        // Focusing the field shows whatever the adapter currently holds, without waiting for
        // typing.
        binding.partnerInput.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) binding.partnerInput.showDropDown()
            }
        binding.partnerInput.threshold = 2
    }

    /**
     * The name is set before the number, so the TextWatcher's checkIfTextIsAPartner still sees the
     * old phone text; the newPartner getter reads the phone field live, so the imported number
     * still comes through.
     */
    private fun setPartnerFromImportContact(name: String?, number: String) {
        binding.partnerInput.setText(name ?: "")
        binding.phoneInput.setText(number)
        binding.phoneLayout.visible()
    }

    /**
     * A non-null balance is displayed with its sign, for example -5000 in red with i_indept and
     * 5000 in green with i_owe, while 0 gives the gray settled message; null means unknown, and
     * then the view is hidden for an empty name or the list is reloaded by that name.
     */
    fun setBalance(partnerName: String?, balance: Long?) {
        binding.balanceText.visible()

        if (balance != null) {
            this.balance = balance
            val balanceString = CurrencyHelp.toBookCurrencyDelimited(balance)
            when {
                balance.absoluteValue == 0L -> {
                    binding.balanceText.text = String.format(
                        Locale.US,
                        "\u062d\u0633\u0627\u0628 \u0645\u0646 \u0628\u0627 %s \u062a\u0633\u0648\u06cc\u0647 \u0627\u0633\u062a.",
                        partnerName
                    )
                    binding.balanceText.setTextColor(ContextCompat.getColor(context, R.color.text_gray))
                }
                else -> {
                    // The amount and currency fill the placeholder, and the appended word is
                    // picked from the sign of balance.
                    binding.balanceText.text = String.format(context.getString(R.string.placeholder_running_balance_up_to), balanceString, currency) + " " + (
                            if (balance < 0) context.getString(R.string.i_indept)
                            else context.getString(R.string.i_owe)
                            )
                    if (balance <0)
                        binding.balanceText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.red_700
                            )
                        )
                    else
                        binding.balanceText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.green_700
                            )
                        )
                }
            }
        } else {
            // An unknown balance is stored as 0, so the balance property never keeps a stale value
            // from an earlier partner.
            this.balance = 0L
            if (partnerName.isNullOrEmpty()) {
                binding.balanceText.gone()
                binding.phoneLayout.gone()
                return
            }
            // Launched on Main; fillPartnersAdapterList switches to IO for the query and back to
            // Main to update the adapter.
            scope.launch(Dispatchers.Main) {
                fillPartnersAdapterList(partnerName)
            }
        }
    }

    /**
     * Sets listener and currency first because every later step may call the listener or format a
     * balance. It then prefills a known partner and starts the background load that creates
     * adapterPartner. Finally it registers the contact launcher and the clear button.
     */
    fun initialize(
        activity: AppCompatActivity,
        partner: SortablePartnerItem?,
        currency: String,
        listener: PartnerSelectorListener,
    ) {
        this.listener = listener
        this.currency = currency
        if (partner != null && partner.name != null) {
            // On the first call no TextWatcher is attached yet, so this setText does not run
            // checkIfTextIsAPartner; the bind step calls it itself once the adapter exists.
            binding.partnerInput.setText(partner.name)
            binding.balanceText.visible()
            binding.clearButton.visible()
            val partnerName = partner.name
            // Only the first character is kept as search text, for example "Sara" becomes "S"; a
            // one-character or empty name is passed unchanged.
            val partnerNameInitial = if (partnerName.length > 1) partnerName.substring(0, 1) else partnerName
            if (scope.launch(Dispatchers.IO) {
                    bindInitialPartnerList(partner, partnerNameInitial)
                } == null) {
                binding.balanceText.gone()
                listener.onNoPartner()
            }
        } else {
            binding.balanceText.gone()
            listener.onNoPartner()
        }


        // Only RESULT_OK is handled. The phone number (data1) and display name are read from the
        // first row of the picked contact, and contactUri!! throws if the result carries no data
        // URI.
        fetchContactLauncher =
            activity.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent: Intent? = result.data
                    val contactUri: Uri? = intent?.data
                    val projection: Array<String> = arrayOf(
                        // data1 : phone number
                        "data1",
                        "display_name",
                    )
                    val cursor = activity.contentResolver
                        .query(contactUri!!, projection, null, null, null)
                    if (cursor != null) {
                        cursor.moveToFirst()
                        val phoneNumberIndex = cursor.getColumnIndex("data1")
                        // The number is normalised before isValidPhon checks it; a number that
                        // fails the check opens an error dialog and leaves both fields untouched.
                        val phoneNumber = cursor.getString(phoneNumberIndex).toValidPhoneNo()
                        if (phoneNumber.isValidPhon()) {
                            val nameIndex = cursor.getColumnIndex("display_name")
                            val name = cursor.getString(nameIndex)
                            setPartnerFromImportContact(name, phoneNumber)
                        } else {
                            val dialog = DialogShowError(
                                null,
                                "\u0641\u0642\u0637 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0627\u06cc\u0631\u0627\u0646",
                                "\u0634\u0645\u0627\u0631\u0647 \u0627\u06cc \u06a9\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f\u060c \u0646\u0645\u06cc\u062a\u0648\u0627\u0646\u062f \u0628\u0647 \u0639\u0646\u0648\u0627\u0646 \u0634\u0645\u0627\u0631\u0647 \u0645\u0634\u062a\u0631\u06cc \u062b\u0628\u062a \u0634\u0648\u062f",
                                false,
                                context.getString(R.string.understood),
                                null
                            )
                            dialog.show(activity.supportFragmentManager, dialog.tag)
                        }
                    }
                    // Closed after both branches; the safe call covers a null cursor.
                    cursor?.close()
                }
            }
        binding.fetchContactButton.setOnClickListener {
            fetchContact()
        }
        // Clearing partnerInput fires its TextWatcher's deletion branch, which resets
        // selectedPartner through checkIfTextIsAPartner(""); the explicit nulls that follow also
        // reset newPartner, and each assignment calls the listener.
        binding.clearButton.setOnClickListener {
            binding.partnerInput.text?.clear()
            binding.phoneInput.text?.clear()
            binding.phoneLayout.gone()
            binding.balanceText.gone()
            selectedPartner = null
            newPartner = null
        }

    }

    private fun fetchContact() {
        // The phone content type makes the picker return a phone data row, which is why the result
        // query can read the number from data1.
        val contactPickerIntent = Intent().apply {
            action = Intent.ACTION_PICK
            setDataAndType(
                ContactsContract.Contacts.CONTENT_URI,
                ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            )
        }
        fetchContactLauncher.launch(contactPickerIntent)
    }

    /**
     * The query runs on IO with text as search text, and first() takes one emission of the
     * observed Flow. Back on Main, the adapter's list and allItems are both replaced, and then the
     * same text is applied as filter. A missing active book key throws at the !! below.
     */
    suspend fun fillPartnersAdapterList(text: String) {
        val partnersWithThisBookLink = withContext(Dispatchers.IO) {
            val activeBook = SharedPreferencesSettingFile.getActiveBookKey()

            val activeBooks = activeBook!!
            App.getInstance().appDatabase.partnerDao()
                .observePartnerBills(RoomBooksQueryBuilder().buildQuery(activeBooks,
                    filterAndSortState = null, searchText = text
                    )).first().toMutableList()
        }
        withContext(Dispatchers.Main) {
            // Both lists are cleared and refilled before notifyDataSetChanged, and the filter runs
            // last, so the dropdown shows the new rows narrowed by text.
            adapterPartner.clear()
            adapterPartner.allItems.clear()
            adapterPartner.allItems.addAll(partnersWithThisBookLink)
            adapterPartner.addAll(partnersWithThisBookLink)
            adapterPartner.notifyDataSetChanged()
            adapterPartner.filter.filter(text)
        }
    }

    /**
     * Fills one dropdown row: the name, its first character as icon text (empty for a null name),
     * and the book name. A zero balance shows the settled text with no suffix. Otherwise it shows
     * the formatted amount with i_indept or i_owe, chosen by hasRedBalance; colours come from
     * setBalanceColor.
     */
    fun onBindAdapterPartner(itemView: View, item: PartnerWithBook2): View {
        val walletIcon: TextView = itemView.findViewById(R.id.icon)
        val walletIconSelected: ImageView = itemView.findViewById(R.id.icon_selected)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvBookName: TextView = itemView.findViewById(R.id.tv_sub_name)
        val tvBookBalanceValue: TextView = itemView.findViewById(R.id.tv_bank_balance)
        val tvBookBalanceCurrency: TextView = itemView.findViewById(R.id.tv_balance_description)

        tvName.text = item.name
        val initial = item.name?.get(0)?.toString() ?: ""
        walletIcon.text = initial

        setBalanceColor(item.balance, tvBookBalanceValue, tvBookBalanceCurrency)
        tvBookName.text = item.bookName ?: ""
        tvBookBalanceCurrency.text = CurrencyHelp.getBookCurrencySymbol()
        if (item.balance == 0L) {
            tvBookBalanceValue.text = context.getString(R.string.settled)
            tvBookBalanceCurrency.text = ""
        } else {
            tvBookBalanceValue.text = CurrencyHelp.toBookCurrencyDelimited(item.balance)
            if (item.hasRedBalance())
                tvBookBalanceCurrency.text = context.getString(R.string.i_indept)
            else
                tvBookBalanceCurrency.text = context.getString(R.string.i_owe)
        }

        // Exactly one of the two icons is visible: the selected mark for registered partners, the
        // initial for the rest.
        walletIcon.visibility = if (item.isRegistered) View.INVISIBLE else View.VISIBLE
        walletIconSelected.visibility = if (!item.isRegistered) View.INVISIBLE else View.VISIBLE

        return itemView
    }

    /**
     * Runs on Main and does nothing unless partner and its partnerId are non-null, so the call
     * with null from onNewPartnerChanged leaves the balance line unchanged; otherwise the
     * partner's balance goes to setBalance.
     */
    private fun updatePartnerBalanceView(partner: PartnerWithBook2?, from: String): Job {
        return scope.launch(Dispatchers.Main) {

            withContext(Dispatchers.Main) {
                if (partner?.partnerId != null) {
                    if (partner.balance > 0) {
                        setBalance(partner.name, abs(partner.balance))
                    } else if (partner.balance == 0L) {
                        setBalance(partner.name, 0L)
                    } else {
                        setBalance(partner.name, partner.balance)
                    }
                }
            }
        }
    }

    /**
     * The colour follows the sign of balance, green above 0, red below, neutral at 0, and the same
     * colour goes to both views.
     */
    private fun setBalanceColor(
        balance: Long,
        tv_book_balance_value: TextView,
        tvDepositBalanceCurrency: TextView,
    ) {
        if (balance > 0) {
            tv_book_balance_value.setTextColor(
                context.resources.getColor(
                    R.color.green_700,
                    context.theme
                )
            )
            tvDepositBalanceCurrency.setTextColor(
                context.resources.getColor(
                    R.color.green_700,
                    context.theme
                )
            )
        } else if (balance < 0) {
            tv_book_balance_value.setTextColor(
                context.resources.getColor(
                    R.color.red_700,
                    context.theme
                )
            )
            tvDepositBalanceCurrency.setTextColor(
                context.resources.getColor(
                    R.color.red_700,
                    context.theme
                )
            )
        } else {
            tv_book_balance_value.setTextColor(
                context.resources.getColor(
                    R.color.neutral_700,
                    context.theme
                )
            )
            tvDepositBalanceCurrency.setTextColor(
                context.resources.getColor(
                    R.color.neutral_700,
                    context.theme
                )
            )
        }
    }

    /**
     * The id is passed as search text to fillPartnersAdapterList, so it reloads the adapter and
     * filters it; setBalance is not called here.
     */
    fun requestUpdateBalance(partnerId: String) =
        scope.launch(Dispatchers.Main) {
            fillPartnersAdapterList(partnerId)
        }

    /**
     * The message is always written, even when hiding, so a later show without a message displays
     * empty text.
     */
    private fun setError(hasError: Boolean, errorMessage: String = "") {
        binding.errorText.text = errorMessage

        if (hasError) binding.errorText.visible()
        else binding.errorText.gone()
    }

    /**
     * A selected partner passes at once. Otherwise the name must be non-blank, and a non-blank
     * phone must pass isValidPhon and differ from the user's stored phone. For example, name "Ali"
     * with a blank phone returns true.
     */
    fun isPartnerValid(): Boolean {
        if (selectedPartner == null) {
            if (binding.partnerInput.text.toString().isBlank()) {
                setError(true, "\u0644\u0637\u0641\u0627 \u06cc\u06a9 \u0637\u0631\u0641\u200c\u062d\u0633\u0627\u0628 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f")
                return false
            } else {
                val phone = binding.phoneInput.text.toString()
                if (phone.isNotBlank()) {
                    if (!phone.isValidPhon()) {
                        setError(true, "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a")
                        return false
                    }
                    // the user's own number cannot be used for a partner
                    val it = phone.trim().equals(SharedPreferencesSettingFile.getphone(context)?.change98to0())

                    if (it) {
                        setError(true, context.getString(R.string.not_your_own_number))
                        return false
                    }
                    setError(false)
                }
            }
        }
        return true
    }

    /**
     * Refreshes the balance for the new selection, clears the error and tells the listener through
     * onNoPartner, whatever the new value is.
     */
    private fun onSelectedPartnerChanged(partnerWithBook: PartnerWithBook2?) {
        updatePartnerBalanceView(partnerWithBook, "onSelectedPartnerChanged")
        setError(false)
        listener.onNoPartner()
    }

    private fun onNewPartnerChanged() {
        updatePartnerBalanceView(null, "onNewPartnerChanged")
        setError(false)
        listener.onNoPartner()
    }


    /**
     * Unlike initialize, this keeps the currency, the contact launcher and the clear button from
     * the earlier initialize call. Because the earlier TextWatcher is still attached, the setText
     * below runs checkIfTextIsAPartner against the existing adapter.
     */
    fun reInitialize(
        partner: SortablePartnerItem?,
        listener: PartnerSelectorListener,
    ) {
        this.listener = listener
        if (partner?.name != null) {
            binding.partnerInput.setText(partner.name)
            binding.balanceText.visible()
            binding.clearButton.visible()
            val partnerName = partner.name
            val partnerNameInitial = if (partnerName.length > 1) partnerName.substring(0, 1) else partnerName
            val launch = scope.launch(Dispatchers.IO) {
                bindReInitialPartnerList(partner, partnerNameInitial)
            }
            if (launch != null)
                return
            else{
                binding.balanceText.gone()
                listener.onNoPartner()
            }
        } else {
            binding.balanceText.gone()
            listener.onNoPartner()
        }

    }

    /**
     * Runs on IO and loads one emission of partners, using the name's initial as search text. It
     * then switches to Main to build a fresh adapter that labels rows by name and binds them with
     * onBindAdapterPartner. Last, it checks the full name so a matching row becomes
     * selectedPartner and any other non-blank name becomes newPartner.
     */
    private suspend fun bindInitialPartnerList(
        partner: SortablePartnerItem,
        partnerNameInitial: String,
    ) {
        val partnerWithBookWithBalance = App.getInstance().appDatabase.partnerDao().observePartnerBills(RoomBooksQueryBuilder().buildQuery(
            SharedPreferencesSettingFile.getActiveBookKey()!!, filterAndSortState = null, searchText = partnerNameInitial
        )).first()
        scope.launch(Dispatchers.Main) {
            adapterPartner =
                FilterableArrayAdapter(
                    context, R.layout.model_partner_icon, partnerWithBookWithBalance,
                    { it.name ?: "" },
                    { itemView, partnerWithBook ->
                        onBindAdapterPartner(itemView, partnerWithBook)
                    }
                )
            configurePartnerAdapter()
            checkIfTextIsAPartner(partner.name ?: "")
        }
    }

    /**
     * Same as bindInitialPartnerList, except that no search text is given to buildQuery, so the
     * query is built with its own default for that parameter.
     */
    private suspend fun bindReInitialPartnerList(
        partner: SortablePartnerItem,
        partnerNameInitial: String,
    ) {
        val partnerWithBookWithBalance = App.getInstance().appDatabase.partnerDao().observePartnerBills(RoomBooksQueryBuilder().buildQuery(
            SharedPreferencesSettingFile.getActiveBookKey()!!, filterAndSortState = null
        )).first()
        scope.launch(Dispatchers.Main) {
            adapterPartner =
                FilterableArrayAdapter(
                    context, R.layout.model_partner_icon, partnerWithBookWithBalance,
                    { it.name ?: "" },
                    { itemView, partnerWithBook ->
                        onBindAdapterPartner(itemView, partnerWithBook)
                    }
                )
            configurePartnerAdapter()
            checkIfTextIsAPartner(partner.name ?: "")
        }
    }
    fun clearFocusFromInputs() {
        binding.partnerInput.clearFocus()
        binding.phoneInput.clearFocus()
    }

    /**
     * Both getters prefer the selected partner and fall back to newPartner, and give null when
     * neither is set.
     */
    val partnerPhone: String?
        get() = selectedPartner.let { if (it == null) newPartner?.phone else it.phone }
    val partnerName: String?
        get() = selectedPartner.let { if (it == null) newPartner?.name else it.name }

    /**
     * Runs on every partnerInput edit and after each adapter build. The trimmed text is looked up
     * in the adapter, and the result, null included, replaces selectedPartner. Text such as "Ali "
     * is trimmed only for the lookup.
     */
    private fun checkIfTextIsAPartner(text: String) {
        val findItemByText = adapterPartner.findItemByText(text.trim())
        selectedPartner = findItemByText

        val phoneNo = binding.phoneInput.text.toString().trim()
        if (findItemByText == null) {
            // Blank unmatched text leaves newPartner as it was. Non-blank text creates a body with
            // the active book key, or an empty key if there is none, plus the untrimmed text and
            // the normalised phone.
            if (!text.isBlank()) {
                newPartner = CreatePartnerBody(SharedPreferencesSettingFile.getActiveBookKey() ?: "", text, phoneNo.toValidPhoneNo())
            }
        }
    }
}
