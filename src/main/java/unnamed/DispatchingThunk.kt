/*
 * Packs a case number and two untyped values into a no-argument function, so that many unrelated
 * callbacks can share one class. invoke casts both values to the types the chosen case expects and
 * returns whatever that case yields. Cases 0 and 2 build paging sources, case 11 checks a getter
 * by reflection, and case 21 requests focus. The default case unregisters a layout callback, and
 * the remaining cases pass the pair to a helper elsewhere. A value of the wrong type fails with
 * ClassCastException only when invoke runs, not at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Activity
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.SwipeToDismissBoxKt
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.ToggleableAppBarItem
import androidx.compose.material3.WideNavigationRailStateKt
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.retain.RetainKt
import androidx.compose.ui.tooling.PreviewActivity
import androidx.room.RoomSQLiteQuery
import androidx.window.reflection.ReflectionUtils
import java.lang.reflect.Method
import kotlinx.serialization.SealedClassSerializer
import net.galrevo.booking.RoomDatabases.RoomProductsQueryBuilder
import net.galrevo.booking.compose.components.BSResponseContent
import net.galrevo.booking.compose.components.datepicker.TimeTextFieldKt
import net.galrevo.booking.compose.components.itemselector.productSelector.ProductSelectorSectionKt
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.SingleIncomeExpenseCategoryScreenKt
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.SingleCategoryActiveFiltersRowKt
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.viewmodel.SingleIncomeExpenseCategoryViewModel
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedLiveBillsScreenKt
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerDetailsScreenKt
import net.galrevo.booking.ui.sharedpartner_compose.composable.items.SharedPartnerItemKt
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.LiveBillViewModel
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.SharedPartnerViewModel
import net.galrevo.booking.ui.view.compose.ReferralScreenKt
import net.galrevo.booking.ui.view.fragments.customer.RemainingSmsSheetKt
import net.galrevo.booking.ui.view.fragments.reminders.RemindersFragment

// Runs one of several small actions, chosen by [caseIndex], on the two stored values.
class DispatchingThunk(
    val caseIndex: Int,
    val firstContext: Any?,
    val secondContext: Any?
) : () -> Any? {
    /**
     * Casts to generic types such as Function1<Reminder, Unit> check only the raw class, so a
     * wrong type argument surfaces later, when the function is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            // The SqlQuery is handed unchanged to the DAO, and the DAO's result becomes invoke's
            // return value.
            val repository = firstContext as BankAccountsRepository
            val query = secondContext as SqlQuery
            repository.bankAccountDao.fetchFilteredBankAccountsPaging(query)
        }
        1 -> PreviewActivity.j(
            firstContext as ItemState,
            secondContext as Array<Any?>
        )
        // With inStockOnly true, the first filter list holds only IN_STOCK; otherwise it is empty.
        // The second list is always empty. For example, inStockOnly false with searchText "tea"
        // builds a query from no filters and "tea".
        2 -> with(firstContext as ProductPagingRepository) {
            val params = secondContext as ProductSearchParams
            val mapper = this.productMapper
            val searchText = params.searchText
            val filters = if (params.inStockOnly) listOf(RoomProductsQueryBuilder.SealedProductStoreFilters.IN_STOCK) else emptyList<RoomProductsQueryBuilder.SealedProductStoreFilters>()
            val query =
                RoomProductsQueryBuilder().buildQueryFast(
                    Pair(
                        filters,
                        emptyList(),
                    ),
                    searchText,
                    source = "baseFragment",
                )
            // The mapper's DAO must be a ProductDaoImpl, because businessDatabase is read from
            // that class; any other DAO fails the cast.
            val productDao = mapper.productDao as ProductDaoImpl
            val rawQuery = RoomQueries.toRawQuery(RoomSQLiteQuery.Companion, query)
            // The raw query's SQL text and a binder over it are wrapped together for the paging
            // source.
            val adapter = RawSqlQuery(rawQuery.sql, StatementBinder(rawQuery, 14))
            val database = productDao.businessDatabase
            val sourceTables = arrayOf("Product", "ProductRecord", "Bill")
            // The paging source receives the adapter, the DAO, its database and the three table
            // names listed above.
            LimitOffsetRowsPagingSource(adapter, productDao, database, sourceTables, 1)
        }
        3 -> ProductSelectorSectionKt.onProductSelected(
            firstContext as Function2<ProductForProductAdapter, Int, Unit>,
            secondContext as ProductForProductAdapter
        )
        4 -> Recomposer.e(firstContext as MutableScatterSet<CompositionHandle>, secondContext as CompositionHandle)
        5 -> ReferralScreenKt.handleResponseContent(firstContext as BSResponseContent, secondContext as Function1<ToastMessage, Unit>)
        6 -> ReflectionUtils.a(firstContext as Class<*>, secondContext as Method)
        7 -> RemainingSmsSheetKt.shareSmsText(firstContext as Activity, secondContext as MutableValue<SmsShareRequest?>)
        8 -> {
            // Unlike most cases, the callback is the first value and the list is the second, and
            // they are passed to the helper in the reverse order.
            val callback = firstContext as Function1<SmsItem, Unit>
            RemainingSmsSheetKt.invokeListCallback(secondContext as List<SmsItem>, callback)
        }
        9 -> RemindersFragment.invokeNotificationClick(firstContext as Function1<Reminder, Unit>, secondContext as Reminder)
        10 -> RetainKt.a(firstContext as RetainOwner, secondContext as RetainedValue)
        // Returns a Boolean: false if getWindowAreaComponent is not public, otherwise whether it
        // returns the WindowAreaComponent class loaded through the loader.
        11 -> {
            val loader = secondContext as WindowAreaLoader
            // firstContext must be non-null, or !! throws; getMethod throws NoSuchMethodException
            // if no public getWindowAreaComponent exists.
            val method = firstContext!!.javaClass.getMethod("getWindowAreaComponent")
            if (!ReflectionUtils.isPublic(method)) {
                false
            } else {
                // loadClass throws ClassNotFoundException if the loader cannot find the component
                // class; this is reached only after the public check passes.
                val clazz =
                    loader.classLoader.loadClass("androidx.window.extensions.area.WindowAreaComponent")
                ReflectionUtils.doesReturn(method, clazz)
            }
        }
        12 -> SealedClassSerializer.e(firstContext as String, secondContext as SealedClassSerializer<*>)
        13 -> SelectionManager_androidKt.f(firstContext as SelectionManager, secondContext as MutableValue<Boolean>)
        14 -> SharedLiveBillsScreenKt.onUnarchiveBill(firstContext as LiveBillViewModel, secondContext as SharedBillSummary)
        15 -> SharedLiveBillsScreenKt.onRefreshRequested(firstContext as LiveBillViewModel, secondContext as MutableValue<Boolean>)
        16 -> SharedPartnerDetailsScreenKt.archivePartner(firstContext as SharedPartnerInfoViewModel, secondContext as String)
        17 -> SharedPartnerItemKt.onPartnerSelected(firstContext as SharedPartnerViewModel, secondContext as String)
        18 -> SingleCategoryActiveFiltersRowKt.invokeFilterRemoval(firstContext as Function1<ActiveFilter, Unit>, secondContext as ActiveFilter)
        19 -> SingleIncomeExpenseCategoryScreenKt.handleScreenState(firstContext as SingleIncomeExpenseCategoryViewModel, secondContext as CategoryScreenState)
        20 -> SwipeToDismissBoxKt.f(firstContext as SwipeDismissState, secondContext as Function1<SwipeToDismissBoxValue, Boolean>)
        21 -> {
            val state = firstContext as TextFieldSelectionState
            val node = secondContext as TextFieldDecoratorModifierNode
            // Focus is requested only when the selection state is not already focused, so repeated
            // calls do nothing extra.
            if (!state.isFocused) {
                node.requestFocus()
            }
            // Unit is returned explicitly so that this branch, like every other, yields a value.
            Unit
        }
        22 -> TextFieldSelectionManager_androidKt.k(
            firstContext as TextFieldSelectionManager,
            secondContext as MutableValue<Boolean>
        )
        23 -> TextFieldSelectionState.f(
            firstContext as TextFieldSelectionState,
            secondContext as SelectionHandle
        )
        24 -> TimeTextFieldKt.createTimeTextState(firstContext as TimeFieldState, secondContext as JalaliDate)
        25 -> TimeTextFieldKt.showTimePicker(
            firstContext as TimeFieldState,
            secondContext as MutableValue<Boolean>
        )
        26 -> ToggleableAppBarItem.c(firstContext as ToggleableAppBarItem, secondContext as AppBarMenuState)
        27 -> TransformedTextFieldState.a(firstContext as TransformedTextFieldState, secondContext as IndexTransformation)
        28 -> WideNavigationRailStateKt.a(firstContext as TargetValue, secondContext as ContentState)
        else -> {
            // Reached for every caseIndex outside 0 to 28, negative numbers included, so an
            // unexpected index ends up here and is cast to these types.
            val holder = firstContext as LayoutComponentHolder
            val consumer = secondContext as SendingConsumer
            holder.layoutComponent.unregisterLayoutChangeCallback(consumer)
            Unit
        }
    }
}
