/*
 * Captures the full argument list of one of two composable content functions and replays it when
 * called with a composer and a changed mask, so the same content can be run again later with
 * identical inputs. The constructor that runs fixes the variant: the category-settings constructor
 * stores 0 and the product-selector constructor stores 1, and invoke switches on that value. Both
 * constructors pack their arguments into the same generic fields, so invoke must cast each field
 * back from exactly the slot its constructor filled.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.focus.FocusRequester;
import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.compose.components.itemselector.productSelector.ProductSelectorSectionKt;
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.IncomeExpenseCategorySettingsContentKt;

/** Shared composable restart lambda; $switch selects which content is recomposed. */
public final class ContentLambda2 implements Function2 {

  /**
   * Variant selector written by the constructors: 0 routes invoke to the category-settings
   * content, and every other value reaches the default branch, which calls the product-selector
   * content.
   */
  public final int $switch;

  /**
   * Holds the category-settings UI state in variant 0 and the String argument in variant 1; invoke
   * casts it back according to the selector.
   */
  public final Object firstObject;

  public final boolean firstFlag;

  /**
   * Variant 0 stores the set-default action here and variant 1 stores the paging items; the next
   * three object fields are shared the same way, holding the archive, delete and edit actions in
   * variant 0 and the focus requester, focus handler and coroutine scope in variant 1.
   */
  public final Object secondObject;

  public final boolean secondFlag;

  public final Object thirdObject;

  public final Object fourthObject;

  public final Object fifthObject;

  public final Function1 firstCallback;

  public final Function0 firstAction;

  public final Function0 secondAction;

  public final Function1 secondCallback;

  /**
   * In variant 0 this slot and the other two handler slots hold the show-incomes, show-expenses
   * and balance-help actions; in variant 1 they hold the three trailing function arguments, and
   * invoke casts them back to those types.
   */
  public final ComposeStateHolder firstHandler;

  public final ComposeStateHolder secondHandler;

  public final boolean thirdFlag;

  public final ComposeStateHolder thirdHandler;

  public final boolean fourthFlag;

  /**
   * These three masks are copied from the constructor and forwarded unchanged on every invoke,
   * apart from the per-call changed value.
   */
  public final int changedFlags;

  public final int changedFlags1;

  public final int defaultFlags;

  /**
   * Product-selector variant: arguments are stored in the shared slots in the same order the
   * default branch of invoke reads them back.
   */
  public ContentLambda2(
      final String s,
      final boolean firstFlag,
      final LazyPagingItems items,
      final boolean secondFlag,
      final FocusRequester requester,
      final FocusHandler focusHandler,
      final CoroutineScope scope,
      final Function1 firstCallback,
      final Function0 firstAction,
      final Function0 secondAction,
      final Function1 secondCallback,
      final Function1 function,
      final Function2 function1,
      final boolean thirdFlag,
      final Function1 function2,
      final boolean fourthFlag,
      final int changedFlags,
      final int changedFlags1,
      final int defaultFlags) {
    this.$switch = 1;
    this.firstObject = s;
    this.firstFlag = firstFlag;
    this.secondObject = items;
    this.secondFlag = secondFlag;
    this.thirdObject = requester;
    this.fourthObject = focusHandler;
    this.fifthObject = scope;
    this.firstCallback = firstCallback;
    this.firstAction = firstAction;
    this.secondAction = secondAction;
    this.secondCallback = secondCallback;
    this.firstHandler = function;
    this.secondHandler = function1;
    this.thirdFlag = thirdFlag;
    this.thirdHandler = function2;
    this.fourthFlag = fourthFlag;
    this.changedFlags = changedFlags;
    this.changedFlags1 = changedFlags1;
    this.defaultFlags = defaultFlags;
  }

