/*
 * Inflates an action-row layout as the only child of this ConstraintLayout and binds its seven
 * child views: an icon, a title, a description, an end arrow, top and bottom dividers and a
 * vertical connector. The constructor then reads the ActionItem styled attributes and passes each
 * one through its public setter, so XML setup and later calls from code go the same way. Each
 * setter stores the value in its public field and updates the matching child view, often switching
 * it between visible and gone. Most setters then call invalidate and requestLayout. The setters
 * dereference binding, which is assigned only after every child view has been found.
 */
package net.galrevo.booking.ui.view.customView.v4components;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import net.galrevo.booking.R;
import net.galrevo.booking.utilModule.general.CommonExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ActionItemBinding;

public final class ActionItem extends ConstraintLayout {
    /**
     * Assigned once in the constructor, and only after all seven lookups succeed; every setter
     * reads its child views from here.
     */
    public final ActionItemBinding binding;

    @Nullable
    public SpannableStringBuilder actionSpannableText;
    @Nullable
    public String actionDescription;
    @Nullable
    public SpannableStringBuilder actionDescriptionSpannable;
    /**
     * The constructor overwrites this initial value through setActionText with the
     * actionTextString attribute, which is null when the attribute is absent.
     */
    @Nullable
    public String actionText = "حذف یادداشت";
    /**
     * Replaced in the constructor by the actionTextColor attribute, whose fallback there is
     * Color.RED and not this value.
     */
    public int actionColor = Color.GREEN;
    public int actionBackgroundColor = Color.WHITE;
    @Nullable
    public Drawable actionIcon = ContextCompat.getDrawable(this.getContext(), R.drawable.ic_share);
    public int backgroundColorRes = R.color.white;
    public boolean showArrowAtEnd;
    public boolean showHorizontalDivider = true;
    public boolean showVerticalConnector;
    @Nullable
    public Integer arrowTint = R.color.primary_700;

