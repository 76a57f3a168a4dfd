/*
 * Holds one row's views, namely a root ConstraintLayout, two images and a title, so that binding
 * code can reach them directly.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class InvoiceRowViewHolder
{
	public final ConstraintLayout rootView;
	public final ImageView iconView;
	public final ImageView actionIcon;
	public final TextView titleView;

	/**
	 * The parameter order differs from the field order: the root layout is passed last.
	 */
	public InvoiceRowViewHolder(final ImageView iconView, final ImageView actionIcon, final TextView titleView, final ConstraintLayout rootView)
	{
		this.rootView = rootView;
		this.iconView = iconView;
		this.actionIcon = actionIcon;
		this.titleView = titleView;
	}
}
