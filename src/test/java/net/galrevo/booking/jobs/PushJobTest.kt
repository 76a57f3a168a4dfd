package net.galrevo.booking.jobs

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import net.galrevo.booking.JobHarness
import net.galrevo.booking.MyFirebaseMessagingService
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Push messages (FCM) handled by the manifest's MyFirebaseMessagingService. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {
    @Test
    fun aPushIsShownAsANotificationAndItsInAppMessageOpensWithTheMainScreen() {
        JobHarness.signIn()
        val push = Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "offer"); putString("gcm.n.body", "two months free")
            putString("type", "in-app-message"); putString("title", "new plans"); putString("body", "see the plans")
        }
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(push))
        val shown = shadowOf(JobHarness.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("offer" to "two months free", shown.extras.getString(Notification.EXTRA_TITLE) to shown.extras.getString(Notification.EXTRA_TEXT))

        JobHarness.activity(MainActivity::class.java)
        assertEquals(listOf("new plans"), ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() })
    }
}
