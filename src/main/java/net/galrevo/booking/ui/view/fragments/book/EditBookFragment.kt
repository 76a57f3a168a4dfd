/*
 * Lets the user edit one book: rename it, switch its currency between rial and toman, or open the
 * sheet that deletes it. onCreateView binds the layout by hand into EditBookBinding, then
 * onViewCreated reads the book id from the arguments, sets up observers and click listeners, and
 * adjusts the host activity's toolbar. The book name and the save button's visibility come from
 * view-model flows observed as LiveData, while the currency choice goes straight to
 * SharedPreferencesSettingFile. Saving calls updateBookName, and its outcome returns through
 * getResponseUpdateBook, which drives the loading overlay, the success navigation or the error
 * dialog.
 */
package net.galrevo.booking.ui.view.fragments.book

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope

import com.google.android.material.button.MaterialButton

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.galrevo.booking.R
import net.galrevo.booking.databinding.LoadingBinding
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.server.PromptListener
import net.galrevo.booking.ui.view.customView.v4components.ActionItem
import net.galrevo.booking.ui.view.customView.v4components.ListItem
import net.galrevo.booking.ui.view.dialog.BottomSheetBookNameEdit
import net.galrevo.booking.ui.viewModel.EditBookViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import unnamed.ActionResult
import unnamed.BookIdAndNamePair
import unnamed.BookNameEditBuilder
import unnamed.EditBookBinding
import unnamed.ErrorResult
import unnamed.LoadingState
import unnamed.SaveButtonVisibility
import unnamed.SuccessResult
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class EditBookFragment : Hilt_EditBookFragment() {

    /**
     * Assigned only in onCreateView; every helper below reads it, so none may run before the view
     * exists or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var binding: EditBookBinding

    /**
     * Scoped to this fragment, so the name, id and save state it holds last as long as the
     * fragment, not just its view.
     */
    val viewModel: EditBookViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each child is looked up in turn, and id is set just before each lookup, so the exception
        // at the end names the first view that was not found.
        val view = inflater.inflate(R.layout.fragment_edit_book, container, false)
        // id of the view currently being looked up, reported if it is missing
        var id = R.id.action_item_book_delete
        val deleteBook = ViewBindings.findChildViewById(view, id) as ActionItem?
        if (deleteBook != null) {
            id = R.id.btnEditBook
            val saveButton = ViewBindings.findChildViewById(view, id) as MaterialButton?
            if (saveButton != null) {
                id = R.id.item_loading
                val loadingView = ViewBindings.findChildViewById<View>(view, id)
                if (loadingView != null) {
                    // The included loading layout must have a RelativeLayout root, or this cast
                    // throws.
                    val loadingRoot = loadingView as RelativeLayout
                    val loadingLayout = LoadingBinding.bind(loadingRoot)
                    id = R.id.linearLayout2
                    // linearLayout2 and rb_toman are only checked for presence; they are not
                    // passed into the binding.
                    if ((ViewBindings.findChildViewById(view, id) as LinearLayout?) != null) {
                        id = R.id.list_item_edit_book_name
                        val bookName = ViewBindings.findChildViewById(view, id) as ListItem?
                        if (bookName != null) {
                            id = R.id.rb_rial
                            val rialRadio = ViewBindings.findChildViewById(view, id) as RadioButton?
                            if (rialRadio != null) {
                                id = R.id.rb_toman
                                if ((ViewBindings.findChildViewById(view, id) as RadioButton?) != null) {
                                    id = R.id.rg_currency
                                    val currencyGroup = ViewBindings.findChildViewById(view, id) as RadioGroup?
                                    if (currencyGroup != null) {
                                        binding = EditBookBinding(
                                            view as ConstraintLayout,
                                            deleteBook,
                                            saveButton,
                                            loadingLayout,
                                            bookName,
                                            rialRadio,
                                            currencyGroup
                                        )
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null, so a layout missing any
        // required view fails here rather than later.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setData runs before setUi attaches the currency listener, so restoring the saved rial
        // choice fires no listener, toast or preference write.
        if (arguments != null) {
            setData()
        }
        setFragmentTitle(getString(R.string.edit_book))
        setUi()
        setToolbar()
        setListener()
        // The update result is observed last, after the listeners exist, so a pending result is
        // applied to a fully wired view.
        viewModel.getResponseUpdateBook().observe(viewLifecycleOwner) { state ->
            viewCreatedUpdateState(state)
        }
    }

    private fun setData() {
        arguments?.getString("bookId")?.let { bookId ->
            viewModel.setBookIdAndCurrentBookName(bookId)

            // Restores the saved currency for this book; with rialRadio unchecked, toman is chosen
            // only if the layout checks it by default.
            binding.rialRadio.isChecked = SharedPreferencesSettingFile.getIsBookInRials(bookId)

        }
    }

    private fun setListener() = with(binding) {

        // Any click, whatever the toggle value, opens the rename sheet.
        bookName.setOnListItemClick { isToggled ->
            startBookNameBottomSheet()
        }

        saveButton.setOnClickListener { setListenerSaveBookName(it) }

        deleteBook.setOnClickListener { setListenerDeleteBook(it) }
    }

    private fun setToolbar() {
        // These views belong to the activity and outlive this fragment, so their visibility stays
        // as set here after leaving.
        requireActivity().findViewById<View>(R.id.layout_name_book).gone()
        requireActivity().findViewById<View>(R.id.constraintLayoutToolbar).visibility =
            View.VISIBLE
        requireActivity().findViewById<View>(R.id.toolbar_default_on_main_activity).visibility =
            View.VISIBLE
    }

    private fun setUi(): Unit = with(binding) {

        // The hint shows the current name, so a rename made in the sheet shows up here once the
        // view model emits it.
        viewModel.getBookNameAndId().asLiveData().observe(viewLifecycleOwner) { state ->
            setUiBookNameState(state)
        }

        // Each change writes the preference at once and shows a toast; the save button is not
        // needed for the currency.
        currencyGroup.setOnCheckedChangeListener { group, checkedId ->
            setUiCurrencyChecked(group, checkedId)
        }

        viewModel.getState().asLiveData().observe(viewLifecycleOwner) { state ->
            setUiSaveVisibility(state)
        }
    }

    private fun setUiSaveVisibility(x: SaveButtonVisibility): Unit = with(binding) {
        // Save shows when either flag is set; for example, a changed name with an unchanged
        // currency shows it, and both unchanged hides it.
        if (x.isNameChanged || x.isCurrencyChanged) {
            saveButton.visible()
        } else {
            saveButton.gone()
        }
    }

    private fun startBookNameBottomSheet(): Unit {
        // With no value yet the sheet opens with an empty name.
        val bookName = viewModel.getBookNameAndId().value?.bookName.orEmpty()
        BottomSheetBookNameEdit(
            BookNameEditBuilder().apply {
                this.bookName = bookName
                // A null result from the sheet is ignored; a non-null name only updates the view
                // model and is not saved until the save button is pressed.
                listener = {
                    it?.let { it1 -> viewModel.setBookName(it1) }
                }
            }
        ).show(childFragmentManager, null)
    }

    private fun setUiCurrencyChecked(group: RadioGroup, checkedId: Int) {
        // Until the view model has a book id, nothing is stored and no toast is shown.
        val bookId = viewModel.getBookNameAndId().value?.bookId
        if (checkedId == R.id.rb_rial) {
            if (bookId != null) {
                // The flag is true for rial and false for toman, and it is keyed by the id's hex
                // string.
                SharedPreferencesSettingFile.setCurrncySymbolOfBook(bookId.toHexString(), true)
                Toast.makeText(requireActivity(), "واحد پول به ریال تغییر یافت", Toast.LENGTH_LONG).show()
            }
        } else if (checkedId == R.id.rb_toman) {
            if (bookId != null) {
                SharedPreferencesSettingFile.setCurrncySymbolOfBook(bookId.toHexString(), false)
                Toast.makeText(requireActivity(), "واحد پول به تومان تغییر یافت", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun setUiBookNameState(state: BookIdAndNamePair): Unit = with(binding) {
        bookName.setHintText(state.bookName)
    }

    private fun setListenerSaveBookName(v: View): Unit {
        val curName = viewModel.getBookNameAndId().value?.bookName

        // A null or empty name is rejected with a toast and never reaches the view model.
        if (curName.isNullOrEmpty()) {
            Toast.makeText(
                requireContext(),
                "نام دفتر نمیتواند خالی باشد",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // No result is returned here; the loading, success or error outcome comes through the
        // getResponseUpdateBook observer.
        viewModel.updateBookName()
    }

    private fun setListenerDeleteBook(v: View): Unit = with(binding) {
        val bundle = Bundle()
        // The archive sheet (BottomSheetAskArchiveBook, the destination whose action it leaves by)
        // reads the book under these keys and archives it itself.
        bundle.putString("book_id_delete", arguments?.getString("bookId"))
        bundle.putString("book_name_delete", viewModel.getBookNameAndId().value.bookName)
        safeNavigate(R.id.deleteBookBottomSheet, bundle)
    }

    private fun viewCreatedUpdateState(x: ActionResult<*>?): Unit = with(binding) {

        // The overlay shows only while loading and hides on any other value, null included.
        loadingLayout.root.visibleIf(x is LoadingState)

        if (x is SuccessResult) {
            ActivityUtils.vibrateDevice(requireActivity())
            // Clearing the result stops a later observer of the same LiveData, such as a recreated
            // view, from vibrating and navigating a second time; the null that follows matches
            // neither branch.
            viewModel.getResponseUpdateBook().value = null

            /* --- NAVIGATION --- */
            val bundle = Bundle()
            bundle.putString("message", "مشخصات دفتر ذخیره شد")
            safeNavigate(
                R.id.action_editBookFragment4_to_sucessFragment,
                bundle
            )

        } else if (x !is LoadingState) {

            if (x is ErrorResult) {


                // The builder comes from the view model, and each error gets a fresh Dialog with
                // the error text and a listener that does nothing.
                val errorHandler = viewModel.getErrorBuilder().apply {
                    dialog = Dialog(requireContext())
                    text = x.error

                    listener = PromptListener { }
                }


                // Tied to viewLifecycleOwner, so the error handling follows the fragment's view
                // lifecycle.
                ErrorResponseHandlerBuilder(errorHandler).translateError(viewLifecycleOwner)

            }
        }
    }
}
