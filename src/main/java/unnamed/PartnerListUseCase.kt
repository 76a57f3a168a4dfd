package unnamed

import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

/**
 * The partner search of the bill and invoice forms: the live partners of the active book whose
 * name or phone holds the typed text (all of them for blank text), the latest billed first,
 * updated as the tables change.
 */
class PartnerListUseCase(private val repository: PartnerDataRepository) : SearchUseCase<String, PartnerWithBook2> {
    override fun invoke(params: String): Flow<PagingData<PartnerWithBook2>> {
        val text = params.trim()
        val args = arrayListOf<Any>(SharedPreferencesSettingFile.getActiveBookKey() ?: "")
        val sql = StringBuilder(
            PartnerLocalDataSource.PARTNER_WITH_BOOK +
                " where partner.deleted = 0 and partner.partnerBookDeleted = 0 and partner.bookId = ?"
        )
        if (text.isNotEmpty()) {
            sql.append(" and (partner.name like '%' || ? || '%' or partner.phone like '%' || ? || '%')")
            args.add(text)
            args.add(text)
        }
        sql.append(" group by partner.partnerId order by updatedAt desc")
        val query = SimpleSQLiteQuery(sql.toString(), args.toArray())
        // The whole list is loaded at once: without these load states a paged list's refresh stays Loading.
        val loaded = LoadStates(LoadState.NotLoading(false), LoadState.NotLoading(true), LoadState.NotLoading(true))
        return repository.daoPartner.observePartnerBills(query).map { PagingData.from(it, loaded) }
    }
}
