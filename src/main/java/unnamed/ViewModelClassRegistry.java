package unnamed;

import com.google.common.collect.ImmutableMap;

/**
 * The two component references are stored but not read by the method shown here.
 */
public final class ViewModelClassRegistry extends ViewModelComponentBase {
    public final ViewModelClassRegistry viewModelCImpl = this;
    public final ScopeComponent viewModelCImpl2;
    public final AppComponent appComponent;

    public ViewModelClassRegistry(AppComponent appComponent, ScopeComponent scopeComponent) {
        this.appComponent = appComponent;
        this.viewModelCImpl2 = scopeComponent;

    }

    // Keys of the view models that are provided through injection.
    public final ViewModelKeyMap getHiltViewModelMap() {
        // 66 is only a sizing hint and matches the entries below. Adding or removing entries still
        // works, but keep it updated to avoid resizing.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(66);
        // Keys are looked up by exact string, so moving or renaming one of these classes means
        // updating its key here.
        builder.put("net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionViewModel", true);
        // Short keys like this one are matched literally, the same as the full names.
        builder.put("ge", true);
        builder.put("re", true);
        builder.put("net.galrevo.booking.cheque.addedit.presentation.AddEditChequeViewModel", true);
        builder.put("net.galrevo.booking.ui.create_bill_invoice.viewmodel.add_new_product.AddNewProductViewModel", true);
        builder.put("tg", true);
        builder.put("net.galrevo.booking.ui.viewModel.ArchivedCustomerViewModel", true);
        builder.put("net.galrevo.booking.feature.income_expense.archivedCategories.presentation.viewmodel.ArchivedIncomeExpenseCategoriesViewModel", true);
        builder.put("net.galrevo.booking.compose.components.attachment.viewmodel.c", true);
        builder.put("net.galrevo.booking.core.presentation.AttachmentViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.BankAccountsArchivedViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.BankAccountsViewModel", true);
        builder.put("net.galrevo.booking.ui.view.fragments.bankAccount.BankDetailsViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.BankTransactionsViewModel", true);
        builder.put("net.galrevo.booking.ui.view.fragments.bill.BillsListViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.BooksBottomSheetViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.BooksViewModel", true);
        builder.put("net.galrevo.booking.cheque.list.presentation.viewmodel.ChequeListViewModel", true);
        builder.put("net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill.CreateBillViewModel", true);
        builder.put("net.galrevo.booking.feature.income_expense.records.presentation.create.viewmodel.CreateIncomeExpenseViewModel", true);
        builder.put("net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.CustomerViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.a", true);
        builder.put("net.galrevo.booking.ui.view.fragments.bankAccount.EditBankTransactionViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.EditBookViewModel", true);
        builder.put("m74", true);
        builder.put("net.galrevo.booking.ui.product_record.viewmodel.EnterProductViewModel", true);
        builder.put("net.galrevo.booking.ui.product_record.viewmodel.ExitProductViewModel", true);
        builder.put("net.galrevo.booking.feature.income_expense.categorySettings.presentation.viewModel.IncomeExpenseCategorySettingsViewModel", true);
        builder.put("net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.viewmodel.IncomeExpenseRecordDetailViewModel", true);
        builder.put("net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseViewModel", true);
        builder.put("net.galrevo.booking.ui.create_bill_invoice.viewmodel.invoice_setting.InvoiceSettingViewModel", true);
        builder.put("net.galrevo.booking.ui.sharedpartner_compose.viewmodel.LiveBillViewModel", true);
        builder.put("lo7", true);
        builder.put("net.galrevo.booking.ui.viewModel.MoreViewModel", true);
        builder.put("net.galrevo.booking.ui.view.fragments.note.NoteCreationViewModel", true);
        builder.put("net.galrevo.booking.ui.onboarding_invocie.viewmodel.add_new_product.OnBoardingAddNewProductViewModel", true);
        builder.put("net.galrevo.booking.ui.onboarding_invocie.viewmodel.OnBoardingInvoiceViewModel", true);
        builder.put("net.galrevo.booking.ui.view.fragments.product.ProductDetailsViewModel", true);
        builder.put("net.galrevo.booking.ui.view.fragments.record.ProductRecordsViewModel", true);
        builder.put("net.galrevo.booking.ui.view.fragments.product.ProductsArchivedViewModel", true);
        builder.put("net.galrevo.booking.ui.view.fragments.product.ProductsViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.GalrevoViewModel", true);
        builder.put("fea", true);
        builder.put("net.galrevo.booking.ui.sharedcheque.viewmodel.SharedChequeDetailViewModel", true);
        builder.put("mfb", true);
        builder.put("net.galrevo.booking.ui.sharedpartner_compose.viewmodel.SharedPartnerViewModel", true);
        builder.put("net.galrevo.booking.feature.income_expense.records.presentation.single_category.viewmodel.SingleIncomeExpenseCategoryViewModel", true);
        builder.put("net.galrevo.booking.ui.view.fragments.SmsTransactionsViewModel", true);
        builder.put("zvb", true);
        builder.put("n6d", true);
        builder.put("net.galrevo.booking.ui.viewModel.ViewModelBillView", true);
        builder.put("net.galrevo.booking.ui.viewModel.ViewModelBookArchived", true);
        builder.put("net.galrevo.booking.ui.catalog.a", true);
        builder.put("net.galrevo.booking.ui.viewModel.ViewModelInvoiceView", true);
        builder.put("net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelLiveBills", true);
        builder.put("vcd", true);
        builder.put("add", true);
        builder.put("net.galrevo.booking.ui.view.fragments.reminders.ViewModelReminders", true);
        builder.put("net.galrevo.booking.ui.sharedcheque.viewmodel.ViewModelSharedChequesList", true);
        builder.put("ldd", true);
        builder.put("mdd", true);
        builder.put("net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelSharedPartnersList", true);
        builder.put("net.galrevo.booking.ui.view.fragments.subscription.ViewModelSubscription", true);
        builder.put("udd", true);
        builder.put("vdd", true);
        // Guava's build throws IllegalArgumentException on a duplicate key, so a repeated entry
        // fails here rather than silently overwriting. A new map is built on every call, and it
        // keeps insertion order.
        return new ViewModelKeyMap(builder.build());
    }
}
