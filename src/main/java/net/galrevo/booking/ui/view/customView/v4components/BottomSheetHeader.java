/*
 * Inflates a bottom-sheet header layout into this RelativeLayout and wraps its title view and two
 * text buttons in a TextViewHolder. The constructor then applies the headerTitle,
 * positiveButtonText and negativeButtonText attributes through the public setters. The button
 * setters hide a button whose text is null, so a header declared without a button text attribute
 * shows no such button. The setters reach the views through getBinding, which throws until binding
 * has been set.
 */
package net.galrevo.booking.ui.view.customView.v4components;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.galrevo.booking.R;
import net.galrevo.booking.utilModule.general.CommonExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.TextViewHolder;

public final class BottomSheetHeader extends RelativeLayout {
    public TextViewHolder binding;

    @Nullable
    public String headerText;
    @Nullable
    public String headerPositiveButtonText;
    @Nullable
    public String headerNegativeButtonText;

    public BottomSheetHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_header, this, false);
        this.addView(rootView);
        // Lookups run in the order negative button, positive button, title, and the first missing
        // id is named in the exception.
        int id = R.id.tv_header_negative_button;
        View foundView = ViewBindings.findChildViewById(rootView, id);
        if (foundView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        } else {
            TextView negativeButton = (TextView) foundView;
            id = R.id.tv_header_positive_button;
            foundView = ViewBindings.findChildViewById(rootView, id);
            if (foundView == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            } else {
                TextView positiveButton = (TextView) foundView;
                id = R.id.tv_header_title;
                foundView = ViewBindings.findChildViewById(rootView, id);
                if (foundView == null) {
                    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
                } else {
                    TextView titleView = (TextView) foundView;
                    rootView = (ConstraintLayout) rootView;
                    // binding must be set before the three setters below, because each one reads
                    // its view through getBinding.
                    this.setBinding(new TextViewHolder(negativeButton, positiveButton, titleView));
                    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetHeader, 0, 0);
                    this.setHeaderText(typedArray.getString(R.styleable.BottomSheetHeader_headerTitle));
                    this.setHeaderPositiveButtonText(typedArray.getString(R.styleable.BottomSheetHeader_positiveButtonText));
                    this.setHeaderNegativeButtonText(typedArray.getString(R.styleable.BottomSheetHeader_negativeButtonText));
                    typedArray.recycle();
                }
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException while the public binding field is null, and
     * never returns null.
     */
    @NotNull
    public final TextViewHolder getBinding() {
        TextViewHolder currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            return currentBinding;
        }
    }

    public final void setBinding(@NotNull TextViewHolder binding) {
        this.binding = binding;
    }

    @Nullable
    public final String getHeaderText() {
        return this.headerText;
    }

    /**
     * A null title only empties the text; the title view is not hidden the way the buttons are.
     */
    public final void setHeaderText(@Nullable String value) {
        this.headerText = value;
        this.getBinding().titleText.setText(value);
        this.invalidate();
        this.requestLayout();
    }

    @Nullable
    public final String getHeaderPositiveButtonText() {
        return this.headerPositiveButtonText;
    }

    /**
     * The text is set even when null, and the confirm button is then hidden; a non-null value,
     * even an empty string, makes it visible.
     */
    public final void setHeaderPositiveButtonText(@Nullable String value) {
        this.headerPositiveButtonText = value;
        TextView positiveButton = this.getBinding().confirmButton;
        positiveButton.setText((CharSequence) value);
        if (value == null) {
            CommonExtensionsKt.gone(positiveButton);
        } else {
            CommonExtensionsKt.visible(positiveButton);
        }

        this.invalidate();
        this.requestLayout();
    }

    @Nullable
    public final String getHeaderNegativeButtonText() {
        return this.headerNegativeButtonText;
    }

    /**
     * Same rule as the positive button, applied to closeButton.
     */
    public final void setHeaderNegativeButtonText(@Nullable String value) {
        this.headerNegativeButtonText = value;
        TextView negativeButton = this.getBinding().closeButton;
        negativeButton.setText((CharSequence) value);
        if (value == null) {
            CommonExtensionsKt.gone(negativeButton);
        } else {
            CommonExtensionsKt.visible(negativeButton);
        }

        this.invalidate();
        this.requestLayout();
    }
}
