package net.galrevo.booking.utilModule

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import net.galrevo.booking.server.SyncManager
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.BankTransactionChannel
import unnamed.ChannelType

/**
 * Where the app's hosts are (see HostSettings for the settings) and the legacy network helpers.
 */
object NetworkUtils {
    /** Base URL of the app's own server; ends with a slash. */
    @JvmStatic
    fun getServerAddress(): String = HostSettings.serverAddress()

    /** Base URL of the report/PDF server; ends with a slash. */
    @JvmStatic
    fun getReportAddress(): String = HostSettings.reportAddress()

    /** Refreshes the stored subscription status from the server. */
    @JvmStatic
    fun getSubscription() {
        SyncManager.instance?.refreshSubscription()
    }

    suspend fun getAllOrdersAsync() = SyncManager.instance?.syncOrders()

    suspend fun getAllProductsAsync() = SyncManager.instance?.syncProducts()

    suspend fun getAllProductRecordsAsync() = SyncManager.instance?.syncProductRecords()

    /** Fetches android.json and stores what it holds (AppRepository does the storing). */
    suspend fun fetchRemoteConfig(appRepository: AppRepository) = appRepository.getRemoteConfig()

    /** The channel a push names; every push goes to the app's one channel. */
    @JvmStatic
    fun findGalrevoNotificationChannel(channelId: String?): ChannelType =
        BankTransactionChannel.BANK_TRANSACTION

    @JvmStatic
    fun createNotificationChannelIfNeeded(context: Context, channelType: ChannelType) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        if (manager.getNotificationChannel(channelType.id) != null) return
        val channel = NotificationChannel(channelType.id, channelType.title, NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = channelType.description
        manager.createNotificationChannel(channel)
    }

    /** Shows a push message; a link in it opens in the app's launcher activity as the intent data. */
    @JvmStatic
    fun showNotification(context: Context, message: RemoteMessage, channelId: String, image: Bitmap?) {
        val notification = message.notification ?: return
        val intent = launchIntent(context)
        (message.data["link"] ?: notification.link?.toString())?.let { intent?.data = Uri.parse(it) }
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setAutoCancel(true)
        if (image != null) {
            builder.setLargeIcon(image).setStyle(NotificationCompat.BigPictureStyle().bigPicture(image))
        }
        intent?.let { builder.setContentIntent(pendingIntent(context, it)) }
        notify(context, builder)
    }

    /** Tells of a bank SMS just received; tapping it opens the SMS panel. */
    @JvmStatic
    fun makeNotification(context: Context, bankName: String?, amount: Long?, body: String?) {
        val channel = BankTransactionChannel.BANK_TRANSACTION
        createNotificationChannelIfNeeded(context, channel)
        val builder = NotificationCompat.Builder(context, channel.id)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(listOfNotNull(bankName, amount?.toString()).joinToString(" "))
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
        launchIntent(context)?.let {
            it.putExtra("should_go_to_sms_panel", true)
            builder.setContentIntent(pendingIntent(context, it))
        }
        notify(context, builder)
    }

    private fun launchIntent(context: Context): Intent? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

    private fun pendingIntent(context: Context, intent: Intent): PendingIntent =
        PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    private fun notify(context: Context, builder: NotificationCompat.Builder) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.notify(System.currentTimeMillis().toInt(), builder.build())
    }
}
