package unnamed;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;

public final class BottomSheetViews {
   public final CardView cardView;
   public final BottomSheetHeader header;
   public final TextInputEditText editText;
   public final TextInputLayout inputLayout;

   public BottomSheetViews(CardView cardView, BottomSheetHeader header, TextInputEditText editText, TextInputLayout inputLayout) {
      this.cardView = cardView;
      this.header = header;
      this.editText = editText;
      this.inputLayout = inputLayout;
   }
}
