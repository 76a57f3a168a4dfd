/*
 * Coroutine body that loads an invoice item's image into its holder's image view with rounded
 * corners. invoke builds a fresh copy through create, carrying the same view, image and holder,
 * then runs invokeSuspend. invokeSuspend starts the image request and then clears the view's tint.
 */
package net.galrevo.booking.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.BoundedCacheHolder;
import unnamed.CornerTransformation;
import unnamed.ImageRequest;
import unnamed.ResultWrapper;
import unnamed.ScrollBehavior;
import unnamed.SuspendLambdaBase;
import unnamed.SuspendState;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loading item images
 */
public final class InvoiceImageLoader extends SuspendLambdaBase implements Function2 {
    public final View view;
    public final Object image;
    public final ListAdapterSharedInvoiceItem.ItemViewHolder holder;

    public InvoiceImageLoader(View view, Object image, ListAdapterSharedInvoiceItem.ItemViewHolder holder, Continuation completion) {
        this.view = view;
        this.image = image;
        this.holder = holder;
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InvoiceImageLoader(this.view, this.image, this.holder, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((InvoiceImageLoader) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here, before any view is touched.
        ResultKt.throwOnFailure(result);
        // The raw image is wrapped in a ResultWrapper before load, the chain starts from the
        // view's context, and CornerTransformation(8) rounds the corners.
        ImageRequest request = (ImageRequest) ((ImageRequest) ((ImageRequest) com.bumptech.glide.a_2.c(this.view.getContext())
                .asType(Drawable.class)
                .load(new ResultWrapper(this.image))
                .transition(BoundedCacheHolder.create())
                .diskCacheStrategy(ScrollBehavior.SOURCE_1))
                .transform(new CornerTransformation(8), true))
                .applyOptions();
        ListAdapterSharedInvoiceItem.ItemViewHolder itemHolder = this.holder;
        request.into(itemHolder.binding.itemImage);
        // Clearing the tint list lets the loaded picture show in its own colours instead of any
        // tint set on the view.
        this.holder.binding.itemImage.setImageTintList(null);
        return Unit.INSTANCE;
    }


}
