/*
 * Shows one saved invoice with its partner and lets the user edit, save, delete or share it. The
 * bill and partner arrive as JSON arguments and are handed to BillAndPartnerLoader, which fills
 * the fragment-scoped view model. After that, observers on the view model's LiveData redraw the
 * description, date, time, amount, colors, running balance and save button whenever the data
 * changes. User edits go back through view-model setters, and line items are edited through the
 * adapter listener and InvoiceRecordBottomSheet. Saving and deleting run in InvoiceUpdateCoroutine
 * and InvoiceDeleteCoroutine under the shared exception handler. A photo attachment is uploaded by
 * fetching an upload URL, choosing and cropping an image, re-saving it in the app's Pictures
 * directory under the server's name, and uploading it; an existing photo is read from that
 * directory or downloaded.
 */
package net.galrevo.booking.ui.view.fragments.bill

import com.google.gson.Gson
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.aminography.choosephotohelper.ChoosePhotoHelper
import net.galrevo.booking.databinding.FragmentInvoiceEditBinding
import unnamed.BillRecord
import unnamed.Partner
import unnamed.PhotoLinkBody
import unnamed.PhotoLinkGetBodyResponse
import unnamed.PictureDownloadError
import unnamed.SuccessResult
import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout
import com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog
import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.galrevo.booking.R
import net.galrevo.booking.entities.Bill
import net.galrevo.booking.entities.ProductForProductAdapter
import net.galrevo.booking.entities.toPersianCalendar
import net.galrevo.booking.ui.view.activities.InvoiceCreatorActivity
import net.galrevo.booking.ui.view.customView.InvoiceBottomSheet
import net.galrevo.booking.ui.view.dialog.BottomSheetBillDescription
import net.galrevo.booking.ui.view.dialog.InvoiceRecordBottomSheet
import net.galrevo.booking.ui.viewModel.AddInvoiceViewModel
import net.galrevo.booking.entities.ProductWithRecord
import net.galrevo.booking.ui.adapter.InvoiceLinesAdapter
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.general.CurrencyHelper
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.ShareHelper
import net.galrevo.booking.utilModule.general.captureBySentry
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.invisible
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

class InvoiceEditFragment : BaseFragment(), TimePickerDialog.OnTimeSetListener {

