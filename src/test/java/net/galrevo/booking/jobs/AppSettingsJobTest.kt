package net.galrevo.booking.jobs

import android.content.Intent
import android.widget.EditText
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.LockScreenActivity
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J29: setting and clearing the app's PIN on LockScreenActivity, as the lock settings open it ("status" extra). */
@RunWith(RobolectricTestRunner::class)
class AppSettingsJobTest {
    private fun lock(status: String, vararg entries: String): LockScreenActivity =
        Robolectric.buildActivity(LockScreenActivity::class.java, Intent(JobHarness.app, LockScreenActivity::class.java).putExtra("status", status)).setup().get()
            .also { a -> entries.forEach { a.findViewById<EditText>(R.id.lock_otp).setText(it) } }

    private fun pin() = SharedPreferencesSettingFile.getActivePinCode(JobHarness.app) to SharedPreferencesSettingFile.getPinCode(JobHarness.app)

    @Test
    fun aNewPinEnteredTwiceIsSetAndTheSamePinClearsIt() {
        JobHarness.signIn()
        val set = lock("dont_have_pin_code", "1234", "1234")
        assertEquals(true to "1234", pin())
        assertEquals(true, set.isFinishing)
        lock("have_pin_code", "1234")
        assertEquals(false to "1234", pin())
    }

    @Test
    fun aMismatchedConfirmationOrAWrongPinChangesNothing() {
        JobHarness.signIn()
        lock("dont_have_pin_code", "1234", "5678")
        assertEquals("رمز اشتباه است", ShadowToast.getTextOfLatestToast())
        assertEquals(false to "", pin())
        lock("change_pass", "1234", "1234")
        lock("have_pin_code", "9999")
        assertEquals("رمز ورود اشتباه است", ShadowToast.getTextOfLatestToast())
        assertEquals(true to "1234", pin())
    }
}
