package unnamed

/** The bank accounts screen's tooltip action: its onboarding step (create a bank account) is done. */
class OnBoardingCacheUseCase(val repository: OnBoardingRepositoryImpl) {

    suspend fun onStepCompleted() {
        repository.dataSource.setCreateBankAccountTooltip(true)
    }
}
