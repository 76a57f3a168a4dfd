/*
 * Backs the reminders screen with a paged list of reminders, grouped under day headers and read
 * through a raw Room query, and with a form state used to create or edit one reminder. Each
 * getAllRemindersPaging call builds a new Pager whose cache lives in its own child scope of
 * viewModelScope, and the previous scope is cancelled. The UI passes its LazyPagingItems back
 * through collectPaging, which turns the load state into a loading, empty or list state. The
 * setters or setCurrentReminder fill the form, createOrUpdateReminder reads it, and its result
 * arrives on responseCreateOrUpdateReminder.
 */
package net.galrevo.booking.ui.view.fragments.reminders

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import androidx.paging.insertSeparators
import androidx.paging.map
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

import dagger.hilt.android.lifecycle.HiltViewModel

import java.time.LocalDateTime

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import net.galrevo.booking.entities.ReminderItem
import net.galrevo.booking.server.PromptDialogHolder
import net.galrevo.booking.utilModule.general.toSortablePartner

import unnamed.ActionResult
import unnamed.AllRemindersListState
import unnamed.CreateReminderState
import unnamed.EmptyState
import unnamed.PartnerDto2
import unnamed.PartnerRepository
import unnamed.ReminderRepository
import unnamed.ReminderWithPartnerName
import unnamed.RemindersListHeader
import unnamed.RemindersListItem
import unnamed.RemindersListItemState
import unnamed.RemindersLoadingState
import unnamed.ViewModelBase
import unnamed.formatIsoDateTime
import unnamed.parseIsoDateTime
import org.bson.types.ObjectId as EntityId

