/*
 * Composable lambda invoked with a composer and an Integer of change flags; it calls one of three
 * AppBarKt functions chosen by mode, passing every captured slot, size, inset, color, scroll and
 * flag value. The start and end slots are stored as Lambda and cast at call time. Modes 0 and 1
 * cast them to Function2 and call J or l, and any other mode casts them to Function3 and calls K,
 * so the slot types given at construction must match the mode.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarLambda implements Function2 {
	public final int mode;
	public final Function2 content;
	public final Modifier modifier;
	public final Lambda startSlot; // Function2 | Function3
	public final Lambda endSlot; // Function2 | Function3
	public final Function3 rowSlot;
	public final FlowRowItems flowItems;
	public final float minHeight;
	public final float maxHeight;
	public final WindowInsetsValues windowInsets;
	public final TopAppBarColors colors;
	public final ScrollStateHolder scrollState;
	/**
	 * changed, changed1 and defaults pass through unchanged to whichever AppBarKt function runs,
	 * ahead of the composer and the invocation flags.
	 */
	public final int changed;
	public final int changed1;
	public final int defaults;

	public TopAppBarLambda(Function3 rowSlot, Modifier modifier, Function3 startSlot, Function2 content, Function3 endSlot, FlowRowItems flowItems, float minHeight, float maxHeight, WindowInsetsValues windowInsets, TopAppBarColors colors, ScrollStateHolder scrollState, int changed, int changed1, int defaults) {
		// Fixed at 2 so invoke takes the default branch, whose Function3 casts match this
		// constructor's slot parameters.
		this.mode = 2;
		this.rowSlot = rowSlot;
		this.modifier = modifier;
		this.startSlot = startSlot;
		this.content = content;
		this.endSlot = endSlot;
		this.flowItems = flowItems;
		this.minHeight = minHeight;
		this.maxHeight = maxHeight;
		this.windowInsets = windowInsets;
		this.colors = colors;
		this.scrollState = scrollState;
		this.changed = changed;
		this.changed1 = changed1;
		this.defaults = defaults;
	}

	/**
	 * Use mode 0 or 1 with this constructor, since only those branches cast the slots to
	 * Function2, the type this constructor takes.
	 */
	public TopAppBarLambda(Function2 content, Modifier modifier, Function2 startSlot, Function2 endSlot, Function3 rowSlot, FlowRowItems flowItems, float minHeight, float maxHeight, WindowInsetsValues windowInsets, TopAppBarColors colors, ScrollStateHolder scrollState, int changed, int changed1, int defaults, int mode) {
		this.mode = mode;
		this.content = content;
		this.modifier = modifier;
		this.startSlot = startSlot;
		this.endSlot = endSlot;
		this.rowSlot = rowSlot;
		this.flowItems = flowItems;
		this.minHeight = minHeight;
		this.maxHeight = maxHeight;
		this.windowInsets = windowInsets;
		this.colors = colors;
		this.scrollState = scrollState;
		this.changed = changed;
		this.changed1 = changed1;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (mode) {
			case 0: {
				Function2 function2 = (Function2) startSlot;
				Function2 function22 = (Function2) endSlot;
				ComposerHandle composer = (ComposerHandle) obj;
				// obj2 is unboxed from Integer, so it must be non-null.
				int intValue = (Integer) obj2;
				return AppBarKt.J(this.content, this.modifier, function2, function22, this.rowSlot, this.flowItems, this.minHeight, this.maxHeight, this.windowInsets, this.colors, this.scrollState, this.changed, this.changed1, this.defaults, composer, intValue);
			}
			case 1: {
				Function2 function22 = (Function2) startSlot;
				Function2 function23 = (Function2) endSlot;
				ComposerHandle composer = (ComposerHandle) obj;
				int intValue = (Integer) obj2;
				return AppBarKt.l(this.content, this.modifier, function22, function23, this.rowSlot, this.flowItems, this.minHeight, this.maxHeight, this.windowInsets, this.colors, this.scrollState, this.changed, this.changed1, this.defaults, composer, intValue);
			}
			default: {
				Function3 function3 = (Function3) startSlot;
				Function3 function32 = (Function3) endSlot;
				ComposerHandle composer = (ComposerHandle) obj;
				int intValue = (Integer) obj2;
				// Unlike J and l, K takes rowSlot first and content fourth, after the start slot.
				return AppBarKt.K(this.rowSlot, this.modifier, function3, this.content, function32, this.flowItems, this.minHeight, this.maxHeight, this.windowInsets, this.colors, this.scrollState, this.changed, this.changed1, this.defaults, composer, intValue);
			}
		}
	}
}
