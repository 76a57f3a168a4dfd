package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of BottomSheetRecordDesc: the card, its header and the text field, as the sheet looks
 * them up (it casts each to its own type). The sheet's last argument (20) is not kept: nothing reads it.
 */
public final class FragmentLockBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View header;

  @NonNull
  public final View text;

  public FragmentLockBinding(@NonNull View rootView, @NonNull View header, @NonNull View text, int kind) {
    this.rootView = rootView;
    this.header = header;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
