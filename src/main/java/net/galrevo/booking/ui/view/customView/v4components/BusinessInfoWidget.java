/*
 * Inflates a business-info card into this ConstraintLayout and binds its container, title, owner,
 * phone and address views. No styled attributes are read, so the text comes only from the four
 * setters. Each setter substitutes "-" for null or empty input, and the phone number also passes
 * through toValidPhoneNo. A click on the container runs a caller-supplied callback. Callers must
 * construct the widget before using the setters, because getBinding throws while binding is unset.
 */
package net.galrevo.booking.ui.view.customView.v4components;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.galrevo.booking.R;
import net.galrevo.booking.utilModule.general.PhoneNumbersUtilKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.BusinessInfoBinding;

public final class BusinessInfoWidget extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;
    public BusinessInfoBinding binding;

    /**
     * Throws UninitializedPropertyAccessException while the public binding field is null.
     */
    @NotNull
    public final BusinessInfoBinding getBinding() {
        BusinessInfoBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            return currentBinding;
        }
    }

    public final void setBinding(@NotNull BusinessInfoBinding binding) {
        this.binding = binding;
    }

    public BusinessInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout inflater is looked up as a system service by name and cast, which gives the
        // same inflater kind as LayoutInflater.from.
        Object inflaterService = context.getSystemService("layout_inflater");
        View rootView = ((LayoutInflater) inflaterService).inflate(R.layout.widget_business_info, this, false);
        this.addView(rootView);
        // Lookups run in the order container, address, owner, phone, title, and the first missing
        // id is named in the exception.
        int id = R.id.ll_business_info_container;
        View foundView = ViewBindings.findChildViewById(rootView, id);
        if (foundView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        } else {
            LinearLayout containerLayout = (LinearLayout) foundView;
            id = R.id.tv_business_address;
            foundView = ViewBindings.findChildViewById(rootView, id);
            if (foundView == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            } else {
                TextView addressView = (TextView) foundView;
                id = R.id.tv_business_owner;
                foundView = ViewBindings.findChildViewById(rootView, id);
                if (foundView == null) {
                    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
                } else {
                    TextView ownerView = (TextView) foundView;
                    id = R.id.tv_business_phone;
                    foundView = ViewBindings.findChildViewById(rootView, id);
                    if (foundView == null) {
                        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
                    } else {
                        TextView phoneView = (TextView) foundView;
                        id = R.id.tv_business_title;
                        foundView = ViewBindings.findChildViewById(rootView, id);
                        if (foundView == null) {
                            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
                        } else {
                            TextView titleView = (TextView) foundView;
                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                            this.setBinding(new BusinessInfoBinding(containerLayout, addressView, ownerView, phoneView, titleView));
                        }
                    }
                }
            }
        }
    }

    // Missing or empty values are shown as "-".
    public final void setBusinessTitle(@Nullable String title) {
        // Only null or zero length counts as missing: "" becomes "-", but " " has length 1 and is
        // shown as it is.
        this.getBinding().titleView.setText(title == null || title.length() == 0 ? "-" : title);
        this.invalidate();
        this.requestLayout();
    }

    public final void setBusinessPhone(@Nullable String phone) {
        // The "-" placeholder is passed to toValidPhoneNo as well, so the text shown for a missing
        // phone is whatever that function returns for "-".
        this.getBinding().phoneView.setText(PhoneNumbersUtilKt.toValidPhoneNo(phone == null || phone.length() == 0 ? "-" : phone));
        this.invalidate();
        this.requestLayout();
    }

    public final void setBusinessAddress(@Nullable String address) {
        this.getBinding().addressView.setText(address == null || address.length() == 0 ? "-" : address);
        this.invalidate();
        this.requestLayout();
    }

    public final void setBusinessOwnerName(@Nullable String name) {
        this.getBinding().ownerView.setText(name == null || name.length() == 0 ? "-" : name);
        this.invalidate();
        this.requestLayout();
    }

    public final void setWidgetClickListener(@NotNull Function0<Unit> clickListener) {
        // The listener sits on the container view only, and each call replaces the previous one,
        // because setOnClickListener keeps a single listener.
        this.getBinding().containerLayout.setOnClickListener(view -> clickListener.invoke());
    }
}
