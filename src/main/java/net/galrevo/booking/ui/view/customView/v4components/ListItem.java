/*
 * Builds a list row with an icon, title, action text, hint, error text, loading spinner and
 * divider, inflated from custom_list_item and held in a ListItemBinding. The constructor sets
 * defaults, resolves every child, installs click and long-click listeners on the inflated root,
 * then applies the ListItem styleable attributes through the setters. Each setter stores a private
 * field, updates its child view, then asks for a redraw and a new layout. Several setters share
 * one child: the hint, the divider and the action view are each driven by two or three setters,
 * and whichever runs last decides what shows.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.R;
import net.galrevo.booking.utilModule.general.CommonExtensionsKt;

import unnamed.ListItemBinding;

public final class ListItem extends RelativeLayout {
    /**
     * Public and replaceable through setBinding. Setters read through this field, so after a
     * replacement they drive the new views. The click listeners stay on the old root, and no field
     * values are applied to the new binding.
     */
    public ListItemBinding binding;


    private Drawable icon;
    private String titleText;
    private String actionText;
    private String hintText;
    private boolean hintVisibility;
    private boolean dividerVisibility;
    private boolean dividerInvisible;
    private int maxLines;
    private boolean viewMode;
    private boolean editable;
    /**
     * Both handlers are called with this row's editable flag. The long-click handler's result is
     * cast to Boolean and returned as the listener's consumed flag.
     */
    private Function1 onListItemClick;
    private Function1 onListItemLongClick;


    public ListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These defaults are assigned before inflation. Of the four, only the divider flag and
        // maxLines are read again from XML below.
        this.hintVisibility = true;
        this.dividerVisibility = true;
        this.editable = true;
        this.maxLines = 1;
        // Inflated with attachToRoot false and then added, so the layout root becomes this view's
        // single child. It must be a ConstraintLayout for the cast when the binding is built.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_list_item, this, false);
        this.addView(view);

        View rootView = view;
        // Each child is resolved in turn. The first missing id throws a NullPointerException
        // naming that resource, so the layout must contain all seven ids.
        View child = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_icon)));
        } else {
            ImageView icon = (ImageView) child;
            child = ViewBindings.findChildViewById(rootView, R.id.loading_action);
            if (child == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loading_action)));
            } else {
                ProgressBar loading = (ProgressBar) child;
                child = ViewBindings.findChildViewById(rootView, R.id.tv_action);
                if (child == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_action)));
                } else {
                    TextView action = (TextView) child;
                    child = ViewBindings.findChildViewById(rootView, R.id.tv_error);
                    if (child == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_error)));
                    } else {
                        TextView error = (TextView) child;
                        child = ViewBindings.findChildViewById(rootView, R.id.tv_hint);
                        if (child == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_hint)));
                        } else {
                            TextView hint = (TextView) child;
                            child = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                            if (child == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_title)));
                            } else {
                                TextView title = (TextView) child;
                                child = ViewBindings.findChildViewById(rootView, R.id.v_divider);
                                if (child == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.v_divider)));
                                } else {
                                    ConstraintLayout rootLayout;
                                    this.binding = new ListItemBinding(rootLayout = (ConstraintLayout) rootView, icon, loading, action, error, hint, title, child);
                                    // The inflated root takes both plain and long clicks; each
                                    // hands its handler this row's editable flag.
                                    rootLayout.setOnClickListener(v -> {
                                        if (onListItemClick != null) onListItemClick.invoke(editable);
                                    });

                                    // With no long-click handler the listener returns true, so the
                                    // long press counts as consumed. Otherwise the handler's
                                    // Boolean result decides.
                                    this.binding.root.setOnLongClickListener(v ->
                                            onListItemLongClick == null || (Boolean) onListItemLongClick.invoke(editable));
                                    // A missing title, action or hint attribute reads as null; a
                                    // null hint hides the hint view through setHintText. The
                                    // divider defaults to visible and maxLines to 1. Hint
                                    // visibility, view mode and editable are not read from XML and
                                    // keep their constructor state.
                                    TypedArray attr = context.obtainStyledAttributes(
                                            attrs, R.styleable.ListItem, 0, 0);
                                    setIcon(attr.getDrawable(R.styleable.ListItem_iconcustom));
                                    setTitleText(attr.getString(R.styleable.ListItem_titleTextcustom));
                                    setActionText(attr.getString(R.styleable.ListItem_actionText));
                                    setHintText(attr.getString(R.styleable.ListItem_hintText));
                                    setDividerVisibility(attr.getBoolean(R.styleable.ListItem_dividerVisibility, true));
                                    setMaxLines(attr.getInteger(R.styleable.ListItem_maxLines, 1));
                                    attr.recycle();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final ListItemBinding getBinding() {
        return this.binding;
    }

    /**
     * Only swaps the reference. Listeners and the current field values are not carried over to the
     * new views.
     */
    public final void setBinding(ListItemBinding binding) {
        this.binding = binding;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final String getTitleText() {
        return this.titleText;
    }

    public final String getActionText() {
        return this.actionText;
    }

    public final String getHintText() {
        return this.hintText;
    }

    public final boolean getHintVisibility() {
        return this.hintVisibility;
    }

    public final boolean getDividerVisibility() {
        return this.dividerVisibility;
    }

    public final boolean getDividerInvisible() {
        return this.dividerInvisible;
    }

    public final int getMaxLines() {
        return this.maxLines;
    }

    public final boolean getViewMode() {
        return this.viewMode;
    }

    public final void setIcon(Drawable value) {
        this.icon = value;
        this.binding.icon.setImageDrawable(value);
        this.invalidate();
        this.requestLayout();
    }

    public final void setTitleText(String value) {
        this.titleText = value;
        this.binding.title.setText(value);
        this.invalidate();
        this.requestLayout();
    }

    public final void setActionText(String value) {
        this.actionText = value;
        this.binding.action.setText(value);
        this.invalidate();
        this.requestLayout();
    }

    /**
     * A null hint hides the hint view; any non-null value, even an empty string, shows it. This
     * overrides an earlier setHintVisibility(false): calling setHintVisibility(false) and then
     * setHintText("a") leaves the hint showing while hintVisibility stays false.
     */
    public final void setHintText(String value) {
        this.hintText = value;
        if (value == null) {
            TextView hint = this.binding.hint;
            CommonExtensionsKt.gone(hint);
        } else {
            TextView hint = this.binding.hint;
            CommonExtensionsKt.visible(hint);
        }

        this.binding.hint.setText(value);
        this.invalidate();
        this.requestLayout();
    }

    /**
     * Toggles only the hint view's visibility. The text and hintText are left untouched, and a
     * later setHintText can flip the view again.
     */
    public final void setHintVisibility(boolean value) {
        this.hintVisibility = value;
        if (value) {
            TextView hint = this.binding.hint;
            CommonExtensionsKt.visible(hint);
        } else {
            TextView hint = this.binding.hint;
            CommonExtensionsKt.gone(hint);
        }

        this.invalidate();
        this.requestLayout();
    }

    /**
     * Writes dividerVisibility but drives the same view as setDividerInvisible. If
     * setDividerVisibility(false) is followed by setDividerInvisible(false), the divider is
     * visible again and the two flags no longer agree.
     */
    public final void setDividerVisibility(boolean value) {
        this.dividerVisibility = value;
        if (value) {
            View divider = this.binding.divider;
            CommonExtensionsKt.visible(divider);
        } else {
            View divider = this.binding.divider;
            CommonExtensionsKt.gone(divider);
        }

        this.invalidate();
        this.requestLayout();
    }

    /**
     * True uses the helper's invisible state, and false forces the divider visible, whatever
     * dividerVisibility holds.
     */
    public final void setDividerInvisible(boolean value) {
        this.dividerInvisible = value;
        if (value) {
            View divider = this.binding.divider;
            CommonExtensionsKt.invisible(divider);
        } else {
            View divider = this.binding.divider;
            CommonExtensionsKt.visible(divider);
        }

        this.invalidate();
        this.requestLayout();
    }

    /**
     * The line limit applies to the hint view only; the title is not limited here.
     */
    public final void setMaxLines(int value) {
        this.maxLines = value;
        this.binding.hint.setMaxLines(value);
        this.invalidate();
        this.requestLayout();
    }

    /**
     * Hides or shows the action view and nothing else. It shares that view with setEditable and
     * setLoading, so the last of the three calls decides.
     */
    public final void setViewMode(boolean value) {
        this.viewMode = value;
        if (value) {
            TextView action = this.binding.action;
            CommonExtensionsKt.gone(action);
        } else {
            TextView action = this.binding.action;
            CommonExtensionsKt.visible(action);
        }

        this.invalidate();
        this.requestLayout();
    }

    /**
     * Besides toggling the action view, this recolors the title: neutral_800 when editable,
     * neutral_300 when not. Click handlers still fire when the row is not editable; they simply
     * receive false.
     */
    public final void setEditable(boolean value) {

        this.editable = value;
        if (value) {
            TextView action = this.binding.action;
            CommonExtensionsKt.visible(action);
            this.binding.title.setTextColor(this.getResources().getColor(R.color.neutral_800));
        } else {
            TextView action = this.binding.action;
            CommonExtensionsKt.gone(action);
            this.binding.title.setTextColor(this.getResources().getColor(R.color.neutral_300));
        }

        this.invalidate();
        this.requestLayout();
    }

    public final Function1 getOnListItemClick() {
        return this.onListItemClick;
    }

    public final void setOnListItemClick(Function1<? super Boolean, kotlin.Unit> function) {
        this.onListItemClick = function;
    }

    public final Function1 getOnListItemLongClick() {
        return this.onListItemLongClick;
    }

    public final void setOnListItemLongClick(Function1 function) {
        this.onListItemLongClick = function;
    }


    /**
     * Shows the error view with the given text, and it stays visible until hideError is called.
     */
    public final void setError(String text) {

        binding.error.setText(text);
        CommonExtensionsKt.visible(binding.error);

        invalidate();
        requestLayout();
    }

    public final void hideError() {

        CommonExtensionsKt.gone(binding.error);

        invalidate();
        requestLayout();
    }

    /**
     * Swaps the spinner and the action view. setLoading(false) shows the action even if view mode
     * or a non-editable state had hidden it, so reapply those flags after loading ends.
     */
    public final void setLoading(boolean loading) {

        if (loading) {
            CommonExtensionsKt.visible(binding.loading);
            CommonExtensionsKt.gone(binding.action);
        } else {
            CommonExtensionsKt.gone(binding.loading);
            CommonExtensionsKt.visible(binding.action);
        }

        invalidate();
        requestLayout();
    }
}
