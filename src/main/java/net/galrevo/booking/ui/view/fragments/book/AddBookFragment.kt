/*
 * Screen for creating a new book: the user names it through a bottom sheet, picks rial or toman,
 * and taps the add button. Choices are written into AddBookViewModel, and the fragment reacts to
 * two LiveData streams from it. bookName drives the name row, the button's enabled state and the
 * arrow animation. addBookState drives the loading overlay, success navigation and error dialogs.
 * A request can only start once a name exists, because the button stays disabled while bookName is
 * null.
 */
package net.galrevo.booking.ui.view.fragments.book

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import dagger.hilt.android.AndroidEntryPoint
import net.galrevo.booking.R
import net.galrevo.booking.databinding.FragmentAddBook2Binding
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.server.PromptListener
import net.galrevo.booking.ui.view.dialog.BottomSheetBookName
import net.galrevo.booking.ui.viewModel.AddBookViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.invisible
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf
import unnamed.SuccessResult
import unnamed.ActionResult
import unnamed.ErrorResult
import unnamed.LoadingState

@AndroidEntryPoint
class AddBookFragment : Hilt_AddBookFragment() {
    val addBookViewModel by viewModels<AddBookViewModel>()
    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAddBook2Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = FragmentAddBook2Binding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the title each time the screen returns to the foreground, not only on first
        // creation.
        setToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().findNavController(R.id.nav_host_fragment).graph.label = ""
        setToolbar()

        // A null name disables the add button and hides the arrow. A non-null name enables the
        // button, switches the row's action label and bounces the arrow, 800 ms per cycle,
        // repeated 100 times.
        addBookViewModel.bookName.observe(viewLifecycleOwner) { name ->
            binding.listItemBookName.setHintText(name)
            name?.let {
                binding.listItemBookName.setActionText("ویرایش")
                binding.btnAddBook.isEnabled = true
                binding.imgArrow.visible()

                //Play Animation
                YoYo.with(Techniques.BounceIn)
                    .duration(800)
                    .repeat(100)
                    .playOn(binding.imgArrow)
            } ?: run {
                binding.listItemBookName.setActionText("افزودن")
                binding.btnAddBook.isEnabled = false
                binding.imgArrow.invisible()

            }
        }


        // Toman is checked before the listener below is attached, so that listener never sees this
        // initial check; isRial is therefore set by hand to match.
        binding.rbToman.isChecked = true
        addBookViewModel.isRial = false

        binding.rgCurrency.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_rial -> addBookViewModel.isRial = true
                R.id.rb_toman -> addBookViewModel.isRial = false
            }
        }

        binding.listItemBookName.setOnListItemClick {
            startBookNameBottomSheet()
        }

        binding.btnAddBook.setOnClickListener {
            // No result comes back here; the outcome arrives later through the addBookState
            // observer.
            addBookViewModel.requestAddBook()
        }

        addBookViewModel.addBookState.observe(viewLifecycleOwner) { uiEvent ->
            handleUiEvent(uiEvent)
        }
    }


    private fun handleUiEvent(uiEvent: ActionResult<*>) {
        val isLoading = uiEvent is LoadingState
        // The loading overlay shows only for LoadingState, so both success and error hide it.
        binding.itemLoading.root.visibleIf(isLoading)
        when (uiEvent) {

            is SuccessResult -> {
                vibrate()

                val metrixAppOpenedEvent = getString(R.string.metrix_event_book_created)
                ActivityUtils.trackInMetrix(metrixAppOpenedEvent)

                ActivityUtils.trackEvent("book_add", requireContext())

                val bundle = Bundle()
                bundle.putString(
                    "message",
                    "دفتر حساب با موفقیت باز شد \n حساب\u200cکتاب مطمئن و راحت را با اضافه کردن اولین مشتری به دفتر شروع کنید"
                )
                // popUpTo(homeFragment) clears the entries above home, so Back does not reopen
                // this form; the bundle carries the success message to the home destination.
                safeNavigate(
                    R.id.navigation_home,
                    bundle,
                    navOptions { popUpTo(R.id.homeFragment) }
                )
            }

            is ErrorResult -> {
                // Reuses the view model's handler, giving it a fresh dialog, this error's message
                // and a no-op listener before the builder translates and shows it.
                addBookViewModel.errorResponseHandler.apply {
                    dialog = Dialog(requireContext())
                    text = uiEvent.message
                    listener = PromptListener { }
                }.let {
                    ErrorResponseHandlerBuilder(it)
                }
                    .translateError(viewLifecycleOwner)
            }

            is LoadingState -> {}
        }
    }

    private fun setToolbar() {
        setFragmentTitle("دفتر جدید")
    }

    private fun startBookNameBottomSheet() {
        // Opens pre-filled with the current name; a chosen name goes back to the view model, which
        // fires the bookName observer.
        BottomSheetBookName.Builder()
            .setDefaultBookName(addBookViewModel.bookName.value)
            .setListener { newName -> addBookViewModel.setBookName(newName) }
            .build()
            .show(childFragmentManager, null)
    }

}
