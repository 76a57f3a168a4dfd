package unnamed;

import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;

import net.galrevo.booking.entities.Plan;

/**
 * The subscription plan rows' diff callback (AdapterSubscriptionPlans): ItemDiffCallback3's kind
 * 16 as its own class, as ItemDiffCallback3 does not compile.
 */
public final class PlanDiffCallback extends DiffUtil.ItemCallback<Plan> {
    /**
     * Compares two plans by id only; a null item throws NullPointerException.
     */
    @Override
    public final boolean areItemsTheSame(Plan plan, Plan plan2) {
        plan.getClass();
        plan2.getClass();
        return Objects.equals(plan.getId(), plan2.getId());
    }

    @Override
    public final boolean areContentsTheSame(Plan plan, Plan plan2) {
        plan.getClass();
        plan2.getClass();
        return plan.equals(plan2);
    }
}
