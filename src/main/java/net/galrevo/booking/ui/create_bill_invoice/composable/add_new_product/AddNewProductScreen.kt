package net.galrevo.booking.ui.create_bill_invoice.composable.add_new_product

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.add_new_product.AddNewProductViewModel
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.MainTopAppBar
import unnamed.BackgroundColor
import unnamed.TopBarColor

/**
 * The invoice's product form under a top bar. historyId is the invoice type ("SALE" or "BUY"); the
 * form sets the title from it, or from the edited product's name.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddNewProductScreen(
    modifier: Modifier = Modifier,
    cancelClickCallback: () -> Unit,
    addNewProductViewModel: AddNewProductViewModel,
    isEditedMode: Boolean = false,
    historyId: String,
    billInvoiceActivityViewModel: CreateInvoiceViewModel,
) {
    // The Scaffold's own snackbarHost is empty; snackbars show only in the host laid over the top.
    val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
    val title = remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Box(modifier = Modifier.fillMaxSize()) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    Card(elevation = CardDefaults.cardElevation(1.5.dp)) {
                        // Focus is cleared before going back so no field keeps the keyboard open.
                        MainTopAppBar(
                            title = title.value,
                            onBackClick = {
                                focusManager.clearFocus()
                                cancelClickCallback()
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
                    AddNewProductComposable(
                        modifier = modifier.padding(innerPadding),
                        snackbarHostState = snackbarHostState,
                        viewModel = addNewProductViewModel,
                        invoiceViewModel = billInvoiceActivityViewModel,
                        isEditing = isEditedMode,
                        invoiceType = historyId,
                        setTitle = { title.value = it },
                        onCancel = cancelClickCallback,
                    )
                }
            }
            SnackbarHost(
                snackbarHostState,
                Modifier
                    .align(Alignment.TopCenter)
                    .zIndex(1f)
                    .statusBarsPadding()
            )
        }
    }
}
