/*
 * Coroutine body that fills a catalog product's image view. When the wrapped value is a File, it
 * is loaded with corners rounded by CornerTransformation(8). When the wrapper is null, or its
 * value is a Failure3 or null, the no-photo placeholder is shown. create copies the wrapper and
 * holder into a new instance and stores the launching scope, and invoke runs that copy. The
 * holder's context, not a view's, drives both the request and the placeholder lookup.
 */
package net.galrevo.booking.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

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
import unnamed.ImageRequestFactory;
import unnamed.ResultWrapper;
import unnamed.ScrollBehavior;
import unnamed.SuspendLambdaBase;
import unnamed.SuspendState;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loading file images
 */
public final class ProductImageLoader extends SuspendLambdaBase implements Function2 {
    /**
     * Set by create to the scope the body runs in.
     */
    public Object scope;
    public final ResultWrapper fileHolder;
    public final AdapterCatalogProducts.ItemViewHolder holder;

    public ProductImageLoader(ResultWrapper fileHolder, AdapterCatalogProducts.ItemViewHolder holder, Continuation completion) {
        this.fileHolder = fileHolder;
        this.holder = holder;
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ProductImageLoader loader = new ProductImageLoader(this.fileHolder, this.holder, completion);
        loader.scope = value;
        return loader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ProductImageLoader) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope launchScope = (CoroutineScope) this.scope;
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption result before the wrapper is read.
        ResultKt.throwOnFailure(result);
        ResultWrapper fileHolder = this.fileHolder;
        if (fileHolder != null) {
            Object value = fileHolder.value;
            // A Failure3 value counts as no file, and any value other than a File, Failure3 or
            // null fails this cast.
            File file = (File) (value instanceof Failure3 ? null : value);
            if (file != null) {
                ImageRequestFactory requests = com.bumptech.glide.a_2.c(this.holder.context);
                ImageRequest request = (ImageRequest) ((ImageRequest) ((ImageRequest) requests.load(file)
                        .transition(BoundedCacheHolder.create())
                        .diskCacheStrategy(ScrollBehavior.SOURCE_1))
                        .transform(new CornerTransformation(8), true))
                        .applyOptions();
                AdapterCatalogProducts.ItemViewHolder itemHolder = this.holder;
                request.into(itemHolder.binding.productImage);
                // Returning here keeps the placeholder below from overwriting the request's target
                // view.
                return Unit.INSTANCE;
            }
        }

        Context context = this.holder.context;
        // A null wrapper and a missing file both end here with the padded no-photo drawable.
        Drawable placeholder = ContextCompat.getDrawable(context, R.drawable.ic_no_photo_with_padding);
        this.holder.binding.productImage.setImageDrawable(placeholder);
        return Unit.INSTANCE;
    }


}
