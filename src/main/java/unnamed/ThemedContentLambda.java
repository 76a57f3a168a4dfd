/*
 * Holds a captured call to an alert dialog composable. It stores every argument, including the
 * callbacks, slots, shape, four colors, elevation, dialog options and three int flags, and replays
 * the call when invoked with a composer. The second argument of invoke is ignored, so each
 * invocation draws with the same stored values.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
  public final Function0 onDismissRequest;
  public final Function2 confirmButton;
  public final Modifier modifier;
  public final Function2 dismissButton;
  public final Function2 title;
  public final Function2 text;
  public final ShapeSpec shape;
  /**
   * The four colors are raw long values, passed to the dialog unchanged.
   */
  public final long containerColor;
  public final long contentColor;
  public final long titleColor;
  public final long textColor;
  public final float tonalElevation;
  public final DialogOptions properties;
  public final int changed;
  public final int defaultChanged;
  public final int changed2;

  public ThemedContentLambda(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton, Function2 title, Function2 text, ShapeSpec shape, long containerColor, long contentColor, long titleColor, long textColor, float tonalElevation, DialogOptions properties, int changed, int defaultChanged, int changed2) {
    this.onDismissRequest = onDismissRequest;
    this.confirmButton = confirmButton;
    this.modifier = modifier;
    this.dismissButton = dismissButton;
    this.title = title;
    this.text = text;
    this.shape = shape;
    this.containerColor = containerColor;
    this.contentColor = contentColor;
    this.titleColor = titleColor;
    this.textColor = textColor;
    this.tonalElevation = tonalElevation;
    this.properties = properties;
    this.changed = changed;
    this.defaultChanged = defaultChanged;
    this.changed2 = changed2;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    ComposerScope composer = (ComposerScope) arg1;
    // changed gets its low bit set before going through updateChangedFlags, defaultChanged goes
    // through updateChangedFlags as is, and changed2 is passed on untouched.
    int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
    int defaultFlags = ComposeUtils.updateChangedFlags(this.defaultChanged);
    ComposeHelpers.AlertDialogComposable(
        this.onDismissRequest,
        this.confirmButton,
        this.modifier,
        this.dismissButton,
        this.title,
        this.text,
        this.shape,
        this.containerColor,
        this.contentColor,
        this.titleColor,
        this.textColor,
        this.tonalElevation,
        this.properties,
        composer,
        changedFlags,
        defaultFlags,
        this.changed2);
    return Unit.INSTANCE;
  }
}
