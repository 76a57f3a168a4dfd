/*
 * Callback taking an app bar slot scope, a composer and change flags.
 */
package unnamed;

public interface TwoRowsTopAppBarCallback {
	void TwoRowsTopAppBar(AppBarSlotScope scope, ComposerHandle composer, int changed);
}
