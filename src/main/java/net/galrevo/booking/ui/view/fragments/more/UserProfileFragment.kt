/*
 * Shows and edits the signed-in user's profile and settings rows: name, avatar, business name and
 * address, province and city, job, bank name, IBAN, bank card, up to five "about me" entries, and
 * logout. onCreateView inflates the binding and the five about rows. onViewCreated then wires
 * click handlers and observers and calls viewModel.init() last. Stored values come from
 * SharedPreferencesSettingFile LiveData into row hints and into cached fields such as bankNameF
 * and ibanF, which prefill the editors. Edits go to CardViewModel, and its result LiveData return
 * to the on...StateChanged handlers, which set loading, route errors to dialogs and write results
 * back to preferences. The avatar path runs chooser, then UCrop, then onActivityResult, then
 * saveFileToInternalStorage, then updateAvatar.
 */
package net.galrevo.booking.ui.view.fragments.more

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.InputType
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.viewModels

import com.aminography.choosephotohelper.ChoosePhotoHelper
import com.aminography.choosephotohelper.callback.ChoosePhotoCallback
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.time.LocalDateTime
import java.util.Calendar

import javax.inject.Inject

import net.galrevo.booking.R
import net.galrevo.booking.databinding.FragmentPreferenceListBinding
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.view.customView.v4components.ListItem
import net.galrevo.booking.ui.view.dialog.BottomSheetAsk
import net.galrevo.booking.ui.view.dialog.BottomSheetBillDescription
import net.galrevo.booking.ui.view.dialog.BottomSheetCardNumber
import net.galrevo.booking.ui.view.dialog.BottomSheetCitySelector
import net.galrevo.booking.ui.view.dialog.BottomSheetIBANInput
import net.galrevo.booking.ui.view.dialog.BottomSheetJobSelector
import net.galrevo.booking.ui.view.dialog.BottomSheetProvinceSelector
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.general.captureBySentry
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import unnamed.BillDescriptionListener
import unnamed.BioItem
import unnamed.CardViewModel
import unnamed.City
import unnamed.DefaultPlaceholder
import unnamed.JobTitle
import com.google.gson.Gson
import unnamed.JsonPayload
import unnamed.PictureDownloadError
import unnamed.Province
import unnamed.ApiResult
import unnamed.CardNumberBody
import unnamed.CardNumberListener
import unnamed.cardProfile
import unnamed.JobCategoryTitle
import unnamed.TransactionTypeListener
import unnamed.formatIsoDateTime
import unnamed.UserProfile
import unnamed.createTempFileName
import unnamed.DialogHelper as PromptHelper

@AndroidEntryPoint
class UserProfileFragment : Hilt_UserProfileFragment() {

    /**
     * Keys compared against the String half of each profileFieldUpdate pair in
     * onProfileFieldChanged; a key matching none of them gets only the error handling there.
     */
    companion object {
        private const val FIELD_BANK_NAME = "bankName"
        private const val FIELD_CITY = "city"
        private const val FIELD_IBAN = "iban"
        private const val FIELD_JOB_TITLE = "jobTitle"
    }

    lateinit var choosePhotoHelper: ChoosePhotoHelper
    lateinit var binding: FragmentPreferenceListBinding
    /**
     * These nullable fields cache the last value seen from preferences or from a result, and the
     * matching editor or selector opens with them as its preset value. Before the first emission
     * they are null, so an editor opens without a preset.
     */
    var jobTitleF: JobTitle? = null
    var currentCity: City? = null
    private var businessNameF: String? = null
    private var businessAddressF: String? = null
    var bankNameF: String? = null
    var currentProvince: Province? = null
    private var nameF: String? = null
    /**
     * Set to true for request codes 124 and 125 in onActivityResult.
     */
    private var isEnabled = false
    private var insertCardDialog: BottomSheetCardNumber? = null
    private var ibanF: String? = null
    val viewModel: CardViewModel by viewModels()
    /**
     * Holds the most recent confirmation sheet, whether for the card or for a bio entry, so that
     * onBankCardStateChanged can dismiss it when any non-null card state arrives.
     */
    var ask: BottomSheetAsk? = null
    /**
     * Written only through a safe call in onActivityResult, so nothing happens while it is null.
     */
    private var txtchangepwdStatus: TextView? = null
    /**
     * Array position equals bio index: position 0 is listItemAbout1 and position 4 is
     * listItemAbout5. It is assigned in onCreateView, so setBioToView and onAboutItemStateChanged
     * must not run before the view exists.
     */
    private lateinit var aboutLayouts: Array<ListItem>

    @Inject
    lateinit var promptHelper: PromptHelper

    /**
     * Adds options to an existing crop request: JPEG output at quality 100, a single 1:1 aspect
     * ratio preselected at position 0, and a visible crop frame. A null request passes through as
     * null.
     */
    private fun advancedConfig(uCrop: UCrop?): UCrop? {

        return uCrop?.withOptions(UCrop.Options().apply {
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setAspectRatioOptions(
                0,
                AspectRatio("1:1", 1F, 1F)
            )
            setCompressionQuality(100)
            setShowCropFrame(true)
        })
    }

