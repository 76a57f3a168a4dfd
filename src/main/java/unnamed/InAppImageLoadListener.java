package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import net.galrevo.booking.databinding.InAppMessageDialogBinding;

/**
 * Image listener of the in-app message popup: an image that fails to load takes its container
 * away. Glide still handles both outcomes itself.
 */
public final class InAppImageLoadListener implements RequestListener<Drawable> {
    public final InAppMessageDialogBinding binding;

    public InAppImageLoadListener(InAppMessageDialogBinding binding) {
        this.binding = binding;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.binding.imageContainer.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
