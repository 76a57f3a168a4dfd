/*
 * A two-argument composable lambda that draws a selection context menu for a
 * TextFieldSelectionManager around content, choosing between two renderers by kind.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionMenuFunction2 implements Function2 {
  public final int kind;
  public final TextFieldSelectionManager manager;
  public final Function2 content;
  public final int flags;

  public SelectionMenuFunction2(TextFieldSelectionManager manager, Function2 content, int flags, int kind) {
    this.kind = kind;
    this.manager = manager;
    this.content = content;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    ComposerScope composer = (ComposerScope) arg1;
    Integer changed = (Integer) arg2;
    switch (this.kind) {
      case 0:
        // Kind 0 passes the flags and the incoming changed value to b and returns whatever b
        // returns.
        return CommonContextMenuAreaKt.b(this.manager, this.content, this.flags, composer, changed);
      default:
        // Any other kind ignores the incoming changed value, sets the low bit of the stored flags
        // before passing them on, and returns Unit.
        BackPressBinder.renderSelectionMenu(this.manager, this.content, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
  }
}
