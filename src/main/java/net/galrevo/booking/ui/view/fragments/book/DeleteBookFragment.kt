/*
 * Shows a confirmation screen where the user must retype a book's name before it can be deleted.
 * The book id comes from the fragment arguments and is handed to the view model. The fragment then
 * observes the view model's `bookState` to fill in the prompt text. A text watcher enables the
 * delete button only while the typed text matches the stored name, and clicking it calls
 * `deleteBook`. The outcome comes back through `uiState`: success records an event and navigates
 * to a success screen, and an error opens either a connection dialog or a translated error dialog.
 */
package net.galrevo.booking.ui.view.fragments.book

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import net.galrevo.booking.R

import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.viewModel.BookViewModelFactory
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.replacePersianDigitsWithEnglishDigits
import net.galrevo.booking.utilModule.general.visibleIf

import unnamed.ActionResult
import unnamed.BookState
import unnamed.DialogHelper
import unnamed.ErrorDialogHandler
import unnamed.ErrorResult
import unnamed.LoadingState
import unnamed.SuccessResult
import androidx.lifecycle.asLiveData
import com.google.android.material.internal.TextWatcherAdapter
import net.galrevo.booking.databinding.FragmentDeleteBookBinding

@AndroidEntryPoint
class DeleteBookFragment : Hilt_DeleteBookFragment() {

    /**
     * Scoped to this fragment through `viewModels()`. It supplies `bookState`, `uiState` and
     * `promptDialogHolder` to the methods below.
     */
    val viewModel: BookViewModelFactory by viewModels()
    lateinit var binding: FragmentDeleteBookBinding

    @Inject
    lateinit var promptHelper: DialogHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with `attachToRoot` false because the fragment manager attaches the returned
        // root. Touching `binding` before this line throws, since the property is `lateinit`.
        binding = FragmentDeleteBookBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The id is passed on and `bookState` is observed only when arguments exist. Without
        // arguments the title is never set.
        arguments?.let { extras ->
            val id = extras.getString("book_id_delete", null)

            if (id != null)
                // A null id skips this call, so the view model keeps whatever book it already had.
                viewModel.setBookIdAndCurrentBookName(id)

            viewModel.bookState.asLiveData().observe(viewLifecycleOwner) { entryList: BookState ->
                bindTitle(
                    entryList
                )
            }
        }
        setListener()

        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            handleUiState(
                uiState
            )
        }

        // The enabled state is recomputed after every edit, so the button stays off until the
        // typed name matches.
        binding.edtNameBook.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                binding.btnDeleteBook.isEnabled = bookNameIsEnteredExactly(editable)
            }
        })
    }

    // Compares the typed text with the book name, ignoring Persian digits and surrounding whitespace.
    fun bookNameIsEnteredExactly(editable: Editable) = viewModel.bookState.value.bookName
        ?.replacePersianDigitsWithEnglishDigits()?.trim() == editable.toString()
        .replacePersianDigitsWithEnglishDigits().trim()

    private fun bindTitle(bookState: BookState) {
        // The name is read from the view model's current state rather than from the `bookState`
        // parameter.
        val title = "نام دفترحساب «${viewModel.bookState.value.bookName}» را در کادر زیر بنویسید"
        binding.tvTextForDelete.setText(title)
    }

    private fun handleUiState(uiState: ActionResult<*>) {
        // The loading overlay is visible only during `LoadingState`, and every other state hides
        // it.
        binding.itemLoading.root.visibleIf(uiState is LoadingState)

        when (uiState) {
            is LoadingState -> {}
            is SuccessResult -> {
                ActivityUtils.trackEvent(
                    "book_edit_delete",
                    requireActivity()
                )
                val bundle = Bundle()
                bundle.putString("message", "دفتر بایگانی شد")
                // Popping up to `editBookFragment4` inclusively removes the edit screen too, so
                // Back does not return to the deleted book.
                safeNavigate(R.id.sucessFragment, bundle, NavOptions.Builder().setPopUpTo(R.id.editBookFragment4, true).build())
            }

            is ErrorResult -> {
                val message = uiState.message
                // Only a message containing this marker opens the connection dialog. A null or
                // empty message shows no dialog at all.
                if (message?.contains("No_internet_connection") == true)
                    promptHelper.showCheckConnectionDialog(
                        viewLifecycleOwner, Dialog(requireActivity())
                    )
                else if (!message.isNullOrEmpty())
                    // Fills the shared holder with a new dialog, the text and an error handler. It
                    // then lets `ErrorResponseHandlerBuilder` translate and show the error, tied
                    // to the view lifecycle.
                    viewModel.promptDialogHolder.apply {
                        dialog = Dialog(requireActivity())
                        text = message
                        listener = ErrorDialogHandler(this@DeleteBookFragment)
                        ErrorResponseHandlerBuilder(this).also {
                            it.translateError(viewLifecycleOwner)
                        }
                    }
                TAG
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun setListener() {

        binding.edtNameBook.requestFocus()
        binding.btnDeleteBook.setOnClickListener {
            // The result of the deletion is not returned here; it arrives through `uiState`, which
            // is observed in `onViewCreated`.
            viewModel.deleteBook()
        }
    }
}
