/*
 * Three-argument callback that unpacks a success flag, a list position and a file. It passes them,
 * with the stored attachment list and uri, to one of two replace functions.
 */
package net.galrevo.booking.compose.components.attachment.composable;

import android.net.Uri;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.io.File;

import kotlin.jvm.functions.Function3;

public final class AttachmentSelectionHandler implements Function3 {
  // Selects which replacement is applied in invoke.
  public final int variant;
  public final SnapshotStateList attachments;
  public final Uri uri;

  public AttachmentSelectionHandler(SnapshotStateList attachments, Uri uri, int variant) {
    this.variant = variant;
    this.attachments = attachments;
    this.uri = uri;
  }

  @Override
  public final Object invoke(Object success, Object position, Object fileArg) {
    int i = this.variant;

    // The casts throw ClassCastException on other types, and a null success or position throws
    // when unboxed. A null file passes through.
    boolean isSuccess = (Boolean) success;
    int index = (Integer) position;
    File file = (File) fileArg;
    // A variant of 0 picks replaceAttachmentUriAlt; any other value, for example 1, picks
    // replaceAttachmentUri.
    switch (i) {
      case 0:
        return AddAttachmentSectionKt$AddAttachmentSection$3$1.replaceAttachmentUriAlt(
            attachments, uri, isSuccess, index, file);
      default:
       return AddAttachmentSectionKt$AddAttachmentSection$3$1.replaceAttachmentUri(
            attachments, uri, isSuccess, index, file);
    }
  }
}
