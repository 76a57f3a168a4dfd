/*
 * create null-checks _this, default_v and verifier through getClass, then builds an a_2 with
 * PickerDialogs.INSTANCE_1 as its fourth argument; tag is not checked.
 */
package unnamed;

public final class SpecFactory {
	public static androidx.window.core.a_2 create(SpecFactory _this, Object default_v, String tag,
			VerificationLevel verifier) {
		PickerDialogs logger = PickerDialogs.INSTANCE_1;
		_this.getClass();
		default_v.getClass();
		verifier.getClass();
		return new androidx.window.core.a_2(default_v, tag, verifier, logger);
	}
}