@HiltViewModel
class ViewModelReminders @Inject constructor(
    val remindersRepository: ReminderRepository,
    private val partnerRepository: PartnerRepository,
    private val errorResponseHandlerBuilder: PromptDialogHolder,
) : ViewModelBase() {
    /**
     * Holds RemindersLoadingState, EmptyState or AllRemindersListState, and only collectPaging
     * changes it after construction.
     */
    private val _uiRemindersListState = MutableStateFlow<Any>(RemindersLoadingState)
    /**
     * An empty partnerId and a null id mean no reminder has been chosen yet.
     */
    private val createUpdateStateMutable = MutableStateFlow(
        CreateReminderState(
            partnerId = "",
            id = null,
            dueAt = LocalDateTime.now().plusDays(1),
            description = ""
        )
    )
    val responseCreateOrUpdateReminder = MutableLiveData<ActionResult<*>>()
    val uiState: StateFlow<Any> = _uiRemindersListState.asStateFlow()
    val createUpdateState: StateFlow<CreateReminderState> = createUpdateStateMutable.asStateFlow()
    val errorBuilder: PromptDialogHolder
        get() = errorResponseHandlerBuilder

    init {
        createUpdateStateMutable.value =
            createUpdateStateMutable.value.copy(dueAt = LocalDateTime.now().plusDays(1))
    }

    fun collectPaging(lazyItems: LazyPagingItems<RemindersListItem>) {
        // A running refresh shows the loading state even if earlier items are still counted. With
        // refresh not loading, 0 items gives EmptyState and 3 items gives the list state.
        if (lazyItems.loadState.refresh is LoadState.Loading) {
            _uiRemindersListState.value = RemindersLoadingState
        } else {
            if (lazyItems.itemCount == 0) {
                _uiRemindersListState.value = EmptyState()
            } else {
                _uiRemindersListState.value = AllRemindersListState(lazyItems)
            }
        }
    }

    fun createOrUpdateReminder(
        isEditMode: Boolean,
    ) = viewModelScope.launch(Dispatchers.IO) {

        // Edit mode needs a non-null id, or id!! throws inside the coroutine. Create mode needs
        // partnerId to be a valid ObjectId hex string, since EntityId("") throws
        // IllegalArgumentException.
        val updateOrCreateData = createUpdateStateMutable.value.run {
            // An edit sends the reminder's id, a new reminder its partner's.
            if (isEditMode) remindersRepository.createReminderFromParts(description, dueAt.formatIsoDateTime(), id!!)
            else remindersRepository.createReminder(description, dueAt.formatIsoDateTime(), EntityId(partnerId))
        }

        // postValue is used because this runs on the IO dispatcher, not the main thread.
        responseCreateOrUpdateReminder.postValue(updateOrCreateData)
    }

    suspend fun deleteReminder(reminder: ReminderItem) =
        with(remindersRepository) {
            deleteReminder(reminder)
        }


    /**
     * Pages hold 50 rows, and the next page loads when the list comes within 10 items of its end.
     * The cache keeps the raw rows, and the mapping and separators run downstream of it again for
     * each collector.
     */
    fun getAllRemindersPaging() =
        Pager(
            config = PagingConfig(
                pageSize = 50,
                prefetchDistance = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                createPagingSource()
            }
        )
            .flow
            .cachedIn(newRemindersPagingScope())
            .map { pagingData ->
                pagingData.map {
                    RemindersListItemState(it)
                }
            }
            .map { pagingData ->
                pagingData.insertSeparators<RemindersListItemState, RemindersListItem> { before, after ->
                    if (after != null && before?.dueDay != after.dueDay) {
                        RemindersListHeader(after.dueDay)
                    } else {
                        null
                    }
                }
            }


    /** The scope that holds the cache of the pager the last getAllRemindersPaging call made. */
    private var remindersPagingScope: CoroutineScope? = null

    /** A child scope of viewModelScope for a new pager's cache; the previous pager's is released. */
    private fun newRemindersPagingScope(): CoroutineScope {
        // Releases the cache of the pager from the previous call.
        remindersPagingScope?.cancel()
        // The SupervisorJob has viewModelScope's job as its parent, so this scope ends when the
        // view model is cleared, and cancelling it leaves viewModelScope running.
        return CoroutineScope(viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job]))
            .also { remindersPagingScope = it }
    }

    /**
     * Every change to the form state, including description or partner edits, re-emits the current
     * dueAt. flatMapLatest drops any inner flow that has not yet emitted.
     */
    fun onUpdateDueAt() =
        createUpdateState
            .flatMapLatest {
                "dueAt: ${it.dueAt}"
                flow {
                    emit(it.dueAt)
                }.flowOn(Dispatchers.IO)
            }
            .asLiveData()

    /**
     * A null partnerId throws at partnerId!!. The repository's result is copied field by field
     * into PartnerDto2 before it is turned into a sortable partner.
     */
    suspend fun getPartner(partnerId: EntityId?) =
        partnerRepository.getPartner(partnerId = partnerId!!).run {
            PartnerDto2(this.partnerId, v, deleted, partnerBookDeleted, balance, positiveBalance, negativeBalance,
                observerId, name, bookId, phone, isRegistered, nationalCode, postalCode, address)
        }.toSortablePartner()

    fun setCurrentReminder(current: ReminderItem) {
        // update applies the copy atomically and retries if the state changed concurrently.
        createUpdateStateMutable.update {
            it.copy(
                id = current.id,
                partnerId = current.partnerId.toHexString(),
                dueAt = current.dueAt.parseIsoDateTime(),
                description = current.description,
            )
        }
    }

    fun setPartnerId(partnerId: String) {
        createUpdateStateMutable.update {
            it.copy(
                partnerId = partnerId
            )
        }
    }

    fun updateDescription(description: String) {
        createUpdateStateMutable.update {
            it.copy(
                description = description
            )
        }
    }

    fun updateDueAt(dueAt: LocalDateTime) {
        createUpdateStateMutable.update { it.copy(dueAt = dueAt) }
    }

    // Room paging source over the reminders joined with their partner names.
    private fun createPagingSource() : LimitOffsetPagingSource<ReminderWithPartnerName> {
        val remindersDao = remindersRepository.localStore.reminderDao
        // The IS NOT NULL condition drops reminders that have no matching Partner row, even though
        // the join is a LEFT OUTER JOIN. Flags are stored as integers, so 0 means not deleted.
        val query = RoomRawQuery(
            """
                SELECT ReminderItem.*, Partner.name as partnerName FROM ReminderItem 
                LEFT OUTER JOIN Partner ON ReminderItem.partnerId = Partner.partnerId
                WHERE ReminderItem.deleted = 0
                AND ReminderItem.partnerDeleted = 0
                AND ReminderItem.bookDeleted = 0 
                AND Partner.name IS NOT NULL
                ORDER BY ReminderItem.dueAt DESC
            """
        )
        // Passing both table names makes the source invalidate, and the pager refresh, when either
        // table changes.
        return object : LimitOffsetPagingSource<ReminderWithPartnerName>(query, remindersDao.database, "ReminderItem", "Partner") {
            // limitOffsetQuery is the base query wrapped with a LIMIT and OFFSET for the requested
            // page. It runs read-only and outside a transaction.
            override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<ReminderWithPartnerName> =
                performSuspending(remindersDao.database, true, false) { connection ->
                    val stmt = connection.prepare(limitOffsetQuery.sql)
                    // Binds the page's limit and offset values to the prepared statement.
                    limitOffsetQuery.getBindingFunction().invoke(stmt)
                    try {
                        // The partnerName index is resolved once per page, while the other columns
                        // are looked up again for every row.
                        val partnerName = getColumnIndexOrThrow(stmt, "partnerName")
                        val rows = mutableListOf<ReminderWithPartnerName>()
                        while (stmt.step()) {
                            val reminder = ReminderItem(
                                EntityId(stmt.getText(getColumnIndexOrThrow(stmt, "id"))),
                                EntityId(stmt.getText(getColumnIndexOrThrow(stmt, "v"))),
                                EntityId(stmt.getText(getColumnIndexOrThrow(stmt, "partnerId"))),
                                stmt.getText(getColumnIndexOrThrow(stmt, "dueAt")),
                                stmt.getLong(getColumnIndexOrThrow(stmt, "deleted")) != 0L,
                                stmt.getLong(getColumnIndexOrThrow(stmt, "partnerDeleted")) != 0L,
                                stmt.getLong(getColumnIndexOrThrow(stmt, "bookDeleted")) != 0L,
                                stmt.getText(getColumnIndexOrThrow(stmt, "description"))
                            )
                            // A null name is kept as null here, although the WHERE clause already
                            // filters those rows out.
                            rows.add(ReminderWithPartnerName(reminder, if (stmt.isNull(partnerName)) null else stmt.getText(partnerName)))
                        }
                        rows
                    } finally {
                        // The statement is closed even when reading a row throws.
                        stmt.close()
                    }
                }
        }
    }
}
