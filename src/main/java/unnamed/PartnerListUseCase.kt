package unnamed

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.galrevo.booking.entities.PartnersView
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

/**
 * The partner search of the bill and invoice forms: the live partners of the active book whose
 * name or phone holds the typed text (all of them for blank text), updated as the table changes.
 */
class PartnerListUseCase(private val repository: PartnerDataRepository) : SearchUseCase<String, PartnersView> {
    override fun invoke(params: String): Flow<PagingData<PartnersView>> {
        val text = params.trim()
        return repository.daoPartner.observePartners(SharedPreferencesSettingFile.getActiveBookKey() ?: "", false)
            .map { partners ->
                PagingData.from(partners.filter {
                    text.isEmpty() || it.partnerName?.contains(text, ignoreCase = true) == true ||
                        it.partnerPhone?.contains(text) == true
                })
            }
    }
}
