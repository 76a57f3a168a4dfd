/*
 * Forwards a dialog's approve and reject choices to the builder's current listener. The listener
 * is read at each call, and choices are dropped while it is null.
 */
package net.galrevo.booking.server;

import unnamed.DialogCallback;

public final class ApprovalPromptAdapter implements DialogCallback {
    public final ErrorResponseHandlerBuilder builder;

    public ApprovalPromptAdapter(ErrorResponseHandlerBuilder builder) {
        super();
        this.builder = builder;
    }

    @Override
    public final void onApprove() {
        if (builder.listener != null) builder.listener.onAskPromptApprove();
    }

    @Override
    public final void onReject() {
        if (builder.listener != null) builder.listener.onAskPromptReject();
    }
}
