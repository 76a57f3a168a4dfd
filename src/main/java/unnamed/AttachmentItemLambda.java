/*
 * Holds the arguments for one attachment item's content and, when invoked with four values,
 * forwards them after the captured ones to one of two buildAttachmentContent functions. The
 * constructor's switchKey becomes id, which the invoke switch reads to pick the target. A value of
 * 0 selects the function in the attachment.composable package, and any other value selects the one
 * in uploadattachment.composable. The four invoke values are cast or unboxed to NavBackStackScope,
 * boolean, Composer and int, so a caller passing other types gets a ClassCastException or
 * NullPointerException before any content is built.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.compose.components.attachment.composable.AttachmentItemKt;

public final class AttachmentItemLambda implements QuadFunction {

    /**
     * Set once from switchKey. 0 routes to the attachment.composable builder and every other
     * value, negative ones included, routes to the uploadattachment one.
     */
    public final int id;

    public final Function0 onClick;

    public final Uri uri;
    public final boolean isLoading;
    public final boolean isRemovable;
    public final Function0 onRemove;
    public final Function0 onOpen;
    public final MutableState extra;

    public AttachmentItemLambda(Function0 onClick, Uri uri, boolean isLoading,
                                boolean isRemovable, Function0 onRemove, Function0 onOpen,
                                MutableState extra, int switchKey) {
        this.id = switchKey;

        this.onClick = onClick;
        this.uri = uri;
        this.isLoading = isLoading;
        this.isRemovable = isRemovable;
        this.onRemove = onRemove;
        this.onOpen = onOpen;
        this.extra = extra;
    }

    @Override
    public final Object invoke(
            Object animatedVisibility,
            Object visible, Object composer, Object changed
    ) {
        // Both branches pass the seven captured values first and the four invoke values last, in
        // the same order, so the two builders receive identical argument lists.
        switch (this.id) {
            default: {
                return net
                        .galrevo
                        .booking
                        .compose
                        .components
                        .uploadattachment
                        .composable
                        .AttachmentItemKt
                        .buildAttachmentContent(
                                this.onClick,
                                this.uri,
                                this.isLoading,
                                this.isRemovable,
                                this.onRemove,
                                this.onOpen,
                                this.extra,
                                (NavBackStackScope) animatedVisibility,
                                ((Boolean) visible).booleanValue(),
                                (Composer) composer,
                                ((Integer) changed).intValue()
                        );
            }

            case 0x0000: {
                return AttachmentItemKt.buildAttachmentContent(
                        this.onClick,
                        this.uri,
                        this.isLoading,
                        this.isRemovable,
                        this.onRemove,
                        this.onOpen,
                        this.extra,
                        (NavBackStackScope) animatedVisibility,
                        ((Boolean) visible).booleanValue(),
                        (Composer) composer,
                        ((Integer) changed).intValue()
                );
            }
        }
    }
}
