/*
 * Keys and builders made here feed Hilt's ViewModel factory. getHiltInternalFactoryFactory pairs a
 * freshly built key map with a new ViewModelCBuilder, and Hilt's default factory uses the map to
 * decide which ViewModel classes go through that builder. Both builders carry the parent
 * components stored at construction. Each builder requires its inputs to be set before build, and
 * build throws otherwise. No state changes after construction, so repeated calls return equal maps
 * and independent builders.
 */
package unnamed;

import activitycomponents.OnboardingActivityComponent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

import java.util.Map;

import net.galrevo.booking.ui.view.activities.ActivityBillComponent;
import net.galrevo.booking.ui.view.activities.ActivityInvoiceComponent;

/**
 * The activity component. It holds the singleton and activity-retained components, lists the
 * @HiltViewModel keys and hands out the ViewModel and fragment component builders.
 */
public final class ViewModelClassRegistry implements OnboardingActivityComponent, ActivityBillComponent,
        ActivityInvoiceComponent, ActivityCatalogComponent, ActivitySharedPartnerComponent, BillInvoiceComponent,
        ChatwootWebViewActivityInjector, EnterExitProductComponent, ForgetPasswordComponent, LoginRegisterComponent,
        MainComponent, SplashScreenComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, ActivityComponent, GeneratedComponent {
    /**
     * Refers to this instance itself; nothing else is assigned to it.
     */
    public final ViewModelClassRegistry viewModelCImpl = this;
    /**
     * The scope component given at construction. It is passed on to every ViewModelCBuilder, while
     * fragment builders get this registry instead.
     */
    public final ScopeComponent viewModelCImpl2;
    /**
     * Shared with every builder created here, so all components built from one registry use the
     * same app component.
     */
    public final AppComponent appComponent;

    /**
     * Both parents are stored without checks and never replaced, so every builder handed out later
     * sees the same pair.
     */
    public ViewModelClassRegistry(AppComponent appComponent, ScopeComponent scopeComponent) {
        this.appComponent = appComponent;
        this.viewModelCImpl2 = scopeComponent;

    }

    // Keys of the view models that are provided through injection.
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // 67 is only a sizing hint and matches the entries below. Adding or removing entries still
        // works, but keep it updated to avoid resizing.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(67);
        // Each key is a fully qualified class name. A lookup by Class matches only when the string
        // equals that class's binary name exactly, so a ViewModel that is renamed or moved must be
        // renamed here too.
        builder.put("net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.AddBookViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.AddCustomerViewModel", true);
        builder.put("net.galrevo.booking.cheque.addedit.presentation.AddEditChequeViewModel", true);
        builder.put("net.galrevo.booking.ui.create_bill_invoice.viewmodel.add_new_product.AddNewProductViewModel", true);
        builder.put("net.galrevo.booking.ui.view.fragments.product.AddProductViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.ArchivedCustomerViewModel", true);
        builder.put("net.galrevo.booking.feature.income_expense.archivedCategories.presentation.viewmodel.ArchivedIncomeExpenseCategoriesViewModel", true);
        builder.put("net.galrevo.booking.compose.components.attachment.viewmodel.AttachmentComponentsViewModel", true);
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
        // Keys are not limited to names ending in ViewModel; any class named here counts as
        // injected.
        builder.put("net.galrevo.booking.ui.viewModel.BookViewModelFactory", true);
        builder.put("net.galrevo.booking.ui.view.fragments.bankAccount.EditBankTransactionViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.EditBookViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.EditCustomerViewModel", true);
        builder.put("net.galrevo.booking.ui.product_record.viewmodel.EnterProductViewModel", true);
        builder.put("net.galrevo.booking.ui.product_record.viewmodel.ExitProductViewModel", true);
        builder.put("net.galrevo.booking.feature.income_expense.categorySettings.presentation.viewModel.IncomeExpenseCategorySettingsViewModel", true);
        builder.put("net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.viewmodel.IncomeExpenseRecordDetailViewModel", true);
        builder.put("net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseViewModel", true);
        builder.put("net.galrevo.booking.ui.create_bill_invoice.viewmodel.invoice_setting.InvoiceSettingViewModel", true);
        builder.put("net.galrevo.booking.ui.view.fragments.bill.InvoicesViewModel", true);
        builder.put("net.galrevo.booking.ui.sharedpartner_compose.viewmodel.LiveBillViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.LoginRegisterViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.MoreViewModel", true);
        builder.put("net.galrevo.booking.ui.view.fragments.note.NoteCreationViewModel", true);
        builder.put("net.galrevo.booking.ui.onboarding_invocie.viewmodel.add_new_product.OnBoardingAddNewProductViewModel", true);
        builder.put("net.galrevo.booking.ui.onboarding_invocie.viewmodel.OnBoardingInvoiceViewModel", true);
        builder.put("net.galrevo.booking.ui.view.fragments.product.ProductDetailsViewModel", true);
        builder.put("net.galrevo.booking.ui.view.fragments.record.ProductRecordsViewModel", true);
        builder.put("net.galrevo.booking.ui.view.fragments.product.ProductsArchivedViewModel", true);
        builder.put("net.galrevo.booking.ui.view.fragments.product.ProductsViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.GalrevoViewModel", true);
        builder.put("net.galrevo.booking.ui.view.fragments.record.RecordDetailsViewModel", true);
        builder.put("net.galrevo.booking.ui.sharedcheque.viewmodel.SharedChequeDetailViewModel", true);
        // Keys in the unnamed package follow the same name rule, so their prefix must be the
        // package the class is actually declared in.
        builder.put("unnamed.SharedPartnerInfoViewModel", true);
        builder.put("net.galrevo.booking.ui.sharedpartner_compose.viewmodel.SharedPartnerViewModel", true);
        builder.put("net.galrevo.booking.feature.income_expense.records.presentation.single_category.viewmodel.SingleIncomeExpenseCategoryViewModel", true);
        builder.put("net.galrevo.booking.ui.view.fragments.SmsTransactionsViewModel", true);
        builder.put("unnamed.SubscriptionViewModelFactory", true);
        builder.put("unnamed.CardViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.ViewModelBillView", true);
        builder.put("net.galrevo.booking.ui.viewModel.ViewModelBookArchived", true);
        builder.put("net.galrevo.booking.ui.catalog.CatalogViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.ViewModelInvoiceView", true);
        builder.put("net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelLiveBills", true);
        builder.put("net.galrevo.booking.ui.viewModel.ViewModelProductRecordDetailView", true);
        builder.put("unnamed.LoaderViewModel", true);
        builder.put("net.galrevo.booking.ui.view.fragments.reminders.ViewModelReminders", true);
        builder.put("net.galrevo.booking.ui.sharedcheque.viewmodel.ViewModelSharedChequesList", true);
        builder.put("net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelOrdersList", true);
        builder.put("net.galrevo.booking.ui.order.ViewModelOrderAction", true);
        builder.put("net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelSharedPartnersList", true);
        builder.put("net.galrevo.booking.ui.view.fragments.subscription.ViewModelSubscription", true);
        builder.put("net.galrevo.booking.ui.viewModel.ViewModelTransactionView", true);
        builder.put("net.galrevo.booking.ui.story.ViewModelCreateStory", true);
        builder.put("net.galrevo.booking.ui.view.fragments.order.OrdersViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.PartnersViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.AddInvoiceViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.AddBillViewModel", true);
        builder.put("net.galrevo.booking.ui.view.fragments.order.OrderDetailsViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.SubscriptionViewModel", true);
        builder.put("unnamed.RepositoryViewModel", true);
        builder.put("net.galrevo.booking.ui.view.fragments.reports.ViewModelReportInventory", true);
        builder.put("net.galrevo.booking.ui.view.fragments.reports.ViewModelReportProductRecords", true);
        builder.put("net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelSharedPartnersArchive", true);
        builder.put("net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelSharedPartnerDetails", true);
        builder.put("net.galrevo.booking.ui.view.fragments.reports.ViewModelReportBankTransactions", true);
        builder.put("net.galrevo.booking.ui.view.fragments.reports.ViewModelReportPartners", true);
        builder.put("net.galrevo.booking.ui.view.fragments.reports.ViewModelReportBills", true);
        builder.put("net.galrevo.booking.ui.viewModel.PartnerSelectorViewModel", true);
        builder.put("net.galrevo.booking.ui.view.fragments.bill.BillEditViewModel", true);
        builder.put("net.galrevo.booking.ui.onboarding.viewmodel.OnboardingViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.ReportViewModel", true);
        builder.put("net.galrevo.booking.ui.view.fragments.notification.NotificationsViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.SplashScreenViewModel", true);
        builder.put("net.galrevo.booking.ui.viewModel.ViewModelInvoice", true);
        builder.put("net.galrevo.booking.ui.viewModel.ViewModelBill", true);
        builder.put("net.galrevo.booking.ui.view.fragments.bill.InvoiceEditViewModel", true);
        // LazyClassKeyMap exposes the string-keyed map as a Class-keyed one, so no listed class
        // has to be loaded to build it. A new map is made on every call.
        return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds the key map anew and gives it, together with a fresh ViewModelCBuilder, to Hilt's
        // internal factory. ViewModel classes absent from the map are left to the default creation
        // path.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(appComponent, viewModelCImpl2));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call returns a new builder with neither the handle nor the lifecycle set, so the
        // caller must supply both before build.
        return new ViewModelCBuilder(appComponent, viewModelCImpl2);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The fragment builder gets this registry itself as its activity-level parent.
        return new FragmentCBuilder(appComponent, this);
    }

    /**
     * Builds the ViewModel component (ViewModelComponentImpl) that creates one @HiltViewModel.
     */
    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final AppComponent appComponent;
        private final ScopeComponent scopeComponent;
        /**
         * Set by savedStateHandle, which rejects null. build requires it and passes it to the new
         * component.
         */
        private SavedStateHandle savedStateHandle;
        /**
         * Set by viewModelLifecycle, which rejects null; build fails until it is set.
         */
        private ViewModelLifecycle viewModelLifecycle;

        /**
         * Private, so only the enclosing registry creates these builders.
         */
        private ViewModelCBuilder(AppComponent appComponent, ScopeComponent scopeComponent) {
            this.appComponent = appComponent;
            this.scopeComponent = scopeComponent;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null handle
            // fails here rather than at build.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            // Returning this allows chained setters that end in build.
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // The checks run in this order, so a builder missing both values reports the
            // SavedStateHandle first. checkBuilderRequirement throws IllegalStateException naming
            // the missing class.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // Each build makes a new component. Calling build twice gives two components that
            // share the same parents and handle.
            return new ViewModelComponentImpl(appComponent, scopeComponent, savedStateHandle);
        }
    }

    /**
     * Builds the fragment component (CompositeHandler) of one fragment instance.
     */
    private static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final AppComponent appComponent;
        private final ViewModelClassRegistry activityComponent;
        /**
         * Null until fragment() is called; build refuses to run without it.
         */
        private Fragment fragment;

        /**
         * The registry is kept so it can be passed to each fragment component built.
         */
        private FragmentCBuilder(AppComponent appComponent, ViewModelClassRegistry activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            // Rejects null at once through checkNotNull and replaces any fragment set before.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            // Throws IllegalStateException if fragment() was never called.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // The new component receives the app component and this registry as its parents.
            return new CompositeHandler(appComponent, activityComponent);
        }
    }
}
