package unnamed;

import android.os.Build;

import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.window.area.WindowAreaController;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.core.ConsumerAdapter;
import androidx.window.extensions.area.WindowAreaComponent;
import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.layout.WindowInfoTracker;

import coil3.disk.DiskCache;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.compose.components.unitsheet.UnitSectionKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.section.UploadImageSheetKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.UiUtilsKt;
import net.galrevo.booking.ui.view.fragments.more.TutorialFragment;

import okio.FileSystem;

/**
 * Produces one requested object, selected by kind. Cases 0 to 12 return values from static
 * factories, a default typography set, or a disk cache in the system temporary directory. Case 13
 * returns a window-area controller, and the default case returns a window-layout adapter; each is
 * chosen by what the device's window extensions support. Failures while loading extensions are
 * swallowed and lead to a fallback controller or to a null adapter.
 */
public final class LazyServiceFactory implements Function0 {
    public final int kind;

    public LazyServiceFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TriggerBasedInvalidationTracker.a();
            case 1:
                return TriggerBasedInvalidationTracker.f();
            case 2:
                return TriggerBasedInvalidationTracker.e();
            case 3:
                return TriggerBasedInvalidationTracker.b();
            case 4:
                return TutorialFragment.createInitialValue();
            case 5:
                return new AppTypography(null, null, null, null, null, null, null, 32767);
            case 6:
                return UiUtilsKt.createInitialValue();
            case 7:
                return UnitSectionKt.createInitialValue();
            case 8:
                return UploadImageSheetKt.createInitialValue();
            case 9:
                DiskCache.Builder builder = new DiskCache.Builder();
                // The cache lives in a coil3_disk_cache folder under the temporary directory, and
                // the other builder settings keep their defaults.
                builder.directory(FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache"));
                return builder.build();
            case 10:
                return WideNavigationRailKt.f();
            case 11:
                return WideNavigationRailKt.b();
            case 12:
                return WideNavigationRail_androidKt.c();
            case 13:
                // obj mirrors windowAreaComponent and becomes non-null only after a successful
                // load.
                Object obj = null;
                WindowAreaComponent windowAreaComponent = null;

                // Loading the area component can throw when extensions are absent; the catch then
                // leaves obj null, which forces the fallback below.
                try {
                    ClassLoader classLoader = WindowAreaController.Companion.getClass().getClassLoader();
                    if (classLoader != null) {
                        windowAreaComponent = new ExtensionWindowAreaLoader(classLoader).getWindowAreaComponent();
                        obj = windowAreaComponent;
                    }
                } catch (Throwable th) {
                    ErrorPolicy errorPolicy = ErrorPolicies.currentPolicy;
                    ErrorPolicy strictPolicy = ErrorPolicy.STRICT;
                }

                // The real controller needs an API level above 29, a loaded component and vendor
                // level 3 or more; for example, API 33 with vendor level 2 still gets the
                // fallback.
                if (Build.VERSION.SDK_INT <= 29 || obj == null || WindowVendorLevel.getWindowVendorApiLevel() < 3) {
                    return new FallbackWindowAreaController();
                }
                return new WindowAreaControllerImpl(windowAreaComponent);
            default:
                // Stays null when the class loader, the component loader or the layout component
                // is missing, or when any step throws, so callers must handle a null result.
                Object windowLayoutAdapter = null;
                try {
                    Class<?> aClass = WindowInfoTracker.class;
                    ClassLoader classLoader2 = aClass.getClassLoader();

                    WindowLayoutComponent windowLayoutComponent = null;

                    ExtensionComponentLoader extensionComponentLoader = null;
                    if (classLoader2 != null) {
                        extensionComponentLoader = new ExtensionComponentLoader(classLoader2, new ConsumerAdapter(classLoader2));
                    }

                    if (extensionComponentLoader != null) {
                        windowLayoutComponent = extensionComponentLoader.getWindowLayoutComponent();
                    }

                    if (windowLayoutComponent != null) {
                        ConsumerAdapter consumerAdapter = new ConsumerAdapter(classLoader2);
                        int windowVendorApiLevel = WindowVendorLevel.getWindowVendorApiLevel();
                        // The highest matching vendor level wins: 9 and up, 6 to 8, 2 to 5,
                        // exactly 1, otherwise a plain adapter; level 7, for example, picks the
                        // posture provider.
                        if (windowVendorApiLevel >= 9) {
                            windowLayoutAdapter = new ExtensionWindowLayoutComponent(windowLayoutComponent, consumerAdapter);
                        } else if (windowVendorApiLevel >= 6) {
                            windowLayoutAdapter = new ExtensionsPostureProvider(windowLayoutComponent, consumerAdapter);
                        } else if (windowVendorApiLevel >= 2) {
                            windowLayoutAdapter = new WindowLayoutComponentAdapter(windowLayoutComponent, consumerAdapter);
                        } else if (windowVendorApiLevel == 1) {
                            windowLayoutAdapter = new LegacyWindowLayoutComponentAdapter(windowLayoutComponent, consumerAdapter);
                        } else {
                            windowLayoutAdapter = new WindowLayoutAdapter();
                        }
                    }
                    return windowLayoutAdapter;
                } catch (Throwable th) {
                    return windowLayoutAdapter;
                }
        }
    }
}
