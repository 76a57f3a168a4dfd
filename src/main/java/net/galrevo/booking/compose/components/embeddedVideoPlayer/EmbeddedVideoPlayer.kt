/*
 * Shows a remote video inside a WebView at a fixed 16:9 size, with a skeleton while loading and an
 * optional dark overlay with a play icon. EmbeddedVideoPlayer keeps all player state in remembered
 * MutableState holders and hands them to the WebView clients built in createWebView, which drive
 * the loading, play-button and full-screen flags. When the full-screen flag is set,
 * FullScreenVideoDialog hosts the view handed out for full screen, and closing it goes through
 * onCustomViewDismissed to hand control back to the WebView. A swipe-down gesture in the dialog
 * moves and fades the content through applyFadeAlpha.
 */
package net.galrevo.booking.compose.components.embeddedVideoPlayer

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.delay
import unnamed.CustomViewChromeClient
import unnamed.MultiModeWebViewClient
import unnamed.roundedCorners

/**
 * The WebView is created once by AndroidView, so every state holder below is remembered to outlive
 * recompositions that the WebView clients trigger by writing them.
 */
@Composable
fun EmbeddedVideoPlayer(modifier: Modifier = Modifier, videoUrl: String) {
    val webView = remember { mutableStateOf<WebView?>(null) }
    val isFullScreen = remember { mutableStateOf(false) }
    val fullScreenView = remember { mutableStateOf<View?>(null) }
    // Kept so the dialog can tell the WebView that its full-screen view has gone away.
    val customViewCallback = remember { mutableStateOf<android.webkit.WebChromeClient.CustomViewCallback?>(null) }
    val isLoading = remember { mutableStateOf(true) }
    val showPlayButton = remember { mutableStateOf(false) }

    // Only the text after the last slash of videoUrl is kept; for an input ending in "/abc123" the
    // embed page is built around "abc123".
    val originalVideoUrl = remember(videoUrl) {
        val videoHash = videoUrl.substringAfterLast("/")
        "https://www.aparat.com/video/video/embed/videohash/$videoHash/vt/frame"
    }

    // Restarts whenever either flag changes, which cancels a pending delay; the click script runs
    // only once loading has finished and the play overlay is not shown.
    LaunchedEffect(videoUrl, isLoading.value, showPlayButton.value) {
        when {
            isLoading.value -> {}
            !showPlayButton.value -> {
                // Waits half a second after loading ends before clicking, and does nothing if the
                // WebView has not been created yet.
                delay(500)
                webView.value?.evaluateJavascript(
                    "document.querySelector('.xgplayer-play').click();",
                    null
                )
            }
        }
    }

    // The dialog stays in composition only while this flag is true, so clearing it in
    // onCustomViewDismissed removes the dialog.
    if (isFullScreen.value) {
        FullScreenVideoDialog(
            view = fullScreenView.value,
            onDismiss = { onCustomViewDismissed(customViewCallback.value, { fullScreenView.value = it }, { customViewCallback.value = it }, { isFullScreen.value = it }) }
        )
    }

    // Also stores the created WebView so the autoplay effect above can run script in it.
    val factory = remember(originalVideoUrl) {
        { context: Context ->
            createWebView(
                originalVideoUrl,
                fullScreenView,
                customViewCallback,
                isFullScreen,
                isLoading,
                showPlayButton,
                context
            ).also { webView.value = it }
        }
    }

    // Runs on each recomposition of AndroidView, but loads a page only when the URL has changed.
    val update = remember(originalVideoUrl) {
        { view: WebView -> reloadIfUrlChanged(originalVideoUrl, view) }
    }

    // The aspect ratio comes after fillMaxWidth, so height follows width, for example 320dp wide
    // gives 180dp high.
    val fixedModifier = modifier
        .fillMaxWidth()
        .roundedCorners(8.dp)
        .aspectRatio(16f / 9f)

    Box(
        modifier = fixedModifier
    ) {
        AndroidView(
            factory = factory,
            modifier = Modifier.fillMaxSize(),
            update = update
        )

        AnimatedVisibility(
            visible = isLoading.value,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            SkeletonVideoPlayer()
        }

        // The overlay is drawn above the WebView and the skeleton and has no click handling of its
        // own.
        if (showPlayButton.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.7f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.PlayArrow,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * Shows the full-screen view over the whole window with a close button, dismissing on back press,
 * the button, or a downward swipe of at least 1000px.
 */
@Composable
fun FullScreenVideoDialog(
    view: View?,
    onDismiss: () -> Unit
) {
    // Vertical drag offset of the dialog content
    val alpha = remember { mutableFloatStateOf(0f) }

    // Disabling the platform width and system window fitting lets the content cover the full
    // screen, with insets applied by padding below.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // The handler writes the shared offset state that the graphics layer reads.
        // Each drag step moves the content; a cancelled drag puts it back, and a drag that ends
        // with the content faded out (see applyFadeAlpha) dismisses the dialog.
        val gestureHandler = remember(onDismiss) {
            PointerInputEventHandler {
                // Offsets add up with sign, so an upward drag gives a negative offset that never
                // reaches the dismiss threshold.
                detectVerticalDragGestures(
                    onDragEnd = { if (alpha.floatValue >= 1000f) onDismiss() else alpha.floatValue = 0f },
                    onDragCancel = { alpha.floatValue = 0f },
                    onVerticalDrag = { _, dragAmount -> alpha.floatValue += dragAmount }
                )
            }
        }
        // The graphics layer is applied last, so translation and fade cover the backdrop, the
        // video and the close button together.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f))
                .statusBarsPadding()
                .navigationBarsPadding()
                .pointerInput(Unit, gestureHandler)
                .graphicsLayer { applyFadeAlpha(alpha.floatValue, this) }
        ) {
            // A null view leaves only the backdrop and close button.
            view?.let {
                AndroidView(
                    factory = { context -> passThroughView(it, context) },
                    modifier = Modifier.fillMaxSize()
                )
            }

            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
                    .statusBarsPadding()
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * Order matters: the WebView is told first that its custom view is hidden, then the stored view
 * and callback are cleared and full screen is switched off.
 */
private fun onCustomViewDismissed(
    callback: android.webkit.WebChromeClient.CustomViewCallback?,
    onFullScreenViewChange: (View?) -> Unit,
    onCallbackChange: (android.webkit.WebChromeClient.CustomViewCallback?) -> Unit,
    onFullScreenChange: (Boolean) -> Unit
) {
    // A null callback is skipped, so dismissing twice does not call it again.
    callback?.onCustomViewHidden()
    onFullScreenViewChange(null)
    onCallbackChange(null)
    onFullScreenChange(false)
}

/**
 * JavaScript is turned on because the autoplay effect clicks the player through
 * evaluateJavascript.
 */
@SuppressLint("SetJavaScriptEnabled")
private fun createWebView(
    url: String,
    fullScreenView: MutableState<View?>,
    customViewCallback: MutableState<android.webkit.WebChromeClient.CustomViewCallback?>,
    isFullScreen: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    showPlayButton: MutableState<Boolean>,
    context: Context
): WebView {
    return WebView(context).apply {
        settings.apply {
            javaScriptEnabled = true
            // Lets media start without a user tap, which the scripted click relies on.
            mediaPlaybackRequiresUserGesture = false
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }

        // Gets the same state holders the composable reads, so flags it sets show up in the UI.
        webChromeClient = CustomViewChromeClient(
            fullScreenView,
            customViewCallback,
            isFullScreen,
            isLoading
        )

        webViewClient = MultiModeWebViewClient(1, isLoading, showPlayButton)


        loadUrl(url)
    }
}

/**
 * Compares against the WebView's current URL so recomposing with an unchanged URL does not restart
 * playback.
 */
private fun reloadIfUrlChanged(url: String, view: WebView) {
    if (view.url != url) {
        view.loadUrl(url)
    }
}

// Moves the content by the drag offset and fades it out over the first 1000px
private fun applyFadeAlpha(alpha: Float, scope: GraphicsLayerScope) {
    // For an offset of 250px the content moves down 250px and alpha is 1 - 0.25 = 0.75.
    scope.translationY = alpha
    // Offsets of 1000px or more clamp to alpha 0, and zero or upward offsets keep full opacity.
    scope.alpha = if (alpha > 0f) {
        1f - (alpha / 1000f).coerceIn(0f, 1f)
    } else {
        1f
    }
}

/**
 * Returns the given view unchanged, so AndroidView hosts the existing full-screen view instead of
 * creating a new one.
 */
private fun passThroughView(view: View, context: Context): View = view