    public ActionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with this view as parent but not attached, so its XML layout
        // params apply, and addView then adds it as a single child.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_action_item, this, false);
        this.addView(rootView);
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // id always holds the id being searched, so when a lookup returns null and control falls
        // out of the nested ifs, the exception names that view; for example, a missing iv_arrow
        // leaves id at R.id.iv_arrow.
        int id = R.id.horizontal_bottom_divider;
        View bottomDivider = ViewBindings.findChildViewById(rootView, id);
        if (bottomDivider != null) {
            id = R.id.horizontal_top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider != null) {
                id = R.id.iv_action_icon;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconView != null) {
                    id = R.id.iv_arrow;
                    ImageView arrowView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (arrowView != null) {
                        id = R.id.tv_action_description;
                        TextView descriptionView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (descriptionView != null) {
                            id = R.id.tv_action_item;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleView != null) {
                                id = R.id.vertical_connector;
                                View connectorView = ViewBindings.findChildViewById(rootView, id);
                                if (connectorView != null) {
                                    this.binding = new ActionItemBinding(rootLayout, bottomDivider, topDivider, iconView,
                                            arrowView, descriptionView, titleView, connectorView);
                                    // recycle at the end must come after every read below, because
                                    // the TypedArray cannot be used once it is recycled.
                                    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ActionItem, 0, 0);
                                    this.setActionText(typedArray.getString(R.styleable.ActionItem_actionTextString));
                                    this.setActionDescription(typedArray.getString(R.styleable.ActionItem_actionDescriptionString));
                                    this.setActionColor(typedArray.getColor(R.styleable.ActionItem_actionTextColor, Color.RED));
                                    this.setActionBackgroundColor(typedArray.getColor(R.styleable.ActionItem_actionBackgroundColor,
                                            Color.WHITE));
                                    this.setActionIcon(typedArray.getDrawable(R.styleable.ActionItem_actionIcon));
                                    this.setShowArrowAtEnd(typedArray.getBoolean(R.styleable.ActionItem_showArrowAtEnd, false));
                                    // getColor returns a plain int, so the boxed value passed here
                                    // is never null and the icon always gets a color filter, red
                                    // when the attribute is absent.
                                    this.setActionIconTint(typedArray.getColor(R.styleable.ActionItem_actionIconTint, Color.RED));
                                    this.setShowHorizontalDivider(typedArray.getBoolean(R.styleable.ActionItem_showHorizontalDivider,
                                            true));
                                    this.setShowVerticalConnector(typedArray.getBoolean(R.styleable.ActionItem_showVerticalConnector,
                                            false));
                                    // This runs after setActionBackgroundColor and paints the same
                                    // root view, so the listBackground color resource (white by
                                    // default) replaces the actionBackgroundColor attribute.
                                    this.setBackground(typedArray.getResourceId(R.styleable.ActionItem_listBackground,
                                            R.color.white));
                                    this.setArrowTint(typedArray.getResourceId(R.styleable.ActionItem_arrowTint,
                                            R.color.primary_700));
                                    typedArray.recycle();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NotNull
    public final ActionItemBinding getBinding() {
        return this.binding;
    }

    @Nullable
    public final SpannableStringBuilder getActionSpannableText() {
        return this.actionSpannableText;
    }

    /**
     * A null value changes only the field and leaves the current title text, unlike setActionText,
     * which passes null to the TextView.
     */
    public final void setActionSpannableText(@Nullable SpannableStringBuilder value) {
        this.actionSpannableText = value;
        if (value != null) {
            this.binding.titleView.setText(SpannableString.valueOf(value));
            this.invalidate();
            this.requestLayout();
        }

    }

    @Nullable
    public final String getActionDescription() {
        return this.actionDescription;
    }

    /**
     * Shares descriptionView with setActionDescriptionSpannable, so the most recent call of either
     * decides the shown text and visibility; null hides the view.
     */
    public final void setActionDescription(@Nullable String value) {
        this.actionDescription = value;
        if (value != null) {
            CommonExtensionsKt.visible(this.binding.descriptionView);
            this.binding.descriptionView.setText(value);
        } else {
            CommonExtensionsKt.gone(this.binding.descriptionView);
        }

        this.invalidate();
        this.requestLayout();
    }

    @Nullable
    public final SpannableStringBuilder getActionDescriptionSpannable() {
        return this.actionDescriptionSpannable;
    }

    public final void setActionDescriptionSpannable(@Nullable SpannableStringBuilder value) {
        this.actionDescriptionSpannable = value;
        TextView descriptionView = this.binding.descriptionView;
        if (value != null) {
            CommonExtensionsKt.visible(descriptionView);
            descriptionView.setText(value);
        } else {
            CommonExtensionsKt.gone(descriptionView);
        }

        this.invalidate();
        this.requestLayout();
    }

    @Nullable
    public final String getActionText() {
        return this.actionText;
    }

    public final void setActionText(@Nullable String value) {
        this.actionText = value;
        this.binding.titleView.setText(value);
        this.invalidate();
        this.requestLayout();
    }

    public final int getActionColor() {
        return this.actionColor;
    }

    /**
     * The title and the description always get the same text color.
     */
    public final void setActionColor(int value) {
        this.actionColor = value;
        this.binding.titleView.setTextColor(value);
        this.binding.descriptionView.setTextColor(value);

        this.invalidate();
        this.requestLayout();
    }

    public final int getActionBackgroundColor() {
        return this.actionBackgroundColor;
    }

    /**
     * Paints the same root view as setBackground(int), so whichever of the two is called last
     * decides the color.
     */
    public final void setActionBackgroundColor(int value) {
        this.actionBackgroundColor = value;
        this.binding.root.setBackgroundColor(value);
        this.invalidate();
        this.requestLayout();
    }

    @Nullable
    public final Drawable getActionIcon() {
        return this.actionIcon;
    }

    public final void setActionIcon(@Nullable Drawable value) {
        this.actionIcon = value;
        ImageView iconView = this.binding.iconView;
        if (value == null) {
            CommonExtensionsKt.gone(iconView);
        } else {
            CommonExtensionsKt.visible(iconView);
            iconView.setImageDrawable(this.actionIcon);
        }

        this.invalidate();
        this.requestLayout();
    }

    public final int getBackgroundColorRes() {
        return this.backgroundColorRes;
    }

    /**
     * Takes a color resource id, not a color value, and resolves it with ContextCompat.getColor;
     * an id that is not a color resource throws Resources.NotFoundException.
     */
    public final void setBackground(int value) {
        this.backgroundColorRes = value;
        this.binding.root.setBackgroundColor(ContextCompat.getColor(this.getContext(), value));
        this.invalidate();
        this.requestLayout();
    }

    public final boolean getShowArrowAtEnd() {
        return this.showArrowAtEnd;
    }

    public final void setShowArrowAtEnd(boolean value) {
        ImageView arrowView = this.binding.arrowView;
        if (value) {
            CommonExtensionsKt.visible(arrowView);
        } else {
            CommonExtensionsKt.gone(arrowView);
        }

        this.showArrowAtEnd = value;
        this.invalidate();
        this.requestLayout();
    }

    @Nullable
    public final Integer getActionIconTint() {
        return null;
    }

    /**
     * A null value leaves whatever color filter the icon already has.
     */
    public final void setActionIconTint(@Nullable Integer value) {
        if (value != null) {
            this.binding.iconView.setColorFilter(value);
        }

        this.invalidate();
        this.requestLayout();
    }

    public final boolean getShowHorizontalDivider() {
        return this.showHorizontalDivider;
    }

    /**
     * The top and bottom dividers are always shown or hidden together.
     */
    public final void setShowHorizontalDivider(boolean value) {
        this.showHorizontalDivider = value;
        View topDividerView = this.binding.topDividerView;
        if (value) {
            CommonExtensionsKt.visible(topDividerView);
            CommonExtensionsKt.visible(this.binding.bottomDividerView);
        } else {
            CommonExtensionsKt.gone(topDividerView);
            CommonExtensionsKt.gone(this.binding.bottomDividerView);
        }

    }

    public final boolean getShowVerticalConnector() {
        return this.showVerticalConnector;
    }

    /**
     * While the connector is shown, the icon gets a solid white background; hiding the connector
     * clears that background.
     */
    public final void setShowVerticalConnector(boolean value) {
        this.showVerticalConnector = value;
        View connectorView = this.binding.connectorView;
        if (value) {
            CommonExtensionsKt.visible(connectorView);
            this.binding.iconView.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.white));
        } else {
            CommonExtensionsKt.gone(connectorView);
            this.binding.iconView.setBackground((Drawable) null);
        }

    }

    @Nullable
    public final Integer getArrowTint() {
        return this.arrowTint;
    }

    /**
     * A null value keeps the previous color filter on the arrow; otherwise the resource id is
     * resolved to a color before it is applied.
     */
    public final void setArrowTint(@Nullable Integer value) {
        this.arrowTint = value;
        if (value != null) {
            this.binding.arrowView.setColorFilter(ContextCompat.getColor(this.getContext(), value));
        }

        this.invalidate();
        this.requestLayout();
    }
}
