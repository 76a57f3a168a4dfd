/*
 * Builds a navigation host with two destinations, product stock entry and exit, and starts on
 * whichever one the inventory type selects. Each destination gets its Hilt view model and seeds it
 * once with the product id and unit, plus the existing record when editing. It then renders its
 * screen with the product name as title and an edit flag.
 */
package net.galrevo.booking.ui.product_record.activity

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import net.galrevo.booking.ui.product_record.EnterProductScreen
import net.galrevo.booking.ui.product_record.ExitProductScreen
import net.galrevo.booking.ui.product_record.viewmodel.EnterProductViewModel
import net.galrevo.booking.ui.product_record.viewmodel.ExitProductViewModel
import unnamed.InventoryType
import unnamed.ProductLoadedIntent
import unnamed.ProductSelected
import unnamed.ProductRecord
import unnamed.RecordLoaded
import unnamed.SetProductIntent

@Composable
fun EnterExitProductNavigation(
    inventoryType: InventoryType,
    productName: String?,
    productId: String?,
    productUnit: String?,
    productRecord: ProductRecord?,
) {
    val navController = rememberNavController()
    // Only ENTER maps to the entry route; any other inventory type starts on the exit route.
    val startDestination = if (inventoryType == InventoryType.ENTER) "enter_product" else "exit_product"
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = Modifier.fillMaxSize(),
    ) {
        buildNavGraph(productName, productId, productRecord, productUnit)
    }
}

private fun NavGraphBuilder.buildNavGraph(
    productName: String?,
    productId: String?,
    productRecord: ProductRecord?,
    productUnit: String?,
) {
    composable("enter_product") {
        val viewModel: EnterProductViewModel = hiltViewModel()
        // This flag is saveable, so it survives recomposition and activity recreation, and the
        // seeding intents below are sent only the first time this destination is composed.
        var initialized by rememberSaveable { mutableStateOf(false) }
        if (!initialized) {
            initialized = true
            // The id and unit are reduced before any existing record, so in edit mode the record
            // is applied after the product has been set.
            viewModel.reduce(SetProductIntent(productId, productUnit))
            if (productRecord != null) {
                viewModel.reduce(ProductLoadedIntent(productRecord))
            }
        }
        EnterProductScreen(
            model = viewModel,
            productName = productName.orEmpty(),
            isEdit = productRecord != null,
        )
    }
    composable("exit_product") {
        val viewModel: ExitProductViewModel = hiltViewModel()
        // The exit route uses the same one-time seeding as the entry route, with the exit view
        // model's own intent types.
        var initialized by rememberSaveable { mutableStateOf(false) }
        if (!initialized) {
            initialized = true
            viewModel.reduce(ProductSelected(productId, productUnit))
            if (productRecord != null) {
                viewModel.reduce(RecordLoaded(productRecord))
            }
        }
        ExitProductScreen(
            model = viewModel,
            title = productName.orEmpty(),
            isEdit = productRecord != null,
        )
    }
}
