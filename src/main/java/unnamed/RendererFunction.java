/*
 * Adapts one of two DescriptorRendererImpl helper accessors to Function1, chosen by the selector
 * and applied with the captured renderer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl;

public final class RendererFunction implements Function1 {
    public final int selector;
    public final DescriptorRendererImpl renderer;

    public RendererFunction(DescriptorRendererImpl descriptorRendererImpl, int i) {
        this.selector = i;
        this.renderer = descriptorRendererImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 casts the argument to CapturedTypeOwner; any other value casts it to
        // KotlinType. An argument of the wrong type throws ClassCastException.
        switch (this.selector) {
            case 0:
                return DescriptorRendererImpl.accessor$DescriptorRendererImpl$lambda4(this.renderer, (CapturedTypeOwner) obj);
            default:
                return DescriptorRendererImpl.accessor$DescriptorRendererImpl$lambda6(this.renderer, (KotlinType) obj);
        }
    }
}
