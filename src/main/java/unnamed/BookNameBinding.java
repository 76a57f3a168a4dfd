package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;

/**
 * Binding of a one-field input sheet (BottomSheetRecordAmount, BottomSheetRecordUnitPrice): the
 * card, its header, the text field and its layout, as each sheet looks them up.
 */
public final class BookNameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BottomSheetHeader header;

  @NonNull
  public final TextInputEditText text;

  @NonNull
  public final TextInputLayout layout;

  public BookNameBinding(@NonNull CardView rootView, @NonNull BottomSheetHeader header, @NonNull TextInputEditText text, @NonNull TextInputLayout layout) {
    this.rootView = rootView;
    this.header = header;
    this.text = text;
    this.layout = layout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
