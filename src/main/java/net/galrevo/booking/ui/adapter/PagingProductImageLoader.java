/*
 * Coroutine body that shows a paged product's picture. When the captured image is a File, it is
 * loaded into the holder's product image view with corners rounded by CornerTransformation(8);
 * otherwise the no-photo placeholder is set. create copies the image, holder and view into a new
 * instance and records the launching scope, and invoke runs that copy.
 */
package net.galrevo.booking.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.R;

import unnamed.BoundedCacheHolder;
import unnamed.CornerTransformation;
import unnamed.Failure3;
import unnamed.ImageRequest;
import unnamed.ScrollBehavior;
import unnamed.SuspendLambdaBase;
import unnamed.SuspendState;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loading file images
 */
public final class PagingProductImageLoader extends SuspendLambdaBase implements Function2 {
    /**
     * Set by create to the launching scope before invokeSuspend runs.
     */
    public Object scope;
    public final Object image;
    public final AdapterPagingProducts.ProductItemViewHolder holder;
    public final View view;

    public PagingProductImageLoader(Object fileHolder, AdapterPagingProducts.ProductItemViewHolder holder, View view, Continuation completion) {
        this.image = fileHolder;
        this.holder = holder;
        this.view = view;
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PagingProductImageLoader loader = new PagingProductImageLoader(this.image, this.holder, this.view, completion);
        loader.scope = value;
        return loader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PagingProductImageLoader) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope launchScope = (CoroutineScope) this.scope;
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Object data = this.image;
        // The image must be null, a Failure3 or a File. A Failure3 or null falls through to the
        // placeholder, and any other type fails the File cast below.
        if (!(data instanceof Failure3) && data != null) {
            File file = (File) ((this.image instanceof Failure3) ? null : data);
            if (file != null) {
                ImageRequest request = (ImageRequest) ((ImageRequest) com.bumptech.glide.a_2.c(this.view.getContext()).load(file)
                        .transition(BoundedCacheHolder.create())
                        .diskCacheStrategy(ScrollBehavior.SOURCE_0))
                        .transform(new CornerTransformation(8), true);
                request.into(this.holder.binding.productImage);
                // Returning here skips the placeholder, so the requested image is not overwritten.
                return Unit.INSTANCE;
            }
        }

        // Reached for a null or Failure3 image, and the placeholder replaces whatever the image
        // view showed.
        Drawable placeholder = ContextCompat.getDrawable(this.view.getContext(), R.drawable.ic_no_photo_with_padding);
        this.holder.binding.productImage.setImageDrawable(placeholder);
        return Unit.INSTANCE;
    }


}