    /**
     * Caps the cropped output at 1000 by 1000 pixels. withMaxResultSize updates this same UCrop
     * builder and returns it, so returning the argument keeps the limit.
     */
    private fun basisConfig(uCrop: UCrop?): UCrop? {
        uCrop?.withMaxResultSize(1000, 1000)
        return uCrop
    }


    /**
     * Builds the photo chooser so that it delivers a Uri, restoring its pending state from
     * savedInstanceState after the fragment is recreated. The chooser's request results reach it
     * through onActivityResult (codes 101 and 102) and onRequestPermissionsResult. This must run
     * before the avatar pick listener can fire, which is why onViewCreated calls it first.
     */
    private fun initializePhotoChooseHelper(savedInstanceState: Bundle?): ChoosePhotoHelper {
        return ChoosePhotoHelper.with(this)
            .asUri()
            .withState(savedInstanceState)
            .build(object : ChoosePhotoCallback<Uri> {
                override fun onChoose(photo: Uri?) {
                    if (photo != null) {
                        // The crop destination is a fresh name in the activity cache directory
                        // plus ".jpg". The cropped result later arrives as UCrop.REQUEST_CROP in
                        // onActivityResult.
                        val filename = createTempFileName()
                        // basisConfig runs first and advancedConfig second, both on the same
                        // request; the crop screen is then started from the hosting activity.
                        advancedConfig(
                            basisConfig(
                                UCrop.of(
                                    photo,
                                    Uri.fromFile(
                                        File(
                                            requireActivity().cacheDir,
                                            "$filename.jpg"
                                        )
                                    )
                                )
                            )
                        )?.start(requireActivity())
                    } else {
                        // The callback with a null photo is taken as a request to remove the
                        // current avatar.
                        viewModel.deleteAvatar()
                    }
                }
            })
    }

    /**
     * The submitted card is sent with the stored profile (pendingState reports it); the dialog is
     * kept so onDestroy can remove that listener.
     */
    fun insertCardNumber() {
        // Each call makes a new sheet and replaces the stored reference, so onDestroy only
        // detaches the listener of the last one opened.
        insertCardDialog = BottomSheetCardNumber()
        insertCardDialog?.setListener(object : CardNumberListener {
            override fun onSubmitCardNumberClick(cardNumberBody: CardNumberBody) {
                viewModel.launchAction(cardProfile(cardNumberBody.cardNumber, cardNumberBody.cardOwner), TAG)
            }
        })
        insertCardDialog?.show(childFragmentManager, null)
    }

    private fun insertEditCardNumber() {
        // Only an empty stored number opens the entry sheet directly. Worked case: a null value
        // gives `null == true`, which is false, so the edit-or-delete question is shown even
        // though no card is stored.
        if (viewModel.cardNumberPref.value?.isEmpty() == true) {
            insertCardNumber()
        } else {
            // Kept in ask so that the card result handler can dismiss it. A confirmed answer opens
            // a fresh card entry sheet.
            ask = BottomSheetAsk.Builder()
                .setTitle(resources.getString(R.string.label_edit))
                .setDescription("مایل به ویرایش یا حذف کارت هستید؟")
                .setOkButtonText(resources.getString(R.string.label_edit))
                .setCancelButtonText("حذف")
                .setListener(object : TransactionTypeListener {
                    // Ok edits the card (a new card sheet); dismiss deletes it.
                    override fun onAskResult(ask: BottomSheetAsk, confirmed: Boolean) {
                        if (confirmed) {
                            insertCardNumber()
                        } else {
                            // Both callbacks are empty, so this call causes no UI change by
                            // itself.
                            viewModel.deleteAllCartInfo(TAG, {}, {})
                        }
                    }
                })
                .build()
            ask?.show(childFragmentManager, null)
        }
    }

