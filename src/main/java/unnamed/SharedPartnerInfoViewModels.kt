package unnamed

/**
 * Archives the partner through the repository; each status it emits (Idle, then the outcome) is
 * put into mutableInfo, which the details screen watches. (An extension beside the Java class.)
 */
suspend fun SharedPartnerInfoViewModel.archiveInvoices(param: ArchivePartnerParams) {
    repository.archiveWriterPartner(param.writerId).collect { mutableInfo.value = it as LiveBillStatus<*> }
}
