/*
 * Turns one integer, fixed per instance, into one newly constructed view model or helper object.
 * The constructor stores three dependency holders and the index, and each get() call switches on
 * the index to build the matching object from them. component supplies most bindings, plus Context
 * and Application through its applicationContextModule. scope supplies its dependencies holder,
 * its savedStateHandle and three create methods, and repositoryHolder supplies the attachments,
 * notifications and shared-cheque list providers. Every labelled case returns a new top-level
 * object, so two get() calls never hand back the same instance, and an unlabelled index throws
 * AssertionError.
 */
package unnamed;

import android.content.SharedPreferences;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import net.galrevo.booking.repositories.BillInvNoteRepository;
import net.galrevo.booking.RoomDatabases.SessionManager;
import net.galrevo.booking.cheque.addedit.presentation.AddEditChequeViewModel;
import net.galrevo.booking.cheque.data.repository.EditChequeRepositoryImpl;
import net.galrevo.booking.cheque.list.presentation.viewmodel.ChequeListViewModel;
import net.galrevo.booking.compose.components.attachment.repository.AttachmentRepository;
import net.galrevo.booking.compose.components.attachment.service.AttachmentServices;
import net.galrevo.booking.compose.components.attachment.service.AttachmentServicesPublic;
import net.galrevo.booking.compose.components.attachment.viewmodel.AttachmentComponentsViewModel;
import net.galrevo.booking.core.data.AnnouncementsRepositoryImpl;
import net.galrevo.booking.core.presentation.AttachmentViewModel;
import net.galrevo.booking.feature.income_expense.archivedCategories.presentation.viewmodel.ArchivedIncomeExpenseCategoriesViewModel;
import net.galrevo.booking.feature.income_expense.categories.data.repository.IncomeExpenseRepositoryImpl;
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseViewModel;
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.viewModel.IncomeExpenseCategorySettingsViewModel;
import net.galrevo.booking.feature.income_expense.records.data.repository.IncomeExpenseRecordRepositoryImpl;
import net.galrevo.booking.feature.income_expense.records.domain.usecase.ValidateCreateIncomeExpenseRecordUseCase;
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.viewmodel.IncomeExpenseRecordDetailViewModel;
import net.galrevo.booking.feature.income_expense.records.presentation.create.viewmodel.CreateIncomeExpenseViewModel;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.viewmodel.SingleIncomeExpenseCategoryViewModel;
import net.galrevo.booking.repositories.AttachmentsRepository;
import net.galrevo.booking.repositories.BankAccountRepository;
import net.galrevo.booking.repositories.BookRepository;
import net.galrevo.booking.repositories.ReportsRepository;
import net.galrevo.booking.repositories.NotificationsRepository;
import net.galrevo.booking.server.ApiRepository;
import net.galrevo.booking.server.AppUpdateManager;
import net.galrevo.booking.server.PromptDialogHolder;
import net.galrevo.booking.server.SyncManager;
import net.galrevo.booking.ui.catalog.CatalogViewModel;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.add_new_product.AddNewProductViewModel;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill.CreateBillViewModel;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.invoice_setting.InvoiceSettingViewModel;
import net.galrevo.booking.ui.view.fragments.bill.InvoicesViewModel;
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.OnBoardingInvoiceViewModel;
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.add_new_product.OnBoardingAddNewProductViewModel;
import net.galrevo.booking.ui.product_record.viewmodel.EnterProductViewModel;
import net.galrevo.booking.ui.product_record.viewmodel.ExitProductViewModel;
import net.galrevo.booking.ui.sharedcheque.viewmodel.SharedChequeDetailViewModel;
import net.galrevo.booking.ui.sharedcheque.viewmodel.ViewModelSharedChequesList;
import net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelLiveBills;
import net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelSharedPartnersList;
import net.galrevo.booking.ui.sharedpartner_compose.repository.LiveBillRepository;
import net.galrevo.booking.ui.sharedpartner_compose.repository.SharedPartnerInfoRepository;
import net.galrevo.booking.ui.sharedpartner_compose.repository.SharedPartnerListRepository;
import net.galrevo.booking.ui.sharedpartner_compose.services.SharedPartnerService;
import net.galrevo.booking.ui.sharedpartner_compose.usecase.LiveBillListTransformedUseCase;
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.LiveBillViewModel;
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.SharedPartnerViewModel;
import net.galrevo.booking.ui.view.fragments.SmsTransactionsViewModel;
import net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionViewModel;
import net.galrevo.booking.ui.view.fragments.bankAccount.BankDetailsViewModel;
import net.galrevo.booking.ui.view.fragments.bankAccount.EditBankTransactionViewModel;
import net.galrevo.booking.ui.view.fragments.bill.BillsListViewModel;
import net.galrevo.booking.ui.view.fragments.note.NoteCreationViewModel;
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsViewModel;
import net.galrevo.booking.ui.view.fragments.product.ProductsArchivedViewModel;
import net.galrevo.booking.ui.view.fragments.product.ProductsViewModel;
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsViewModel;
import net.galrevo.booking.ui.view.fragments.reminders.ViewModelReminders;
import net.galrevo.booking.ui.view.fragments.subscription.ViewModelSubscription;
import net.galrevo.booking.ui.viewModel.ArchivedCustomerViewModel;
import net.galrevo.booking.ui.viewModel.BankAccountsArchivedViewModel;
import net.galrevo.booking.ui.viewModel.BankAccountsViewModel;
import net.galrevo.booking.ui.viewModel.BankTransactionsViewModel;
import net.galrevo.booking.ui.viewModel.BookViewModelFactory;
import net.galrevo.booking.ui.viewModel.BooksBottomSheetViewModel;
import net.galrevo.booking.ui.viewModel.BooksViewModel;
import net.galrevo.booking.ui.viewModel.CustomerViewModel;
import net.galrevo.booking.ui.viewModel.EditBookViewModel;
import net.galrevo.booking.ui.viewModel.MoreViewModel;
import net.galrevo.booking.ui.viewModel.GalrevoViewModel;
import net.galrevo.booking.ui.viewModel.ViewModelBillView;
import net.galrevo.booking.ui.viewModel.ViewModelBookArchived;
import net.galrevo.booking.ui.viewModel.ViewModelInvoiceView;
import net.galrevo.booking.server.ErrorResponseHandlerBuilder;
import net.galrevo.booking.server.PromptDialogHoldersKt;
import net.galrevo.booking.ui.order.ViewModelOrderAction;
import net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelOrdersList;
import net.galrevo.booking.ui.story.ViewModelCreateStory;
import net.galrevo.booking.ui.view.fragments.product.AddProductViewModel;
import net.galrevo.booking.ui.view.fragments.record.RecordDetailsViewModel;
import net.galrevo.booking.ui.viewModel.AddBookViewModel;
import net.galrevo.booking.ui.viewModel.AddCustomerViewModel;
import net.galrevo.booking.ui.viewModel.EditCustomerViewModel;
import net.galrevo.booking.ui.viewModel.LoginRegisterViewModel;
import net.galrevo.booking.ui.viewModel.ViewModelProductRecordDetailView;
import net.galrevo.booking.ui.viewModel.ViewModelTransactionView;
import net.galrevo.booking.utilModule.vo.AppRepository;

