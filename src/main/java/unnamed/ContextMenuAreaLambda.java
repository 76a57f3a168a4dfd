package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuAreaLambda implements Function2 {
	public final Function1 onSelect;
	public final Modifier content;
	public final int offsetX;
	public final int offsetY;
	public final ContextMenuState state;
	public final Function0 onDismiss;
	public final int kind;

	public ContextMenuAreaLambda(ContextMenuState state, Function0 onDismiss, Modifier content, Function1 onSelect, int offsetX, int offsetY, int kind) {
		this.kind = kind;
		this.state = state;
		this.onDismiss = onDismiss;
		this.content = content;
		this.onSelect = onSelect;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	@Override
	public Object invoke(Object p1, Object p2) {
		switch (kind) {
			case 0:
				Composer composer = (Composer) p1;
				int changed = (Integer) p2;
				return ContextMenuAreaKt.d(state, onDismiss, content, onSelect, offsetX, offsetY, composer, changed);
			default:
				Composer composer2 = (Composer) p1;
				int changed2 = (Integer) p2;
				return ContextMenuAreaKt.b(state, onDismiss, content, onSelect, offsetX, offsetY, composer2, changed2);
		}
	}
}
