/*
 * Declares a static composition local for typography and maps a TypographyKey to the matching
 * TextStyle from the current MaterialTheme typography. The lookup is wrapped in Compose trace
 * start and end calls when tracing is on.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;

public abstract class TypographyLocal {
    /**
     * Because the local is static, a change in the provided value recomposes the whole subtree
     * under the provider. When no value is provided, the default comes from the LazyServiceFactory
     * built with 5.
     */
    public static final androidx.compose.runtime.ProvidableCompositionLocal LocalTypography = CompositionLocalKt.staticCompositionLocalOf(new LazyServiceFactory(5));

    /**
     * Must be called during composition with the current Composer; $changed is only forwarded to
     * the trace start call.
     */
    public static final TextStyle getTypographyStyle(TypographyKey token, Composer composer, int $changed) {
        TextStyle textStyle;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1049072145, $changed, -1, "androidx.compose.material3.<get-value> (Typography.kt:524)");
        }
        // The theme typography is read again through the composer on every call, not cached.
        AppTypography typography$iv = MaterialTheme.INSTANCE.getTypography(composer, 6);
        // Each of the 30 keys reads the typography field of the same name, and every emphasized
        // key reads its emphasized field.
        switch (token) {
            case DisplayLarge:
                textStyle = typography$iv.displayLarge;
                break;
            case DisplayMedium:
                textStyle = typography$iv.displayMedium;
                break;
            case DisplaySmall:
                textStyle = typography$iv.displaySmall;
                break;
            case HeadlineLarge:
                textStyle = typography$iv.headlineLarge;
                break;
            case HeadlineMedium:
                textStyle = typography$iv.headlineMedium;
                break;
            case HeadlineSmall:
                textStyle = typography$iv.headlineSmall;
                break;
            case TitleLarge:
                textStyle = typography$iv.titleLarge;
                break;
            case TitleMedium:
                textStyle = typography$iv.titleMedium;
                break;
            case TitleSmall:
                textStyle = typography$iv.titleSmall;
                break;
            case BodyLarge:
                textStyle = typography$iv.bodyLarge;
                break;
            case BodyMedium:
                textStyle = typography$iv.bodyMedium;
                break;
            case BodySmall:
                textStyle = typography$iv.bodySmall;
                break;
            case LabelLarge:
                textStyle = typography$iv.labelLarge;
                break;
            case LabelMedium:
                textStyle = typography$iv.labelMedium;
                break;
            case LabelSmall:
                textStyle = typography$iv.labelSmall;
                break;
            case DisplayLargeEmphasized:
                textStyle = typography$iv.displayLargeEmphasized;
                break;
            case DisplayMediumEmphasized:
                textStyle = typography$iv.displayMediumEmphasized;
                break;
            case DisplaySmallEmphasized:
                textStyle = typography$iv.displaySmallEmphasized;
                break;
            case HeadlineLargeEmphasized:
                textStyle = typography$iv.headlineLargeEmphasized;
                break;
            case HeadlineMediumEmphasized:
                textStyle = typography$iv.headlineMediumEmphasized;
                break;
            case HeadlineSmallEmphasized:
                textStyle = typography$iv.headlineSmallEmphasized;
                break;
            case TitleLargeEmphasized:
                textStyle = typography$iv.titleLargeEmphasized;
                break;
            case TitleMediumEmphasized:
                textStyle = typography$iv.titleMediumEmphasized;
                break;
            case TitleSmallEmphasized:
                textStyle = typography$iv.titleSmallEmphasized;
                break;
            case BodyLargeEmphasized:
                textStyle = typography$iv.bodyLargeEmphasized;
                break;
            case BodyMediumEmphasized:
                textStyle = typography$iv.bodyMediumEmphasized;
                break;
            case BodySmallEmphasized:
                textStyle = typography$iv.bodySmallEmphasized;
                break;
            case LabelLargeEmphasized:
                textStyle = typography$iv.labelLargeEmphasized;
                break;
            case LabelMediumEmphasized:
                textStyle = typography$iv.labelMediumEmphasized;
                break;
            case LabelSmallEmphasized:
                textStyle = typography$iv.labelSmallEmphasized;
                break;
            // Any other key calls FailureThrower.throwQuirkError and returns null.
            default:
                unnamed.FailureThrower.throwQuirkError();
                return null;
        }
        // The trace is ended only under the same check that started it, so start and end stay
        // paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return textStyle;
    }
}