/**
 * Implements the raw dagger.internal.Provider, so get() is typed Object and the caller must cast
 * to the class its index builds. Index 1, for example, yields AddBookViewModel and index 22 yields
 * BookViewModelFactory, and a cast that does not fit throws ClassCastException at the caller.
 */
public final class ViewModelSwitchProvider implements Provider {
  /**
   * Read only by cases 51, 54, 55, 59, 146 and 260 to 263. Most of them read
   * attachmentsRepositoryProvider, case 59 reads chequeListStoreProvider and case 146 reads
   * notificationsRepositoryProvider. Every other index never dereferences this field, so a null
   * here goes unnoticed for those indices.
   */
  public final ScopeComponent repositoryHolder;
  /**
   * Cases use its dependencies holder (providers plus its own applicationContextModule), its
   * savedStateHandle, and its createBalanceUseCase, createChequeUseCase and
   * createBankAccountUseCase methods. The objects built capture these, so an instance's output is
   * tied to the scope it was constructed with.
   */
  public final ViewModelComponentImpl scope;
  /**
   * Holds the app-wide providers most cases read and the createApiRepository method. Its
   * applicationContextModule is where cases obtain a Context (provideContext) or the Application
   * (provideApplication).
   */
  public final AppComponent component;
  /**
   * Valid values are 0 to 67. Nothing checks the range at construction; an out-of-range value is
   * only detected when get() reaches the default branch. Renumbering a case changes what every
   * instance holding that index builds.
   */
  public final int providerIndex;
  
  /**
   * No argument is checked here. A null holder fails with NullPointerException only when get()
   * runs a case that dereferences it. With scope null, index 0 still builds because it reads
   * component only, while index 19 throws.
   */
  public ViewModelSwitchProvider(AppComponent component, ScopeComponent repositoryHolder, ViewModelComponentImpl scope, int providerIndex) {
    this.component = component;
    this.repositoryHolder = repositoryHolder;
    this.scope = scope;
    this.providerIndex = providerIndex;
  }
  
