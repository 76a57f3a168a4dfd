package unnamed;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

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

   /**
    * Binds dialog_iban_input: its root card, the header, and the IBAN field in its input layout.
    */
   public static BottomSheetViews bind(View rootView) {
      int id = R.id.header;
      BottomSheetHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header != null) {
         id = R.id.input_layout;
         TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
         if (inputLayout != null) {
            id = R.id.edit_text;
            TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText != null) {
               return new BottomSheetViews((CardView) rootView, header, editText, inputLayout);
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
