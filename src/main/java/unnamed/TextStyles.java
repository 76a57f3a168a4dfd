/*
 * Builds a shared default TextStyle by copying TextStyle.Default with SharedHolder's instance and
 * a line-height setting centered via LineHeightStyle Alignment.Center, and exposes a static
 * CompositionLocal whose default comes from DefaultFactories.TEXT_STYLE. withDefaultFontFamily
 * returns style unchanged when it already has a font family, otherwise a copy carrying the given
 * one.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.style.LineHeightStyle$Alignment;

public abstract class TextStyles {
  public static final ProvidableCompositionLocal LocalDefaultTextStyle;
  public static final TextStyle DefaultTextStyle;

  public static final TextStyle withDefaultFontFamily(TextStyle style, ToggleableBase fontFamily) {
    if (style.spanStyle.fontFamily != null) return style;
    return TextStyle.copy(style, 0L, 0L, null, fontFamily, 0L, 0, 0, 0L, null, null, 16777183);
  }

  static {
    float center = LineHeightStyle$Alignment.Center;
    ContentColorHolder lineHeightStyle = new ContentColorHolder(center, 0, 0);
    DefaultTextStyle = TextStyle.copy(TextStyle.Default, 0L, 0L, null, null, 0L, 0, 0, 0L, SharedHolder.instance, lineHeightStyle, 15204351);
    LocalDefaultTextStyle = CompositionLocalKt.staticCompositionLocalOf(DefaultFactories.TEXT_STYLE);
  }
}
