/*
 * Base class whose Glide registration hook does nothing unless a subclass overrides it.
 */
package unnamed;

import android.content.Context;

public abstract class ComponentRegistrarBase {
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, GlideRegistry registry) {}
}
