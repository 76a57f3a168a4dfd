/*
 * Reports the vendor API level of the window extensions, falling back to 0 when they cannot be
 * reached.
 */
package unnamed;

import androidx.window.extensions.WindowExtensionsProvider;

public abstract class WindowVendorLevel {

	static {
		// The class-name lookup runs once when the class loads, and its result is not kept.
		KClassLookup.factory.classFor(WindowVendorLevel.class).getSimpleName();
	}

	public static int getWindowVendorApiLevel() {
		try {
			// A missing extensions class, an unsupported operation or a null along the call chain
			// each land in a catch block that ends at the return 0 below.
			return WindowExtensionsProvider.getWindowExtensions().getVendorApiLevel();
		} catch (NoClassDefFoundError error) {
			VerificationLevel current = WindowBuildConfig.verificationMode;
			VerificationLevel mode = VerificationLevel.STRICT;
		} catch (UnsupportedOperationException error) {
			VerificationLevel current = WindowBuildConfig.verificationMode;
			VerificationLevel mode = VerificationLevel.STRICT;
		} catch (NullPointerException error) {
			VerificationLevel current = WindowBuildConfig.verificationMode;
			VerificationLevel mode = VerificationLevel.STRICT;
		}
		return 0;
	}
}
