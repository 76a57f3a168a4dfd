/*
 * Dialog click action that starts an activity for a result through the stored host, which is used
 * as an Activity when variant is 0 and as an r otherwise. A null intent makes the action do
 * nothing in both cases.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.r;

public final class StartActivityAction extends SafeDialogClickListener {
	public final int variant;
	public final Intent intent;
	public final Object host;
	public final int requestCode;
	
	public StartActivityAction(Intent intent, Object obj, int i, int i2) {
		super();
		this.variant = i2;
		this.intent = intent;
		this.host = obj;
		// requestCode is passed unchanged to startActivityForResult and comes back with the
		// result, so the result can be matched to this action.
		this.requestCode = i;
	}
	
	@Override
	public final void runAction() {
		switch (this.variant) {
			case 0:
				Intent intent = this.intent;
				if (intent != null) {
					((Activity) this.host).startActivityForResult(intent, this.requestCode);
					return;
				}
				return;
			default:
				Intent intent2 = this.intent;
				if (intent2 != null) {
					((r) this.host).startActivityForResult(intent2, this.requestCode);
					return;
				}
				return;
		}
	}
}
