/*
 * Acts as a one-argument function whose behaviour is chosen by the integer code in arity, so one
 * class can stand in for many bound references. Each call casts the stored receiver and the single
 * argument to the types that case expects. It then hands both to a static helper, a constructor or
 * a method on the receiver. A mismatched pairing fails with ClassCastException at the cast. Most
 * cases only forward, while case 1 runs a summary query on a database connection and case 25 fills
 * a serial descriptor builder itself.
 */
package unnamed

import androidx.camera.core.CameraX
import androidx.camera.lifecycle.LifecycleCameraProviderImpl
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.lazy.LazyListMeasureKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.input.internal.RecordingInputConnection
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.material3.DrawerState
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.MovableContentState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.unit.Density
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.compose.NavigationEventDispatcherOwnerKt
import androidx.window.embedding.OverlayControllerImpl
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.guava.ListenableFutureKt
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseFragment
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.IncomeExpenseCategorySettingsFragment
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.setting.InvoiceSettingItemsKt
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.invoice_setting.InvoiceSettingViewModel
import net.galrevo.booking.ui.view.customView.InvoiceItemsView
import net.galrevo.booking.ui.view.customView.PhoneEntryBottomSheet

/**
 * receiver is fixed at construction and may be null; arity is used as a selector code, not as a
 * parameter count.
 */
