/*
 * Suspend function type that collects attachment downloads for one cheque and passes each value it
 * emits to the view model's photo handler.
 */
package net.galrevo.booking.cheque.list.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

class ChequePhotoLoader(
    private val viewModel: ChequeListViewModel,
    private val chequeId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        viewModel.downloadAttachmentUseCase.downloadAttachment(chequeId)
            .collect { value -> viewModel.handleChequePhotos(value, chequeId) }
    }
}
