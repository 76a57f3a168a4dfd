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
 * Where the app's hosts are and the legacy network helpers. Each address comes from a setting: the
 * system property named below, else the default. Runs and tests set the properties to the
 * replacement server on 127.0.0.1.
 */
object NetworkUtils {
    const val SERVER_ADDRESS_PROPERTY = "galrevo.server.address"
    const val REPORT_ADDRESS_PROPERTY = "galrevo.report.address"
    const val CONFIG_ADDRESS_PROPERTY = "galrevo.config.address"
    const val AI_ADDRESS_PROPERTY = "galrevo.ai.address"

    // The code names no address for the server and the report server; these are placeholders.
    private const val DEFAULT_SERVER_ADDRESS = "https://api.app.example/"
    private const val DEFAULT_REPORT_ADDRESS = "https://report.app.example/"
    private const val DEFAULT_CONFIG_ADDRESS = "https://config.example/"
    private const val DEFAULT_AI_ADDRESS = "https://ai.service.example/"

    /** Base URL of the app's own server; ends with a slash. */
    @JvmStatic
    fun getServerAddress(): String = address(SERVER_ADDRESS_PROPERTY, DEFAULT_SERVER_ADDRESS)

    /** Base URL of the report/PDF server; ends with a slash. */
    @JvmStatic
    fun getReportAddress(): String = address(REPORT_ADDRESS_PROPERTY, DEFAULT_REPORT_ADDRESS)

    /** Folder of the static config files (android.json, smsTemplates.json, ...). */
    @JvmStatic
    fun getConfigAddress(): String = address(CONFIG_ADDRESS_PROPERTY, DEFAULT_CONFIG_ADDRESS)

    /** Base URL of the AI unit service. */
    @JvmStatic
    fun getAiAddress(): String = address(AI_ADDRESS_PROPERTY, DEFAULT_AI_ADDRESS)

    private fun address(property: String, default: String): String {
        val value = System.getProperty(property)?.takeIf { it.isNotBlank() } ?: return default
        return if (value.endsWith("/")) value else "$value/"
    }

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
        PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    private fun notify(context: Context, builder: NotificationCompat.Builder) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.notify(System.currentTimeMillis().toInt(), builder.build())
    }
}
