/*
 * Receives Firebase Cloud Messaging messages. handleIntent first copies a link extra to FCM's
 * Android link key, then hands off to the base class. For data messages of type in-app-message,
 * onMessageReceived saves the fields to the inAppMessageData preferences file. Notification
 * payloads are posted on a resolved channel, with the image fetched through Glide first when one
 * is present. Token refreshes are ignored.
 */
package net.galrevo.booking

import android.content.Intent

import androidx.core.content.edit

import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import net.galrevo.booking.utilModule.NetworkUtils

import unnamed.NotificationImageTarget

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val TAG = "MyFirebaseMessagingService"


    override fun handleIntent(intent: Intent?) {
        intent?.extras?.getString(DATA_LINK)
            ?.let {
                // Copied under FCM's Android link key so the base class's notification handling
                // picks the link up.
                intent.putExtra("gcm.n.link_android", it)
            }
        // Must come after the copy, because the base class reads the extras when it handles the
        // intent.
        super.handleIntent(intent)
    }

    /**
     * Called when message is received.
     *
     * @param message Remote message that has been received.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        if (!message.data.isNullOrEmpty()) {
            val data = message.data
            // Data of any other type is ignored.
            if (data["type"] == "in-app-message") {
                // ذخیره داده‌ها در SharedPreferences
                val sharedPreferences = getSharedPreferences("inAppMessageData", MODE_PRIVATE)
                sharedPreferences.edit {
                        // Keys absent from this message keep whatever an earlier message stored,
                        // so stale values can remain, such as an old imageUrl.
                        data["title"]?.let { title ->
                            putString(
                                "title",
                                title
                            )
                        } // عنوان پیام
                        data["body"]?.let { putString("body", it) }   // بدنه پیام
                        data["link"]?.let { putString("link", it) }   // لینک (اگر وجود داشته باشد)
                        data["image"]?.let { putString("imageUrl", it) }
                        data["buttonLabel"]?.let { putString("buttonLabel", it) }

                        putString("type", "in-app-message")
                        apply()
                    }

            }
        }
        // Checked independently of the data branch, so a message carrying both is stored and also
        // shown.
        if (message.notification != null) {
            message.notification

            message.notification

            message.notification?.imageUrl.toString()

            message.notification

            message.notification?.link.toString()

            message.notification.toString()


            val channel = NetworkUtils.findGalrevoNotificationChannel(message.notification?.channelId)
            // The channel is created before any notification is posted to it.
            NetworkUtils.createNotificationChannelIfNeeded(this, channelType = channel)


            val url = message.notification?.imageUrl // notification image url

            // With an image, posting the notification is left to NotificationImageTarget once
            // Glide delivers the bitmap.
            if (url != null) {
                Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .into(NotificationImageTarget(context = this, message = message, channelType = channel))

            } else {
                (NetworkUtils).showNotification(context = this, message = message, channelId = channel.id, null)
            }
        }
    }
    /**
     * Called when the FCM registration token is updated.
     */
    override fun onNewToken(token: String) {

    }

    private companion object {
        const val DATA_LINK = "link"
    }
}
