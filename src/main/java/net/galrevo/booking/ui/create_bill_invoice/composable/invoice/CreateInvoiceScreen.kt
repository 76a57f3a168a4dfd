/*
 * Builds the screen for creating or editing an invoice: a settings drawer, a top bar whose title
 * follows the invoice type and the view model's mode, the form drawn by CreateInvoiceComposable,
 * and a snackbar host floating above them all. The view model's onboarding state can start a
 * one-step tooltip tour whose target is a blank View placed behind the settings button. The
 * toolbar back button and the system back share one flag, so a first press from either arms a
 * two-second window and a second press inside it finishes the activity. System back closes an open
 * drawer before it arms anything.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.invoice

import unnamed.SubmitButtonMode
import unnamed.InvoiceMode
import unnamed.Cheque
import unnamed.ColorPalette
import net.galrevo.booking.cheque.domain.model.ChequeType
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import unnamed.AppSnackbarHost
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.platform.LocalLayoutDirection
import net.galrevo.booking.R
import net.galrevo.booking.component.onboarding.OnBoardingToolTipSequence
import net.galrevo.booking.core.presentation.AttachmentViewModel
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.InvoiceSettingDrawer
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.MainTopAppBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The type argument only selects titles: "SALE" gives the sale titles, while null, the default
 * empty string or any other value gives the purchase titles. onAddProduct and onAddCheque are
 * passed unchanged to the form.
 */
