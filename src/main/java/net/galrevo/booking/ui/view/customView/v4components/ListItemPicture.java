/*
 * Builds a picture row from an inflated layout holding a thumbnail, a title, remove and retry
 * icons, a loading label and a divider, with the title and divider read from XML attributes.
 * Callers switch the row between states. setAttachmentThumbnail with a file shows the decoded
 * image at full opacity with the remove icon, and with null shows an add-photo placeholder and a
 * fixed title. setLoadingState shows a faded image with the loading label and no click handler,
 * and loadImageUrl has Glide fetch a remote image. Every state setter rewrites the visibility of
 * the same binding views, so whichever setter ran last decides what is shown.
 */
package net.galrevo.booking.ui.view.customView.v4components;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;

import net.galrevo.booking.R;
import net.galrevo.booking.utilModule.general.CommonExtensionsKt;

import com.bumptech.glide.request.RequestOptions;
import unnamed.ListItemPictureBinding;
import unnamed.PhotoListener;
import unnamed.PickPhotoListener;
import unnamed.PictureClickListener;

public final class ListItemPicture extends ConstraintLayout {
    /**
     * Last file given to setAttachmentThumbnail; null corresponds to the add-photo placeholder
     * state.
     */
    public File attachmentThumbnail;
    public final ListItemPictureBinding binding;
    /**
     * Mirrors the divider's visibility; it starts true and is then overwritten from the XML
     * attribute during construction.
     */
    public boolean dividerVisible;
    /**
     * Held for outside callers and changed only through setPickPhotoListener, which also requests
     * a redraw.
     */
    public PickPhotoListener pickPhotoListener;
    public String titleText;

    public final ListItemPictureBinding getBinding() {
        return this.binding;
    }

