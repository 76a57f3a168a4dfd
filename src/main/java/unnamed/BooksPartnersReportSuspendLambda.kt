/*
 * Extension functions on BooksViewModel. downloadPartnerReport first posts LoadingState(false),
 * then builds the partner report request and wraps a CoroutineTask over the repository, active
 * book id and request in a flow. It collects that flow with a CollectorDispatcher bound to the
 * view model.
 */
package unnamed

import net.galrevo.booking.ui.viewModel.BooksViewModel

suspend fun BooksViewModel.downloadPartnerReport() {
    responseDownloadReport.postValue(LoadingState(false))
    val requestDto = createPartnerReportRequestDto()
    val useCase = getBookPartnersReportPdfUseCase
    val activeBookId = partnersListConfig.value.activeBookId
    val repository = useCase.repository
    val reportFlow = kotlinx.coroutines.flow.flow(CoroutineTask(repository, activeBookId, requestDto, null, 25) as suspend kotlinx.coroutines.flow.FlowCollector<Any?>.() -> Unit)
    // The flow is cold, so the repository work runs only during this collect, which suspends the
    // caller until the flow finishes.
    reportFlow.collect(CollectorDispatcher(this, 6))
}

suspend fun BooksViewModel.runFilterAfterReportClickToolTipActions() {
    filterAfterReportClickToolTipActions.incrementReportClickCount()
}
