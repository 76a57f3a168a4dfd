package unnamed

/** The invoice screen's tooltip action: marks the invoice-setting tooltip as shown. */
class OnBoardingWrapper(val repository: OnBoardingRepositoryImpl) {

    suspend fun setInvoiceSettingTooltip(value: Boolean) {
        repository.dataSource.setInvoiceSettingTooltip(value)
    }
}
