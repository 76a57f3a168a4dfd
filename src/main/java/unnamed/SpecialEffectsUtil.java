/*
 * Looks up the special effects controller stored in a container's view tag. On first use it
 * creates and tags a default one, so later calls for that container share it.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.R;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;

public final class SpecialEffectsUtil {

    public static SpecialEffectsController getOrCreateSpecialEffectsController(ViewGroup container, EffectsOwner effectsOwner) {
        // getClass() throws NullPointerException when either argument is null.
        container.getClass();
        effectsOwner.getClass();
        Object tag = container.getTag(R.id.special_effects_controller_view_tag);
        if (tag instanceof SpecialEffectsController) {
            return (SpecialEffectsController) tag;
        }
        DefaultSpecialEffectsController controller = new DefaultSpecialEffectsController(container);
        container.setTag(R.id.special_effects_controller_view_tag, controller);
        return controller;
    }
}
