/*
 * Receives each value of the repository's profile flow for InvoiceSettingViewModel and writes the
 * profile carried by a PictureDownloadError into that view model's data state; the other result
 * types are ignored, so the last stored profile remains.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.invoice_setting

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import unnamed.ApiResult
import unnamed.PictureDownloadError
import unnamed.JsonPayload
import unnamed.DefaultPlaceholder
import unnamed.UserProfile

class ProfileFlowCollector(
    private val viewModel: InvoiceSettingViewModel
) : FlowCollector<ApiResult<Any?>> {
    override suspend fun emit(value: ApiResult<Any?>) {
        when (value) {
            is DefaultPlaceholder -> {}

            is JsonPayload -> {}

            is PictureDownloadError -> {
                val profile = value.data as UserProfile?
                viewModel._invoiceSettingDataState.update {
                    it.copy(userProfile = profile)
                }
            }
        }
    }
}