  // Builds the instance selected by providerIndex from the component's and scope's dependencies.
  @Override
  public final Object get() {
    // The field is final, so this local always equals this.component. Every component read below
    // goes through it, while scope and repositoryHolder resolve to the fields.
    AppComponent component = this.component;
    int i = this.providerIndex;

    // Dispatch is by value, not by the order of the labels. After 67 the labels run 85, 251, 262,
    // 90 and so on, yet 260 still reaches its own case, and each label must be unique because a
    // repeated constant does not compile. Accepted values are 0 to 67, then 70, 71, 80, 81, 85,
    // 90, 95, 115, 116, 120, 130, 141, 142, 145, 146, 147, 171, 251 and 260 to 263. Anything else,
    // such as 68 or 100, reaches default.
    switch(i) {
      // Takes the same six component bindings, in the same order, as case 23. PromptDialogHolder
      // goes in unwrapped here, whereas cases such as 5 and 11 first pass it through
      // PromptDialogHoldersKt.ErrorResponseHandlerBuilder.
      case 0: return new AddBankTransactionViewModel((AppRepository)component.appRepositoryProvider.get(), component.createApiRepository(), (BillInvNoteRepository)component.processorProvider.get(), (BankAccountRepository)component.bankAccountRepositoryProvider.get(), (PromptDialogHolder)component.promptDialogHolderProvider.get(), (SharedPreferences)component.sharedPreferencesProvider.get());
      // Cases 1 and 22 read the same three bindings (BookRepository, SharedPreferences,
      // PromptDialogHolder; case 1 hands the holder over as an ErrorResponseHandlerBuilder) but
      // build different classes.
      case 1: return new AddBookViewModel((BookRepository)component.bookRepositoryProvider.get(), (SharedPreferences)component.sharedPreferencesProvider.get(), PromptDialogHoldersKt.ErrorResponseHandlerBuilder((PromptDialogHolder)component.promptDialogHolderProvider.get()));
      // processorProvider is cast to BillInvNoteRepository and currencyPreferencesProvider to
      // PartnerRepository. The cast, not the field name, fixes the type, so a binding of any other
      // type throws ClassCastException inside get(). Many cases below repeat these two reads.
      case 2: return new AddCustomerViewModel((BillInvNoteRepository)component.processorProvider.get(), (PartnerRepository)component.currencyPreferencesProvider.get());
      // The EditChequeRepositoryImpl from scope is wrapped in a ChequeRepositoryBinder built anew on each
      // call. The BankDataSource, by contrast, is read from component.
      case 3: return new AddEditChequeViewModel((BankDataSource)component.chequeRepositoryHolderProvider.get(), new ChequeRepositoryBinder((EditChequeRepositoryImpl)scope.dependencies.chequeRepositoryProvider.get()), (ConnectionManager)component.authSessionProvider.get());
      // The mapper chain is built inside out from scope's ProductDao, so each returned view
      // model holds its own ProductMapper and use-case factory.
      case 4: return new AddNewProductViewModel(new ProductUseCaseFactory(new ProductMapper((ProductDao)scope.dependencies.productDataSourceProvider.get())), component.createApiRepository(), (ProductRepository)component.productRepositoryProvider.get());
      // Starts with the same three arguments as case 0: AppRepository, createApiRepository() and
      // BillInvNoteRepository. It then adds ProductRepository and the holder wrapped by
      // PromptDialogHoldersKt.ErrorResponseHandlerBuilder.
      case 5: return new AddProductViewModel((AppRepository)component.appRepositoryProvider.get(), component.createApiRepository(), (BillInvNoteRepository)component.processorProvider.get(), (ProductRepository)component.productRepositoryProvider.get(), PromptDialogHoldersKt.ErrorResponseHandlerBuilder((PromptDialogHolder)component.promptDialogHolderProvider.get()));
      // Case 2's two arguments, followed by BookRepository.
      case 6: return new ArchivedCustomerViewModel((BillInvNoteRepository)component.processorProvider.get(), (PartnerRepository)component.currencyPreferencesProvider.get(), (BookRepository)component.bookRepositoryProvider.get());
      // The category interactor is built per call over scope's incomeExpenseRepositoryProvider,
      // while CategoryIconUseCase comes from component, so this object mixes both holders. Case 30
      // reads the same icon binding.
      case 7: return new ArchivedIncomeExpenseCategoriesViewModel(new IncomeExpenseCategoryInteractor((IncomeExpenseRepositoryImpl)scope.dependencies.incomeExpenseRepositoryProvider.get()), (CategoryIconUseCase)component.categoryIconUseCaseProvider.get());
      // The view model receives ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), but AttachmentRepository receives
      // ApplicationContextModule_ProvideContextFactory.provideContext(scope.dependencies.applicationContextModule). The two are reached through different holders.
      case 8: return new AttachmentComponentsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), new AttachmentRepository(ApplicationContextModule_ProvideContextFactory.provideContext(scope.dependencies.applicationContextModule), (AttachmentServices)scope.dependencies.attachmentServicesProvider.get(), (AttachmentServicesPublic)scope.dependencies.attachmentServicesPublicProvider.get(), (SharedPartnerService)scope.dependencies.sharedPartnerServiceProvider.get()));
      // Context comes from component's module. attachmentStoreProvider is cast to
      // AttachmentUseCase and sharedChequeStoreProvider to AttachmentUrlUseCase, and that second
      // cast recurs in cases 17, 29, 44, 51 and 54.
      case 9: return new AttachmentViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (AttachmentUseCase)component.attachmentStoreProvider.get(), (AttachmentUrlUseCase)component.sharedChequeStoreProvider.get());
      // Needs only BankAccountRepository; cases 11 and 12 read the same binding alongside others.
      case 10: return new BankAccountsArchivedViewModel((BankAccountRepository)component.bankAccountRepositoryProvider.get());
      // The wrapped error handler is the first argument, and bankAccountStoreProvider is cast to
      // OnBoardingCacheUseCase. The SettingsHolder binding is also read by cases 16, 20, 33 and
      // 41.
      case 11: return new BankAccountsViewModel(PromptDialogHoldersKt.ErrorResponseHandlerBuilder((PromptDialogHolder)component.promptDialogHolderProvider.get()), (BankAccountRepository)component.bankAccountRepositoryProvider.get(), (OnBoardingCacheUseCase)component.bankAccountStoreProvider.get(), (SettingsHolder)component.settingsHolderProvider.get());
      // PromptDialogHolder is passed raw. SyncManager is read here and in cases 16 and 38.
      case 12: return new BankDetailsViewModel((BankAccountRepository)component.bankAccountRepositoryProvider.get(), (PromptDialogHolder)component.promptDialogHolderProvider.get(), (SyncManager)component.syncManagerProvider.get());
      // Two helpers are built per call from different holders: BankTransactionUseCase over
      // component.bankTransactionDataSourceProvider, and BankTransactionMapper over scope's
      // incomeExpenseRepositoryProvider. The last argument comes from
      // scope.createBalanceUseCase(), as in cases 14, 16, 21, 39 and 41.
      case 13: return new BankTransactionsViewModel((BankAccountRepository)component.bankAccountRepositoryProvider.get(), (PartnerRepository)component.currencyPreferencesProvider.get(), (BillInvNoteRepository)component.processorProvider.get(), new BankTransactionUseCase((TransactionReportDependencies)component.bankTransactionDataSourceProvider.get()), new BankTransactionMapper((IncomeExpenseRepositoryImpl)(scope).dependencies.incomeExpenseRepositoryProvider.get()), scope.createBalanceUseCase());
      // GetBooksBillReportPdfUseCase is built per call over customerDataSourceProvider, the same
      // binding that case 21 wraps in CustomerUseCase.
      case 14: return new BillsListViewModel((BillInvNoteRepository)component.processorProvider.get(), (PartnerRepository)component.currencyPreferencesProvider.get(), (BookRepository)component.bookRepositoryProvider.get(), (AppRepository)component.appRepositoryProvider.get(), new GetBooksBillReportPdfUseCase((CustomerDataSource)component.customerDataSourceProvider.get()), scope.createBalanceUseCase());
      // provideApplication hands over the Application rather than the Context from provideContext.
      // Cases 33, 66, 171, 251 and 260 to 263 do the same.
      case 15: return new BooksBottomSheetViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), (BookRepository)component.bookRepositoryProvider.get());
      // Takes ten arguments in this order. announcementsRepositoryImplProvider is read twice, once
      // for BookUseCase and once for BookListUseCase, and whether both wrap one object depends on
      // that provider. partnerDataSourceProvider is cast to PartnerReportPdfHolder inside
      // BookPartnersReportUseCase.
      case 16: return new BooksViewModel((BookRepository)component.bookRepositoryProvider.get(), (PartnerRepository)component.currencyPreferencesProvider.get(), (SharedPartnerRepository)component.sharedPartnerRepositoryProvider.get(), (SyncManager)component.syncManagerProvider.get(), new BookPartnersReportUseCase((PartnerReportPdfHolder)component.partnerDataSourceProvider.get()), (BookPreferences)component.bookPreferencesProvider.get(), (SettingsHolder)component.settingsHolderProvider.get(), new BookUseCase((AnnouncementsRepositoryImpl)component.announcementsRepositoryImplProvider.get()), new BookListUseCase((AnnouncementsRepositoryImpl)component.announcementsRepositoryImplProvider.get()), scope.createBalanceUseCase());
      // chequeRepositoryImplProvider comes from two separate fields here. The use cases and mapper read
      // scope.dependencies, while the third constructor argument reads component. Swapping one for
      // the other changes which holder supplies that value.
      case 17: return new ChequeListViewModel((ChequeDataSource)component.chequeRepositoryImplProvider.get(), scope.createChequeUseCase(), scope.createBankAccountUseCase(), (ChequeChangeStatusSync)(scope).dependencies.chequeChangeStatusSyncProvider.get(), (AttachmentUrlUseCase)component.sharedChequeStoreProvider.get());
      // Besides the holder reads, three objects are created per call: BankSmsSyncHelper, and a
      // PartnerBookLink wrapping a ProductDataMapper. The bank-account and cheque use cases
      // come from scope's factory methods.
      case 18: return new CreateBillViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (BillInvNoteRepository)component.processorProvider.get(), (BookRepository)component.bookRepositoryProvider.get(), (BankAccountRepository)component.bankAccountRepositoryProvider.get(), (PartnerRepository)component.currencyPreferencesProvider.get(), component.createApiRepository(), (BankDataSource)component.chequeRepositoryHolderProvider.get(), new BankSmsSyncHelper((InvoiceDataSource)(scope).dependencies.bankSmsRepositoryImplProvider.get()), scope.createBankAccountUseCase(), scope.createChequeUseCase(), new PartnerBookLink(new ProductDataMapper((ChequeDataSource)(scope).dependencies.chequeRepositoryImplProvider.get())));
      // savedStateHandle is read from scope, as in cases 32, 46 and 47. The resulting object
      // therefore carries the handle of whatever scope this instance was built with. Two separate
      // repository reads feed IncomeExpenseRecordCreator and ProductRecordsExporter, and three more feed the category
      // helpers.
      case 19: return new CreateIncomeExpenseViewModel(scope.createBankAccountUseCase(), (BankAccountRepository)component.bankAccountRepositoryProvider.get(), new IncomeExpenseRecordCreator((IncomeExpenseRecordRepositoryImpl)(scope).dependencies.incomeExpenseRecordRepositoryProvider.get()), new ProductRecordsExporter((IncomeExpenseRecordRepositoryImpl)(scope).dependencies.incomeExpenseRecordRepositoryProvider.get()), new IncomeExpenseCategoryInteractor((IncomeExpenseRepositoryImpl)(scope).dependencies.incomeExpenseRepositoryProvider.get()), new CreateCategoryUseCase((IncomeExpenseRepositoryImpl)(scope).dependencies.incomeExpenseRepositoryProvider.get()), new GetIncomeExpenseCategoryByIdUseCase((IncomeExpenseRepositoryImpl)(scope).dependencies.incomeExpenseRepositoryProvider.get()), new ValidateCreateIncomeExpenseRecordUseCase(), new BankSmsSyncHelper((InvoiceDataSource)(scope).dependencies.bankSmsRepositoryImplProvider.get()), (RepositoryHolder)component.categoryDataStoreProvider.get(), component.createApiRepository(), scope.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
      // Takes fourteen arguments. The PartnerBookLink(ProductDataMapper(...)) chain over scope's
      // chequeRepositoryImplProvider repeats case 18's, while BankDataSource comes from
      // component.chequeRepositoryHolderProvider. Both scope create methods are used,
      // createChequeUseCase in second position and createBankAccountUseCase in thirteenth, and
      // those positions must match the constructor.
      case 20: return new CreateInvoiceViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), scope.createChequeUseCase(), (BookRepository)component.bookRepositoryProvider.get(), (BillInvNoteRepository)component.processorProvider.get(), component.createApiRepository(), (ReportsRepository)component.reportsRepositoryProvider.get(), (PartnerRepository)component.currencyPreferencesProvider.get(), (ProductRepository)component.productRepositoryProvider.get(), (BankAccountRepository)component.bankAccountRepositoryProvider.get(), (OnBoardingWrapper)component.reportsDataSourceProvider.get(), (SettingsHolder)component.settingsHolderProvider.get(), (BankDataSource)component.chequeRepositoryHolderProvider.get(), scope.createBankAccountUseCase(), new PartnerBookLink(new ProductDataMapper((ChequeDataSource)(scope).dependencies.chequeRepositoryImplProvider.get())));
      // Takes eleven arguments. customerStoreProvider is cast to NetworkRequestHelper, as in cases
      // 53 and 55, and reminderStoreProvider to ReminderRepository, as in case 58. CustomerUseCase
      // is built per call over customerDataSourceProvider.
      case 21: return new CustomerViewModel((AppRepository)component.appRepositoryProvider.get(), component.createApiRepository(), (BillInvNoteRepository)component.processorProvider.get(), (ProductRepository)component.productRepositoryProvider.get(), (PartnerRepository)component.currencyPreferencesProvider.get(), (NetworkRequestHelper)component.customerStoreProvider.get(), (ReminderRepository)component.reminderStoreProvider.get(), (PromptDialogHolder)component.promptDialogHolderProvider.get(), (SharedPreferences)component.sharedPreferencesProvider.get(), new CustomerUseCase((CustomerDataSource)component.customerDataSourceProvider.get()), scope.createBalanceUseCase());
      // Returns BookViewModelFactory, just as case 49 returns SubscriptionViewModelFactory, so a
      // caller using index 22 must cast to that factory type.
      case 22: return new BookViewModelFactory((BookRepository)component.bookRepositoryProvider.get(), (SharedPreferences)component.sharedPreferencesProvider.get(), (PromptDialogHolder)component.promptDialogHolderProvider.get());
      // Receives exactly case 0's argument list; only the constructed class differs.
      case 23: return new EditBankTransactionViewModel((AppRepository)component.appRepositoryProvider.get(), component.createApiRepository(), (BillInvNoteRepository)component.processorProvider.get(), (BankAccountRepository)component.bankAccountRepositoryProvider.get(), (PromptDialogHolder)component.promptDialogHolderProvider.get(), (SharedPreferences)component.sharedPreferencesProvider.get());
      // Takes AppRepository, BookRepository, the raw holder and SharedPreferences; unlike case 1,
      // no wrapped error handler is built.
      case 24: return new EditBookViewModel((AppRepository)component.appRepositoryProvider.get(), (BookRepository)component.bookRepositoryProvider.get(), (PromptDialogHolder)component.promptDialogHolderProvider.get(), (SharedPreferences)component.sharedPreferencesProvider.get());
      // Reads the same bindings as case 1, with PartnerRepository inserted second and the holder
      // wrapped as in case 1.
      case 25: return new EditCustomerViewModel((BookRepository)component.bookRepositoryProvider.get(), (PartnerRepository)component.currencyPreferencesProvider.get(), (SharedPreferences)component.sharedPreferencesProvider.get(), PromptDialogHoldersKt.ErrorResponseHandlerBuilder((PromptDialogHolder)component.promptDialogHolderProvider.get()));
      // Cases 26 and 27 read identical arguments (component's Context and ProductRepository) and
      // differ only in the class constructed.
      case 26: return new EnterProductViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (ProductRepository)component.productRepositoryProvider.get());
      case 27: return new ExitProductViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (ProductRepository)component.productRepositoryProvider.get());
      // A new NameValidator is constructed per call, so instances built here never share one.
      // GetIncomeExpenseCategoryByIdUseCase and CategoryRepositoryUseCase both wrap the same scope field.
      case 28: return new IncomeExpenseCategorySettingsViewModel(new UpdateCategoryUseCase((IncomeExpenseCategorySettingsHolder)scope.dependencies.categoryStoreProvider.get()), new NameValidator(), (RepositoryHolder)component.categoryDataStoreProvider.get(), new GetIncomeExpenseCategoryByIdUseCase((IncomeExpenseRepositoryImpl)(scope).dependencies.incomeExpenseRepositoryProvider.get()), new CategoryRepositoryUseCase((IncomeExpenseRepositoryImpl)(scope).dependencies.incomeExpenseRepositoryProvider.get()), (CategorySettingsUseCase)component.userPreferencesStoreProvider.get());
      // IncomeExpenseUiMapper is likewise constructed per call; case 47 does the same.
      case 29: return new IncomeExpenseRecordDetailViewModel(new RecordDetailFetcher((IncomeExpenseRecordRepositoryImpl)(scope).dependencies.incomeExpenseRecordRepositoryProvider.get()), new IncomeExpenseRecordDeleter((IncomeExpenseRecordRepositoryImpl)(scope).dependencies.incomeExpenseRecordRepositoryProvider.get()), (AttachmentUrlUseCase)component.sharedChequeStoreProvider.get(), new IncomeExpenseUiMapper());
      // scope's incomeExpenseRepositoryProvider is read three times, to feed
      // CategoryRepositoryUseCase, IncomeExpenseCategoryInteractor and CreateCategoryUseCase.
      // NameValidator is built per call, as in case 28.
      case 30: return new IncomeExpenseViewModel(new CategoryRepositoryUseCase((IncomeExpenseRepositoryImpl)(scope).dependencies.incomeExpenseRepositoryProvider.get()), new IncomeExpenseCategoryInteractor((IncomeExpenseRepositoryImpl)(scope).dependencies.incomeExpenseRepositoryProvider.get()), new CreateCategoryUseCase((IncomeExpenseRepositoryImpl)(scope).dependencies.incomeExpenseRepositoryProvider.get()), new NameValidator(), (RepositoryHolder)component.categoryDataStoreProvider.get(), (CategoryIconUseCase)component.categoryIconUseCaseProvider.get());
      // Takes only Context and createApiRepository(); case 36 needs just the latter.
      case 31: return new InvoiceSettingViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), component.createApiRepository());
      // LiveBillRepository takes its Context from scope.dependencies.applicationContextModule, not
      // from component's module. sharedPartnerServiceProvider is read twice, once for the
      // repository and once for the LiveBillsPagingSource nested in
      // LiveBillListTransformedUseCase, and savedStateHandle is the last argument.
      case 32: return new LiveBillViewModel(new LiveBillRepository(ApplicationContextModule_ProvideContextFactory.provideContext((scope).dependencies.applicationContextModule), (SharedPartnerService)(scope).dependencies.sharedPartnerServiceProvider.get()), new LiveBillListTransformedUseCase(new LiveBillsPagingSource((SharedPartnerService)(scope).dependencies.sharedPartnerServiceProvider.get())), scope.savedStateHandle);
      // Receives the Application, plus ApiClient and SessionManager from component. No other case
      // reads sessionManagerProvider.
      case 33: return new LoginRegisterViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), (AppRepository)component.appRepositoryProvider.get(), component.createApiRepository(), (ApiClient)component.apiClientProvider.get(), (SessionManager)component.sessionManagerProvider.get(), PromptDialogHoldersKt.ErrorResponseHandlerBuilder((PromptDialogHolder)component.promptDialogHolderProvider.get()), (SharedPreferences)component.sharedPreferencesProvider.get(), (SettingsHolder)component.settingsHolderProvider.get());
      // Takes Context, AppRepository and BillInvNoteRepository, all from component.
      case 34: return new MoreViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (AppRepository)component.appRepositoryProvider.get(), (BillInvNoteRepository)component.processorProvider.get());
      // Takes two arguments, with the holder unwrapped.
      case 35: return new NoteCreationViewModel((BillInvNoteRepository)component.processorProvider.get(), (PromptDialogHolder)component.promptDialogHolderProvider.get());
      // Depends only on createApiRepository(), as does case 90.
      case 36: return new OnBoardingAddNewProductViewModel(component.createApiRepository());
      // Takes seven arguments. authSessionProvider is cast to ConnectionManager as in case 3, and
      // reportsDataSourceProvider to OnBoardingWrapper as in case 20.
      case 37: return new OnBoardingInvoiceViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (BookRepository)component.bookRepositoryProvider.get(), (BillInvNoteRepository)component.processorProvider.get(), (PartnerRepository)component.currencyPreferencesProvider.get(), (ReportsRepository)component.reportsRepositoryProvider.get(), (ConnectionManager)component.authSessionProvider.get(), (OnBoardingWrapper)component.reportsDataSourceProvider.get());
      // Takes six component arguments, ending with the raw holder and SyncManager.
      case 38: return new ProductDetailsViewModel((AppRepository)component.appRepositoryProvider.get(), component.createApiRepository(), (BillInvNoteRepository)component.processorProvider.get(), (ProductRepository)component.productRepositoryProvider.get(), (PromptDialogHolder)component.promptDialogHolderProvider.get(), (SyncManager)component.syncManagerProvider.get());
      // ProductRecordUseCase is built per call over productRecordStoreProvider; case 41 builds
      // ProductUseCase over the same binding.
      case 39: return new ProductRecordsViewModel((AppRepository)component.appRepositoryProvider.get(), (ProductRepository)component.productRepositoryProvider.get(), (PartnerRepository)component.currencyPreferencesProvider.get(), (SharedPreferences)component.sharedPreferencesProvider.get(), (BillInvNoteRepository)component.processorProvider.get(), new ProductRecordUseCase((ProductRecordStore)component.productRecordStoreProvider.get()), scope.createBalanceUseCase());
      // Takes AppRepository and ProductRepository only; case 41 starts with the same pair.
      case 40: return new ProductsArchivedViewModel((AppRepository)component.appRepositoryProvider.get(), (ProductRepository)component.productRepositoryProvider.get());
      // productCatalogStoreProvider is read only here. The last argument comes from
      // scope.createBalanceUseCase().
      case 41: return new ProductsViewModel((AppRepository)component.appRepositoryProvider.get(), (ProductRepository)component.productRepositoryProvider.get(), (ProductCatalogStore)component.productCatalogStoreProvider.get(), (SettingsHolder)component.settingsHolderProvider.get(), new ProductUseCase((ProductRecordStore)component.productRecordStoreProvider.get()), scope.createBalanceUseCase());
      // appUpdateManagerProvider is read by no other case, and the holder is passed raw.
      case 42: return new GalrevoViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (AppRepository)component.appRepositoryProvider.get(), (BookRepository)component.bookRepositoryProvider.get(), (SharedPreferences)component.sharedPreferencesProvider.get(), component.createApiRepository(), (AppUpdateManager)component.appUpdateManagerProvider.get(), (PromptDialogHolder)component.promptDialogHolderProvider.get());
      // Takes a single ProductRepository argument.
      case 43: return new RecordDetailsViewModel((ProductRepository)component.productRepositoryProvider.get());
      // Takes a single AttachmentUrlUseCase, read from sharedChequeStoreProvider.
      case 44: return new SharedChequeDetailViewModel((AttachmentUrlUseCase)component.sharedChequeStoreProvider.get());
      // SharedPartnerInfoRepository is built per call over scope's sharedPartnerServiceProvider;
      // nothing is read from component.
      case 45: return new SharedPartnerInfoViewModel(new SharedPartnerInfoRepository((SharedPartnerService)(scope).dependencies.sharedPartnerServiceProvider.get()));
      // sharedPartnerServiceProvider is read twice, once for the SharedPartnerPagingSource inside
      // PartnerUseCaseFactory and once for SharedPartnerListRepository. Only AppRepository comes
      // from component, and savedStateHandle goes last.
      case 46: return new SharedPartnerViewModel(new PartnerUseCaseFactory(new SharedPartnerPagingSource((SharedPartnerService)(scope).dependencies.sharedPartnerServiceProvider.get())), new SharedPartnerListRepository((SharedPartnerService)(scope).dependencies.sharedPartnerServiceProvider.get()), (AppRepository)component.appRepositoryProvider.get(), scope.savedStateHandle);
      // savedStateHandle is the first argument here, whereas cases 19, 32 and 46 pass it last.
      // incomeExpenseRecordRepositoryProvider is read twice, for SingleCategoryUseCase and
      // SingleCategoryMapper.
      case 47: return new SingleIncomeExpenseCategoryViewModel(scope.savedStateHandle, new SingleCategoryUseCase((IncomeExpenseRecordRepositoryImpl)(scope).dependencies.incomeExpenseRecordRepositoryProvider.get()), new SingleCategoryMapper((IncomeExpenseRecordRepositoryImpl)(scope).dependencies.incomeExpenseRecordRepositoryProvider.get()), new IncomeExpenseUiMapper(), (SingleCategoryStore)component.singleCategoryStoreProvider.get());
      // Same split as case 17: the direct InvoiceDataSource argument reads component, while
      // BankSmsIdResetUseCase and ConnectionSyncer read scope.dependencies.
      case 48: return new SmsTransactionsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (InvoiceDataSource)component.bankSmsRepositoryImplProvider.get(), (BookRepository)component.bookRepositoryProvider.get(), (PartnerRepository)component.currencyPreferencesProvider.get(), new BankSmsIdResetUseCase((InvoiceDataSource)scope.dependencies.bankSmsRepositoryImplProvider.get()), new ConnectionSyncer((InvoiceDataSource)(scope).dependencies.bankSmsRepositoryImplProvider.get()), (SharedPreferences)component.sharedPreferencesProvider.get());
      // Takes the same three arguments, in the same order, as case 147; the class built here is a
      // factory type.
      case 49: return new SubscriptionViewModelFactory(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), component.createApiRepository(), (SharedPreferences)component.sharedPreferencesProvider.get());
      // Takes four component arguments, with the holder raw.
      case 50: return new CardViewModel((AppRepository)component.appRepositoryProvider.get(), component.createApiRepository(), (SharedPreferences)component.sharedPreferencesProvider.get(), (PromptDialogHolder)component.promptDialogHolderProvider.get());
      // Reads sharedPreferences2Provider rather than sharedPreferencesProvider; only this case and
      // case 54 do. AttachmentsRepository comes from repositoryHolder.
      case 51: return new ViewModelBillView((AppRepository)component.appRepositoryProvider.get(), (BillInvNoteRepository)component.processorProvider.get(), (PromptDialogHolder)component.promptDialogHolderProvider.get(), (BankDataSource)component.chequeRepositoryHolderProvider.get(), (ChequeDataSource)component.chequeRepositoryImplProvider.get(), (AttachmentUrlUseCase)component.sharedChequeStoreProvider.get(), (SharedPreferences)component.sharedPreferences2Provider.get(), (AttachmentsRepository)repositoryHolder.attachmentsRepositoryProvider.get());
      // Reads BookRepository, PartnerRepository and AppRepository, in that order.
      case 52: return new ViewModelBookArchived((BookRepository)component.bookRepositoryProvider.get(), (PartnerRepository)component.currencyPreferencesProvider.get(), (AppRepository)component.appRepositoryProvider.get());
      // customerStoreProvider is cast to NetworkRequestHelper, as in case 21.
      case 53: return new CatalogViewModel(component.createApiRepository(), (AppRepository)component.appRepositoryProvider.get(), (ProductRepository)component.productRepositoryProvider.get(), (NetworkRequestHelper)component.customerStoreProvider.get(), (PromptDialogHolder)component.promptDialogHolderProvider.get());
      // Takes eleven arguments, and the last five match case 51's: BankDataSource,
      // ChequeDataSource, AttachmentUrlUseCase, sharedPreferences2 and AttachmentsRepository. The
      // holder is wrapped here but raw in case 51.
      case 54: return new ViewModelInvoiceView(component.createApiRepository(), (AppRepository)component.appRepositoryProvider.get(), (BillInvNoteRepository)component.processorProvider.get(), (ProductRepository)component.productRepositoryProvider.get(), (ReportsRepository)component.reportsRepositoryProvider.get(), PromptDialogHoldersKt.ErrorResponseHandlerBuilder((PromptDialogHolder)component.promptDialogHolderProvider.get()), (BankDataSource)component.chequeRepositoryHolderProvider.get(), (ChequeDataSource)component.chequeRepositoryImplProvider.get(), (AttachmentUrlUseCase)component.sharedChequeStoreProvider.get(), (SharedPreferences)component.sharedPreferences2Provider.get(), (AttachmentsRepository)repositoryHolder.attachmentsRepositoryProvider.get());
      // Mixes component bindings with AttachmentsRepository from repositoryHolder.
      case 55: return new ViewModelLiveBills((AppRepository)component.appRepositoryProvider.get(), (NetworkRequestHelper)component.customerStoreProvider.get(), (SharedPartnerRepository)component.sharedPartnerRepositoryProvider.get(), (AttachmentsRepository)repositoryHolder.attachmentsRepositoryProvider.get(), (PromptDialogHolder)component.promptDialogHolderProvider.get());
      // Takes AppRepository, ProductRepository and the wrapped handler.
      case 56: return new ViewModelProductRecordDetailView((AppRepository)component.appRepositoryProvider.get(), (ProductRepository)component.productRepositoryProvider.get(), PromptDialogHoldersKt.ErrorResponseHandlerBuilder((PromptDialogHolder)component.promptDialogHolderProvider.get()));
      // attachmentStoreFactoryProvider is cast to BookingRepository, and no other case reads it.
      case 57: return new LoaderViewModel((BookingRepository)component.attachmentStoreFactoryProvider.get());
      // ReminderRepository comes from reminderStoreProvider, as in case 21.
      case 58: return new ViewModelReminders((ReminderRepository)component.reminderStoreProvider.get(), (PartnerRepository)component.currencyPreferencesProvider.get(), (PromptDialogHolder)component.promptDialogHolderProvider.get());
      // SharedChequeRepository is read from repositoryHolder.chequeListStoreProvider, and no other
      // case reads that provider.
      case 59: return new ViewModelSharedChequesList((AppRepository)component.appRepositoryProvider.get(), (SharedChequeRepository)repositoryHolder.chequeListStoreProvider.get(), (PromptDialogHolder)component.promptDialogHolderProvider.get());
      // Needs no AppRepository, only ApiClient and the wrapped handler.
      case 60: return new ViewModelOrdersList((ApiClient)component.apiClientProvider.get(), PromptDialogHoldersKt.ErrorResponseHandlerBuilder((PromptDialogHolder)component.promptDialogHolderProvider.get()));
      // Takes seven arguments, all from component.
      case 61: return new ViewModelOrderAction((AppRepository)component.appRepositoryProvider.get(), (ApiClient)component.apiClientProvider.get(), (ProductRepository)component.productRepositoryProvider.get(), (BookRepository)component.bookRepositoryProvider.get(), (PartnerRepository)component.currencyPreferencesProvider.get(), (SharedPreferences)component.sharedPreferencesProvider.get(), PromptDialogHoldersKt.ErrorResponseHandlerBuilder((PromptDialogHolder)component.promptDialogHolderProvider.get()));
      // Takes the same first three arguments as case 115. This case passes the holder raw, where
      // case 115 wraps it.
      case 62: return new ViewModelSharedPartnersList(component.createApiRepository(), (AppRepository)component.appRepositoryProvider.get(), (SharedPartnerRepository)component.sharedPartnerRepositoryProvider.get(), (PromptDialogHolder)component.promptDialogHolderProvider.get());
      // Takes Context, BillInvNoteRepository and createApiRepository().
      case 63: return new ViewModelSubscription(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (BillInvNoteRepository)component.processorProvider.get(), component.createApiRepository());
      // Takes AppRepository, BankAccountRepository and the wrapped handler.
      case 64: return new ViewModelTransactionView((AppRepository)component.appRepositoryProvider.get(), (BankAccountRepository)component.bankAccountRepositoryProvider.get(), PromptDialogHoldersKt.ErrorResponseHandlerBuilder((PromptDialogHolder)component.promptDialogHolderProvider.get()));
      // ErrorResponseHandlerBuilder is constructed with no arguments. Unlike the cases that call
      // PromptDialogHoldersKt.ErrorResponseHandlerBuilder, no PromptDialogHolder reaches it.
      case 65: return new ViewModelCreateStory(component.createApiRepository(), new ErrorResponseHandlerBuilder());
      // Reads both the Application and the Context from component's applicationContextModule.
      case 66: return new InvoicesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), (AppRepository)component.appRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
      // This is the last of the contiguous labels 0 to 67.
      case 67: return new net.galrevo.booking.ui.view.fragments.order.OrdersViewModel((AppRepository)component.appRepositoryProvider.get());
      // From here on the labels lie outside 0 to 67 and are not in numeric order. This case takes
      // the same single AppRepository argument as case 67.
      case 85: return new net.galrevo.booking.ui.view.fragments.order.OrderDetailsViewModel((AppRepository)component.appRepositoryProvider.get());
      // Takes the Application, AppRepository, BillInvNoteRepository, createApiRepository() and
      // SharedPreferences.
      case 251: return new net.galrevo.booking.ui.viewModel.SubscriptionViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), (AppRepository)component.appRepositoryProvider.get(), (BillInvNoteRepository)component.processorProvider.get(), component.createApiRepository(), (SharedPreferences)component.sharedPreferencesProvider.get());
      // Takes the Application, SharedPreferences, BillInvNoteRepository and AttachmentsRepository
      // from repositoryHolder.
      case 262: return new net.galrevo.booking.ui.view.fragments.bill.BillEditViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), (SharedPreferences)component.sharedPreferencesProvider.get(), (BillInvNoteRepository)component.processorProvider.get(), (AttachmentsRepository)repositoryHolder.attachmentsRepositoryProvider.get());
      // Takes only createApiRepository().
      case 90: return new RepositoryViewModel(component.createApiRepository());
      // Cases 80 and 81 both take ReportsRepository and a wrapped handler; case 81 adds
      // ProductRepository between them.
      case 80: return new net.galrevo.booking.ui.view.fragments.reports.ViewModelReportInventory((ReportsRepository)component.reportsRepositoryProvider.get(), PromptDialogHoldersKt.ErrorResponseHandlerBuilder((PromptDialogHolder)component.promptDialogHolderProvider.get()));
      case 81: return new net.galrevo.booking.ui.view.fragments.reports.ViewModelReportProductRecords((ReportsRepository)component.reportsRepositoryProvider.get(), (ProductRepository)component.productRepositoryProvider.get(), PromptDialogHoldersKt.ErrorResponseHandlerBuilder((PromptDialogHolder)component.promptDialogHolderProvider.get()));
      case 115: return new net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelSharedPartnersArchive(component.createApiRepository(), (AppRepository)component.appRepositoryProvider.get(), (SharedPartnerRepository)component.sharedPartnerRepositoryProvider.get(), PromptDialogHoldersKt.ErrorResponseHandlerBuilder((PromptDialogHolder)component.promptDialogHolderProvider.get()));
      // Takes SharedPartnerRepository plus the wrapped handler.
      case 116: return new net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelSharedPartnerDetails((SharedPartnerRepository)component.sharedPartnerRepositoryProvider.get(), PromptDialogHoldersKt.ErrorResponseHandlerBuilder((PromptDialogHolder)component.promptDialogHolderProvider.get()));
      // Report cases 70, 71, 80, 81 and 95 all start with ReportsRepository and end with the
      // wrapped handler. This one adds BankAccountRepository.
      case 70: return new net.galrevo.booking.ui.view.fragments.reports.ViewModelReportBankTransactions((ReportsRepository)component.reportsRepositoryProvider.get(), (BankAccountRepository)component.bankAccountRepositoryProvider.get(), PromptDialogHoldersKt.ErrorResponseHandlerBuilder((PromptDialogHolder)component.promptDialogHolderProvider.get()));
      // Cases 71 and 95 start with the same ReportsRepository and BookRepository pair; case 95
      // adds PartnerRepository.
      case 71: return new net.galrevo.booking.ui.view.fragments.reports.ViewModelReportPartners((ReportsRepository)component.reportsRepositoryProvider.get(), (BookRepository)component.bookRepositoryProvider.get(), PromptDialogHoldersKt.ErrorResponseHandlerBuilder((PromptDialogHolder)component.promptDialogHolderProvider.get()));
      case 95: return new net.galrevo.booking.ui.view.fragments.reports.ViewModelReportBills((ReportsRepository)component.reportsRepositoryProvider.get(), (BookRepository)component.bookRepositoryProvider.get(), (PartnerRepository)component.currencyPreferencesProvider.get(), PromptDialogHoldersKt.ErrorResponseHandlerBuilder((PromptDialogHolder)component.promptDialogHolderProvider.get()));
      // Takes only scope.createChequeUseCase(), so this case never reads from component.
      case 120: return new net.galrevo.booking.ui.viewModel.PartnerSelectorViewModel(scope.createChequeUseCase());
      // Takes seven arguments. Case 145 takes the same ones in the same order, with
      // PartnerRepository inserted before ReportsRepository.
      case 130: return new net.galrevo.booking.ui.onboarding.viewmodel.OnboardingViewModel(component.createApiRepository(), (AppRepository)component.appRepositoryProvider.get(), (BillInvNoteRepository)component.processorProvider.get(), (ProductRepository)component.productRepositoryProvider.get(), (BookRepository)component.bookRepositoryProvider.get(), (ReportsRepository)component.reportsRepositoryProvider.get(), PromptDialogHoldersKt.ErrorResponseHandlerBuilder((PromptDialogHolder)component.promptDialogHolderProvider.get()));
      // Takes BookRepository, BillInvNoteRepository and SharedPreferences.
      case 141: return new net.galrevo.booking.ui.viewModel.ReportViewModel((BookRepository)component.bookRepositoryProvider.get(), (BillInvNoteRepository)component.processorProvider.get(), (SharedPreferences)component.sharedPreferencesProvider.get());
      // Listed before case 142 although its label is larger; the listing order does not affect
      // dispatch.
      case 145: return new net.galrevo.booking.ui.viewModel.ViewModelInvoice(component.createApiRepository(), (AppRepository)component.appRepositoryProvider.get(), (BillInvNoteRepository)component.processorProvider.get(), (ProductRepository)component.productRepositoryProvider.get(), (BookRepository)component.bookRepositoryProvider.get(), (PartnerRepository)component.currencyPreferencesProvider.get(), (ReportsRepository)component.reportsRepositoryProvider.get(), PromptDialogHoldersKt.ErrorResponseHandlerBuilder((PromptDialogHolder)component.promptDialogHolderProvider.get()));
      // Takes createApiRepository(), BillInvNoteRepository, BankAccountRepository, BookRepository,
      // PartnerRepository and the wrapped handler.
      case 142: return new net.galrevo.booking.ui.viewModel.ViewModelBill(component.createApiRepository(), (BillInvNoteRepository)component.processorProvider.get(), (BankAccountRepository)component.bankAccountRepositoryProvider.get(), (BookRepository)component.bookRepositoryProvider.get(), (PartnerRepository)component.currencyPreferencesProvider.get(), PromptDialogHoldersKt.ErrorResponseHandlerBuilder((PromptDialogHolder)component.promptDialogHolderProvider.get()));
      // NotificationsRepository comes from repositoryHolder, and no other case reads
      // notificationsRepositoryProvider.
      case 146: return new net.galrevo.booking.ui.view.fragments.notification.NotificationsViewModel((AppRepository)component.appRepositoryProvider.get(), (NotificationsRepository)repositoryHolder.notificationsRepositoryProvider.get());
      // Takes the same three arguments, in the same order, as case 49.
      case 147: return new net.galrevo.booking.ui.viewModel.SplashScreenViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), component.createApiRepository(), (SharedPreferences)component.sharedPreferencesProvider.get());
      // Takes the Application, SharedPreferences and AppRepository.
      case 171: return new net.galrevo.booking.ui.viewModel.PartnersViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), (SharedPreferences)component.sharedPreferencesProvider.get(), (AppRepository)component.appRepositoryProvider.get());
      // Cases 260 to 263 all receive the Application, BillInvNoteRepository and
      // AttachmentsRepository from repositoryHolder. This one also takes SharedPreferences and
      // createApiRepository().
      case 261: return new net.galrevo.booking.ui.viewModel.AddInvoiceViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), (SharedPreferences)component.sharedPreferencesProvider.get(), (BillInvNoteRepository)component.processorProvider.get(), (AttachmentsRepository)repositoryHolder.attachmentsRepositoryProvider.get(), component.createApiRepository());
      // Adds ProductRepository and createApiRepository() to the shared set of cases 260 to 263.
      case 263: return new net.galrevo.booking.ui.view.fragments.bill.InvoiceEditViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), (BillInvNoteRepository)component.processorProvider.get(), (AttachmentsRepository)repositoryHolder.attachmentsRepositoryProvider.get(), (ProductRepository)component.productRepositoryProvider.get(), component.createApiRepository());
      // BankSmsSyncHelper is built per call over scope's bankSmsRepositoryImplProvider, as in
      // cases 18 and 19. This case is listed last even though case 263 has the largest label.
      case 260: return new net.galrevo.booking.ui.viewModel.AddBillViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), (BillInvNoteRepository)component.processorProvider.get(), (BankAccountRepository)component.bankAccountRepositoryProvider.get(), (AttachmentsRepository)repositoryHolder.attachmentsRepositoryProvider.get(), new BankSmsSyncHelper((InvoiceDataSource)(scope).dependencies.bankSmsRepositoryImplProvider.get()), component.createApiRepository());
      // 67 is the highest valid index. A new case must take 68 and sit before the default branch.
      // AssertionError is an Error, not an Exception, so a surrounding catch (Exception) will not
      // intercept an out-of-range index. The message is the index itself, so an index of 68
      // reports "68".
      default: throw new AssertionError(i);
    }
  }
}
