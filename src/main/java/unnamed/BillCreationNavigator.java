/*
 * Turns the six click callbacks of QuadrupleButtonsListener into screen launches for the
 * MainActivity it holds. Each callback passes a bill type and a section tag to openCreateBill,
 * which acts only for a known type and only when the activity reports that the user may create
 * bills. Bill and invoice go through a BillTypeSelectionListener, either at once with the saved
 * active book or after a book chooser dialog. income_expense opens BillInvoiceActivity directly
 * with JSON-encoded arguments.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import net.galrevo.booking.R;
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity;
import net.galrevo.booking.ui.view.activities.MainActivity;
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile;

public final class BillCreationNavigator implements QuadrupleButtonsListener {
    public final MainActivity activity;

    public BillCreationNavigator(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        openCreateBill("bill", "bill_color_green");
    }

    @Override
    public void onRightClick() {
        openCreateBill("invoice", "invoice_color_green");
    }

    @Override
    public void onThirdClick() {
        openCreateBill("bill", "bill_color_red");
    }

    @Override
    public void onForthClick() {
        openCreateBill("invoice", "invoice_color_red");
    }

    @Override
    public void onExpenseClick() {
        openCreateBill("income_expense", "expense_color_red");
    }

    @Override
    public void onIncomeClick() {
        openCreateBill("income_expense", "income_color_green");
    }

    /**
     * Branches on the string's hash and then confirms with equals, so only the exact strings bill,
     * invoice and income_expense act. Any other type, or a user who may not create bills, falls
     * through to break and nothing happens.
     */
    public final void openCreateBill(String billType, String section) {
        FragmentManager supportFragmentManager;
        switch (billType.hashCode()) {
            case 3023879:
                if (billType.equals("bill") && this.activity.userCanCreateBill()) {
                    supportFragmentManager = this.activity.getSupportFragmentManager();
                    // Calling getClass throws NullPointerException if the activity returned no
                    // manager, before any dialog work starts.
                    supportFragmentManager.getClass();
                    BillTypeSelectionListener billTypeSelector = new BillTypeSelectionListener(this.activity, section);
                    String activeBookKey = SharedPreferencesSettingFile.getActiveBookKey();
                    // A saved non-empty book key skips the chooser and goes to the selector at
                    // once; a null or empty key opens the chooser instead.
                    if (activeBookKey != null && activeBookKey.length() != 0) {
                        billTypeSelector.onSelected(activeBookKey);
                        return;
                    }
                    // no active book yet: let the user choose one first
                    String currentBookKey = SharedPreferencesSettingFile.getActiveBookKey();
                    PagingListBookBuilder chooser = new PagingListBookBuilder();
                    // The callback wraps the same selector, so picking a book in the dialog ends
                    // in the same onSelected path as the saved-key case.
                    chooser.setListener(new BookPickedCallback(3, this.activity, billTypeSelector));
                    String title = this.activity.getString(R.string.choose_active_book);
                    title.getClass();
                    chooser.setTitleText(title);
                    // This key comes from the same getter that was just null or empty, so the
                    // chooser opens with no usable active book marked.
                    chooser.setActiveBookId(currentBookKey);
                    chooser.build().show(supportFragmentManager, "choose_book");
                    return;
                }
                break;
            case 1776965570:
                if (billType.equals("income_expense") && this.activity.userCanCreateBill()) {
                    // Any section other than expense_color_red, for instance income_color_green,
                    // yields INCOME.
                    IncomeExpenseCategoryType type = section.equals("expense_color_red") ? IncomeExpenseCategoryType.EXPENSE : IncomeExpenseCategoryType.INCOME;
                    IncomeExpenseNavArgs args = new IncomeExpenseNavArgs(type.name(), null, null, "", null, null, null, null, null);
                    Intent intent = new Intent(this.activity, BillInvoiceActivity.class);
                    Gson gson = new Gson();
                    // The arguments travel as a Gson JSON string under the extra key
                    // incomeExpenseNavArgs, so the receiving screen must read that key and parse
                    // the same shape.
                    intent.putExtra("incomeExpenseNavArgs", gson.toJson(args));
                    this.activity.startActivity(intent);
                    return;
                }
                break;
            case 1960198957:
                if (billType.equals("invoice") && this.activity.userCanCreateBill()) {
                    supportFragmentManager = this.activity.getSupportFragmentManager();
                    supportFragmentManager.getClass();
                    // Unlike the bill branch, section comes first here, which picks a different
                    // BillTypeSelectionListener constructor.
                    BillTypeSelectionListener billTypeSelector2 = new BillTypeSelectionListener(section, this.activity);
                    String activeBookKey2 = SharedPreferencesSettingFile.getActiveBookKey();
                    if (activeBookKey2 != null && activeBookKey2.length() != 0) {
                        billTypeSelector2.onSelected(activeBookKey2);
                        return;
                    }
                    String currentBookKey2 = SharedPreferencesSettingFile.getActiveBookKey();
                    PagingListBookBuilder chooser2 = new PagingListBookBuilder();
                    chooser2.setListener(new BookPickedCallback(3, this.activity, billTypeSelector2));
                    String title2 = this.activity.getString(R.string.choose_active_book);
                    title2.getClass();
                    chooser2.setTitleText(title2);
                    chooser2.setActiveBookId(currentBookKey2);
                    chooser2.build().show(supportFragmentManager, "choose_book");
                    return;
                }
                break;
        }
    }
}
