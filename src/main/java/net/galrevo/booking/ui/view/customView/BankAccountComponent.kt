/*
 * A custom ConstraintLayout that lets the user pick an existing bank account from a filtered
 * dropdown, or type a new one, and choose a transfer type from a row of chips. Callers call
 * initialize to store the listener and build the chips, and initAdapterWithDefaultValue to create
 * the adapter and wire the text field. Typing runs checkIfTextIsABankAccount, which sets either
 * selectedBankAccount (a matching adapter item) or newBankAccount (a body built from the typed
 * text), and each setter hides the error view. Chip clicks, dropdown picks and resets call
 * listener.onConfirm, and isBankAccountValid reads this shared state together with the checked
 * chip.
 */
package net.galrevo.booking.ui.view.customView

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.get

import com.google.android.material.chip.Chip

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.RoomBankTransactionsQueryBuilder
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.createChoiceChip
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible

import unnamed.BankAccountBinding
import unnamed.BankAccountListener
import unnamed.BankAccountWithBalance
import unnamed.CreateBankAccountBody
import unnamed.FilterableArrayAdapter
import unnamed.TransactionType
import org.bson.types.ObjectId

class BankAccountComponent : ConstraintLayout {

    private val TAG = "BankAccountComponent"

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initComponent(context, attrs)
    }

    constructor(context: Context) : super(context) {
        initComponent(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initComponent(context, attrs, defStyle)
    }

    /**
     * Inflates the layout with this view as its parent. Property initializers run before each
     * secondary constructor body, so binding already exists when initComponent is called.
     */
    var binding: BankAccountBinding = BankAccountBinding.inflate(LayoutInflater.from(context), this)

    private val job = Job()

    private val scope = CoroutineScope(Dispatchers.Default + job)

    override fun onDetachedFromWindow() {
        // Only the children are cancelled, not the job itself, so scope can still launch work if
        // the view is attached again.
        job.cancelChildren()
        super.onDetachedFromWindow()
    }

    /**
     * The text watcher, item click and chip paths read this field, so initAdapterWithDefaultValue
     * must run before the user types; otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapterBankAccount: FilterableArrayAdapter<BankAccountWithBalance>

    private var newBankAccount: CreateBankAccountBody? = null

    private var selectedBankAccount: BankAccountWithBalance? = null

    private lateinit var listener: BankAccountListener

    /**
     * Uses Kotlin reflection over the sealed class. The !! requires every subclass to be an
     * object, and fails otherwise. Results are sorted by itemId and then filtered, so ids 100,
     * 105, 102 become 102, 105.
     */
    private fun collectTransferTypes(): List<RoomBankTransactionsQueryBuilder.SealedTransactionFilters> {
        return RoomBankTransactionsQueryBuilder
            .SealedTransactionFilters::class
            .sealedSubclasses
            .map { it.objectInstance!! }
            .sortedBy { it.itemId }
            .filter { it.itemId >= 102 }
    }

    /**
     * Computed once per instance, during construction.
     */
    private val transferTypes = collectTransferTypes()

    private fun initComponent(context: Context, attrs: AttributeSet? = null, defStyle: Int? = null) {
    }

    fun initialize(
        initialBankAccountId: String? = null,
        initialTransferType: TransactionType? = null,
        billColor: String = "bill_color_red",
        listener: BankAccountListener
    ) {
        // Stored first because every confirm path calls the lateinit listener, which throws if
        // initialize was never called.
        this.listener = listener
        binding.btnClear.setOnClickListener { resetBankAccount() }
        initialBankAccountId?.let {
            scope.launch(Dispatchers.Default) {
            }
        } ?: run {
            scope.launch(Dispatchers.IO) {
            }
        }
        // Chips are added in transferTypes order with the first one pre-selected, so chip index i
        // matches transferTypes[i]. scrollTo depends on this when it passes indexOf as a child
        // position.
        transferTypes.forEachIndexed { index, filters ->
            binding.chipGroupTransferType.createChoiceChip(
                context = context,
                title = filters.title,
                itemId = filters.itemId,
                selected = index == 0
            ) {
                onBankAccountChipClick(it)
            }
        }

        initialTransferType?.let {
            // Matches on the filter's value against the transaction type's code and yields null
            // when nothing matches.
            val initialTransfer = transferTypes.find { transferType: RoomBankTransactionsQueryBuilder.SealedTransactionFilters -> transferType.value == it.code }
            initialTransfer.let {
                // When no filter matches, the pre-selected first chip is unchecked, so
                // getTransferType reports null until the user picks a chip.
                it?.let {
                    binding.chipGroupTransferType.check(it.itemId)
                    scrollTo(transferTypes.indexOf(it))

                } ?: run { (binding.chipGroupTransferType[0] as Chip).isChecked = false }
            }

        }
        // Any other billColor leaves the layout's default hint in place.
        if (billColor == "bill_color_green") {
            binding.actvBankAccount.hint =
                context.getString(R.string.which_bank_account_deposit)
        } else if (billColor == "bill_color_red") {
            binding.actvBankAccount.hint =
                context.getString(R.string.which_bank_account_withdraw)
        }
    }


    /**
     * Clearing the error first means choosing a chip dismisses the error shown by
     * isBankAccountValid before the listener is notified.
     */
    private fun onBankAccountChipClick(chip: View) {
        setError(false)
        getTransferType()

        listener.onConfirm()
    }


    fun configureBankAccountAdapter() {
        binding.actvBankAccount.setAdapter(adapterBankAccount)
        binding.actvBankAccount.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, pos: Int, id: Long ->
                onBankAccountItemSelected(parent, view, pos, id)
            }

        binding.actvBankAccount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Called to notify you that somewhere within text, the text has been changed
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // A null text is ignored, so neither the visibility nor the account state changes.
                text ?: return

                // The clear button and its separator are shown only while the field has text.
                binding.btnClear.visibility = if (text.isNotEmpty()) VISIBLE else GONE
                binding.clearSeparator.visibility = if (text.isNotEmpty()) VISIBLE else GONE
                // A removal reports more replaced than inserted characters. For example, deleting
                // one character from "abc" gives before=1 and count=0, so the account state is
                // rechecked against "ab".
                if (before > count) { //removing element
                    checkIfTextIsABankAccount(text.toString())
                    // When one character is left, the filtered list is emptied and the method
                    // returns early.
                    if (text.length == 1) {
                        adapterBankAccount.filteredItems = ArrayList()
                        adapterBankAccount.notifyDataSetChanged()
                        return
                    }
                } else {
                    // Text inserted at the start with more than one character, such as pasting
                    // "Savings" into an empty field (start 0, count 7), counts as a paste.
                    if (start == 0 && count > 1) { //adding elements
                        // pasted text: fill the list only if it is still empty
                        if (adapterBankAccount.filteredItems.isEmpty()) {
                            scope.launch {
                                fillBankAccountsAdapterList(text.toString())
                            }
                        }

                    }
                    checkIfTextIsABankAccount(text.toString())
                    // Only the first typed character, e.g. "a" into an empty field, starts a fill;
                    // later keystrokes rely on the adapter's own filtering.
                    if (text.length < 2) { // first addition
                        scope.launch {
                            fillBankAccountsAdapterList(text.toString())
                        }
                    }

                }
            }
        })


        // Showing the dropdown on focus opens it before the two-character threshold is reached.
        binding.actvBankAccount.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) binding.actvBankAccount.showDropDown()
            }

        binding.actvBankAccount.threshold = 2
    }

    /**
     * Recording the picked item and clearing newBankAccount leaves only the existing account set
     * at this point, before the listener is told.
     */
    private fun onBankAccountItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        val bankAccount = adapterBankAccount.items[pos]
        setSelectedBankAccount(bankAccount)
        setNewBankAccount(null)

        listener.onConfirm()
    }

    suspend fun fillBankAccountsAdapterList(text: String) {
        withContext(Dispatchers.IO) {
        }
    }

    /**
     * @param text text of edittext that contains bank code
     * Checks whether the text of the edittext is one of the bank accounts in the list;
     * otherwise a new bank account is prepared for it and a hint is shown.
     * @see CreateBankAccountBody
     * @see BankAccountWithBalance
     */
    private fun checkIfTextIsABankAccount(text: String) {
        // The adapter lookup yields null when no item matches the text. With a match,
        // newBankAccount becomes null; with blank text, both fields end up null.
        val bankAccount = adapterBankAccount.findItemByText(text)
        setSelectedBankAccount(bankAccount)
        val bankAccountHint = if (bankAccount == null && text.isNotBlank()) {
            // The typed name is shown in bold, followed by a fixed message, using legacy HTML
            // parsing.
            binding.tvNewBankAccountHint.text = HtmlCompat.fromHtml(
                "<b>${text}</b>  \u0628\u0647 \u0639\u0646\u0648\u0627\u0646 \u06cc\u06a9 \u062d\u0633\u0627\u0628 \u062c\u062f\u06cc\u062f \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0633\u0627\u062e\u062a\u0647 \u062e\u0648\u0627\u0647\u062f",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            binding.tvNewBankAccountHint.visible()
            // Each call creates a fresh ObjectId. Typing "Ab" and then "Abc" therefore produces
            // two bodies with different localId values, and only the latest one is kept.
            CreateBankAccountBody(bankName = text, bankDescription = null, localId = ObjectId().toHexString())
        } else {
            binding.tvNewBankAccountHint.gone()
            null
        }
        setNewBankAccount(bankAccountHint)
        Log.d(TAG, "checkIfTextIsABankAccount() called with: bankAccount = ${bankAccount}, newBankAccount = ${newBankAccount}")
        Log.d(TAG, "checkIfTextIsABankAccount() called with: listener = ${listener}")
    }


    fun initAdapterWithDefaultValue(initialList: MutableList<BankAccountWithBalance> = mutableListOf()) {
        // Each item maps to its account name, which is the text the adapter filters and matches
        // against. configureBankAccountAdapter then attaches the new adapter.
        adapterBankAccount = FilterableArrayAdapter(
            context = requireNotNull(context),
            resource = R.layout.model_bank,
            initialList = initialList,
            initialListMapFunction = { it.bankAccount.name },
            onBind = { view, item ->
                onBindAdapterBankAccount(view, item)
            }
        )
        configureBankAccountAdapter()
    }

    /**
     * Updating text view in each [AutoCompleteTextView] item in dropdown menu based on given [BankAccountWithBalance] items to adapter.
     */
    fun onBindAdapterBankAccount(itemView: View, item: BankAccountWithBalance): View {

        val tvBankName = itemView.findViewById<TextView>(R.id.tv_bank_name)
        val tvBankBalance = itemView.findViewById<TextView>(R.id.tv_bank_balance)

        tvBankName.text = item.bankAccount.name
        val prefix: String
        with(item.balance) {
            // A negative balance gets a non-breaking hyphen and a red color; zero and positive
            // balances get no prefix and a neutral color.
            if (this < 0) {
                prefix = "\u2011"
                tvBankBalance.setTextColor(ContextCompat.getColor(context, R.color.red_600))
            } else {
                prefix = ""
                tvBankBalance.setTextColor(ContextCompat.getColor(context, R.color.neutral_600))
            }
            tvBankBalance.text = String.format(
                Locale.US,
                "%s%s%s",
                CurrencyHelp.toTomanDelimited(this),
                prefix,
                " \u062a\u0648\u0645\u0627\u0646\u200c"
            )
        }
        return itemView
    }

    /**
     * Both change handlers only hide the error, so any new or selected account clears an earlier
     * validation error.
     */
    private fun onNewBankAccountChanged(body: CreateBankAccountBody?) {
        setError(false)
    }

    private fun onSelectBankAccountChanged(bankAccountWithBalance: BankAccountWithBalance?) {
        setError(false)
    }

    private fun scrollToChild(position: Int) {
        val item = binding.chipGroupTransferType.getChildAt(position)
        // Scrolls so the chip's left edge, less its padding, sits at the start of the scroll view.
        // This reads the chip's laid-out position.
        binding.scrollTransferType.scrollTo(item.left - item.paddingLeft, item.top)
    }

    private fun scrollTo(position: Int) {
        // Posting defers the scroll until after layout. Before layout the chips report zero
        // positions.
        binding.chipGroupTransferType.post { scrollToChild(position) }
    }

    private fun setError(hasError: Boolean) {
        if (hasError) {
            binding.errorView.visible()
        } else {
            binding.errorView.gone()
        }
    }


    /**
     * Going through these setters, rather than assigning the fields, keeps the error view in sync.
     */
    private fun setNewBankAccount(value: CreateBankAccountBody?) {
        newBankAccount = value
        onNewBankAccountChanged(value)
    }

    fun setSelectedBankAccount(value: BankAccountWithBalance?) {
        selectedBankAccount = value
        onSelectBankAccountChanged(value)
    }

    fun getNewBankAccount() = newBankAccount

    fun getSelectedBankAccount() = selectedBankAccount

    fun getTAG(): String {
        return TAG
    }

    fun getTransferType(): RoomBankTransactionsQueryBuilder.SealedTransactionFilters? {
        // Relies on each chip's view id being the filter's itemId, as passed to createChoiceChip.
        // It returns null when no chip is checked.
        return transferTypes.find { s -> s.itemId == binding.chipGroupTransferType.checkedChipId }
    }

    /**
     * Validates the bank account input on the UI and shows the error view
     * when no transfer type is selected.
     * @return true if valid.
     */
    fun isBankAccountValid(): Boolean {
        // Returns false only when the text is non-blank, an account is selected or pending
        // creation, and no transfer type is checked. For example, typing "Abc" with all chips
        // unchecked shows the error and returns false. Blank text, or text that set neither
        // account, counts as valid.
        return if (binding.actvBankAccount.text.toString().isNotBlank()) {

            if (selectedBankAccount == null && newBankAccount == null) {
                true
            } else if (getTransferType() == null) {
                setError(true)
                false
            } else {
                true
            }
        } else {
            true
        }
    }

    fun resetBankAccount() {
        // Re-checks the first chip, so after a reset the first transfer type is selected again.
        binding.chipGroupTransferType.getChildAt(0).let {
            binding.chipGroupTransferType.check(it.id)
        }
        setSelectedBankAccount(null)
        setNewBankAccount(null)
        // Clearing the text fires the watcher, which rechecks against "" and leaves both accounts
        // null.
        binding.actvBankAccount.text.clear()
        binding.tvNewBankAccountHint.gone()
        listener.onConfirm()
    }
}
