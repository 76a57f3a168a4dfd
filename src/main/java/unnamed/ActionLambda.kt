/*
 * Packs one of ten actions into a single no-argument callback. A constructor stores a branch id,
 * two untyped values and a flag. invoke then picks the branch by id, casts the two values to the
 * types that branch needs and calls it. A wrong pairing of id and values only fails when invoke
 * runs, as a cast error.
 */
package unnamed

import android.view.View
import android.view.Window

import androidx.compose.material3.DrawerState
import androidx.compose.material3.NavigationDrawerKt
import androidx.navigation.NavBackStackEntry

import kotlinx.coroutines.CoroutineScope

import net.galrevo.booking.compose.components.unitsheet.UnitSectionKt
import net.galrevo.booking.compose.components.utils.SetStatusBarIconColorKt
import net.galrevo.booking.compose.ui.FilterBottomSheetKt
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.SingleIncomeExpenseCategoryScreenKt
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedLiveBillsScreenKt
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.UiUtilsKt
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.compose.ReferralScreenKt

/**
 * No-argument callback that runs one of several captured actions, chosen by [id].
 */
@Suppress("UNCHECKED_CAST")
internal class ActionLambda : () -> Any? {
    /**
     * Branch selector for invoke: 0 to 8 have their own branches, and any other value falls to the
     * last one.
     */
    private val id: Int
    private val first: Any?
    private val second: Any?
    private val flag: Boolean

    /**
     * Fixes id to 1, so the activity and text land where branch 1 casts them.
     */
    constructor(activity: MainActivity, flag: Boolean, text: String) {
        this.id = 1
        this.first = activity
        this.flag = flag
        this.second = text
    }

    override fun invoke(): Any? = when (id) {
        0 -> FilterBottomSheetKt.onFilterEntryClick(flag, first as Map.Entry<*, *>, second as Function1<Any?, Any?>)
        1 -> {
            val activity = first as MainActivity
            val text = second as String
            activity.TAG
            // The flag is passed inverted, so this gets true when the callback was built with
            // false.
            activity.appUpdateDialogManager.showDownloadAppDialog(!flag, text)
            Unit
        }
        2 -> {
            BackStackState.popEntry(first as BackStackState, second as NavBackStackEntry, flag)
            Unit
        }
        3 -> NavigationDrawerKt.a(flag, first as DrawerState, second as CoroutineScope)
        4 -> ReferralScreenKt.onReferralAction(flag, first as String, second as Function1<Any?, Any?>)
        5 -> SetStatusBarIconColorKt.applyStatusBarIconColor(first as Window, second as View, flag)
        6 -> SharedLiveBillsScreenKt.onLiveBillAction(first as LiveBillsController, second as LiveBillItem, flag)
        // Takes the function from second and the record from first, matching the pairing the
        // fourth constructor stores.
        7 -> SingleIncomeExpenseCategoryScreenKt.onCategoryRecordClick(flag, second as Function1<Any?, Any?>, first as CategoryRecordItem)
        8 -> UiUtilsKt.onClickWithState(flag, first as () -> Any?, second as ComposeState)
        else -> UnitSectionKt.onUnitSectionAction(second as Function1<Any?, Any?>, first as ComposeState, flag)
    }

    /**
     * Same storage as the next constructor; only the parameter order differs, letting callers pass
     * the flag first or third.
     */
    constructor(first: Any?, second: Any?, flag: Boolean, id: Int) {
        this.id = id
        this.first = first
        this.second = second
        this.flag = flag
    }

    constructor(flag: Boolean, first: Any?, second: Any?, id: Int) {
        this.id = id
        this.flag = flag
        this.first = first
        this.second = second
    }

    /**
     * Stores the record in first and the function in second, which is the pairing branch 7
     * expects.
     */
    constructor(flag: Boolean, onSelect: Function1<Any?, Any?>, record: CategoryRecordItem, id: Int) {
        this.id = id
        this.flag = flag
        this.second = onSelect
        this.first = record
    }
}
