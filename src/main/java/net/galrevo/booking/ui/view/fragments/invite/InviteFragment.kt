/*
 * Lets the user type or pick a friend's phone number, checks it locally, then asks the view model
 * whether that number can be invited and opens an invitation or purchase bottom sheet or a warning
 * dialog. onViewCreated starts collecting the referral plan and wires the listeners. The share
 * button path is isPhoneValid, the self-number check, showInviteDialog on Main, then startInviting
 * on IO, which calls getInClubResponse and returns to Main in checkRegisteredAndStartPurchase.
 * Contact picking uses startActivityForResult with request code 13456, and onActivityResult writes
 * the chosen number into the field. Sharing writes a drawable to the external cache as a JPEG and
 * sends its file URI through a chooser.
 */
package net.galrevo.booking.ui.view.fragments.invite

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.work.impl.B_2

import databinding.FragmentInviteBinding

import dagger.hilt.android.AndroidEntryPoint

import model.InClubResponse
import model.ReferalPlan

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import purchase.PurchaseInfo
import purchase.PurchaseResult

import net.galrevo.booking.R
import net.galrevo.booking.ui.view.dialog.DialogShowError
import net.galrevo.booking.ui.viewModel.SubscriptionViewModel
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.toValidPhoneNo
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

/**
 * Hilt entry point, so the view model from viewModels() can receive injected dependencies; every
 * view access goes through binding.
 */
@Deprecated(message = "Out of order!")
@AndroidEntryPoint
class InviteFragment : Fragment() {
    /**
     * Assigned in onCreateView; any method that touches views must run after it or it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentInviteBinding

    /**
     * Set only when the plan request returns a non-empty list, so reading it before that, or after
     * an empty result, throws.
     */
    lateinit var plan: ReferalPlan
    val subscriptionViewModel: SubscriptionViewModel by viewModels()
    /**
     * Filled only from the contact picker, not when the user types the number by hand.
     */
    var friendNumber: String? = null

