/*
 * Holds the state of an invoice settings screen in two flows. A data flow carries loading and
 * saving flags, province and city lists and the server profile, and a form flow carries shop name,
 * province, city and address. On creation it fills the form from shared preferences, then collects
 * the repository's profile flow through ProfileFlowCollector, which writes into the data flow
 * directly. Each upload, delete or update call sets isSaving first and then handles the repository
 * result by its type, and a PictureDownloadError result carries the data that is stored. Province
 * and city lists are fetched on demand, cities by province id.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.invoice_setting

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import jakarta.inject.Inject
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.ApiResult
import unnamed.PictureDownloadError
import unnamed.JsonPayload
import unnamed.DefaultPlaceholder
import unnamed.City
import unnamed.InvoiceSettingDataState
import unnamed.InvoiceSettingUiState
import unnamed.Province
import unnamed.UserProfile

@HiltViewModel
class InvoiceSettingViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val apiRepository: ApiRepository
) : ViewModel() {

    /**
     * Left internal, which lets ProfileFlowCollector update it from outside the class; lists and
     * profile start null and flags false until a fetch or save fills them.
     */
    internal val _invoiceSettingDataState = MutableStateFlow(
        InvoiceSettingDataState(
            isProvinceLoading = false,
            isCityLoading = false,
            provinces = null,
            cities = null,
            isSaving = false,
            userProfile = null
        )
    )
    val invoiceSettingDataState = _invoiceSettingDataState.asStateFlow()

    /**
     * Form values shown to the user, filled from shared preferences at start and changed through
     * the setters below.
     */
    private val _invoiceSettingUiState = MutableStateFlow(
        InvoiceSettingUiState(
            shopName = null,
            province = null,
            city = null,
            address = null
        )
    )
    val invoiceSettingUiState = _invoiceSettingUiState.asStateFlow()

    init {
        // Fills the form from the cached values, then keeps the profile the server sends.
        viewModelScope.launch {
            // getShopNameData and getAddressCityData each launch their own coroutine and return at
            // once, so the collect below starts without waiting for the cached values.
            getShopNameData()
            getAddressCityData()
            // collect suspends for as long as the flow keeps emitting, so anything placed after it
            // in this block would only run once the flow completes.
            apiRepository.getUserProfile().collect(ProfileFlowCollector(this@InvoiceSettingViewModel))
        }
    }

    /**
     * Each setter copies one field with update, which retries the copy if another coroutine
     * changed the value in between, so calls made from Dispatchers.Default coroutines do not
     * overwrite each other's fields.
     */
    fun setCityIsLoading(isLoading: Boolean) {
        _invoiceSettingDataState.update {
            it.copy(isCityLoading = isLoading)
        }
    }

    fun setCityList(cityList: List<City>) {
        _invoiceSettingDataState.update {
            it.copy(cities = cityList)
        }
    }

    fun setProvince(province: Province?) {
        _invoiceSettingUiState.update {
            it.copy(province = province)
        }
    }

    fun setProvinceIsLoading(isLoading: Boolean) {
        _invoiceSettingDataState.update {
            it.copy(isProvinceLoading = isLoading)
        }
    }

    fun setProvinceList(provinceList: List<Province>) {
        _invoiceSettingDataState.update {
            it.copy(provinces = provinceList)
        }
    }

    fun setShopName(shopName: String?) {
        _invoiceSettingUiState.update {
            it.copy(shopName = shopName)
        }
    }

    fun setCity(city: City?) {
        _invoiceSettingUiState.update {
            it.copy(city = city)
        }
    }

    fun setAddress(address: String?) {
        _invoiceSettingUiState.update {
            it.copy(address = address)
        }
    }

    /**
     * A null or empty name deletes the logo on the server; any other name uploads the file
     * storageDir/logoFileName. Example: (dir, "") calls deleteLogo, while (dir, "logo.png")
     * uploads dir/logo.png.
     */
    fun uploadAndDeleteLogo(storageDir: File?, logoFileName: String?) {
        viewModelScope.launch {
            _invoiceSettingDataState.update {
                it.copy(isSaving = true)
            }
            val result = if (logoFileName == null || logoFileName == "") {
                apiRepository.deleteLogo()
            } else {
                val file = File(storageDir, logoFileName)
                apiRepository.uploadLogo(file)
            }
            result.let {
                // JsonPayload only clears isSaving; PictureDownloadError also takes its data as
                // the new profile; DefaultPlaceholder leaves the state as it is.
                when (it) {
                    is DefaultPlaceholder -> {}

                    is JsonPayload -> {
                        _invoiceSettingDataState.update { state ->
                            state.copy(isSaving = false)
                        }
                    }

                    is PictureDownloadError -> {
                        _invoiceSettingDataState.update { state ->
                            state.copy(isSaving = false, userProfile = it.data as UserProfile?)
                        }
                    }
                }
            }
        }
    }

    /**
     * A null file deletes the signature and any other file is uploaded as given; unlike logo and
     * stamp, there is no directory or empty-name check.
     */
    fun uploadAndDeleteSignature(signatureFile: File?) {
        viewModelScope.launch {
            _invoiceSettingDataState.update {
                it.copy(isSaving = true)
            }
            val result = if (signatureFile != null) {
                apiRepository.uploadSignature(signatureFile)
            } else {
                apiRepository.deleteSignature()
            }
            result.let {
                when (it) {
                    is DefaultPlaceholder -> {}

                    is JsonPayload -> {
                        _invoiceSettingDataState.update { state ->
                            state.copy(isSaving = false)
                        }
                    }

                    is PictureDownloadError -> {
                        _invoiceSettingDataState.update { state ->
                            state.copy(isSaving = false, userProfile = it.data as UserProfile?)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same shape as uploadAndDeleteLogo, with deleteStamp for a null or empty name and uploadStamp
     * for storageDir/stampFileName.
     */
    fun uploadAndDeleteStamp(storageDir: File?, stampFileName: String?) {
        viewModelScope.launch {
            _invoiceSettingDataState.update {
                it.copy(isSaving = true)
            }
            val result = if (stampFileName == null || stampFileName == "") {
                apiRepository.deleteStamp()
            } else {
                val file = File(storageDir, stampFileName)
                apiRepository.uploadStamp(file)
            }
            result.let {
                when (it) {
                    is DefaultPlaceholder -> {}

                    is JsonPayload -> {
                        _invoiceSettingDataState.update { state ->
                            state.copy(isSaving = false)
                        }
                    }

                    is PictureDownloadError -> {
                        _invoiceSettingDataState.update { state ->
                            state.copy(isSaving = false, userProfile = it.data as UserProfile?)
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts from the profile cached in shared preferences and replaces only businessTitle, so every other
     * field sent is the cached value. Running on Dispatchers.Default keeps the preference read off
     * the main thread.
     */
    fun updateShopName(shopName: String?) {
        viewModelScope.launch(Dispatchers.Default) {
            _invoiceSettingDataState.update {
                it.copy(isSaving = true)
            }
            val profileParameter = SharedPreferencesSettingFile.getUserProfile(context)
                .copy(businessTitle = shopName)
            val result = apiRepository.updateProfile(profileParameter)
            when (result) {
                is DefaultPlaceholder -> {}
                is JsonPayload -> {
                    _invoiceSettingDataState.update {
                        it.copy(isSaving = false)
                    }
                }

                is PictureDownloadError -> {
                    // The profile the server returns, not the one sent, becomes the form's shop
                    // name and the cached business name, so the screen shows what the server
                    // stored.
                    val profile = result.data as UserProfile?
                    setShopName(profile?.businessTitle)
                    _invoiceSettingDataState.update {
                        SharedPreferencesSettingFile.setBusinessName(
                            context,
                            profile?.businessTitle
                        )
                        it.copy(isSaving = false, userProfile = profile!!)
                    }
                }
            }
        }
    }

    /**
     * Follows the same pattern as updateShopName: the cached profile is sent with businessAddress
     * and cityId replaced.
     */
    fun updateAddress(
        address: String?,
        cityId: Int?
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            _invoiceSettingDataState.update {
                it.copy(isSaving = true)
            }
            val profileParameter = SharedPreferencesSettingFile.getUserProfile(context)
                .copy(businessAddress = address, cityId = cityId)
            val result = apiRepository.updateProfile(profileParameter)
            when (result) {
                is DefaultPlaceholder -> {}
                is JsonPayload -> {
                    _invoiceSettingDataState.update {
                        it.copy(isSaving = false)
                    }
                }

                is PictureDownloadError -> {
                    // The returned profile drives the form address and the cached city and
                    // address, so both the screen and the next start reflect the server's values.
                    _invoiceSettingDataState.update {
                        val profile = result.data as UserProfile?
                        setAddress(profile?.businessAddress)
                        // getAddressCityData later reads this city back and takes its province
                        // from it, so caching the city is enough to restore both fields.
                        SharedPreferencesSettingFile.setCityProvince(context, profile?.city)
                        SharedPreferencesSettingFile.setBusinessAddress(
                            context,
                            profile?.businessAddress
                        )
                        it.copy(isSaving = false, userProfile = profile!!)
                    }
                }
            }
        }
    }

    /**
     * Sets isProvinceLoading before the request. JsonPayload only clears that flag and keeps the
     * old list, while PictureDownloadError replaces the list, which may be null, and clears the
     * flag in one update.
     */
    fun fetchProvinces() {
        viewModelScope.launch(Dispatchers.Default) {
            setProvinceIsLoading(true)
            val response = apiRepository.getProvinces()
            when (response) {
                is DefaultPlaceholder -> {}
                is JsonPayload -> {
                    setProvinceIsLoading(false)
                }

                is PictureDownloadError -> {
                    @Suppress("UNCHECKED_CAST")
                    val data = response.data as List<Province>?
                    _invoiceSettingDataState.update {
                        it.copy(provinces = data, isProvinceLoading = false)
                    }
                }
            }
        }
    }

    /**
     * Same flow as fetchProvinces for the cities of provinceId; the list already shown stays in
     * place until a PictureDownloadError result replaces it.
     */
    fun fetchCities(provinceId: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            setCityIsLoading(true)
            val response = apiRepository.getCities(provinceId)
            when (response) {
                is DefaultPlaceholder -> {}
                is JsonPayload -> {
                    setCityIsLoading(false)
                }

                is PictureDownloadError -> {
                    @Suppress("UNCHECKED_CAST")
                    val data = response.data as List<City>?
                    _invoiceSettingDataState.update {
                        it.copy(cities = data, isCityLoading = false)
                    }
                }
            }
        }
    }

    /**
     * Reads the cached business name into the form in a coroutine of its own; init calls it before
     * the profile flow is collected.
     */
    fun getShopNameData() {
        viewModelScope.launch {
            val shopName = SharedPreferencesSettingFile.getBusinessName(context)
            _invoiceSettingUiState.update { it.copy(shopName = shopName) }
        }
    }

    fun getAddressCityData() {
        viewModelScope.launch {
            // The province is taken from the cached city rather than read separately, so no cached
            // city means both city and province are null in the form.
            val city = SharedPreferencesSettingFile.getCityProvince(context)
            val province = city?.province
            val address = SharedPreferencesSettingFile.getBusinessAddress(context)
            _invoiceSettingUiState.update {
                it.copy(
                    address = address,
                    city = city,
                    province = province
                )
            }
        }
    }
}
