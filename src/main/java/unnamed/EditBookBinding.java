package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.databinding.LoadingBinding;
import net.galrevo.booking.ui.view.customView.v4components.ActionItem;
import net.galrevo.booking.ui.view.customView.v4components.ListItem;

/** The views of fragment_edit_book that EditBookFragment keeps (it looks them up itself). */
public final class EditBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionItem deleteBook;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final LoadingBinding loadingLayout;

  @NonNull
  public final ListItem bookName;

  @NonNull
  public final RadioButton rialRadio;

  @NonNull
  public final RadioGroup currencyGroup;

  public EditBookBinding(@NonNull ConstraintLayout rootView, @NonNull ActionItem deleteBook, @NonNull MaterialButton saveButton, @NonNull LoadingBinding loadingLayout, @NonNull ListItem bookName, @NonNull RadioButton rialRadio, @NonNull RadioGroup currencyGroup) {
    this.rootView = rootView;
    this.deleteBook = deleteBook;
    this.saveButton = saveButton;
    this.loadingLayout = loadingLayout;
    this.bookName = bookName;
    this.rialRadio = rialRadio;
    this.currencyGroup = currencyGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
