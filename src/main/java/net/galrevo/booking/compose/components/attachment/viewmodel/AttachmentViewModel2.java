package net.galrevo.booking.compose.components.attachment.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.StateFlowKt;

import net.galrevo.booking.compose.components.attachment.composable.AttachmentSelectionHandler;
import net.galrevo.booking.compose.components.attachment.repository.AttachmentRepository;

import unnamed.AttachmentType;
import unnamed.dcd;
import unnamed.te8;
import unnamed.tyb;

public final class AttachmentViewModel2 extends dcd {

  public final Context context;

  public final AttachmentRepository repository;

  public final te8 mutableState;

  public final tyb state;

  public AttachmentViewModel2(Context context, AttachmentRepository repository) {
    this.context = context;
    this.repository = repository;

    // The state starts at BillAttachment until something writes to mutableState.
    mutableState = StateFlowKt.MutableStateFlow(AttachmentType.BillAttachment);

    // state is derived from mutableState through b.b; all writes go through mutableState.
    state = kotlinx.coroutines.flow.b.b(mutableState);
  }

  /**
   * Returns at once. The download runs in the view model scope and reports through the handler
   * along with the given index.
   */
  public final void downloadAttachment(String attachmentName, int index, AttachmentSelectionHandler signatureAttachmentCoroutine) {
    AttachmentViewModel$downloadAttachment$1 block = new AttachmentViewModel$downloadAttachment$1(this, attachmentName, signatureAttachmentCoroutine, index, null);
    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
  }
}
