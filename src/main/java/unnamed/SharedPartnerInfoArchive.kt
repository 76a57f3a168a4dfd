package unnamed

/**
 * Archives the shared partner (the writer) for this user: each state of the request
 * (SharedPartnerInfoRepository.archiveWriterPartner) goes to the view model's info.
 */
suspend fun SharedPartnerInfoViewModel.archiveInvoices(params: ArchivePartnerParams) {
    repository.archiveWriterPartner(params.writerId).collect { status ->
        mutableInfo.value = status as LiveBillStatus<*>
    }
}
