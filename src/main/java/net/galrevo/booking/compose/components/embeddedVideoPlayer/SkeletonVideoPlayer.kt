package net.galrevo.booking.compose.components.embeddedVideoPlayer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The grey placeholder over the embedded player while its page loads. */
@Composable
fun SkeletonVideoPlayer() {
    Box(modifier = Modifier.fillMaxSize().background(Color.LightGray))
}
