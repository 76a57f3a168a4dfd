/*
 * Routes callbacks from the add-product screen's dialogs, bottom sheets and pickers back into one
 * AddProductFragment. They write the chosen values into fields of the fragment's view model and
 * refresh the matching input views. One instance can serve several dialogs because the kind fixed
 * at construction selects, in onPositiveClicked, which field a confirmed text lands in. The other
 * callbacks ignore kind and forward to the fragment, its activity or the view model's product DAO.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import java.io.File;
import java.math.BigDecimal;

import net.galrevo.booking.ui.view.customView.CategoryAndImageLoader;
import net.galrevo.booking.ui.view.dialog.BottomSheetSingleSelection;
import net.galrevo.booking.ui.view.fragments.product.AddProductFragment;
import net.galrevo.booking.utilModule.ActivityUtils;

public final class AddProductDialogCallbacks implements AddProductCallback, SelectionListener, UnitSelectionListener, SingleSelectionListener {
    /**
     * Chooses the onPositiveClicked branch: 1 sets enteredText, 2 the decimal amount, 3 the
     * category, and any other value the scaled amount.
     */
    public final int kind;
    public final AddProductFragment fragment;

    public AddProductDialogCallbacks(AddProductFragment addProductFragment, int i) {
        this.kind = i;
        this.fragment = addProductFragment;
    }

    @Override
    public void onPhotoHelperRequested() {
        this.fragment.showPhotoHelperAndFetchPreSignedUrl();
    }

    @Override
    public void onSelectionChanged(BottomSheetSingleSelection bottomSheetSingleSelection, String str, boolean z) {
        // Throws NullPointerException on a null selection before either branch runs.
        str.getClass();
        // A true flag opens manual unit entry and leaves the stored unit name untouched.
        if (z) {
            this.fragment.importUnitManually();
            return;
        }
        BankTransactionsFactory viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        viewModel.unitName.set(str);
        this.fragment.getBinding().unitInput.refresh();
    }

    @Override
    public void showPicture(File file, View view) {
        ActivityUtils activityUtils = ActivityUtils.INSTANCE;
        FragmentActivity requireActivity = this.fragment.requireActivity();
        requireActivity.getClass();
        activityUtils.showFullScreenPicture(requireActivity, file, view);
    }

    @Override
    public Object loadProductCategories(CategoryAndImageLoader categoryAndImageLoader) {
        return this.fragment.getViewModel().repository.productDao.getProductCategoriesDistinct(categoryAndImageLoader);
    }

    @Override
    public void onPositiveClicked(String str) {
        switch (this.kind) {
            case 1:
                this.fragment.getViewModel().enteredText.set(str);
                return;
            case 2:
                // A null text leaves the amount as it was, but the input view is still refreshed
                // below.
                if (str != null) {
                    // Empty text or a lone "0" clears the amount to null rather than storing zero.
                    if ((str.length() == 0) || str.equals("0")) {
                        this.fragment.getViewModel().decimalAmount.set(null);
                    } else {
                        this.fragment.getViewModel().decimalAmount.set(new BigDecimal(kotlin.text.c.S(kotlin.text.c.trim(str).toString(), ",", "")));
                    }
                }
                this.fragment.getBinding().decimalAmountInput.refresh();
                break;
            case 3:
                if (str != null) {
                    BankTransactionsFactory viewModel = this.fragment.getViewModel();
                    viewModel.getClass();
                    viewModel.categoryName.set(str);
                    BankTransactionsFactory viewModel2 = this.fragment.getViewModel();
                    viewModel2.getClass();
                    ScopeHandle viewModelScope = ViewModelKt.getViewModelScope(viewModel2);
                    DispatcherHandle defaultDispatcher = DispatcherRegistry.defaultDispatcher;
                    // launch returns without waiting, so the block runs on
                    // IoDispatcherHolder.instance alongside the lines that follow.
                    kotlinx.coroutines.BuildersKt.launch(viewModelScope, IoDispatcherHolder.instance, kotlinx.coroutines.CoroutineStart.DEFAULT, new ViewModelCoroutineBlock(viewModel2, str, null, 6));
                    // Picking a category clears the unit name, so a unit chosen for the earlier
                    // category is not kept.
                    this.fragment.getViewModel().unitName.set("");
                }
                this.fragment.getBinding().categoryInput.refresh();
                break;
            default:
                if (str != null) {
                    if (str.length() == 0) {
                        this.fragment.getViewModel().scaledAmount.set(null);
                    } else {
                        // Parses the trimmed text as a whole number and stores ten times it; for
                        // example, a parsed 25 stores 250. Text that is not a number throws
                        // NumberFormatException from Long.parseLong, and this branch refreshes no
                        // input view.
                        this.fragment.getViewModel().scaledAmount.set(Long.valueOf(Long.parseLong(kotlin.text.c.S(kotlin.text.c.trim(str).toString(), ",", "")) * 10));
                    }
                }
                break;
        }
    }
}
