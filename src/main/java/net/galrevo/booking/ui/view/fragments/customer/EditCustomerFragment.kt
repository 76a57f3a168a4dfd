/*
 * Lets the user view and edit one customer passed in as JSON, move it to another book, or delete
 * it. onCreateView builds the view binding by hand, and onViewCreated then parses the argument
 * into viewModel.partner, wires each of the five list items to its own editor bottom sheet, and
 * observes the view model's LiveData for books, save, delete and move results. Save, delete and
 * move run on Dispatchers.IO, and their outcomes come back as ActionResult values. A loading state
 * shows the overlay, success navigates away or publishes a fragment result, and errors go through
 * the prompt holder kept on the view model.
 */
package net.galrevo.booking.ui.view.fragments.customer

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.view.customView.AddressEntryBottomSheet
import net.galrevo.booking.ui.view.customView.NationalCodeEntryBottomSheet
import net.galrevo.booking.ui.view.customView.PhoneEntryBottomSheet
import net.galrevo.booking.ui.view.customView.PostalCodeEntryBottomSheet
import net.galrevo.booking.ui.view.customView.v4components.ActionItem
import net.galrevo.booking.ui.view.customView.v4components.ListItem
import net.galrevo.booking.ui.view.dialog.BottomSheetListBook
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.change98to0
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.toSortablePartner
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.Book
import unnamed.BookListOptions
import unnamed.BookWithPartnersCount
import unnamed.CustomerFieldListener
import unnamed.DeleteErrorListener
import net.galrevo.booking.ui.viewModel.EditCustomerViewModel
import unnamed.ErrorResult
import unnamed.FragmentEditCustomerBinding
import net.galrevo.booking.databinding.LoadingBinding
import unnamed.SingleLineValidator
import com.google.gson.Gson
import unnamed.LoadingState
import unnamed.ErrorResponseListener
import unnamed.PartnerDto2
import unnamed.ActionResult
import unnamed.SingleLineBottomSheetBuilder
import unnamed.SortablePartner
import unnamed.EditCustomerPromptListener
import androidx.viewbinding.ViewBindings
import net.galrevo.booking.utilModule.general.hideAnimated
import androidx.fragment.app.setFragmentResult
import net.galrevo.booking.utilModule.general.showAnimated
import unnamed.SuccessResult

@AndroidEntryPoint
class EditCustomerFragment : Hilt_EditCustomerFragment() {
  /**
   * Assigned only in onCreateView, so any method that touches it before that point throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var binding: FragmentEditCustomerBinding
  val viewModel: EditCustomerViewModel by viewModels()

  /**
   * Opens the book picker. It marks the book stored under "active_book" (empty when nothing is
   * stored) and routes the user's choice to onBookChosen.
   */
  private fun callBottomSheetToChooseBook() {
    val activity = requireActivity()
    val activeBook = SharedPreferencesSettingFile.getSharedPreferencesSetting(activity).getString("active_book", "")
    val bookListOptions = BookListOptions()
    bookListOptions.listener = { book, holder ->
      this.onBookChosen(book, holder)
    }
    bookListOptions.activeBook = activeBook
    // Passes whatever the books LiveData holds at this moment, which is null if it has not emitted
    // yet.
    bookListOptions.books = viewModel.books.value
    BottomSheetListBook(bookListOptions).show(this.childFragmentManager, "choose_book")

  }

  /**
   * Deleting needs a long press, while a short press only shows a toast. The coroutine runs on
   * lifecycleScope, so its result is observed through deleteResult rather than returned here.
   */
  private fun deleteLongClickListener() {
    binding.actionDelete.setOnLongClickListener {
      lifecycleScope.launch(Dispatchers.IO) {
        viewModel.deleteCustomer()
      }
      // Returning true consumes the long click, so the view does not also fire its short-click
      // listener.
      true
    }
  }

  private fun deleteShortClickListener() {
    binding.actionDelete.setOnClickListener {
      shortToast("\u0628\u0631\u0627\u06cc \u0628\u0627\u06cc\u06af\u0627\u0646\u06cc \u0637\u0631\u0641\u200c\u062d\u0633\u0627\u0628\u060c \u062f\u06a9\u0645\u0647 \u0631\u0627 \u0646\u06af\u0647\u200c\u062f\u0627\u0631\u06cc\u062f")
    }
  }

  private fun moveClickListener() {
    binding.actionMove.setOnClickListener {
      callBottomSheetToChooseBook()
    }
  }

