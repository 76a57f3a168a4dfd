/*
 * Builds a Compose navigation graph of four destinations: the partner list (start), its live
 * bills, partner details and the archive. Each destination reads its typed route arguments from
 * the back stack entry and gets a Hilt view model from the current ViewModelStoreOwner. It then
 * wires its screen's callbacks to top-level helpers that either build a route string or pop the
 * back stack. Every route string a helper builds must match a pattern registered in buildNavGraph.
 * The list's back action leaves the graph by starting MainActivity. The details screen's ready
 * action replaces the whole stack with a fresh list.
 */
package net.galrevo.booking.ui.sharedpartner_compose.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedLiveBillsScreen
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerArchive
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerDetailsScreen
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerList
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.LiveBillViewModel
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.SharedPartnerViewModel
import net.galrevo.booking.ui.view.activities.MainActivity
import unnamed.SharedPartnerInfoViewModel

/**
 * Navigation host for the shared partner screens; each destination obtains its view model with hiltViewModel().
 */
@Composable
fun SharedPartnerNavHost() {
    // Remembered so the same controller and back stack survive recomposition; every helper below
    // receives this instance.
    val navController = rememberNavController()
    // Captured here because only the list screen's back action needs a Context, to start
    // MainActivity.
    val context = LocalContext.current

    NavHost(
        navController = navController,
        startDestination = "shared_partner_list",
        modifier = Modifier.fillMaxSize()
    ) {
        // The NavHost lambda's receiver is the NavGraphBuilder, passed on so the graph can be
        // declared outside the composable.
        buildNavGraph(context, navController, this)
    }
}

/**
 * Registers each route pattern with its argument types. Inside each composable lambda, this is the
 * AnimatedContentScope, which is handed on as scope.
 */
fun buildNavGraph(
    context: Context,
    navController: NavHostController,
    builder: NavGraphBuilder
) {
    builder.composable("shared_partner_list") { entry ->
        partnerListScreenContent(context, navController, this, entry)
    }
    // partnerId and isArchived are path segments and must be present. phoneNumber is a query
    // argument defaulting to "". For example, navigateToLiveBills(p1, "+1 555", false) yields
    // shared_live_bills/p1/false?phoneNumber=%2B1%20555.
    builder.composable(
        route = "shared_live_bills/{partnerId}/{isArchived}?phoneNumber={phoneNumber}",
        arguments = listOf(
            navArgument("partnerId") { type = NavType.StringType },
            navArgument("phoneNumber") { type = NavType.StringType; defaultValue = "" },
            navArgument("isArchived") { type = NavType.BoolType }
        )
    ) { entry ->
        liveBillsScreenContent(navController, this, entry)
    }
    // name is a mandatory path segment. Phone number and writer id default to "" when the query
    // omits them.
    builder.composable(
        route = "shared_partner_details/{name}/{isArchived}?phoneNumber={phoneNumber}&writerId={writerId}",
        arguments = listOf(
            navArgument("name") { type = NavType.StringType },
            navArgument("phoneNumber") { type = NavType.StringType; defaultValue = "" },
            navArgument("writerId") { type = NavType.StringType; defaultValue = "" },
            navArgument("isArchived") { type = NavType.BoolType }
        )
    ) { entry ->
        partnerDetailsScreenContent(navController, this, entry)
    }
    // The only caller shown navigates here with isArchived fixed to true.
    builder.composable(
        route = "shared_partner_archive/{isArchived}",
        arguments = listOf(navArgument("isArchived") { type = NavType.BoolType })
    ) { entry ->
        archiveScreenContent(navController, this, entry)
    }
}

@Composable
fun partnerListScreenContent(
    context: Context,
    navController: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // Inside a NavHost destination, the local owner is the back stack entry, so the view model
    // below is scoped to this destination.
    val owner = LocalViewModelStoreOwner.current
    // A missing owner throws IllegalStateException from error() instead of creating an unscoped
    // view model.
    if (owner == null) {
        error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }
    val viewModel: SharedPartnerViewModel = hiltViewModel(owner)

    SharedPartnerList(
        model = viewModel,
        onBack = { startMainActivity(context) },
        onItemClick = { partnerId, phoneNumber, isArchived ->
            navigateToLiveBills(navController, partnerId, phoneNumber, isArchived)
        },
        onAction = { navigateToArchive(navController) }
    )
}

@Composable
fun liveBillsScreenContent(
    navController: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    val owner = LocalViewModelStoreOwner.current
    if (owner == null) {
        error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }
    val viewModel: LiveBillViewModel = hiltViewModel(owner)

    // The ?: fallbacks cover a null arguments bundle. getBoolean itself returns false when the key
    // is absent.
    val partnerId = entry.arguments?.getString("partnerId") ?: ""
    val phoneNumber = entry.arguments?.getString("phoneNumber") ?: ""
    val isArchived = entry.arguments?.getBoolean("isArchived") ?: false

    SharedLiveBillsScreen(
        partnerId = partnerId,
        phone = phoneNumber,
        isArchived = isArchived,
        content = { name, detailsPhoneNumber, writerId, detailsArchived ->
            navigateToPartnerDetails(navController, name, detailsPhoneNumber, writerId, detailsArchived)
        },
        onBack = { popBackStackFromLiveBills(navController) },
        model = viewModel
    )
}

