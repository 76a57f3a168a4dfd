/*
 * Builds the product-entry screen: a full-screen Box holds a Scaffold whose top bar shows the
 * product name, with the form from EnterProductComposable below it. One remembered
 * SnackbarHostState is shared between that form and an AppSnackbarHost drawn over the Scaffold,
 * while the Scaffold's own snackbarHost slot stays empty.
 */
package net.galrevo.booking.ui.product_record

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

import net.galrevo.booking.ui.product_record.viewmodel.EnterProductViewModel
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.MainTopAppBar

import unnamed.AppSnackbarHost
import unnamed.StatusColors

@Composable
fun EnterProductScreen(
    modifier: Modifier =
        Modifier,
    model: EnterProductViewModel,
    productName: String,
    isEdit: Boolean
) {

    // Remembered so the same snackbar state survives recomposition.
    val sateHost = remember {
        SnackbarHostState()
    }

    // The screen must be hosted in a FragmentActivity, because the cast throws otherwise,
    // including when no activity is available.
    val activity = LocalActivity.current as FragmentActivity

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomEnd
    ) {

        Scaffold(
            Modifier
                .fillMaxSize(),
            topBar = {
                Card(
                    shape = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp),
                    elevation = CardDefaults.cardElevation(1.5.dp)
                ) {

                    // Pressing back finishes the hosting activity.
                    MainTopAppBar(
                        modifier = Modifier,
                        title = (if (!isEdit) "ورود" else "ویرایش ورود") + " " + productName,
                        backgroundColor = StatusColors.topBarBackground,
                        titleColor = Color.White,
                        iconColor = StatusColors.topBarIcon,
                        onBackClick = {
                               activity.finish()

                        }
                    )
                }

            },
            snackbarHost = {

            },
            containerColor = StatusColors.screenBackground,
        ) {

            // Consuming the Scaffold insets here stops inset-aware modifiers further down from
            // adding the top bar space a second time.
            Box(
                modifier = Modifier.fillMaxSize()
                    .consumeWindowInsets(it),

                contentAlignment = Alignment.BottomEnd
            ) {

                // The caller's modifier gets the Scaffold padding, so the form starts below the
                // top bar.
                EnterProductComposable(modifier.padding(it), model, sateHost)
            }

        }

        // It comes after the Scaffold in the Box, so it draws on top, pinned to the top centre and
        // pushed below the status bar.
        AppSnackbarHost(sateHost,
            Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth(1.0f)
                .statusBarsPadding()
        )
    }

}
