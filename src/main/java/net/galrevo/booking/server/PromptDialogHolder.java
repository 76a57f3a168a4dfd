/*
 * Plain mutable holder that groups a prompt's dialog, approval helper, listener and text, with no
 * behaviour of its own.
 */
package net.galrevo.booking.server;

import android.app.Dialog;

import unnamed.DialogHelper;

public final class PromptDialogHolder {

    public Dialog dialog;

    public DialogHelper approval;

    public ErrorResponseHandlerBuilder.ErrorResponseHandlerListener listener;

    public String text;
}
