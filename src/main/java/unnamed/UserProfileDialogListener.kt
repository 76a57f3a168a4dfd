/*
 * Serves as a single listener for several user-profile fragment callbacks: the photo chooser, a
 * card-number confirm sheet, a picture preview, province and city pickers, and text input. The
 * mode field chooses the branch where one callback has two uses. Mode 2 makes onItemSelected treat
 * the item as a city, and mode 6 makes onPositiveClicked store a bank name. Other values take the
 * province and IBAN paths. Each profile edit reads the stored profile from shared preferences,
 * changes one field, and passes the profile to the view model with that field's name.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.ui.view.dialog.BottomSheetAsk
import net.galrevo.booking.ui.view.fragments.more.UserProfileFragment
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

class UserProfileDialogListener(
    private val fragment: UserProfileFragment,
    private val mode: Int
) : ProfileActionListener, TransactionTypeListener, JobSelectionListener, ItemSelectedListener, BillDescriptionListener, IbanInputListener {

    override fun onChoosePhoto() {
        fragment.apply {
            val imageUrl = viewModel.resultState.value?.data?.imageUrl
            // The remove option is offered only when the profile already has a non-empty image
            // URL. A null state, data or URL counts as empty.
            val shouldHideRemoveOption = imageUrl.isNullOrEmpty()
            choosePhotoHelper.showChooser(
                0,
                !shouldHideRemoveOption
            )
        }
    }

    override fun onAskResult(ask: BottomSheetAsk, confirmed: Boolean) {
        fragment.apply {
            if (confirmed) {
                TAG
                insertCardNumber()
                ask.dismiss()
            } else {
                // Declining clears both card fields and saves the profile from the view model
                // scope on the IO dispatcher. The fragment's sheet stays open, with its dismiss
                // button showing loading.
                val userProfile =
                    SharedPreferencesSettingFile.getUserProfile(requireActivity())
                userProfile.cardNumber = null
                userProfile.cardOwner = null
                val profileViewModel = viewModel
                profileViewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = ViewModelSuspendLambda(profileViewModel, userProfile, null, 14)
                )
                fragment.ask?.setDismissBtnLoading(true)
            }
        }
    }

    override fun onPictureClicked(file: File, view: View) {
        ActivityUtils.showFullScreenPicture(fragment.requireActivity(), file, view)
    }

    fun onItemSelected(item: Any?) {
        if (mode == 2) {
            val city = item as City
            fragment.apply {
                TAG
                city.toString()
                // The stored city is built from the picked city together with the province chosen
                // earlier.
                currentCity = City.withProvince(city, currentProvince)
                binding.citySelector.setHintText(city.name)
                val userProfile =
                    SharedPreferencesSettingFile.getUserProfile(requireActivity())
                // Only the city id changes, and the profile is saved under the name city. A
                // province pick alone saves nothing.
                userProfile.cityId = currentCity?.id
                viewModel.updateProfile(
                    userProfile,
                    "city"
                )
            }
            return
        }
        // Picking a province clears currentCity and the city hint, so a city picked under an
        // earlier province does not stay selected.
        val province = item as Province
        fragment.apply {
            TAG
            province.toString()
            currentProvince = province
            currentCity = null
            binding.provinceSelector.reset()
            binding.provinceSelector.setHintText(province.name)
            binding.citySelector.setHintText("")
        }
    }

    override fun isValid(
        input: String?
    ): Boolean {
        // Every input is accepted, including null and empty text, so any value reaches
        // onPositiveClicked.
        return true
    }

    override fun onPositiveClicked(
        input: String?
    ) {
        if (mode == 6) {
            fragment.apply {
                // The trimmed bank name is kept on the fragment and saved under bankName. Null
                // input stays null.
                bankNameF = input?.trim()
                val userProfile =
                    SharedPreferencesSettingFile.getUserProfile(requireActivity())
                userProfile.bankName = bankNameF
                viewModel.updateProfile(userProfile, "bankName")
            }
            return
        }
        fragment.apply {
            TAG
            val userProfile =
                SharedPreferencesSettingFile.getUserProfile(requireActivity())
            // The IBAN is stored as typed, without trimming, and saved under iban.
            userProfile.iban = input
            viewModel.updateProfile(userProfile, "iban")
        }
    }
}
