package unnamed

import net.galrevo.booking.entities.Plan
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A plan edited under its id is the same row with changed content, so the list redraws it in place. */
class PlanDiffCallbackTest {

    @Test
    fun anEditedPlanIsTheSameItemWithOtherContent() {
        val plan = Plan(id = "p1", index = 0, name = "gold", price = 100, durationDays = 30, isFeatured = false, description = null, priceBeforeDiscount = 100)
        val edited = plan.copy(price = 80)
        assertTrue(PlanDiffCallback().areItemsTheSame(plan, edited))
        assertFalse(PlanDiffCallback().areContentsTheSame(plan, edited))
    }
}
