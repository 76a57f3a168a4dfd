package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;

public final class WindowInsetsHolder2
{
	public final ArrayList insetsListeners;
	public final OverlayInsetsView overlayView;
	public androidx.core.graphics.b currentInsets;
	public int backgroundColor;
	public androidx.core.graphics.b insets;

	public WindowInsetsHolder2(final ViewGroup group)
	{
		this.insetsListeners = new ArrayList();
		this.currentInsets = androidx.core.graphics.b.e;
		this.insets = androidx.core.graphics.b.e;
		final Drawable background = group.getBackground();
		// Only a ColorDrawable background yields a color. Any other background, or none, leaves 0.
		if (background instanceof ColorDrawable)
		{
			final ColorDrawable colorDrawable = (ColorDrawable) background;
			this.backgroundColor = colorDrawable.getColor();
		}
		else
		{
			this.backgroundColor = 0;
		}

		// The overlay only takes part in insets handling.
		final OverlayInsetsView overlay = new OverlayInsetsView(this, group.getContext(), group);
		this.overlayView = overlay;
		// The overlay never draws anything of its own.
		overlay.setWillNotDraw(true);

		// Add a system insets listener to the overlay view
		ViewCompat.setOnApplyWindowInsetsListener(overlayView, new KindDispatch(this, 18));

		// Add a WindowInsetsAnimation callback to the overlay view
		ViewCompat.setWindowInsetsAnimationCallback(overlayView, new OverlayAnimationCallback(this));

		// Add the overlay as the first child of the group
		group.addView(overlay, 0);
	}
}
