/*
 * Packs many unrelated zero-argument actions into one class: invoke switches on kind and casts
 * captured to the type that branch expects, so a kind paired with the wrong captured type fails
 * with a ClassCastException. Most branches read one property or build one object, while the last
 * builds a video MediaFormat for a Sentry replay encoder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Canvas
import android.media.MediaFormat
import android.view.inputmethod.BaseInputConnection

import androidx.compose.material.SwipeableState
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.work.Worker

import io.sentry.SentryLevel
import io.sentry.android.replay.ReplayCache
import io.sentry.android.replay.ReplayIntegration
import io.sentry.android.replay.ScreenshotRecorder
import io.sentry.android.replay.capture.BaseCaptureStrategy
import io.sentry.android.replay.screenshot.PixelCopyStrategy
import io.sentry.android.replay.util.MaskRenderer
import io.sentry.android.replay.video.SimpleVideoEncoder

import java.io.File
import java.util.concurrent.Executors

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Zero-argument lambda whose body is selected by [kind]; [captured] is the captured value.
internal class CaptureLambda(val captured: Any?, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (captured as SubcomposeLayoutState).forceRecomposeChildren()
            1 -> (captured as SwipeableState<*>).anchors
            2 -> BaseInputConnection((captured as TextInputServiceAndroid).view, false)
            3 -> {
                (captured as VectorPainter).drawInvalidation = Unit
                Unit
            }
            4 -> {
                ((captured as Ref.ObjectRef<*>).element as Function0<*>).invoke()
                Unit
            }
            5 -> (captured as WindowInfo).isWindowFocused
            // Yields an array of nulls as long as the source array, so three sources give three
            // empty slots.
            6 -> arrayOfNulls<CombinedValue>((captured as Array<ValueSource>).size)
            7 -> (captured as Worker).a()
            // Returns null when the cache has no directory. Otherwise it returns the marker file
            // and creates it only if it is absent, so repeat calls keep its existing contents.
            8 -> (captured as ReplayCache).replayCacheDir?.let { File(it, ".ongoing_segment").apply { if (!this.exists()) this.createNewFile() } }
            9 -> io.sentry.android.replay.util.e(Executors.newSingleThreadScheduledExecutor(io.sentry.h0(2)), (captured as ReplayIntegration).options)
            10 -> (captured as ScreenshotRecorder).contentChanged.set(true)
            11 -> io.sentry.android.replay.util.e(Executors.newSingleThreadScheduledExecutor(io.sentry.h0(3)), (captured as BaseCaptureStrategy).options)
            12 -> Canvas((captured as PixelCopyStrategy).screenshot)
            13 -> Canvas((captured as MaskRenderer).singlePixelBitmap)
            else -> run {
                // Starts from the configured bit rate, which changes only if the codec reports a
                // range that excludes it.
                val encoder = captured as SimpleVideoEncoder
                var bitRate = encoder.muxerConfig.bitRate
                try {
                    val mediaCodecInfo = encoder.mediaCodec.codecInfo
                    val videoCapabilities = mediaCodecInfo.getCapabilitiesForType(encoder.muxerConfig.mimeType).getVideoCapabilities()
                    val bitrateRange = videoCapabilities.getBitrateRange()
                    if (!bitrateRange.contains(bitRate)) {
                        encoder.options.logger.log(SentryLevel.DEBUG, "Encoder doesn't support the provided bitRate: ${bitRate}, the value will be clamped to the closest one")
                        // With a range of 100000 to 4000000, a requested 5000000 becomes 4000000,
                        // and a requested 50000 becomes 100000.
                        bitRate = bitrateRange.clamp(bitRate).toInt()
                    }
                } catch (e: Throwable) {
                    // A failure while reading codec capabilities is only logged, and the format is
                    // then built with the configured, unclamped rate.
                    encoder.options.logger.log(SentryLevel.DEBUG, "Could not retrieve MediaCodec info", e)
                }
                // Dimensions and frame rate come straight from the muxer config, so only the bit
                // rate can differ from it.
                val format = MediaFormat.createVideoFormat(encoder.muxerConfig.mimeType, encoder.muxerConfig.recordingWidth, encoder.muxerConfig.recordingHeight)
                format.setInteger("color-format", 2130708361)
                format.setInteger("bitrate", bitRate)
                format.setFloat("frame-rate", encoder.muxerConfig.frameRate.toFloat())
                format.setInteger("i-frame-interval", 6)
                format
            }
        }
    }
}
