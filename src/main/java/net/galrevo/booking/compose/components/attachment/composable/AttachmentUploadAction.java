/*
 * No-argument action that reports a busy state, marks the attachment entry at index, and then
 * starts one of two coroutines in the view model's scope. If the stored attachment has a local
 * file, that file is uploaded; otherwise a download link is fetched by the entry's name. Each
 * coroutine gets a callback that writes its result back into the shared attachments list.
 */
package net.galrevo.booking.compose.components.attachment.composable;

import android.net.Uri;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.ViewModelKt;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.compose.components.attachment.model.AttachmentData;
import net.galrevo.booking.compose.components.attachment.viewmodel.AttachmentComponentsViewModel;
import net.galrevo.booking.compose.components.attachment.viewmodel.FetchDownloadLinkCoroutine;

import unnamed.CoroutineBlock;
import unnamed.y67;

public final class AttachmentUploadAction implements Function0 {
  public final Function2 onResult;
  public final SnapshotStateList attachments;

  public final int index;

  public final AttachmentData attachment;

  public final AttachmentComponentsViewModel viewModel;

  public final File file;

  public final Function1 onComplete;

  public final int position;

  public final Uri uri;

  public AttachmentUploadAction(
      Function2 onResult,
      SnapshotStateList attachments,
      int index,
      AttachmentData attachment,
      y67 itemScope,
      AttachmentComponentsViewModel viewModel,
      File file,
      Function1 onComplete,
      int position,
      Uri uri) {

    this.onResult = onResult;
    this.attachments = attachments;
    this.index = index;
    this.attachment = attachment;
    this.viewModel = viewModel;
    this.file = file;
    this.onComplete = onComplete;
    this.position = position;
    this.uri = uri;
  }

  @Override
  public final Object invoke() {
    // Reports before any work starts, so the caller sees the first flag as true while the
    // coroutine runs.
    onResult.invoke(true, false);

    // Replaces the entry through set with a copy whose third flag is true, so the
    // SnapshotStateList records the change. An index outside the list throws.
    attachments.set(index, AttachmentData.copy((AttachmentData) attachments.get(index), null, null, true, false, null, 55));

    // Read from the attachment passed in at construction, not from the list entry just replaced.
    File fileData = attachment.fileData;
    // A local file means an upload; with no file, the attachment is treated as remote and its link
    // is fetched.
    if (fileData != null) {
      AddAttachmentSectionKt$AddAttachmentSection$4$1$2$3$1$1$1 uploadCallback = new AddAttachmentSectionKt$AddAttachmentSection$4$1$2$3$1$1$1(attachments, index, file, attachment, onResult, onComplete, position);
      kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
          new CoroutineBlock(viewModel, uploadCallback, fileData, null, 15));
    } else {
      // The name comes from the current list entry; a null name becomes an empty string before it
      // reaches the link fetch.
      String name = ((AttachmentData) attachments.get(index)).fileName;

      if (name == null) {
        name = "";
      }

      AddAttachmentSectionKt$AddAttachmentSection$4$1$2$3$1$2$1 downloadCallback = new AddAttachmentSectionKt$AddAttachmentSection$4$1$2$3$1$2$1(attachments, uri);
      kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
          new FetchDownloadLinkCoroutine(viewModel, name, downloadCallback, index, null));
    }

    return Unit.INSTANCE;
  }
}
