/*
 * Serves as the application-wide Hilt singleton component. One object holds a raw Provider for
 * every binding index, and the entry point methods it implements either read one of those
 * providers or combine several into a new object. The constructor stores the four modules it is
 * given, then fills the provider fields in a fixed order that is not numeric, passing this
 * component and an index to TextJoiner.createProvider for all but index 133.
 * chatwootSessionManager, appRepository and bookRepository each cast one provider's result, while
 * createApiRepository and createStoreRepository build new objects from several providers on every
 * call. retainedComponentBuilder returns a builder that, once given a SavedStateHandleHolder,
 * creates a ScopeComponent tied to this component.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

import net.galrevo.booking.di.AttachmentServiceModule;
import net.galrevo.booking.di.ServiceModule;
import net.galrevo.booking.di.SharedPartnerModule;
import net.galrevo.booking.feature.chatwoot.presentation.ChatwootSessionManager;
import net.galrevo.booking.utilModule.vo.AppRepository;
import net.galrevo.booking.repositories.BookRepository;
import net.galrevo.booking.server.ApiRepository;
import net.galrevo.booking.server.api.ApiAiService;
import net.galrevo.booking.server.api.ApiPublicServices;
import net.galrevo.booking.server.api.ApiPurchaseService;
import net.galrevo.booking.server.api.ApiServices;
import retrofit2.Retrofit;
import net.galrevo.booking.server.api.ApiUserService;

/**
 * One component object that serves every entry point interface it implements. It holds one
 * Provider per index from 0 to 162, each field named after the binding that SingletonProvider2
 * builds for that index.
 */
