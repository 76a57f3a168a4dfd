package net.galrevo.booking.compose.components.embeddedVideoPlayer

import androidx.compose.runtime.MutableState

/** Sets the player's loading flag; the web view client reports page start, finish and errors here. */
fun MutableState<Boolean>.setLoading(loading: Boolean) {
    value = loading
}

/** Sets the flag that a load failed, which shows the play button over the player. */
fun MutableState<Boolean>.setFailed(failed: Boolean) {
    value = failed
}
