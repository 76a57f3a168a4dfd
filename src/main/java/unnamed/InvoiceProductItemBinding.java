/*
 * View binding for one invoice product list row. inflate builds the row layout without attaching
 * it, finds each required child by id and throws on the first one that is missing. The constructor
 * only stores the views it is given, so an instance built directly skips those checks. The found
 * views and the root are exposed as final fields.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import net.galrevo.booking.R;

public final class InvoiceProductItemBinding {
  /**
   * Root of the inflated layout; inflate casts it, so the layout's root must be a ConstraintLayout
   * or a ClassCastException follows.
   */
  public final ConstraintLayout rootView;

  public final ImageButton btnDelete;

  /**
   * Constraint-layout Group, so setting its visibility changes every view it references at once.
   */
  public final Group discountGroup;

  public final View divider;

  public final ImageView ivAvatar;

  public final TextView tvPrice;

  public final TextView tvProductCount;

  public final TextView tvProductDiscount;

  public final TextView tvProductDiscountPercent;

  public final TextView tvProductName;

  public final TextView tvProductPrice;

  public final TextView tvTotalPrice;

  public InvoiceProductItemBinding(ConstraintLayout rootView, ImageButton btnDelete,
      Group discountGroup, View divider, ImageView ivAvatar,
      TextView tvPrice, TextView tvProductCount,
      TextView tvProductDiscount, TextView tvProductDiscountPercent,
      TextView tvProductName, TextView tvProductPrice,
      TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.discountGroup = discountGroup;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.tvPrice = tvPrice;
    this.tvProductCount = tvProductCount;
    this.tvProductDiscount = tvProductDiscount;
    this.tvProductDiscountPercent = tvProductDiscountPercent;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvTotalPrice = tvTotalPrice;
  }

  public static InvoiceProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the caller adds the
    // row itself.
    View root = inflater.inflate(R.layout.layout_invoice_product_list_item, parent, false);
    // id always holds the id currently being looked up, so after a break it names the missing
    // view.
    int id;
    // Any null lookup breaks out of this labelled block, which skips the return and reaches the
    // throw below.
    missingId: {
      id = R.id.btn_delete;
      ImageButton btnDelete = (ImageButton) ViewBindings.findChildViewById(root, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.discount_group;
      Group discountGroup = (Group) ViewBindings.findChildViewById(root, id);
      if (discountGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_discount;
      TextView tvProductDiscount = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvProductDiscount == null) {
        break missingId;
      }

      id = R.id.tv_product_discount_percent;
      TextView tvProductDiscountPercent = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvProductDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // This view is checked like the others, so a layout without it also fails, although the
      // binding keeps no field for it.
      id = R.id.tv_product_price_title;
      TextView tvProductPriceTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvProductPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned non-null views.
      return new InvoiceProductItemBinding((ConstraintLayout) root, btnDelete, discountGroup,
          divider, ivAvatar, tvPrice, tvProductCount, tvProductDiscount, tvProductDiscountPercent,
          tvProductName, tvProductPrice, tvTotalPrice);
    }
    // getResourceName gives the full package:type/entry name of the missing id, and that name goes
    // into the NullPointerException message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