  private fun navigateToBooksFragment() {
    safeNavigate(R.id.action_edit_customer_to_nav_books_after_partner_move)
  }

  /**
   * Refreshes every row from the customer, and runs again each time viewModel.partner emits. Each
   * optional field gets one action label when it is null or blank and another when it has a value.
   * The phone row is checked only for null, so a blank phone still gets the label for a present
   * value.
   */
  private fun onPartnerLoaded(customer: SortablePartner) {
    binding.name.setHintText(customer.name)
    binding.phone.setHintText(customer.phone?.change98to0())
    binding.nationalCode.setHintText(customer.nationalCode)
    binding.postalCode.setHintText(customer.postalCode)
    binding.address.setHintText(customer.address)

    if (customer.phone == null) binding.phone.setActionText("\u0627\u0641\u0632\u0648\u062f\u0646")
    else binding.phone.setActionText("\u0648\u06cc\u0631\u0627\u06cc\u0634")

    binding.nationalCode.setActionText(
      if (customer.nationalCode.isNullOrBlank()) "\u0627\u0641\u0632\u0648\u062f\u0646" else "\u0648\u06cc\u0631\u0627\u06cc\u0634")
    binding.postalCode.setActionText(if (customer.postalCode.isNullOrBlank()) "\u0627\u0641\u0632\u0648\u062f\u0646" else "\u0648\u06cc\u0631\u0627\u06cc\u0634")
    binding.address.setActionText(if (customer.address.isNullOrBlank()) "\u0627\u0641\u0632\u0648\u062f\u0646" else "\u0648\u06cc\u0631\u0627\u06cc\u0634")
    setFragmentTitle("\u067e\u0631\u0648\u0641\u0627\u06cc\u0644 ${customer.name}")
  }

  /**
   * Only this handler reads its flag; the editor opens just when the list item reports true. The
   * name, national code, postal code and address handlers open their editors whatever the flag
   * holds.
   */
  private fun onPhoneChangeRequest(phoneChange: Boolean) {
    if (phoneChange) {
      setCustomerPhoneChanger()
    }
  }

  private fun onNameChangeRequest(nameChange: Boolean) {
    setCustomerNameChanger()
  }

  private fun onNationalCodeChangeRequest(nationalCodeChange: Boolean) {
    setCustomerNationalCodeChanger()
  }

  private fun onPostalCodeChangeRequest(postalCodeChange: Boolean) {
    setCustomerPostalCodeChanger()
  }

  private fun onAddressChangeRequest(addressChange: Boolean) {
    setCustomerAddressChanger()
  }

  private fun onBooksLoaded(books: List<BookWithPartnersCount>?) {
    TAG
  }

  /**
   * The overlay is visible only while the result is LoadingState. Success vibrates, logs a
   * tracking event, hides the overlay and navigates to the success screen with a message bundle.
   * Error fills the view model's prompt holder with a fresh Dialog and a DeleteErrorListener
   * before handing it to the error translator.
   */
  private fun onDeleteResult(deleteResult: ActionResult<*>){
    binding.loading.root.visibleIf(deleteResult is LoadingState)
    when (deleteResult) {
      is SuccessResult<*> -> {
          vibrate()
        ActivityUtils.trackEvent("customer_edit_delete", requireActivity())
        val bundle: Bundle = Bundle().apply {
          putString("message", getString(R.string.partner_archived_successfully))
        }
        binding.loading.root.gone()
        safeNavigate(R.id.action_editCustomer_to_sucessFragment, bundle)
      }

      is ErrorResult -> {
        val promptHolder = viewModel.promptHolder
        promptHolder.dialog = Dialog(requireActivity())
        promptHolder.text = deleteResult.message
        promptHolder.listener = DeleteErrorListener(this)
        ErrorResponseHandlerBuilder(promptHolder).translateError(viewLifecycleOwner)
      }

      is LoadingState -> Unit
    }
  }

