/*
 * Keeps one `pageState` flow of search text and filters, and derives the account count, a
 * liquidity summary and a paged account list from it. All three are built with `flatMapLatest`, so
 * each change to `pageState` cancels the running query and starts a new one. `onEvent` turns
 * screen events into updates of `pageState`. `createBankAccount` runs on the IO dispatcher and
 * posts its result to `responseCreateBankAccount`, which the screen clears with
 * `clearCreateBankAccountResponse` once it has handled it. Tooltip state comes from the settings
 * source, and finished onboarding steps are reported through `bankScreenToolTipActions`.
 */
package net.galrevo.booking.ui.viewModel

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.FilterOption
import net.galrevo.booking.compose.components.bankAccountsSorts
import net.galrevo.booking.repositories.BankAccountRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.view.compose.SummaryState
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.addTrailingSpace
import net.galrevo.booking.utilModule.general.replaceEnglishDigitsWithPersianDigits
import net.galrevo.booking.utilModule.general.replacePersianDigitsWithEnglishDigits
import unnamed.BankAccountsEvent
import unnamed.BankAccountsUiState
import unnamed.ColorPalette
import unnamed.BankAccountQueries
import unnamed.BankAccountsEvent.DateSpanEvent
import unnamed.BankAccountsEvent.FilterToggleEvent
import unnamed.CreateBankAccountBody
import unnamed.OnBoardingCacheUseCase
import unnamed.ActionResult
import unnamed.BankAccountsEvent.SearchQueryEvent
import unnamed.SettingsHolder
import unnamed.ViewModelBase
import org.bson.types.ObjectId as EntityId
import androidx.sqlite.db.SimpleSQLiteQuery as ProductQuery

