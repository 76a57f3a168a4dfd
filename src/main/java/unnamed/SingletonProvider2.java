/*
 * Builds the objects that an application-wide dependency graph hands out, one kind of object per
 * provider instance. These include the Room database and its DAOs, OkHttp clients, Retrofit
 * instances, API interfaces, data sources, repositories, stores and use cases. The owning
 * component creates many instances of this class, each with its own providerIndex and switchId
 * pair. get() sends switchId 0 to four bindings built inline and every other switchId to
 * createInstance(), whose switch covers indices 0 to 162. Each case gets its dependencies by
 * calling get() on the component's other provider fields, so one get() can set off a chain of
 * further get() calls across the graph. The three final fields are the only state, so any sharing
 * of results depends on how the component wraps these providers.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.room.Room;
import com.google.gson.Gson;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.sentry.okhttp.SentryOkHttpInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import net.galrevo.booking.repositories.BillInvNoteRepository;
import net.galrevo.booking.RoomDatabases.AppDatabase;
import net.galrevo.booking.RoomDatabases.RoomProductsQueryBuilder;
import net.galrevo.booking.RoomDatabases.SessionManager;
import net.galrevo.booking.cheque.bank.data.local.BankLocalDataSource;
import net.galrevo.booking.cheque.data.mapper.ChequeChangeStatusRequestMapper;
import net.galrevo.booking.cheque.data.mapper.ChequeListMapper;
import net.galrevo.booking.cheque.data.remote.ApiSyncChequeBillService;
import net.galrevo.booking.cheque.data.remote.ApiSyncChequeService;
import net.galrevo.booking.cheque.data.remote.ChequeApi;
import net.galrevo.booking.cheque.data.remote.ChequeChangeStatusApiService;
import net.galrevo.booking.cheque.data.repository.EditChequeRepositoryImpl;
import net.galrevo.booking.cheque.data.repository.ChequeRepositoryImpl;
import net.galrevo.booking.cheque.data.repository.SyncChequeBillRepositoryImpl;
import net.galrevo.booking.cheque.data.repository.SyncChequeRepositoryImpl;
import net.galrevo.booking.compose.components.attachment.service.AttachmentServices;
import net.galrevo.booking.compose.components.attachment.service.AttachmentServicesPublic;
import net.galrevo.booking.core.cache.OnBoardingCache;
import net.galrevo.booking.core.data.AnnouncementMapper;
import net.galrevo.booking.core.data.AnnouncementsRepositoryImpl;
import net.galrevo.booking.core.data.attachment.repository.BillAttachmentRepository;
import net.galrevo.booking.core.network.AnnouncementsApi;
import net.galrevo.booking.core.network.attachment.AttachmentUrlApi;
import net.galrevo.booking.core.network.attachment.BillAttachmentApi;
import net.galrevo.booking.core.network.onboarding.OnBoardingApi;
import net.galrevo.booking.core.network.report.api.BillReportApi;
import net.galrevo.booking.core.network.report.api.PartnerReportApi;
import net.galrevo.booking.core.network.report.api.ProductReportApi;
import net.galrevo.booking.core.network.report.api.TransactionReportApi;
import net.galrevo.booking.core.network.report.download_pdf_api.BillReportDownloadPdfApi;
import net.galrevo.booking.core.network.report.download_pdf_api.PartnerReportDownloadPdfApi;
import net.galrevo.booking.core.network.report.download_pdf_api.ProductReportDownloadPdfApi;
import net.galrevo.booking.core.network.report.download_pdf_api.TransactionReportDownloadPdfApi;
import net.galrevo.booking.feature.bank_sms.data.local.DeviceIdProvider;
import net.galrevo.booking.feature.bank_sms.data.local.dao.BankSmsDao;
import net.galrevo.booking.feature.bank_sms.data.mapper.BankSmsMapper;
import net.galrevo.booking.feature.bank_sms.data.remote.BankSmsApi;
import net.galrevo.booking.feature.bank_sms.data.repository.BankSmsRepositoryImpl;
import net.galrevo.booking.feature.chatwoot.data.remote.ChatwootCableClient;
import net.galrevo.booking.feature.chatwoot.data.remote.ChatwootConfigApiService;
import net.galrevo.booking.feature.chatwoot.data.remote.ChatwootWidgetApiService;
import net.galrevo.booking.feature.chatwoot.data.repository.ChatwootRepositoryImpl;
import net.galrevo.booking.feature.chatwoot.presentation.ChatwootSentryReporter;
import net.galrevo.booking.feature.chatwoot.presentation.ChatwootSessionManager;
import net.galrevo.booking.feature.chatwoot.presentation.SupportNavigator;
import net.galrevo.booking.core.utils.DownloadHelper;
import net.galrevo.booking.di.AttachmentServiceModule;
import net.galrevo.booking.di.ServiceModule;
import net.galrevo.booking.di.SharedPartnerModule;
import net.galrevo.booking.feature.income_expense.categories.data.remote.IncomeExpenseApi;
import net.galrevo.booking.feature.income_expense.categories.data.repository.CategoryIconRepositoryImpl;
import net.galrevo.booking.feature.income_expense.categories.data.repository.IncomeExpenseRepositoryImpl;
import net.galrevo.booking.feature.income_expense.categorySettings.data.remote.IncomeExpenseCategorySettingsApi;
import net.galrevo.booking.feature.income_expense.cloneCategories.data.remote.CloneIncomeExpenseCategoriesApi;
import net.galrevo.booking.feature.income_expense.cloneCategories.data.repository.CloneIncomeExpenseCategoryRepositoryImpl;
import net.galrevo.booking.feature.income_expense.cloneRecords.data.remote.CloneIncomeExpenseRecordsApi;
import net.galrevo.booking.feature.income_expense.cloneRecords.data.repository.CloneIncomeExpenseRecordsRepositoryImpl;
import net.galrevo.booking.feature.income_expense.records.data.remote.IncomeExpenseRecordApi;
import net.galrevo.booking.feature.income_expense.records.data.repository.IncomeExpenseRecordRepositoryImpl;
import net.galrevo.booking.repositories.AttachmentsRepository;
import net.galrevo.booking.repositories.NotificationsRepository;
import datasources.NotificationsLocalDataSource;
import datasources.NotificationsRemoteDataSource;
import net.galrevo.booking.server.api.ApiServices;
import net.galrevo.booking.repositories.BankAccountRepository;
import net.galrevo.booking.repositories.BillInvNoteLocalDataSource;
import net.galrevo.booking.repositories.BookRepository;
import net.galrevo.booking.repositories.PDFCreatorRemoteDataSource;
import net.galrevo.booking.repositories.ProductLocalDataSource;
import net.galrevo.booking.repositories.ProductRemoteDataSource;
import net.galrevo.booking.repositories.ReportsRepository;
import net.galrevo.booking.server.ApiChangesApplier;
import net.galrevo.booking.server.ApiRepository;
import net.galrevo.booking.server.AppUpdateManager;
import net.galrevo.booking.server.PromptDialogHolder;
import net.galrevo.booking.server.RefreshTokenInterceptor;
import net.galrevo.booking.server.SyncManager;
import net.galrevo.booking.server.api.ApiAiService;
import net.galrevo.booking.server.api.ApiBankService;
import net.galrevo.booking.server.api.ApiBillService;
import net.galrevo.booking.server.api.ApiBookService;
import net.galrevo.booking.server.api.ApiPDFCreator;
import net.galrevo.booking.server.api.ApiPartnerService;
import net.galrevo.booking.server.api.ApiPublicServices;
import net.galrevo.booking.server.api.ApiPurchaseService;
import net.galrevo.booking.server.api.ApiReferral;
import net.galrevo.booking.server.api.ApiReminders;
import net.galrevo.booking.server.api.ApiSharedCheque;
import net.galrevo.booking.server.api.ApiSharedPartnersService;
import net.galrevo.booking.server.api.ApiUserService;
import net.galrevo.booking.server.api.ApiVitrineService;
import net.galrevo.booking.ui.sharedpartner_compose.services.SharedPartnerService;
import net.galrevo.booking.utilModule.ApiGenerator;
import net.galrevo.booking.utilModule.NetworkUtils;
import net.galrevo.booking.utilModule.general.DevelopMentUtils;
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile;
import net.galrevo.booking.utilModule.vo.AppRepository;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Provider for one binding of AppComponent, chosen by switchId and providerIndex. get()
 * caches nothing: every call that reaches a constructing case builds a new object, so any
 * single-instance behaviour must come from whatever wraps this provider. Dependencies are fetched
 * from the component's other providers when get() runs, not when this object is created.
 */
public final class SingletonProvider2 implements Provider {

    /**
     * The graph every case reads from. Its provider fields, module fields and create methods are
     * used only when get() runs, never in the constructor, so building this object does not touch
     * the rest of the component.
     */
    public final AppComponent component;
    /**
     * Selects the binding within the group chosen by switchId. Group 0 accepts 0 to 3; the other
     * group accepts 0 to 162.
     */
    public final int providerIndex;
    /**
     * Picks the dispatch path. 0 means the four bindings written inline in get(); any other value
     * means createInstance(), which reads only providerIndex. Nothing checks this value on
     * construction.
     */
    public final int switchId;

    /**
     * Only stores the three values. There is no range check and no dependency lookup, so an index
     * with no matching case goes unnoticed until the first get(), which then throws AssertionError
     * carrying that index.
     */
    public SingletonProvider2(AppComponent component, int providerIndex, int switchId) {
        this.component = component;
        this.providerIndex = providerIndex;
        this.switchId = switchId;
    }

