package net.galrevo.booking.ui.viewModel

import org.junit.Assert.assertEquals
import org.junit.Test

class SummaryTypeTest {
    @Test
    fun balanceSignChoosesTheSms() {
        assertEquals(SummaryType.DEBTOR, SummaryType.fromBalance(-1))
        assertEquals(SummaryType.SETTLED, SummaryType.fromBalance(0))
        assertEquals(SummaryType.CREDITOR, SummaryType.fromBalance(250_000))
    }
}
