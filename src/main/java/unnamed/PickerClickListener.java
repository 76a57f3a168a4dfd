/*
 * Click handler for a MaterialTimePicker. Mode 0 calls every listener in picker.c and mode 1 every
 * listener in picker.d, each then dismissing the picker; other modes flip picker.O between 0 and 1
 * and call picker.g with picker.M.
 */
package unnamed;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.Iterator;

public final class PickerClickListener implements View.OnClickListener {
	public final int mode;
	public final MaterialTimePicker picker;

	public PickerClickListener(MaterialTimePicker picker, int mode) {
		this.mode = mode;
		this.picker = picker;
	}

	@Override
	public final void onClick(View view) {
		switch (mode) {
			case 0: {
				MaterialTimePicker timePicker = picker;
				Iterator iterator = timePicker.c.iterator();
				while (iterator.hasNext()) {
					((View.OnClickListener) iterator.next()).onClick(view);
				}

				// Dismissal comes only after all listeners have run.
				timePicker.dismiss();
				break;
			}
			case 1: {
				MaterialTimePicker timePicker2 = picker;
				Iterator iterator = timePicker2.d.iterator();
				while (iterator.hasNext()) {
					((View.OnClickListener) iterator.next()).onClick(view);
				}

				timePicker2.dismiss();
				break;
			}
			default: {
				picker.O = picker.O == 0 ? 1 : 0;
				picker.g(picker.M);
			}
		}
	}
}