  /**
   * Category-settings variant: the extra actions land in secondObject through fifthObject and the
   * three handler slots, not in the order of the parameters.
   */
  public ContentLambda2(
      final IncomeExpenseCategorySettingsUiState state,
      final boolean firstFlag,
      final boolean secondFlag,
      final Function0 firstAction,
      final Function0 secondAction,
      final Function0 function,
      final Function0 function1,
      final Function1 firstCallback,
      final Function0 function2,
      final Function1 secondCallback,
      final Function0 function3,
      final boolean thirdFlag,
      final Function0 function4,
      final Function0 function5,
      final Function0 function6,
      final boolean fourthFlag,
      final int changedFlags,
      final int changedFlags1,
      final int defaultFlags) {
    this.$switch = 0;
    this.firstObject = state;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
    this.firstAction = firstAction;
    this.secondAction = secondAction;
    this.secondObject = function;
    this.thirdObject = function1;
    this.firstCallback = firstCallback;
    this.fourthObject = function2;
    this.secondCallback = secondCallback;
    this.fifthObject = function3;
    this.thirdFlag = thirdFlag;
    this.firstHandler = function4;
    this.secondHandler = function5;
    this.thirdHandler = function6;
    this.fourthFlag = fourthFlag;
    this.changedFlags = changedFlags;
    this.changedFlags1 = changedFlags1;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    // Any selector other than 0 falls through to default, so a further variant would need its own
    // case ahead of default.
    final int $switch = this.$switch;
    switch ($switch) {
      case 0:
        {
            IncomeExpenseCategorySettingsUiState state = (IncomeExpenseCategorySettingsUiState) this.firstObject;

            Function0 onSetDefaultCategoryClick = (Function0) this.secondObject;
            Function0 onArchiveCategoryClick = (Function0) this.thirdObject;
            Function0 onDeleteCategoryClick = (Function0) this.fourthObject;
            Function0 onEditCategoryClick = (Function0) this.fifthObject;
            Function0 onShowIncomesClick = (Function0) this.firstHandler;
            Function0 onShowExpensesClick = (Function0) this.secondHandler;
            Function0 onBalanceHelpClick = (Function0) this.thirdHandler;

            // The first argument is the composer and the second must be a boxed Integer; unboxing
            // a null here throws NullPointerException.
            ComposeContext composer = (ComposeContext) o;
            int changed = (Integer) o2;

            // Returns whatever the content function returns, passing the stored masks before the
            // composer and the fresh changed value last.
            return IncomeExpenseCategorySettingsContentKt.IncomeExpenseCategorySettingsContent(
                state,
                this.firstFlag,
                this.secondFlag,
                this.firstAction,
                this.secondAction,
                onSetDefaultCategoryClick,
                onArchiveCategoryClick,
                this.firstCallback,
                onDeleteCategoryClick,
                this.secondCallback,
                onEditCategoryClick,
                this.thirdFlag,
                onShowIncomesClick,
                onShowExpensesClick,
                onBalanceHelpClick,
                this.fourthFlag,
                this.changedFlags,
                this.changedFlags1,
                this.defaultFlags,
                composer,
                changed
            );
        }
        // Reached for selector 1, the only other value a constructor sets.
        default:
        {
            String s = (String) this.firstObject;
            LazyPagingItems items = (LazyPagingItems) this.secondObject;
            FocusRequester requester = (FocusRequester) this.thirdObject;
            FocusHandler focusHandler = (FocusHandler) this.fourthObject;
            CoroutineScope scope = (CoroutineScope) this.fifthObject;
            Function1 function = (Function1) this.firstHandler;
            Function2 function1 = (Function2) this.secondHandler;
            Function1 function2 = (Function1) this.thirdHandler;

            ComposeContext composer = (ComposeContext) o;
            int changed = (Integer) o2;

            return ProductSelectorSectionKt.ProductSelectorSection(
                s,
                this.firstFlag,
                items,
                this.secondFlag,
                requester,
                focusHandler,
                scope,
                this.firstCallback,
                this.firstAction,
                this.secondAction,
                this.secondCallback,
                function,
                function1,
                this.thirdFlag,
                function2,
                this.fourthFlag,
                this.changedFlags,
                this.changedFlags1,
                this.defaultFlags,
                composer,
                changed
            );
        }
    }
  }
}
