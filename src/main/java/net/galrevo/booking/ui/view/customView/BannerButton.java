/*
 * Clickable banner row built from an inflated layout with an icon, a title and a subtitle, each
 * settable from XML attributes or from code. Each setter stores its value, pushes it into the
 * matching view of the binding, and then requests a redraw and relayout. The constructor resolves
 * the three child views before reading any styled attribute, because the setters it then calls
 * write through the binding.
 */
package net.galrevo.booking.ui.view.customView;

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

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.R;

import net.galrevo.booking.databinding.LayoutBannerButtonBinding;

public final class BannerButton extends ConstraintLayout {

    public static final int DEFAULT_VALUE;

    public final LayoutBannerButtonBinding binding;
    public Drawable iconDrawable;

    public String bannerSubTitle;

    public String bannerTitle;

    /**
     * Held only for the getter; the click listener set in setOnBannerClick captures the function
     * directly.
     */
    public Function0 onBannerClick;

    public final Drawable getIconDrawable() {
        return this.iconDrawable;
    }

    public final void setIconDrawable(Drawable drawable) {
        this.iconDrawable = drawable;
        this.binding.iconView.setImageDrawable(drawable);
        this.invalidate();
        this.requestLayout();
    }

    public final String getBannerSubTitle() {
        return this.bannerSubTitle;
    }

    /**
     * A null subtitle stays null in the field but is shown as an empty string. For example,
     * setBannerSubTitle(null) leaves getBannerSubTitle() returning null and the view blank.
     */
    public final void setBannerSubTitle(String value) {
        this.bannerSubTitle = value;
        String text = this.bannerSubTitle;
        TextView view;
        if (text == null) {
            view = this.binding.subtitleView;
            text = "";
        } else {
            view = this.binding.subtitleView;
        }

        view.setText(text);
        this.invalidate();
        this.requestLayout();
    }

    public final String getBannerTitle() {
        return this.bannerTitle;
    }

    /**
     * Same null handling as the subtitle: the field keeps null, and the title view shows an empty
     * string.
     */
    public final void setBannerTitle(String value) {
        this.bannerTitle = value;
        String text = this.bannerTitle;
        TextView view;
        if (text == null) {
            view = this.binding.titleView;
            text = "";
        } else {
            view = this.binding.titleView;
        }

        view.setText(text);
        this.invalidate();
        this.requestLayout();
    }

    public final Function0 getOnBannerClick() {
        return this.onBannerClick;
    }

    public final void setOnBannerClick(Function0 function0) {
        this.onBannerClick = function0;
        // setOnClickListener replaces any earlier listener, so only the most recent function runs
        // on a tap anywhere on the root.
        this.binding.rootLayout.setOnClickListener(view -> function0.invoke());
        this.invalidate();
        this.requestLayout();
    }

    static {
        DEFAULT_VALUE = 0;
    }

    public BannerButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        View v = LayoutInflater.from(context).inflate(R.layout.layout_banner_button, this, false);

        this.addView(v);

        // The layout root must be a ConstraintLayout; this cast runs before the child lookups.
        ConstraintLayout constraintLayout = (ConstraintLayout) v;

        int missingId = R.id.logo;
        ImageView logoView;
        if ((logoView = (ImageView) ViewBindings.findChildViewById(v, missingId)) != null) {
            missingId = R.id.tv_catalog_subtitle;
            TextView subtitleView;
            if ((subtitleView = (TextView) ViewBindings.findChildViewById(v, missingId)) != null) {
                missingId = R.id.tv_catalog_title;
                TextView titleView;
                if ((titleView = (TextView) ViewBindings.findChildViewById(v, missingId)) != null) {
                    this.binding = new LayoutBannerButtonBinding(constraintLayout, logoView, subtitleView, titleView);

                    // Zero defStyleAttr and defStyleRes mean values come only from the XML
                    // attributes, any style set on the tag, and the theme.
                    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerButton, 0, 0);
                    // getDrawable and getString return null when an attribute is absent; the
                    // setters then clear the icon and show empty text.
                    this.setIconDrawable(typedArray.getDrawable(R.styleable.BannerButton_bannerButtonIconDrawable));
                    this.setBannerTitle(typedArray.getString(R.styleable.BannerButton_bannerButtonTitle));
                    this.setBannerSubTitle(typedArray.getString(R.styleable.BannerButton_bannerButtonSubtitle));
                    typedArray.recycle();
                    return;
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(missingId));
    }

}
