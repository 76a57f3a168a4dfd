/*
 * Callback that turns a declaration into a string using the given renderer.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl;

public interface DescriptorRenderFunction {
    String render(DeclarationInfo declarationDescriptor, DescriptorRendererImpl renderer);
}