    /**
     * Returns the binding as Object, and the caller casts it to the type it expects. The same
     * providerIndex means different things in the two groups: with switchId 0 and index 2 this
     * builds a SharedChequeRepository, while with any nonzero switchId and index 2 it runs case 2
     * of createInstance(). A wrong pair therefore shows up as a ClassCastException in the caller,
     * not here.
     */
    @Override
    public Object get() {
        // switchId 0 selects the small binding set below; any other value goes to createInstance()
        switch (switchId) {
            // Group 0 knows indices 0 to 3 only. Any other index throws AssertionError
            // carrying the index.
            case 0:
                // Both locals are read once. Every branch below builds its dependencies from this
                // component reference at call time, so changes made to the component's provider
                // fields before get() runs are honoured.
                AppComponent component = this.component;
                int i = this.providerIndex;
                // Index 0 needs no component state; it only forwards to the Hilt lifecycle
                // factory's static method.
                if (i == 0) {
                    return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                }
                if (i == 3) {
                    // Each call builds a new local and a new remote data source and wires them
                    // into the repository. The local source gets the application context and the
                    // DAO from partnerDaoProvider. The remote source gets an ApiServices interface
                    // made on the spot from retrofitProvider's Retrofit, rather than through a
                    // provider field, plus the ConnectionManager from authSessionProvider. So even
                    // when the repository itself is cached, these two sources and that ApiServices
                    // object belong to it alone.
                    return new NotificationsRepository(new NotificationsLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (PartnerDao) component.partnerDaoProvider.get()), new NotificationsRemoteDataSource((ApiServices) IndexMessages.createService((Retrofit) component.retrofitProvider.get(), ApiServices.class), (ConnectionManager) component.authSessionProvider.get()));
                }
                // Index 2 builds SharedChequeRepository and index 1 falls through to
                // AttachmentsRepository. Index 0 has already returned above.
                if (i != 1) {
                    if (i != 2) {
                        // The boxed index becomes the AssertionError's detail message, so a stack
                        // trace for a bad group-0 pair shows the offending number, for example 7.
                        throw new AssertionError(this.providerIndex);
                    }
                    // The repository wraps whatever sharedChequeHolderProvider returns; the cast
                    // fails with ClassCastException if that provider ever yields a different type.
                    return new SharedChequeRepository((SharedChequeHolder) component.sharedChequeHolderProvider.get());
                }
                // All three dependencies come through provider fields, so whether this repository
                // shares its API interfaces and ConnectionManager with other objects depends only
                // on how those providers are scoped.
                return new AttachmentsRepository((ApiPublicServices) component.apiPublicServicesProvider.get(), (ApiBillService) component.apiBillServiceProvider.get(), (ConnectionManager) component.authSessionProvider.get());
            default:
                // switchId is not consulted again past this point; createInstance() treats every
                // nonzero value alike.
                return createInstance();
        }
    }

    // Builds the binding identified by providerIndex.
    private Object createInstance() {
        int i = this.providerIndex;
        int i2 = i / 100;
        AppComponent applicationComponent = this.component;
        // i2 is the hundreds part under integer division. For 42, 42 / 100 = 0, and for 154, 154 /
        // 100 = 1, so both enter the switch; for 250, 250 / 100 = 2, so it skips the switch and
        // reaches the AssertionError at the end. Java division truncates toward zero, so -7 / 100
        // = 0 also enters and then hits the switch's default. Indices 163 to 199 pass this test
        // too and end in that default.
        if (i2 == 0 || i2 == 1) {
            // Used only by the two client builders in cases 7 and 23. Their read and connect
            // timeouts of 20000 therefore mean 20 seconds each.
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            switch (i) {
                case 0:
                    // A new SessionManager over the application context on each call. Case 7 reads
                    // one from sessionManagerProvider for its token-refresh interceptor, so what
                    // that interceptor sees depends on which instance that provider hands out.
                    return new SessionManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));
                case 1:
                    // The file name "galrevo_db" and this migration list decide whether an upgrade
                    // keeps local data. Room picks migrations by their start and end versions, not
                    // by their order in addMigrations, so the order here does not matter. Because
                    // fallbackToDestructiveMigration is set, a version step with no matching
                    // migration does not fail. For example, a device still on a schema older than
                    // 23 gets its tables dropped and recreated, and any local rows are lost.
                    // Renaming the file opens a new, empty database.
                    AppDatabase appDatabase0 = (AppDatabase) Room.databaseBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule), AppDatabase.class, "galrevo_db").addMigrations(ApiGenerator.INSTANCE.getMigration_23_24_add_photos_column(), ApiGenerator.INSTANCE.getMigration_24_25_multiply_amount_by_10_and_add_linenumber_and_discount_column_and_add_invoice_table(), ApiGenerator.INSTANCE.getMigration_25_26_add_profit_column_invoice_table_add_purchasePrice_column_to_product_record_table(), ApiGenerator.INSTANCE.getMigration_26_27_just_drop_tables_that_are_made_by_mistake(), ApiGenerator.INSTANCE.getMigration_27_28_rename_column_phone_to_userId_in_ProfileUrl_added_column_observerId_and_remove_some_tables(), MigrationsHolder.latestMigration).fallbackToDestructiveMigration().addCallback(new DatabaseCallback()).build();
                    // Dagger's checkNotNullFromProvides throws NullPointerException for a null
                    // result. Room's build() does not open the file yet; the migrations and the
                    // DatabaseCallback only run on first real access. Every DAO case below first
                    // calls appDatabaseProvider.get(), so all DAOs come from one database object
                    // only when that provider caches; otherwise each such call would build another
                    // AppDatabase over the same file.
                    Preconditions.checkNotNullFromProvides(appDatabase0);
                    return appDatabase0;
                case 2:
                    // Gets the repository, config store, Gson and error reporter through their
                    // provider fields. Each of them is shared with other bindings only as far as
                    // those providers cache.
                    return new ChatwootSessionManager((ChatwootRepository) applicationComponent.chatwootRepositoryProvider.get(), (ChatwootConfigStore) applicationComponent.chatwootConfigStoreProvider.get(), (Gson) applicationComponent.jsonDecoderProvider.get(), (ChatwootSentryReporter) applicationComponent.chatwootSentryReporterProvider.get());
                case 3:
                    // Returns the concrete repository from its own provider, cast to the
                    // implementation type. The interface binding and the implementation binding
                    // thus resolve to one object when that provider caches, and to two objects
                    // when it does not. Case 4 is what actually constructs the repository.
                    return (ChatwootRepositoryImpl) applicationComponent.chatwootRepositoryImplProvider.get();
                case 4:
                    // Seven constructor arguments, all through providers. The OkHttpClient comes
                    // from a provider separate from okHttpClientProvider, so this repository does
                    // not have to use the client that case 7 builds.
                    return new ChatwootRepositoryImpl((ChatwootConfigApiService) applicationComponent.chatwootConfigApiProvider.get(), (ChatwootWidgetApiService) applicationComponent.chatwootWidgetApiProvider.get(), (ChatwootCableClient) applicationComponent.chatwootCableClientProvider.get(), (ChatwootConfigStore) applicationComponent.chatwootConfigStoreProvider.get(), (ChatwootUserStore) applicationComponent.chatwootUserStoreProvider.get(), (Gson) applicationComponent.jsonDecoderProvider.get(), (OkHttpClient) applicationComponent.chatwootOkHttpClientProvider.get());
                case 5:
                    // The config API is made from retrofitProvider's Retrofit, while the widget
                    // API in case 9 is made from a different Retrofit provider. The two interfaces
                    // can therefore reach different base URLs and clients.
                    return (ChatwootConfigApiService) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), ChatwootConfigApiService.class);
                case 6:
                    ApiGenerator apiUtil = ApiGenerator.INSTANCE;
                    OkHttpClient client = (OkHttpClient) applicationComponent.okHttpClientProvider.get();
                    // The client comes from okHttpClientProvider, and the base URL comes from
                    // NetworkUtils.getServerAddress(). That address is read each time this case
                    // runs, so a changed server address only reaches Retrofit objects built
                    // afterwards. Retrofit's baseUrl throws IllegalArgumentException when the
                    // URL's path does not end in a slash.
                    Retrofit.Builder builder = apiUtil.getProperBaseRetrofit().client(client).baseUrl(NetworkUtils.INSTANCE.getServerAddress());
                    return builder.build();
                case 7:
                    Context appContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                    SessionManager sessionManager = (SessionManager) applicationComponent.sessionManagerProvider.get();
                    ConnectionManager authSession = (ConnectionManager) applicationComponent.authSessionProvider.get();
                    // newBuilder() on a fresh default client starts from OkHttp's default
                    // settings. The lines below only override the two timeouts and add
                    // interceptors; the write and call timeouts keep OkHttp's defaults.
                    OkHttpClient.Builder builder2 = new OkHttpClient().newBuilder();
                    builder2.readTimeout(20000L, timeUnit);
                    builder2.connectTimeout(20000L, timeUnit);
                    // OkHttp runs application interceptors in the order they are added. A request
                    // here passes the connectivity check, then the header interceptor, then the
                    // timeout-error interceptor, then the refresh-token interceptor, then Sentry,
                    // and in debug or stage builds the body logger last. Because the logger is
                    // last, it records each request with every header the earlier interceptors
                    // added. Moving it forward would hide those headers from the log.
                    builder2.addInterceptor(new ConnectivityInterceptor(authSession));
                    builder2.addInterceptor(new HeaderInterceptor(appContext));
                    builder2.addInterceptor(new TimeoutErrorInterceptor());
                    // builder2.build() is called before the refresh interceptor is added, and
                    // OkHttp's build() copies the interceptor list at that moment. The client
                    // handed to RefreshTokenInterceptor therefore carries only the connectivity,
                    // header and timeout-error interceptors. Requests it sends through that client
                    // never pass through itself, Sentry or the logger. Adding an interceptor
                    // before this line changes what that inner client contains.
                    builder2.addInterceptor(new RefreshTokenInterceptor(sessionManager, builder2.build()));
                    // Case 23 passes the same ErrorFilter argument, so both clients report to
                    // Sentry under the same filter.
                    builder2.addInterceptor(new SentryOkHttpInterceptor(new ErrorFilter(17)));
                    // Only debug or stage builds get the logger. At BODY level it writes headers
                    // and full bodies through HttpBodyLogger, and to do that it buffers each body
                    // in memory before the caller reads it.
                    if (DevelopMentUtils.isDebug() || DevelopMentUtils.INSTANCE.isStage()) {
                        HttpLoggingInterceptor httpInterceptor = new HttpLoggingInterceptor(new HttpBodyLogger());
                        httpInterceptor.level(HttpLoggingInterceptor.Level.BODY);
                        builder2.addInterceptor(httpInterceptor);
                    }
                    // build() fixes the configuration; any later change to builder2 would not
                    // reach client2. The null check matches Dagger's rule for provided values.
                    OkHttpClient client2 = builder2.build();
                    Preconditions.checkNotNullFromProvides(client2);
                    return client2;
                case 8:
                    // A new ConnectionManager over the application context. Many cases fetch it
                    // through authSessionProvider, so all of them share one only when that
                    // provider caches.
                    return new ConnectionManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));
                case 9:
                    // The widget API is the only interface here made from this separate Retrofit
                    // provider. Case 10 builds such a Retrofit without setting a base URL.
                    return (ChatwootWidgetApiService) IndexMessages.createService((Retrofit) applicationComponent.chatwootRetrofitProvider.get(), ChatwootWidgetApiService.class);
                case 10:
                    ApiGenerator apiUtil2 = ApiGenerator.INSTANCE;
                    OkHttpClient client3 = (OkHttpClient) applicationComponent.chatwootOkHttpClientProvider.get();
                    // No baseUrl call is made, and Retrofit's build() throws IllegalStateException
                    // when no base URL has been set. This case therefore relies on the builder
                    // returned by getProperBaseRetrofit() already carrying one. The client comes
                    // from the same separate provider that case 4 uses.
                    Retrofit.Builder builder3 = apiUtil2.getProperBaseRetrofit().client(client3);
                    return builder3.build();
                case 11:
                    OkHttpClient.Builder builder4 = new OkHttpClient.Builder();
                    TimeUnit timeUnit2 = TimeUnit.SECONDS;
                    // Connect timeout is 15 seconds. A read timeout of 0 means OkHttp never times
                    // out reads, which suits connections held open for a long time. pingInterval
                    // sends a ping every 20 seconds on web socket and HTTP/2 connections, and the
                    // connection fails if a ping goes unanswered.
                    OkHttpClient build = builder4.connectTimeout(15L, timeUnit2).readTimeout(0L, timeUnit2).pingInterval(20L, timeUnit2).build();
                    Preconditions.checkNotNullFromProvides(build);
                    return build;
                case 12:
                    // The cable client gets its Gson and error reporter through providers, like
                    // the repository and session manager above, so all three share them when those
                    // providers cache.
                    return new ChatwootCableClient((Gson) applicationComponent.jsonDecoderProvider.get(), (ChatwootSentryReporter) applicationComponent.chatwootSentryReporterProvider.get());
                case 13:
                    // A Gson with default settings and no custom type adapters or naming policy.
                    // Any code that needs special JSON handling cannot get it from this binding.
                    return new Gson();
                case 14:
                    // The reporter takes the application context, the config store and a
                    // preferences object, all through providers except the context.
                    return new ChatwootSentryReporter(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule), (ChatwootConfigStore) applicationComponent.chatwootConfigStoreProvider.get(), (ChatwootPreferences) applicationComponent.chatwootPreferencesProvider.get());
                case 15:
                    // Delegates to suspendableWorkerProvider in the same way, so the
                    // PreferencesSessionRepository built in case 16 is what this binding returns.
                    return (PreferencesSessionRepository) applicationComponent.suspendableWorkerProvider.get();
                case 16:
                    // The cast to DataStore<Preferences> is unchecked: because of type erasure,
                    // only the DataStore part is verified at runtime, so a provider returning some
                    // other kind of DataStore would only fail later when preferences are read.
                    return new PreferencesSessionRepository((DataStore<Preferences>) applicationComponent.salesViewModelFactoryProvider.get());
                case 17:
                    // Each call creates a new DataStore. The DataStore library allows only one
                    // active instance per file in a process, and reading or writing through two of
                    // them throws IllegalStateException. This binding therefore has to be reached
                    // through a caching wrapper. Case 100 is built the same way, with 2 instead of
                    // 1 as the ContextFileProducer's second argument.
                    return PreferenceDataStoreFactory.INSTANCE.create(new ContextFileProducer(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule), 1));
                case 18:
                    // Holds the application context only; a new helper object on every call.
                    return new ContextHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));
                case 19:
                    // No dependencies; each call returns a fresh user store, so any state it keeps
                    // lasts only as long as whoever holds this object.
                    return new ChatwootUserStore();
                case 20:
                    AppDatabase appDatabase = (AppDatabase) applicationComponent.appDatabaseProvider.get();
                    Context appContext2 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                    // createApiRepository() is a component method called directly, not a provider
                    // field, and cases 137 and 154 use it the same way. Whatever caching applies
                    // to provider fields does not apply here.
                    ApiRepository apiRepository = applicationComponent.createApiRepository();
                    ApiPublicServices apiPublicServices = (ApiPublicServices) applicationComponent.apiPublicServicesProvider.get();
                    ApiBillService apiBillService = (ApiBillService) applicationComponent.apiBillServiceProvider.get();
                    ApiUserService apiUserService = (ApiUserService) applicationComponent.apiUserServiceProvider.get();
                    ApiVitrineService apiVitrineService = (ApiVitrineService) applicationComponent.apiVitrineServiceProvider.get();
                    ApiPartnerService apiPartnerService = (ApiPartnerService) applicationComponent.apiPartnerServiceProvider.get();
                    ApiPurchaseService apiPurchaseService = (ApiPurchaseService) applicationComponent.apiPurchaseServiceProvider.get();
                    ApiBankService apiBankService = (ApiBankService) applicationComponent.apiBankServiceProvider.get();
                    ApiBookService apiBookService = (ApiBookService) applicationComponent.apiBookServiceProvider.get();
                    ApiReminders apiReminders = (ApiReminders) applicationComponent.apiRemindersProvider.get();
                    ChatwootConfigStore chatwootConfigStore = (ChatwootConfigStore) applicationComponent.chatwootConfigStoreProvider.get();
                    // Thirteen positional arguments with distinct declared types. As long as the
                    // constructor's parameter types stay distinct, swapping two of them here would
                    // fail to compile rather than silently cross-wire two services.
                    return new AppRepository(appDatabase, appContext2, apiRepository, apiPublicServices, apiBillService, apiUserService, apiVitrineService, apiPartnerService, apiPurchaseService, apiBankService, apiBookService, apiReminders, chatwootConfigStore);
                case 21: {
                    ServiceModule serviceModule = applicationComponent.serviceModule;
                    // Made from publicRetrofitProvider rather than retrofitProvider, so this
                    // interface uses the Retrofit built on the public client's provider instead of
                    // the main one.
                    return (ApiPublicServices) IndexMessages.createService((Retrofit) applicationComponent.publicRetrofitProvider.get(), ApiPublicServices.class);
                }
                case 22:
                    ApiGenerator apiUtil3 = ApiGenerator.INSTANCE;
                    OkHttpClient client4 = (OkHttpClient) applicationComponent.publicOkHttpClientProvider.get();
                    // Same base URL source as case 6, but the client comes from
                    // publicOkHttpClientProvider. Two Retrofit objects can thus address one server
                    // through different interceptor chains, which case 23 spells out for the
                    // public client.
                    Retrofit.Builder builder5 = apiUtil3.getProperBaseRetrofit().client(client4).baseUrl(NetworkUtils.INSTANCE.getServerAddress());
                    return builder5.build();
                case 23:
                    Context appContext3 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                    ConnectionManager authSession2 = (ConnectionManager) applicationComponent.authSessionProvider.get();
                    OkHttpClient.Builder builder6 = new OkHttpClient().newBuilder();
                    builder6.readTimeout(20000L, timeUnit);
                    builder6.connectTimeout(20000L, timeUnit);
                    // Same timeouts, connectivity, header and timeout-error interceptors as case
                    // 7, in the same order, but no SessionManager is involved.
                    builder6.addInterceptor(new ConnectivityInterceptor(authSession2));
                    builder6.addInterceptor(new HeaderInterceptor(appContext3));
                    builder6.addInterceptor(new TimeoutErrorInterceptor());
                    // This slot holds VersionHeaderInterceptor where case 7 has
                    // RefreshTokenInterceptor. Calls on this client therefore get no token refresh
                    // from this chain, and the Sentry and logging interceptors still run after it.
                    builder6.addInterceptor(new VersionHeaderInterceptor());
                    builder6.addInterceptor(new SentryOkHttpInterceptor(new ErrorFilter(17)));
                    if (DevelopMentUtils.isDebug() || DevelopMentUtils.INSTANCE.isStage()) {
                        HttpLoggingInterceptor httpInterceptor2 = new HttpLoggingInterceptor(new HttpBodyLogger());
                        httpInterceptor2.level(HttpLoggingInterceptor.Level.BODY);
                        builder6.addInterceptor(httpInterceptor2);
                    }
                    // The client is built once per call and checked against null like case 7.
                    // Cases 22, 35 and 94 read it through publicOkHttpClientProvider, not from
                    // here directly.
                    OkHttpClient client5 = builder6.build();
                    Preconditions.checkNotNullFromProvides(client5);
                    return client5;
                case 24: {
                    ServiceModule serviceModule = applicationComponent.serviceModule;
                    // Like the other interfaces made from retrofitProvider, this one shares
                    // whatever Retrofit that provider hands out, and with it the base URL and
                    // client chosen in case 6.
                    return (ApiUserService) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), ApiUserService.class);
                }
                case 25: {
                    ServiceModule serviceModule = applicationComponent.serviceModule;
                    return (ApiPurchaseService) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), ApiPurchaseService.class);
                }
                case 26: {
                    ServiceModule serviceModule = applicationComponent.serviceModule;
                    // Made from aiRetrofitProvider, the only interface here that uses it, so its
                    // calls follow that Retrofit's base URL.
                    return (ApiAiService) IndexMessages.createService((Retrofit) applicationComponent.aiRetrofitProvider.get(), ApiAiService.class);
                }
                case 27:
                    ApiGenerator apiUtil4 = ApiGenerator.INSTANCE;
                    OkHttpClient client6 = (OkHttpClient) applicationComponent.okHttpClientProvider.get();
                    // Uses the authenticated client from okHttpClientProvider, but a fixed literal
                    // base URL rather than a value read from NetworkUtils. A change of server
                    // address does not move this Retrofit.
                    Retrofit.Builder builder7 = apiUtil4.getProperBaseRetrofit().client(client6).baseUrl("https://ai.service.example/");
                    return builder7.build();
                case 28: {
                    ServiceModule serviceModule = applicationComponent.serviceModule;
                    return (ApiBillService) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), ApiBillService.class);
                }
                case 29: {
                    ServiceModule serviceModule = applicationComponent.serviceModule;
                    return (ApiVitrineService) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), ApiVitrineService.class);
                }
                case 30: {
                    ServiceModule serviceModule = applicationComponent.serviceModule;
                    return (ApiPartnerService) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), ApiPartnerService.class);
                }
                case 31: {
                    ServiceModule serviceModule = applicationComponent.serviceModule;
                    return (ApiBankService) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), ApiBankService.class);
                }
                case 32: {
                    ServiceModule serviceModule = applicationComponent.serviceModule;
                    return (ApiBookService) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), ApiBookService.class);
                }
                case 33: {
                    ServiceModule serviceModule = applicationComponent.serviceModule;
                    return (ApiReminders) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), ApiReminders.class);
                }
                case 34:
                    // The helper gets the file fetcher through its provider and the application
                    // context directly.
                    return new DownloadHelper((HttpFileFetcher) applicationComponent.httpFileFetcherProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));
                case 35:
                    OkHttpClient client7 = (OkHttpClient) applicationComponent.publicOkHttpClientProvider.get();
                    File cacheDir = (File) applicationComponent.attachmentCacheDirProvider.get();
                    // The fetcher uses the public client and the attachment cache folder. Case
                    // 94's FileDownloader reads the same two providers, so both work in the same
                    // folder.
                    return new HttpFileFetcher(client7, cacheDir);
                case 36:
                    // The folder lives under the app's internal cache directory, which Android may
                    // clear when storage is low. mkdirs' result is not checked, so the File is
                    // returned whether or not the folder exists afterwards. Even without caching,
                    // every call yields the same path.
                    File file = new File(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule).getCacheDir(), "Attachment");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    return file;
                case 37:
                    // The dialog helper holds only the application context. Case 54 reads it
                    // through promptHelperProvider.
                    return new DialogHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));
                case 38:
                    Context appContext4 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                    AppRepository appRepository = (AppRepository) applicationComponent.appRepositoryProvider.get();
                    // The four holders are new on every call, each wrapping a repository fetched
                    // from its own provider, and are passed to SyncManager's companion.
                    SyncChequeRepositoryHolder syncChequeRepositoryHolder = new SyncChequeRepositoryHolder((SyncChequeRepositoryImpl) applicationComponent.syncChequeRepositoryProvider.get());
                    SyncChequeBillHolder syncChequeBillHolder = new SyncChequeBillHolder((SyncChequeBillRepositoryImpl) applicationComponent.syncChequeBillRepositoryProvider.get());
                    CloneCategoriesHandler cloneCategoriesHandler = new CloneCategoriesHandler((CloneIncomeExpenseCategoryRepositoryImpl) applicationComponent.cloneCategoryRepositoryProvider.get());
                    CloneRecordsRepositoryHolder cloneRecordsRepositoryHolder = new CloneRecordsRepositoryHolder((CloneIncomeExpenseRecordsRepositoryImpl) applicationComponent.cloneRecordsRepositoryProvider.get());
                    // The SyncManager comes from a companion getInstance call, not a constructor.
                    // Whether an earlier instance is reused depends on that method, not on this
                    // provider.
                    SyncManager companion = SyncManager.Companion.getInstance(appContext4, appRepository, syncChequeRepositoryHolder, syncChequeBillHolder, cloneCategoriesHandler, cloneRecordsRepositoryHolder);
                    Preconditions.checkNotNullFromProvides(companion);
                    return companion;
                case 39:
                    // The repository gets the sync service through apiSyncChequeServiceProvider;
                    // case 40 is where such a service is made from retrofitProvider's Retrofit.
                    return new SyncChequeRepositoryImpl((ApiSyncChequeService) applicationComponent.apiSyncChequeServiceProvider.get());
                case 40:
                    return (ApiSyncChequeService) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), ApiSyncChequeService.class);
                case 41:
                    // Same shape as case 39 for the bill variant, paired with case 42's service.
                    return new SyncChequeBillRepositoryImpl((ApiSyncChequeBillService) applicationComponent.apiSyncChequeBillServiceProvider.get());
                case 42:
                    return (ApiSyncChequeBillService) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), ApiSyncChequeBillService.class);
                case 43:
                    // Takes the clone API and a store through providers. Case 45's store has no
                    // dependencies, so any state it keeps is shared only when that provider
                    // caches.
                    return new CloneIncomeExpenseCategoryRepositoryImpl((CloneIncomeExpenseCategoriesApi) applicationComponent.cloneCategoriesApiProvider.get(), (CloneCategoriesStore) applicationComponent.cloneCategoriesStoreProvider.get());
                case 44:
                    return (CloneIncomeExpenseCategoriesApi) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), CloneIncomeExpenseCategoriesApi.class);
                case 45:
                    return new CloneCategoriesStore();
                case 46:
                    // Mirrors case 43 for records: API and store through providers, with case 48
                    // constructing the store.
                    return new CloneIncomeExpenseRecordsRepositoryImpl((CloneIncomeExpenseRecordsApi) applicationComponent.cloneRecordsApiProvider.get(), (CloneRecordsStore) applicationComponent.cloneRecordsStoreProvider.get());
                case 47:
                    return (CloneIncomeExpenseRecordsApi) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), CloneIncomeExpenseRecordsApi.class);
                case 48:
                    return new CloneRecordsStore();
                case 49:
                    // SupportNavigatorDeps is built per call from createStoreRepository() and the
                    // identity fetcher.
                    return new SupportNavigator((ChatwootSessionManager) applicationComponent.chatwootSessionManagerProvider.get(), (ChatwootConfigStore) applicationComponent.chatwootConfigStoreProvider.get(), (ChatwootPreferences) applicationComponent.chatwootPreferencesProvider.get(), (ChatwootSentryReporter) applicationComponent.chatwootSentryReporterProvider.get(), new SupportNavigatorDeps(applicationComponent.createStoreRepository(), (ChatwootIdentityFetcher) applicationComponent.chatwootIdentityFetcherProvider.get()));
                case 50:
                    // No dependencies; a new helper on every call.
                    return new SupportNavigatorHelper();
                case 51:
                    // The identity fetcher calls createStoreRepository() directly, as case 49
                    // does, so it does not go through a provider field for that repository.
                    return new ChatwootIdentityFetcher(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule), applicationComponent.createStoreRepository());
                case 52:
                    // The local repository wraps the data source from bankLocalDataSourceProvider.
                    // Case 53 builds that data source with no arguments.
                    return new BankLocalRepository((BankLocalDataSource) applicationComponent.bankLocalDataSourceProvider.get());
                case 53:
                    return new BankLocalDataSource();
                case 54:
                    AppRepository appRepository2 = (AppRepository) applicationComponent.appRepositoryProvider.get();
                    DialogHelper promptInvoker = (DialogHelper) applicationComponent.promptHelperProvider.get();
                    PromptDialogHolder promptDialogHolder = new PromptDialogHolder();
                    promptDialogHolder.approval = promptInvoker;
                    // The holder is built with its no-argument constructor, and approval is
                    // assigned afterwards. Code that ran inside the PromptDialogHolder constructor
                    // would still see approval unset.
                    return promptDialogHolder;
                case 55:
                    BillInvNoteLocalDataSource localDatabase = (BillInvNoteLocalDataSource) applicationComponent.localDatabaseProvider.get();
                    BillRepository remoteDataSource = (BillRepository) applicationComponent.remoteDataSourceProvider.get();
                    ApiChangesApplier apiChangesApplier = (ApiChangesApplier) applicationComponent.apiChangesApplierProvider.get();
                    // Local source, remote source and change applier, in that order.
                    // remoteDataSourceProvider yields a BillRepository, as the cast shows; case 59
                    // builds that type.
                    return new BillInvNoteRepository(localDatabase, remoteDataSource, apiChangesApplier);
                case 56:
                    BillDao billDao = (BillDao) applicationComponent.billDaoProvider.get();
                    PartnerDao partnerDao1 = (PartnerDao) applicationComponent.partnerDaoProvider.get();
                    // The arguments are bill DAO, bank SMS DAO, then partner DAO, which is not the
                    // order they were fetched in, so a new argument must follow the constructor's
                    // order, not the fetch order.
                    return new BillInvNoteLocalDataSource(billDao, (BankSmsDao) applicationComponent.bankSmsDaoProvider.get(), partnerDao1);
                case 57:
                    AppDatabase appDatabase2 = (AppDatabase) applicationComponent.appDatabaseProvider.get();
                    // Each DAO case gets the database through appDatabaseProvider and returns that
                    // DAO accessor's result after a null check. Cases 58, 65, 66, 71, 78, 82, 84,
                    // 125, 132, 134 and 144 follow the same pattern.
                    BillDao billDao2 = appDatabase2.billDao();
                    Preconditions.checkNotNullFromProvides(billDao2);
                    return billDao2;
                case 58:
                    AppDatabase appDatabase3 = (AppDatabase) applicationComponent.appDatabaseProvider.get();
                    PartnerDao partnerDao2 = appDatabase3.partnerDao();
                    Preconditions.checkNotNullFromProvides(partnerDao2);
                    return partnerDao2;
                case 59:
                    ApiBillService apiBillService2 = (ApiBillService) applicationComponent.apiBillServiceProvider.get();
                    ConnectionManager authSession3 = (ConnectionManager) applicationComponent.authSessionProvider.get();
                    // The repository pairs the bill API interface with the ConnectionManager, both
                    // through providers.
                    return new BillRepository(apiBillService2, authSession3);
                case 60:
                    // ExpenseRecordMapper is created here on each call rather than taken
                    // from the component; case 133 does the same.
                    return new ApiChangesApplier((AppDatabase) applicationComponent.appDatabaseProvider.get(), (SyncManager) applicationComponent.syncManagerProvider.get(), (IncomeExpenseMappers) applicationComponent.reportMapperProvider.get(), new ExpenseRecordMapper());
                case 61:
                    // A stateless-looking mapper with no dependencies. Cases 60, 83 and 156 read
                    // it through reportMapperProvider.
                    return new IncomeExpenseMappers();
                case 62:
                    BankAccountRemoteDataSource bankAccountRemoteDataSource = (BankAccountRemoteDataSource) applicationComponent.bankAccountRemoteDataSourceProvider.get();
                    BankFormatter bankFormatter = (BankFormatter) applicationComponent.bankFormatterProvider.get();
                    SyncManager syncManager = (SyncManager) applicationComponent.syncManagerProvider.get();
                    // The bank account repository needs the SyncManager too, so fetching it can
                    // start case 38's chain of sync repositories if that object does not exist
                    // yet.
                    return new BankAccountRepository(bankAccountRemoteDataSource, bankFormatter, syncManager);
                case 63:
                    ApiBankService apiBankService2 = (ApiBankService) applicationComponent.apiBankServiceProvider.get();
                    ConnectionManager authSession4 = (ConnectionManager) applicationComponent.authSessionProvider.get();
                    return new BankAccountRemoteDataSource(apiBankService2, authSession4);
                case 64:
                    BankAccountDao bankAccountDao1 = (BankAccountDao) applicationComponent.roomQueryHelperProvider.get();
                    BankDao bankDao1 = (BankDao) applicationComponent.bankMapperProvider.get();
                    // The provider names do not match the cast types: roomQueryHelperProvider must
                    // yield a BankAccountDao and bankMapperProvider a BankDao, or these casts
                    // throw ClassCastException.
                    return new BankFormatter(bankAccountDao1, bankDao1);
                case 65:
                    AppDatabase appDatabase4 = (AppDatabase) applicationComponent.appDatabaseProvider.get();
                    // The DAO is held as Object, so no cast is needed to return it; the null check
                    // still applies.
                    Object bankAccountDao = appDatabase4.bankAccountDao();
                    Preconditions.checkNotNullFromProvides(bankAccountDao);
                    return bankAccountDao;
                case 66:
                    AppDatabase appDatabase5 = (AppDatabase) applicationComponent.appDatabaseProvider.get();
                    Object bankDao = appDatabase5.bankDao();
                    Preconditions.checkNotNullFromProvides(bankDao);
                    return bankDao;
                case 67:
                    SharedPreferences sharedPreferencesSetting = SharedPreferencesSettingFile.getSharedPreferencesSetting(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));
                    Preconditions.checkNotNullFromProvides(sharedPreferencesSetting);
                    // SharedPreferencesSettingFile's static helper decides which preferences file
                    // is opened. A null result is rejected here, unlike case 157.
                    return sharedPreferencesSetting;
                case 68:
                    BookRemoteDataSource bookRepository2 = (BookRemoteDataSource) applicationComponent.bookRepository2Provider.get();
                    BookBalanceRepository bookBalanceRepository = (BookBalanceRepository) applicationComponent.bookBalanceRepositoryProvider.get();
                    PartnerLocalDataSource bookMapper = (PartnerLocalDataSource) applicationComponent.bookMapperProvider.get();
                    // bookRepository2Provider yields the remote book source and bookMapperProvider
                    // yields a PartnerLocalDataSource; the casts show what arrives. Case 73 reads
                    // the same bookMapperProvider for its partner repository.
                    return new BookRepository(bookRepository2, bookBalanceRepository, bookMapper);
                case 69:
                    ApiBookService apiBookService2 = (ApiBookService) applicationComponent.apiBookServiceProvider.get();
                    ConnectionManager authSession5 = (ConnectionManager) applicationComponent.authSessionProvider.get();
                    return new BookRemoteDataSource(apiBookService2, authSession5);
                case 70:
                    // roomDatabaseQueryProvider must yield a BookDao; the balance repository reads
                    // only from it.
                    BookDao database = (BookDao) applicationComponent.roomDatabaseQueryProvider.get();
                    return new BookBalanceRepository(database);
                case 71:
                    AppDatabase appDatabase6 = (AppDatabase) applicationComponent.appDatabaseProvider.get();
                    Object bookDao = appDatabase6.bookDao();
                    Preconditions.checkNotNullFromProvides(bookDao);
                    return bookDao;
                case 72:
                    PartnerDao partnerDao3 = (PartnerDao) applicationComponent.partnerDaoProvider.get();
                    // The partner local source wraps the DAO from partnerDaoProvider, the same
                    // provider group 0 index 3 uses.
                    return new PartnerLocalDataSource(partnerDao3);
                case 73:
                    PartnerApiResponse partnerApiResponse = (PartnerApiResponse) applicationComponent.partnerApiResponseProvider.get();
                    PartnerLocalDataSource bookMapper2 = (PartnerLocalDataSource) applicationComponent.bookMapperProvider.get();
                    // Pairs the partner API response source with the partner local source; the
                    // local one comes from bookMapperProvider, the same provider case 68 uses.
                    return new PartnerRepository(partnerApiResponse, bookMapper2);
                case 74:
                    ApiPartnerService apiPartnerService2 = (ApiPartnerService) applicationComponent.apiPartnerServiceProvider.get();
                    ConnectionManager authSession6 = (ConnectionManager) applicationComponent.authSessionProvider.get();
                    // Same pattern as the other remote sources: an API interface plus the
                    // ConnectionManager.
                    return new PartnerApiResponse(apiPartnerService2, authSession6);
                case 75:
                    ChequeApi chequeApi = (ChequeApi) applicationComponent.chequeApiProvider.get();
                    ChequeResponseMapper chequeMapper = (ChequeResponseMapper) applicationComponent.chequeMapperProvider.get();
                    ApiChangesApplier apiChangesApplier2 = (ApiChangesApplier) applicationComponent.apiChangesApplierProvider.get();
                    // The cheque editing repository takes the cheque API, a mapper and the change
                    // applier. The applier pulls in the database and SyncManager when it is built.
                    return new EditChequeRepositoryImpl(chequeApi, chequeMapper, apiChangesApplier2);
                case 76:
                    return (ChequeApi) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), ChequeApi.class);
                case 77:
                    return new ChequeResponseMapper();
                case 78:
                    AppDatabase appDatabase7 = (AppDatabase) applicationComponent.appDatabaseProvider.get();
                    Object productDao = appDatabase7.productDao();
                    Preconditions.checkNotNullFromProvides(productDao);
                    return productDao;
                case 79:
                    ProductRemoteDataSource remoteDataSource2 = (ProductRemoteDataSource) applicationComponent.productRemoteDataSourceProvider.get();
                    ProductLocalDataSource localDataSource = (ProductLocalDataSource) applicationComponent.productLocalDataSourceProvider.get();
                    SyncManager syncManager2 = (SyncManager) applicationComponent.syncManagerProvider.get();
                    // Combines the product remote and local sources with the SyncManager, all
                    // through providers.
                    return new ProductRepository(remoteDataSource2, localDataSource, syncManager2);
                case 80:
                    ApiVitrineService apiVitrineService2 = (ApiVitrineService) applicationComponent.apiVitrineServiceProvider.get();
                    ApiAiService apiAiService = (ApiAiService) applicationComponent.apiAiServiceProvider.get();
                    ConnectionManager authSession7 = (ConnectionManager) applicationComponent.authSessionProvider.get();
                    // Takes both the vitrine API and the AI API. Through case 27's Retrofit, these
                    // can send calls to two different base URLs from one data source.
                    return new ProductRemoteDataSource(apiVitrineService2, apiAiService, authSession7);
                case 81:
                    ProductDao productDataSource = (ProductDao) applicationComponent.productDataSourceProvider.get();
                    InvoiceDao invoiceDao = (InvoiceDao) applicationComponent.invoiceDaoProvider.get();
                    // The query builder is new per call and not shared through a provider, so each
                    // ProductLocalDataSource owns its own builder.
                    RoomProductsQueryBuilder queryBuilder = new RoomProductsQueryBuilder();
                    return new ProductLocalDataSource(productDataSource, invoiceDao, queryBuilder);
                case 82:
                    AppDatabase appDatabase8 = (AppDatabase) applicationComponent.appDatabaseProvider.get();
                    Object invoiceDao2 = appDatabase8.invoiceDao();
                    Preconditions.checkNotNullFromProvides(invoiceDao2);
                    return invoiceDao2;
                case 83:
                    // reportMapperProvider is read twice and passed in two positions. When that
                    // provider caches, both arguments are one object; when it does not, the
                    // repository gets two separate mappers.
                    return new IncomeExpenseRepositoryImpl((IncomeExpenseDao) applicationComponent.incomeExpenseLocalSourceProvider.get(), (IncomeExpenseMappers) applicationComponent.reportMapperProvider.get(), (IncomeExpenseApi) applicationComponent.incomeExpenseApiProvider.get(), (ApiChangesApplier) applicationComponent.apiChangesApplierProvider.get(), (IncomeExpenseMappers) applicationComponent.reportMapperProvider.get());
                case 84:
                    AppDatabase appDatabase9 = (AppDatabase) applicationComponent.appDatabaseProvider.get();
                    Object incomeExpenseDao = appDatabase9.incomeExpenseDao();
                    Preconditions.checkNotNullFromProvides(incomeExpenseDao);
                    return incomeExpenseDao;
                case 85:
                    return (IncomeExpenseApi) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), IncomeExpenseApi.class);
                case 86:
                    CategoryIconRepositoryImpl categoryIconRepositoryImpl = (CategoryIconRepositoryImpl) applicationComponent.categoryIconRepositoryProvider.get();
                    // The use case wraps the icon repository from categoryIconRepositoryProvider.
                    // Case 136 reads the same provider for its holder.
                    return new CategoryIconUseCase(categoryIconRepositoryImpl);
                case 87:
                    // No dependencies; a new icon repository on each call.
                    return new CategoryIconRepositoryImpl();
                case 88: {
                    AttachmentServiceModule attachmentServiceModule = applicationComponent.attachmentServiceModule;
                    // The private attachment interface is made from retrofitProvider's Retrofit,
                    // while case 89's public variant uses publicRetrofitProvider.
                    return (AttachmentServices) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), AttachmentServices.class);
                }
                case 89: {
                    AttachmentServiceModule attachmentServiceModule = applicationComponent.attachmentServiceModule;
                    return (AttachmentServicesPublic) IndexMessages.createService((Retrofit) applicationComponent.publicRetrofitProvider.get(), AttachmentServicesPublic.class);
                }
                case 90: {
                    SharedPartnerModule sharedPartnerModule = applicationComponent.sharedPartnerModule;
                    return (SharedPartnerService) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), SharedPartnerService.class);
                }
                case 91:
                    BillAttachmentRepository billAttachmentRepository = (BillAttachmentRepository) applicationComponent.billAttachmentRepositoryProvider.get();
                    // The use case wraps the bill attachment repository from its provider, as case
                    // 96 does, so both share it when that provider caches.
                    return new AttachmentUseCase(billAttachmentRepository);
                case 92:
                    BillAttachmentApi billAttachmentApi = (BillAttachmentApi) applicationComponent.billAttachmentApiProvider.get();
                    FileDownloader fileDownloader = (FileDownloader) applicationComponent.fileDownloaderProvider.get();
                    AttachmentUrlApi attachmentUrlApi = (AttachmentUrlApi) applicationComponent.attachmentUrlApiProvider.get();
                    File cacheDir2 = (File) applicationComponent.attachmentCacheDirProvider.get();
                    // The arguments go API, URL API, downloader, cache folder, an order that
                    // differs from how they were fetched above.
                    return new BillAttachmentRepository(billAttachmentApi, attachmentUrlApi, fileDownloader, cacheDir2);
                case 93:
                    // Uses publicRetrofitProvider, while case 95's URL API uses retrofitProvider,
                    // so the attachment repository talks through both Retrofit objects.
                    return (BillAttachmentApi) IndexMessages.createService((Retrofit) applicationComponent.publicRetrofitProvider.get(), BillAttachmentApi.class);
                case 94:
                    OkHttpClient client8 = (OkHttpClient) applicationComponent.publicOkHttpClientProvider.get();
                    File cacheDir3 = (File) applicationComponent.attachmentCacheDirProvider.get();
                    // Uses the same public client and attachment folder providers as case 35.
                    // Because case 36 always resolves to one path, both write under the same
                    // folder.
                    return new FileDownloader(client8, cacheDir3);
                case 95:
                    return (AttachmentUrlApi) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), AttachmentUrlApi.class);
                case 96:
                    BillAttachmentRepository billAttachmentRepository2 = (BillAttachmentRepository) applicationComponent.billAttachmentRepositoryProvider.get();
                    return new AttachmentUrlUseCase(billAttachmentRepository2);
                case 97:
                    OnBoardingRepositoryImpl onBoardingRepositoryImpl = (OnBoardingRepositoryImpl) applicationComponent.onBoardingRepositoryProvider.get();
                    // The cache use case wraps the onboarding repository. Cases 102, 120, 138, 149
                    // and 153 wrap the same provider's result in their own types.
                    return new OnBoardingCacheUseCase(onBoardingRepositoryImpl);
                case 98:
                    OnBoardingCache onBoardingCache = (OnBoardingCache) applicationComponent.onBoardingCacheProvider.get();
                    OnBoardingApi onBoardingApi = (OnBoardingApi) applicationComponent.onBoardingApiProvider.get();
                    // The repository pairs the local cache with the API, both fetched through
                    // providers.
                    return new OnBoardingRepositoryImpl(onBoardingCache, onBoardingApi);
                case 99:
                    DataStore<Preferences> salesViewModelFactory = (DataStore<Preferences>) applicationComponent.onBoardingStoreProvider.get();
                    // onBoardingStoreProvider must yield a DataStore<Preferences>; the generic
                    // part of the cast is not checked at runtime.
                    return new OnBoardingCache(salesViewModelFactory);
                case 100:
                    // The same single-instance DataStore rule from case 17 applies. This instance
                    // uses 2 as the producer's second argument, so the two cases must not resolve
                    // to the same file.
                    return PreferenceDataStoreFactory.INSTANCE.create(new ContextFileProducer(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule), 2));
                case 101:
                    return (OnBoardingApi) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), OnBoardingApi.class);
                case 102:
                    OnBoardingRepositoryImpl onBoardingRepositoryImpl6 = (OnBoardingRepositoryImpl) applicationComponent.onBoardingRepositoryProvider.get();
                    return new SettingsHolder(onBoardingRepositoryImpl6);
                case 103:
                    TransactionReportApi transactionReportApi = (TransactionReportApi) applicationComponent.transactionReportApiProvider.get();
                    TransactionReportDownloadPdfApi transactionReportDownloadPdfApi = (TransactionReportDownloadPdfApi) applicationComponent.transactionReportDownloadPdfApiProvider.get();
                    PDFCreatorRemoteDataSource pDFCreatorRemoteDataSource = (PDFCreatorRemoteDataSource) applicationComponent.pdfCreatorRemoteDataSourceProvider.get();
                    File file3 = (File) applicationComponent.reportsDirProvider.get();
                    // Four dependencies: the JSON report API from retrofitProvider, the PDF API
                    // from reportRetrofitProvider, the PDF creator source and the reports folder.
                    // Cases 110, 117 and 150 repeat this shape for bills, partners and products.
                    return new TransactionReportDependencies(transactionReportApi, transactionReportDownloadPdfApi, pDFCreatorRemoteDataSource, file3);
                case 104:
                    return (TransactionReportApi) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), TransactionReportApi.class);
                case 105:
                    return (TransactionReportDownloadPdfApi) IndexMessages.createService((Retrofit) applicationComponent.reportRetrofitProvider.get(), TransactionReportDownloadPdfApi.class);
                case 106:
                    ApiGenerator apiUtil5 = ApiGenerator.INSTANCE;
                    OkHttpClient client9 = (OkHttpClient) applicationComponent.okHttpClientProvider.get();
                    Retrofit.Builder builder8 = apiUtil5.getProperBaseRetrofit().client(client9).baseUrl(NetworkUtils.INSTANCE.getReportAddress());
                    return builder8.build();
                // The report Retrofit uses the authenticated client but the base URL from
                // getReportAddress(), so PDF calls go through case 7's interceptors to a different
                // host.
                case 107:
                    ApiPDFCreator apiPDFCreator = (ApiPDFCreator) applicationComponent.apiPdfCreatorProvider.get();
                    ConnectionManager authSession8 = (ConnectionManager) applicationComponent.authSessionProvider.get();
                    // The PDF creator source pairs its API, made in case 108 from the report
                    // Retrofit, with the ConnectionManager.
                    return new PDFCreatorRemoteDataSource(apiPDFCreator, authSession8);
                case 108: {
                    ServiceModule serviceModule = applicationComponent.serviceModule;
                    return (ApiPDFCreator) IndexMessages.createService((Retrofit) applicationComponent.reportRetrofitProvider.get(), ApiPDFCreator.class);
                }
                case 109:
                    // Unlike case 36, this folder lives under the external cache directory. The
                    // mkdirs result is again not checked before the File is returned.
                    File file4 = new File(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule).getExternalCacheDir(), "Reports");
                    if (!file4.exists()) {
                        file4.mkdirs();
                    }
                    return file4;
                case 110:
                    BillReportApi billReportApi = (BillReportApi) applicationComponent.billReportApiProvider.get();
                    BillReportDownloadPdfApi billReportDownloadPdfApi = (BillReportDownloadPdfApi) applicationComponent.billReportDownloadPdfApiProvider.get();
                    PDFCreatorRemoteDataSource pDFCreatorRemoteDataSource2 = (PDFCreatorRemoteDataSource) applicationComponent.pdfCreatorRemoteDataSourceProvider.get();
                    File file5 = (File) applicationComponent.reportsDirProvider.get();
                    // Same four-part shape as case 103, with the bill report APIs.
                    return new CustomerDataSource(billReportApi, billReportDownloadPdfApi, pDFCreatorRemoteDataSource2, file5);
                case 111:
                    return (BillReportApi) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), BillReportApi.class);
                case 112:
                    return (BillReportDownloadPdfApi) IndexMessages.createService((Retrofit) applicationComponent.reportRetrofitProvider.get(), BillReportDownloadPdfApi.class);
                case 113:
                    PartnerServiceHolder partnerServiceHolder = (PartnerServiceHolder) applicationComponent.partnerServiceHolderProvider.get();
                    SharedPartnerMapper sharedPartnerMapper = (SharedPartnerMapper) applicationComponent.sharedPartnerMapperProvider.get();
                    // The shared partner repository combines the service holder and mapper, both
                    // through providers.
                    return new SharedPartnerRepository(partnerServiceHolder, sharedPartnerMapper);
                case 114:
                    ApiSharedPartnersService apiSharedPartnersService = (ApiSharedPartnersService) applicationComponent.apiSharedPartnersServiceProvider.get();
                    ConnectionManager authSession9 = (ConnectionManager) applicationComponent.authSessionProvider.get();
                    // The holder pairs the shared partners API with the ConnectionManager.
                    return new PartnerServiceHolder(apiSharedPartnersService, authSession9);
                case 115: {
                    ServiceModule serviceModule = applicationComponent.serviceModule;
                    return (ApiSharedPartnersService) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), ApiSharedPartnersService.class);
                }
                case 116:
                    return new SharedPartnerMapper();
                case 117:
                    PartnerReportApi partnerReportApi = (PartnerReportApi) applicationComponent.partnerReportApiProvider.get();
                    PartnerReportDownloadPdfApi partnerReportDownloadPdfApi = (PartnerReportDownloadPdfApi) applicationComponent.partnerReportDownloadPdfApiProvider.get();
                    PDFCreatorRemoteDataSource pDFCreatorRemoteDataSource3 = (PDFCreatorRemoteDataSource) applicationComponent.pdfCreatorRemoteDataSourceProvider.get();
                    File file6 = (File) applicationComponent.reportsDirProvider.get();
                    // The partner report holder follows case 103's shape, with the partner report
                    // APIs from cases 118 and 119.
                    return new PartnerReportPdfHolder(partnerReportApi, partnerReportDownloadPdfApi, pDFCreatorRemoteDataSource3, file6);
                case 118:
                    return (PartnerReportApi) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), PartnerReportApi.class);
                case 119:
                    return (PartnerReportDownloadPdfApi) IndexMessages.createService((Retrofit) applicationComponent.reportRetrofitProvider.get(), PartnerReportDownloadPdfApi.class);
                case 120:
                    OnBoardingRepositoryImpl onBoardingRepositoryImpl2 = (OnBoardingRepositoryImpl) applicationComponent.onBoardingRepositoryProvider.get();
                    // Another wrapper over the onboarding repository, like cases 97 and 102.
                    return new BookPreferences(onBoardingRepositoryImpl2);
                case 121:
                    AnnouncementsApi announcementsApi = (AnnouncementsApi) applicationComponent.announcementsApiProvider.get();
                    AnnouncementMapper announcementMapper = (AnnouncementMapper) applicationComponent.announcementMapperProvider.get();
                    // The announcements repository pairs the API from case 122 with the mapper
                    // from case 123, both through providers.
                    return new AnnouncementsRepositoryImpl(announcementsApi, announcementMapper);
                case 122: {
                    ServiceModule serviceModule = applicationComponent.serviceModule;
                    return (AnnouncementsApi) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), AnnouncementsApi.class);
                }
                case 123:
                    return new AnnouncementMapper();
                case 124:
                    ChequeDao chequeDao2 = (ChequeDao) applicationComponent.chequeDaoProvider.get();
                    // The list mapper is built on each call around the BankDataSource from
                    // chequeRepositoryHolderProvider, so it is never shared between repository
                    // instances.
                    ChequeListMapper chequeListMapper = new ChequeListMapper((BankDataSource) applicationComponent.chequeRepositoryHolderProvider.get());
                    return new ChequeRepositoryImpl(chequeDao2, chequeListMapper);
                case 125:
                    AppDatabase appDatabase10 = (AppDatabase) applicationComponent.appDatabaseProvider.get();
                    ChequeDao chequeDao3 = appDatabase10.chequeDao();
                    Preconditions.checkNotNullFromProvides(chequeDao3);
                    return chequeDao3;
                case 126:
                    // The status sync takes the status API, the change applier and the request
                    // mapper; only the applier pulls in the database.
                    return new ChequeChangeStatusSync((ChequeChangeStatusApiService) applicationComponent.chequeChangeStatusApiProvider.get(), (ApiChangesApplier) applicationComponent.apiChangesApplierProvider.get(), (ChequeChangeStatusRequestMapper) applicationComponent.chequeChangeStatusRequestMapperProvider.get());
                case 127:
                    return (ChequeChangeStatusApiService) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), ChequeChangeStatusApiService.class);
                case 128:
                    return new ChequeChangeStatusRequestMapper();
                case 129:
                    // DeviceIdProvider is created on each call from the application context, not
                    // fetched through a provider.
                    return new BankSmsRepositoryImpl((BankSmsApi) applicationComponent.bankSmsApiProvider.get(), new DeviceIdProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule)), (BankSmsMapper) applicationComponent.bankSmsMapperProvider.get(), (BankSmsDao) applicationComponent.bankSmsDaoProvider.get());
                case 130:
                    return (BankSmsApi) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), BankSmsApi.class);
                case 131:
                    return new BankSmsMapper();
                case 132:
                    AppDatabase appDatabase11 = (AppDatabase) applicationComponent.appDatabaseProvider.get();
                    BankSmsDao bankSmsDao = appDatabase11.bankSmsDao();
                    Preconditions.checkNotNullFromProvides(bankSmsDao);
                    return bankSmsDao;
                case 133:
                    // The cheque bill DAO from case 134 and the record API from case 135 come
                    // through providers; the change applier again links this repository to
                    // SyncManager.
                    return new IncomeExpenseRecordRepositoryImpl((ChequeBillDao) applicationComponent.chequeBillDaoProvider.get(), (IncomeExpenseRecordApi) applicationComponent.incomeExpenseRecordApiProvider.get(), new ExpenseRecordMapper(), (ApiChangesApplier) applicationComponent.apiChangesApplierProvider.get());
                case 134:
                    AppDatabase appDatabase12 = (AppDatabase) applicationComponent.appDatabaseProvider.get();
                    ChequeBillDao chequeBillDao = appDatabase12.chequeBillDao();
                    Preconditions.checkNotNullFromProvides(chequeBillDao);
                    return chequeBillDao;
                case 135:
                    return (IncomeExpenseRecordApi) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), IncomeExpenseRecordApi.class);
                case 136:
                    CategoryIconRepositoryImpl categoryIconRepositoryImpl2 = (CategoryIconRepositoryImpl) applicationComponent.categoryIconRepositoryProvider.get();
                    // The holder wraps the same icon repository provider that case 86 uses.
                    return new RepositoryHolder(categoryIconRepositoryImpl2);
                case 137:
                    PDFCreatorRemoteDataSource pDFCreatorRemoteDataSource4 = (PDFCreatorRemoteDataSource) applicationComponent.pdfCreatorRemoteDataSourceProvider.get();
                    BillRepository remoteDataSource3 = (BillRepository) applicationComponent.remoteDataSourceProvider.get();
                    PartnerServiceHolder partnerServiceHolder2 = (PartnerServiceHolder) applicationComponent.partnerServiceHolderProvider.get();
                    ApiRepository apiRepository2 = applicationComponent.createApiRepository();
                    // Eight arguments: three remote sources through providers, an ApiRepository
                    // from the component method, then four report sources.
                    // bankTransactionDataSourceProvider must yield TransactionReportDependencies
                    // and partnerDataSourceProvider a PartnerReportPdfHolder, or the casts throw
                    // ClassCastException.
                    return new ReportsRepository(pDFCreatorRemoteDataSource4, remoteDataSource3, partnerServiceHolder2, apiRepository2, (ProductRecordStore) applicationComponent.productRecordStoreProvider.get(), (TransactionReportDependencies) applicationComponent.bankTransactionDataSourceProvider.get(), (PartnerReportPdfHolder) applicationComponent.partnerDataSourceProvider.get(), (CustomerDataSource) applicationComponent.customerDataSourceProvider.get());
                case 138:
                    OnBoardingRepositoryImpl onBoardingRepositoryImpl3 = (OnBoardingRepositoryImpl) applicationComponent.onBoardingRepositoryProvider.get();
                    return new OnBoardingWrapper(onBoardingRepositoryImpl3);
                case 139:
                    ApiClient apiClient = (ApiClient) applicationComponent.apiClientProvider.get();
                    // The request helper wraps the ApiClient that case 140 builds from the vitrine
                    // API and the ConnectionManager.
                    return new NetworkRequestHelper(apiClient);
                case 140:
                    ApiVitrineService apiVitrineService3 = (ApiVitrineService) applicationComponent.apiVitrineServiceProvider.get();
                    ConnectionManager authSession10 = (ConnectionManager) applicationComponent.authSessionProvider.get();
                    return new ApiClient(apiVitrineService3, authSession10);
                case 141:
                    ReminderRemoteDataSource remoteDataSource4 = (ReminderRemoteDataSource) applicationComponent.reminderRemoteDataSourceProvider.get();
                    ReminderLocalDataSource localDataSource2 = (ReminderLocalDataSource) applicationComponent.reminderLocalDataSourceProvider.get();
                    // The remote source is fetched first but passed second; the constructor takes
                    // the local source first.
                    return new ReminderRepository(localDataSource2, remoteDataSource4);
                case 142:
                    ApiReminders apiReminders2 = (ApiReminders) applicationComponent.apiRemindersProvider.get();
                    ConnectionManager authSession11 = (ConnectionManager) applicationComponent.authSessionProvider.get();
                    return new ReminderRemoteDataSource(apiReminders2, authSession11);
                case 143:
                    RoomListWriter roomListWriter = (RoomListWriter) applicationComponent.roomListWriterProvider.get();
                    // The reminder local source wraps the RoomListWriter, which case 144 takes
                    // from the database's reminderDao().
                    return new ReminderLocalDataSource(roomListWriter);
                case 144:
                    AppDatabase appDatabase13 = (AppDatabase) applicationComponent.appDatabaseProvider.get();
                    RoomListWriter roomListWriter2 = appDatabase13.reminderDao();
                    Preconditions.checkNotNullFromProvides(roomListWriter2);
                    return roomListWriter2;
                case 145:
                    // The settings holder takes the settings API, the mapper and the change
                    // applier, like case 126's status sync.
                    return new IncomeExpenseCategorySettingsHolder((IncomeExpenseCategorySettingsApi) applicationComponent.categorySettingsApiProvider.get(), (CategorySettingsMapper) applicationComponent.categorySettingsMapperProvider.get(), (ApiChangesApplier) applicationComponent.apiChangesApplierProvider.get());
                case 146:
                    return (IncomeExpenseCategorySettingsApi) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), IncomeExpenseCategorySettingsApi.class);
                case 147:
                    return new CategorySettingsMapper();
                case 148:
                    IncomeExpenseCategorySettingsHolder categoryStore = (IncomeExpenseCategorySettingsHolder) applicationComponent.categoryStoreProvider.get();
                    // The use case wraps the holder from categoryStoreProvider, which case 145
                    // builds.
                    return new CategorySettingsUseCase(categoryStore);
                case 149:
                    OnBoardingRepositoryImpl onBoardingRepositoryImpl4 = (OnBoardingRepositoryImpl) applicationComponent.onBoardingRepositoryProvider.get();
                    return new SmsStore(onBoardingRepositoryImpl4);
                case 150:
                    ProductReportApi productReportApi = (ProductReportApi) applicationComponent.productReportApiProvider.get();
                    ProductReportDownloadPdfApi productReportDownloadPdfApi = (ProductReportDownloadPdfApi) applicationComponent.productReportDownloadPdfApiProvider.get();
                    PDFCreatorRemoteDataSource pDFCreatorRemoteDataSource5 = (PDFCreatorRemoteDataSource) applicationComponent.pdfCreatorRemoteDataSourceProvider.get();
                    File file7 = (File) applicationComponent.reportsDirProvider.get();
                    // Same shape as case 103, with the product report APIs from cases 151 and 152.
                    return new ProductRecordStore(productReportApi, productReportDownloadPdfApi, pDFCreatorRemoteDataSource5, file7);
                case 151:
                    return (ProductReportApi) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), ProductReportApi.class);
                case 152:
                    return (ProductReportDownloadPdfApi) IndexMessages.createService((Retrofit) applicationComponent.reportRetrofitProvider.get(), ProductReportDownloadPdfApi.class);
                case 153:
                    OnBoardingRepositoryImpl onBoardingRepositoryImpl5 = (OnBoardingRepositoryImpl) applicationComponent.onBoardingRepositoryProvider.get();
                    return new ProductCatalogStore(onBoardingRepositoryImpl5);
                case 154:
                    Context appContext5 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
                    ApiRepository apiRepository3 = applicationComponent.createApiRepository();
                    AppRepository appRepository3 = (AppRepository) applicationComponent.appRepositoryProvider.get();
                    BillInvNoteRepository processor = (BillInvNoteRepository) applicationComponent.processorProvider.get();
                    // The update manager takes the context, a directly created ApiRepository, the
                    // AppRepository and the BillInvNoteRepository from processorProvider. Building
                    // it can therefore pull in most of the database and sync graph.
                    return new AppUpdateManager(appContext5, apiRepository3, appRepository3, processor);
                case 155:
                    SyncRepository syncRepository = (SyncRepository) applicationComponent.syncRepositoryProvider.get();
                    return new SingleCategoryStore(syncRepository);
                case 156:
                    // The sync repository uses the income-expense record API, the shared mapper
                    // provider and the change applier; case 155 wraps it in a store.
                    return new SyncRepository((IncomeExpenseRecordApi) applicationComponent.incomeExpenseRecordApiProvider.get(), (IncomeExpenseMappers) applicationComponent.reportMapperProvider.get(), (ApiChangesApplier) applicationComponent.apiChangesApplierProvider.get());
                case 157:
                    // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file. Unlike
                    // case 67, no null check runs on this result.
                    SharedPreferences sharedPreferences = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule).getSharedPreferences("book_currency", 0);
                    return sharedPreferences;
                case 158:
                    ReferralRemoteDataSource referralRepository = (ReferralRemoteDataSource) applicationComponent.referralRemoteDataSourceProvider.get();
                    return new BookingRepository(referralRepository);
                case 159:
                    ApiReferral apiReferral = (ApiReferral) applicationComponent.apiReferralProvider.get();
                    ConnectionManager authSession12 = (ConnectionManager) applicationComponent.authSessionProvider.get();
                    // The referral source pairs the referral API from case 160 with the
                    // ConnectionManager; case 158 wraps it in a repository.
                    return new ReferralRemoteDataSource(apiReferral, authSession12);
                case 160: {
                    ServiceModule serviceModule = applicationComponent.serviceModule;
                    return (ApiReferral) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), ApiReferral.class);
                }
                case 161:
                    ApiSharedCheque apiSharedCheque = (ApiSharedCheque) applicationComponent.apiSharedChequeProvider.get();
                    ConnectionManager authSession13 = (ConnectionManager) applicationComponent.authSessionProvider.get();
                    // The shared cheque holder pairs its API from case 162 with the
                    // ConnectionManager. Group 0 index 2 reads it through
                    // sharedChequeHolderProvider.
                    return new SharedChequeHolder(apiSharedCheque, authSession13);
                case 162: {
                    ServiceModule serviceModule = applicationComponent.serviceModule;
                    return (ApiSharedCheque) IndexMessages.createService((Retrofit) applicationComponent.retrofitProvider.get(), ApiSharedCheque.class);
                }
                default:
                    // Reached by any index from 163 to 199 and by negative indices above -100,
                    // since all of them pass the hundreds test above.
                    throw new AssertionError(this.providerIndex);
            }
        }
        // Reached when the hundreds part is neither 0 nor 1, for example 250 or -150; the
        // AssertionError again carries the index.
        throw new AssertionError(this.providerIndex);
    }
}
