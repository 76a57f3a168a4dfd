package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The referral loads LoaderViewModel launches: 0 the referral config, 1 the invitations sent so far,
 * 2 sending an invitation to phoneNumber. Each writes the repository's result to its state flow.
 */
fun launchLoadersBlock(viewModel: LoaderViewModel, kind: Int, phoneNumber: String?): suspend CoroutineScope.() -> Unit = {
    when (kind) {
        0 -> viewModel._hasError.value = viewModel.repository.getAccountSettings()
        1 -> viewModel._inProgress.value = viewModel.repository.getCurrentUser()
        else -> viewModel.mutableReady.value = viewModel.repository.getBookById(phoneNumber)
    }
}
