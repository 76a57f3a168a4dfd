/*
 * Click listener for a MainActivity dialog whose action depends on which constructor built it. The
 * (dialog, activity) form calls MainActivity.onBazaarUpdateClicked, and the (activity, dialog)
 * form calls ActivityUtils.confirmPmfDialog. Both pass the dialog, the activity and the clicked
 * view.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import net.galrevo.booking.ui.view.activities.MainActivity;
import net.galrevo.booking.utilModule.ActivityUtils;

public final class DialogClickListener2 implements View.OnClickListener
{
	public final int kind;
	public final Dialog dialog;
	public final MainActivity activity;

	public DialogClickListener2(final Dialog dialog, final MainActivity activity)
	{
		// Only the order of the arguments picks the kind, so swapping them at a call site changes
		// the action.
		kind = 1;
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view)
	{
		switch (kind)
		{
			case 0:
				ActivityUtils.confirmPmfDialog(dialog, activity, view);
				break;
			default:
				MainActivity.onBazaarUpdateClicked(dialog, activity, view);
				break;
		}
	}

	public DialogClickListener2(final MainActivity activity, final Dialog dialog)
	{
		kind = 0;
		this.activity = activity;
		this.dialog = dialog;
	}
}
