/*
 * Builds the Compose navigation host for invoice onboarding. It uses a nested graph routed
 * "onboarding_invoice_graph" that starts at the invoice screen and also holds an add-product
 * screen taking a Boolean isEditedMode query argument. Both screens fetch
 * OnBoardingInvoiceViewModel from the graph's back stack entry, so they share one instance while
 * the graph stays on the back stack. The add-product screen also gets its own view model from the
 * current store owner. Moving forward to add-product slides content left and popping slides it
 * right, each over 300 ms.
 */
package net.galrevo.booking.ui.onboarding_invocie.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import kotlin.collections.listOf
import net.galrevo.booking.ui.onboarding_invocie.composable.OnBoardingInvoiceScreen
import net.galrevo.booking.ui.onboarding_invocie.composable.add_new_product.OnBoardingAddNewProductScreen
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.OnBoardingInvoiceViewModel
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.add_new_product.OnBoardingAddNewProductViewModel

@Composable
fun OnBoardingInvoiceNavigation() {
    val navController = rememberNavController()
    val modifier = Modifier.fillMaxSize()
    // Remembered per navController so NavHost gets the same builder lambda across recompositions,
    // not a new one each time.
    val entryNav = remember(navController) {
        { builder: NavGraphBuilder -> buildInvoiceNavGraph(navController, builder) }
    }
                        // The start destination is the nested graph route, which in turn opens at
                        // "onboarding_invoice".
                        NavHost(
                    navController = navController,
                    startDestination = "onboarding_invoice_graph",
                    modifier = modifier,
                    builder = entryNav
                )
}

private fun buildInvoiceNavGraph(
    navController: NavController,
    graphBuilder: NavGraphBuilder
) {
    graphBuilder.navigation(
        startDestination = "onboarding_invoice",
        route = "onboarding_invoice_graph",
        builder = { addComposeDestinations(navController) }
    )
}

private fun NavGraphBuilder.addComposeDestinations(navController: NavController) {
    // Onboarding Invoice Screen - Uses parent ViewModel
    composable(route = "onboarding_invoice") { entry ->
        composeInvoiceScreen(navController, this, entry)
    }
    // Add New Product Screen - Creates child ViewModel, shares parent ViewModel
    composable(
        route = "add_new_product?isEditedMode={isEditedMode}",
        arguments = listOf(
            navArgument("isEditedMode") {
                                type = NavType.BoolType
                                defaultValue = false
                                        }
        ),
        enterTransition = { addProductEnterTransition(this) },
        exitTransition = { addProductExitTransition(this) },
        popEnterTransition = { graphEnterTransition(this) },
        popExitTransition = { graphExitTransition(this) }
    ) { entry ->
        composeAddNewProductScreen(navController, this, entry)
    }
}

@Composable
private fun composeInvoiceScreen(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // Scoping the view model to the graph entry, not this screen's entry, is what lets the
    // add-product screen below obtain the same instance; getBackStackEntry throws if no entry with
    // that route is on the back stack.
    val entry1 = remember(entry) { navController.getBackStackEntry("onboarding_invoice_graph") }
    val model: OnBoardingInvoiceViewModel = hiltViewModel(entry1)
    val onNavigateToAddNewProduct = remember(navController) { { isEditedMode: Boolean ->
        navigateToAddNewProduct(navController, isEditedMode)
    } }
    OnBoardingInvoiceScreen(Modifier, model, onNavigateToAddNewProduct)
}

private fun navigateToAddNewProduct(navController: NavController, isEditedMode: Boolean) {
    // The flag travels as a query value, e.g. true gives "add_new_product?isEditedMode=true",
    // which the BoolType argument parses back to a Boolean.
    navController.navigate("add_new_product?isEditedMode=$isEditedMode")
}

@Composable
private fun composeAddNewProductScreen(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // Falls back to false when arguments is null; an omitted query value already defaults to false
    // through the navArgument declaration.
    val isEditedMode = entry.arguments?.getBoolean("isEditedMode") ?: false
    val entry1 = remember(entry) { navController.getBackStackEntry("onboarding_invoice_graph") }
    val model: OnBoardingInvoiceViewModel = hiltViewModel(entry1)
    // Inside a NavHost destination this owner is the destination's own back stack entry, so the
    // add-product view model lives only while this screen is on the stack.
    val current = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val model1: OnBoardingAddNewProductViewModel = hiltViewModel(current)
    // Popping the top entry returns to the invoice screen and runs add-product's pop transitions.
    val onBack = remember(navController) { { popBackStack(navController) } }
    OnBoardingAddNewProductScreen(Modifier, onBack, model1, isEditedMode, model)
}

/**
 * With Left, add-product enters from the right edge moving left when it is navigated to.
 */
private fun addProductEnterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
    scope.slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.Left,
        tween(300)
    )

/**
 * Runs if another destination is pushed on top of add-product, sliding it out to the left.
 */
private fun addProductExitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
    scope.slideOutOfContainer(
        AnimatedContentTransitionScope.SlideDirection.Left,
        tween(300)
    )

/**
 * Used as add-product's popEnter and popExit: popExit slides it out to the right when onBack
 * removes it.
 */
private fun graphEnterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
    scope.slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.Right,
        tween(300)
    )

private fun graphExitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
    scope.slideOutOfContainer(
        AnimatedContentTransitionScope.SlideDirection.Right,
        tween(300)
    )

private fun popBackStack(navController: NavController) {
    navController.popBackStack()
}
