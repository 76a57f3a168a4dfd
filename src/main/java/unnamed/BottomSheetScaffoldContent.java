/*
 * Replays one BottomSheetScaffold call as a Compose restart lambda. The constructor captures every
 * argument of the original call. Each time the runtime invokes it with a composer and an int, it
 * forwards those arguments unchanged to BottomSheetScaffoldKt, with the change masks passed
 * through updateChangedFlags again. The position of each field in the forwarded call decides which
 * scaffold parameter it fills, so the fields must stay in the same order as the call's parameters.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.BottomSheetScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomSheetScaffoldContent extends Lambda implements Function2
{
	public final Function3 sheetContent;
	public final Modifier sheetState;
	public final ScaffoldStateHolder anchors;
	public final Function2 bodyContent;
	public final Function3 topBar;
	public final Function2 snackbarHost;
	public final int sheetPeekHeight;
	public final boolean sheetGesturesEnabled;
	public final SheetShape shape;
	public final float elevation;
	public final long containerColor;
	public final long contentColor;
	public final float tonalElevation;
	public final long scrimColor;
	public final long borderColor;
	public final Function3 floatingActionButton;
	/**
	 * These three masks are the bits given at the original call site. They are reused on every
	 * restart rather than recomputed.
	 */
	public final int changedBits;
	public final int changedBits2;
	public final int defaultBits;

	public BottomSheetScaffoldContent(final Function3 sheetContent, final Modifier sheetState, final ScaffoldStateHolder anchors,
			final Function2 bodyContent, final Function3 topBar, final Function2 snackbarHost, final int sheetPeekHeight,
			final boolean sheetGesturesEnabled, final SheetShape shape, final float elevation, final long containerColor, final long contentColor,
			final float tonalElevation, final long scrimColor, final long borderColor, final Function3 floatingActionButton, final int changedBits,
			final int changedBits2, final int defaultBits)
	{
		// super(2) sets the lambda's arity to two, matching invoke(composer, int).
		super(2);
		this.sheetContent = sheetContent;
		this.sheetState = sheetState;
		this.anchors = anchors;
		this.bodyContent = bodyContent;
		this.topBar = topBar;
		this.snackbarHost = snackbarHost;
		this.sheetPeekHeight = sheetPeekHeight;
		this.sheetGesturesEnabled = sheetGesturesEnabled;
		this.shape = shape;
		this.elevation = elevation;
		this.containerColor = containerColor;
		this.contentColor = contentColor;
		this.tonalElevation = tonalElevation;
		this.scrimColor = scrimColor;
		this.borderColor = borderColor;
		this.floatingActionButton = floatingActionButton;
		this.changedBits = changedBits;
		this.changedBits2 = changedBits2;
		this.defaultBits = defaultBits;
	}

	@Override
	public final Object invoke(final Object composer, final Object p1)
	{
		final ComposeContext context = (ComposeContext) composer;
		((Number) p1).intValue();
		// Bit 0 is set on the first mask only, before both masks go through updateChangedFlags.
		// The defaults mask is forwarded as it is.
		final int changed = ComposeUtils.updateChangedFlags(changedBits | 1);
		final int changed2 = ComposeUtils.updateChangedFlags(changedBits2);
		final int defaults = defaultBits;
		BottomSheetScaffoldKt.BottomSheetScaffold_HnlDQGw(sheetContent, sheetState, anchors, bodyContent, topBar, snackbarHost, sheetPeekHeight,
				sheetGesturesEnabled, shape, elevation, containerColor, contentColor, tonalElevation, scrimColor, borderColor, floatingActionButton, context, changed, changed2,
				defaults);
		// Function2 needs an object result, so the call returns Unit.
		return Unit.INSTANCE;
	}
}
