package net.galrevo.booking.core.data.attachment.repository;

import java.io.File;

import kotlinx.coroutines.flow.FlowKt;

import net.galrevo.booking.core.network.attachment.AttachmentUrlApi;
import net.galrevo.booking.core.network.attachment.BillAttachmentApi;

import unnamed.FileDownloader;
import unnamed.UploadedAttachmentResult;
import kotlinx.coroutines.flow.Flow;

public final class BillAttachmentRepository {

  public final BillAttachmentApi api;

  public final AttachmentUrlApi urlApi;

  public final FileDownloader remoteSource;

  public final File storageDir;

  public BillAttachmentRepository(
      BillAttachmentApi api,
      AttachmentUrlApi urlApi,
      FileDownloader remoteSource,
      File storageDir) {
    this.api = api;
    this.urlApi = urlApi;
    this.remoteSource = remoteSource;
    this.storageDir = storageDir;
  }

  /**
   * Nothing is sent here; the upload of attachmentFile is wrapped in a block and handed to FlowKt.flow,
   * whose result is returned.
   */
  public final Flow<kotlin.Result<UploadedAttachmentResult>> uploadAttachment(File attachmentFile) {
    // The block is the step in UploadBillAttachment.kt, called with the flow's collector.
    return FlowKt.flow((collector, continuation) ->
        UploadBillAttachmentKt.uploadBillAttachment(collector, attachmentFile, this, continuation));
  }
}
