/*
 * One-argument callback that receives an AttachmentState and hands it to a replace function,
 * together with the stored view model, index, value and name. The value is replaced either as a
 * file or as a uri.
 */
package net.galrevo.booking.core.presentation;

import android.net.Uri;

import java.io.File;

import kotlin.jvm.functions.Function1;

import unnamed.AttachmentState;

public final class AttachmentLoadCallback implements Function1 {
  // 0: value is a File, otherwise a Uri.
  public final int mode;
  public final AttachmentViewModel viewModel;

  public final int index;

  /**
   * Typed as Comparable because it has to hold either a File or a Uri.
   */
  public final Comparable value;

  public final String name;

  public AttachmentLoadCallback(AttachmentViewModel viewModel, int index, Comparable value, String name, int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
    this.index = index;
    this.value = value;
    this.name = name;
  }

  @Override
  public final Object invoke(Object state) {
    // Mode 0 casts the value to File; any other mode casts it to Uri, so a value of the wrong type
    // throws ClassCastException.
    switch (this.mode) {
      case 0:
        return AttachmentViewModel$loadExistingAttachments$2$2$1.replaceWithFile(
            viewModel, index, (File)value, name, (AttachmentState)state);
      default:
        return AttachmentViewModel$loadExistingAttachments$2$2$1.replaceWithUri(
            viewModel, index, (Uri)value, name, (AttachmentState)state);
    }
  }
}