  /**
   * On success the saveChanges flag goes back to false. The returned PartnerDto2 is converted to
   * SortablePartner and serialized with Gson, so the screen underneath receives the same JSON
   * shape this fragment was opened with.
   */
  private fun onUpdateResult(updateResult: ActionResult<*>){
    binding.loading.root.visibleIf(updateResult is LoadingState)
    when (updateResult) {
      is SuccessResult<*> -> {
        vibrate()
        viewModel.saveChanges.value = false
        shortToast("\u062a\u063a\u06cc\u06cc\u0631\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f!")
        val customer = updateResult.data as PartnerDto2?
        val customerSerialized = customer?.toSortablePartner()

        val customerSerializedString = Gson().toJson(customerSerialized,
          SortablePartner::class.java)
        val resultBundle = bundleOf("serializedPartner" to customerSerializedString)

        // The result must be set before popping back, so that the previous fragment finds it under
        // "serializedPartner" when it becomes active again.
        setFragmentResult("serializedPartner", resultBundle)
        requireActivity().onBackPressedDispatcher.onBackPressed()
      }

      is ErrorResult -> {
        val promptHolder = viewModel.promptHolder
        promptHolder.dialog = Dialog(requireActivity())
        promptHolder.text = updateResult.message
        promptHolder.listener = EditCustomerPromptListener(this)
        ErrorResponseHandlerBuilder(promptHolder).translateError(viewLifecycleOwner)
      }


      is LoadingState -> Unit
    }
  }

  /**
   * The pair carries the move result first and the target book second. The book is used only for
   * its name in the success toast, after which the user is sent to the books screen.
   */
  private fun onPartnerMoveResult(partnerMoveResult: Pair<ActionResult<*>, Book>){
    binding.loading.root.visibleIf(partnerMoveResult.first is LoadingState)
    when (partnerMoveResult.first) {
      is SuccessResult<*> -> {
        shortToast("\u0637\u0631\u0641\u200c\u062d\u0633\u0627\u0628 \u0628\u0647 \u062f\u0641\u062a\u0631 ${partnerMoveResult.second.name} \u0645\u0646\u062a\u0642\u0644 \u0634\u062f")
        navigateToBooksFragment()
      }

      is ErrorResult -> {
        val promptHolder = viewModel.promptHolder
        promptHolder.dialog = Dialog(requireActivity())
        // The cast is needed because the smart cast from the when subject does not carry over to
        // the property access partnerMoveResult.first.
        promptHolder.text = (partnerMoveResult.first as ErrorResult).message
        promptHolder.listener = ErrorResponseListener()
        ErrorResponseHandlerBuilder(promptHolder).translateError(viewLifecycleOwner)
      }

      is LoadingState -> Unit
    }
  }

//MODAL SECTION

  private fun setCustomerAddressChanger() {
    // The !! relies on onViewCreated having set viewModel.partner before any list-item click can
    // arrive. The editor is limited to 255 characters.
    AddressEntryBottomSheet.Builder().setPredefinedValue(viewModel.partner.value!!.address).setTitle("\u0622\u062f\u0631\u0633").setBoxTitle("\u0622\u062f\u0631\u0633 \u0637\u0631\u0641 \u062d\u0633\u0627\u0628").setMaxChar(255)
      .setStringType(1).setListener(CustomerFieldListener(this, 1)).build()
      .show(childFragmentManager, "customer_address")
  }

  /**
   * Blank or null names fail the validator, so the sheet shows its error message instead of
   * passing the value on. Names are capped at 30 characters.
   */
  private fun setCustomerNameChanger() {
    val nameEntry = SingleLineBottomSheetBuilder()
    nameEntry.predefinedValue = viewModel.partner.value!!.name
    nameEntry.errorMessage = "\u0646\u0627\u0645 \u0637\u0631\u0641\u200c\u062d\u0633\u0627\u0628 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f"
    nameEntry.title = getString(R.string.name)
    nameEntry.maxChar = 30
    nameEntry.validator = SingleLineValidator { !it.isNullOrBlank() }
    // Each editor gives CustomerFieldListener a distinct integer: address 1, name 2, national code
    // 3, phone 4, postal code 5. The listener uses that number to tell which field changed.
    nameEntry.listener = CustomerFieldListener(this, 2)
    nameEntry.stringType = 1
    // boxTitle is set on the built sheet rather than on the builder. This sheet is shown on
    // requireFragmentManager(), while the other editors use childFragmentManager.
    nameEntry.build().also {
      it.boxTitle = getString(R.string.customer_name)
    }.show(requireFragmentManager(), "customer_name")
  }

  private fun setCustomerNationalCodeChanger() {
    NationalCodeEntryBottomSheet.Builder().setPredefinedValue(viewModel.partner.value!!.nationalCode).setTitle("\u06a9\u062f \u0645\u0644\u06cc").setBoxTitle("\u06a9\u062f \u0645\u0644\u06cc \u0637\u0631\u0641 \u062d\u0633\u0627\u0628")
      .setListener(CustomerFieldListener(this, 3))
      .build().show(childFragmentManager, "customer_national_code")
  }