@Composable
fun partnerDetailsScreenContent(
    navController: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    val owner = LocalViewModelStoreOwner.current
    if (owner == null) {
        error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }
    // Same owner lookup as the other destinations, so this view model belongs to the details
    // entry.
    val viewModel: SharedPartnerInfoViewModel = hiltViewModel(owner)

    // Path and query values arrive already decoded by the navigation library, so no Uri.decode is
    // needed here.
    val name = entry.arguments?.getString("name") ?: ""
    val phoneNumber = entry.arguments?.getString("phoneNumber") ?: ""
    val writerId = entry.arguments?.getString("writerId") ?: ""
    val isArchived = entry.arguments?.getBoolean("isArchived") ?: false

    SharedPartnerDetailsScreen(
        title = name,
        phone = phoneNumber,
        partnerId = writerId,
        archived = isArchived,
        onBackClick = { popBackStackFromDetails(navController) },
        onReady = { navigateToPartnerList(navController) },
        viewModel = viewModel
    )
}

@Composable
fun archiveScreenContent(
    navController: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    val owner = LocalViewModelStoreOwner.current
    if (owner == null) {
        error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }
    // Same view model type as the list, but this entry is a separate owner, so it gets its own
    // instance.
    val viewModel: SharedPartnerViewModel = hiltViewModel(owner)

    SharedPartnerArchive(
        viewModel = viewModel,
        onBackClick = { popBackStackFromArchive(navController) },
        onPartnerClick = { partnerId, phoneNumber, isArchived ->
            navigateToLiveBillsFromArchive(navController, partnerId, phoneNumber, isArchived)
        }
    )
}

// Extracted navigation actions
fun startMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task. It finishes the
    // activities above it and delivers this intent through onNewIntent instead of recreating it.
    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
    context.startActivity(intent)
}

fun navigateToLiveBills(
    navController: NavHostController,
    partnerId: String,
    phoneNumber: String,
    isArchived: Boolean
) {
    // partnerId fills one path segment. The phone number is a URI-encoded query argument, so it
    // may be empty. isArchived is written as "true" or "false", which NavType.BoolType parses back.
    navController.navigate("shared_live_bills/$partnerId/$isArchived?phoneNumber=${Uri.encode(phoneNumber)}")
}

/**
 * Fills the {isArchived} segment with true, which BoolType parses into the archive screen's
 * argument.
 */
fun navigateToArchive(navController: NavHostController) {
    navController.navigate("shared_partner_archive/true")
}

fun navigateToLiveBillsFromArchive(
    navController: NavHostController,
    partnerId: String,
    phoneNumber: String,
    isArchived: Boolean
) {
    // Builds the same route format as navigateToLiveBills, so archived partners open the same live
    // bills destination.
    navController.navigate("shared_live_bills/$partnerId/$isArchived?phoneNumber=${Uri.encode(phoneNumber)}")
}

fun popBackStackFromArchive(navController: NavHostController) {
    // Removes the top entry and returns to whichever destination opened the archive.
    navController.popBackStack()
}

fun popBackStackFromLiveBills(navController: NavHostController) {
    // Returns to the list or archive entry that opened live bills.
    navController.popBackStack()
}

fun popBackStackFromDetails(navController: NavHostController) {
    // Returns to the live bills entry that opened the details.
    navController.popBackStack()
}

fun navigateToPartnerListFromLiveBills(navController: NavHostController) {
    // Pops everything up to and including the existing list entry, then pushes a new one. For
    // example, list, bills, details becomes a single list.
    navController.navigate("shared_partner_list") {
        popUpToPartnerListFromLiveBills(this)
    }
}

fun navigateToPartnerList(navController: NavHostController) {
    navController.navigate("shared_partner_list") {
        popUpToPartnerList(this)
    }
}

fun navigateToPartnerDetails(
    navController: NavHostController,
    name: String,
    phoneNumber: String,
    writerId: String,
    isArchived: Boolean
) {
    // Values are URI-encoded so characters such as '/', '?' or '#' stay inside their argument.
    // Phone number and writer id are query arguments, so they may be empty.
    navController.navigate(
        "shared_partner_details/${Uri.encode(name)}/$isArchived" +
            "?phoneNumber=${Uri.encode(phoneNumber)}&writerId=${Uri.encode(writerId)}"
    )
}

fun popUpToPartnerListFromLiveBills(builder: NavOptionsBuilder) {
    // popUpTo by route finds the most recent shared_partner_list entry on the stack.
    builder.popUpTo("shared_partner_list") {
        setPopUpInclusiveForList(this)
    }
}

fun popUpToPartnerList(builder: NavOptionsBuilder) {
    // Used by navigateToPartnerList after details are done, with the same popUpTo target as the
    // live bills variant.
    builder.popUpTo("shared_partner_list") {
        setPopUpInclusiveForDetails(this)
    }
}

fun setPopUpInclusiveForList(builder: PopUpToBuilder) {
    // Inclusive also removes the matched list entry, so the navigate call does not leave two lists
    // stacked.
    builder.inclusive = true
}

fun setPopUpInclusiveForDetails(builder: PopUpToBuilder) {
    // Same inclusive setting as the list variant, so both popUpTo helpers end with one list entry.
    builder.inclusive = true
}
