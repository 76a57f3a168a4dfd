/*
 * Shows the referral screen in Compose and wires its callbacks to a LoaderViewModel and to stored
 * user settings. The view model's hasError, inProgress and ready states serve as the screen's
 * config, fetch and send states. Retry re-runs launchLoaders, and inviteFriend calls
 * sendReferralSms. Sharing builds an invitation from the stored user name, the entered phone
 * number and a store link, then hands it to ShareHelper.
 */
package net.galrevo.booking.ui.view.fragments.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.compose.ReferralScreen
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.general.ShareHelper
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.LoadingState
import unnamed.LoaderViewModel
import java.util.Locale

class ReferralFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so its loader states survive configuration changes but are cleared
     * when the fragment is removed for good.
     */
    private val viewModel: LoaderViewModel by viewModels()

    /**
     * Picks the Android link for the invitation text: isBpay is checked before isMpay, and if
     * neither holds, the generic download page is used. The choice is fixed when the fragment
     * instance is constructed.
     */
    private val androidReferralLink: String =
        if (isBpay) "https://cafebazaar.ir/app/net.galrevo.booking"
        else if (isMpay) "https://myket.ir/app/net.galrevo.booking" else "https://web.example/download"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Releases the composition together with the fragment's view, for example when the
            // fragment goes to the back stack, instead of keeping it alive as long as the fragment
            // itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    // A missing stored phone or user name becomes an empty string, so the screen
                    // and the invitation text still render. clearReferralInviteState writes straight
                    // into the view model's ready state.
                    ReferralScreen(
                        phone = SharedPreferencesSettingFile.getphone(requireContext()) ?: "",
                        referralConfigState = viewModel.hasError,
                        fetchReferralInvitesState = viewModel.inProgress,
                        sendReferralInviteState = viewModel.ready,
                        onRetryFetchReferralInvites = { viewModel.launchLoaders() },
                        sendInvite = { phoneNumber ->
                            val userName = SharedPreferencesSettingFile.getUserName(requireContext()) ?: ""
                            // First %s is the inviting user's name, second is the invitee's phone number
                            val body = """
                                دعوتنامه عضویت در نمونه

                                همکار گرامی، %s شما را به عضویت در نمونه دعوت می‌کند

                                لطفا پس از دانلود و نصب نمونه،  با شماره همراه %s در نمونه عضو شوید و حساب‌و‌کتاب خودتان را سامان دهید
                                نسخه اندروید
                                $androidReferralLink
                                نسخه آیفون
                                https://web.example
                                """.trimIndent()
                            val msg = String.format(Locale.US, body, userName, phoneNumber)
                            ShareHelper.shareText(requireActivity(), msg)
                        },
                        inviteFriend = { phoneNumber ->
                            viewModel.sendReferralSms(phoneNumber)
                        },
                        clearReferralInviteState = { viewModel.mutableReady.value = LoadingState(isSilent = true) }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title comes from a string resource and is set again on every view creation.
        setFragmentTitle(getString(R.string.referFriennds))
    }
}
