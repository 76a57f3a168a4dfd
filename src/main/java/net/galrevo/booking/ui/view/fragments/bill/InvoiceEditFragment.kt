package net.galrevo.booking.ui.view.fragments.bill

import com.google.gson.Gson
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.aminography.choosephotohelper.ChoosePhotoHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.microsoft.clarity.`a$r`
import com.microsoft.clarity.fj.d2
import net.galrevo.booking.databinding.LoadingBinding
import com.microsoft.clarity.fj.l3
import unnamed.Partner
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
import net.galrevo.booking.RoomDatabases.AppDatabase
import net.galrevo.booking.entities.Bill
import net.galrevo.booking.entities.PhotoLinkGetBodyResponse
import net.galrevo.booking.entities.PhotoLinkPutBodyResponse
import net.galrevo.booking.entities.ProductForProductAdapter
import net.galrevo.booking.ui.view.activities.InvoiceCreatorActivity
import net.galrevo.booking.ui.view.customView.InvoiceBottomSheet
import net.galrevo.booking.ui.view.customView.v4components.ActionItem
import net.galrevo.booking.ui.view.customView.v4components.ListItem
import net.galrevo.booking.ui.view.customView.v4components.ListItemAttachment
import net.galrevo.booking.ui.view.customView.v4components.RunningBalanceCustomView
import net.galrevo.booking.ui.view.dialog.BottomSheetBillDescription
import net.galrevo.booking.ui.view.dialog.InvoiceRecordBottomSheet
import net.galrevo.booking.ui.viewModel.AddInvoiceViewModel
import net.galrevo.booking.entities.ProductWithRecord
import net.galrevo.booking.ui.adapter.InvoiceLinesAdapter
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.ApiGenerator
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.general.CurrencyHelper
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.ShareHelper
import net.galrevo.booking.utilModule.general.captureBySentry
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.invisible
import net.galrevo.booking.utilModule.general.saveToFile
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.utilModule.vo.AppRepository

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InvoiceEditFragment : BaseFragment(), TimePickerDialog.OnTimeSetListener {

    /**
     * Assigned after a download or before an upload, and read only by the upload retry.
     */
    lateinit var globalFile: File
    lateinit var binding: d2
    private var presignedUrl: String? = null
    private var globalFileUri: Uri? = null
    private lateinit var invoiceEditViewModel: InvoiceEditViewModel
    private var isPictureUploadInProgress = false
    private var isPictureUploadSuccessful = true
    private var preSignedName: String? = null
    private var globalFileName: String? = null
    private lateinit var choosePhotoHelper: ChoosePhotoHelper
    /**
     * This catches uncaught exceptions from coroutines launched with it, prints them and reports
     * them, so a failed save or delete does not crash the app.
     */
    private val handler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
        throwable.captureBySentry()
    }

    private fun initViewModel() {
        val db: AppDatabase = ApiGenerator.db
        val invoiceViewModelFactory =
            `a$r`(
                requireActivity().application,
                SharedPreferencesSettingFile.getSharedPreferencesSetting(requireContext()),
                AppRepository(db)
            )
        invoiceEditViewModel = ViewModelProvider(
            this,
            invoiceViewModelFactory
        )[InvoiceEditViewModel::class.java]

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initViewModel()
        val rootView =
            layoutInflater.inflate(
                R.layout.delete_bookmark_dialog,
                container,
                false
            )
        // Binds every required child view; the first one that is missing is reported below
        var missingId = 2131361912
        // Each lookup moves missingId forward before trying the next view. The last three views
        // set missingId only after their lookup fails.
        val actionItemBillDelete =
            androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361912) as ActionItem?
        if (actionItemBillDelete != null) {
            missingId = 2131361913
            val actionItemBillShare =
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361913) as ActionItem?
            if (actionItemBillShare != null) {
                missingId = 2131362047
                // This view and the one below are only checked for presence; neither is passed
                // into the binding.
                if ((androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362047) as LinearLayout?) != null) {
                    missingId = 2131362095
                    val chooseProductButton =
                        androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362095) as MaterialButton?
                    if (chooseProductButton != null) {
                        missingId = 2131362114
                        val btnMakeTransaction =
                            androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362114) as MaterialButton?
                        if (btnMakeTransaction != null) {
                            missingId = 2131362219
                            val billLayout =
                                androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362219) as ConstraintLayout?
                            if (billLayout != null) {
                                missingId = com.airbnb.lottie.R.id.edit_query
                                if ((androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.airbnb.lottie.R.id.edit_query) as TextView?) != null
                                ) {
                                    missingId = 2131362351
                                    val amountEditText =
                                        androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362351) as TextInputEditText?
                                    if (amountEditText != null) {
                                        missingId = 2131362496
                                        val runningBalanceView =
                                            androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362496) as RunningBalanceCustomView?
                                        if (runningBalanceView != null) {
                                            missingId = 2131362510
                                            val dateItem =
                                                androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362510) as ListItem?
                                            if (dateItem != null) {
                                                missingId = 2131362511
                                                val descriptionItem =
                                                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362511) as ListItem?
                                                if (descriptionItem != null) {
                                                    missingId = 2131362512
                                                    val timeItem =
                                                        androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362512) as ListItem?
                                                    if (timeItem != null) {
                                                        missingId = 2131362517
                                                        val attachmentItem =
                                                            androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362517) as ListItemAttachment?
                                                        if (attachmentItem != null) {
                                                            missingId = 2131362522
                                                            val loadingView =
                                                                androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362522)
                                                            if (loadingView != null) {
                                                                // The `as` cast is unchecked: a view of another type
                                                                // throws ClassCastException here instead of being
                                                                // reported as missing.
                                                                val loadingLayout = loadingView as RelativeLayout
                                                                val itemLoading = LoadingBinding(loadingLayout, loadingLayout)
                                                                val remainingView =
                                                                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362957)
                                                                if (remainingView != null) {
                                                                    val remainingLayout = l3.a(remainingView)
                                                                    val recyclerView =
                                                                        androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363003) as RecyclerView?
                                                                    if (recyclerView != null) {
                                                                        val currencyTextView =
                                                                            androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363317) as TextView?
                                                                        if (currencyTextView != null) {
                                                                            // The argument order must match the d2 constructor.
                                                                            binding = d2(
                                                                                rootView as ConstraintLayout,
                                                                                actionItemBillDelete,
                                                                                actionItemBillShare,
                                                                                chooseProductButton,
                                                                                btnMakeTransaction,
                                                                                billLayout,
                                                                                amountEditText,
                                                                                runningBalanceView,
                                                                                dateItem,
                                                                                descriptionItem,
                                                                                timeItem,
                                                                                attachmentItem,
                                                                                itemLoading,
                                                                                remainingLayout,
                                                                                recyclerView,
                                                                                currencyTextView
                                                                            )
                                                                            return rootView
                                                                        }
                                                                        missingId = 2131363317
                                                                    } else {
                                                                        missingId = 2131363003
                                                                    }
                                                                } else {
                                                                    missingId = 2131362957
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null; the message names that view's
        // resource.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentTitle("مشاهده و ویرایش فاکتور")
        // requireArguments() throws if the fragment was opened without arguments. The partner and
        // bill are decoded from the strings stored under these keys.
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
        // The photo helper is created here, after the coroutine is launched. It is used only from
        // taps and activity results, which come later.
        choosePhotoHelper = initializePhotoChooseHelper(savedInstanceState)
    }

    private fun initializePhotoChooseHelper(savedInstanceState: Bundle?): ChoosePhotoHelper {
        val helper = ChoosePhotoHelper.with(this).asUri()
        helper.withState(savedInstanceState)
        // A null uri starts no crop. Otherwise the image is cropped into the cache directory as a
        // ".jpg".
        return helper.build { uri: Uri? ->
            uri?.let {
                val fileName = org.bson.types.ObjectId().toHexString()
                val destinationUri: Uri =
                    Uri.fromFile(File(requireActivity().cacheDir, "$fileName.jpg"))
                basisConfig(UCrop.of(uri, destinationUri))?.let { uCropIt ->
                    advancedConfig(uCropIt)?.start(requireActivity())
                }
            }
        }
    }

    private fun basisConfig(uCrop: UCrop?): UCrop? {
        uCrop?.withMaxResultSize(1000, 1000)
        return uCrop
    }

    private fun advancedConfig(uCrop: UCrop?): UCrop? {
        // 100 is the highest JPEG quality, so the crop step adds as little compression loss as it
        // can.
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)
        options.setShowCropFrame(true)
        return uCrop?.withOptions(options)
    }

    private suspend fun loadBillAndPartner(bill: Bill?, partner: Partner?) {
        // Order matters. The bill and partner are set first. The colour and balance observers are
        // registered before calculateInvoiceSum, so they receive its result. setlistener runs last
        // because it reads bill.value with !! and throws if no bill value is present by then.
        invoiceEditViewModel.setBill(bill)
        invoiceEditViewModel.sortablePartner = partner
        listenForVariablesOntheUi()
        invoiceEditViewModel.calculateInvoiceSum()
        listenForBillChangeOnUi()
        setlistener()

    }

    fun listenForBillChangeOnUi() {
        val billLiveData = invoiceEditViewModel.bill
        // This runs on every bill emission. A bill whose photo file is missing locally therefore
        // starts a new download each time the bill changes.
        billLiveData.observe(viewLifecycleOwner, { bil ->
            binding.i.apply {

                // An empty or null description offers "add"; otherwise the action reads "edit".
                if (bil.description.isNullOrEmpty().not()) {
                    setActionText("ویرایش")
                } else setActionText("افزودن")
                setHintText(bil.description)

            }

            binding.h.apply {
                val stringRepresentationOfTime =
                    com.microsoft.clarity.ak.e.a(bil.createdAt).f()
                setHintText(stringRepresentationOfTime)
            }

            binding.j.apply {
                val localTimeStamp =
                    com.microsoft.clarity.ak.d.b(com.microsoft.clarity.ak.e.a(bil.createdAt))
                setHintText(localTimeStamp)
            }

            setOrFetchImage(bil)

            // getInstance() is asserted non-null here. It is null-checked in
            // setRunningBalanceOnRemainingBalanceLayout.
            val amount = CurrencyHelper.getInstance()!!.formatAmount(bil.credit)
            binding.f.setText(amount)

        })

    }

    private fun setOrFetchImage(bil: Bill) {
        if (bil.photo == null) binding.k.setAttachmentThumbnail(null)
        else showOrDownloadPhoto(bil.photo)
    }

    private fun showOrDownloadPhoto(photoKey: String) {
        val fileName = photoKey
        val filePath =
            File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
        // An existing file acts as a cache: it is shown directly and no link is requested. A
        // missing file shows the loading state and starts a download into this same path.
        if (filePath.exists()) {
            binding.k.setAttachmentThumbnail(filePath)
            onPictureUploadSuccess()
        } else {
            binding.k.setLoadingState(null)
            downloadPicture(filePath, fileName)
        }
    }

    fun downloadPicture(
        file: File,
        name: String
    ) {
        val liveData = invoiceEditViewModel.getAttachmentLink(name)
        liveData?.observe(
            viewLifecycleOwner,
            { photoLinkResponseResult ->
                if (photoLinkResponseResult.a()) {
                    val photoLinkGetBodyResponse =
                        photoLinkResponseResult.b as PhotoLinkGetBodyResponse?
                    downLoadFileWithPreSignedUrl(
                        file,
                        photoLinkGetBodyResponse?.url
                    )
                } else {
                    // A failed link request is retried only when the user taps, and each retry
                    // asks for a new link.
                    val stringOnClickListener = View.OnClickListener {
                        downloadPicture(file, name)
                    }
                    binding.k.mSetOnclick(null, stringOnClickListener)
                }
            }
        )
    }

    fun downLoadFileWithPreSignedUrl(
        file: File,
        url: String?
    ) {
        val call: Call<ResponseBody>? = invoiceEditViewModel.getAttachmentFile(url)
        // On Android, Retrofit runs these callbacks on the main thread, so the views can be
        // updated directly.
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    // If the body cannot be written to the file, nothing changes on screen and no
                    // retry is wired.
                    if (response.saveToFile(file)) {
                        // globalFile is kept so that a later upload retry can reuse this file.
                        globalFile = file
                        binding.k.setAttachmentThumbnail(file)
                        showProofThumbnailHavingFile(file)
                    }
                } else {
                    // An unsuccessful HTTP response and a network failure both wire the same
                    // tap-to-retry with the same url.
                    val stringOnClickListener = View.OnClickListener {
                        downLoadFileWithPreSignedUrl(file, url)
                    }
                    binding.k.mSetOnclick(null, stringOnClickListener)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                val stringOnClickListener = View.OnClickListener {
                    downLoadFileWithPreSignedUrl(file, url)
                }
                binding.k.mSetOnclick(null, stringOnClickListener)
                t.captureBySentry()
            }
        })
    }

    fun listenForVariablesOntheUi() {
        val colorStateLiveData = invoiceEditViewModel.colorState
        colorStateLiveData.observe(viewLifecycleOwner, { colorStateEvent ->
            when (colorStateEvent) {
                // RED bills are shown as sales ("sold to") and GREEN bills as purchases ("bought
                // from"). A null colour changes nothing.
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

        // A null amount still reaches setRunningBalance but leaves the remaining-balance text
        // unchanged.
        val observer: Observer<Long?> = Observer { newAmount ->
            binding.g.setRunningBalance(newAmount)
            newAmount?.let { setRunningBalanceOnRemainingBalanceLayout(it) }
        }
        runningBalance.observe(viewLifecycleOwner, observer)

        setButtonForUpdateBill()

        val saveChangesFlag = invoiceEditViewModel.saveChangesFlag
        val saveChangesOberver: Observer<Boolean> = Observer {
            // With unsaved changes, only the save button is shown and enabled, and binding.a and
            // binding.b are hidden. Otherwise the save button is gone and those two are shown
            // again.
            if (it == true) {
                binding.d.visible()
                binding.d.isEnabled = true
                binding.d.alpha = 1f
                binding.d.text = "ذخیره تغییرات"
                binding.b.invisible()
                binding.a.invisible()
            } else {
                binding.d.gone()
                binding.a.visible()
                binding.b.visible()
            }
        }
        saveChangesFlag.observe(viewLifecycleOwner, saveChangesOberver)
    }


    private fun setButtonForUpdateBill() {
        binding.d.setOnClickListener {
            val billInstance = invoiceEditViewModel.bill.value!!
            // An amount whose absolute value is below 1 is rejected before saving, e.g. 0. Values
            // such as 250 or -250 pass. The error text is shown on binding.f.
            if (Math.abs(billInstance.credit) < 1) {
                val errorMessage = resources.getString(R.string.bill_amount_validation_message)
                binding.f.error = errorMessage
                return@setOnClickListener
            }
            // Exceptions from updateBill go to handler, which prints and reports them instead of
            // crashing.
            lifecycleScope.launch(Dispatchers.Main + handler) {
                invoiceEditViewModel.updateBill()
            }
        }
    }

    private fun setRunningBalanceOnRemainingBalanceLayout(remainingBalance: Long) {
        // Only a strictly positive balance is green; 0 and negative balances are red. If no
        // CurrencyHelper instance exists, the old text stays.
        if (remainingBalance > 0) {
            val textColor = ContextCompat.getColor(requireContext(), R.color.deep_green)
            binding.m.g.setTextColor(textColor)
        } else {
            val textColor = ContextCompat.getColor(requireContext(), R.color.defaultRed)
            binding.m.g.setTextColor(textColor)
        }
        val runningBalanceToShow =
            CurrencyHelper.getInstance()?.formatAmount(remainingBalance)
        if (runningBalanceToShow != null) binding.m.g.text =
            runningBalanceToShow
    }

    fun setlistener() {
        invoiceEditViewModel.invoiceItemsAdapter.listener = object : InvoiceLinesAdapter.Listener {
            override fun onEdit(item: ProductWithRecord) {
                val invoiceBottomSheet = InvoiceRecordBottomSheet()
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
                        invoiceEditViewModel.updateInvoiceItem(invoiceItem)
                    }

                }
                invoiceBottomSheet.show(childFragmentManager, "edit_item")
            }

            // The last remaining item cannot be deleted; a list of size 1 only shows a toast.
            override fun onRemove(item: ProductWithRecord) {
                if (invoiceEditViewModel.invoiceItemsAdapter.items.size <= 1
                ) {
                    shortToast("حداقل یک آیتم باید در فاکتور باقی بماند")
                } else {
                    // The index has to be read before remove, because notifyItemRemoved needs the
                    // item's old position.
                    val deletedIndex =
                        invoiceEditViewModel.invoiceItemsAdapter.items.indexOf(item)
                    invoiceEditViewModel.invoiceItemsAdapter.items.remove(item)
                    invoiceEditViewModel.invoiceItemsAdapter.notifyItemRemoved(deletedIndex)
                    // postValue delivers the flag later on the main thread, while the sum is
                    // recalculated right away.
                    invoiceEditViewModel.saveChangesFlag.postValue(true)
                    invoiceEditViewModel.calculateInvoiceSum()
                }
            }
        }
        binding.h.setOnClickListener {
            startDateSelectionDialog()
        }
        binding.i.setOnClickListener {
            startDescriptionBottomSheet()
        }
        binding.k.setOnClickListener {
            showPhotoHelperAndFetchPreSignedUrl()
        }
        binding.j.setOnClickListener {
            startTimeSelectionDialog()
        }
        // The share label follows the credit sign: above 0 it reads as a purchase receipt, 0 or
        // below as a sales invoice.
        if (invoiceEditViewModel.bill.value!!.credit > 0) {
            binding.b.setActionText("اشتراک\u200cگذاری رسید خرید")
        } else {
            binding.b.setActionText("اشتراک\u200cگذاری فاکتور فروش")
        }
        binding.b.setOnClickListener {
            showInvoiceDialog()
        }
        binding.a.setOnClickListener {
            val dialogBuilder = com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
            dialogBuilder.setTitle("این فاکتور حذف شود؟")
            dialogBuilder.setPositiveButton(getString(2131951722)) { _, _ ->
                lifecycleScope.launch(Dispatchers.Main + handler) {
                    // Deletion and navigation run in one coroutine. If deleteBill throws, handler
                    // reports it and onBillDeletionSuccess never runs, so the screen stays open.
                    invoiceEditViewModel.deleteBill()
                    onBillDeletionSuccess()
                }
            }
            dialogBuilder.setNegativeButton(getString(2131951721)) { dialog, _ -> dialog.dismiss() }
            dialogBuilder.show()
        }
        binding.c.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean(AddBillFragment.SHOULD_CHOOSE_ONE_PRODUCT_AND_RETURN, true)
            safeNavigate(2131361910, bundle)
        }

        val currentBackStackEntry =
            findNavController().currentBackStackEntry
        // The chosen product comes back through this back stack entry's saved state under
        // PRODUCT_ENTITY_FOR_INVOICE. The handle keeps its last value, and it is delivered again
        // to any observer registered later.
        val savedStateHandle = currentBackStackEntry?.savedStateHandle
        savedStateHandle?.getLiveData<String>(AddBillFragment.PRODUCT_ENTITY_FOR_INVOICE)
            ?.observe(viewLifecycleOwner) { result ->
                val productForProductAdapter = Gson().fromJson(
                    result,
                    ProductForProductAdapter::class.java
                ) as ProductForProductAdapter?

                val containProduct = invoiceEditViewModel.invoiceItemsAdapter
                    .items.any { it.product.product.id == productForProductAdapter!!.product.id }

                // A product whose id is already in the item list is refused with a toast, so each
                // product appears at most once in the invoice.
                if (containProduct) {
                    shortToast("این محصول در فاکتور موجود است")
                    return@observe
                }

                // The when has no else branch, so InvoiceColor has exactly these two values. The
                // sign passed to the sheet follows the colour: GREEN gives 1 and RED gives -1.
                // colorState.value must already be set, or !! throws.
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
                        invoiceEditViewModel.addInvoiceItem(invoiceItem)
                        invoiceEditViewModel.calculateInvoiceSum()
                    }
                }
                invoiceBottomSheet.arguments = bundle
                invoiceBottomSheet.show(
                    requireFragmentManager(),
                    "rchoose"
                )
            }
    }

    private fun showInvoiceDialog() {
        val invoiceBottomSheetDialog = InvoiceBottomSheet()
        invoiceBottomSheetDialog.partnerName = invoiceEditViewModel.sortablePartner.name
        invoiceBottomSheetDialog.totalPrice = invoiceEditViewModel.bill.value!!.credit
        invoiceBottomSheetDialog.listener = object : InvoiceBottomSheet.Listener {
            override fun onShareInvoiceClicked(
                dialog: Dialog?,
                shouldContainCard: Boolean,
                shouldContainBalance: Boolean,
                customText: String?
            ) {
                dialog?.dismiss()
                createInvoice(shouldContainCard, shouldContainBalance, customText)
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }

        }
        invoiceBottomSheetDialog.show(childFragmentManager, "invoice")
    }

    @Deprecated(message = "this function is not used anymore")
    private fun shareScreenShot() {
        binding.m.a.visible()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val bitmap = com.microsoft.clarity.ec.a_2.a(binding.m.e)
            val fileName = "remain_ss" + System.currentTimeMillis() + ".png"
            val uri = ShareHelper.saveBitmap(bitmap, fileName, requireContext())
            ShareHelper.shareImage(uri, requireActivity(), null)
            binding.m.a.gone()
        }, 1)
    }

    private fun createInvoice(
        shouldContainCard: Boolean,
        shouldContainBalance: Boolean,
        customText: String?
    ) {
        lifecycleScope.launch {
            // A negative credit means a sale, with the user as seller and the partner as buyer.
            // Zero or positive means a purchase, with the roles swapped. Example: credit -1200
            // makes the user the seller; credit 1200 makes the partner the seller.
            val isRedBill: Boolean = invoiceEditViewModel.bill.value!!.credit < 0
            val sharedPreferencesSetting = SharedPreferencesSettingFile
            val navigateAccountName: String =
                if (sharedPreferencesSetting.isUserGuest(requireContext())) "کاربر مهمان" else sharedPreferencesSetting.getUserName(requireContext())
            val sellerName: String =
                if (isRedBill) navigateAccountName else invoiceEditViewModel.sortablePartner?.name ?: ""
            val buyerName: String =
                if (isRedBill) invoiceEditViewModel.sortablePartner?.name ?: "" else navigateAccountName

            val sellerPhone: String =
                if (isRedBill) sharedPreferencesSetting.getphone(requireContext()) else invoiceEditViewModel.sortablePartner?.phone
                    ?: ""
            val buyerPhone: String =
                if (isRedBill) invoiceEditViewModel.sortablePartner?.phone ?: "" else sharedPreferencesSetting.getphone(
                    requireContext()
                )

            val serializedInvoiceItems =
                Gson().toJson(invoiceEditViewModel.invoiceItemsAdapter.items)
            val billId = invoiceEditViewModel.bill.value!!.billId.toHexString()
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
            // Balance and card extras are sent as null when their option is unchecked. An empty
            // customText is sent as null too.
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
            intent.putExtra("isSaleInvoice", isRedBill)
            startActivity(intent)
        }
    }

    private fun onBillDeletionSuccess() {
        ActivityUtils.trackEvent("bill_deleted", requireContext())
        val bundle = Bundle().apply {
            putString("message", "فاکتور از دفتر پاک شد")
        }
        // The loading view shown while fetching an upload link is hidden before leaving the
        // screen.
        binding.l.a.gone()
        safeNavigate(
            R.id.partnerInfoFragment,
            bundle
        )
    }

    private fun onPictureUploadProgress() {
        // Removing the click listener stops a second pick from starting while an upload is
        // running.
        binding.k.setOnClickListener(null)
    }

    private fun showProofThumbnailHavingFile(uri: File) {
        binding.k.setAttachmentThumbnail(uri)
        onPictureUploadSuccess()
    }

    /**
     * globalFileName is null until a link was fetched, so showing an existing photo from disk
     * leaves the bill's photo key untouched. The item click is cleared, and the only way to change
     * the photo is to remove it first.
     */
    private fun onPictureUploadSuccess() {
        globalFileName?.let {
            invoiceEditViewModel.setBillPhoto(it)
        }
        binding.k.binding.d?.setOnClickListener { onPictureRemoveClick() }
        binding.k.setOnClickListener(null)
    }

    private fun onPictureRemoveClick() {
        // Clearing the photo key re-enables the item click so a new photo can be picked.
        invoiceEditViewModel.setBillPhoto(null)
        binding.k.setOnClickListener(itemListeners)
    }

    private val itemListeners = View.OnClickListener {
        when (it) {
            binding.h.rootView -> startDateSelectionDialog()
            binding.i.rootView -> startDescriptionBottomSheet()
            binding.k.rootView -> showPhotoHelperAndFetchPreSignedUrl()
            binding.j.rootView -> startTimeSelectionDialog()
        }
    }

    private fun startDateSelectionDialog() {
        ActivityUtils.trackEvent("bill_custom_date_clicked", context)

        val typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/Dana-FaNum-Regular.ttf")
        val billCreationDate = invoiceEditViewModel.bill.value!!.createdAt!!

        // The pattern treats 'T' and 'Z' as literal characters and needs exactly three fraction
        // digits. A createdAt value in any other form throws DateTimeParseException, and a null
        // createdAt throws at !!.
        val billCreationMillis = com.microsoft.clarity.b9.o.b(
            LocalDateTime.parse(
                billCreationDate,
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            )
        )
        val pcal = ir.hamsaa.persiandatepicker.util.PersianCalendar(billCreationMillis)
        val datePickerDialog = ir.hamsaa.persiandatepicker.PersianDatePickerDialog(requireContext())
        datePickerDialog.setPositiveButtonString("تایید")
        datePickerDialog.setNegativeButton("انصراف")
        datePickerDialog.setTodayButton("امروز")
        datePickerDialog.setTodayButtonVisible(true)
        datePickerDialog.setMaxYear(1408)
        datePickerDialog.setInitDate(pcal.persianYear, pcal.persianMonth, pcal.persianDay)
        datePickerDialog.setTypeFace(typeface)
        datePickerDialog.setShowInBottomSheet(true)
        datePickerDialog.setListener(object : ir.hamsaa.persiandatepicker.api.PersianPickerListener {
            override fun onDateSelected(persianPickerDate: ir.hamsaa.persiandatepicker.api.PersianPickerDate?) {
                // This toast appears only in debug builds.
                if (DevelopMentUtils.isDebug()) {
                    Toast.makeText(
                        requireContext(),
                        persianPickerDate?.persianLongDate,
                        Toast.LENGTH_SHORT
                    ).show()
                }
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
        // Hour and minute come from the bill's createdAt, so the picker opens at the bill's
        // current time. onTimeSet writes the chosen time back.
        val hour = com.microsoft.clarity.ak.d.c(messageCreatedAt).get(Calendar.HOUR_OF_DAY)

        val createdAt = invoiceEditViewModel.bill.value!!.createdAt!!
        val minuteOfhour = com.microsoft.clarity.ak.d.c(createdAt).get(Calendar.MINUTE)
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
        invoiceEditViewModel.setBillTime(hourOfDay, minute)
    }

    private fun startDescriptionBottomSheet() {
        val billDescriptionSheet = BottomSheetBillDescription()
        // The sheet is opened with the current description as its title.
        billDescriptionSheet.title = invoiceEditViewModel.bill.value?.description
        billDescriptionSheet.okListener =
            object : BottomSheetBillDescription.DialogDescriptionBillInterface {
                override fun onPositiveClicked(text: String?) {
                    invoiceEditViewModel.setBillDescription(text)
                }
            }
        billDescriptionSheet.cancelListener = object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
            }
        }
        billDescriptionSheet.inputText = ""

        billDescriptionSheet.show(childFragmentManager, "desc_bill")
    }

    private fun showPhotoHelperAndFetchPreSignedUrl() {
        if (isConnected()) {
            binding.l.a.visible()
            // The upload link is fetched before the chooser opens, so presignedUrl and
            // preSignedName are already set when the crop result arrives in onActivityResult.
            // Offline, no request is made and only the connection dialog is shown.
            val putUrlCallObj = invoiceEditViewModel.fetchPutPresignedUrl()
            putUrlCallObj?.observe(viewLifecycleOwner, { result ->
                if (result.a()) {
                    binding.l.a.gone()
                    choosePhotoHelper.showChooser()
                    val responseBody =
                        result.b as PhotoLinkPutBodyResponse?
                    presignedUrl = responseBody?.url
                    // The returned name plus ".jpg" serves as the upload file name, the local file
                    // name and, through globalFileName, the photo key stored on the bill.
                    preSignedName = responseBody?.name + ".jpg"
                    globalFileName = preSignedName
                } else {
                    binding.l.a.gone()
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
        binding.e.background = icon
        // The text is the book's currency label followed by "you gave" for red bills or "you got"
        // for green bills.
        binding.o.text = "${getCurrencyLabel()} " + "دادید"
        com.microsoft.clarity.zj.h.a(2131100740, getFragmentContext(), binding.o)
        binding.d.setBackgroundColor(resources.getColor(2131100739))
        binding.d.setTextColor(resources.getColor(R.color.defaultWhite))
        binding.f.setTextColor(resources.getColor(2131100739))
    }

    private fun setStyleForGreenBill() {
        val icon =
            resources.getDrawable(R.drawable.ic_invoice_icon_green, context?.theme)
        binding.e.background = icon
        binding.o.text = "${getCurrencyLabel()} " + "گرفتید"
        com.microsoft.clarity.zj.h.a(
            2131100033,
            getFragmentContext(),
            binding.o
        )
        binding.d.setBackgroundColor(resources.getColor(2131100033))
        binding.d.setTextColor(resources.getColor(R.color.defaultWhite))
        binding.f.setTextColor(resources.getColor(2131100033))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The cropped image is saved under preSignedName, the name fetched with the upload link,
        // in the same directory that showOrDownloadPhoto checks. Opening this bill again later
        // therefore finds the file locally and skips the download. The upload starts only if that
        // save produced a file.
        if (resultCode == Activity.RESULT_OK && requestCode == 69) {
            val croppedImageURI = data?.getParcelableExtra<Uri?>("com.yalantis.ucrop.OutputUri")
            val fileName2 = croppedImageURI?.lastPathSegment
            val fileToUpload = saveFileToInternalStorage(croppedImageURI, preSignedName)
            globalFileUri = croppedImageURI
            globalFileName = preSignedName
            fileToUpload?.let {
                globalFile = fileToUpload
                uploadPictureToServer(presignedUrl, fileToUpload)
            }
        } else if (resultCode == 96) {
            val error = data?.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?
        } else if (requestCode == 101) {
            // Results for 101 and 102 go back to the photo helper, which delivers the picked uri
            // to the callback set in initializePhotoChooseHelper.
            choosePhotoHelper.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 102) {
            choosePhotoHelper.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun uploadPictureToServer(
        presigned_url: String?,
        fileToUpload: File
    ) {
        // The flags record the upload state: both false while the upload runs, then set from the
        // response.
        isPictureUploadInProgress = true
        isPictureUploadSuccessful = false
        onPictureUploadProgress()
        binding.k.setLoadingState(fileToUpload)

        val responseData =
            invoiceEditViewModel.uploadPictureWithPreSignedKey(presigned_url, fileToUpload)
        responseData?.observe(viewLifecycleOwner, { onPictureUploadResponse ->
            if (onPictureUploadResponse.a()) {
                isPictureUploadInProgress = false
                isPictureUploadSuccessful = true
                showProofThumbnailHavingFile(fileToUpload)
                binding.k.setAttachmentThumbnail(fileToUpload)
                onPictureUploadSuccess()
            } else {
                val message = onPictureUploadResponse.c.toString()
                com.microsoft.clarity.fc.d1.a(message)
                isPictureUploadSuccessful = false
                isPictureUploadInProgress = false
                onPictureUploadFailure(fileToUpload)
            }
        })
    }

    private fun onPictureUploadFailure(fileToUpload: File) {
        binding.k.setAttachmentThumbnail(fileToUpload)
        // The retry uses the current presignedUrl and globalFile, which was assigned just before
        // the first upload.
        binding.k.mSetOnclick(fileToUpload, View.OnClickListener { v: View? ->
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
            bitmap =
                MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, resultUri)
        } catch (e: IOException) {
            e.printStackTrace()
            e.captureBySentry()
        }
        if (bitmap != null) {
            // This is the app-specific external pictures directory, not internal storage. The file
            // name must match the photo key, because showOrDownloadPhoto looks up exactly this
            // path.
            val externalDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // Create the file
            val file = File(externalDir, fileName)

            // Write the bitmap to the file
            try {
                val fos = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                e.captureBySentry()
            } catch (e: IOException) {
                e.printStackTrace()
                e.captureBySentry()
            }
            // A failed write is only reported, and the File is still returned. null comes back
            // only when no bitmap could be read from the uri.
            return file
        }
        return null
    }

    private fun getCurrencyLabel(): String {
        // The currency comes from the active book, whose id is looked up as a string.
        val activeBookId =
            SharedPreferencesSettingFile.getActiveBookFromSharePreference(
                requireContext()
            ).toString()
        return SharedPreferencesSettingFile.getCurrncySymbolOfBook(activeBookId, requireContext())
    }

    fun getHandler(): CoroutineExceptionHandler {
        return handler

    }
}
