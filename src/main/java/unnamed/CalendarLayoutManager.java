/*
 * Layout manager for a calendar's scrolling list whose behavior depends on mode: mode 0 works with
 * the imported date picker's MaterialCalendar, every other mode with
 * com.google.android.material.datepicker.MaterialCalendar. B0 builds a new CarouselSmoothScroller
 * on each call, and E0 reads the size of the host calendar's list view.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.dravitix.persiandatepicker.datepicker.MaterialCalendar;

public final class CalendarLayoutManager extends LinearLayoutManager {
	public final int mode;
	/**
	 * Must be the MaterialCalendar type that matches mode, because E0 casts it without checking
	 * and a mismatch throws ClassCastException.
	 */
	public final androidx.fragment.app.r host;
	/**
	 * Kept apart from the layout orientation given to super; E0 reads width when this is 0 and
	 * height otherwise.
	 */
	public final int orientation;

	public CalendarLayoutManager(androidx.fragment.app.r host,
			Context ctx, int layoutOrientation, int orientation, int mode) {
		super(ctx, layoutOrientation, false);
		this.mode = mode;
		this.host = host;
		this.orientation = orientation;
	}

	@Override
	public final void B0(RecyclerView recyclerView, int position) {
		// Mode 0 passes 1 to CarouselSmoothScroller and any other mode passes 2; both store the
		// requested position in field a before calling C0.
		switch (mode) {
			case 0: {
				androidx.recyclerview.widget.f linearSmoothScroller = new CarouselSmoothScroller(recyclerView.getContext(), 1);
				linearSmoothScroller.a = position;
				C0(linearSmoothScroller);
				return;
			}
			default: {
				androidx.recyclerview.widget.f linearSmoothScroller = new CarouselSmoothScroller(recyclerView.getContext(), 2);
				linearSmoothScroller.a = position;
				C0(linearSmoothScroller);
				return;
			}
		}
	}

	/**
	 * Reserves extra layout space on both sides equal to the size of the
	 * calendar's month list in the scroll direction.
	 */
	@Override
	public final void E0(RecyclerViewState state, int[] extraLayoutSpace) {
		switch (mode) {
			case 0: {
				MaterialCalendar calendar = (MaterialCalendar) host;
				// For example, a list 1080 pixels wide reserves 1080 before and 1080 after.
				if (orientation == 0) {
					extraLayoutSpace[0] = MaterialCalendar.j(calendar).getWidth();
					extraLayoutSpace[1] = MaterialCalendar.j(calendar).getWidth();
				} else {
					extraLayoutSpace[0] = MaterialCalendar.j(calendar).getHeight();
					extraLayoutSpace[1] = MaterialCalendar.j(calendar).getHeight();
				}
				return;
			}
			default: {
				com.google.android.material.datepicker.MaterialCalendar calendar = (com.google.android.material.datepicker.MaterialCalendar) host;
				if (orientation == 0) {
					extraLayoutSpace[0] = calendar.recyclerView.getWidth();
					extraLayoutSpace[1] = calendar.recyclerView.getWidth();
				} else {
					extraLayoutSpace[0] = calendar.recyclerView.getHeight();
					extraLayoutSpace[1] = calendar.recyclerView.getHeight();
				}
				return;
			}
		}
	}
}