  private fun setCustomerPhoneChanger() {
    val phoneEntry = PhoneEntryBottomSheet.Builder()
    // The current phone is passed through change98to0 here, the same form onPartnerLoaded shows as
    // the hint.
    phoneEntry.predefinedValue = viewModel.partner.value!!.phone?.change98to0()
    phoneEntry.title = getString(R.string.mobile_number)
    phoneEntry.listener = CustomerFieldListener(this, 4)
    phoneEntry.stringType = 2
    phoneEntry.build().also {
      it.boxTitle = getString(R.string.customer_mobile_number)
    }.show(childFragmentManager, "customer_phone")
  }

  private fun setCustomerPostalCodeChanger() {
    PostalCodeEntryBottomSheet.Builder().setPredefinedValue(viewModel.partner.value!!.postalCode).setTitle("\u06a9\u062f \u067e\u0633\u062a\u06cc").setBoxTitle("\u06a9\u062f \u067e\u0633\u062a\u06cc \u0637\u0631\u0641 \u062d\u0633\u0627\u0628")
      .setListener(CustomerFieldListener(this, 5))
      .build().show(childFragmentManager, "customer_postal_code")
  }

//END OF MODAL SECTION

  private fun setListenerForSaveButton() {
    // The save runs in viewModelScope, so it keeps going if this view is destroyed mid-request.
    // Its outcome arrives through updateResult.
    binding.saveButton.setOnClickListener {
      viewModel.viewModelScope.launch(Dispatchers.IO) {
        viewModel.saveCustomer()
      }
    }
  }

  private fun setRequestFocus() {
  }

  private fun setSaveChangesFlag() {
    viewModel.saveChanges.observe(viewLifecycleOwner, this::handleSaveChangesFlag)
  }

  /**
   * A true flag hides the delete action and the save button, and false shows both again.
   * onUpdateResult sets the flag to false after a successful save.
   */
  private fun handleSaveChangesFlag(value: Boolean) {
    if (value) {
      binding.actionDelete.gone()
      binding.saveButton.hideAnimated()
    } else {
      binding.actionDelete.visible()
      binding.saveButton.showAnimated()
    }
  }