public final class AppComponent implements AppEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, ServiceEntryPoint, SessionEntryPoint, WorkerEntryPoint, SmsReceiverInjector, SingletonComponent, GeneratedComponent {
    /**
     * self refers to this same object. It is set by the field initializer, so it is already
     * non-null when the constructor body starts passing this to the provider factories.
     */
    public final AppComponent self = this;
    /**
     * The four module objects are stored as the constructor received them; nothing here checks
     * them for null.
     */
    public final ApplicationContextModule applicationContextModule;
    public final ServiceModule serviceModule;
    public final AttachmentServiceModule attachmentServiceModule;
    public final SharedPartnerModule sharedPartnerModule;
    /**
     * Provider fields are raw types and are declared in a different order from their indices; this
     * one is index 0. Every read of a provider field needs a cast, so a binding that returns some
     * other type fails only when it is read.
     */
    public final Provider sessionManagerProvider;
    public final Provider appDatabaseProvider;
    public final Provider chatwootRetrofitProvider;
    public final Provider onBoardingStoreProvider;
    public final Provider onBoardingApiProvider;
    public final Provider settingsHolderProvider;
    public final Provider bankTransactionDataSourceProvider;
    public final Provider transactionReportApiProvider;
    public final Provider transactionReportDownloadPdfApiProvider;
    public final Provider reportRetrofitProvider;
    public final Provider pdfCreatorRemoteDataSourceProvider;
    public final Provider apiPdfCreatorProvider;
    public final Provider reportsDirProvider;
    public final Provider chatwootOkHttpClientProvider;
    public final Provider customerDataSourceProvider;
    public final Provider billReportApiProvider;
    public final Provider billReportDownloadPdfApiProvider;
    public final Provider sharedPartnerRepositoryProvider;
    public final Provider partnerServiceHolderProvider;
    public final Provider apiSharedPartnersServiceProvider;
    public final Provider sharedPartnerMapperProvider;
    public final Provider partnerDataSourceProvider;
    public final Provider partnerReportApiProvider;
    public final Provider partnerReportDownloadPdfApiProvider;
    public final Provider chatwootCableClientProvider;
    public final Provider bookPreferencesProvider;
    public final Provider announcementsRepositoryImplProvider;
    public final Provider announcementsApiProvider;
    public final Provider announcementMapperProvider;
    public final Provider chequeRepositoryImplProvider;
    public final Provider chequeDaoProvider;
    public final Provider chequeChangeStatusSyncProvider;
    public final Provider chequeChangeStatusApiProvider;
    public final Provider chequeChangeStatusRequestMapperProvider;
    public final Provider bankSmsRepositoryImplProvider;
    public final Provider jsonDecoderProvider;
    public final Provider bankSmsApiProvider;
    public final Provider bankSmsMapperProvider;
    public final Provider bankSmsDaoProvider;
    /**
     * Index 133. The DoubleCheck wrapper computes its value on the first get and returns that same
     * object on later calls. It guards creation so that concurrent first calls still produce one
     * instance.
     */
    public final Provider incomeExpenseRecordRepositoryProvider;
    public final Provider chequeBillDaoProvider;
    public final Provider incomeExpenseRecordApiProvider;
    public final Provider categoryDataStoreProvider;
    public final Provider reportsRepositoryProvider;
    public final Provider reportsDataSourceProvider;
    public final Provider customerStoreProvider;
    public final Provider chatwootSentryReporterProvider;
    public final Provider apiClientProvider;
    public final Provider reminderStoreProvider;
    public final Provider reminderRemoteDataSourceProvider;
    public final Provider reminderLocalDataSourceProvider;
    public final Provider roomListWriterProvider;
    public final Provider categoryStoreProvider;
    public final Provider categorySettingsApiProvider;
    public final Provider categorySettingsMapperProvider;
    public final Provider userPreferencesStoreProvider;
    public final Provider smsStoreProvider;
    public final Provider chatwootConfigStoreProvider;
    public final Provider productRecordStoreProvider;
    public final Provider productReportApiProvider;
    public final Provider productReportDownloadPdfApiProvider;
    public final Provider productCatalogStoreProvider;
    public final Provider appUpdateManagerProvider;
    public final Provider singleCategoryStoreProvider;
    public final Provider syncRepositoryProvider;
    public final Provider sharedPreferences2Provider;
    public final Provider attachmentStoreFactoryProvider;
    public final Provider referralRemoteDataSourceProvider;
    public final Provider suspendableWorkerProvider;
    public final Provider apiReferralProvider;
    public final Provider sharedChequeHolderProvider;
    public final Provider apiSharedChequeProvider;
    public final Provider salesViewModelFactoryProvider;
    public final Provider chatwootPreferencesProvider;
    public final Provider chatwootUserStoreProvider;
    public final Provider chatwootSessionManagerProvider;
    public final Provider appRepositoryProvider;
    public final Provider apiPublicServicesProvider;
    public final Provider publicRetrofitProvider;
    public final Provider publicOkHttpClientProvider;
    public final Provider apiUserServiceProvider;
    public final Provider apiPurchaseServiceProvider;
    public final Provider apiAiServiceProvider;
    public final Provider aiRetrofitProvider;
    public final Provider apiBillServiceProvider;
    public final Provider apiVitrineServiceProvider;
    /**
     * Index 3, the ChatwootRepository passed to HostConfigResolver by createStoreRepository.
     */
    public final Provider chatwootRepositoryProvider;
    public final Provider apiPartnerServiceProvider;
    public final Provider apiBankServiceProvider;
    public final Provider apiBookServiceProvider;
    public final Provider apiRemindersProvider;
    public final Provider downloadHelperProvider;
    public final Provider httpFileFetcherProvider;
    public final Provider attachmentCacheDirProvider;
    public final Provider promptHelperProvider;
    public final Provider syncManagerProvider;
    public final Provider syncChequeRepositoryProvider;
    public final Provider chatwootRepositoryImplProvider;
    public final Provider apiSyncChequeServiceProvider;
    public final Provider syncChequeBillRepositoryProvider;
    public final Provider apiSyncChequeBillServiceProvider;
    public final Provider cloneCategoryRepositoryProvider;
    public final Provider cloneCategoriesApiProvider;
    public final Provider cloneCategoriesStoreProvider;
    public final Provider cloneRecordsRepositoryProvider;
    public final Provider cloneRecordsApiProvider;
    public final Provider cloneRecordsStoreProvider;
    public final Provider supportNavigatorProvider;
    public final Provider chatwootConfigApiProvider;
    /**
     * Index 50, combined with index 15 into the NetworkStatus that createStoreRepository builds.
     */
    public final Provider supportNavigatorHelperProvider;
    public final Provider chatwootIdentityFetcherProvider;
    public final Provider chequeRepositoryHolderProvider;
    public final Provider bankLocalDataSourceProvider;
    public final Provider promptDialogHolderProvider;
    public final Provider processorProvider;
    public final Provider localDatabaseProvider;
    public final Provider billDaoProvider;
    public final Provider partnerDaoProvider;
    public final Provider remoteDataSourceProvider;
    /**
     * Index 6. createApiRepository passes its value to IndexMessages.createService as the Retrofit
     * for ApiServices.
     */
    public final Provider retrofitProvider;
    public final Provider apiChangesApplierProvider;
    public final Provider reportMapperProvider;
    public final Provider bankAccountRepositoryProvider;
    public final Provider bankAccountRemoteDataSourceProvider;
    public final Provider bankFormatterProvider;
    public final Provider roomQueryHelperProvider;
    public final Provider bankMapperProvider;
    public final Provider sharedPreferencesProvider;
    public final Provider bookRepositoryProvider;
    public final Provider bookRepository2Provider;
    public final Provider okHttpClientProvider;
    public final Provider bookBalanceRepositoryProvider;
    public final Provider roomDatabaseQueryProvider;
    public final Provider bookMapperProvider;
    public final Provider currencyPreferencesProvider;
    public final Provider partnerApiResponseProvider;
    public final Provider chequeRepositoryProvider;
    public final Provider chequeApiProvider;
    public final Provider chequeMapperProvider;
    public final Provider productDataSourceProvider;
    public final Provider productRepositoryProvider;
    /**
     * Index 8, cast to ConnectionManager and passed as the second ApiRepository argument; it is
     * the first provider assigned after index 1.
     */
    public final Provider authSessionProvider;
    public final Provider productRemoteDataSourceProvider;
    public final Provider productLocalDataSourceProvider;
    public final Provider invoiceDaoProvider;
    public final Provider incomeExpenseRepositoryProvider;
    public final Provider incomeExpenseLocalSourceProvider;
    public final Provider incomeExpenseApiProvider;
    public final Provider categoryIconUseCaseProvider;
    public final Provider categoryIconRepositoryProvider;
    public final Provider attachmentServicesProvider;
    public final Provider attachmentServicesPublicProvider;
    public final Provider chatwootWidgetApiProvider;
    public final Provider sharedPartnerServiceProvider;
    public final Provider attachmentStoreProvider;
    public final Provider billAttachmentRepositoryProvider;
    public final Provider billAttachmentApiProvider;
    public final Provider fileDownloaderProvider;
    public final Provider attachmentUrlApiProvider;
    public final Provider sharedChequeStoreProvider;
    public final Provider bankAccountStoreProvider;
    public final Provider onBoardingRepositoryProvider;
    public final Provider onBoardingCacheProvider;

