/*
 * Holds the currently selected attachment type and starts attachment downloads and uploads. The
 * type sits in a state flow that starts at BillAttachment and changes only through
 * updateAttachmentType. Each transfer method builds a coroutine block, launches it in the view
 * model scope and returns at once, and the result arrives through the caller's callback.
 */
package net.galrevo.booking.compose.components.attachment.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import net.galrevo.booking.compose.components.attachment.repository.AttachmentRepository;

import unnamed.AttachmentType;

public final class AttachmentComponentsViewModel extends ViewModel {

  public final Context context;

  public final AttachmentRepository repository;

  public final MutableStateFlow<AttachmentType> mutableState;

  public final StateFlow<AttachmentType> state;

  public AttachmentComponentsViewModel(Context context, AttachmentRepository repository) {
    this.context = context;
    this.repository = repository;

    // The starting value collectors see before any updateAttachmentType call.
    mutableState = StateFlowKt.MutableStateFlow(AttachmentType.BillAttachment);

    // state is the read-only view of mutableState; all writes go through mutableState.
    state = FlowKt.asStateFlow(mutableState);
  }

  public final void updateAttachmentType(AttachmentType attachmentType) {
    // StateFlow drops a value equal to the current one, so setting the same type again does not
    // notify collectors.
    mutableState.setValue(attachmentType);
  }

  public final void downloadAttachment(String attachmentName, int index, Function3<? super Boolean, ? super Integer, ? super File, Unit> signatureAttachmentCoroutine) {
    // The index goes into the block with the callback, whose arguments are a Boolean, an Integer
    // and a File.
    FetchDownloadLinkCoroutine block = new FetchDownloadLinkCoroutine(this, attachmentName, signatureAttachmentCoroutine, index);
    // Uses the view model scope with an empty context and default start; the job is cancelled when
    // the view model is cleared.
    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> block.run(continuation));
  }

  /**
   * Like downloadAttachment, but the name is the file's own url, downloaded without fetching a
   * link first.
   */
  public final void downloadClaimAttachment(String attachmentUrl, int index, Function3<? super Boolean, ? super Integer, ? super File, Unit> onResult) {
    // Built and launched the same way as in downloadAttachment; only the block type differs.
    DownloadAttachmentCoroutine block = new DownloadAttachmentCoroutine(this, attachmentUrl, onResult, index);
    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> block.run(continuation));
  }

  /** Returns at once; onResult gets the success flag and the uploaded file's name. */
  public final void uploadAttachment(File file, Function2<? super Boolean, ? super String, Unit> onResult) {
    // The block holds the file and the callback; the upload runs in the coroutine launched below.
    UploadAttachmentCoroutine block = new UploadAttachmentCoroutine(this, file, onResult);
    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> block.run(continuation));
  }
}