class BoundReferenceInvoker(
    @JvmField
    val receiver: Any?,
    @JvmField
    val arity: Int
) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        val receiver = this.receiver
        // Only the exact value of arity matters; codes 0 to 28 each have a branch, and any other
        // value is not rejected but falls into the final branch.
        return when (arity) {
            0 -> IncomeExpenseCategorySettingsFragment.handleStringResult(
                receiver as IncomeExpenseCategorySettingsFragment, p as String
            )

            1 -> {
                // A null category type means no filter; otherwise it is matched against c.type,
                // which the query treats as income for 1 and expense for 2.
                val categoryType = receiver as Int?
                val connection = p as DatabaseConnection
                // Aggregates over non-deleted records joined to unarchived categories: income sums
                // credit as stored, expense sums ABS(credit), and netAmount sums signed credit,
                // with COALESCE turning an empty SUM into 0. For records of credit 100 (type 1)
                // and -30 (type 2) the columns are 1, 100, 1, 30, 2, 70.
                val statement = connection.prepare("\n        SELECT\n            COUNT(\n                CASE\n                    WHEN c.type = 1 THEN 1\n                END\n            ) AS incomeRecordsCount,\n\n            COALESCE(\n                SUM(\n                    CASE\n                        WHEN c.type = 1 THEN r.credit\n                        ELSE 0\n                    END\n                ),\n                0\n            ) AS incomeTotalAmount,\n\n            COUNT(\n                CASE\n                    WHEN c.type = 2 THEN 1\n                END\n            ) AS expenseRecordsCount,\n\n            COALESCE(\n                SUM(\n                    CASE\n                        WHEN c.type = 2 THEN ABS(r.credit)\n                        ELSE 0\n                    END\n                ),\n                0\n            ) AS expenseTotalAmount,\n\n            COUNT(r.id) AS totalRecordsCount,\n\n            COALESCE(\n                SUM(r.credit),\n                0\n            ) AS netAmount\n        FROM income_expense_record r\n        INNER JOIN income_expense_category c\n            ON c.id = r.categoryId\n        WHERE r.deleted = 0\n          AND c.archived = 0\n          AND (? IS NULL OR c.type = ?)\n    ")
                try {
                    // Both placeholders get the same value: NULL makes the first test true so
                    // every category passes, while binding 2 to both keeps only type 2 rows and
                    // leaves the income columns at 0.
                    if (categoryType == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, categoryType.toLong())
                    }
                    if (categoryType == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindLong(2, categoryType.toLong())
                    }
                    // Columns are read by position in SELECT order, so reordering the query would
                    // swap fields; counts are narrowed to Int while amounts stay Long.
                    if (statement.step()) {
                        BalanceWidgetSummary(
                            statement.getLong(0).toInt(),
                            statement.getLong(1),
                            statement.getLong(2).toInt(),
                            statement.getLong(3),
                            statement.getLong(4).toInt(),
                            statement.getLong(5)
                        )
                    } else {
                        null
                    }
                } finally {
                    // Closing in finally releases the statement even when binding, stepping or
                    // reading throws.
                    statement.close()
                }
            }

            2 -> IncomeExpenseFragment.handleAction(receiver as IncomeExpenseFragment, p as IncomeExpenseAction)

            3 -> IndicatorLineNode.c(receiver as IndicatorLineNode, p as CacheDrawScope)

            4 -> InvoiceItemsView.handleTextChange(receiver as InvoiceItemsView, p as String)

            5 -> InvoiceSettingItemsKt.onSettingValueChanged(receiver as InvoiceSettingViewModel, p as String)

            6 -> LazyGridState.c(receiver as LazyGridState, p as Float)

            7 -> {
                val prefetchStrategy = receiver as GridPrefetchStrategy
                val list = p as List<*>
                // The list needs at least two numbers, and elements 0 and 1 become the first two
                // constructor arguments, so [3, 40] builds LazyGridState(3, 40, prefetchStrategy);
                // casting through Number accepts Int or Long, and a shorter list throws
                // IndexOutOfBoundsException.
                LazyGridState((list[0] as Number).toInt(), (list[1] as Number).toInt(), prefetchStrategy)
            }

            8 -> LazyListMeasureKt.b(receiver as ListMeasureState, p as Int)

            9 -> LazyListState.c(receiver as LazyListState, p as Float)

            10 -> {
                val prefetchStrategy = receiver as ListPrefetchStrategy
                val list = p as List<*>
                // Same two-element unpacking as case 7, producing a LazyListState instead.
                LazyListState((list[0] as Number).toInt(), (list[1] as Number).toInt(), prefetchStrategy)
            }

            11 -> LazyStaggeredGridIntervalContent.f(receiver as StaggeredGridSpanLookup, p as Int)

            12 -> LazyStaggeredGridState.c(receiver as LazyStaggeredGridState, p as Float)

            13 -> LifecycleCameraProviderImpl.b(receiver as CameraX, p as Void?)

            14 -> ListenableFutureKt.b(receiver as ListenableFuture<*>, p as Throwable?)

            15 -> {
                val sink = receiver as ValueSink
                sink.accept(p)
                // Returns Unit so this branch yields a value like the forwarding branches.
                Unit
            }

            16 -> (receiver as IndexedSource).getAt(p as Int)

            17 -> MovableContentState.a(receiver as MovableContentState, p as MovableContentSlot)

            18 -> NavigationDrawerKt.B(receiver as DrawerState, p as Density)

            19 -> NavigationEventDispatcherOwnerKt.b(receiver as NavigationEventDispatcher, p as EffectScope)

            20 -> ObjectSerializer.c(receiver as ObjectSerializer<*>, p as ClassSerialDescriptorBuilder)

            21 -> OverlayControllerImpl.b(receiver as OverlayControllerImpl, p as List<*>)

            22 -> PaddingKt.e(receiver as PaddingSpec, p as InspectorData)

            23 -> PhoneEntryBottomSheet.onItemsLoaded(receiver as PhoneEntryBottomSheet, p as List<*>)

            24 -> PluginGeneratedSerialDescriptorKt.a(receiver as DescriptorNode, p as Int)

            25 -> {
                val typeInfo = receiver as PolymorphicTypeInfo
                val builder = p as ClassSerialDescriptorBuilder
                // The descriptor gets exactly two elements, type and then value.
                builder.element("type", TypeNameSerializer.descriptor)
                // The base class's simple name is embedded, so a base class Shape gives
                // kotlinx.serialization.Polymorphic<Shape>; a class without a simple name puts the
                // text null inside the brackets.
                val serialName = "kotlinx.serialization.Polymorphic<" + typeInfo.baseClass.simpleName + ">"
                builder.element("value", buildSerialDescriptor(serialName, ValueKind))
                // Annotations are copied from typeInfo after both elements are added.
                builder.annotations = typeInfo.annotations
                Unit
            }

            26 -> PullToRefreshKt.e(receiver as RefreshStateProvider, p as SemanticsReceiver)

            27 -> Recomposer.d(receiver as ComposeTask, p)

            28 -> Recomposer.h(receiver as Recomposer, p as Throwable?)

            else -> RecordingInputConnection.a(receiver as RecordingInputConnection, p as InputEditCommand)
        }
    }
}
