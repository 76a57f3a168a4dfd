package unnamed;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.databinding.LoadingBinding;
import net.galrevo.booking.ui.view.customView.v4components.ActionItem;
import net.galrevo.booking.ui.view.customView.v4components.ListItem;

/**
 * View binding of fragment_edit_customer, built by EditCustomerFragment after it has looked up
 * every view itself.
 */
public final class FragmentEditCustomerBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final ActionItem actionDelete;
   public final ActionItem actionMove;
   public final MaterialButton saveButton;
   public final LoadingBinding loading;
   public final ListItem address;
   public final ListItem name;
   public final ListItem nationalCode;
   public final ListItem phone;
   public final ListItem postalCode;

   public FragmentEditCustomerBinding(ConstraintLayout rootView, ActionItem actionDelete, ActionItem actionMove,
         MaterialButton saveButton, LoadingBinding loading, ListItem address, ListItem name, ListItem nationalCode,
         ListItem phone, ListItem postalCode) {
      this.rootView = rootView;
      this.actionDelete = actionDelete;
      this.actionMove = actionMove;
      this.saveButton = saveButton;
      this.loading = loading;
      this.address = address;
      this.name = name;
      this.nationalCode = nationalCode;
      this.phone = phone;
      this.postalCode = postalCode;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
