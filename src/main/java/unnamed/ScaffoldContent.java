/*
 * Composable lambda taking a composer and change flags. It forwards its captured scaffold slots,
 * flags and window insets to ScaffoldKt's layout function, or skips the group when the composer
 * reports it need not run.
 */
package unnamed;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.internal.MutableWindowInsets;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldContent implements Function2 {
	public final int flags;
	public final Function2 topBar;
	public final Function3 body;
	public final Function2 bottomBar;
	public final Function2 floatingActionButton;
	public final MutableWindowInsets windowInsets;
	public final Function2 snackbar;

	public ScaffoldContent(int flags, Function2 topBar, Function3 body,
			Function2 bottomBar, Function2 floatingActionButton,
			MutableWindowInsets windowInsets, Function2 snackbar) {
		this.flags = flags;
		this.topBar = topBar;
		this.body = body;
		this.bottomBar = bottomBar;
		this.floatingActionButton = floatingActionButton;
		this.windowInsets = windowInsets;
		this.snackbar = snackbar;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		ComposerHandle composer = (ComposerHandle) obj;
		int intValue = ((Number) obj2).intValue();
		// The first argument is true unless the low two bits equal 2; for example, flags 6 give 6
		// & 3 = 2, so false, and flags 7 give 3, so true. Bit 0 is passed as the second argument.
		if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				// Trace start and trace end are each guarded by their own isTraceInProgress check.
				ComposerKt.traceEventStart(848889571, intValue, -1, "androidx.compose.material3.Scaffold.<anonymous> (Scaffold.kt:104)");
			}
			Function2 snackbar = this.snackbar;
			ScaffoldKt._access$ScaffoldLayout_FMILGgc(this.flags, this.topBar, this.body, this.bottomBar, this.floatingActionButton, this.windowInsets, snackbar, composer, 0);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.a;
	}
}
