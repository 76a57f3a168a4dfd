/*
 * Builds the exit-product screen as a scaffold. Its top bar is a card, rounded only at the bottom,
 * holding a titled app bar, and its body passes the view model and a snackbar state to
 * ExitProductComposable. The snackbar host sits outside the scaffold in an enclosing Box, so
 * messages posted to the shared SnackbarHostState are drawn over the scaffold at the bottom, clear
 * of the navigation bar. Pressing back finishes the hosting activity.
 */
package net.galrevo.booking.ui.product_record

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.fragment.app.FragmentActivity
import net.galrevo.booking.ui.product_record.viewmodel.ExitProductViewModel
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.MainTopAppBar
import unnamed.StatusColors

@Composable
fun ExitProductScreen(
    modifier: Modifier = Modifier,
    model: ExitProductViewModel,
    title: String,
    isEdit: Boolean,
) {
    // remember keeps one SnackbarHostState across recompositions. The same instance goes to both
    // the body and the outer host, so messages raised in the body appear there.
    val snackbarHostState = remember { SnackbarHostState() }
    // The cast throws if the current activity is not a FragmentActivity.
    val activity = (LocalActivity.current as FragmentActivity)
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The caller's modifier is not applied here; it is passed down to the body content
        // instead.
        Scaffold(modifier = Modifier
            .fillMaxSize(),
            topBar = { exitProductCard(isEdit, title, activity) },
            // The snackbar is shown by the host below, on top of the scaffold
            snackbarHost = {},
            containerColor = StatusColors.screenBackground,
            content = { scaffoldContent(modifier, model, snackbarHostState, it) })
        // zIndex(1f) draws the host above the scaffold, its earlier sibling in the Box.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .zIndex(1f)
                .navigationBarsPadding(),
        )
    }

}

@Composable
private fun exitProductCard(
    isEdit: Boolean, title: String, activity: FragmentActivity
) {
    Card(
        shape = RoundedCornerShape(
            topStart = 0.dp, topEnd = 0.dp, bottomStart = 8.dp, bottomEnd = 8.dp
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.5.dp),
    ) {
        exitProductTopBar(isEdit, title, activity)
    }
}


@Composable
private fun ColumnScope.exitProductTopBar(
    isEdit: Boolean, title: String, activity: FragmentActivity
) {
    // isEdit picks one of two fixed prefixes, which are then joined to title with a space, so
    // prefix "A" and title "B" give "A B".
    val editText = if (!isEdit) "خروج" else "ویرایش خروج"
    val allTitle = "$editText $title"
    val barColor = StatusColors.topBarBackground
    val contentColor = Color.White
    val iconColor = StatusColors.topBarIcon

    // Keyed on activity, so the lambda is rebuilt only when the activity changes and MainTopAppBar
    // gets a stable callback.
    val backClick = remember(activity) {
        { activity.finish() }
    }
    MainTopAppBar(
        modifier = Modifier,
        title = allTitle,
        backgroundColor = barColor,
        titleColor = contentColor,
        iconColor = iconColor,
        onBackClick = backClick,
    )
}


@Composable
private fun scaffoldContent(
    modifier: Modifier,
    model: ExitProductViewModel,
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues
) {
    // consumeWindowInsets marks the scaffold padding as used, so inset modifiers inside the body
    // do not add it a second time.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .consumeWindowInsets(paddingValues)
    ) {
        ExitProductComposable(
            modifier = modifier.padding(paddingValues),
            model = model,
            state = snackbarHostState,
        )
    }
}
