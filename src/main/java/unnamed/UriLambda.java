package unnamed;

import android.net.Uri;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.compose.components.uploadattachment.utils.UCropComposeKt;

public final class UriLambda implements Function1 {
	public final SnapshotStateList selected;
	public final SnapshotStateList pending;
	public final ValueWithSetter state;
	public final int mode;

	public UriLambda(SnapshotStateList selected, SnapshotStateList pending, ValueWithSetter state, int mode) {
		this.mode = mode;
		this.selected = selected;
		this.pending = pending;
		this.state = state;
	}

	@Override
	public Object invoke(Object p1) {
		switch (mode) {
			case 0:
				return UCropComposeKt.onSingleMediaPicked(selected, pending, state, (Uri) p1);
			default:
				return UCropComposeKt.onSingleContentPicked(selected, pending, state, (Uri) p1);
		}
	}
}