    /**
     * Parameters arrive in a different order from the one they are stored in, so callers must pass
     * ServiceModule first and ApplicationContextModule second. The modules are stored before any
     * provider is created, so code reached through this during construction can read them. Any
     * provider field not yet assigned at that point still reads as null.
     */
    public AppComponent(ServiceModule serviceModule, ApplicationContextModule applicationContextModule, AttachmentServiceModule attachmentServiceModule, SharedPartnerModule sharedPartnerModule) {
        this.applicationContextModule = applicationContextModule;
        this.serviceModule = serviceModule;
        this.attachmentServiceModule = attachmentServiceModule;
        this.sharedPartnerModule = sharedPartnerModule;
        // Indices 0 and 1 come first; from here on the order is no longer numeric.
        this.sessionManagerProvider = TextJoiner.createProvider(this, 0);
        this.appDatabaseProvider = TextJoiner.createProvider(this, 1);
        // Indices 8, 7, 6 and 5 are created in that descending order, as are 11, 10 and 9 below.
        // Moving a line changes which fields are still null if anything reads them while the
        // constructor runs.
        this.authSessionProvider = TextJoiner.createProvider(this, 8);
        this.okHttpClientProvider = TextJoiner.createProvider(this, 7);
        this.retrofitProvider = TextJoiner.createProvider(this, 6);
        this.chatwootConfigApiProvider = TextJoiner.createProvider(this, 5);
        this.chatwootOkHttpClientProvider = TextJoiner.createProvider(this, 11);
        this.chatwootRetrofitProvider = TextJoiner.createProvider(this, 10);
        this.chatwootWidgetApiProvider = TextJoiner.createProvider(this, 9);
        // This run mixes indices 12 to 19 and ends with 4, 3 and then 2. Index 2 is the provider
        // that chatwootSessionManager() reads.
        this.jsonDecoderProvider = TextJoiner.createProvider(this, 13);
        this.salesViewModelFactoryProvider = TextJoiner.createProvider(this, 17);
        this.suspendableWorkerProvider = TextJoiner.createProvider(this, 16);
        this.chatwootConfigStoreProvider = TextJoiner.createProvider(this, 15);
        this.chatwootPreferencesProvider = TextJoiner.createProvider(this, 18);
        this.chatwootSentryReporterProvider = TextJoiner.createProvider(this, 14);
        this.chatwootCableClientProvider = TextJoiner.createProvider(this, 12);
        this.chatwootUserStoreProvider = TextJoiner.createProvider(this, 19);
        this.chatwootRepositoryImplProvider = TextJoiner.createProvider(this, 4);
        this.chatwootRepositoryProvider = TextJoiner.createProvider(this, 3);
        this.chatwootSessionManagerProvider = TextJoiner.createProvider(this, 2);
        // Indices 23, 22 and 21 come before 24 through 33. Index 20, read by appRepository(), is
        // created only after all of them.
        this.publicOkHttpClientProvider = TextJoiner.createProvider(this, 23);
        this.publicRetrofitProvider = TextJoiner.createProvider(this, 22);
        this.apiPublicServicesProvider = TextJoiner.createProvider(this, 21);
        this.apiUserServiceProvider = TextJoiner.createProvider(this, 24);
        this.apiPurchaseServiceProvider = TextJoiner.createProvider(this, 25);
        this.aiRetrofitProvider = TextJoiner.createProvider(this, 27);
        this.apiAiServiceProvider = TextJoiner.createProvider(this, 26);
        this.apiBillServiceProvider = TextJoiner.createProvider(this, 28);
        this.apiVitrineServiceProvider = TextJoiner.createProvider(this, 29);
        this.apiPartnerServiceProvider = TextJoiner.createProvider(this, 30);
        this.apiBankServiceProvider = TextJoiner.createProvider(this, 31);
        this.apiBookServiceProvider = TextJoiner.createProvider(this, 32);
        this.apiRemindersProvider = TextJoiner.createProvider(this, 33);
        this.appRepositoryProvider = TextJoiner.createProvider(this, 20);
        // Index 34 follows 36 and 35. Index 38 further down is created only after 39 through 48.
        this.attachmentCacheDirProvider = TextJoiner.createProvider(this, 36);
        this.httpFileFetcherProvider = TextJoiner.createProvider(this, 35);
        this.downloadHelperProvider = TextJoiner.createProvider(this, 34);
        this.promptHelperProvider = TextJoiner.createProvider(this, 37);
        // Index 40 comes before 39 and 42 before 41, so each of these indices is created just
        // before the index one lower.
        this.apiSyncChequeServiceProvider = TextJoiner.createProvider(this, 40);
        this.syncChequeRepositoryProvider = TextJoiner.createProvider(this, 39);
        this.apiSyncChequeBillServiceProvider = TextJoiner.createProvider(this, 42);
        this.syncChequeBillRepositoryProvider = TextJoiner.createProvider(this, 41);
        // Within 43 to 48, each of the indices 43 and 46 is created after the two indices that
        // follow it.
        this.cloneCategoriesApiProvider = TextJoiner.createProvider(this, 44);
        this.cloneCategoriesStoreProvider = TextJoiner.createProvider(this, 45);
        this.cloneCategoryRepositoryProvider = TextJoiner.createProvider(this, 43);
        this.cloneRecordsApiProvider = TextJoiner.createProvider(this, 47);
        this.cloneRecordsStoreProvider = TextJoiner.createProvider(this, 48);
        this.cloneRecordsRepositoryProvider = TextJoiner.createProvider(this, 46);
        this.syncManagerProvider = TextJoiner.createProvider(this, 38);
        this.supportNavigatorHelperProvider = TextJoiner.createProvider(this, 50);
        this.chatwootIdentityFetcherProvider = TextJoiner.createProvider(this, 51);
        // Index 49 follows 50 and 51, and index 52 follows 53.
        this.supportNavigatorProvider = TextJoiner.createProvider(this, 49);
        this.bankLocalDataSourceProvider = TextJoiner.createProvider(this, 53);
        this.chequeRepositoryHolderProvider = TextJoiner.createProvider(this, 52);
        this.promptDialogHolderProvider = TextJoiner.createProvider(this, 54);
        // Indices 57 and 58 precede 56, and 59 to 61 are created before 55.
        this.billDaoProvider = TextJoiner.createProvider(this, 57);
        this.partnerDaoProvider = TextJoiner.createProvider(this, 58);
        this.localDatabaseProvider = TextJoiner.createProvider(this, 56);
        this.remoteDataSourceProvider = TextJoiner.createProvider(this, 59);
        this.reportMapperProvider = TextJoiner.createProvider(this, 61);
        this.apiChangesApplierProvider = TextJoiner.createProvider(this, 60);
        this.processorProvider = TextJoiner.createProvider(this, 55);
        this.bankAccountRemoteDataSourceProvider = TextJoiner.createProvider(this, 63);
        // Indices 63, 65, 66 and 64 all come before 62.
        this.roomQueryHelperProvider = TextJoiner.createProvider(this, 65);
        this.bankMapperProvider = TextJoiner.createProvider(this, 66);
        this.bankFormatterProvider = TextJoiner.createProvider(this, 64);
        this.bankAccountRepositoryProvider = TextJoiner.createProvider(this, 62);
        this.sharedPreferencesProvider = TextJoiner.createProvider(this, 67);
        this.bookRepository2Provider = TextJoiner.createProvider(this, 69);
        this.roomDatabaseQueryProvider = TextJoiner.createProvider(this, 71);
        this.bookBalanceRepositoryProvider = TextJoiner.createProvider(this, 70);
        this.bookMapperProvider = TextJoiner.createProvider(this, 72);
        // Index 68, read by bookRepository(), is created after 69 to 72.
        this.bookRepositoryProvider = TextJoiner.createProvider(this, 68);
        // Index 74 comes before 73, and 76 and 77 come before 75.
        this.partnerApiResponseProvider = TextJoiner.createProvider(this, 74);
        this.currencyPreferencesProvider = TextJoiner.createProvider(this, 73);
        this.chequeApiProvider = TextJoiner.createProvider(this, 76);
        this.chequeMapperProvider = TextJoiner.createProvider(this, 77);
        this.chequeRepositoryProvider = TextJoiner.createProvider(this, 75);
        // Index 78 stands alone; then 80, 82 and 81 are created before 79.
        this.productDataSourceProvider = TextJoiner.createProvider(this, 78);
        this.productRemoteDataSourceProvider = TextJoiner.createProvider(this, 80);
        this.invoiceDaoProvider = TextJoiner.createProvider(this, 82);
        this.productLocalDataSourceProvider = TextJoiner.createProvider(this, 81);
        this.productRepositoryProvider = TextJoiner.createProvider(this, 79);
        this.incomeExpenseLocalSourceProvider = TextJoiner.createProvider(this, 84);
        this.incomeExpenseApiProvider = TextJoiner.createProvider(this, 85);
        this.incomeExpenseRepositoryProvider = TextJoiner.createProvider(this, 83);
        this.categoryIconRepositoryProvider = TextJoiner.createProvider(this, 87);
        this.categoryIconUseCaseProvider = TextJoiner.createProvider(this, 86);
        this.attachmentServicesProvider = TextJoiner.createProvider(this, 88);
        this.attachmentServicesPublicProvider = TextJoiner.createProvider(this, 89);
        this.sharedPartnerServiceProvider = TextJoiner.createProvider(this, 90);
        this.billAttachmentApiProvider = TextJoiner.createProvider(this, 93);
        this.fileDownloaderProvider = TextJoiner.createProvider(this, 94);
        this.attachmentUrlApiProvider = TextJoiner.createProvider(this, 95);
        this.billAttachmentRepositoryProvider = TextJoiner.createProvider(this, 92);
        this.attachmentStoreProvider = TextJoiner.createProvider(this, 91);
        this.sharedChequeStoreProvider = TextJoiner.createProvider(this, 96);
        // Indices 100, 99, 101 and 98 come before 97, another group in which the lowest index is
        // created last.
        this.onBoardingStoreProvider = TextJoiner.createProvider(this, 100);
        this.onBoardingCacheProvider = TextJoiner.createProvider(this, 99);
        this.onBoardingApiProvider = TextJoiner.createProvider(this, 101);
        this.onBoardingRepositoryProvider = TextJoiner.createProvider(this, 98);
        this.bankAccountStoreProvider = TextJoiner.createProvider(this, 97);
        this.settingsHolderProvider = TextJoiner.createProvider(this, 102);
        // Index 106 is created between 104 and 105, 108 before 107, and 103 only after all of 104
        // to 109.
        this.transactionReportApiProvider = TextJoiner.createProvider(this, 104);
        this.reportRetrofitProvider = TextJoiner.createProvider(this, 106);
        this.transactionReportDownloadPdfApiProvider = TextJoiner.createProvider(this, 105);
        this.apiPdfCreatorProvider = TextJoiner.createProvider(this, 108);
        this.pdfCreatorRemoteDataSourceProvider = TextJoiner.createProvider(this, 107);
        this.reportsDirProvider = TextJoiner.createProvider(this, 109);
        this.bankTransactionDataSourceProvider = TextJoiner.createProvider(this, 103);
        this.billReportApiProvider = TextJoiner.createProvider(this, 111);
        this.billReportDownloadPdfApiProvider = TextJoiner.createProvider(this, 112);
        this.customerDataSourceProvider = TextJoiner.createProvider(this, 110);
        // Indices 115 and 114 precede 116 and 113, and 118 and 119 precede 117.
        this.apiSharedPartnersServiceProvider = TextJoiner.createProvider(this, 115);
        this.partnerServiceHolderProvider = TextJoiner.createProvider(this, 114);
        this.sharedPartnerMapperProvider = TextJoiner.createProvider(this, 116);
        this.sharedPartnerRepositoryProvider = TextJoiner.createProvider(this, 113);
        this.partnerReportApiProvider = TextJoiner.createProvider(this, 118);
        this.partnerReportDownloadPdfApiProvider = TextJoiner.createProvider(this, 119);
        this.partnerDataSourceProvider = TextJoiner.createProvider(this, 117);
        this.bookPreferencesProvider = TextJoiner.createProvider(this, 120);
        this.announcementsApiProvider = TextJoiner.createProvider(this, 122);
        this.announcementMapperProvider = TextJoiner.createProvider(this, 123);
        this.announcementsRepositoryImplProvider = TextJoiner.createProvider(this, 121);
        // Index 125 comes before 124, 127 and 128 before 126, and 130 to 132 before 129.
        this.chequeDaoProvider = TextJoiner.createProvider(this, 125);
        this.chequeRepositoryImplProvider = TextJoiner.createProvider(this, 124);
        this.chequeChangeStatusApiProvider = TextJoiner.createProvider(this, 127);
        this.chequeChangeStatusRequestMapperProvider = TextJoiner.createProvider(this, 128);
        this.chequeChangeStatusSyncProvider = TextJoiner.createProvider(this, 126);
        this.bankSmsApiProvider = TextJoiner.createProvider(this, 130);
        this.bankSmsMapperProvider = TextJoiner.createProvider(this, 131);
        this.bankSmsDaoProvider = TextJoiner.createProvider(this, 132);
        this.bankSmsRepositoryImplProvider = TextJoiner.createProvider(this, 129);
        this.chequeBillDaoProvider = TextJoiner.createProvider(this, 134);
        this.incomeExpenseRecordApiProvider = TextJoiner.createProvider(this, 135);
        // Index 133 is the only provider built through DoubleCheck.provider rather than
        // TextJoiner.createProvider. It wraps a SingletonProvider2 for this component with index
        // 133 and the extra argument 1.
        this.incomeExpenseRecordRepositoryProvider = DoubleCheck.provider(new SingletonProvider2(this, 133, 1));
        this.categoryDataStoreProvider = TextJoiner.createProvider(this, 136);
        this.reportsRepositoryProvider = TextJoiner.createProvider(this, 137);
        this.reportsDataSourceProvider = TextJoiner.createProvider(this, 138);
        // Index 140 comes before 139, and 142, 144 and 143 come before 141.
        this.apiClientProvider = TextJoiner.createProvider(this, 140);
        this.customerStoreProvider = TextJoiner.createProvider(this, 139);
        this.reminderRemoteDataSourceProvider = TextJoiner.createProvider(this, 142);
        this.roomListWriterProvider = TextJoiner.createProvider(this, 144);
        this.reminderLocalDataSourceProvider = TextJoiner.createProvider(this, 143);
        this.reminderStoreProvider = TextJoiner.createProvider(this, 141);
        // Indices 146 and 147 come before 145, 151 and 152 before 150, and 156 before 155.
        this.categorySettingsApiProvider = TextJoiner.createProvider(this, 146);
        this.categorySettingsMapperProvider = TextJoiner.createProvider(this, 147);
        this.categoryStoreProvider = TextJoiner.createProvider(this, 145);
        this.userPreferencesStoreProvider = TextJoiner.createProvider(this, 148);
        this.smsStoreProvider = TextJoiner.createProvider(this, 149);
        this.productReportApiProvider = TextJoiner.createProvider(this, 151);
        this.productReportDownloadPdfApiProvider = TextJoiner.createProvider(this, 152);
        this.productRecordStoreProvider = TextJoiner.createProvider(this, 150);
        this.productCatalogStoreProvider = TextJoiner.createProvider(this, 153);
        this.appUpdateManagerProvider = TextJoiner.createProvider(this, 154);
        this.syncRepositoryProvider = TextJoiner.createProvider(this, 156);
        this.singleCategoryStoreProvider = TextJoiner.createProvider(this, 155);
        this.sharedPreferences2Provider = TextJoiner.createProvider(this, 157);
        // Indices 160 and 159 come before 158, and index 161, assigned last, follows 162. Once the
        // constructor returns, every provider field has been assigned.
        this.apiReferralProvider = TextJoiner.createProvider(this, 160);
        this.referralRemoteDataSourceProvider = TextJoiner.createProvider(this, 159);
        this.attachmentStoreFactoryProvider = TextJoiner.createProvider(this, 158);
        this.apiSharedChequeProvider = TextJoiner.createProvider(this, 162);
        this.sharedChequeHolderProvider = TextJoiner.createProvider(this, 161);
    }