    /**
     * Holds the local copy of the attachment, set after a download succeeds or after a cropped
     * image is saved. The upload retry reads it, so it must be assigned before any retry tap.
     */
    lateinit var globalFile: File
    lateinit var binding: FragmentInvoiceEditBinding
    /**
     * Upload URL and server-side name from the last successful fetchPutPresignedUrl. Both stay
     * null until the user first taps the attachment item, and they are reused by uploads and
     * retries.
     */
    private var presignedUrl: String? = null
    private var globalFileUri: Uri? = null
    /**
     * Scoped to this fragment, so the bill, lines adapter and flags live as long as the fragment,
     * not just its view.
     */
    val invoiceEditViewModel: InvoiceEditViewModel by viewModels()
    private var isPictureUploadInProgress = false
    private var isPictureUploadSuccessful = true
    private var preSignedName: String? = null
    /**
     * The photo name passed to the view model on upload success. It stays null until a URL fetch
     * succeeds, so showing an already stored photo does not set the bill's photo again.
     */
    private var globalFileName: String? = null
    private lateinit var choosePhotoHelper: ChoosePhotoHelper
    /**
     * Shared by the update and delete coroutines and returned by getHandler. Any uncaught
     * exception in those coroutines is printed and reported rather than crashing the app.
     */
    private val handler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
        throwable.captureBySentry()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInvoiceEditBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentTitle("مشاهده و ویرایش فاکتور")
        // A missing argument makes fromJson return null, and loadBillAndPartner then throws on its
        // !!.
        val partnerObject =
            Gson().fromJson(
                requireArguments().getString(AddBillFragment.INTENT_KEY_PARTNER),
                Partner::class.java
            ) as Partner?
        val billObject =
            Gson().fromJson(
                requireArguments().getString("bill"),
                Bill::class.java
            ) as Bill?
        lifecycleScope.launch(Dispatchers.Main) {
            loadBillAndPartner(billObject, partnerObject)
        }
        choosePhotoHelper = initializePhotoChooseHelper(savedInstanceState)
    }

    private fun initializePhotoChooseHelper(savedInstanceState: Bundle?): ChoosePhotoHelper {
        val helper = ChoosePhotoHelper.with(this).asUri()
        // Restores the helper's pending state from savedInstanceState, so a pick started before
        // recreation can still be completed.
        helper.withState(savedInstanceState)
        // The callback receives the chosen image. A null uri, such as a cancelled pick, does
        // nothing; otherwise the image is sent to the cropper.
        return helper.build { uri: Uri? ->
            uri?.let {
                // A fresh ObjectId hex gives every crop its own cache file, so a second pick never
                // overwrites the first.
                val fileName = org.bson.types.ObjectId().toHexString()
                val destinationUri: Uri =
                    Uri.fromFile(File(requireActivity().cacheDir, "$fileName.jpg"))
                // The crop is started with the activity, so its result comes back as an activity
                // result.
                basisConfig(UCrop.of(uri, destinationUri))?.let { uCropIt ->
                    advancedConfig(uCropIt)?.start(requireActivity())
                }
            }
        }
    }

    private fun basisConfig(uCrop: UCrop?): UCrop? {
        // Caps the cropped output at 1000 by 1000 pixels. A null builder passes through unchanged.
        uCrop?.withMaxResultSize(1000, 1000)
        return uCrop
    }

    private fun advancedConfig(uCrop: UCrop?): UCrop? {
        // Options ask for JPEG at quality 100 with the crop frame shown. They are built even when
        // uCrop is null, and null is returned in that case.
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)
        options.setShowCropFrame(true)
        return uCrop?.withOptions(options)
    }

    private suspend fun loadBillAndPartner(bill: Bill?, partner: Partner?) {
        // Order matters. The bill and partner are set first (the view model loads the invoice's
        // lines with them), then the lines' list gets its adapter, and the observers and click
        // listeners follow. setlistener reads bill.value with !!, so both arguments must be given.
        BillAndPartnerLoader(this, bill!!, partner!!).load()
    }

    fun listenForBillChangeOnUi() {
        val billLiveData = invoiceEditViewModel.bill
        // Runs on every bill emission, so each edit made through the view model redraws all of
        // these fields at once.
        billLiveData.observe(viewLifecycleOwner, { bil ->
            binding.description.apply {

                // The action label depends only on whether the description has text; the
                // description itself is shown as the hint either way.
                if (bil.description.isNullOrEmpty().not()) {
                    setActionText("ویرایش")
                } else setActionText("افزودن")
                setHintText(bil.description)

            }

            binding.dateItem.apply {
                val stringRepresentationOfTime =
                    bil.createdAt!!.toPersianCalendar().persianLongDate
                setHintText(stringRepresentationOfTime)
            }

            binding.timeItem.apply {
                val localTimeStamp =
                    BillScreenUtils.timeText(bil.createdAt!!.toPersianCalendar())
                setHintText(localTimeStamp)
            }

            // Photo handling is repeated on each emission, so clearing the bill's photo also
            // clears the thumbnail.
            setOrFetchImage(bil)

            // The amount field is rewritten from the bill's credit on each emission, replacing
            // whatever was typed.
            val amount = CurrencyHelper.getInstance()!!.formatAmount(bil.credit)
            binding.amountEditText.setText(amount)

        })

    }

    private fun setOrFetchImage(bil: Bill) {
        if (bil.photo == null) binding.attachmentItem.attachmentThumbnail = null
        else showOrDownloadPhoto(bil.photo)
    }

    /**
     * The photo key is used directly as the file name in the app's external Pictures directory. A
     * cropped upload saved under the same name is found here without a download.
     */
    private fun showOrDownloadPhoto(photoKey: String) {
        val fileName = photoKey
        val filePath =
            File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
        if (filePath.exists()) {
            binding.attachmentItem.attachmentThumbnail = filePath
            // Also wires the remove button and turns off the item's tap, even though nothing was
            // uploaded.
            onPictureUploadSuccess()
        } else {
            // The loading state is shown while a download link is requested.
            binding.attachmentItem.setLoadingState(null)
            downloadPicture(filePath, fileName)
        }
    }

    fun downloadPicture(
        file: File,
        name: String
    ) {
        // Each call, including a retry, observes a new LiveData from the view model, so one
        // observer is added per attempt.
        val liveData = invoiceEditViewModel.getAttachmentLink(name)
        liveData.observe(
            viewLifecycleOwner,
            { photoLinkResponseResult ->
                if (photoLinkResponseResult is PictureDownloadError) {
                    val photoLinkGetBodyResponse =
                        photoLinkResponseResult.data as PhotoLinkGetBodyResponse?
                    downLoadFileWithPreSignedUrl(
                        file,
                        photoLinkGetBodyResponse?.url
                    )
                } else {
                    // Any other response lets the user tap to request a new link for the same
                    // name.
                    val stringOnClickListener = View.OnClickListener {
                        downloadPicture(file, name)
                    }
                    binding.attachmentItem.setRetryState(null, stringOnClickListener)
                }
            }
        )
    }

    fun downLoadFileWithPreSignedUrl(
        file: File,
        url: String?
    ) {
        // A failed download (an unsuccessful HTTP response, a network failure, a body that could
        // not be written, or no url at all) wires a tap-to-retry with the same url.
        val stringOnClickListener = View.OnClickListener {
            downLoadFileWithPreSignedUrl(file, url)
        }
        if (url == null) {
            binding.attachmentItem.setRetryState(null, stringOnClickListener)
            return
        }
        // The download runs off the main thread; the views are updated back on it.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = invoiceEditViewModel.getAttachmentFile(url, file)
            if (result.isSuccess) {
                // Stored so that a later upload retry has this file to send.
                globalFile = file
                binding.attachmentItem.attachmentThumbnail = file
                // Sets the thumbnail and wires the remove button through the same path as an
                // upload success.
                showProofThumbnailHavingFile(file)
            } else {
                binding.attachmentItem.setRetryState(null, stringOnClickListener)
                result.exceptionOrNull()?.captureBySentry()
            }
        }
    }

    fun listenForVariablesOntheUi() {
        val colorStateLiveData = invoiceEditViewModel.colorState
        // The invoice color decides both the styling and the subtitle wording, with the partner's
        // name taken from the view model.
        colorStateLiveData.observe(viewLifecycleOwner, { colorStateEvent ->
            when (colorStateEvent) {
                AddInvoiceViewModel.InvoiceColor.RED -> {
                    setStyleForRedBill()
                    setFragmentSubtitle("فروش به " + invoiceEditViewModel.sortablePartner.name)
                }

                AddInvoiceViewModel.InvoiceColor.GREEN -> {
                    setStyleForGreenBill()
                    setFragmentSubtitle("خرید از " + invoiceEditViewModel.sortablePartner.name)
                }

                else -> {}
            }
        })


        val runningBalance = invoiceEditViewModel.runningBalance

        // A null balance still goes to runningBalanceView, but the remaining-balance layout keeps
        // its old value.
        val observer: Observer<Long?> = Observer { newAmount ->
            binding.runningBalanceView.setRunningBalance(newAmount)
            newAmount?.let { setRunningBalanceOnRemainingBalanceLayout(it) }
        }
        runningBalance.observe(viewLifecycleOwner, observer)

        // The save button's listener is attached once, here, after the observers are registered.
        setButtonForUpdateBill()

        val saveChangesFlag = invoiceEditViewModel.saveChangesFlag
        val saveChangesOberver: Observer<Boolean> = Observer {
            // With unsaved changes, only the save button is shown and enabled, and the delete and
            // share actions are hidden. Otherwise the save button is gone and those two are shown
            // again.
            if (it == true) {
                binding.btnMakeTransaction.visible()
                binding.btnMakeTransaction.isEnabled = true
                binding.btnMakeTransaction.alpha = 1f
                binding.btnMakeTransaction.text = "ذخیره تغییرات"
                binding.actionItemBillShare.invisible()
                binding.actionItemBillDelete.invisible()
            } else {
                binding.btnMakeTransaction.gone()
                binding.actionItemBillDelete.visible()
                binding.actionItemBillShare.visible()
            }
        }
        saveChangesFlag.observe(viewLifecycleOwner, saveChangesOberver)
    }


    private fun setButtonForUpdateBill() {
        binding.btnMakeTransaction.setOnClickListener {
            // The bill must already be loaded; a null value throws.
            val billInstance = invoiceEditViewModel.bill.value!!
            // An amount whose absolute value is below 1 is rejected before saving, e.g. 0. Values
            // such as 250 or -250 pass. The error text is shown on the amount field.
            if (Math.abs(billInstance.credit) < 1) {
                val errorMessage = resources.getString(R.string.bill_amount_validation_message)
                binding.amountEditText.error = errorMessage
                return@setOnClickListener
            }
            // Exceptions from the update go to handler, which prints and reports them instead of
            // crashing.
            lifecycleScope.launch(Dispatchers.Main + handler) {
                // The update itself, including any navigation or messages after saving, is done by
                // InvoiceUpdateCoroutine with a reference back to this fragment.
                InvoiceUpdateCoroutine(this@InvoiceEditFragment).update()
            }
        }
    }

    private fun setRunningBalanceOnRemainingBalanceLayout(remainingBalance: Long) {
        // Only a strictly positive balance is drawn in green. For example, 500 is green while 0
        // and -500 are red.
        if (remainingBalance > 0) {
            val textColor = ContextCompat.getColor(requireContext(), R.color.deep_green)
            binding.remainingLayout.remainingAmount.setTextColor(textColor)
        } else {
            val textColor = ContextCompat.getColor(requireContext(), R.color.defaultRed)
            binding.remainingLayout.remainingAmount.setTextColor(textColor)
        }
        val runningBalanceToShow =
            CurrencyHelper.getInstance()?.formatAmount(remainingBalance)
        if (runningBalanceToShow != null) binding.remainingLayout.remainingAmount.text =
            runningBalanceToShow
    }

    fun setlistener() {
        // Edit and remove requests from the invoice lines come here; the adapter itself lives in
        // the view model, so it outlives the view.
        invoiceEditViewModel.invoiceItemsAdapter.listener = object : InvoiceLinesAdapter.Listener {
            override fun onEdit(item: ProductWithRecord) {
                val invoiceBottomSheet = InvoiceRecordBottomSheet()
                // The sheet gets the product on its own and the whole line, both as JSON, under
                // the keys it reads.
                val bundle = Bundle().apply {
                    putString(
                        "productInRecordDetailsFragment",
                        Gson().toJson(item.product)
                    )
                    putString(
                        "invoice_item",
                        Gson().toJson(item)
                    )
                }
                invoiceBottomSheet.arguments = bundle
                invoiceBottomSheet.listener = object : InvoiceRecordBottomSheet.Listener {
                    override fun onSaveClicked(invoiceItem: ProductWithRecord) {
                        // The saved amount and unit price replace the record for that product in
                        // the view model.
                        invoiceEditViewModel.replaceProductRecord(invoiceItem.amount, invoiceItem.unitPrice, invoiceItem.product)
                    }

                }
                invoiceBottomSheet.show(childFragmentManager, "edit_item")
            }

            override fun onRemove(item: ProductWithRecord) {
                // An invoice must keep at least one line. With one item left, the tap only shows a
                // toast.
                if (invoiceEditViewModel.invoiceItemsAdapter.items.size <= 1
                ) {
                    shortToast("حداقل یک آیتم باید در فاکتور باقی بماند")
                } else {
                    // The index is read before removal, so notifyItemRemoved gets the old
                    // position. For example, removing the second of three items notifies position
                    // 1 and leaves two.
                    val deletedIndex =
                        invoiceEditViewModel.invoiceItemsAdapter.items.indexOf(item)
                    invoiceEditViewModel.invoiceItemsAdapter.items.remove(item)
                    invoiceEditViewModel.invoiceItemsAdapter.notifyItemRemoved(deletedIndex)
                    // postValue delivers true on the main thread later, which then shows the save
                    // button through the saveChanges observer.
                    invoiceEditViewModel.saveChangesFlag.postValue(true)
                    // The total is recomputed right after the list changes so the running balance
                    // follows the removal.
                    invoiceEditViewModel.calculateInvoiceSum()
                }
            }
        }
        binding.dateItem.setOnClickListener {
            startDateSelectionDialog()
        }
        binding.description.setOnClickListener {
            startDescriptionBottomSheet()
        }
        binding.attachmentItem.setOnClickListener {
            showPhotoHelperAndFetchPreSignedUrl()
        }
        binding.timeItem.setOnClickListener {
            startTimeSelectionDialog()
        }
        // Positive credit picks the purchase-receipt label; zero or negative credit picks the
        // sales-invoice label. The label is set once here and is not refreshed by later bill
        // changes.
        if (invoiceEditViewModel.bill.value!!.credit > 0) {
            binding.actionItemBillShare.setActionText("اشتراک\u200cگذاری رسید خرید")
        } else {
            binding.actionItemBillShare.setActionText("اشتراک\u200cگذاری فاکتور فروش")
        }
        binding.actionItemBillShare.setOnClickListener {
            showInvoiceDialog()
        }
        // Deletion asks for confirmation first; only the positive button starts the delete
        // coroutine.
        binding.actionItemBillDelete.setOnClickListener {
            val dialogBuilder = com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
            dialogBuilder.setTitle("این فاکتور حذف شود؟")
            dialogBuilder.setPositiveButton(getString(R.string.delete_bill_dialog_positive_button)) { _, _ ->
                lifecycleScope.launch(Dispatchers.Main + handler) {
                    // Deletion and navigation run in one coroutine. If the deletion throws, handler
                    // reports it and onBillDeletionSuccess never runs, so the screen stays open.
                    InvoiceDeleteCoroutine(this@InvoiceEditFragment).delete()
                }
            }
            dialogBuilder.setNegativeButton(getString(R.string.delete_bill_dialog_negative_button)) { dialog, _ -> dialog.dismiss() }
            dialogBuilder.show()
        }
        binding.chooseProductButton.setOnClickListener {
            val bundle = Bundle()
            // Tells the products screen to return after one product is picked instead of acting as
            // a normal list.
            bundle.putBoolean(AddBillFragment.SHOULD_CHOOSE_ONE_PRODUCT_AND_RETURN, true)
            safeNavigate(R.id.action_invoiceEdit_to_productsFragment, bundle)
        }

        val currentBackStackEntry =
            findNavController().currentBackStackEntry
        // The chosen product comes back through this back stack entry's saved state under
        // PRODUCT_ENTITY_FOR_INVOICE. It is removed once read, so a recreated view does not get it
        // again.
        val savedStateHandle = currentBackStackEntry?.savedStateHandle
        savedStateHandle?.getLiveData<String>(AddBillFragment.PRODUCT_ENTITY_FOR_INVOICE)
            ?.observe(viewLifecycleOwner) { result ->
                savedStateHandle?.remove<String>(AddBillFragment.PRODUCT_ENTITY_FOR_INVOICE)
                // The result is the chosen product's JSON. A null parse makes the !! in the
                // duplicate check throw.
                val productForProductAdapter = Gson().fromJson(
                    result,
                    ProductForProductAdapter::class.java
                ) as ProductForProductAdapter?

                val containProduct = invoiceEditViewModel.invoiceItemsAdapter
                    .items.any { it.product.product.id == productForProductAdapter!!.product.id }

                if (containProduct) {
                    shortToast("این محصول در فاکتور موجود است")
                    return@observe
                }

                // GREEN maps to 1 and RED to -1, which the record sheet receives as invoice_color.
                // The when needs no else, so these two values cover every InvoiceColor.
                val invoiceColor = when (invoiceEditViewModel.colorState.value!!) {
                    AddInvoiceViewModel.InvoiceColor.GREEN -> 1L
                    AddInvoiceViewModel.InvoiceColor.RED -> -1L
                }

                val bundle = Bundle().apply {
                    putString("productInRecordDetailsFragment", result)
                    putLong("invoice_color", invoiceColor)
                }

                val invoiceBottomSheet = InvoiceRecordBottomSheet()
                invoiceBottomSheet.listener = object : InvoiceRecordBottomSheet.Listener {
                    override fun onSaveClicked(invoiceItem: ProductWithRecord) {
                        // A new line is added, then the total is recomputed so the running balance
                        // updates.
                        invoiceEditViewModel.addRecord(invoiceItem.amount, invoiceItem.unitPrice, invoiceItem.product)
                        invoiceEditViewModel.calculateInvoiceSum()
                    }
                }
                invoiceBottomSheet.arguments = bundle
                // This sheet uses the parent fragment manager, unlike the edit sheet, which uses
                // childFragmentManager.
                invoiceBottomSheet.show(
                    requireFragmentManager(),
                    "rchoose"
                )
            }
    }

    private fun showInvoiceDialog() {
        // The sheet shows the partner's name and the invoice's total; its answers (the invoice
        // confirmed, a new bank card to save first) come to InvoiceEditShareActions. Its close
        // button dismisses it.
        val sheetData = BillRecord()
        // BillRecord's fields are used as they stand: title carries the partner's name, timestamp
        // carries the bill's credit and account carries the callback object.
        sheetData.title = invoiceEditViewModel.sortablePartner.name
        sheetData.timestamp = invoiceEditViewModel.bill.value!!.credit
        sheetData.account = InvoiceEditShareActions(this)
        val invoiceBottomSheetDialog = InvoiceBottomSheet(sheetData)
        invoiceBottomSheetDialog.show(childFragmentManager, "invoice")
    }

    /**
     * The invoice sheet was confirmed: it is closed and the invoice is made, with the card when the
     * sheet's card switch is on and the sheet's text as the custom text. The sheet offers no choice
     * about the balance, so the balance is always put on the invoice.
     */
    fun onShareInvoiceClicked(
        dialog: Dialog?,
        shouldContainCard: Boolean,
        customText: String?
    ) {
        dialog?.dismiss()
        createInvoice(shouldContainCard, true, customText)
    }

    @Deprecated(message = "this function is not used anymore")
    private fun shareScreenShot() {
        binding.remainingLayout.root.visible()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val bitmap = binding.remainingLayout.inner.drawToBitmap()
            val fileName = "remain_ss" + System.currentTimeMillis() + ".png"
            val uri = ShareHelper.saveBitmap(bitmap, fileName, requireContext())
            ShareHelper.shareImage(uri, requireActivity(), null)
            binding.remainingLayout.root.gone()
        }, 1)
    }

    private fun createInvoice(
        shouldContainCard: Boolean,
        shouldContainBalance: Boolean,
        customText: String?
    ) {
        lifecycleScope.launch {
            // A negative credit marks a sale. For example, credit -500 makes the user the seller
            // and the partner the buyer; credit 500 or 0 swaps them.
            val isRedBill: Boolean = invoiceEditViewModel.bill.value!!.credit < 0
            val sharedPreferencesSetting = SharedPreferencesSettingFile
            val navigateAccountName: String =
                if (sharedPreferencesSetting.isUserGuest(requireContext())) "کاربر مهمان" else sharedPreferencesSetting.getUserName(requireContext()) ?: ""
            val sellerName: String =
                if (isRedBill) navigateAccountName else invoiceEditViewModel.sortablePartner?.name ?: ""
            val buyerName: String =
                if (isRedBill) invoiceEditViewModel.sortablePartner?.name ?: "" else navigateAccountName

            // Phones follow the same swap as the names: the user's stored phone goes with the
            // user's role, and a missing phone becomes empty.
            val sellerPhone: String =
                if (isRedBill) sharedPreferencesSetting.getphone(requireContext()) ?: "" else invoiceEditViewModel.sortablePartner?.phone
                    ?: ""
            val buyerPhone: String =
                if (isRedBill) invoiceEditViewModel.sortablePartner?.phone ?: "" else sharedPreferencesSetting.getphone(
                    requireContext()
                ) ?: ""

            // The current lines, including unsaved edits in the adapter, are serialized for the
            // invoice screen.
            val serializedInvoiceItems =
                Gson().toJson(invoiceEditViewModel.invoiceItemsAdapter.items)
            val billId = invoiceEditViewModel.bill.value!!.billId.toHexString()
            // The balance is computed for this bill's id given as a hex string.
            val runningBalance =
                invoiceEditViewModel.calculateRunningBalanceForInvoice(billId)
            val cardNumber = SharedPreferencesSettingFile.getCardNumber()
            val cardName = SharedPreferencesSettingFile.getCardName()
            val intent = Intent(
                requireActivity(),
                InvoiceCreatorActivity::class.java
            )
            intent.putExtra("sellerName", sellerName)
            intent.putExtra("buyerName", buyerName)
            intent.putExtra("sellerPhone", sellerPhone)
            intent.putExtra("buyerPhone", buyerPhone)
            intent.putExtra("invoiceItems", serializedInvoiceItems)
            // Balance, card number and card owner are sent as null when their flags are off, so
            // the invoice screen gets no value for them.
            intent.putExtra(
                "newBalance",
                if (shouldContainBalance) runningBalance else null
            )
            intent.putExtra(
                "cardNumber",
                if (shouldContainCard) cardNumber else null
            )
            intent.putExtra("cardOwner", if (shouldContainCard) cardName else null)
            intent.putExtra(
                "customText",
                if (customText.isNullOrEmpty()) null else customText
            )
            intent.putExtra(
                "shouldContainBalance",
                shouldContainBalance
            )
            // Carries the same sale flag that chose the seller and buyer above.
            intent.putExtra("isSaleInvoice", isRedBill)
            startActivity(intent)
        }
    }

    internal fun onBillDeletionSuccess() {
        // Runs after the delete coroutine finishes; it records the event, hides the loading
        // overlay and returns to the partner's screen with a message.
        ActivityUtils.trackEvent("bill_deleted", requireContext())
        val bundle = Bundle().apply {
            putString("message", "فاکتور از دفتر پاک شد")
        }
        binding.itemLoading.root.gone()
        safeNavigate(
            R.id.partnerInfoFragment,
            bundle
        )
    }

    private fun onPictureUploadProgress() {
        // Removing the item's tap during an upload keeps the user from starting another pick while
        // one is in progress.
        binding.attachmentItem.setOnClickListener(null)
    }

    private fun showProofThumbnailHavingFile(uri: File) {
        binding.attachmentItem.attachmentThumbnail = uri
        onPictureUploadSuccess()
    }

    private fun onPictureUploadSuccess() {
        // The bill's photo is set only when an upload URL was fetched in this session; otherwise
        // the bill keeps its current photo.
        globalFileName?.let {
            invoiceEditViewModel.setBillPhoto(it)
        }
        // The remove button is wired only after a photo is shown, and the item's own tap is turned
        // off so a photo cannot be replaced without removing it first.
        binding.attachmentItem.binding.ivRemoveAttachment.setOnClickListener { onPictureRemoveClick() }
        binding.attachmentItem.setOnClickListener(null)
    }

    private fun onPictureRemoveClick() {
        // Clearing the photo in the view model makes the bill observer clear the thumbnail through
        // setOrFetchImage.
        invoiceEditViewModel.setBillPhoto(null)
        // The item becomes tappable again through itemListeners, so a new photo can be chosen.
        binding.attachmentItem.setOnClickListener(itemListeners)
    }

    /**
     * One listener for several items, dispatched by which view was tapped. In the shown code it is
     * attached only to the attachment item, where it reopens the photo flow.
     */
    private val itemListeners = View.OnClickListener {
        when (it) {
            binding.dateItem -> startDateSelectionDialog()
            binding.description -> startDescriptionBottomSheet()
            binding.attachmentItem -> showPhotoHelperAndFetchPreSignedUrl()
            binding.timeItem -> startTimeSelectionDialog()
        }
    }

    private fun startDateSelectionDialog() {
        ActivityUtils.trackEvent("bill_custom_date_clicked", requireContext())

        // The Persian-digit font is loaded from the app's assets for the picker.
        val typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/Dana-FaNum-Regular.ttf")
        val billCreationDate = invoiceEditViewModel.bill.value!!.createdAt!!

        // The pattern treats the trailing Z as literal text, so the time is parsed without any
        // zone shift. It must have exactly three millisecond digits, or parsing throws.
        val billCreationMillis = BillScreenUtils.toEpochMillis(
            LocalDateTime.parse(
                billCreationDate,
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            )
        )
        // The bill's time is converted to a Persian calendar so the picker opens on the bill's
        // current date.
        val pcal = ir.hamsaa.persiandatepicker.util.PersianCalendar(billCreationMillis)
        val datePickerDialog = ir.hamsaa.persiandatepicker.PersianDatePickerDialog(requireContext())
        datePickerDialog.setPositiveButtonString("تایید")
        datePickerDialog.setNegativeButton("انصراف")
        datePickerDialog.setTodayButton("امروز")
        datePickerDialog.setTodayButtonVisible(true)
        // The picker's last selectable year is 1408 in its own calendar.
        datePickerDialog.setMaxYear(1408)
        datePickerDialog.setInitDate(pcal.persianYear, pcal.persianMonth, pcal.persianDay)
        datePickerDialog.setTypeFace(typeface)
        datePickerDialog.setShowInBottomSheet(true)
        datePickerDialog.setListener(object : ir.hamsaa.persiandatepicker.api.PersianPickerListener {
            override fun onDateSelected(persianPickerDate: ir.hamsaa.persiandatepicker.api.PersianPickerDate?) {
                // The picked date is shown as a toast only in debug builds.
                if (DevelopMentUtils.isDebug()) {
                    Toast.makeText(
                        requireContext(),
                        persianPickerDate?.persianLongDate,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // The view model receives the Persian year, month and day; the bill observer then
                // redraws the date.
                invoiceEditViewModel.setBillDate(
                    persianPickerDate!!.persianYear,
                    persianPickerDate.persianMonth,
                    persianPickerDate.persianDay
                )
            }
        })
        datePickerDialog.show()
    }

    private fun startTimeSelectionDialog() {
        val messageCreatedAt = invoiceEditViewModel.bill.value!!.createdAt!!
        // Hour and minute come from the bill's time in the Persian calendar, so the picker opens
        // at the current time.
        val hour = messageCreatedAt.toPersianCalendar().get(Calendar.HOUR_OF_DAY)

        val createdAt = invoiceEditViewModel.bill.value!!.createdAt!!
        val minuteOfhour = createdAt.toPersianCalendar().get(Calendar.MINUTE)
        // This fragment is passed as the listener, so the chosen time arrives in onTimeSet. The
        // dialog is shown with the activity's framework fragment manager.
        TimePickerDialog.newInstance(
            this@InvoiceEditFragment,
            hour,
            minuteOfhour
        )
            .show(requireActivity().fragmentManager, "timePickerDialog")
    }

    /**
     * The TimePickerDialog.OnTimeSetListener callback this fragment implements; it is invoked
     * with the time chosen in the picker opened by startTimeSelectionDialog.
     */
    override fun onTimeSet(view: RadialPickerLayout, hourOfDay: Int, minute: Int) {
        // The view model updates the bill's time, and the bill observer redraws the time field.
        invoiceEditViewModel.setBillTime(hourOfDay, minute)
    }

    private fun startDescriptionBottomSheet() {
        // The sheet is opened with the current description as its title and an empty field; its
        // close button dismisses it.
        val billDescriptionSheet = BottomSheetBillDescription.Builder()
            .setBottomSheetTitle(invoiceEditViewModel.bill.value?.description)
            .setListener { text -> invoiceEditViewModel.setBillDescription(text) }
            .setPredefinedValue("")
            .build()

        billDescriptionSheet.show(childFragmentManager, "desc_bill")
    }

    private fun showPhotoHelperAndFetchPreSignedUrl() {
        // No request is made without a connection; a connection dialog is shown instead.
        if (isConnected()) {
            binding.itemLoading.root.visible()
            // An upload URL is fetched before the chooser opens, so the crop result always has a
            // URL and name to use.
            val putUrlCallObj = invoiceEditViewModel.fetchPutPresignedUrl()
            putUrlCallObj.observe(viewLifecycleOwner, { result ->
                if (result is SuccessResult<*>) {
                    binding.itemLoading.root.gone()
                    // The chooser is shown first, but the fields below are set in the same
                    // callback, before any picked image can come back.
                    choosePhotoHelper.showChooser()
                    val responseBody =
                        result.data as PhotoLinkBody?
                    presignedUrl = responseBody?.url
                    // The saved file and the bill's photo both use the server name plus ".jpg",
                    // which lets showOrDownloadPhoto find the file later under that key.
                    preSignedName = responseBody?.name + ".jpg"
                    globalFileName = preSignedName
                } else {
                    binding.itemLoading.root.gone()
                    Toast.makeText(
                        requireContext(),
                        "خطا، دوباره تلاش کنید",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            })
        } else {
            showDialogCheckConnection()
        }
    }


    private fun setStyleForRedBill() {
        val icon =
            resources.getDrawable(R.drawable.ic_invoice_icon_red, context?.theme)
        binding.billLayout.background = icon
        // The currency label from the active book is followed by the red-bill wording.
        binding.currencyTextView.text = "${getCurrencyLabel()} " + "دادید"
        BillScreenUtils.setTextColorRes(R.color.red_text, fragmentContext, binding.currencyTextView)
        // The save button and amount take the red palette so the invoice type is visible at a
        // glance.
        binding.btnMakeTransaction.setBackgroundColor(resources.getColor(R.color.red_main))
        binding.btnMakeTransaction.setTextColor(resources.getColor(R.color.defaultWhite))
        binding.amountEditText.setTextColor(resources.getColor(R.color.red_main))
    }

    private fun setStyleForGreenBill() {
        val icon =
            resources.getDrawable(R.drawable.ic_invoice_icon_green, context?.theme)
        binding.billLayout.background = icon
        // The currency label from the active book is followed by the green-bill wording.
        binding.currencyTextView.text = "${getCurrencyLabel()} " + "گرفتید"
        BillScreenUtils.setTextColorRes(
            R.color.green_main,
            fragmentContext,
            binding.currencyTextView
        )
        binding.btnMakeTransaction.setBackgroundColor(resources.getColor(R.color.green_main))
        binding.btnMakeTransaction.setTextColor(resources.getColor(R.color.defaultWhite))
        binding.amountEditText.setTextColor(resources.getColor(R.color.green_main))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result with code 69 is read as a crop result: the output uri is taken from
        // the crop's extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 69) {
            val croppedImageURI = data?.getParcelableExtra<Uri?>("com.yalantis.ucrop.OutputUri")
            val fileName2 = croppedImageURI?.lastPathSegment
            // The cropped image is re-saved under the server-side name so it can be shown later
            // without a download.
            val fileToUpload = saveFileToInternalStorage(croppedImageURI, preSignedName)
            globalFileUri = croppedImageURI
            globalFileName = preSignedName
            fileToUpload?.let {
                globalFile = fileToUpload
                // Only a saved file is uploaded; if saving failed, nothing happens and no message
                // is shown.
                uploadPictureToServer(presignedUrl, fileToUpload)
            }
        } else if (resultCode == 96) {
            // For result code 96 the crop's error extra is reported, and the user sees a retry
            // message.
            val error = data?.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?
            error?.captureBySentry()
            Toast.makeText(requireContext(), "خطا، دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
        } else if (requestCode == 101) {
            // Request codes 101 and 102 are passed to the photo helper, which then delivers the
            // picked uri to the build callback.
            choosePhotoHelper.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 102) {
            choosePhotoHelper.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun uploadPictureToServer(
        presigned_url: String?,
        fileToUpload: File
    ) {
        isPictureUploadInProgress = true
        isPictureUploadSuccessful = false
        // Upload start turns off the item's tap and shows the loading state with the file's
        // preview.
        onPictureUploadProgress()
        binding.attachmentItem.setLoadingState(fileToUpload)

        // The upload uses the stored URL from the last fetch, which may be null if none was
        // fetched.
        val responseData =
            invoiceEditViewModel.uploadPictureWithPreSignedKey(presigned_url, fileToUpload)
        // Each call observes a new response LiveData, so every retry adds one more observer.
        responseData.observe(viewLifecycleOwner, { onPictureUploadResponse ->
            if (onPictureUploadResponse is PictureDownloadError) {
                isPictureUploadInProgress = false
                isPictureUploadSuccessful = true
                showProofThumbnailHavingFile(fileToUpload)
                binding.attachmentItem.attachmentThumbnail = fileToUpload
                onPictureUploadSuccess()
            } else {
                // On this branch the response message is logged and the retry state is shown with
                // the file.
                val message = onPictureUploadResponse.message.toString()
                Log.e(TAG, message)
                isPictureUploadSuccessful = false
                isPictureUploadInProgress = false
                onPictureUploadFailure(fileToUpload)
            }
        })
    }

    private fun onPictureUploadFailure(fileToUpload: File) {
        binding.attachmentItem.attachmentThumbnail = fileToUpload
        // The retry reads presignedUrl and globalFile at tap time, not the file passed in, so it
        // uploads whatever was stored last.
        binding.attachmentItem.setRetryState(fileToUpload, View.OnClickListener { v: View? ->
            uploadPictureToServer(
                presignedUrl,
                globalFile
            )
        })
    }

    private fun saveFileToInternalStorage(
        resultUri: Uri?,
        fileName: String?
    ): File? {
        var bitmap: Bitmap? = null
        try {
            // A read failure is reported and leaves bitmap null, which makes this method return
            // null.
            bitmap =
                MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, resultUri)
        } catch (e: IOException) {
            e.printStackTrace()
            e.captureBySentry()
        }
        if (bitmap != null) {
            // The copy goes to the app's own external Pictures directory, the same place
            // showOrDownloadPhoto looks.
            val externalDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // Create the file
            val file = File(externalDir, fileName)

            // Write the bitmap to the file
            try {
                // use closes the stream even when compress fails. A failed compress throws
                // IOException, which the catch below turns into a null return.
                FileOutputStream(file).use { fos ->
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) throw IOException("bitmap could not be written")
                    fos.flush()
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                e.captureBySentry()
                return null
            } catch (e: IOException) {
                e.printStackTrace()
                e.captureBySentry()
                return null
            }
            // null comes back when no bitmap could be read from the uri or the write failed.
            return file
        }
        return null
    }

    private fun getCurrencyLabel(): String {
        // The active book's id is turned into a string and used to look up that book's currency
        // symbol.
        val activeBookId =
            SharedPreferencesSettingFile.getActiveBookFromSharePreference(
                requireContext()
            ).toString()
        return SharedPreferencesSettingFile.getCurrncySymbolOfBook(activeBookId, requireContext())
    }

    /**
     * Gives other code the same handler instance, so coroutines launched with it get the same
     * print-and-report behavior.
     */
    fun getHandler(): CoroutineExceptionHandler {
        return handler

    }
}