    /**
     * Passed to requestPermissions with request code 1234 when storage read access is missing
     * below API 33.
     */
    var permissions: Array<String> = arrayOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    @SuppressLint("NotifyDataSetChanged")
    fun getReferalPlan() {
        // The loader is shown before the coroutine starts; the flow's Success and Error branches
        // hide it again.
        binding.itemLoading.root.visible()
        // Tied to the fragment's lifecycleScope, so collection is cancelled when that lifecycle is
        // destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            loadReferalPlan()
        }
    }

    private suspend fun loadReferalPlan() {
        // collect suspends for as long as the flow keeps emitting, and each emission updates the
        // loader and plan in turn.
        subscriptionViewModel.getReferalPlan().collect { result ->
            when (result) {
                is Loading -> binding.itemLoading.root.visible()

                is Success -> {
                    // An empty list leaves plan unassigned but still hides the loader.
                    if (result.data.isEmpty().not()) plan = result.data.first()
                    binding.itemLoading.root.gone()
                }

                is Error -> {
                    // The !! throws a NullPointerException if an Error result arrives without a
                    // response body.
                    val responseErrorBody = result.responseBody!!.string()
                    binding.itemLoading.root.gone()
                    showErrorDialog(getErrorResponse(responseErrorBody))
                }

                is NoInternet -> {
                    showNoInernetDialog(R.id.inviteFragment)
                }
            }
        }
    }

    private fun setListener() {
        // Clears the field's error message as soon as the user edits the text.
        binding.tieFriendNumber.removeErrorOnTextChange(binding.tilFriendNumber)
        binding.ibtnChooseFriend.setOnClickListener {
            fetchContact()
        }
        binding.btnShare.setOnClickListener {
            // The format check runs first, so the self-number check below only sees 11-digit
            // numbers that start with "09".
            if (!isPhoneValid()) {
                binding.tilFriendNumber.error = "شماره نامعتبر است"
                return@setOnClickListener
            }
            // May be null when no phone is stored; it becomes an empty string at showInviteDialog,
            // which then matches no entered number.
            val localPhone = SharedPreferencesSettingFile.getphone(requireActivity())
            val friendPhone = binding.tieFriendNumber.text.toString()
            // The subscription can only be bought for another person's number
            if (localPhone == friendPhone.replaceFirst("0", "+98")) {
                binding.tilFriendNumber.error =
                    "این نوع اشتراک را فقط برای دوستان\u200cتان می\u200cتوانید بخرید!"
                return@setOnClickListener
            }
            // showInviteDialog switches to Main itself as well, so the dispatcher chosen here only
            // affects where it starts.
            lifecycleScope.launch(Dispatchers.Main) {
                showInviteDialog(localPhone ?: "")
            }
        }
    }

    private fun setToolbar() {
        (requireActivity().findViewById<View>(R.id.constraintLayoutToolbar)).gone()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container.
        binding = FragmentInviteBinding.inflate(inflater, container, false)
        // Reset the VM policy so the shared file:// image URI is allowed
        val builder: StrictMode.VmPolicy.Builder = StrictMode.VmPolicy.Builder()
        // setVmPolicy applies process-wide, so building an empty policy replaces any VM policy set
        // earlier in the app.
        StrictMode.setVmPolicy(builder.build())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after onCreateView, so binding is ready for the loader and the listeners.
        getReferalPlan()
        setListener()
        setHasOptionsMenu(true)
    }

    /**
     * Example: "09121234567" passes with 11 characters; "9121234567" or "+989121234567" fail on
     * the prefix check.
     */
    fun isPhoneValid(): Boolean {
        val text = binding.tieFriendNumber.text
        return text != null && text.isNotEmpty() &&
                text.toString().let { it.startsWith("09") && it.startsWith("0") && it.length == 11 }
    }

    @Deprecated("to remove lint error :)")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result goes to the view model first; only request code 13456 is handled
        // here as a contact pick.
        subscriptionViewModel.handlePurchaseResult(requestCode, resultCode, data)
        if (requestCode == 13456) {
            if (resultCode == Activity.RESULT_OK) {
                // Get the URI and query the content provider for the phone number
                val contactUri: Uri? = data!!.data
                val projection = arrayOf(
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                )
                val cursor = requireActivity().contentResolver
                    .query(contactUri!!, projection, null, null, null)
                if (cursor != null) {
                    cursor.moveToFirst()

                    // Retrieve the phone number from the NUMBER column
                    val numberIndex =
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    // The raw NUMBER value is normalized with toValidPhoneNo before it is checked
                    // and stored.
                    val number = cursor.getString(numberIndex).toValidPhoneNo()
                    if (B_2.C(number)) {
                        // Only numbers that pass the check reach the field and friendNumber; the
                        // rest get the error dialog below.
                        binding.tieFriendNumber.setText(number)
                        friendNumber = number
                        // Retrieve the contact name from the DISPLAY_NAME column
                        val nameIndex =
                            cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                        val name = cursor.getString(nameIndex)
                    } else {
                        val dialog = DialogShowError(
                            null,
                            "فقط شماره موبایل ایران",
                            "شماره ای که انتخاب کرده\u200cاید، نمیتواند به عنوان شماره مشتری ثبت شود",
                            false,
                            getString(R.string.understood),
                            null
                        )
                        dialog.show(childFragmentManager, dialog.tag)
                    }
                }
                // Closed after both branches; the safe call covers a null cursor from the query.
                cursor?.close()
            }
        }
    }


    private fun checkPermission() {
        // From API 33 the read-storage runtime check is skipped and sharing starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            sharePhoto()
        } else {
            val permission = ContextCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                requestPermissions(permissions, 1234)
            } else {
                sharePhoto()
            }
        }
    }

    /**
     * Builds a single ACTION_SEND intent that carries both the invitation text and the image URI.
     */
    private fun sharePhoto() {
        val bitmap: Bitmap =
            BitmapFactory.decodeResource(requireActivity().resources, R.drawable.refral)
        val intentShare = Intent(Intent.ACTION_SEND)
        intentShare.type = "text/plain"
        val refralText = " حسابداری کسب و کار ها میتونه خیلی ساده باشه ! \n\n " +
                "سلام دوست عزیز \n" +
                "این پیام، یک دعوت هست از شما برای پیوستن به جمع هزاران کاسب کار که حسابداری کسب و کارشون رو با برنامه رقم انجام میدهند. \n\n\n " +
                "با استفاده از اپلیکیشن رقم\u060c میتونی ساده تر از همیشه حساب کتاب هات رو انجام بدی و سریع تر از هر زمان دیگه ای طلب هات رو برگردونی.  \n\n\n " +
                "همین الان روی لینک زیر کلیک کن و رقم رو نصب کن \n\n\n " +
                "https://trc.dorravo.ir/mk7v0v"
        intentShare.putExtra(Intent.EXTRA_TEXT, refralText)
        intentShare.putExtra(Intent.EXTRA_STREAM, getBitmapFromView(bitmap))
        // Replaces the "text/plain" type set earlier, so the chooser lists targets that accept
        // images.
        intentShare.type = "image/*"
        // Lets the receiving app read the attached URI.
        intentShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            // If no app can handle the chooser, the exception is swallowed and nothing is shown.
            startActivity(Intent.createChooser(intentShare, "share"))
        } catch (e: ActivityNotFoundException) {
        }
    }

    private fun fetchContact() {
        // The phone content type makes the picker return a phone data row, whose NUMBER and
        // DISPLAY_NAME columns onActivityResult queries.
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        // When no activity can handle the pick, the button does nothing.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivityForResult(intent, 13456)
        }
    }

    fun getBitmapFromView(bmp: Bitmap?): Uri? {
        var bmpUri: Uri? = null
        try {
            val file = File(
                requireActivity().externalCacheDir,
                System.currentTimeMillis().toString() + ".jpg"
            )
            val out = FileOutputStream(file)
            bmp?.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.close()
            bmpUri = Uri.fromFile(file)
            return bmpUri
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bmpUri
    }

    private fun goToMarketPermissionsDetails() {
        // Opens a vendor permission editor for another package by explicit class name; any
        // failure, such as the activity not existing, shows a toast instead.
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.setClassName(
            "com.miui.securitycenter",
            "com.miui.permcenter.permissions.PermissionsEditorActivity"
        )
        intent.putExtra("extra_pkgname", "ir.mservices.market")
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(
                requireActivity(),
                "اشکال در بازکردن تنظیمات فروشگاه",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun showCancelDialogForXiaomiDevices() {
        val dialog = DialogShowError(
            R.drawable.ic_support_agent___primary,
            "در خرید اشتراک مشکل داشتید؟",
            "در تنظیمات مایکت در قسمت سایر مجوزها، مجوز \n'نمایش پنجره\u200cهای بازشو هنگام اجرا در پس زمینه'\n را فعال کنید'",
            true,
            "برو به تنظیمات مایکت",
            "منصرف شدم"
        )
        // The positive button opens the permission editor through goToMarketPermissionsDetails.
        dialog.onPositiveClick = { goToMarketPermissionsDetails() }
        dialog.show(childFragmentManager, dialog.tag)
    }

    private suspend fun showInviteDialog(localPhone: String) {
        // Guarantees view and dialog work runs on the main thread whatever dispatcher the caller
        // uses.
        withContext(Dispatchers.Main) {
            showInviteDialogOn(localPhone)
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun showInviteDialogOn(localPhone: String) {
        val referralNumber = binding.tieFriendNumber.text.toString()
        // Clears any error left by an earlier failed attempt before the new check.
        binding.tilFriendNumber.error = null
        when {
            // The check compares the stored phone with the entered number, as is and with its
            // first "0" replaced by "+98": "09121234567" gives "+989121234567".
            isNotValidReferralNumber(localPhone, referralNumber) -> {
                showCantInviteYourSelf()
            }
            else -> {
                startInviting(referralNumber)
            }
        }
    }

    private suspend fun startPurchaseBottomSheetIfTheNumberIsRegisteredInGalrevo(inClubResponse: InClubResponse?) {
        // Called from the IO coroutine in loadInClubResponse, so it switches to Main before
        // touching views.
        withContext(Dispatchers.Main) {
            checkRegisteredAndStartPurchase(inClubResponse)
        }
    }

    private fun checkRegisteredAndStartPurchase(inClubResponse: InClubResponse?) {
        // Hides the loader that startInviting showed before the network call.
        binding.itemLoading.root.gone()
        when {
            // The !! throws on a null response; canInvite is checked before the invite limit, and
            // any other case is treated as an already registered number.
            inClubResponse!!.canInvite() -> startInvitationBS()
            inClubResponse.isInviteCountLimit() -> inviteExperated()
            else -> invitRegisteredFriend()
        }
    }

    private fun startInvitationBS() {
        val bottomSheet = InvitationBottomSheet()
        // Uses this fragment's own tag as the bottom sheet's tag.
        bottomSheet.show(childFragmentManager, tag)
    }

    suspend fun goToPurchaseBottomSheet(
        result: PurchaseResult,
        info: PurchaseInfo?,
        sku: String
    ) {
        // Public suspend entry point; it hops to Main before building and showing the sheet.
        withContext(Dispatchers.Main) {
            purchaseBottomSheet(sku, result, info)
        }

    }

    @SuppressLint("StringFormatMatches")
    private fun purchaseBottomSheet(
        sku: String,
        result: PurchaseResult,
        info: PurchaseInfo?
    ) {
        // The number is read again from the field at purchase time and normalized, so later edits
        // to the field are picked up.
        val phone = binding.tieFriendNumber.text.toString().toValidPhoneNo()
        val purchaseBottomSheetInvite = PurchaseBottomSheetInvite(
            phone,
            sku,
            SharedPreferencesSettingFile.getphone(requireActivity()),
            result,
            info
        )
        // Showing is skipped silently when the activity is missing, finishing or destroyed.
        if (isPossibleForBottomSheet())
            purchaseBottomSheetInvite.show(childFragmentManager, tag)
    }

    private fun startInviting(referralNumber: String) {
        binding.itemLoading.root.visible()

        // Runs on IO because getInClubResponse is awaited here before the result moves back to
        // Main.
        lifecycleScope.launch(Dispatchers.IO) {
            loadInClubResponse(referralNumber)
        }
    }

    private suspend fun loadInClubResponse(referralNumber: String) {
        startPurchaseBottomSheetIfTheNumberIsRegisteredInGalrevo(
            subscriptionViewModel.getInClubResponse(referralNumber)
        )
    }

    private fun showCantInviteYourSelf() {
        DialogShowError(
            R.drawable.ic_support_agent___primary,
            title = "امکان دعوت خودتان نیست!",
            desc = "شماره ای که وارد کرده اید، شماره خودتان است",
            buttonText = getString(R.string.understood)
        ).show(childFragmentManager, tag)
    }


    /**
     * Only the first "0" is removed before "+98" is added, and the raw entered text is compared as
     * well, so the stored phone can be in either form.
     */
    private fun isNotValidReferralNumber(
        localPhone: String,
        referralNumber: String
    ) = ("+98" + referralNumber
        .replaceFirst("0", "")) == localPhone ||
            referralNumber == localPhone

    private fun invitRegisteredFriend() {
        DialogShowWarning(
            R.drawable.ic_support_agent___primary,
            title = "این کاربر با شماره تلفن همراه وارد شده ثبت شده",
            desc = "لطفاً یک شماره جدید برای ارسال دعوت وارد کنید.",
            buttonText = "متوجه شدم"
        ).show(childFragmentManager, tag)
    }

    private fun inviteExperated() {
        DialogShowWarning(
            R.drawable.ic_support_agent___primary,
            title = "کاربر فراتر از حد مجاز اقدام به شرکت در باشگاه کرده",
            desc = "«وارد کردن کد معرف» توسط ۳ نفر مجاز است و هر دوست فقط یک بار میتواند معرفی شود",
            buttonText = getString(R.string.understood)
        ).show(childFragmentManager, tag)
    }

    /**
     * The safe calls yield null when no activity is attached, and comparing with true counts that
     * as false.
     */
    private fun isPossibleForBottomSheet() = activity != null &&
            activity?.isFinishing?.not() == true &&
            activity?.isDestroyed?.not() == true
}
