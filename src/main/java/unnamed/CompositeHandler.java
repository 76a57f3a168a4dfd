/*
 * Acts as a Hilt fragment component built from an application component and a ViewModel class
 * registry. It stores both at construction and declares a single method, which forwards the
 * internal ViewModel factory factory request to the registry. Because the class is concrete and
 * declares only that one method, each other listed interface must either add no abstract method of
 * its own or supply a default. Giving any of them a new abstract method therefore requires
 * implementing it here. The Hilt fragment entry point interface is the one whose requirement is
 * met by the explicit method below.
 */
package unnamed;

import components.BillReportComponent;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import net.galrevo.booking.ui.catalog.fragments.PartnerSelectorListener;
import net.galrevo.booking.ui.order.FragmentOrdersListComponent;
import net.galrevo.booking.ui.order.NewPartnerConfirmCallback;
import net.galrevo.booking.ui.story.FragmentCreateStoryComponent;
import net.galrevo.booking.ui.story.FragmentStoryViewComponent;
import net.galrevo.booking.ui.view.dialog.BottomSheetPartnerSelectorComponent;
import net.galrevo.booking.ui.view.fragments.notification.NotificationsComponent;
import net.galrevo.booking.ui.view.fragments.reports.ReportBankTransactionsComponent;
import net.galrevo.booking.ui.view.fragments.reports.ReportBillsComponent;
import net.galrevo.booking.ui.view.fragments.reports.ReportInventoryComponent;
import net.galrevo.booking.ui.view.fragments.reports.ReportPartnersComponent;
import net.galrevo.booking.ui.view.fragments.reports.ReportProductRecordsComponent;
import net.galrevo.booking.ui.view.fragments.subscription.FragmentSubscriptionPurchaseInjector;

import onboardingcomponents.ObBillCreditComponent;
import onboardingcomponents.ObInvoiceItemsComponent;

/**
 * The fragment component: one object implements the injector interface of every fragment entry
 * point, so each Hilt_* fragment base can cast its component to its own injector. That instance
 * is backed by the two references below.
 */
public final class CompositeHandler implements
        AddBankTransactionFragmentInjector,
        AddBookComponent,
        AddCustomerFragmentInjector,
        AddProductComponent,
        ArchivedCustomerDetailsFragmentInjector,
        ArchivedCustomerFragmentInjector,
        ArchivedIncomeExpenseCategoriesComponent,
        BankAccountComponent,
        BankAccountsArchivedFragmentInjector,
        BankAccountsFragmentInjector,
        BankDetailsFragmentInjector,
        BankTransactionsFragmentInjector,
        BaseFragment_GeneratedInjector,
        BaseFullScreenDialog_GeneratedInjector,
        BillReportComponent,
        BillsListComponent,
        BookArchivedComponent,
        BookArchivedDetailsComponent,
        BookArchivedPartnersComponent,
        BookComponent,
        BooksComponent,
        BottomSheetPartnerSelectorComponent,
        BusinessAddressComponent,
        BusinessNameComponent,
        ChequeListFragmentInjector,
        CustomerFragmentInjector,
        DeleteBookComponent,
        EditBankTransactionFragmentInjector,
        EditBookComponent,
        EditCustomerFragmentInjector,
        FragmentCreateStoryComponent,
        FragmentOrdersListComponent,
        FragmentStoryViewComponent,
        FragmentSubscriptionPurchaseInjector,
        FragmentSubscription_GeneratedInjector,
        IncomeExpenseCategorySettingsComponent,
        IncomeExpenseComponent,
        LiveBillsComponent,
        MoreFragmentInjector,
        NewPartnerConfirmCallback,
        NoteCreationComponent,
        NotificationsComponent,
        ObBillCreditComponent,
        ObInvoiceItemsComponent,
        PagingListBookComponent,
        PartnerComponent,
        PartnerSelectorListener,
        ProductComponent,
        ProductDetailsComponent,
        ProductRecordDetailComponent,
        ProductRecordsComponent,
        ProductsArchivedComponent,
        ProductsComponent,
        RecordDetailsComponent,
        ReminderCreateUpdateFragment_GeneratedInjector,
        RemindersFragment_GeneratedInjector,
        ReportBankTransactionsComponent,
        ReportBillsComponent,
        ReportInventoryComponent,
        ReportPartnersComponent,
        ReportProductRecordsComponent,
        SharedChequeDetailComponent,
        SharedPartnerDetailsComponent,
        SharedPartnersArchiveComponent,
        SharedPartnersListComponent,
        SimilarPartnersComponent,
        SingleIncomeExpenseCategoryComponent,
        SmsTransactionsFragmentInjector,
        SuccessFragment_GeneratedInjector,
        SupportComponent,
        TutorialFragmentInjector,
        UserNameComponent,
        UserProfileFragmentInjector,
        ViewBillComponent,
        ViewInvoiceComponent,
        ViewReminderComponent,
        ViewSharedInvoiceComponent,
        ViewTransactionComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        FragmentComponent,
        GeneratedComponent
{
    // Application-level component supplied at construction, assigned as given with no null check
    // and never replaced.
    public final AppComponent appComponent;
    // Source of the Hilt internal factory factory. Every call to getHiltInternalFactoryFactory
    // reads through it, so it must be non-null before any fragment asks for its default ViewModel
    // factory.
    public final ViewModelClassRegistry secondary;

    // Both references are stored exactly as passed; the constructor neither validates nor copies
    // them.
    public CompositeHandler(AppComponent appComponent, ViewModelClassRegistry secondary) {
        this.appComponent = appComponent;
        this.secondary = secondary;
    }

    // Required by DefaultViewModelFactories.FragmentEntryPoint: Hilt's fragment bases call it to
    // wrap their default ViewModel factory, so Hilt-annotated ViewModels can be created. Nothing
    // is cached here, so each call returns whatever the registry returns, and whether repeated
    // calls give the same object depends on the registry.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return secondary.getHiltInternalFactoryFactory();
    }
}