@Composable
fun CreateInvoiceScreen(
    modifier: Modifier = Modifier,
    viewModel: CreateInvoiceViewModel,
    attachmentViewModel: AttachmentViewModel,
    type: String? = "",
    onAddProduct: (Boolean) -> Unit,
    onAddCheque: (Long, Cheque?, ChequeType) -> Unit,
) {
    // Stays null until the top bar's AndroidView factory runs; while it is null the tooltip effect
    // shows nothing.
    var androidView by remember { mutableStateOf<View?>(null) }
    // Shared by both back paths, so a toolbar press followed by a system back within two seconds
    // still exits.
    var backPressedOnce by remember { mutableStateOf(false) }
    // Seeded from type once; remember has no key, so a later change to the type argument does not
    // reach the title or the form.
    var invoiceType by remember { mutableStateOf<String?>(type) }
    // The form's mode (Edit once a stored invoice is loaded); the toolbar's title switches on it.
    val submitMode = if (viewModel.invoiceCreateInvoiceUiState.collectAsStateWithLifecycle().value.invoiceMode == InvoiceMode.Edit) SubmitButtonMode.Edit else SubmitButtonMode.Create
    val snackbarHostState = remember { SnackbarHostState() }
    // The screen requires a FragmentActivity host, which the tooltip builder receives; any other
    // activity makes this cast throw.
    val activity = LocalActivity.current as FragmentActivity
    val focusManager = LocalFocusManager.current
    // Starts closed. With gestures disabled below, only the settings button opens it, and only its
    // onDismiss or the back handler closes it.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    val onboardingState by viewModel.invoiceOnboardingState.collectAsStateWithLifecycle()

    // Keyed on the stored settings-tooltip flag alone: null (not read yet) and true (already seen)
    // show nothing; false points the tour at the settings button.
    LaunchedEffect(onboardingState.showSettingTooltip) {
        if (onboardingState.showSettingTooltip == false) {
            // The anchor is read only after this pause. Because the effect is keyed on the flag
            // alone, it does not run again if the view appears later.
            delay(1000)
            androidView?.let { anchor ->
                OnBoardingToolTipSequence.Builder(activity)
                    .addTarget(anchor, "تنظیمات فاکتور")
                    .onFinish { viewModel.onOnboardingStepCompleted() }
                    .build()
                    .start()
            }
        }
    }



        // The snackbar host is declared after the drawer and also raised with zIndex, so messages
        // draw over the drawer and the top bar.
        Box(Modifier
            .fillMaxSize()) {
            // The drawer is laid out left-to-right; the top bar switches back to right-to-left
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                ModalNavigationDrawer(
                    drawerContent = {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .windowInsetsPadding(WindowInsets.systemBars)
                                .background(ColorPalette.background),
                            verticalArrangement = Arrangement.Top
                        ) {
                            // close() suspends, so it is launched in the composition's scope
                            // rather than called from the click.
                            InvoiceSettingDrawer(onDismiss = { scope.launch { drawerState.close() } })
                        }
                    },
                    drawerState = drawerState, gesturesEnabled = false,
                    scrimColor = Color.Transparent

                ) {
                    // The empty snackbarHost leaves messages to AppSnackbarHost, and the same
                    // state object goes to the form so its messages appear at the top.
                    Scaffold(snackbarHost = {},
                        modifier = Modifier.fillMaxSize(),
                        containerColor = ColorPalette.background,

                        topBar = {
                            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                                Card(elevation = CardDefaults.cardElevation(defaultElevation = 1.5.dp)) {
                                    // For example, "SALE" in Edit mode gives the sale-edit title,
                                    // and null in Create mode gives the plain purchase title.
                                    var title = if (invoiceType == "SALE")
                                        if (submitMode == SubmitButtonMode.Create) "فروش" else "ویرایش فروش"
                                    else
                                        if (submitMode == SubmitButtonMode.Create) "خرید" else "ویرایش خرید"

                                    MainTopAppBar(
                                        title = title,
                                        backgroundColor = ColorPalette.primary,
                                        titleColor = Color.White,
                                        iconColor = ColorPalette.accent,
                                        dividerColor = Color(0),
                                        onBackClick = {
                                            if (backPressedOnce) {
                                                // Focus is cleared before finishing, so no text
                                                // field keeps the keyboard up while the activity
                                                // closes.
                                                focusManager.clearFocus()
                                                activity.finish()
                                            }
                                            else{
                                                // Example: a press at 0 s arms the flag and a press
                                                // at 1.5 s exits, but a press at 2.5 s only shows
                                                // the warning again.
                                                backPressedOnce = true
                                                showDoubleBackWarning(context)
                                                // Each arming press starts its own two-second reset
                                                // in the composition's scope.
                                                scope.launch {
                                                    delay(2000)
                                                    backPressedOnce=false
                                                }
                                            }
                                        },
                                        actions = {
                                            Box {
                                                // This blank View fills the action Box beneath the
                                                // IconButton and shares its bounds. It gives the
                                                // tooltip builder a classic View target, and the
                                                // factory stores it in androidView.
                                                AndroidView(factory = { View(it).also { view -> androidView = view } }, Modifier.matchParentSize())
                                                IconButton(
                                                    onClick = {
                                                        scope.launch {
                                                            // Focus is cleared first, so no form field keeps
                                                            // focus while the drawer covers it.
                                                            focusManager.clearFocus()
                                                            drawerState.open()
                                                        }
                                                    }
                                                ) {
                                                    Icon(painterResource(R.drawable.settings), null)
                                                }
                                            }
                                        }
                                    )
                                }
                            }
                        }) {
                        // consumeWindowInsets marks the Scaffold's insets as used, so inset
                        // modifiers inside the form don't pad for them again. The padding itself
                        // is applied through the caller's modifier, which goes to the form rather
                        // than to this Box.
                        Box(Modifier.fillMaxSize().consumeWindowInsets(it)) {

                            CreateInvoiceComposable(
                                model = viewModel,
                                attachmentViewModel = attachmentViewModel,
                                modifier = modifier.padding(it),
                                navigateToAddProduct = onAddProduct,
                                onChequeClick = onAddCheque,
                                snackbarState = snackbarHostState,
                                invoiceType = invoiceType,
                            )
                        }
                    }
                }
            }
            // Top-center alignment with status-bar padding places messages just under the status
            // bar, above the drawer and the toolbar.
            AppSnackbarHost(
                snackbarHostState,
                Modifier
                    .align(Alignment.TopCenter)
                    .zIndex(1f)
                    .statusBarsPadding()
            )
        }


    // Intercepts system back for the whole screen. An open drawer takes priority and is closed
    // without arming the exit window.
    BackHandler {
        if (drawerState.isOpen){
            scope.launch {drawerState.close()}
        }
        else{
            if (backPressedOnce) {
                activity.finish()
            }
            else{
                backPressedOnce = true
                showDoubleBackWarning(context)
                scope.launch {
                    delay(2000)
                    backPressedOnce=false
                }

            }

        }
    }

}

/**
 * Shows a short toast asking for a second press; both back paths call it on the first press.
 */
private fun showDoubleBackWarning(context: Context) {
    Toast.makeText(context, "برای خروج دوباره کلیک کنید", Toast.LENGTH_SHORT).show()
}
