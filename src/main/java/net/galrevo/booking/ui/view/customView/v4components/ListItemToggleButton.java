/*
 * Builds a settings row of icon, title and switch from an inflated layout, with the checked state,
 * title and icon taken from XML attributes. By default a tap anywhere on the row container toggles
 * the switch. setPartnerPhone rebinds that tap: a non-empty phone keeps toggling, while a null or
 * empty phone unchecks the switch and forwards taps to bloodyListener instead.
 */
package net.galrevo.booking.ui.view.customView.v4components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import net.galrevo.booking.R;

import unnamed.ListItemToggleButtonBinding;

public final class ListItemToggleButton extends ConstraintLayout {
    /**
     * Invoked from the container tap only once setPartnerPhone has received a null or empty phone;
     * setting it alone installs no listener.
     */
    public View.OnClickListener bloodyListener;
    /**
     * Written only by setChecked; taps change the SwitchCompat's state directly and do not update
     * this field.
     */
    public boolean checked;
    public final ListItemToggleButtonBinding binding;
    public String partnerPhone;
    public String primaryText;
    public Drawable toggleIcon;
    public static final int DEFAULT_STATE = 0;

    public final ListItemToggleButtonBinding getBinding() {
        return this.binding;
    }

    public ListItemToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default title, also used when the primaryText attribute is absent.
        this.primaryText = "یک متن ثابت";
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_list_item_single_button, this, false);
        addView(inflate);
        ConstraintLayout root = (ConstraintLayout) inflate;
        int i = R.id.iv_single_toggle_list_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (imageView != null) {
            i = R.id.sc_toggle_single;
            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate, i);
            if (switchCompat != null) {
                i = R.id.tv_single_toggle_list_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView != null) {
                    // root is passed twice because the same view serves as both the binding's root
                    // and its container.
                    this.binding = new ListItemToggleButtonBinding(root, root, imageView, switchCompat, textView);
                    // Installed before the attributes are read. setPartnerPhone later installs its
                    // own listener on binding.container.
                    // A tap on the row flips the switch.
                    root.setOnClickListener(v -> this.binding.toggleSwitch.toggle());
                    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ListItemToggleButton, 0, 0);
                    // The switch starts unchecked when the attribute is absent.
                    setChecked(attributes.getBoolean(R.styleable.ListItemToggleButton_isChecked, false));
                    String string = attributes.getString(R.styleable.ListItemToggleButton_primaryText);
                    if (string == null) {
                        string = "یک متن ثابت";
                    }
                    setPrimaryText(string);
                    // getDrawable yields null when the attribute is missing, which leaves the icon
                    // view empty.
                    setToggleIcon(attributes.getDrawable(R.styleable.ListItemToggleButton_toggleIcon));
                    attributes.recycle();
                    return;
                }
            }
        }
        // i holds the id of the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final void setChecked(boolean z) {
        this.checked = z;
        this.binding.toggleSwitch.setChecked(z);
        invalidate();
        requestLayout();
    }

    public final void setToggleIcon(Drawable drawable) {
        this.toggleIcon = drawable;
        this.binding.iconView.setImageDrawable(drawable);
        invalidate();
        requestLayout();
    }

    public final Drawable getToggleIcon() {
        return this.toggleIcon;
    }

    public final void setBloodyListener(View.OnClickListener onClickListener) {
        this.bloodyListener = onClickListener;
    }

    public final View.OnClickListener getBloodyListener() {
        return this.bloodyListener;
    }

    public final void setPrimaryText(String value) {
        this.primaryText = value;
        this.binding.titleView.setText(value);
        invalidate();
        requestLayout();
    }

    public final String getPrimaryText() {
        return this.primaryText;
    }

    public final void setPartnerPhone(String str) {
        this.partnerPhone = str;
        // Both null and the empty string count as having no phone.
        if (str != null && str.length() != 0) {
            this.binding.container.setOnClickListener(v -> this.binding.toggleSwitch.toggle());
            invalidate();
            requestLayout();
            return;
        }
        // Unchecks only the switch; the checked field keeps its previous value.
        this.binding.toggleSwitch.setChecked(false);
        // Without a phone the tap goes to the hook the screen set instead.
        this.binding.container.setOnClickListener(v -> {
            if (this.bloodyListener != null) this.bloodyListener.onClick(v);
        });
    }

    public final String getPartnerPhone() {
        return this.partnerPhone;
    }
}