    /**
     * Every call builds a new ApiRepository and a new RemoteDataSource. The four API services come
     * from providers 21, 24, 25 and 26, the story service from the Retrofit of provider 6, and the
     * ConnectionManager from provider 8. If a provider
     * yields a different type, the cast fails with ClassCastException when this method is called.
     */
    public final ApiRepository createApiRepository() {
        // Java evaluates arguments left to right. Providers 21, 24, 25, 26 and 6 are read first,
        // RemoteDataSource is then constructed, and only after that is provider 8 read for the
        // ConnectionManager.
        return new ApiRepository(new RemoteDataSource((ApiPublicServices) this.apiPublicServicesProvider.get(), (ApiUserService) this.apiUserServiceProvider.get(), (ApiPurchaseService) this.apiPurchaseServiceProvider.get(), (ApiAiService) this.apiAiServiceProvider.get(), (ApiServices) IndexMessages.createService((Retrofit) this.retrofitProvider.get(), ApiServices.class)), (ConnectionManager) this.authSessionProvider.get());
    }

    /**
     * Every call builds a new HostConfigResolver and a new NetworkStatus. The repository comes
     * from provider 3, and NetworkStatus gets the config store from provider 15 and the helper
     * from provider 50, read in that order. A provider that yields another type makes the matching
     * cast throw ClassCastException.
     */
    public final HostConfigResolver createStoreRepository() {
        return new HostConfigResolver((ChatwootRepository) this.chatwootRepositoryProvider.get(), new NetworkStatus((ChatwootConfigStore) this.chatwootConfigStoreProvider.get(), (SupportNavigatorHelper) this.supportNavigatorHelperProvider.get()));
    }

