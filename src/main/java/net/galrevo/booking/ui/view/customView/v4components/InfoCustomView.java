/*
 * Builds an info banner: an info icon, a line of text and an optional action icon over a solid
 * background color, inflated from a layout and held in an InfoBinding. The constructor first
 * assigns default values to the fields, then inflates the layout and resolves the three children,
 * then reads the InfoCustomView styleable attributes and passes each through its setter. Each
 * setter stores the value in its public field, copies it onto the matching child view, then asks
 * for a redraw and a new layout. Writing a public field directly skips the view update, so the
 * field and the screen only stay in step through the setters.
 */
package net.galrevo.booking.ui.view.customView.v4components;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import net.galrevo.booking.R;
import net.galrevo.booking.utilModule.general.CommonExtensionsKt;

import unnamed.InfoBinding;

public final class InfoCustomView extends ConstraintLayout {

    /**
     * Assigned once in the constructor, before any setter runs; every setter dereferences it, so
     * no setter may be called before the binding exists.
     */
    public final InfoBinding binding;

    public String infoText;
    public Drawable infoActionIcon;
    public Drawable iconDrawable;
    public int infoBackgroundColor;
    public boolean hasAction;

    public InfoCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        infoActionIcon = context.getDrawable(R.drawable.ic_cancel);
        infoText = "این یک متن آزمایشی است";
        iconDrawable = context.getDrawable(R.drawable.ic_info_label);
        infoBackgroundColor = ContextCompat.getColor(context, R.color.neutral_100);


        // Inflated with attachToRoot false and then added, so the layout's own root becomes the
        // single child of this view. That root must be a ConstraintLayout for the cast further
        // down.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_info_custom_view, this, false);
        addView(view);

        View rootView = view;
        // Each required child is looked up by id. A missing id fails at construction with a
        // NullPointerException naming the resource, so the layout must keep iv_action_icon,
        // iv_info_icon and tv_info_text.
        View iv_action_icon = ViewBindings.findChildViewById(rootView, R.id.iv_action_icon);
        if (iv_action_icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_action_icon)));
        }
        ImageView iv_action = (ImageView) iv_action_icon;
        View iv_info_icon = ViewBindings.findChildViewById(rootView, R.id.iv_info_icon);
        if (iv_info_icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_info_icon)));
        }
        ImageView iv_info = (ImageView) iv_info_icon;
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        View tv_info_text = ViewBindings.findChildViewById(rootView, R.id.tv_info_text);
        if (tv_info_text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_info_text)));
        }
        this.binding = new InfoBinding(iv_action, iv_info, (TextView) tv_info_text, rootLayout);

        // Attributes are applied only after the binding is built, because each setter writes to a
        // child view. hasAction defaults to false, so the action icon starts gone unless the XML
        // turns it on. A missing background color falls back to neutral_100. The TypedArray is
        // recycled after the last read.
        TypedArray attr = context.obtainStyledAttributes(
                attrs, R.styleable.InfoCustomView, 0, 0);
        setIconDrawable(attr.getDrawable(R.styleable.InfoCustomView_iconDrawable));
        setInfoText(attr.getString(R.styleable.InfoCustomView_infoText));
        setInfoActionIcon(attr.getDrawable(R.styleable.InfoCustomView_infoActionIcon));
        setHasAction(attr.getBoolean(R.styleable.InfoCustomView_hasAction, false));
        setInfoBackgroundColor(attr.getInt(R.styleable.InfoCustomView_infoBackgroundColor, ContextCompat.getColor(context, R.color.neutral_100)));
        attr.recycle();
    }

    public final Drawable getInfoActionIcon() {
        return infoActionIcon;
    }

    public final Drawable getIconDrawable() {
        return iconDrawable;
    }

    public final InfoBinding getBinding() {
        return binding;
    }

    public final String getInfoText() {
        return infoText;
    }

    public final int getInfoBackgroundColor() {
        return infoBackgroundColor;
    }

    public final boolean getHasAction() {
        return hasAction;
    }

    public final void setInfoActionIcon(Drawable value) {

        infoActionIcon = value;
        binding.action.setImageDrawable(value);
        invalidate();
        requestLayout();
    }

    public final void setInfoText(String value) {

        infoText = value;
        binding.text.setText(value);
        invalidate();
        requestLayout();
    }

    public final void setIconDrawable(Drawable value) {

        iconDrawable = value;
        binding.info.setImageDrawable(value);
        invalidate();
        requestLayout();
    }

    public final void setInfoBackgroundColor(int value) {

        infoBackgroundColor = value;
        // The color is set on the inflated root, not on this outer layout.
        binding.root.setBackgroundColor(value);
        invalidate();
        requestLayout();
    }

    /**
     * Only switches the action icon between the helper's visible and gone states. Its drawable is
     * left as it is, so turning the action back on shows the last icon that was set.
     */
    public final void setHasAction(boolean value) {

        hasAction = value;
        if (value) {
            ImageView action = binding.action;
            CommonExtensionsKt.visible(action);
        } else {
            ImageView action = binding.action;
            CommonExtensionsKt.gone(action);
        }
        invalidate();
        requestLayout();
    }
}
