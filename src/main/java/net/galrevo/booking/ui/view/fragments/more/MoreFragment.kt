/*
 * Shows the "more" screen as a Compose UI hosted in a fragment, and turns each menu tap into
 * navigation, an external link or a test-mode dialog. MoreScreen receives the view model and a
 * fixed-order list of callbacks built in composeMoreScreen. Each callback calls one private method
 * here, which gates on server-block, test-mode or connectivity checks before navigating through
 * safeNavigate. onCreateView builds the ComposeView, and onViewCreated then loads the stored
 * profile and power-user state into the view model that the screen reads.
 */
package net.galrevo.booking.ui.view.fragments.more

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import dagger.hilt.android.AndroidEntryPoint
import net.galrevo.booking.R
import net.galrevo.booking.market.payment.PurchaseHelper
import net.galrevo.booking.market.payment.PurchaseScenario
import net.galrevo.booking.ui.view.dialog.BottomSheetAskOptions
import net.galrevo.booking.ui.viewModel.MoreViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.isServerBlocked
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.BSAskOption

/**
 * Hilt generates Hilt_MoreFragment from this annotation, and extending it directly is what lets
 * injection run in that generated base before the fragment is used.
 */
@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment() {

    /**
     * Scoped to this fragment, so the same instance survives view recreation while the fragment
     * stays on the back stack.
     */
    private val viewModel: MoreViewModel by viewModels()

    private fun goToProfile() {
        // The connectivity check comes before tracking, so the event is logged only when
        // navigation actually happens.
        if (!isConnected()) {
            showDialogCheckConnection()
            return
        }

        ActivityUtils.trackEvent("more_account", requireActivity())

        safeNavigate(R.id.action_mainFragment_to_nav_settings)
    }

    private fun goToSupportFragment() {
        safeNavigate(R.id.action_moreFragment_to_supportAndFaqFragment)
    }

    private fun navigateInvoiceSetting() {
        safeNavigate(R.id.action_moreFragment_to_invoice_setting)
    }

    private fun navigateToLockFragment() {
        safeNavigate(R.id.action_mainFragment_to_lockFragment)
    }

    /**
     * Each option opens the subscription destination with one PurchaseScenario case under the
     * "error" argument key. The key and the value type must match what that destination reads.
     */
    private fun navigateToPurchaseInTestMode() {
        val options = listOf(
            BSAskOption("Init Failure") {
                safeNavigate(
                    R.id.action_mainFragment_to_subscription, bundleOf(
                        "error" to PurchaseScenario.S12InitFailureException
                    )
                )
            },
            BSAskOption("Init Failure (Security Exception)") {
                safeNavigate(
                    R.id.action_mainFragment_to_subscription, bundleOf(
                        "error" to PurchaseScenario.S11InitFailureSecException
                    )
                )
            },
            BSAskOption("Initial Query Inventory Failure") {
                safeNavigate(
                    R.id.action_mainFragment_to_subscription, bundleOf(
                        "error" to PurchaseScenario.S2QueryInvFailure
                    )
                )
            },
            BSAskOption("Initial Consume Failure") {
                safeNavigate(
                    R.id.action_mainFragment_to_subscription, bundleOf(
                        "error" to PurchaseScenario.S3InitialConsumeFailure
                    )
                )
            },
            BSAskOption("Launch Purchase Failure") {
                safeNavigate(
                    R.id.action_mainFragment_to_subscription, bundleOf(
                        "error" to PurchaseScenario.S42LaunchPurchaseFailure
                    )
                )
            },
            BSAskOption("Launch Purchase Cancellation") {
                safeNavigate(
                    R.id.action_mainFragment_to_subscription, bundleOf(
                        "error" to PurchaseScenario.S41LaunchPurchaseCancellation
                    )
                )
            },
            BSAskOption("Consume After Launch (SDKFailure)") {
                safeNavigate(
                    R.id.action_mainFragment_to_subscription, bundleOf(
                        "error" to PurchaseScenario.S51ConsumeAfterLaunchSDKFailure
                    )
                )
            },
            BSAskOption("Consume After Launch Verify TimeOut Failure") {
                safeNavigate(
                    R.id.action_mainFragment_to_subscription, bundleOf(
                        "error" to PurchaseScenario.S521ConsumeAfterLaunchVerifyTimeOutFailure
                    )
                )
            },
            BSAskOption("Consume After Launch Verify Server Failure") {
                safeNavigate(
                    R.id.action_mainFragment_to_subscription, bundleOf(
                        "error" to PurchaseScenario.S522ConsumeAfterLaunchVerifyServerFailure
                    )
                )
            },
            BSAskOption("Create Transaction Data Null Failure") {
                safeNavigate(
                    R.id.action_mainFragment_to_subscription, bundleOf(
                        "error" to PurchaseScenario.S6CreateTransactionDataNullFailure
                    )
                )
            },
            BSAskOption("Create Transaction Failure") {
                safeNavigate(
                    R.id.action_mainFragment_to_subscription, bundleOf(
                        "error" to PurchaseScenario.S7CreateTransactionFailure
                    )
                )
            }
        )

        // The sheet is attached to childFragmentManager so it belongs to this fragment; a null tag
        // means it cannot be found again by tag.
        BottomSheetAskOptions.Builder()
            .setDescription("\u062e\u0637\u0627\u0647\u0627")
            .setOptions(options)
            .build()
            .show(childFragmentManager, null)
    }

    private fun navigateToReferral() {
        safeNavigate(R.id.action_moreFragment_to_referralFragment)
    }

    private fun navigateToReminders() {
        // Forward navigation uses the platform slide animations, while popping back uses the app's
        // own slide_in_right and slide_out_left resources.
        safeNavigate(
            R.id.nav_reminders,
            navOptions = NavOptions.Builder()
                .setEnterAnim(android.R.anim.slide_in_left)
                .setExitAnim(android.R.anim.slide_out_right)
                .setPopEnterAnim(R.anim.slide_in_right)
                .setPopExitAnim(R.anim.slide_out_left)
                .build()
        )
    }

    private fun navigateToSubscription() {
        // The map must hold a Boolean under "isLimited", because the cast throws otherwise. Its
        // value picks which of the two label texts is passed to isServerBlocked.
        val purchaseText =
            if (SharedPreferencesSettingFile.getSubscriptionStatus(requireActivity())["isLimited"] as Boolean) "\u062e\u0631\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9" else "\u062a\u0645\u062f\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9"

        // Runs first, so a blocked server stops both test mode and the normal purchase path.
        if (isServerBlocked(requireActivity(), purchaseText)) {
            return
        }

        // Test mode skips the connectivity check and the tracking event, and shows the
        // failure-scenario picker instead of the real subscription screen.
        if (PurchaseHelper.isTestMode) {
            navigateToPurchaseInTestMode()
            return
        }

        if (!isConnected()) {
            showDialogCheckConnection()
            return
        }

        ActivityUtils.trackEvent("more_subscription", requireActivity())

        safeNavigate(R.id.action_mainFragment_to_subscription)
    }

    private fun navigateToTutorials() {
        safeNavigate(R.id.action_moreFragment_to_tutorialsFragment)
    }

    @Composable
    private fun composeMaterialTheme() {
        MaterialTheme {
            composeMoreScreen()
        }
    }

    @Composable
    private fun composeMoreScreen() {
        // The lambdas are positional, so their order must match MoreScreen's parameter order.
        // Moving one would wire a menu item to the wrong action. The eleventh callback ignores its
        // argument and does nothing.
        MoreScreen(
            viewModel,
            { goToProfile() },
            { navigateToSubscription() },
            { openSmsPanelLink() },
            { goToSupportFragment() },
            { openTermsLink() },
            { openPolicyLink() },
            { navigateToLockFragment() },
            { navigateToReminders() },
            { openInstagram() },
            { navigateToReferral() },
            { _ -> },
            { navigateToTutorials() },
            { navigateInvoiceSetting() }
        )
    }

    private fun openInstagram() {
        // When the package from insta_package_name is installed, the intent is pinned to that
        // package so the link opens in that app. Otherwise any handler for ACTION_VIEW may open
        // it.
        if (ActivityUtils.isPackageExists(context, getString(R.string.insta_package_name))) {
            val uri: Uri = Uri.parse(getString(R.string.instagram_url))
            val likeIng = Intent(Intent.ACTION_VIEW, uri)
            likeIng.setPackage(getString(R.string.insta_package_name))
            startActivity(likeIng)
        } else {
            // Only the unpinned intent is guarded, because with no matching handler at all
            // startActivity throws ActivityNotFoundException.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.instagram_url))
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Toast
                    .makeText(context, R.string.please_install_browser, Toast.LENGTH_LONG)
                    .show()

                e.printStackTrace()
            }
        }
    }

    private fun openPolicyLink() {
        // The link is opened with the application context, whereas openSmsPanelLink passes the
        // activity.
        ActivityUtils.openLinkInBrowser(
            requireActivity().application,
            getString(R.string.privacy_link)
        )
    }

    private fun openSmsPanelLink() {
        // getSmsWalletLink is called inside the try, so any exception it throws reaches the
        // generic handler and shows the short toast.
        try {
            ActivityUtils.openLinkInBrowser(
                requireActivity(),
                viewModel.getSmsWalletLink()
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.please_install_browser, Toast.LENGTH_LONG).show()
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
            shortToast("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0635\u0641\u062d\u0647 \u067e\u0646\u0644 \u067e\u06cc\u0627\u0645\u06a9")
        }
    }

    private fun openTermsLink() {
        ActivityUtils.trackEvent("more_rules", requireActivity())

        ActivityUtils.openLinkInBrowser(
            requireActivity().application,
            "https://app.example/terms-and-conditions/"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView itself is the whole fragment view, with no XML layout.
        return ComposeView(requireContext()).apply {
            // This ties disposal of the composition to the fragment's view lifecycle rather than
            // to window detachment. The view can be destroyed and recreated while the fragment
            // lives on the back stack, and each new view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                composeMaterialTheme()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so returning from settings reloads the profile from
        // shared preferences into the view model the screen observes.
        viewModel.updateLocalProfile(SharedPreferencesSettingFile.getSharedPreferencesSetting(requireActivity()))
        setFragmentTitle(getString(R.string.user_account))
        // This is called after the profile update, so the power-user check runs once the stored
        // profile has been pushed into the view model.
        viewModel.checkIfPowerUser()
    }
}