    /**
     * Hilt's FragmentGetContextFix reads this set of flag values. Returning an empty ImmutableSet
     * supplies no value, so Hilt uses its default, and callers cannot add to the set.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return ImmutableSet.of();
    }

    /**
     * Every call returns a new builder bound to this component. The caller must set a
     * SavedStateHandleHolder before calling build, or build throws.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(this);
    }

    /**
     * Reads provider index 2 and casts the result. Whether repeated calls get the same manager
     * depends on that provider, not on this method.
     */
    @Override
    public ChatwootSessionManager chatwootSessionManager() {
        return (ChatwootSessionManager) this.chatwootSessionManagerProvider.get();
    }

    /**
     * Reads provider index 20 and casts the result; a provider yielding another type throws
     * ClassCastException here.
     */
    @Override
    public AppRepository appRepository() {
        return (AppRepository) this.appRepositoryProvider.get();
    }

    /**
     * Reads provider index 68 and casts the result to BookRepository.
     */
    @Override
    public BookRepository bookRepository() {
        return (BookRepository) this.bookRepositoryProvider.get();
    }

    /**
     * Builds the activity-retained component (ScopeComponent) of one activity.
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        /**
         * Parent component that each built ScopeComponent receives.
         */
        private final AppComponent appComponent;
        /**
         * Stays null until savedStateHandleHolder is called; build checks it before creating
         * anything.
         */
        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedCBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException for a null holder, so this method
         * never stores null. Returning this lets the call chain into build. Calling it twice keeps
         * the last holder.
         */
        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming SavedStateHandleHolder when
         * the holder was never set. The ScopeComponent is constructed from the parent component
         * alone, and each build call creates a separate one.
         */
        @Override
        public ActivityRetainedComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ScopeComponent(appComponent);
        }
    }
}
