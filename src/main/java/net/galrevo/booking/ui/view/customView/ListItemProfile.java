/*
 * Profile row showing a user name and a phone number in an inflated layout, with both values
 * settable from XML attributes or code. All three constructors route into init. init inflates the
 * layout, checks that the image, name and phone views exist, stores the name and phone views in a
 * binding, and then applies the styled attributes through the setters. The setters write through
 * getBinding, which throws if the binding has not been set yet.
 */
package net.galrevo.booking.ui.view.customView;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.galrevo.booking.R;

import unnamed.ListItemProfileBinding;
import unnamed.UninitializedPropertyAccessor;

public final class ListItemProfile extends ConstraintLayout {
    public ListItemProfileBinding binding;
    /**
     * These defaults are replaced during construction: init always calls both setters with the
     * attribute values, which are null when an attribute is missing.
     */
    public String userName = "نام کاربری";
    public String phone = "شماره موبایل";

    public final String getUserName() {
        return this.userName;
    }

    public final void setUserName(String value) {
        this.userName = value;
        this.getBinding().nameView.setText(this.userName);
        this.invalidate();
        this.requestLayout();
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String value) {
        this.phone = value;
        this.getBinding().phoneView.setText(this.phone);
        this.invalidate();
        this.requestLayout();
    }

    /**
     * Throws through UninitializedPropertyAccessor while binding is still null, so the setters
     * must not run before init has called setBinding.
     */
    public final ListItemProfileBinding getBinding() {
        ListItemProfileBinding current = this.binding;
        if (current == null) {
            UninitializedPropertyAccessor.throwUninitialized("binding");
            throw null;
        }

        return current;
    }

    public final void setBinding(ListItemProfileBinding binding) {
        this.binding = binding;
    }

    public ListItemProfile(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(attrs, 0);
    }

    public ListItemProfile(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(attrs, defStyle);
    }

    public ListItemProfile(Context context) {
        super(context);
        this.init(null, 0);
    }


    /**
     * defStyle is passed as defStyleAttr to obtainStyledAttributes, so the one-argument and
     * two-argument constructors, which pass 0, read no default style attribute.
     */
    public final void init(AttributeSet attrs, int defStyle) {
        View v = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_list_item_profile, this, false);

        this.addView(v);

        int missingId = R.id.iv_profile;
        // The image view is only required to exist; it is not kept in the binding.
        if ((ImageView) ViewBindings.findChildViewById(v, missingId) != null) {
            missingId = R.id.tv_profile_name;
            TextView nameView = (TextView) ViewBindings.findChildViewById(v, missingId);
            if (nameView != null) {
                missingId = R.id.tv_profile_phone;
                TextView phoneView = (TextView) ViewBindings.findChildViewById(v, missingId);
                if (phoneView != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) v;
                    // The binding must be set before the two setters below, which read it through
                    // getBinding.
                    this.setBinding(new ListItemProfileBinding(nameView, phoneView));
                    TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.ListItemProfile, defStyle, 0);
                    this.setUserName(typedArray.getString(R.styleable.ListItemProfile_userName));
                    this.setPhone(typedArray.getString(R.styleable.ListItemProfile_phoneNumber));
                    typedArray.recycle();
                    return;
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(missingId));
    }

}