class BankAccountsViewModel @Inject constructor(
    private val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder,
    private val bankAccountRepository: BankAccountRepository,
    val bankScreenToolTipActions : OnBoardingCacheUseCase,
    getToolTipsUseCase : SettingsHolder
) : ViewModelBase() {

    /**
     * Holds the current search text and filter state; every derived flow below re-queries from its
     * latest value.
     */
    val pageState = MutableStateFlow(BankAccountsUiState.Default)

    /**
     * Starts as null and keeps the last create result until it is cleared.
     */
    val responseCreateBankAccount = MutableLiveData<ActionResult<*>?>(null)

    fun getErrorHandler() = errorResponseHandlerBuilder

    /** A null response is ignored by the screen, so the handled result is not shown again. */
    fun clearCreateBankAccountResponse() {
        responseCreateBankAccount.value = null
    }

    /**
     * Shared as a `StateFlow` that is null until the first tooltip emission; the upstream stays
     * active for 5 seconds after the last subscriber leaves, so a short resubscription does not
     * restart it.
     */
    val toolTipDomain = getToolTipsUseCase.repository.dataSource.tooltipStateFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)


    fun createBankAccount(
        bankName: String,
        bankDescription: String?,
        initialBalanceInToman: String?,
        localId: EntityId,
    ) : Job {
        // The work runs on `Dispatchers.IO`, so the result is delivered with `postValue` instead
        // of assigning `value`; the returned `Job` lets the caller wait for or cancel the request.
        return viewModelScope.launch(Dispatchers.IO) {
            // The same hex id goes into the body's localId and the initial transaction's local id.
            responseCreateBankAccount.postValue(
                bankAccountRepository.createBankAccount(
                    CreateBankAccountBody(bankName, bankDescription, localId.toHexString()),
                    initialBalanceInToman, localId.toHexString()
                )
            )
        }
    }


    /**
     * Builds a fresh count query from each `pageState` value and switches to that query's flow.
     */
    fun getBankAccountsCount() =
        pageState.flatMapLatest { query ->
            val pq = BankAccountQueries.buildAccountCountQuery(query, "[${getTAG()}]getBankAccountsCount")
            bankAccountRepository.getBankAccountsCount(pq)

        }.flowOn(Dispatchers.IO)

    /**
     * Sums the credit of non-deleted transactions over non-deleted accounts; the left outer join
     * keeps accounts that have no transactions, and their null credits add nothing to the sum.
     */
    fun getBankAccountsSummary(
        posLiquidityText: String, negLiquidityText: String,
    ) = pageState.flatMapLatest { query ->
        val queryBuilder = StringBuilder("SELECT SUM(CASE WHEN bt.transactionDeleted = 0 THEN bt.transactionCredit ELSE 0 END) as totalBalance\n" +
                "FROM BankAccount ba\n" +
                "LEFT OUTER JOIN BankTransaction bt ON ba.bankAccountId = bt.transactionBankId\n" +
                "WHERE ba.bankAccountDeleted = 0")


        // A blank search adds no condition, so the total covers every non-deleted account.
        if (query.searchQuery.isNotBlank()) {
            // Quotes are doubled so the search text stays inside the LIKE literal
            val searchChars = query.searchQuery.replace("'", "''")
            // Three LIKE variants are matched: the raw text, the text passed through
            // `replacePersianDigitsWithEnglishDigits`, and the text passed through
            // `replaceEnglishDigitsWithPersianDigits`. An account name then matches whichever
            // digit script it stores.
            val searchCharsPerDigit =
                searchChars.replacePersianDigitsWithEnglishDigits()
            val searchCharsEngDigit =
                searchChars.replaceEnglishDigitsWithPersianDigits()
            queryBuilder.append(" AND (")
            queryBuilder.append(" ba.bankAccountName LIKE '%$searchChars%' ")
            queryBuilder.append(" OR ba.bankAccountName LIKE '%$searchCharsPerDigit%' ")
            queryBuilder.append(" OR ba.bankAccountName LIKE '%$searchCharsEngDigit%' ")
            queryBuilder.append(") ")
        }
        // No bind arguments are passed because the search text is already written into the SQL
        // string.
        val pq = ProductQuery(queryBuilder.toString(), null)
        bankAccountRepository.getBankAccountsSummary(pq)
            .map { balance ->
                SummaryState(
                    buildAnnotatedString {
                        append("مجموع نقدینگی")
                    },
                    buildAnnotatedString {
                        // A total of exactly zero shows a gray placeholder message instead of an
                        // amount and unit.
                        if (balance == 0L) {
                            withStyle(
                                SpanStyle(
                                    color = ColorPalette.CoolGray600,
                                    fontSize = 10.sp,
                                    fontFamily = FontFamily(Font(R.font.dana_fanum_medium))
                                )
                            ) { append("هیچ نقدینگی وجود ندارد") }
                        } else {
                            // The amount is formatted by `CurrencyHelp`, and a trailing space
                            // separates it from the currency-unit span that follows.
                            append(CurrencyHelp.toTomanDelimited(balance).addTrailingSpace())
                            withStyle(
                                SpanStyle(
                                    fontSize = 10.sp,
                                    fontFamily = FontFamily(Font(R.font.dana_fanum_bold))
                                )
                            ) {
                                append("تومان")
                            }
                            // The sign of the balance picks both the color and the caller-supplied
                            // label: a positive balance shows `posLiquidityText` in green, and a
                            // negative one shows `negLiquidityText` in red.
                            withStyle(
                                SpanStyle(
                                    color = if (balance > 0) ColorPalette.CasinoBgGreen else ColorPalette.AlertRedColor,
                                    fontSize = 8.sp,
                                    fontFamily = FontFamily(Font(R.font.dana_fanum_bold))
                                )
                            ) {
                                val status = if (balance > 0) posLiquidityText else negLiquidityText
                                append(status)
                            }
                        }
                    },
                    buildAnnotatedString { },
                    buildAnnotatedString { },
                    buildAnnotatedString { },
                    buildAnnotatedString { },
                )
            }

    }.flowOn(Dispatchers.IO)

    fun getFiltersFlow() = pageState.map { it.filterState }

    /**
     * A new `Pager` is built for every `pageState` value. `cachedIn` on `viewModelScope` keeps the
     * loaded pages for later collectors, and with page size 50 and prefetch distance 10 the next
     * page loads when the list comes within 10 items of the loaded end.
     */
    fun loadBankAccountsPaging() = pageState.flatMapLatest { query ->
        val tag = "[${getTAG()}]loadBankAccountsPaging"
        val pq = BankAccountQueries.buildAccountListQuery(query, tag)
        Pager(
            PagingConfig(pageSize = 50, prefetchDistance = 10, enablePlaceholders = false)
        ) {
            bankAccountRepository.loadBankAccountsPaging(pq)
        }.flow
    }.cachedIn(viewModelScope)


    fun onEvent(event: BankAccountsEvent) {
        when (event) {
            is SearchQueryEvent -> {
                // Only the search text changes; the filter state is kept.
                pageState.update { it.copy(searchQuery = event.query) }
            }

            is FilterToggleEvent -> {
                // Removes the toggled option from the sort, the date span or the filter list
                val filterOption = event.filterOption

                // The three checks below compare against this one snapshot, while each `update`
                // reads the latest state, so a removal made earlier in the same event is kept.
                val filterState = pageState.value.filterState

                // Removing the active sort resets it to the first entry of `bankAccountsSorts`
                // instead of leaving no sort.
                if (filterState.sort == filterOption) {
                    pageState.update {
                        it.copy(
                            filterState = it.filterState.copy(
                                sort = bankAccountsSorts[0]
                            )
                        )
                    }
                }
                // The date span is matched by its `order` field only, not by full equality with
                // the option.
                if (filterState.dateSpan?.order == filterOption.order) {
                    pageState.update {
                        it.copy(
                            filterState = it.filterState.copy(
                                dateSpan = null
                            )
                        )
                    }
                }

                // `newList` copies every entry except the toggled option, so any duplicate copies
                // of that option are dropped as well.
                if (filterState.filter.contains(filterOption)) {
                    val newList = ArrayList<FilterOption>()
                    pageState.value.filterState.filter.forEach {
                        if (it != filterOption) {
                            newList.add(it)
                        }
                    }
                    pageState.update { it.copy(filterState = it.filterState.copy(filter = newList)) }
                }

            }

            is DateSpanEvent -> {
                // The whole filter state is replaced by the event's value, including the sort and
                // the filter list.
                pageState.update { it.copy(filterState = event.dateSpan) }
            }
        }
    }

    fun onOnboardingStepCompleted() {
        // The call runs in `viewModelScope`, so it is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            bankScreenToolTipActions.onStepCompleted()
        }
    }
}
