/*
 * One Function0 class stands for many zero-argument suppliers. The index fixed at construction
 * picks which static factory each invoke calls. Indices 0 to 28 each map to one call, and any
 * other value, negative ones included, falls to the default branch. Most branches return whatever
 * a library or Compose singleton helper returns; index 20 returns null, and index 21 reports a
 * runtime error instead of returning.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.navigation3.runtime.DecoratedNavEntryProviderKt;

import com.aminography.choosephotohelper.ChoosePhotoHelper;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

import net.galrevo.booking.cheque.selector.presentation.ChequeSelectorKt;
import net.galrevo.booking.compose.components.ComposableSingletons$BottomSheetResponseKt;
import net.galrevo.booking.compose.components.ComposableSingletons$ButtonsKt;
import net.galrevo.booking.compose.components.discount.DiscountSectionKt;
import net.galrevo.booking.compose.components.discount.DiscountTextFieldKt;
import net.galrevo.booking.compose.components.utils.ComposableSingletons$AppSnackBarKt;
import net.galrevo.booking.compose.ui.ComposableSingletons$EmptyPageKt;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.ComposableSingletons$IncomeExpenseRecordListItemKt;
import net.galrevo.booking.ui.view.compose.ComposableSingletons$ReferralScreenKt;

public final class DefaultProviderSupplier implements Function0<Object>
{
	/**
	 * The index is never range-checked. An unmapped value quietly yields the default factory's
	 * result.
	 */
	public final int index;

	public DefaultProviderSupplier(final int index)
	{
		this.index = index;
	}

	@Override
	public final Object invoke()
	{
		// For example, index 7 returns ComposableSingletons$ButtonsKt.filterButtonClick(), 28
		// returns DiscountSectionKt.getEmptyClickAction(), and both 29 and -1 return
		// DiscountTextFieldKt.discountTextFieldAction().
		switch (index)
		{
			case 0:
				return ChequeSelectorKt.selectAction();
			case 1:
				return ChequeSelectorKt.dismissAction();
			case 2:
				return ChoosePhotoHelper.a();
			case 3:
				return ColorSchemeKt.b();
			case 4:
				return ColorSchemeKt.a();
			case 5:
				return ComposableSingletons$AppSnackBarKt.emptyAction();
			case 6:
				return ComposableSingletons$BottomSheetResponseKt.bottomSheetAction();
			case 7:
				return ComposableSingletons$ButtonsKt.filterButtonClick();
			case 8:
				return ComposableSingletons$ButtonsKt.fabClick();
			case 9:
				return ComposableSingletons$ButtonsKt.primaryButtonClick();
			case 10:
				return ComposableSingletons$ButtonsKt.greenButtonClick();
			case 11:
				return ComposableSingletons$ButtonsKt.redButtonClick();
			case 12:
				return ComposableSingletons$ButtonsKt.outlinedButtonClick();
			case 13:
				return ComposableSingletons$EmptyPageKt.emptyPageAction();
			case 14:
				return ComposableSingletons$IncomeExpenseRecordListItemKt.recordItemClick();
			case 15:
				return ComposableSingletons$ReferralScreenKt.referralAction();
			case 16:
				return ComposableSingletons$ReferralScreenKt.referralContentAction();
			case 17:
				return ComposeViewAdapter.c();
			case 18:
				return ComposeViewAdapter.d();
			case 19:
				return ComposeViewAdapter.a();
			// Index 20 always yields null to the caller.
			case 20:
				{
					androidx.compose.runtime.n fallback = CompositionDefaults.localFallback;
					return null;
				}
			case 21:
				// composeRuntimeError reports the unexpected call. The throw after it makes the
				// branch end abruptly even if that call returns normally.
				ComposerKt.composeRuntimeError("Unexpected call to default provider");
				throw new HttpException2(8);
			case 22:
				return ContextMenuAreaKt.a();
			case 23:
				return DateInputKt.a();
			case 24:
				return DatePickerKt.F();
			case 25:
				return DebugProbesImpl.a();
			case 26:
				return DecoratedNavEntryProviderKt.e();
			case 27:
				return DefaultSingleRowTopAppBarOverride.c();
			case 28:
				return DiscountSectionKt.getEmptyClickAction();
			default:
				return DiscountTextFieldKt.discountTextFieldAction();
		}
	}
}
