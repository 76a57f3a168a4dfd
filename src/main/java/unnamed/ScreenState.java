package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

/** View binding of partner_selector_row, the row AdapterPagingPartners inflates (written from its lookups). */
public final class ScreenState implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceDescription;

  @NonNull
  public final TextView bankBalance;

  @NonNull
  public final TextView icon;

  @NonNull
  public final ImageView iconSelected;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubName;

  public ScreenState(@NonNull LinearLayout rootView, @NonNull TextView balanceDescription, @NonNull TextView bankBalance, @NonNull TextView icon, @NonNull ImageView iconSelected, @NonNull TextView tvName, @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.balanceDescription = balanceDescription;
    this.bankBalance = bankBalance;
    this.icon = icon;
    this.iconSelected = iconSelected;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenState inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partner_selector_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenState bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balance_description;
      TextView balanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (balanceDescription == null) {
        break missingId;
      }

      id = R.id.bank_balance;
      TextView bankBalance = ViewBindings.findChildViewById(rootView, id);
      if (bankBalance == null) {
        break missingId;
      }

      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_selected;
      ImageView iconSelected = ViewBindings.findChildViewById(rootView, id);
      if (iconSelected == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      return new ScreenState((LinearLayout) rootView, balanceDescription, bankBalance, icon, iconSelected, tvName, tvSubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
