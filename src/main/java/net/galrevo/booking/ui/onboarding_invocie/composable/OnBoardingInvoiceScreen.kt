/*
 * Builds the invoice onboarding screen: a top app bar with a menu button that opens a side drawer
 * of invoice settings, a body drawn by OnBoardingInvoiceComposable, and a snackbar host laid over
 * everything. State comes from OnBoardingInvoiceViewModel, whose invoiceOnboardingState flow is
 * collected here and passed, along with the view model itself, to the body. The menu button, the
 * drawer's onDismiss and the back handler all share one drawerState and one coroutine scope, so
 * every open and close goes through the same suspending calls. The caller's onSubmit is forwarded
 * unchanged as the body's add-product callback.
 */
package net.galrevo.booking.ui.onboarding_invocie.composable

import android.view.View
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.InvoiceSettingDrawer
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.OnBoardingInvoiceViewModel
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.MainTopAppBar
import unnamed.AppSnackbarHost
import unnamed.ScreenBackgroundColor
import unnamed.TopBarColor
import unnamed.TopBarIconColor

@Composable
fun OnBoardingInvoiceScreen(
    modifier: Modifier = Modifier,
    model: OnBoardingInvoiceViewModel = hiltViewModel(),
    onSubmit: (Boolean) -> Unit = {}
) {
    // Holds the plain view created behind the drawer menu button
    var anchorView by remember { mutableStateOf<View?>(null) }
    // Created here rather than inside the Scaffold so the same state feeds both the body, which
    // receives it as its state, and AppSnackbarHost, which draws it at the top of the outer Box.
    val snackbarHostState = remember { SnackbarHostState() }
    // The cast requires the hosting activity to be a FragmentActivity, and any other activity, or
    // none at all, makes the cast throw during composition.
    val activity = LocalActivity.current as FragmentActivity
    val focusManager = LocalFocusManager.current
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Reading invoice.value recomposes this function each time the flow emits while the lifecycle
    // is at least STARTED. Collection pauses below that state.
    val invoice = model.invoiceOnboardingState.collectAsStateWithLifecycle()

    // Because the effect is keyed on isFree, it runs once on first composition and again each time
    // isFree changes, for example from false to true. Emissions that leave isFree the same do not
    // restart it, so focus is dropped and the keyboard hidden only on that switch.
    LaunchedEffect(invoice.value.isFree) {
        focusManager.clearFocus()
        // The keyboard controller can be null when none is available, and in that case only the
        // focus is cleared.
        keyboardController?.hide()
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Forcing left-to-right makes the drawer slide in from the left edge whatever the device
        // locale. The top bar switches back to right-to-left for its own content, while the
        // Scaffold body inherits left-to-right.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // With gestures disabled, the drawer opens only from the menu button and closes only
            // through onDismiss or the back button; the transparent scrim leaves the screen behind
            // it undimmed.
            ModalNavigationDrawer(
                drawerContent = {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .windowInsetsPadding(WindowInsets.systemBars)
                            .background(ScreenBackgroundColor),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        InvoiceSettingDrawer(
                            onDismiss = {
                                scope.launch {
                                    // close() is a suspend function that animates the drawer shut,
                                    // so it runs in the composition-bound scope, which is
                                    // cancelled if the screen leaves composition.
                                    drawerState.close()
                                }
                            }
                        )
                    }
                },
                drawerState = drawerState,
                gesturesEnabled = false,
                scrimColor = Color.Transparent,
            ) {
                Scaffold(
                    Modifier.fillMaxSize(),
                    topBar = {
                        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                            // The 1.5 dp elevation gives the bar its separation from the body,
                            // since the divider passed below is fully transparent.
                            Card(
                                elevation = CardDefaults.cardElevation(defaultElevation = Dp(1.5f))
                            ) {
                                MainTopAppBar(
                                    title = "\u0641\u0627\u06a9\u062a\u0648\u0631 \u0641\u0631\u0648\u0634 \u062a\u0633\u062a\u06cc",
                                    backgroundColor = TopBarColor,
                                    titleColor = Color.White,
                                    iconColor = TopBarIconColor,
                                    dividerColor = Color(0x00000000),
                                ) {
                                    // This Box stacks the anchor view under the menu button so
                                    // both occupy the same bounds.
                                    Box {
                                        // The factory runs when the view is created and stores it
                                        // in anchorView. matchParentSize sizes it to the Box only
                                        // after the IconButton is measured, so the view takes the
                                        // button's bounds without changing them.
                                        AndroidView(
                                            factory = { context ->
                                                View(context).also { anchorView = it }
                                            },
                                            modifier = Modifier.matchParentSize()
                                        )
                                        IconButton(
                                            onClick = {
                                                scope.launch {
                                                    // Focus is cleared before the suspending open() so a
                                                    // focused field in the body gives up focus as the
                                                    // drawer animates in.
                                                    focusManager.clearFocus()
                                                    drawerState.open()
                                                }
                                            }
                                        ) {
                                            Icon(
                                                imageVector = Icons.Filled.Menu,
                                                contentDescription = null
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    },
                    snackbarHost = {},
                    containerColor = ScreenBackgroundColor
                ) { paddingValues ->

                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .consumeWindowInsets(paddingValues)
                    ) {
                        // The caller's modifier goes to the body rather than the outer Box, with
                        // the Scaffold padding appended, so content clears the top bar. The
                        // enclosing consumeWindowInsets stops those insets from being applied
                        // again further down.
                        OnBoardingInvoiceComposable(
                            modifier = modifier.padding(paddingValues),
                            state = snackbarHostState,
                            model = model,
                            onAddProductButtonClicked = onSubmit,
                        )
                    }

                }
            }
        }

        // Because it is drawn after the drawer in the same Box with zIndex 1, snackbars appear
        // above both the drawer and the top bar. statusBarsPadding keeps them below the status
        // bar, and the Scaffold's empty snackbarHost leaves this as the only host.
        AppSnackbarHost(
            snackbarHostState,
            Modifier
                .align(Alignment.TopCenter)
                .zIndex(1f)
                .statusBarsPadding()
        )

    }

    // The handler is enabled only while the drawer is open, so a back press closes the drawer
    // first. While the drawer is closed the handler is off, and back goes to the next handler or
    // the activity's default.
    BackHandler(
        enabled = drawerState.isOpen
    ) {
        // The state is checked again when the press is handled, so a drawer that has already
        // closed gets no second close call.
        if (drawerState.isOpen) {
            scope.launch {
                drawerState.close()
            }
        }
    }
}
