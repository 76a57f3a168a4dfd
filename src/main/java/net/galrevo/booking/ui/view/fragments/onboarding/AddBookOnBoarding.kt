/*
 * Runs the onboarding screen where a new user names their first book. It builds the view binding
 * by hand and enables the next button only while the name field has text. A tap on next asks
 * AddBookViewModel to create the book, and the answer comes back through its bookResult LiveData.
 * On a SuccessResult the new book's id is saved as the active book in shared preferences, and the
 * navigation graph is replaced so customer onboarding becomes its start. The leftTheAppOnThisPage
 * flag is set in onCreate and cleared on success; it decides whether destroying the view is
 * tracked as leaving onboarding.
 */
package net.galrevo.booking.ui.view.fragments.onboarding

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.bold
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import net.galrevo.booking.databinding.AddBookOnBoardingBinding
import net.galrevo.booking.databinding.LoadingBinding
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBindings

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.galrevo.booking.R
import net.galrevo.booking.entities.Book
import net.galrevo.booking.ui.viewModel.AddBookViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.ErrorResult
import unnamed.SuccessResult

class AddBookOnBoarding : BaseFragment() {
    /**
     * Assigned only in onCreateView, so every handler that reads it must run after the view
     * exists; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AddBookOnBoardingBinding
    private lateinit var addBookViewModel: AddBookViewModel
    /**
     * True while the user is on this screen without having created a book; onDestroyView reads it
     * to decide whether to report leaving onboarding.
     */
    private var leftTheAppOnThisPage : Boolean =false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on every creation, so a recreated fragment again counts as unfinished until a book
        // is created.
        leftTheAppOnThisPage = true
        (requireActivity() as AppCompatActivity).title = "ساخت دفتر حساب"
        initializeViewModel()
        // Writes the current-state key only when it holds a different value, so returning to this
        // screen does not rewrite it.
        if (SharedPreferencesSettingFile.getuserCurrentState() != "user_state_add_book_onboarding") {
            SharedPreferencesSettingFile.setUserCurrentState("user_state_add_book_onboarding")
        }
        SharedPreferencesSettingFile.userStartedOnBoarding()
        ActivityUtils.trackEvent("entered_onb", requireContext())
    }

    private fun initializeViewModel () {
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes and ends with the fragment.
        addBookViewModel = ViewModelProvider(this)[AddBookViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the container attaches the returned root itself.
        val view = inflater.inflate(R.layout.add_book_on_boarding,container,false)
        // Looks up every required child view; the id of the first missing one is reported
        var id = R.id.add_book_on_boarding_view
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.add_book_on_boarding_view)
        if (button != null) {
            id = R.id.guest_log_out_bottom_sheet_relative_layout
            val progressView = ViewBindings.findChildViewById<View>(view, R.id.guest_log_out_bottom_sheet_relative_layout)
            if (progressView != null) {
                val progressLayout = progressView as RelativeLayout
                // The progress overlay's RelativeLayout serves as both the root and the layout
                // field of LoadingBinding.
                val progressBinding = LoadingBinding(progressLayout, progressLayout)
                id = R.id.add_book_on_boarding_add_book_on_boarding_view
                // This LinearLayout, the next one and the TextView under view_4 are only checked
                // for presence and are not kept in the binding.
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.add_book_on_boarding_add_book_on_boarding_view) != null) {
                    id = R.id.add_book_on_boarding_add_book_on_boarding_view_2
                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.add_book_on_boarding_add_book_on_boarding_view_2) != null) {
                        id = R.id.add_book_on_boarding_add_book_on_boarding_view_3
                        val nameInput = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.add_book_on_boarding_add_book_on_boarding_view_3)
                        if (nameInput != null) {
                            id = R.id.add_book_on_boarding_add_book_on_boarding_view_4
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.add_book_on_boarding_add_book_on_boarding_view_4) != null) {
                                id = R.id.add_book_on_boarding_add_book_on_boarding_view_5
                                val guideTitle = ViewBindings.findChildViewById<TextView>(view, R.id.add_book_on_boarding_add_book_on_boarding_view_5)
                                if (guideTitle != null) {
                                    id = R.id.add_book_on_boarding_add_book_on_boarding_view_6
                                    val guideDescription = ViewBindings.findChildViewById<TextView>(view, R.id.add_book_on_boarding_add_book_on_boarding_view_6)
                                    if (guideDescription != null) {
                                        // Reached only when all seven lookups succeed; the cast
                                        // requires the layout's root to be a FrameLayout, or it
                                        // throws ClassCastException.
                                        binding = AddBookOnBoardingBinding(view as FrameLayout, button, progressBinding, nameInput, guideTitle, guideDescription)
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the name input is absent, id still holds view_3 and the message names
        // that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reports leaving only when no book was created, because a successful creation clears the
        // flag before navigating away.
        if(leftTheAppOnThisPage){
            ActivityUtils.trackEvent("left_onb_book",requireActivity())
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.addBookOnBoardingAddBookOnBoardingView3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
               // A field of only spaces still enables the button; onNextClick rejects blank names
               // separately.
               binding.addBookOnBoardingView.isEnabled = s.toString().isNotEmpty()
            }
        })
        setListener()
    }

    private fun setListener (){
        // Tapping the guide title fills the description view with the explanatory text and reveals
        // it.
        binding.addBookOnBoardingAddBookOnBoardingView5.setOnClickListener { onInfoClick(it) }
        binding.addBookOnBoardingView.setOnClickListener { onNextClick(it) }
    }

    private fun onInfoClick (view : View) {
        ActivityUtils.trackInMetrix(getString(R.string.metrix_event_clicked_book_info))
        // Builds the text with androidx bold spans for the example book names; each tap replaces
        // the description's text, so repeated taps show the same content.
        val textBody = SpannableStringBuilder()
            .append("در رقم می‌توانید برای دسته بندی مشتریان خود، از دفترحساب‌ های مختلف استفاده کنید.").append("\n")
            .append("\n")
            .append("مثلا دفتر حساب با عنوان ")
            .bold { append("مشتریان عمده ") }.append("و ")
            .bold { append("تامین‌کنندگان عمده ") }
            .append("\n")
            .append("\n")
            .append("اگر چند کسب\u200cو\u200cکار دارید، می\u200cتوانید با ایجاد دفترحساب برای هر کسب\u200cوکار، همه مشتریان خود را در رقم مدیریت کنید. مثلا دفترحساب " )
            .bold { append("حساب مشتریان مغازه ") }.append("و ")
            .bold { append("حساب مشتریان کارگاه تولیدی") }
            .append("\n")
            .append("\n")
            .append("توجه کنید که محاسبات هر دفتر، مستقل از دفاتر دیگر است.")
            binding.addBookOnBoardingAddBookOnBoardingView6.text = textBody
            binding.addBookOnBoardingAddBookOnBoardingView6.visible()
    }

    private fun onNextClick (view :View) {
       // isBlank also catches whitespace-only input; the error is shown on the field and no
       // request is made.
       if (binding.addBookOnBoardingAddBookOnBoardingView3.text.toString().isBlank()) {
           binding.addBookOnBoardingAddBookOnBoardingView3.error ="نام اولین دفتر خود را انتخاب کنید"
           return
       }
        // When offline, only the connection dialog appears and the progress overlay stays hidden.
        if (!isConnected()) {
            showDialogCheckConnection()
        }else {
            toggleProgressBar(true)
            // Trimmed so surrounding spaces are not sent as part of the book name.
            val book = binding.addBookOnBoardingAddBookOnBoardingView3.text?.trim().toString()
            // The view model creates the book on the server; its answer comes back in bookResult.
            // One observer at a time, and an earlier attempt's answer is cleared before it observes.
            addBookViewModel.bookResult.removeObservers(viewLifecycleOwner)
            addBookViewModel.bookResult.value = null
            // An ErrorResult hides the progress overlay and keeps the user here to retry. Any
            // value other than a SuccessResult then stops, including the null set just above.
            addBookViewModel.bookResult.observe(viewLifecycleOwner) { result ->
                if (result is ErrorResult) toggleProgressBar(false)
                if (result !is SuccessResult<*>) return@observe
                val createdBook = result.data as Book
                toggleProgressBar(false)
                // Cleared before navigation so the view's destruction during the graph switch is
                // not reported as leaving onboarding.
                leftTheAppOnThisPage = false
                goToAddCustomerOnBoarding()
                // The book id is stored as a hex string under "active_book", with commit writing
                // it synchronously, and also passed to setActiveBookKey.
                SharedPreferencesSettingFile.getSharedPreferencesSetting(requireContext()).edit().putString("active_book", createdBook.bookId.toHexString()).commit()
                SharedPreferencesSettingFile.setActiveBookKey(createdBook.bookId.toHexString())
            }
            // Called only after the observer is attached, so the answer cannot arrive before
            // someone is watching.
            addBookViewModel.createBook(book)
        }

    }

   private fun goToAddCustomerOnBoarding () {
       // Clears the stored account state before the navigation graph changes.
       SharedPreferencesSettingFile.setstateAccount(requireContext(), "")
       requireActivity().findNavController(R.id.nav_host_fragment).let {
           // Inflates a fresh onboarding graph whose start is createCustomerOnBoarding. Assigning
           // it to the NavController replaces the current graph and shows that start destination.
           val graph = it.navInflater.inflate(R.navigation.fragment_onboarding_add_book)
           graph.setStartDestination(R.id.createCustomerOnBoarding)
           it.graph = graph

       }
    }

    private fun toggleProgressBar (visible :Boolean){
        // The overlay's root covers the form while a request runs and is removed with GONE
        // afterwards.
        if (visible) binding.guestLogOutBottomSheetRelativeLayout.root.visibility = View.VISIBLE
        else binding.guestLogOutBottomSheetRelativeLayout.root.visibility = View.GONE
    }

    /**
     * If a coroutine run with this handler fails, the overlay is hidden. The call goes through
     * lifecycleScope on Dispatchers.Main because the handler may be invoked off the main thread.
     */
    val handler = CoroutineExceptionHandler { _, throwable ->
        lifecycleScope.launch(Dispatchers.Main) {
            toggleProgressBar(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so this title replaces the one set in onCreate. The toolbar and
        // bottom navigation are shown and the book-name layout is hidden each time the screen
        // returns.
        requireActivity().title =  "دفتر حساب جدید"
        requireActivity().findViewById<View>(R.id.constraintLayoutToolbar).visible()
        requireActivity().findViewById<View>(R.id.layout_name_book).gone()
        requireActivity().findViewById<View>(R.id.nav_view).visibility = View.VISIBLE
    }
}
