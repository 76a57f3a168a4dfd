/*
 * Shows a full-screen, right-to-left screen for adding or editing a product in the onboarding
 * invoice flow. The top bar title comes from invoiceModel's edited product: when one is set, the
 * title includes that product's name, otherwise a fixed add title is used. The form is
 * OnBoardingAddNewProductComposable, which receives the product view model, the invoice view model
 * and a shared snackbar host state. Submitting, cancelling and the back arrow all end in the
 * caller's onBack. Messages posted to the shared state appear in a host drawn over the scaffold,
 * not in the scaffold's own slot.
 */
package net.galrevo.booking.ui.onboarding_invocie.composable.add_new_product

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import net.galrevo.booking.ui.onboarding_invocie.viewmodel.OnBoardingInvoiceViewModel
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.add_new_product.OnBoardingAddNewProductViewModel
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.MainTopAppBar

import unnamed.AppSnackbarHost
import unnamed.BackgroundColor
import unnamed.TopBarColor

/**
 * The caller's modifier is applied only to the form, not to the screen root. enabled defaults to
 * false and is passed on as the form's editing flag, separately from whether invoiceModel holds an
 * edited product.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OnBoardingAddNewProductScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    model: OnBoardingAddNewProductViewModel,
    enabled: Boolean = false,
    invoiceModel: OnBoardingInvoiceViewModel
) {
    // Remembered so the same host state survives recomposition. The form posts messages to it and
    // the overlay host at the bottom renders them.
    val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
    val title = remember { mutableStateOf("") }
    // The title is reassigned every time this function runs. With an edited product, it names that
    // product.
    val editedProduct = invoiceModel.editedProduct.value.editedProduct
    if (editedProduct != null) {
        title.value = "ویرایش محصول ${editedProduct.productName}"
    } else {
        title.value = "اضافه کردن محصول برای فروش"
    }
    val focusManager = LocalFocusManager.current
    // Forcing Rtl here mirrors the layout of the whole screen, including the top bar and the back
    // icon's side, whatever the device locale is.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Box(modifier = Modifier.fillMaxSize()) {

            // snackbarHost is left empty, so only the overlay host below draws messages from the
            // shared state.
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    Card(
                        elevation = CardDefaults.cardElevation(1.5.dp)
                    ) {
                        // Focus is cleared before onBack, so a focused text field loses focus, and
                        // the soft keyboard with it, before the screen is left.
                        MainTopAppBar(
                            title = title.value,
                            onBackClick = {
                                focusManager.clearFocus()
                                onBack.invoke()
                            },
                            iconColor = Color.White,
                            backgroundColor = TopBarColor,
                            titleColor = Color.White,
                        )
                    }
                },
                snackbarHost = {},
                containerColor = BackgroundColor
            ) { innerPadding ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .consumeWindowInsets(innerPadding),
                    contentAlignment = Alignment.TopStart,
                ) {


                    // innerPadding is applied to the form here, while the enclosing Box only
                    // consumes the insets. This keeps the content below the top bar without
                    // descendants padding for the same insets again.
                    OnBoardingAddNewProductComposable(
                        modifier = modifier.padding(innerPadding),
                        viewModel = model,
                        isEditing = enabled,
                        onSubmitted = {
                            onBack.invoke()
                        },
                        onCancel = {
                            onBack.invoke()
                        },
                        snackbarHostState = snackbarHostState,
                        invoiceViewModel = invoiceModel
                    )

                }
            }

            // Snackbars are shown above the scaffold, below the status bar.
            AppSnackbarHost(
                snackbarHostState,
                Modifier
                    .align(Alignment.TopCenter)
                    .zIndex(1f)
                    .statusBarsPadding()
            )
        }
    }
}
