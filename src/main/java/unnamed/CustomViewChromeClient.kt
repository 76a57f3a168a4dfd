package unnamed

import android.view.View
import android.webkit.WebChromeClient
import androidx.compose.runtime.MutableState

/**
 * The embedded video player's chrome client: the page's full-screen view and its callback go to
 * the player's full-screen dialog, and come back when the page leaves full screen.
 */
class CustomViewChromeClient(
    private val fullScreenView: MutableState<View?>,
    private val customViewCallback: MutableState<CustomViewCallback?>,
    private val isFullScreen: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
) : WebChromeClient() {
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        fullScreenView.value = view
        customViewCallback.value = callback
        isFullScreen.value = true
    }

    override fun onHideCustomView() {
        fullScreenView.value = null
        customViewCallback.value = null
        isFullScreen.value = false
    }
}
