package net.galrevo.booking

import android.app.Application
import net.galrevo.booking.utilModule.general.isValidPhon
import net.galrevo.booking.utilModule.general.toValidPhoneNo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Shared rules that the gaps filled by "names" were joined with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedTypesTest {

    /** The phone normalizer (the compiled form's normalizePhone/normalizePhoneNumber): one number, one form. */
    @Test
    fun everyPrefixOfOneNumberNormalizesToTheSameLocalForm() {
        for (typed in listOf("+989121234567", "00989121234567", "989121234567", " 0912 123-4567 ")) {
            assertEquals(typed, "09121234567", typed.toValidPhoneNo())
        }
        assertTrue("09121234567".isValidPhon())
        assertFalse("0912123456".toValidPhoneNo().isValidPhon())
    }
}