  /**
   * The holder argument is not used. The move result comes back through viewModel.partnerMove.
   */
  private fun onBookChosen(book: Book, holder: BottomSheetListBook) {
    viewModel.viewModelScope.launch(Dispatchers.IO) {
      viewModel.chooseBook(book)
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    // Each child is looked up by ID and cast to its widget type. A lookup that fails returns
    // through missingView, which throws.
    val view = layoutInflater.inflate(R.layout.fragment_edit_customer, container, false)
    // If any required child is absent, missingView throws a NullPointerException naming it.
    val actionItemPartnerDelete = ViewBindings.findChildViewById<View>(view, R.id.action_item_partner_delete) as ActionItem? ?: return missingView(view, R.id.action_item_partner_delete)
    val actionItemPartnerMove = ViewBindings.findChildViewById<View>(view, R.id.action_item_partner_move) as ActionItem? ?: return missingView(view, R.id.action_item_partner_move)
    val btnSaveChangesEditPartner = ViewBindings.findChildViewById<View>(view, R.id.btn_save_changes_edit_partner) as MaterialButton? ?: return missingView(view, R.id.btn_save_changes_edit_partner)
    // The return inside run is a non-local return from onCreateView, which is possible because run
    // is inline.
    val loading = run {
      val loadingView = ViewBindings.findChildViewById<View>(view, R.id.item_loading) ?: return missingView(view, R.id.item_loading)
      val loadingLayout = loadingView as RelativeLayout
      LoadingBinding(loadingLayout, loadingLayout)
    }
    val listItemPartnerAddress = ViewBindings.findChildViewById<View>(view, R.id.list_item_partner_address) as ListItem? ?: return missingView(view, R.id.list_item_partner_address)
    val listItemPartnerName = ViewBindings.findChildViewById<View>(view, R.id.list_item_partner_name) as ListItem? ?: return missingView(view, R.id.list_item_partner_name)
    val listItemPartnerNationalCode = ViewBindings.findChildViewById<View>(view, R.id.list_item_partner_national_code) as ListItem? ?: return missingView(view, R.id.list_item_partner_national_code)
    val listItemPartnerPhone = ViewBindings.findChildViewById<View>(view, R.id.list_item_partner_phone) as ListItem? ?: return missingView(view, R.id.list_item_partner_phone)
    val listItemPartnerPostalCode = ViewBindings.findChildViewById<View>(view, R.id.list_item_partner_postal_code) as ListItem? ?: return missingView(view, R.id.list_item_partner_postal_code)

    // The arguments must follow the order of the binding constructor's parameters. Swapping two
    // views of the same type, such as two ListItems, would compile but wire the wrong rows.
    binding = FragmentEditCustomerBinding(
      view as ConstraintLayout,
      actionItemPartnerDelete,
      actionItemPartnerMove,
      btnSaveChangesEditPartner,
      loading,
      listItemPartnerAddress,
      listItemPartnerName,
      listItemPartnerNationalCode,
      listItemPartnerPhone,
      listItemPartnerPostalCode
    )
    inflater.inflate(R.layout.fragment_edit_customer, container, false)
    // Enables onCreateOptionsMenu, which here only defers to the superclass.
    setHasOptionsMenu(true)
    setRequestFocus()
    return binding.root
  }

  /**
   * Declared to return View? so callers in onCreateView can write `return missingView(...)` in one
   * expression; it always throws.
   */
  private fun missingView(view: View, id: Int): View? {
    // Turns the numeric ID into its resource name, so the exception message names the absent view.
    val name = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $name")
    return null
  }

  /**
   * Makes the activity's toolbar views visible each time this screen resumes, whatever visibility
   * they had before.
   */
  override fun onResume() {
    super.onResume()
    requireActivity().findViewById<View>(R.id.toolbar_default_on_main_activity).visibility = View.VISIBLE
    requireActivity().findViewById<View>(R.id.constraintLayoutToolbar).visibility = View.VISIBLE
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // requireArguments throws if the fragment has no arguments. If "partner_to_details" is absent,
    // fromJson returns null and the non-null cast then throws, so the fragment cannot start
    // without this JSON.
    val serializedPartner: String? = requireArguments().getString("partner_to_details")
    val sortablePartner = Gson().fromJson(serializedPartner, SortablePartner::class.java) as SortablePartner
    // The value is set before the observer is attached, and LiveData delivers the current value
    // once the lifecycle is started. onPartnerLoaded therefore runs with this partner without a
    // separate call.
    viewModel.partner.value = sortablePartner
    viewModel.partner.observe(viewLifecycleOwner) {
      this.onPartnerLoaded(it)
    }

    binding.phone.setOnListItemClick {
      onPhoneChangeRequest(it)
    }
    binding.name.setOnListItemClick {
      onNameChangeRequest(it)
    }
    binding.nationalCode.setOnListItemClick {
      onNationalCodeChangeRequest(it)
    }
    binding.postalCode.setOnListItemClick {
      onPostalCodeChangeRequest(it)
    }
    binding.address.setOnListItemClick {
      onAddressChangeRequest(it)
    }

    // These calls touch binding, so they must stay after onCreateView has assigned it, which the
    // fragment lifecycle guarantees here.
    setSaveChangesFlag()
    setListenerForSaveButton()
    deleteShortClickListener()
    deleteLongClickListener()
    moveClickListener()

    viewModel.books.observe(viewLifecycleOwner) {
      onBooksLoaded(it)
    }
    viewModel.updateResult.observe(viewLifecycleOwner) {
      onUpdateResult(it)
    }
    viewModel.deleteResult.observe(viewLifecycleOwner) {
      onDeleteResult(it)
    }

    viewModel.partnerMove.observe(viewLifecycleOwner) {
      onPartnerMoveResult(it)
    }



    // The subtitle is shown only for registered partners. Unregistered ones keep whatever subtitle
    // is already set.
    if (sortablePartner.isRegistered) {
      setFragmentSubtitle("\u0639\u0636\u0648 \u0631\u0642\u0645")
    }
    // Uses the partner as parsed from the arguments, so this description keeps the original name
    // even after the name is edited on this screen.
    binding.actionDelete.setActionDescription("${sortablePartner.name} \u0628\u0647 \u0628\u062e\u0634 \u0628\u0627\u06cc\u06af\u0627\u0646\u06cc \u0635\u0648\u0631\u062a\u062d\u0633\u0627\u0628\u200c\u0647\u0627 \u0645\u0646\u062a\u0642\u0644 \u0645\u06cc\u200c\u0634\u0648\u062f.")
  }
}
