/*
 * Dagger Hilt component for one view model scope. It keeps the app-level dependencies and the
 * SavedStateHandle, and it builds 90 ViewModelSwitchProvider objects that differ only in the
 * integer index each receives. getHiltViewModelMap exposes those providers, keyed by view model
 * class name, for Hilt's view model factory. The three create methods build new use case objects
 * from the dependencies' providers on each call and share no state with the switch providers.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import net.galrevo.booking.repositories.BankAccountRepository;

/**
 * Holds the dependencies, the saved state and 67 switch providers for one view model scope. It
 * also builds fresh use case objects on request.
 */
public final class ViewModelComponentImpl implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
    /**
     * App-level graph that every switch provider also receives. The create methods call get() on
     * its providers.
     */
    public final AppComponent dependencies;
    public final SavedStateHandle savedStateHandle;

    // Each provider is told its own index
    public final ViewModelSwitchProvider addBankTransactionViewModelProvider;
    /**
     * Index 1; registered under AddBookViewModel.
     */
    public final ViewModelSwitchProvider geViewModelProvider;
    /**
     * Index 2; registered under AddCustomerViewModel.
     */
    public final ViewModelSwitchProvider reViewModelProvider;
    /**
     * Index 3; registered under AddEditChequeViewModel.
     */
    public final ViewModelSwitchProvider addEditChequeViewModelProvider;
    /**
     * Index 4; registered under AddNewProductViewModel.
     */
    public final ViewModelSwitchProvider addNewProductViewModelProvider;
    /**
     * Index 5; registered under AddProductViewModel.
     */
    public final ViewModelSwitchProvider tgViewModelProvider;
    /**
     * Index 6; registered under ArchivedCustomerViewModel.
     */
    public final ViewModelSwitchProvider archivedCustomerViewModelProvider;
    /**
     * Index 7; registered under ArchivedIncomeExpenseCategoriesViewModel.
     */
    public final ViewModelSwitchProvider archivedIncomeExpenseCategoriesViewModelProvider;
    /**
     * Index 8; registered under AttachmentComponentsViewModel.
     */
    public final ViewModelSwitchProvider attachmentComponentsViewModelProvider;
    /**
     * Index 9; registered under the core AttachmentViewModel.
     */
    public final ViewModelSwitchProvider attachmentViewModelProvider;
    /**
     * Index 10; registered under BankAccountsArchivedViewModel.
     */
    public final ViewModelSwitchProvider bankAccountsArchivedViewModelProvider;
    /**
     * Index 11; registered under BankAccountsViewModel.
     */
    public final ViewModelSwitchProvider bankAccountsViewModelProvider;
    /**
     * Index 12; registered under BankDetailsViewModel.
     */
    public final ViewModelSwitchProvider bankDetailsViewModelProvider;
    /**
     * Index 13; registered under BankTransactionsViewModel.
     */
    public final ViewModelSwitchProvider bankTransactionsViewModelProvider;
    /**
     * Index 14; registered under BillsListViewModel.
     */
    public final ViewModelSwitchProvider billsListViewModelProvider;
    /**
     * Index 15; registered under BooksBottomSheetViewModel.
     */
    public final ViewModelSwitchProvider booksBottomSheetViewModelProvider;
    /**
     * Index 16; registered under BooksViewModel.
     */
    public final ViewModelSwitchProvider booksViewModelProvider;
    /**
     * Index 17; registered under ChequeListViewModel.
     */
    public final ViewModelSwitchProvider chequeListViewModelProvider;
    /**
     * Index 18; registered under CreateBillViewModel.
     */
    public final ViewModelSwitchProvider createBillViewModelProvider;
    /**
     * Index 19; registered under CreateIncomeExpenseViewModel.
     */
    public final ViewModelSwitchProvider createIncomeExpenseViewModelProvider;
    /**
     * Index 20; registered under CreateInvoiceViewModel.
     */
    public final ViewModelSwitchProvider createInvoiceViewModelProvider;
    /**
     * Index 21; registered under CustomerViewModel.
     */
    public final ViewModelSwitchProvider customerViewModelProvider;
    /**
     * Index 22; registered under BookViewModelFactory.
     */
    public final ViewModelSwitchProvider uiViewModelProvider;
    /**
     * Index 23; registered under EditBankTransactionViewModel.
     */
    public final ViewModelSwitchProvider editBankTransactionViewModelProvider;
    /**
     * Index 24; registered under EditBookViewModel.
     */
    public final ViewModelSwitchProvider editBookViewModelProvider;
    /**
     * Index 25; registered under EditCustomerViewModel.
     */
    public final ViewModelSwitchProvider m74ViewModelProvider;
    /**
     * Index 26; registered under EnterProductViewModel.
     */
    public final ViewModelSwitchProvider enterProductViewModelProvider;
    /**
     * Index 27; registered under ExitProductViewModel.
     */
    public final ViewModelSwitchProvider exitProductViewModelProvider;
    /**
     * Index 28; registered under IncomeExpenseCategorySettingsViewModel.
     */
    public final ViewModelSwitchProvider incomeExpenseCategorySettingsViewModelProvider;
    /**
     * Index 29; registered under IncomeExpenseRecordDetailViewModel.
     */
    public final ViewModelSwitchProvider incomeExpenseRecordDetailViewModelProvider;
    /**
     * Index 30; registered under the categories IncomeExpenseViewModel.
     */
    public final ViewModelSwitchProvider incomeExpenseViewModelProvider;
    /**
     * Index 31; registered under InvoiceSettingViewModel.
     */
    public final ViewModelSwitchProvider invoiceSettingViewModelProvider;
    /**
     * Declared here but given index 66, so declaration order does not follow index order;
     * registered under InvoicesViewModel.
     */
    public final ViewModelSwitchProvider invoicesViewModelProvider;
    /**
     * Index 32; registered under LiveBillViewModel.
     */
    public final ViewModelSwitchProvider liveBillViewModelProvider;
    /**
     * Index 33; registered under LoginRegisterViewModel.
     */
    public final ViewModelSwitchProvider lo7ViewModelProvider;
    /**
     * Index 34; registered under MoreViewModel.
     */
    public final ViewModelSwitchProvider moreViewModelProvider;
    /**
     * Index 35; registered under NoteCreationViewModel.
     */
    public final ViewModelSwitchProvider noteCreationViewModelProvider;
    /**
     * Index 36; registered under OnBoardingAddNewProductViewModel.
     */
    public final ViewModelSwitchProvider onBoardingAddNewProductViewModelProvider;
    /**
     * Index 37; registered under OnBoardingInvoiceViewModel.
     */
    public final ViewModelSwitchProvider onBoardingInvoiceViewModelProvider;
    /**
     * Index 38; registered under ProductDetailsViewModel.
     */
    public final ViewModelSwitchProvider productDetailsViewModelProvider;
    /**
     * Index 39; registered under ProductRecordsViewModel.
     */
    public final ViewModelSwitchProvider productRecordsViewModelProvider;
    /**
     * Index 40; registered under ProductsArchivedViewModel.
     */
    public final ViewModelSwitchProvider productsArchivedViewModelProvider;
    /**
     * Index 41; registered under ProductsViewModel.
     */
    public final ViewModelSwitchProvider productsViewModelProvider;
    /**
     * Index 42; registered under GalrevoViewModel.
     */
    public final ViewModelSwitchProvider appViewModelProvider;
    /**
     * Index 43; registered under RecordDetailsViewModel.
     */
    public final ViewModelSwitchProvider feaViewModelProvider;
    /**
     * Index 44; registered under SharedChequeDetailViewModel.
     */
    public final ViewModelSwitchProvider sharedChequeDetailViewModelProvider;
    /**
     * Index 45; registered under unnamed.SharedPartnerInfoViewModel.
     */
    public final ViewModelSwitchProvider mfbViewModelProvider;
    /**
     * Index 46; registered under SharedPartnerViewModel.
     */
    public final ViewModelSwitchProvider sharedPartnerViewModelProvider;
    /**
     * Index 47; registered under SingleIncomeExpenseCategoryViewModel.
     */
    public final ViewModelSwitchProvider singleIncomeExpenseCategoryViewModelProvider;
    /**
     * Index 48; registered under SmsTransactionsViewModel.
     */
    public final ViewModelSwitchProvider smsTransactionsViewModelProvider;
    /**
     * Index 49; registered under unnamed.SubscriptionViewModelFactory.
     */
    public final ViewModelSwitchProvider zvbViewModelProvider;
    /**
     * Index 50; registered under unnamed.CardViewModel.
     */
    public final ViewModelSwitchProvider n6dViewModelProvider;
    /**
     * Index 51; registered under ViewModelBillView.
     */
    public final ViewModelSwitchProvider viewModelBillViewProvider;
    /**
     * Index 52; registered under ViewModelBookArchived.
     */
    public final ViewModelSwitchProvider viewModelBookArchivedProvider;
    /**
     * Index 53; registered under CatalogViewModel.
     */
    public final ViewModelSwitchProvider catalogViewModelProvider;
    /**
     * Index 54; registered under ViewModelInvoiceView.
     */
    public final ViewModelSwitchProvider viewModelInvoiceViewProvider;
    /**
     * Index 55; registered under ViewModelLiveBills.
     */
    public final ViewModelSwitchProvider viewModelLiveBillsProvider;
    /**
     * Index 56; registered under ViewModelProductRecordDetailView.
     */
    public final ViewModelSwitchProvider vcdViewModelProvider;
    /**
     * Index 57; registered under unnamed.LoaderViewModel.
     */
    public final ViewModelSwitchProvider addViewModelProvider;
    /**
     * Index 58; registered under ViewModelReminders.
     */
    public final ViewModelSwitchProvider viewModelRemindersProvider;
    /**
     * Index 59; registered under ViewModelSharedChequesList.
     */
    public final ViewModelSwitchProvider viewModelSharedChequesListProvider;
    /**
     * Index 60; registered under ViewModelOrdersList.
     */
    public final ViewModelSwitchProvider lddViewModelProvider;
    /**
     * Index 61; registered under ViewModelOrderAction.
     */
    public final ViewModelSwitchProvider mddViewModelProvider;
    /**
     * Index 62; registered under ViewModelSharedPartnersList.
     */
    public final ViewModelSwitchProvider viewModelSharedPartnersListProvider;
    /**
     * Index 63; registered under ViewModelSubscription.
     */
    public final ViewModelSwitchProvider viewModelSubscriptionProvider;
    /**
     * Index 64; registered under ViewModelTransactionView.
     */
    public final ViewModelSwitchProvider uddViewModelProvider;
    /**
     * Index 65; registered under ViewModelCreateStory.
     */
    public final ViewModelSwitchProvider vddViewModelProvider;
    /**
     * Index 67, the last of the unbroken run from 0; registered under OrdersViewModel.
     */
    public final ViewModelSwitchProvider ordersViewModelProvider;
    /**
     * Index 171; registered under PartnersViewModel.
     */
    public final ViewModelSwitchProvider partnersViewModelProvider;
    /**
     * Index 261; registered under AddInvoiceViewModel.
     */
    public final ViewModelSwitchProvider addInvoiceViewModelProvider;
    /**
     * Index 260; registered under AddBillViewModel.
     */
    public final ViewModelSwitchProvider addBillViewModelProvider;
    /**
     * Index 85; registered under OrderDetailsViewModel.
     */
    public final ViewModelSwitchProvider orderDetailsViewModelProvider;
    /**
     * Index 251; registered under SubscriptionViewModel, a different key from the index 63 and
     * index 49 entries.
     */
    public final ViewModelSwitchProvider subscriptionViewModelProvider;
    /**
     * Index 90; registered under unnamed.RepositoryViewModel.
     */
    public final ViewModelSwitchProvider tutorialsViewModelProvider;
    /**
     * Index 80; registered under ViewModelReportInventory.
     */
    public final ViewModelSwitchProvider viewModelReportInventoryProvider;
    /**
     * Index 81; registered under ViewModelReportProductRecords.
     */
    public final ViewModelSwitchProvider viewModelReportProductRecordsProvider;
    /**
     * Index 115; registered under ViewModelSharedPartnersArchive.
     */
    public final ViewModelSwitchProvider viewModelSharedPartnersArchiveProvider;
    /**
     * Index 116; registered under ViewModelSharedPartnerDetails.
     */
    public final ViewModelSwitchProvider viewModelSharedPartnerDetailsProvider;
    /**
     * Index 70; registered under ViewModelReportBankTransactions.
     */
    public final ViewModelSwitchProvider viewModelReportBankTransactionsProvider;
    /**
     * Index 71; registered under ViewModelReportPartners.
     */
    public final ViewModelSwitchProvider viewModelReportPartnersProvider;
    /**
     * Index 95; registered under ViewModelReportBills.
     */
    public final ViewModelSwitchProvider viewModelReportBillsProvider;
    /**
     * Index 120; registered under PartnerSelectorViewModel.
     */
    public final ViewModelSwitchProvider partnerSelectorViewModelProvider;
    /**
     * Index 262; registered under BillEditViewModel.
     */
    public final ViewModelSwitchProvider billEditViewModelProvider;
    /**
     * Index 130; registered under OnboardingViewModel.
     */
    public final ViewModelSwitchProvider onboardingViewModelProvider;
    /**
     * Index 141; registered under ReportViewModel.
     */
    public final ViewModelSwitchProvider reportViewModelProvider;
    /**
     * Index 146; registered under NotificationsViewModel.
     */
    public final ViewModelSwitchProvider notificationsViewModelProvider;
    /**
     * Index 147; registered under SplashScreenViewModel.
     */
    public final ViewModelSwitchProvider splashScreenViewModelProvider;
    /**
     * Index 145; registered under ViewModelInvoice.
     */
    public final ViewModelSwitchProvider viewModelInvoiceProvider;
    /**
     * Index 142; registered under ViewModelBill.
     */
    public final ViewModelSwitchProvider viewModelBillProvider;
    /**
     * Index 263; registered under InvoiceEditViewModel.
     */
    public final ViewModelSwitchProvider invoiceEditViewModelProvider;

    /**
     * All providers share the same dependencies, repositoryHolder and this component. The only
     * thing that tells them apart is the integer index, so each index from 0 to 66 must be used
     * once.
     */
    public ViewModelComponentImpl(AppComponent dependencies,
                                  ScopeComponent repositoryHolder,
                                  SavedStateHandle savedStateHandle) {
        // Only the create methods read this field. The providers receive the same object through
        // their constructor argument.
        this.dependencies = dependencies;
        this.savedStateHandle = savedStateHandle;
        // this is handed out before the constructor finishes. Any provider field assigned later in
        // this constructor is still null if something reads it while construction is still
        // running.
        this.addBankTransactionViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 0);
        this.geViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 1);
        this.reViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 2);
        this.addEditChequeViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 3);
        this.addNewProductViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 4);
        this.tgViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 5);
        this.archivedCustomerViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 6);
        this.archivedIncomeExpenseCategoriesViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 7);
        this.attachmentComponentsViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 8);
        this.attachmentViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 9);
        this.bankAccountsArchivedViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 10);
        this.bankAccountsViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 11);
        this.bankDetailsViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 12);
        this.bankTransactionsViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 13);
        this.billsListViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 14);
        this.booksBottomSheetViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 15);
        this.booksViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 16);
        this.chequeListViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 17);
        this.createBillViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 18);
        this.createIncomeExpenseViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 19);
        this.createInvoiceViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 20);
        this.customerViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 21);
        this.uiViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 22);
        this.editBankTransactionViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 23);
        this.editBookViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 24);
        this.m74ViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 25);
        this.enterProductViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 26);
        this.exitProductViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 27);
        this.incomeExpenseCategorySettingsViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 28);
        this.incomeExpenseRecordDetailViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 29);
        this.incomeExpenseViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 30);
        this.invoiceSettingViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 31);
        this.liveBillViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 32);
        this.lo7ViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 33);
        this.moreViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 34);
        this.noteCreationViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 35);
        this.onBoardingAddNewProductViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 36);
        this.onBoardingInvoiceViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 37);
        this.productDetailsViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 38);
        this.productRecordsViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 39);
        this.productsArchivedViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 40);
        this.productsViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 41);
        this.appViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 42);
        this.feaViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 43);
        this.sharedChequeDetailViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 44);
        this.mfbViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 45);
        this.sharedPartnerViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 46);
        this.singleIncomeExpenseCategoryViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 47);
        this.smsTransactionsViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 48);
        this.zvbViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 49);
        this.n6dViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 50);
        this.viewModelBillViewProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 51);
        this.viewModelBookArchivedProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 52);
        this.catalogViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 53);
        this.viewModelInvoiceViewProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 54);
        this.viewModelLiveBillsProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 55);
        this.vcdViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 56);
        this.addViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 57);
        this.viewModelRemindersProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 58);
        this.viewModelSharedChequesListProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 59);
        this.lddViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 60);
        this.mddViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 61);
        this.viewModelSharedPartnersListProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 62);
        this.viewModelSubscriptionProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 63);
        this.uddViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 64);
        // To add a provider, add a field and give it the next unused index, here 68. A repeated
        // index would produce two providers that act the same.
        this.vddViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 65);
        // The field for this provider is declared among the index 31 and 32 fields, yet it takes
        // index 66 here.
        this.invoicesViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 66);
        // After 67 the indices stop running in sequence and jump, for example to 171, 261, 260 and
        // 85. All 90 indices passed in this constructor are distinct.
        this.ordersViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 67);
        // These later indices are not in ascending order, so the next free number cannot be read
        // off the last line.
        this.partnersViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 171);
        this.addInvoiceViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 261);
        this.addBillViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 260);
        this.orderDetailsViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 85);
        this.subscriptionViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 251);
        this.tutorialsViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 90);
        this.viewModelReportInventoryProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 80);
        this.viewModelReportProductRecordsProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 81);
        this.viewModelSharedPartnersArchiveProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 115);
        this.viewModelSharedPartnerDetailsProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 116);
        this.viewModelReportBankTransactionsProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 70);
        this.viewModelReportPartnersProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 71);
        this.viewModelReportBillsProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 95);
        this.partnerSelectorViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 120);
        this.billEditViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 262);
        this.onboardingViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 130);
        this.reportViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 141);
        this.notificationsViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 146);
        this.splashScreenViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 147);
        this.viewModelInvoiceProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 145);
        this.viewModelBillProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 142);
        this.invoiceEditViewModelProvider = new ViewModelSwitchProvider(dependencies, repositoryHolder, this, 263);
    }

    /**
     * Builds a new FilterAfterReportClickToolTipActions on every call, around the onboarding repository from
     * dependencies. The cast expects that provider to hand out an OnBoardingRepositoryImpl.
     */
    public final FilterAfterReportClickToolTipActions createBalanceUseCase() {
        // get() is called on every invocation, so whether successive use cases share one
        // repository depends on that provider's own scope.
        return new FilterAfterReportClickToolTipActions((OnBoardingRepositoryImpl) this.dependencies.onBoardingRepositoryProvider.get());
    }

    /**
     * Builds a new PartnerListUseCase on every call. It is layered over a new
     * PartnerDataRepository that wraps the partner DAO (the singleton component's provider 58).
     */
    public final PartnerListUseCase createChequeUseCase() {
        // Each call also creates its own PartnerDataRepository, so two returned use cases never
        // share one. The DAO comes from whatever partnerDaoProvider.get() returns.
        return new PartnerListUseCase(new PartnerDataRepository((PartnerDao) this.dependencies.partnerDaoProvider.get()));
    }

    /**
     * Builds a new PaymentMethodUseCase on every call around the result of
     * bankAccountRepositoryProvider.get(). The cast throws ClassCastException if that result is
     * not a BankAccountRepository.
     */
    public final PaymentMethodUseCase createBankAccountUseCase() {
        return new PaymentMethodUseCase((BankAccountRepository) this.dependencies.bankAccountRepositoryProvider.get());
    }

    /**
     * Providers of the @HiltViewModel classes, keyed by class name; each get() builds a new view
     * model.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // The expected size only presizes the builder, and all 90 entries below are still added. A
        // class name put twice would make build() throw IllegalArgumentException.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(67);
        // Keys are fully qualified class name strings, so moving or renaming a view model class
        // without changing its string here leaves its lookup unmatched.
        builder.put("net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionViewModel", addBankTransactionViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.AddBookViewModel", geViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.AddCustomerViewModel", reViewModelProvider);
        builder.put("net.galrevo.booking.cheque.addedit.presentation.AddEditChequeViewModel", addEditChequeViewModelProvider);
        builder.put("net.galrevo.booking.ui.create_bill_invoice.viewmodel.add_new_product.AddNewProductViewModel", addNewProductViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.product.AddProductViewModel", tgViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.ArchivedCustomerViewModel", archivedCustomerViewModelProvider);
        builder.put("net.galrevo.booking.feature.income_expense.archivedCategories.presentation.viewmodel.ArchivedIncomeExpenseCategoriesViewModel", archivedIncomeExpenseCategoriesViewModelProvider);
        builder.put("net.galrevo.booking.compose.components.attachment.viewmodel.AttachmentComponentsViewModel", attachmentComponentsViewModelProvider);
        builder.put("net.galrevo.booking.core.presentation.AttachmentViewModel", attachmentViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.BankAccountsArchivedViewModel", bankAccountsArchivedViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.BankAccountsViewModel", bankAccountsViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.bankAccount.BankDetailsViewModel", bankDetailsViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.BankTransactionsViewModel", bankTransactionsViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.bill.BillsListViewModel", billsListViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.BooksBottomSheetViewModel", booksBottomSheetViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.BooksViewModel", booksViewModelProvider);
        builder.put("net.galrevo.booking.cheque.list.presentation.viewmodel.ChequeListViewModel", chequeListViewModelProvider);
        builder.put("net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill.CreateBillViewModel", createBillViewModelProvider);
        builder.put("net.galrevo.booking.feature.income_expense.records.presentation.create.viewmodel.CreateIncomeExpenseViewModel", createIncomeExpenseViewModelProvider);
        builder.put("net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel", createInvoiceViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.CustomerViewModel", customerViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.BookViewModelFactory", uiViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.bankAccount.EditBankTransactionViewModel", editBankTransactionViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.EditBookViewModel", editBookViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.EditCustomerViewModel", m74ViewModelProvider);
        builder.put("net.galrevo.booking.ui.product_record.viewmodel.EnterProductViewModel", enterProductViewModelProvider);
        builder.put("net.galrevo.booking.ui.product_record.viewmodel.ExitProductViewModel", exitProductViewModelProvider);
        builder.put("net.galrevo.booking.feature.income_expense.categorySettings.presentation.viewModel.IncomeExpenseCategorySettingsViewModel", incomeExpenseCategorySettingsViewModelProvider);
        builder.put("net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.viewmodel.IncomeExpenseRecordDetailViewModel", incomeExpenseRecordDetailViewModelProvider);
        builder.put("net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseViewModel", incomeExpenseViewModelProvider);
        builder.put("net.galrevo.booking.ui.create_bill_invoice.viewmodel.invoice_setting.InvoiceSettingViewModel", invoiceSettingViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.bill.InvoicesViewModel", invoicesViewModelProvider);
        builder.put("net.galrevo.booking.ui.sharedpartner_compose.viewmodel.LiveBillViewModel", liveBillViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.LoginRegisterViewModel", lo7ViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.MoreViewModel", moreViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.note.NoteCreationViewModel", noteCreationViewModelProvider);
        builder.put("net.galrevo.booking.ui.onboarding_invocie.viewmodel.add_new_product.OnBoardingAddNewProductViewModel", onBoardingAddNewProductViewModelProvider);
        builder.put("net.galrevo.booking.ui.onboarding_invocie.viewmodel.OnBoardingInvoiceViewModel", onBoardingInvoiceViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.product.ProductDetailsViewModel", productDetailsViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.record.ProductRecordsViewModel", productRecordsViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.product.ProductsArchivedViewModel", productsArchivedViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.product.ProductsViewModel", productsViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.GalrevoViewModel", appViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.record.RecordDetailsViewModel", feaViewModelProvider);
        builder.put("net.galrevo.booking.ui.sharedcheque.viewmodel.SharedChequeDetailViewModel", sharedChequeDetailViewModelProvider);
        // A few keys, this one included, name classes in package unnamed rather than under
        // net.galrevo.booking.
        builder.put("unnamed.SharedPartnerInfoViewModel", mfbViewModelProvider);
        builder.put("net.galrevo.booking.ui.sharedpartner_compose.viewmodel.SharedPartnerViewModel", sharedPartnerViewModelProvider);
        builder.put("net.galrevo.booking.feature.income_expense.records.presentation.single_category.viewmodel.SingleIncomeExpenseCategoryViewModel", singleIncomeExpenseCategoryViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.SmsTransactionsViewModel", smsTransactionsViewModelProvider);
        builder.put("unnamed.SubscriptionViewModelFactory", zvbViewModelProvider);
        builder.put("unnamed.CardViewModel", n6dViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.ViewModelBillView", viewModelBillViewProvider);
        builder.put("net.galrevo.booking.ui.viewModel.ViewModelBookArchived", viewModelBookArchivedProvider);
        builder.put("net.galrevo.booking.ui.catalog.CatalogViewModel", catalogViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.ViewModelInvoiceView", viewModelInvoiceViewProvider);
        builder.put("net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelLiveBills", viewModelLiveBillsProvider);
        builder.put("net.galrevo.booking.ui.viewModel.ViewModelProductRecordDetailView", vcdViewModelProvider);
        builder.put("unnamed.LoaderViewModel", addViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.reminders.ViewModelReminders", viewModelRemindersProvider);
        builder.put("net.galrevo.booking.ui.sharedcheque.viewmodel.ViewModelSharedChequesList", viewModelSharedChequesListProvider);
        builder.put("net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelOrdersList", lddViewModelProvider);
        builder.put("net.galrevo.booking.ui.order.ViewModelOrderAction", mddViewModelProvider);
        builder.put("net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelSharedPartnersList", viewModelSharedPartnersListProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.subscription.ViewModelSubscription", viewModelSubscriptionProvider);
        builder.put("net.galrevo.booking.ui.viewModel.ViewModelTransactionView", uddViewModelProvider);
        builder.put("net.galrevo.booking.ui.story.ViewModelCreateStory", vddViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.order.OrdersViewModel", ordersViewModelProvider);
        // From here on, the entries use the providers whose indices fall outside the 0 to 67 run.
        builder.put("net.galrevo.booking.ui.viewModel.PartnersViewModel", partnersViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.AddInvoiceViewModel", addInvoiceViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.AddBillViewModel", addBillViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.order.OrderDetailsViewModel", orderDetailsViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.SubscriptionViewModel", subscriptionViewModelProvider);
        builder.put("unnamed.RepositoryViewModel", tutorialsViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.reports.ViewModelReportInventory", viewModelReportInventoryProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.reports.ViewModelReportProductRecords", viewModelReportProductRecordsProvider);
        builder.put("net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelSharedPartnersArchive", viewModelSharedPartnersArchiveProvider);
        builder.put("net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelSharedPartnerDetails", viewModelSharedPartnerDetailsProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.reports.ViewModelReportBankTransactions", viewModelReportBankTransactionsProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.reports.ViewModelReportPartners", viewModelReportPartnersProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.reports.ViewModelReportBills", viewModelReportBillsProvider);
        builder.put("net.galrevo.booking.ui.viewModel.PartnerSelectorViewModel", partnerSelectorViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.bill.BillEditViewModel", billEditViewModelProvider);
        builder.put("net.galrevo.booking.ui.onboarding.viewmodel.OnboardingViewModel", onboardingViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.ReportViewModel", reportViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.notification.NotificationsViewModel", notificationsViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.SplashScreenViewModel", splashScreenViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.ViewModelInvoice", viewModelInvoiceProvider);
        builder.put("net.galrevo.booking.ui.viewModel.ViewModelBill", viewModelBillProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.bill.InvoiceEditViewModel", invoiceEditViewModelProvider);
        // LazyClassKeyMap.of presents the string-keyed map as a Class-keyed one by matching a
        // Class on its name, so the view model classes need not be loaded to build it.
        return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Empty, so this component supplies no assisted view model factories to Hilt.
        return ImmutableMap.of();
    }
}