    public ListItemPicture(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.dividerVisible = true;
        // Inflated with attachToRoot false and then added by hand, so the inflated
        // ConstraintLayout becomes this view's child and the lookups below search inside it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_list_item_picture, this, false);
        addView(inflate);
        // i always holds the id currently being looked up, so when any lookup returns null the
        // exception after the nested checks names that exact missing view.
        int i = R.id.iv_attachment_retry;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, i);
        if (shapeableImageView != null) {
            i = R.id.iv_attachment_thumbnail;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView != null) {
                i = R.id.iv_remove_attachment;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (imageView2 != null) {
                    i = R.id.tv_loading_attachment;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView != null) {
                        i = R.id.tv_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (textView2 != null) {
                            i = R.id.v_divider;
                            View findViewByIdRecursive = ViewBindings.findChildViewById(inflate, i);
                            if (findViewByIdRecursive != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                this.binding = new ListItemPictureBinding(shapeableImageView, imageView, imageView2, textView, textView2, findViewByIdRecursive);
                                // Attributes are read only after binding is assigned, because
                                // setTitleText and setDividerVisibility both write through
                                // binding.
                                TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ListItemPicture, 0, 0);
                                setTitleText(attributes.getString(R.styleable.ListItemPicture_PictureTitleTextcustom));
                                // The divider stays visible when the attribute is absent.
                                setDividerVisibility(attributes.getBoolean(R.styleable.ListItemPicture_PictureDividerVisibility, true));
                                // Clips the thumbnail to its background's outline, so a rounded
                                // background shape also rounds the image drawn over it.
                                imageView.setClipToOutline(true);
                                // Click handler variant 0 is the initial thumbnail tap;
                                // setAttachmentThumbnail(null) replaces it with variant 1.
                                imageView.setOnClickListener(new PictureClickListener(this, 0));
                                // Recycled only after both reads; the TypedArray must not be
                                // touched after this call.
                                attributes.recycle();
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final void setTitleText(String str) {
        this.titleText = str;
        // A null title is stored but leaves the TextView showing whatever text it already had.
        if (str != null) {
            this.binding.titleView.setText(str);
        }
        invalidate();
        requestLayout();
    }

    public final String getTitleText() {
        return this.titleText;
    }

    public final void setDividerVisibility(boolean z) {
        this.dividerVisible = z;
        if (z) {
            View divider = this.binding.dividerView;
            CommonExtensionsKt.visible(divider);
        } else {
            View divider = this.binding.dividerView;
            CommonExtensionsKt.gone(divider);
        }
        invalidate();
        requestLayout();
    }

    public final boolean getDividerVisibility() {
        return this.dividerVisible;
    }

    public final PhotoListener getPhotoListener() {
        return null;
    }

    public final void setPickPhotoListener(PickPhotoListener i) {
        this.pickPhotoListener = i;
        invalidate();
        requestLayout();
    }

    public final PickPhotoListener getPickPhotoListener() {
        return this.pickPhotoListener;
    }

    public final void setPhotoListener(PhotoListener photoListener) {
        invalidate();
        requestLayout();
    }

    /**
     * Picks the state from the file. A non-null file blanks the title with a single space and
     * shows the decoded image through setProofThumbnail. Null restores the add-photo placeholder
     * and a fixed title, hides the remove icon and makes a thumbnail tap use click handler variant
     * 1.
     */
    public final void setAttachmentThumbnail(File file) {
        this.attachmentThumbnail = file;
        if (file != null) {
            this.binding.titleView.setText(" ");
            setProofThumbnail(file);
        } else {
            TextView tvTitle = this.binding.titleView;
            ImageView ivAttachmentThumbnail = this.binding.thumbnailView;
            tvTitle.setText("افزودن تصویر محصول");
            ivAttachmentThumbnail.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_add_photo___black_with_padding));
            ImageView ivRemoveAttachment = this.binding.removeButton;
            CommonExtensionsKt.gone(ivRemoveAttachment);
            ivAttachmentThumbnail.setOnClickListener(new PictureClickListener(this, 1));
        }
        invalidate();
        requestLayout();
    }

    /**
     * Both branches hide retry and remove; the flag only decides whether the loading label shows.
     * The thumbnail image, its alpha and its click listener are left as they were.
     */
    public final void setLoading(boolean z) {
        if (z) {
            ShapeableImageView ivAttachmentRetry = this.binding.retryButton;
            CommonExtensionsKt.gone(ivAttachmentRetry);
            ImageView ivRemoveAttachment = this.binding.removeButton;
            CommonExtensionsKt.gone(ivRemoveAttachment);
            TextView tvLoadingAttachment = this.binding.loadingText;
            CommonExtensionsKt.visible(tvLoadingAttachment);
        } else {
            ShapeableImageView ivAttachmentRetry = this.binding.retryButton;
            CommonExtensionsKt.gone(ivAttachmentRetry);
            ImageView ivRemoveAttachment = this.binding.removeButton;
            CommonExtensionsKt.gone(ivRemoveAttachment);
            TextView tvLoadingAttachment = this.binding.loadingText;
            CommonExtensionsKt.gone(tvLoadingAttachment);
        }
        invalidate();
        requestLayout();
    }

    public final File getAttachmentThumbnail() {
        return this.attachmentThumbnail;
    }

    /**
     * Shows an in-progress look. With no file, a camera icon is rendered through drawableToBitmap;
     * otherwise the file is decoded at full size. Alpha 0.4 fades the image, and clearing the
     * listener stops taps until another state setter installs one.
     */
    public final void setLoadingState(File file) {
        if (file == null) {
            Bitmap drawableToBitmap = drawableToBitmap(R.drawable.ic_baseline_photo_camera_24);
            this.binding.thumbnailView.setImageBitmap(drawableToBitmap);
        } else {
            // BitmapFactory.decodeFile returns null when the file cannot be decoded.
            this.binding.thumbnailView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        }
        ImageView thumbnail = this.binding.thumbnailView;
        CommonExtensionsKt.visible(thumbnail);
        thumbnail.setAlpha(0.4f);
        ShapeableImageView retryButton = this.binding.retryButton;
        CommonExtensionsKt.gone(retryButton);
        ImageView removeButton = this.binding.removeButton;
        CommonExtensionsKt.gone(removeButton);
        TextView loadingText = this.binding.loadingText;
        CommonExtensionsKt.visible(loadingText);
        thumbnail.setOnClickListener(null);
    }

    /**
     * Renders a drawable resource into a fixed 60 by 80 pixel ARGB_8888 bitmap. Bounds start at
     * the top-left at the drawable's intrinsic size, so an icon with a 48 by 48 intrinsic size
     * fills only the top-left 48 by 48 area, and anything wider than 60 or taller than 80 is cut
     * at the edges. A missing resource leaves the bitmap fully transparent.
     */
    public final Bitmap drawableToBitmap(int i) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), i);
        Canvas canvas = new Canvas();
        Bitmap createBitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(createBitmap);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        if (drawable != null) {
            drawable.draw(canvas);
        }
        return createBitmap;
    }

    private final void setProofThumbnail(File file) {
        // Decoded at the file's full resolution with no sampling.
        this.binding.thumbnailView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        ImageView ivAttachmentThumbnail = this.binding.thumbnailView;
        ImageView ivRemoveAttachment = this.binding.removeButton;
        ShapeableImageView ivAttachmentRetry = this.binding.retryButton;
        TextView tvLoadingAttachment = this.binding.loadingText;
        CommonExtensionsKt.visible(ivAttachmentThumbnail);
        // Restores full opacity, undoing the 0.4 alpha that setLoadingState applies.
        ivAttachmentThumbnail.setAlpha(1.0f);
        CommonExtensionsKt.visible(ivRemoveAttachment);
        CommonExtensionsKt.gone(ivAttachmentRetry);
        CommonExtensionsKt.gone(tvLoadingAttachment);
        // Replaces any earlier thumbnail listener; the lambda captures this file and passes it on
        // together with the tapped view.
        ivAttachmentThumbnail.setOnClickListener(v -> {
            PhotoListener listener = getPhotoListener();
            if (listener != null) {
                listener.onPictureClicked(file, v);
            }
        });
    }

    /**
     * Shows a remote image: a rounded green background sits behind it, clipping is re-enabled and
     * the title is cleared. Remove, retry and loading-label visibility and the click listener are
     * not changed, so they keep whatever the previous state set.
     */
    public final void loadImageUrl(FragmentActivity activity, String url) {
        "show image url: ".concat(url);
        this.binding.thumbnailView.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_circle_green));
        ImageView imageView = this.binding.thumbnailView;
        imageView.setClipToOutline(true);
        this.binding.titleView.setText("");
        // Glide.with(this) scopes the request to this view's host; the activity argument only
        // supplies the background drawable. avatar_empty_add shows both while loading and when
        // loading fails.
        Glide.with(this).as(Drawable.class).load(url).apply((new RequestOptions().placeholder(R.drawable.avatar_empty_add)).error(R.drawable.avatar_empty_add)).into(imageView);
    }
}