    /**
     * getPackageInfo with flags 0 throws NameNotFoundException for a missing package, which gives
     * false. When there is no context, the lookup is skipped and the method returns true.
     */
    private fun isPackageInstall(packName: String): Boolean {
        val packageManager = context?.packageManager
        if (packageManager != null) {
            try {
                packageManager.getPackageInfo(packName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                return false
            }
        }
        return true
    }

    /**
     * The preference observers mirror each stored value into its row hint, showing null as an
     * empty hint, and into its cached field. The remaining observers forward view model results to
     * their handlers. Every observer is tied to viewLifecycleOwner, so it stops when the view is
     * destroyed and is registered again on the next onViewCreated.
     */
    private fun observers() {
        SharedPreferencesSettingFile.getBusinessNameLiveData(requireActivity())
            .observe(viewLifecycleOwner) { businessName ->

                binding.listItemCompanyName.setHintText(businessName ?: "")
                this.businessNameF = businessName
            }
        SharedPreferencesSettingFile.getBusinessAddressLiveData(requireActivity())
            .observe(viewLifecycleOwner) { businessAddress ->
                binding.listItemDeliveryAddress.setHintText(businessAddress ?: "")
                this.businessAddressF = businessAddress
            }
        SharedPreferencesSettingFile.getJobTitleLiveData(requireActivity())
            .observe(viewLifecycleOwner) { jobTitle ->
                binding.listItemJobTitle.setHintText(jobTitle?.name ?: "")
                this.jobTitleF = jobTitle
            }
        SharedPreferencesSettingFile.getBankTitleLiveData(requireActivity())
            .observe(viewLifecycleOwner) { bankTitle ->
                binding.listItemBankTitle.setHintText(bankTitle ?: "")
                this.bankNameF = bankTitle
            }
        SharedPreferencesSettingFile.getIbanLiveData(requireActivity())
            .observe(viewLifecycleOwner) { iban ->
                binding.listItemIbanNo.setHintText(iban ?: "")
                this.ibanF = iban
            }

        viewModel.profileFieldUpdate.observe(viewLifecycleOwner) { pair ->
            onProfileFieldChanged(pair)
        }

        viewModel.bioState.observe(viewLifecycleOwner) { resource ->
            onBioStateChanged(resource)
        }

        viewModel.avatarState.observe(viewLifecycleOwner) { resource ->
            onAvatarStateChanged(resource)
        }

        viewModel.aboutUpdate.observe(viewLifecycleOwner) { pair ->
            onAboutItemStateChanged(pair)
        }

        viewModel.citiesState.observe(viewLifecycleOwner) { resource ->
            onCitiesStateChanged(resource)
        }
        viewModel.provincesState.observe(viewLifecycleOwner) { resource ->
            onProvincesStateChanged(resource)
        }
        viewModel.jobsState.observe(viewLifecycleOwner) { resource ->
            onJobsStateChanged(resource)
        }
    }

    /**
     * dataPair holds a result and the field key it belongs to. Error display is handled first for
     * every key; after that, only the matching key's row changes its loading state, and a
     * PictureDownloadError result is persisted.
     */
    private fun onProfileFieldChanged(dataPair: kotlin.Pair<ApiResult<*>, String>) {
        val resource = dataPair.first
        val fieldToEdit = dataPair.second

        if (resource is JsonPayload<*>) {
            val errorBody = resource.message

            when {
                // The connection check must come before the non-empty check, because a message
                // containing the marker is also non-empty and would otherwise go to the generic
                // translator. A null or empty message shows nothing.
                errorBody?.contains("No_internet_connection") == true -> {
                    promptHelper.showCheckConnectionDialog(viewLifecycleOwner, Dialog(requireActivity()))
                }
                errorBody?.isNotEmpty() == true -> {
                    // The view model's shared holder is reused: its dialog and text are
                    // overwritten on each error before ErrorResponseHandlerBuilder reads them.
                    val holder = viewModel.cacheStore
                    holder.dialog = Dialog(requireContext())
                    holder.text = errorBody
                    ErrorResponseHandlerBuilder(holder).translateError(viewLifecycleOwner)
                }
            }
        }

        when (fieldToEdit) {
            FIELD_BANK_NAME -> {
                // Loading shows only while the result is DefaultPlaceholder; any other result
                // clears it.
                binding.listItemBankTitle.setLoading(resource is DefaultPlaceholder)
                if (resource is PictureDownloadError<*>) {
                    // The data is cast to UserProfile and stored. No hint is set here; the bank
                    // title row hint is set only by its preference observer.
                    bankNameF = (resource.data as UserProfile?)?.bankName
                    SharedPreferencesSettingFile.setBankTitle(requireContext(), bankNameF)
                }
            }
            FIELD_JOB_TITLE -> {
                binding.listItemJobTitle.setLoading(resource is DefaultPlaceholder)
                if (resource is PictureDownloadError<*>) {
                    val profile = resource.data as UserProfile?
                    jobTitleF = profile?.job
                    SharedPreferencesSettingFile.setJobTitle(requireContext(), jobTitleF)
                }
            }
            FIELD_CITY -> {
                // A city change also puts the province row into loading, because the province
                // shown is the one attached to the city.
                val isLoading = resource is DefaultPlaceholder
                binding.listItemCity.setLoading(isLoading)
                binding.listItemProvince.setLoading(isLoading)
                if (resource is PictureDownloadError<*>) {
                    val profile = resource.data as UserProfile?
                    currentCity = profile?.city
                    // The province is taken from the returned city, so currentProvince stays
                    // consistent with currentCity.
                    currentProvince = profile?.city?.province
                    SharedPreferencesSettingFile.setCityProvince(
                        requireContext(),
                        currentCity
                    )
                }
            }
            FIELD_IBAN -> {
                binding.listItemIbanNo.setLoading(resource is DefaultPlaceholder)
                if (resource is PictureDownloadError<*>) {
                    ibanF = (resource.data as UserProfile?)?.iban
                    SharedPreferencesSettingFile.setIban(requireContext(), ibanF)
                }
            }
        }
    }

    /**
     * A PictureDownloadError list is rendered, with null treated as empty. A JsonPayload renders
     * an empty list, and because setBioToView also saves, the stored bios are then emptied too.
     */
    private fun onBioStateChanged(resource: ApiResult<*>?) {
        binding.loadingAbout.visibleIf(resource is DefaultPlaceholder)
        if (resource is PictureDownloadError<*>) {
            setBioToView((resource.data as List<BioItem>?) ?: emptyList())
        } else if (resource is JsonPayload<*>) {
            setBioToView(emptyList())
        }
    }

    private fun onAvatarStateChanged(resource: ApiResult<*>?) {
        binding.listItemAvatar.setLoading(resource is DefaultPlaceholder)
        if (resource is PictureDownloadError<*>) {
            // A missing profile or photo loads an empty URL.
            val avatar = (resource.data as UserProfile?)?.photo
            binding.listItemAvatar.loadImageUrl(requireActivity(), avatar?.url ?: "")
        }
    }

    /**
     * Each PictureDownloadError result opens a city sheet with currentCity preselected. The picked
     * city goes to updateCity, and the new values return through profileFieldUpdate under the city
     * key.
     */
    private fun onCitiesStateChanged(resource: ApiResult<*>?) {
        binding.listItemCity.setLoading(resource is DefaultPlaceholder)
        if (resource is PictureDownloadError<*>) {
            val cities = (resource.data as List<City>?) ?: emptyList()
            BottomSheetCitySelector(cities.toTypedArray(), currentCity) { city ->
                viewModel.updateCity(city)
            }.show(childFragmentManager, null)
        }
    }

    /**
     * Picking a province only updates currentProvince and the province row hint; nothing is sent
     * to the view model. The city click handler then uses currentProvince.id to load cities.
     */
    private fun onProvincesStateChanged(resource: ApiResult<*>?) {
        binding.listItemProvince.setLoading(resource is DefaultPlaceholder)
        if (resource is PictureDownloadError<*>) {
            val provinces = (resource.data as List<Province>?) ?: emptyList()
            BottomSheetProvinceSelector(provinces.toTypedArray(), currentProvince) { province ->
                currentProvince = province
                binding.listItemProvince.setHintText(province?.name)
            }.show(childFragmentManager, null)
        }
    }

    /**
     * The job sheet preselects jobTitleF, and the pick is passed to saveJobTitle.
     */
    private fun onJobsStateChanged(resource: ApiResult<*>?) {
        binding.listItemJobTitle.setLoading(resource is DefaultPlaceholder)
        if (resource is PictureDownloadError<*>) {
            val jobs = (resource.data as List<JobCategoryTitle>?) ?: emptyList()
            BottomSheetJobSelector.Builder()
                .setJobs(jobs, jobTitleF)
                .setListener { job ->
                    viewModel.saveJobTitle(job)
                }
                .build()
                .show(childFragmentManager, null)
        }
    }

    /**
     * Saves the list to preferences, sets the counter to "size/5", and fills the five rows. Worked
     * case with 2 bios: rows 0 and 1 show their entry with an edit action; row 2 is visible as an
     * add placeholder, because 2 <= 2; rows 3 and 4 are hidden. With 5 bios, all five rows show
     * entries. With 0 bios, only row 0 is visible, as a placeholder.
     */
    private fun setBioToView(bios: List<BioItem>) {
        SharedPreferencesSettingFile.setBio(requireContext(), bios)
        binding.tvBioCounter.text = "${bios.size}/5"
        aboutLayouts.forEachIndexed { index, aboutView ->
            val isVisible = index <= bios.size
            aboutView.visibleIf(isVisible)
            if (bios.isEmpty()) {
                setEmptyBioPlaceholderItem(aboutView, index)
            }
            // Only indexes inside the list get entry content; every other row gets the
            // placeholder, including hidden rows.
            if (isVisible && bios.isNotEmpty() && index < bios.size) {
                aboutView.apply {
                    setTitleText("${getString(R.string.description)} ${index + 1}")
                    setActionText(getString(R.string.edit))
                    setHintText(bios[index].text)
                    setOnListItemClick {
                        openBioEdit(index, aboutView, bios)
                    }
                }
            } else {
                setEmptyBioPlaceholderItem(aboutView, index)
            }
        }
    }

    /**
     * Both answers open the text editor for this index. A confirmed answer prefills the existing
     * text; the cancel answer prefills nothing. Saving blank text for an existing index removes
     * that entry in onPositiveClicked.
     */
    private fun openBioEdit(index: Int, aboutListItem: ListItem, oldBios: List<BioItem>) {
        ask = BottomSheetAsk.Builder()
            .setTitle(resources.getString(R.string.label_edit))
            .setDescription("مایل به ویرایش یا حذف 'درباره من' هستید؟")
            .setOkButtonText(resources.getString(R.string.label_edit))
            .setCancelButtonText("حذف")
            .setListener(
                object : TransactionTypeListener {
                    override fun onAskResult(ask: BottomSheetAsk, confirmed: Boolean) {
                        startAbutBottomSheet(index, aboutListItem, if (confirmed) oldBios[index].text.orEmpty() else "")
                    }
                }
            ).build()
        ask?.show(childFragmentManager, null)
    }

    /**
     * The click opens the editor with empty text at this index. For the visible placeholder, index
     * equals the list size, so saving appends. Worked case: with 2 bios, the placeholder at index
     * 2 adds a third entry.
     */
    private fun setEmptyBioPlaceholderItem(aboutListItem: ListItem, index: Int) {
        aboutListItem.apply {
            setTitleText("برای افزودن توضیحات لمس کنید")
            setActionText(getString(R.string.add))
            setHintText(getString(R.string.insert_bio_hint))
            setOnListItemClick {
                startAbutBottomSheet(index, aboutListItem, "")
            }
        }
    }

    /**
     * Reaches into the activity's own layout, so it depends on those view ids existing there. It
     * runs from onCreateView, before the binding is inflated.
     */
    private fun setToolbar() {
        requireActivity().findViewById<View>(R.id.constraintLayoutToolbar).visible()
        requireActivity().findViewById<View>(R.id.layout_name_book).gone()
        requireActivity().findViewById<View>(R.id.toolbar_default_on_main_activity).visibility =
            View.VISIBLE
    }

    /**
     * The stored card number and owner each arrive separately and are merged into cardFieldsState,
     * which onCardInfoChanged renders. Worked case: a number arriving while the owner is still
     * null gives the pair (number, null), which renders as the empty-card prompt.
     */
    private fun setupBankCardItemContent() {
        viewModel.pendingState.observe(viewLifecycleOwner) { resource: ApiResult<*>? ->
            this.onBankCardStateChanged(resource)
        }
        viewModel.cardFieldsState.observe(viewLifecycleOwner) { data: kotlin.Pair<String?, String?> ->
            this.onCardInfoChanged(data)
        }
        viewModel.cardNumberPref.observe(viewLifecycleOwner) { data: String? ->
            this.onCardNumberChanged(data)
        }
        viewModel.cardOwnerPref.observe(viewLifecycleOwner) { data: String? ->
            this.onCardOwnerChanged(data)
        }
    }

    /**
     * A null state is ignored. Every other state sets loading and disables the row only while the
     * state is DefaultPlaceholder, and dismisses any open confirmation sheet.
     */
    private fun onBankCardStateChanged(resource: ApiResult<*>?) {
        if (resource != null) {
            val isLoading = resource is DefaultPlaceholder
            binding.listItemCardNumber.setLoading(isLoading)
            binding.listItemCardNumber.isEnabled = !isLoading
            ask?.dismiss()
            if (!isLoading) {
                when (resource) {
                    is JsonPayload<*> -> {
                        val errorBody = resource.message
                        when {
                            errorBody?.contains("No_internet_connection") == true -> {
                                promptHelper.showCheckConnectionDialog(
                                    viewLifecycleOwner,
                                    Dialog(requireActivity())
                                )
                            }
                            errorBody?.isNotEmpty() == true -> {
                                val holder = viewModel.cacheStore
                                holder.dialog = Dialog(requireContext())
                                holder.text = errorBody
                                ErrorResponseHandlerBuilder(holder).translateError(
                                    viewLifecycleOwner
                                )
                            }
                        }
                        // This toast appears for every JsonPayload, even when the message is null
                        // and no dialog was shown.
                        Toast.makeText(
                            requireActivity(),
                            "اشکالی پیش آمد، دوباره تلاش کنید",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is PictureDownloadError<*> -> {
                        // Records an analytics event through ActivityUtils.trackInMetrix for a
                        // PictureDownloadError card result.
                        ActivityUtils.trackInMetrix(R.string.metrix_event_bank_card_updated)
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun onCardInfoChanged(cardInfo: kotlin.Pair<String?, String?>) {
        val cardName = cardInfo.second
        // Only the owner name decides which form is shown: with a name, the number is followed by
        // the name and the action reads edit; a null number is shown as empty text.
        if (!cardName.isNullOrEmpty()) {
            binding.listItemCardNumber.setHintText("${cardInfo.first ?: ""} به نام $cardName")
            binding.listItemCardNumber.setActionText(resources.getString(R.string.label_edit))
        } else {
            binding.listItemCardNumber.setHintText(resources.getString(R.string.empty_card_prompt))
            binding.listItemCardNumber.setActionText(resources.getString(R.string.add))
        }
    }

    private fun onCardNumberChanged(cardNumber: String?) {
        // Keeps the owner half of the current pair and replaces only the number, so the two
        // preference streams can arrive in any order.
        val currentCardName = viewModel.cardFieldsState.value?.second
        viewModel.cardFieldsState.value = kotlin.Pair(cardNumber, currentCardName)
    }

    private fun onCardOwnerChanged(ownerName: String?) {
        // Keeps the number half of the current pair and replaces only the owner.
        val currentCardNumber = viewModel.cardFieldsState.value?.first
        viewModel.cardFieldsState.value = kotlin.Pair(currentCardNumber, ownerName)
    }

    private fun setupCardNumber() {
        binding.listItemCardNumber.setOnListItemClick {
            insertEditCardNumber()
        }
    }

    private fun setupCityAndProvince() {
        // The city is stored in preferences as a JSON string, including its province.
        SharedPreferencesSettingFile.getCityProvinceLiveData(requireActivity())
            .observe(viewLifecycleOwner) { string ->
                onCityChanged(string)
            }
    }

    private fun onCityChanged(jsonCity: String?) {
        // For a null input string, Gson returns null and nothing below changes, so the previous
        // city and province remain. Malformed JSON throws out of this observer.
        val city = Gson().fromJson(jsonCity, City::class.java) as City?

        if (city != null) {
            binding.listItemCity.setHintText(city.name)
            currentCity = city
            currentProvince = city.province
            binding.listItemProvince.setHintText(city.province?.name)
        }
    }

    /**
     * Logout needs a long press; a short press only shows a toast with the instruction.
     */
    private fun setupLogout() {
        binding.listItemLogout.setHintText("")
        binding.listItemLogout.setOnListItemClick { onLogoutClick() }
        binding.listItemLogout.setOnListItemLongClick { onLogoutLongClick() }
        viewModel.logoutState.observe(viewLifecycleOwner) { resource: ApiResult<*>? ->
            this.onLogoutStateChanged(resource)
        }
    }

    private fun onLogoutClick() {
        Toast.makeText(
            requireContext(),
            "برای خروج، دکمه را نگهدارید",
            Toast.LENGTH_LONG
        ).show()
    }

    private fun onLogoutLongClick(): Boolean {
        // The spinner is turned on at once, before any state arrives. Returning true marks the
        // long press as handled.
        binding.listItemLogout.setLoading(true)
        viewModel.logout()
        return true
    }

    /**
     * Loading is cleared by any result other than DefaultPlaceholder. A JsonPayload goes through
     * the same error routing as profile fields, and other results are not acted on here.
     */
    private fun onLogoutStateChanged(resource: ApiResult<*>?) {
        binding.listItemLogout.setLoading(resource is DefaultPlaceholder)
        if (resource is JsonPayload<*>) {
            binding.listItemLogout.setLoading(false)
            val errorBody = resource.message

            when {
                errorBody?.contains("No_internet_connection") == true -> {
                    promptHelper.showCheckConnectionDialog(viewLifecycleOwner, Dialog(requireActivity()))
                }
                errorBody?.isNotEmpty() == true -> {
                    val holder = viewModel.cacheStore
                    holder.dialog = Dialog(requireContext())
                    holder.text = errorBody
                    ErrorResponseHandlerBuilder(holder).translateError(viewLifecycleOwner)
                }
            }
        }
    }

    private fun setupName() {
        // An empty string is passed as the default name. The cached nameF becomes the preset value
        // sent to the name editor.
        SharedPreferencesSettingFile.getUserNameLiveData(requireActivity(), "")
            .observe(viewLifecycleOwner) { name: String? ->
                this.onNameChanged(name)
            }
        binding.listItemUserName.setOnListItemClick {
            openNameBottomSheet()
        }
    }

    private fun onNameChanged(name: String?) {
        binding.listItemUserName.setHintText(name)
        this.nameF = name
    }

    private fun setupVersion() {
        binding.tvVersionInSettings.text = "4.28.1 zpay"
    }

    /**
     * Builds the new bio list from viewModel.bios and the entered text, puts it into the stored
     * UserProfile, and calls updateAbout with the index. The result comes back as an (ApiResult,
     * index) pair to onAboutItemStateChanged.
     */
    fun startAbutBottomSheet(
        index: Int,
        aboutView: ListItem,
        defaultText: String,
    ) {
        BottomSheetBillDescription.Builder()
            .setPredefinedValue(defaultText)
            .setBottomSheetTitle(getString(R.string.about_me))
            .setBoxHint(getString(R.string.description))
            .setErrorMessage("توضیحات درباره من نمیتواند خالی باشد")
            .setListener(object : BillDescriptionListener {
                // A new entry must contain something visible. Blank text for an existing entry is
                // accepted so onPositiveClicked can remove it.
                override fun isValid(text: String?): Boolean {
                    return (text != null && text.isNotBlank()) || index < viewModel.bios.size
                }

                override fun onPositiveClicked(text: String?) {
                    aboutView.hideError()
                    val oldBios = viewModel.bios.toMutableList()
                    // An index inside the list replaces that entry with a new timestamp, or
                    // removes it when the text is blank. Worked case: with 3 bios, blank text at
                    // index 1 leaves 2. An index past the end appends non-null text at the end of
                    // the list, not at that index.
                    if (index < oldBios.size) {
                        if (!text.isNullOrBlank()) {
                            oldBios[index] = BioItem(
                                text = text,
                                createdAt = LocalDateTime.now().formatIsoDateTime()
                            )
                        } else {
                            oldBios.removeAt(index)
                        }
                    } else if (text != null) {
                        oldBios.add(
                            BioItem(
                                text = text,
                                createdAt = LocalDateTime.now().formatIsoDateTime()
                            )
                        )
                    }

                    // The whole stored profile is read, and its bio list is replaced as one unit
                    // before it is sent.
                    val user = SharedPreferencesSettingFile.getUserProfile(requireActivity())
                    user.bio = oldBios
                    viewModel.updateAbout(index, user)
                }

            }).build().show(childFragmentManager, null)
    }

    private fun startBankName() {
        // Prefilled with the cached bankNameF; the entered text goes to updateBankName together
        // with TAG.
        BottomSheetBillDescription.Builder()
            .setBottomSheetTitle("نام حساب")
            .setBoxHint("")
            .setListener { text ->
                viewModel.updateBankName(TAG, text)
            }
            .setPredefinedValue(bankNameF)
            .setInputType(InputType.TYPE_CLASS_TEXT)
            .build()
            .show(childFragmentManager, null)
    }

    private fun startIBAN() {
        // Prefilled with the cached ibanF; the entered text goes to updateIban together with TAG.
        BottomSheetIBANInput.Builder()
            .setBottomSheetTitle("شماره شبا")
            .setBoxHint("")
            .setListener { text: String? ->
                viewModel.updateIban(TAG, text)
            }
            .setPredefinedValue(ibanF)
            .build()
            .show(childFragmentManager, null)
    }

    private fun startJobTitle() {
        // The job selector opens from onJobsStateChanged, not here.
        viewModel.updateJobTitle()
    }

    private fun openBusinessAddressBottomSheet() {
        val savedValue = businessAddressF
        // Each editor screen receives the cached value under "currentName", which may be null, and
        // navigateBack set to true. The business name and user name screens receive the same two
        // keys.
        val bundle = Bundle().apply {
            putString("currentName", savedValue)
            putBoolean("navigateBack", true)
        }

        safeNavigate(R.id.action_nav_settings_to_business_address_fragment, bundle)
    }

    private fun openBusinessNameBottomSheet() {
        val savedValue = businessNameF
        val bundle = Bundle().apply {
            putString("currentName", savedValue)
            putBoolean("navigateBack", true)
        }

        safeNavigate(R.id.action_nav_settings_to_business_name_fragment, bundle)
    }

    private fun openInstagram() {
        // When the app named by insta_package_name is installed, the URL is opened explicitly in
        // that package. Otherwise any handler of the URL is used, and a missing handler is caught
        // and shown as a toast.
        if (isPackageInstall(getString(R.string.insta_package_name))) {
            val instagramUrl = getString(R.string.instagram_url)
            val uri = Uri.parse(instagramUrl)
            val likeIng = Intent(Intent.ACTION_VIEW, uri)
            likeIng.setPackage(getString(R.string.insta_package_name))
            startActivity(likeIng)
        } else {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.instagram_url))
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, R.string.please_install_browser, Toast.LENGTH_LONG).show()
                e.printStackTrace()
            }
        }
    }

    private fun openNameBottomSheet() {

        val savedValue = nameF
        val bundle = Bundle().apply {
            putString("currentName", savedValue)
            putBoolean("navigateBack", true)
        }

        safeNavigate(R.id.action_nav_settings_to_user_name_bottom_sheet, bundle)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before any view is created, so resource strings loaded afterwards follow the
        // updated language.
        ActivityUtils.updateLangIfNecessary(context)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The toolbar is adjusted before inflation. The order of the five about rows here defines
        // the bio index mapping used everywhere else.
        setToolbar()
        binding = FragmentPreferenceListBinding.inflate(inflater, container, false)
        aboutLayouts = arrayOf(
            binding.listItemAbout1,
            binding.listItemAbout2,
            binding.listItemAbout3,
            binding.listItemAbout4,
            binding.listItemAbout5
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the card listener so that a sheet surviving this fragment no longer calls back
        // into it.
        insertCardDialog?.removeListener()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are passed on to the photo chooser, which may be waiting for them
        // before it opens the camera or gallery.
        choosePhotoHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Created first because the avatar pick listener set later calls showChooser on it.
        choosePhotoHelper = initializePhotoChooseHelper(savedInstanceState)
        setupName()
        setupCardNumber()
        setupBankCardItemContent()
        setupLogout()
        setupVersion()
        setupCityAndProvince()
        observers()

        binding.listItemCompanyName.setOnListItemClick { openBusinessNameBottomSheet() }
        binding.listItemDeliveryAddress.setOnListItemClick { openBusinessAddressBottomSheet() }
        binding.listItemProvince.setOnListItemClick {
            viewModel.getProvinces()
        }
        binding.listItemCity.setOnListItemClick {
            // A city list can be requested only after a province is known. Otherwise the province
            // row shows an error and no request is made.
            if (currentProvince == null) {
                binding.listItemProvince.setError("ابتدا استان را مشخص کنید")
            } else {
                binding.listItemProvince.hideError()
                currentProvince?.let { province ->
                    viewModel.getCities(province.id)
                }
            }
        }
        binding.listItemJobTitle.setOnListItemClick { startJobTitle() }
        binding.listItemBankTitle.setOnListItemClick { startBankName() }
        binding.listItemIbanNo.setOnListItemClick { startIBAN() }
        binding.listItemAvatar.setPickPhotoListener {
            choosePhotoHelper.showChooser()
        }
        // Starts from an empty URL; the real image arrives through avatarState.
        binding.listItemAvatar.loadImageUrl(requireActivity(), "")
        binding.listItemPhone.apply {
            setHintText(
                SharedPreferencesSettingFile.getphone(requireActivity())
                    ?.replace("+98", "0")
            )
            setEditable(false)
            setHintVisibility(true)
            setDividerInvisible(true)
        }
        binding.listItemDeliveryAddress.apply {
            setDividerInvisible(true)
        }
        binding.listItemIbanNo.apply {
            setDividerInvisible(true)
        }
        binding.listItemLogout.apply {
            setDividerInvisible(true)
        }

        // Called last, after every observer and click handler is in place.
        viewModel.init()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Crop results, chooser codes 101 and 102, and the pincode codes 124 and 125 are each
        // handled separately; any other request code is ignored.
        when (requestCode) {
            UCrop.REQUEST_CROP -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The cropped image is decoded and written again to app-private storage under
                    // a millisecond-stamped name. updateAvatar can receive null if decoding or writing fails.
                    val resultUri = data?.let { UCrop.getOutput(it) }
                    val imageFile = saveFileToInternalStorage(
                        resultUri,
                        "avatar_${Calendar.getInstance().timeInMillis}.jpg"
                    )
                    viewModel.updateAvatar(imageFile)
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    // Any crop failure is printed and followed by a short retry toast.
                    val cropError = data?.let { UCrop.getError(it) }
                    cropError?.printStackTrace()
                    shortToast(getString(R.string.error_try_again))
                }
            }
            // results forwarded to the photo chooser
            101, 102
            -> {
                choosePhotoHelper.onActivityResult(requestCode, resultCode, data)
            }
            // 124: pincode enabled, 125: pincode changed
            124, 125
            -> {
                isEnabled = true
                txtchangepwdStatus?.setText(R.string.settings_password_on)
                if (requestCode == 124) {
                    // The message is posted 100 ms later on the main looper and then run on the UI
                    // thread. If the fragment has lost its activity by then, nothing is shown.
                    Handler(
                        Looper.getMainLooper()
                    ).postDelayed(
                        { activity?.runOnUiThread { showPincodeEnabledMessage() } }, 100
                    )

                } else {
                    Handler(
                        Looper.getMainLooper()
                    ).postDelayed(
                        { activity?.runOnUiThread { showPincodeChangedMessage() } }, 100
                    )
                }
            }
        }
    }

    private fun showPincodeEnabledMessage() {
        // Shown on the activity content view; a null view is passed through when the fragment is
        // detached.
        ActivityUtils.show_snakbar(
            getText(R.string.pincode_enable).toString(),
            16,
            activity?.findViewById<View>(android.R.id.content)
        )
    }

    private fun showPincodeChangedMessage() {
        ActivityUtils.show_snakbar(
            getText(R.string.pincode_change).toString(),
            16,
            activity?.findViewById<View>(android.R.id.content)
        )
    }

    /**
     * Returns null when the image cannot be decoded or writing it threw.
     */
    private fun saveFileToInternalStorage(resultUri: Uri?, fileName: String): File? {
        var imageFile: File? = null
        val bitmap: Bitmap? = try {

            @Suppress("DEPRECATION")
            MediaStore.Images.Media.getBitmap(
                requireActivity().contentResolver,
                resultUri
            )
        } catch (e: IOException) {
            e.printStackTrace()
            e.captureBySentry()
            null
        }

        // When decoding failed, the method skips writing and returns the still-null imageFile.
        if (bitmap != null) {
            val directory = requireActivity().filesDir
            imageFile = File(directory, fileName)
            try {
                FileOutputStream(imageFile).use { fos ->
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
        }

        return imageFile
    }

    /**
     * The Int half of the pair selects the row and is expected to lie between 0 and 4. A
     * JsonPayload shows its message on that row, or a fallback text when it is null. A
     * PictureDownloadError re-renders all five rows from the returned list.
     */
    private fun onAboutItemStateChanged(vm: kotlin.Pair<ApiResult<*>, Int>) {
        val resource: ApiResult<*> = vm.first
        val index: Int = vm.second
        aboutLayouts[index].setLoading(resource is DefaultPlaceholder)
        if (resource is JsonPayload<*>) {
            aboutLayouts[index].setError(resource.message ?: "خطا در ثبت اطلاعات")
        } else if (resource !is DefaultPlaceholder) {
            if (resource is PictureDownloadError<*>) {
                setBioToView((resource.data as List<BioItem>?) ?: emptyList())
            }
        }
    }
}
