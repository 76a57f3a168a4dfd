package net.galrevo.booking.core.utils

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The national-code check that the partner forms run before they save a partner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NationalCodeValidatorTest {

    @Test
    fun checkDigitFollowsTheWeightedSum() {
        // 1*10+2*9+...+9*2 = 210, 210 % 11 = 1: a remainder under 2 is the check digit itself.
        assertTrue(isValidNationalCode("1234567891"))
        assertFalse(isValidNationalCode("1234567892"))
        // 0*10+0*9+1*8+...+7*2 = 112, 112 % 11 = 2: the check digit is 11 - 2 = 9.
        assertTrue(isValidNationalCode("0012345679"))
        assertFalse(isValidNationalCode("0012345672"))
    }

    @Test
    fun repeatedDigitsAndWrongLengthsAreRefused() {
        assertFalse(isValidNationalCode("0000000000"))
        assertFalse(isValidNationalCode("123456789"))
        assertFalse(isValidNationalCode("12345678901"))
        assertFalse(isValidNationalCode("12345a7891"))
    }
}
