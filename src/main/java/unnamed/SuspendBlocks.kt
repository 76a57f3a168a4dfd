package unnamed

import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animate
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import net.galrevo.booking.server.RefreshTokenInterceptor

// Hands the position to the holder's suspending callback.
internal fun positionCallbackBlock(
    holder: PositionCallbackHolder,
    position: Offset
): suspend CoroutineScope.() -> Unit = {
    holder.callback(this, position)
}

// Stores the refreshed access token, then its time to live.
internal fun saveAccessTokenBlock(
    interceptor: RefreshTokenInterceptor,
    accessToken: String,
    ttl: Long
): suspend CoroutineScope.() -> Unit = {
    interceptor.sessionManager.saveAccessToken(accessToken)
    interceptor.sessionManager.saveAccessTokenTTL(ttl)
}

// Animates from Offset.Zero to the target, passing each step's change to the scope.
internal fun animateOffsetBlock(
    target: Offset
): suspend OffsetDragScope.() -> Unit {
    // Held outside the returned lambda so each frame can subtract the last value it saw.
    var previous = Offset.Zero
    return {
        // dragBy gets only the change per frame: values 3 then 5 give drags of 3 and 2, adding up
        // to the target.
        animate(Offset.VectorConverter, Offset.Zero, target) { value, _ ->
            dragBy(value - previous)
            previous = value
        }
    }
}
