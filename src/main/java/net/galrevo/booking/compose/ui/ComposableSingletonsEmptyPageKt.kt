package net.galrevo.booking.compose.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import net.galrevo.booking.R

/**
 * Composable lambdas that show [EmptyPage] for an empty bills list.
 */
object EmptyPageComposables {
    // Empty bills list page whose retry action does nothing
    internal val previewContent: @Composable () -> Unit = {
        EmptyPage(
            title = stringResource(id = R.string.no_content_bills_list_title),
            description = stringResource(id = R.string.no_content_bills_list_description),
            retryText = stringResource(id = R.string.retry),
            onRetryClick = {},
        )
    }

    /**
     * [previewContent] inside a full-size [Surface].
     */
    internal val LambdaPreview: @Composable () -> Unit = {
        Surface(modifier = Modifier.fillMaxSize(), content = previewContent)
    }
}
