/*
 * Creates ViewModel instances in one of three ways fixed by kind, with the payload typed to match:
 * a Context for kind 0, a NetworkStatus for kind 1, and an lcd array otherwise. Any other payload
 * type fails with ClassCastException in create. Kind 0 builds a ScopeComponent from the
 * application-level component and wraps it with the extras in a ScopedViewModel. Kind 1 builds a
 * per-call component from the owner's components and a SavedStateHandle, resolves a provider by
 * class name or an assisted factory, and attaches a cleanup hook. Other kinds hand a copy of the
 * initializers to ViewModelProviders.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.internal.ViewModelProviders;

import com.google.common.collect.ImmutableMap;

import java.io.Closeable;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * ViewModel factory whose behaviour depends on {@code kind}: 0 creates the retained component
 * ViewModel, 1 resolves @HiltViewModel classes, any other value builds from initializers.
 */
public final class HiltViewModelFactory implements ViewModelFactory {

  /**
   * The parameter named activity is stored as payload whatever kind is, with no type check; create
   * casts it later.
   */
  public HiltViewModelFactory(Object activity, int kind) {
      this.kind = kind;
      this.payload = activity;
  }

  public final int kind;

  public final Object payload;


  @Override
  public final dcd create(Class modelClass, k93 extras) {

    // kind is final, so one factory always takes the same branch; only 0 and 1 are named cases.
    switch(kind) {

      case 0:
        // The extras are cast to zd8, so kind 0 accepts only extras of that type.
        MultiCallbackHolder extras0 = new MultiCallbackHolder((zd8) extras);

       // The AppComponent is fetched through the HiltEntryPoint interface from the Context
       // payload, and its self field becomes the parent of the new scope.
       AppComponent parent = ((AppComponent) (HiltEntryPoint) CommonUtils.getComponent(
                (Context) payload,
                HiltEntryPoint.class
        )).self;


       // A new ScopeComponent is made on each call, so ViewModels created by separate calls do not
       // share it.
       ScopeComponent activityRetainedComponent = new ScopeComponent(
                parent

        );


         return new ScopedViewModel(
                activityRetainedComponent,
                extras0
        );


      case 1:
        MainThreadRegistry validator1 = new MainThreadRegistry();

        NetworkStatus owner = (NetworkStatus) payload;
        // The handle is built from the creation extras, and getClass rejects a null result with
        // NullPointerException before it reaches the component.
        SavedStateHandle handle1 = SavedStateHandleSupport.createSavedStateHandle(extras);
        handle1.getClass();

        // Ties the owner's application and scope components to this handle, giving each create
        // call its own component.
        ViewModelComponentImpl component1 = new ViewModelComponentImpl(
                (AppComponent) owner.appComponent,
                (ScopeComponent) owner.scopeComponent,
                handle1
        );
        // Reads the providers from the component through provideInstance with zv5.class; getClass
        // below stops a null result.
        ViewModelComponentImpl entryPoint1 = (ViewModelComponentImpl) (zv5) BaseStateHolder.provideInstance(zv5.class, component1);
        entryPoint1.getClass();

        // Providers of the @HiltViewModel classes, keyed by class name
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(66);
        // The map is rebuilt on every kind-1 call. ImmutableMap's build throws
        // IllegalArgumentException if two puts share a key, so each class name must appear once.
        // The size 66 is only a capacity hint.
        builder.put("net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionViewModel", entryPoint1.addBankTransactionViewModelProvider);
        builder.put("ge", entryPoint1.geViewModelProvider);
        builder.put("re", entryPoint1.reViewModelProvider);
        builder.put("net.galrevo.booking.cheque.addedit.presentation.AddEditChequeViewModel", entryPoint1.addEditChequeViewModelProvider);
        builder.put("net.galrevo.booking.ui.create_bill_invoice.viewmodel.add_new_product.AddNewProductViewModel",
                entryPoint1.addNewProductViewModelProvider);
        builder.put("tg", entryPoint1.tgViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.ArchivedCustomerViewModel", entryPoint1.archivedCustomerViewModelProvider);
        builder.put("net.galrevo.booking.feature.income_expense.archivedCategories.presentation.viewmodel.ArchivedIncomeExpenseCategoriesViewModel",
                entryPoint1.archivedIncomeExpenseCategoriesViewModelProvider);
        builder.put("net.galrevo.booking.compose.components.attachment.viewmodel.c", entryPoint1.attachmentComponentsViewModelProvider);
        builder.put("net.galrevo.booking.core.presentation.AttachmentViewModel", entryPoint1.attachmentViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.BankAccountsArchivedViewModel", entryPoint1.bankAccountsArchivedViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.BankAccountsViewModel", entryPoint1.bankAccountsViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.bankAccount.BankDetailsViewModel", entryPoint1.bankDetailsViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.BankTransactionsViewModel", entryPoint1.bankTransactionsViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.bill.BillsListViewModel", entryPoint1.billsListViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.BooksBottomSheetViewModel", entryPoint1.booksBottomSheetViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.BooksViewModel", entryPoint1.booksViewModelProvider);
        builder.put("net.galrevo.booking.cheque.list.presentation.viewmodel.ChequeListViewModel", entryPoint1.chequeListViewModelProvider);
        builder.put("net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill.CreateBillViewModel", entryPoint1.createBillViewModelProvider);
        builder.put("net.galrevo.booking.feature.income_expense.records.presentation.create.viewmodel.CreateIncomeExpenseViewModel",
                entryPoint1.createIncomeExpenseViewModelProvider);
        builder.put("net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel",
                entryPoint1.createInvoiceViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.CustomerViewModel", entryPoint1.customerViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.a", entryPoint1.uiViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.bankAccount.EditBankTransactionViewModel", entryPoint1.editBankTransactionViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.EditBookViewModel", entryPoint1.editBookViewModelProvider);
        builder.put("m74", entryPoint1.m74ViewModelProvider);
        builder.put("net.galrevo.booking.ui.product_record.viewmodel.EnterProductViewModel", entryPoint1.enterProductViewModelProvider);
        builder.put("net.galrevo.booking.ui.product_record.viewmodel.ExitProductViewModel", entryPoint1.exitProductViewModelProvider);
        builder.put("net.galrevo.booking.feature.income_expense.categorySettings.presentation.viewModel.IncomeExpenseCategorySettingsViewModel",
                entryPoint1.incomeExpenseCategorySettingsViewModelProvider);
        builder.put("net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.viewmodel.IncomeExpenseRecordDetailViewModel",
                entryPoint1.incomeExpenseRecordDetailViewModelProvider);
        builder.put("net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseViewModel",
                entryPoint1.incomeExpenseViewModelProvider);
        builder.put("net.galrevo.booking.ui.create_bill_invoice.viewmodel.invoice_setting.InvoiceSettingViewModel",
                entryPoint1.invoiceSettingViewModelProvider);
        builder.put("net.galrevo.booking.ui.sharedpartner_compose.viewmodel.LiveBillViewModel", entryPoint1.liveBillViewModelProvider);
        builder.put("lo7", entryPoint1.lo7ViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.MoreViewModel", entryPoint1.moreViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.note.NoteCreationViewModel", entryPoint1.noteCreationViewModelProvider);
        builder.put("net.galrevo.booking.ui.onboarding_invocie.viewmodel.add_new_product.OnBoardingAddNewProductViewModel",
                entryPoint1.onBoardingAddNewProductViewModelProvider);
        builder.put("net.galrevo.booking.ui.onboarding_invocie.viewmodel.OnBoardingInvoiceViewModel", entryPoint1.onBoardingInvoiceViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.product.ProductDetailsViewModel", entryPoint1.productDetailsViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.record.ProductRecordsViewModel", entryPoint1.productRecordsViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.product.ProductsArchivedViewModel", entryPoint1.productsArchivedViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.product.ProductsViewModel", entryPoint1.productsViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.GalrevoViewModel", entryPoint1.appViewModelProvider);
        builder.put("fea", entryPoint1.feaViewModelProvider);
        builder.put("net.galrevo.booking.ui.sharedcheque.viewmodel.SharedChequeDetailViewModel", entryPoint1.sharedChequeDetailViewModelProvider);
        builder.put("mfb", entryPoint1.mfbViewModelProvider);
        builder.put("net.galrevo.booking.ui.sharedpartner_compose.viewmodel.SharedPartnerViewModel", entryPoint1.sharedPartnerViewModelProvider);
        builder.put("net.galrevo.booking.feature.income_expense.records.presentation.single_category.viewmodel.SingleIncomeExpenseCategoryViewModel",
                entryPoint1.singleIncomeExpenseCategoryViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.SmsTransactionsViewModel", entryPoint1.smsTransactionsViewModelProvider);
        builder.put("zvb", entryPoint1.zvbViewModelProvider);
        builder.put("n6d", entryPoint1.n6dViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.ViewModelBillView", entryPoint1.viewModelBillViewProvider);
        builder.put("net.galrevo.booking.ui.viewModel.ViewModelBookArchived", entryPoint1.viewModelBookArchivedProvider);
        builder.put("net.galrevo.booking.ui.catalog.a", entryPoint1.catalogViewModelProvider);
        builder.put("net.galrevo.booking.ui.viewModel.ViewModelInvoiceView", entryPoint1.viewModelInvoiceViewProvider);
        builder.put("net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelLiveBills", entryPoint1.viewModelLiveBillsProvider);
        builder.put("vcd", entryPoint1.vcdViewModelProvider);
        builder.put("add", entryPoint1.addViewModelProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.reminders.ViewModelReminders", entryPoint1.viewModelRemindersProvider);
        builder.put("net.galrevo.booking.ui.sharedcheque.viewmodel.ViewModelSharedChequesList", entryPoint1.viewModelSharedChequesListProvider);
        builder.put("ldd", entryPoint1.lddViewModelProvider);
        builder.put("mdd", entryPoint1.mddViewModelProvider);
        builder.put("net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelSharedPartnersList", entryPoint1.viewModelSharedPartnersListProvider);
        builder.put("net.galrevo.booking.ui.view.fragments.subscription.ViewModelSubscription", entryPoint1.viewModelSubscriptionProvider);
        builder.put("udd", entryPoint1.uddViewModelProvider);
        builder.put("vdd", entryPoint1.vddViewModelProvider);
        // Lookup uses the binary class name, so a class missing from the map, or registered under
        // a different string, gets a null provider.
        e7a provider1 = (e7a) builder.build().get(modelClass.getName());
        // The creation callback is read from the extras' map under a fixed key and may be absent.
        // The checks below require its presence to match whether the class has an assisted
        // factory.
        Function1 creationCallback1 = (Function1) ((zd8) extras)
                .a.get(dagger.hilt.android.internal.lifecycle.b.d);
        ((ViewModelComponentImpl) (zv5) BaseStateHolder.provideInstance(zv5.class, component1)).getClass();

        // No assisted factories are registered
        Object assistedFactory1 = ImmutableMap.of().get(modelClass);
        dcd result1 = null;
        // Four outcomes. No factory and no callback uses the provider. No factory but a callback
        // is reported. A factory plus a provider throws AssertionError. A factory with a callback
        // passes the factory to the callback. The missing-provider and missing-callback cases are
        // also reported. In each reported case ErrorReporter.raise is called and, if it returns,
        // create returns null.
        if (assistedFactory1 == null) {
          if (creationCallback1 != null) {
            ErrorReporter.raise("Found creation callback but class ", modelClass.getName(),
                    " does not have an assisted factory specified in @HiltViewModel.");
            return result1;
          }
          if (provider1 == null) {
            ErrorReporter.raise("Expected the @HiltViewModel-annotated class ", modelClass.getName(),
                    " to be available in the multi-binding of @HiltViewModelMap but none was found.");
            return result1;
          }
          result1 = (dcd) provider1.get();
        } else {
          if (provider1 != null) {
            // Thrown rather than reported, so this case never returns null.
            throw new AssertionError("Found the @HiltViewModel-annotated class " + modelClass.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
          }
          if (creationCallback1 == null) {
            ErrorReporter.raise("Found @HiltViewModel-annotated class ", modelClass.getName(),
                    " using @AssistedInject but no creation callback was provided in CreationExtras.");
            return result1;
          }
          // The callback receives the assisted factory, and its return value, cast to dcd, becomes
          // the model.
          result1 = (dcd) creationCallback1.invoke(assistedFactory1);
        }

        // A fresh MainThreadRegistry is made per call, and only this method reference to its
        // assertEmpty keeps it, attached to the result through addCloseable.
        result1.addCloseable((Closeable) validator1::assertEmpty);

        return result1;


      default:

        // modelClass becomes a KClass through lha.a.b. The initializer array is copied with
        // Arrays.copyOf, so the callee gets a separate array of the same length. A payload that is
        // not an lcd array throws ClassCastException here.
        ViewModelProviders viewModelStore = ViewModelProviders.INSTANCE;
        KClass clazz = lha.a.b(modelClass);
        lcd[] initializers = (lcd[]) this.payload;
        return viewModelStore.createViewModelFromInitializers$lifecycle_viewmodel(
                clazz,
                extras,
                Arrays.copyOf(initializers, initializers.length)
        );
    }



  }


}
