package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.RemoteMessage
import net.galrevo.booking.utilModule.NetworkUtils

/**
 * Where MyFirebaseMessagingService has Glide load a push message's image: once the bitmap is there
 * the notification is shown with it; if the image can't be loaded, it is shown without one.
 */
class NotificationImageTarget(
    private val context: Context,
    private val message: RemoteMessage,
    private val channelType: ChannelType,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) =
        NetworkUtils.showNotification(context, message, channelType.id, resource)

    override fun onLoadFailed(errorDrawable: Drawable?) =
        NetworkUtils.showNotification(context, message, channelType.id, null)

    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
