/*
 * One small object that stands in for many different callbacks. It stores an integer case id and
 * two captured objects. Each interface method casts those objects to the types its branch needs,
 * then forwards to a helper or runs the logic inline. Methods with several branches switch on the
 * case id; methods with one body ignore it, so what target and payload mean depends on which
 * interface the instance is handed to. Apply case 11 creates a case 13 instance to map fetched
 * values, which ties those two branches together. A creator must pair each case id with objects of
 * the matching types, or the casts throw ClassCastException when the callback fires.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.processing.util.GLUtils;
import androidx.work.DirectExecutor;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.analytics.connector.AnalyticsConnector$AnalyticsConnectorHandle;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServingGrpc;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.MethodDescriptor;
import io.grpc.stub.AbstractStub;
import io.sentry.EnvelopeSender;
import io.sentry.JsonObjectDeserializer;
import io.sentry.JsonObjectReader;
import io.sentry.OutboxSender;
import io.sentry.Scope$IWithTransaction;
import io.sentry.SentryTracer;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.galrevo.booking.server.AppReviewManager;
import net.galrevo.booking.ui.view.activities.BaseActivity;
import net.galrevo.booking.ui.view.customView.PartnerSelectorView;
import net.galrevo.booking.utilModule.AttachmentController;

public final class MultiDispatch implements Callback, ValueReceiver, OnApplyWindowInsetsListener, ValueHolder, Factory, ResultCallback, FirebaseInAppMessagingDisplay, StreamWriter, Listener, Handler, ThrowingThenAction, Mapper, SurfaceAcquirer, Executable, Operation, io.sentry.util.d, io.sentry.g1, Scope$IWithTransaction {
    /**
     * Second captured object, whose type depends on the case id and the method called: for example
     * a File for the envelope and outbox helpers, or a HashSet of campaign ids in apply case 10.
     */
    public final Object payload;
    /**
     * First captured object, usually the receiver the branch works on. In create it is always read
     * as a String name, and in execute it is always read as a JobBackend.
     */
    public final Object target;
    /**
     * Branch selector shared by every multi-branch method. Any value a method does not match
     * explicitly falls to that method's default branch.
     */
    public final int caseId;

    /**
     * All three fields are final, so an instance keeps the same branch and captured objects for
     * its whole life.
     */
    public MultiDispatch(int caseId, Object obj, Object obj2) {
        this.caseId = caseId;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public void onActivityResult(Object activityResult) {
        // Ignores the case id: target must be an AppCompatActivity and payload a
        // PartnerSelectorView, and both are passed on together with the picked-contact result.
        PartnerSelectorView.onContactPicked((AppCompatActivity) this.target, (PartnerSelectorView) this.payload, (ActivityResult) activityResult);
    }

    @Override
    public void accept(Object value) {
        int caseId = this.caseId;
        Object payload = this.payload;
        Object target = this.target;
        // Case 26 hands the file and hint to the envelope sender helper; every other case id goes
        // to the outbox sender helper with arguments of the same shape.
        switch (caseId) {
            case 26:
                EnvelopeSender.b((EnvelopeSender) target, (File) payload, (io.sentry.hints.f) value);
                break;
            default:
                OutboxSender.a((OutboxSender) target, (File) payload, (io.sentry.hints.f) value);
                break;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object value) {
        // The whole switch sits inside a try, so checked exceptions raised in any branch can leave
        // apply, whose signature declares none, through sneakyThrow.
        try {
            int caseId = this.caseId;
            Object payload = this.payload;
            Object target = this.target;
            switch (caseId) {
                // Starts a builder from the incoming client state and appends the captured
                // campaign. It writes the built state through the storage client and chains the
                // write with a cache action that carries the new state and flag 0.
                case 9: {
                    ProtoCacheRepository protoCacheRepository = (ProtoCacheRepository) target;
                    CampaignItem campaignItem = (CampaignItem) payload;
                    ClientState clientState = (ClientState) value;
                    protoCacheRepository.getClass();
                    MessageBuilder builder = ClientState.newBuilder(clientState);
                    builder.copyOnWrite();
                    ClientState.addCampaign((ClientState) builder.instance, campaignItem);
                    ClientState clientState2 = (ClientState) builder.build();
                    return protoCacheRepository.storageClient.write(clientState2).doOnComplete(new CacheWriteAction(protoCacheRepository, clientState2, 0));
                }
                case 10: {
                    ProtoCacheRepository protoCacheRepository2 = (ProtoCacheRepository) target;
                    HashSet set = (HashSet) payload;
                    ClientState clientState3 = (ClientState) value;
                    protoCacheRepository2.getClass();
                    clientState3.toString();
                    MessageBuilder builder = ClientState.newBuilder();
                    // Only campaigns whose id is absent from the captured set are copied into the
                    // fresh builder. For example, with campaigns a, b and c and a set holding b,
                    // the written state keeps a and c; an empty set keeps every campaign.
                    for (CampaignItem campaignItem : (Iterable<CampaignItem>) clientState3.getCampaigns()) {
                        if (!set.contains(campaignItem.getId())) {
                            builder.copyOnWrite();
                            ClientState.addCampaign((ClientState) builder.instance, campaignItem);
                        }
                    }
                    ClientState clientState5 = (ClientState) builder.build();
                    clientState5.toString();
                    // Same write-then-cache chain as case 9, except that the cache action gets
                    // flag 1.
                    return protoCacheRepository2.storageClient.write(clientState5).doOnComplete(new CacheWriteAction(protoCacheRepository2, clientState5, 1));
                }
                case 11: {
                    CampaignRepository campaignRepository = (CampaignRepository) target;
                    BaseObservable source = (BaseObservable) payload;
                    ClientState clientState = (ClientState) value;
                    BaseObservable result;
                    // When fetching is disabled, the result is a single response with expiration 1
                    // and no network work. Otherwise the captured source is filtered, and each
                    // value is mapped by a case 13 instance that captures this repository and the
                    // current client state.
                    if (!campaignRepository.fetchSettings.isFetchEnabled()) {
                        MessageBuilder builder = CampaignsResponse.newBuilder();
                        builder.copyOnWrite();
                        CampaignsResponse.setExpiration((CampaignsResponse) builder.instance, 1L);
                        result = BaseObservable.just((CampaignsResponse) builder.build());
                    } else {
                        BaseObservable fetched = source.filter(new StaticCallbacks(18)).map(new MultiDispatch(13, campaignRepository, clientState));
                        MessageBuilder fallbackBuilder = CampaignsResponse.newBuilder();
                        fallbackBuilder.copyOnWrite();
                        CampaignsResponse.setExpiration((CampaignsResponse) fallbackBuilder.instance, 1L);
                        // An empty fetch is replaced by the same expiration-1 response, so the
                        // success hooks run on both paths. Each success then reaches the
                        // repository consumer, the response store and the response tracker, in
                        // that order.
                        BaseObservable withFallback = fetched.switchIfEmpty(BaseObservable.just((CampaignsResponse) fallbackBuilder.build())).doOnSuccess(new StaticCallbacks(19))
                                .doOnSuccess(new ResponseConsumer(campaignRepository, 0));
                        ResponseStore responseStore = campaignRepository.responseStore;
                        // requireNonNull throws NullPointerException if the store or tracker is
                        // missing, before any callback is attached to the chain.
                        Objects.requireNonNull(responseStore);
                        BaseObservable stored = withFallback.doOnSuccess(new ConsumerAdapter(responseStore, 23));
                        ResponseTracker responseTracker = campaignRepository.responseTracker;
                        Objects.requireNonNull(responseTracker);
                        // Errors go to a callback first and are then replaced by the source from
                        // BaseObservable.empty(), so this branch does not pass the error
                        // downstream.
                        result = stored.doOnSuccess(new ConsumerAdapter(responseTracker, 24)).doOnError(new StaticCallbacks(20)).onErrorResumeNext(BaseObservable.empty());
                    }
                    return result;
                }
                // Builds the fetch request and calls the server on the current thread. Value is
                // the client config, which supplies the id and token; payload is the client state,
                // which supplies the seen campaigns.
                case 13: {
                    CampaignRepository campaignRepository = (CampaignRepository) target;
                    ClientState clientState = (ClientState) payload;
                    ClientConfig clientConfig = (ClientConfig) value;
                    ServiceHolder serviceHolder = campaignRepository.serviceHolder;
                    com.google.firebase.a_2 firebaseApp = serviceHolder.firebaseApp;
                    ChannelHolder channelHolder = serviceHolder.providerInstaller;
                    channelHolder.getClass();
                    try {
                        if (false) {
                            throw (ServicesNotAvailableException) null;
                        }
                        if (false) {
                            throw (ServicesRepairableException) null;
                        }
                        // The provider install is attempted before the call. If it throws either
                        // services exception, the stack trace is printed and the request still
                        // goes ahead.
                        ChannelUtils.installProvider(channelHolder.context);
                    } catch (ServicesNotAvailableException | ServicesRepairableException e1) {
                        e1.printStackTrace();
                    }
                    ChannelFactory channelFactory = (ChannelFactory) serviceHolder.stubProvider.get();
                    MessageBuilder fetchRequestBuilder = FetchRequest.newBuilder();
                    firebaseApp.a();
                    AppOptions appOptions = firebaseApp.c;
                    String projectNumber = appOptions.projectNumber;
                    fetchRequestBuilder.copyOnWrite();
                    FetchRequest.setProjectNumber((FetchRequest) fetchRequestBuilder.instance, projectNumber);
                    ProtoList campaigns = clientState.getCampaigns();
                    fetchRequestBuilder.copyOnWrite();
                    FetchRequest.setSeenCampaigns((FetchRequest) fetchRequestBuilder.instance, campaigns);
                    MessageBuilder deviceInfoBuilder = DeviceInfo.newBuilder();
                    // Device info carries the platform SDK level as a decimal string, the default
                    // locale string and the default time zone ID, all read at call time.
                    String valueOf = String.valueOf(Build.VERSION.SDK_INT);
                    deviceInfoBuilder.copyOnWrite();
                    DeviceInfo.setSdkVersion((DeviceInfo) deviceInfoBuilder.instance, valueOf);
                    String locale = Locale.getDefault().toString();
                    deviceInfoBuilder.copyOnWrite();
                    DeviceInfo.setLocale((DeviceInfo) deviceInfoBuilder.instance, locale);
                    String id = TimeZone.getDefault().getID();
                    deviceInfoBuilder.copyOnWrite();
                    DeviceInfo.setTimeZone((DeviceInfo) deviceInfoBuilder.instance, id);
                    Context context = serviceHolder.context;
                    String versionName;
                    // If the package is not found, the version name becomes null.
                    // TextUtils.isEmpty then returns true, so the request is sent without an app
                    // version instead of failing; an empty version name is skipped the same way.
                    try {
                        versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e4) {
                        e4.getMessage();
                        versionName = null;
                    }
                    if (!TextUtils.isEmpty(versionName)) {
                        deviceInfoBuilder.copyOnWrite();
                        DeviceInfo.setAppVersion((DeviceInfo) deviceInfoBuilder.instance, versionName);
                    }
                    DeviceInfo deviceInfo = (DeviceInfo) deviceInfoBuilder.build();
                    fetchRequestBuilder.copyOnWrite();
                    FetchRequest.setDeviceInfo((FetchRequest) fetchRequestBuilder.instance, deviceInfo);
                    MessageBuilder appInfoBuilder = AppInfo.newBuilder();
                    firebaseApp.a();
                    String appId = appOptions.appId;
                    appInfoBuilder.copyOnWrite();
                    AppInfo.setAppId((AppInfo) appInfoBuilder.instance, appId);
                    String clientId = clientConfig.id;
                    appInfoBuilder.copyOnWrite();
                    AppInfo.setClientId((AppInfo) appInfoBuilder.instance, clientId);
                    String clientToken = clientConfig.token.value;
                    appInfoBuilder.copyOnWrite();
                    AppInfo.setClientToken((AppInfo) appInfoBuilder.instance, clientToken);
                    AppInfo appInfo = (AppInfo) appInfoBuilder.build();
                    fetchRequestBuilder.copyOnWrite();
                    FetchRequest.setAppInfo((FetchRequest) fetchRequestBuilder.instance, appInfo);
                    FetchRequest fetchRequest = (FetchRequest) fetchRequestBuilder.build();
                    // The stub gets a 30000 ms deadline, so the call below is limited to thirty
                    // seconds from this point.
                    AbstractStub stub = (ServingStub) channelFactory.stub.withDeadlineAfter(30000L, TimeUnit.MILLISECONDS);
                    Channel channel = stub.getChannel();
                    MethodDescriptor<FetchRequest, CampaignsResponse> fetchEligibleCampaignsMethod = InAppMessagingSdkServingGrpc.getFetchEligibleCampaignsMethod();
                    CallOptions callOptions = stub.getCallOptions();
                    Logger logger = CallHelper.logger;
                    WaitingExecutor waitingExecutor = new WaitingExecutor();
                    // The call is marked BLOCKING and given the waiting executor, so its callbacks
                    // run on the thread that drains that executor, which is the loop below on this
                    // thread.
                    ClientCall call = channel.newCall(fetchEligibleCampaignsMethod,
                            callOptions.withOption(CallHelper.stubTypeOption, CallType.BLOCKING).withExecutor(waitingExecutor));
                    // Blocking unary call: drain the executor on this thread until the response arrives.
                    boolean interrupted = false;
                    Object response;
                    try {
                        CallFuture callFuture = CallHelper.startUnaryCall(call, fetchRequest);
                        while (!callFuture.isDone()) {
                            try {
                                if (false) {
                                    throw (InterruptedException) null;
                                }
                                waitingExecutor.waitAndDrain();
                            } catch (InterruptedException e) {
                                // An interrupt cancels the call, but the loop keeps draining until
                                // the future reports done, so the cancellation finishes before
                                // this branch returns. The finally block then restores the
                                // thread's interrupt flag.
                                interrupted = true;
                                call.cancel("Thread interrupted", e);
                            }
                        }
                        // The executor is shut down only after the future is done; getResult then
                        // reads the outcome from the finished future.
                        waitingExecutor.shutdown();
                        response = CallHelper.getResult(callFuture);
                    } catch (RuntimeException | Error e) {
                        // Runtime exceptions and errors are handed to cancelAndThrow together with
                        // the call, so the call is cancelled on that path as well.
                        CallHelper.cancelAndThrow(call, e);
                        throw null;
                    } finally {
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    CampaignsResponse campaignsResponse = (CampaignsResponse) response;
                    // Expiration outside one minute to three days from now is replaced by one day from now.
                    if (campaignsResponse.getExpiration() < System.currentTimeMillis() + 60000L
                            || campaignsResponse.getExpiration() > System.currentTimeMillis() + 259200000L) {
                        // The builder is merged from the whole response, so every field except
                        // expiration keeps its received value.
                        MessageBuilder builder = (MessageBuilder) campaignsResponse.runMethod(MessageMethod.NEW_BUILDER);
                        builder.mergeFrom(campaignsResponse);
                        MessageBuilder responseBuilder = (CampaignsResponseBuilder) builder;
                        // Example: an expiration 5 days ahead (432000000 ms) exceeds the 259200000
                        // ms upper bound, and one 30 seconds ahead is below the 60000 ms floor;
                        // both become now plus 86400000 ms. Each bound reads the clock separately,
                        // so the bounds can differ by a few milliseconds.
                        long expiration = System.currentTimeMillis() + 86400000L;
                        responseBuilder.copyOnWrite();
                        CampaignsResponse.setExpiration((CampaignsResponse) responseBuilder.instance, expiration);
                        campaignsResponse = (CampaignsResponse) responseBuilder.build();
                    }
                    return campaignsResponse;
                }
                // Rebuilds the captured limiter entry with its start time cleared and its value
                // raised by one, so a value of 2 becomes 3. The result is put under the
                // APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY key of a copy of the limiter state,
                // replacing any entry already stored there.
                case 18: {
                    LimiterState limiterState = (LimiterState) target;
                    CacheStore cacheStore = (CacheStore) payload;
                    LimiterEntry limiterEntry = (LimiterEntry) value;
                    MessageBuilder entryBuilder = LimiterEntry.newBuilder(limiterEntry);
                    entryBuilder.copyOnWrite();
                    LimiterEntry.clearStartTime((LimiterEntry) entryBuilder.instance);
                    long count = limiterEntry.getValue() + 1L;
                    entryBuilder.copyOnWrite();
                    LimiterEntry.setValue((LimiterEntry) entryBuilder.instance, count);
                    LimiterEntry updatedEntry = (LimiterEntry) entryBuilder.build();
                    MessageBuilder stateBuilder = LimiterState.newBuilder(limiterState);
                    cacheStore.getClass();
                    stateBuilder.copyOnWrite();
                    LimiterState.getMutableLimits((LimiterState) stateBuilder.instance).put("APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY", updatedEntry);
                    return (LimiterState) stateBuilder.build();
                }
                default:
                    // Any other case id delegates to the event store helper with the payload
                    // string and the database passed in as value.
                    return SQLiteEventStore.n((SQLiteEventStore) target, (String) payload, (SQLiteDatabase) value);
            }
        } catch (Throwable thrown) {
            // Re-raises the exact throwable that was caught, checked or not, instead of wrapping
            // it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onResult(ResultInfo result) {
        ProcessorHolder processorHolder = (ProcessorHolder) this.target;
        ProcessingConfig processingConfig = (ProcessingConfig) this.payload;
        GLUtils.InputFormat defaultFormat = GLUtils.InputFormat.DEFAULT;
        // YUV is chosen only when the settings support it and the result requested it; every other
        // combination sets the default format.
        GLUtils.InputFormat inputFormat = processingConfig.settings.supportsYuv() && ((ResultInfoImpl) result).yuvRequested ? GLUtils.InputFormat.YUV : defaultFormat;
        processorHolder.processor.setInputFormat(inputFormat);
    }

    @Override
    public Object create(ServiceLocator serviceLocator) {
        int caseId = this.caseId;
        Object payload = this.payload;
        // Both branches read the target as a String: case 5 uses it as the trace section name, and
        // the other branch uses it as the first value of the returned InstallerInfo.
        String handleName = (String) this.target;
        switch (caseId) {
            case 5: {
                TracedFactory tracedFactory = (TracedFactory) payload;
                // The finally block runs Trace.endSection even when the wrapped factory throws, so
                // begin and end calls stay paired on this thread.
                try {
                    Trace.beginSection(handleName);
                    return tracedFactory.delegate.create(serviceLocator);
                } finally {
                    Trace.endSection();
                }
            }
            default: {
                TypeCastsAndThrows typeCastsAndThrows = (TypeCastsAndThrows) payload;
                // The context comes from casting the locator to RetryState, so this branch needs a
                // locator of that type.
                Context context = (Context) ((RetryState) serviceLocator).get(Context.class);
                int tag = typeCastsAndThrows.tag;
                // The string stays empty when nothing is found: a null ApplicationInfo, no
                // matching hardware feature, or no installer package.
                String str = "";
                switch (tag) {
                    case 5: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            str = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    }
                    case 6: {
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            str = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        break;
                    }
                    // Features are tested in the order television, watch, automotive, embedded,
                    // and the first match wins. A device reporting both television and watch
                    // therefore gives tv.
                    case 7:
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            str = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            str = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            str = "auto";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            str = "embedded";
                        }
                        break;
                    // Tags other than 5, 6 and 7 report the installer package name, after passing
                    // it through FirebaseCommonRegistrar.a.
                    default: {
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            str = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        break;
                    }
                }
                return new InstallerInfo(handleName, str);
            }
        }
    }

    @Override
    public Object d() {
        // Ignores the case id and returns whatever the static helper produces from the captured
        // deserializer and reader.
        return JsonObjectDeserializer.c((JsonObjectDeserializer) this.target, (JsonObjectReader) this.payload);
    }

    @Override
    public void displayMessage(InAppMessage inAppMessage, DisplayListener displayListener) {
        ViewHost viewHost = (ViewHost) this.target;
        Activity activity = (Activity) this.payload;
        // A message is shown only when none is current. A message that arrives while another is
        // shown is dropped, and its listener is not stored. The message and listener are stored
        // before showMessage runs.
        if (viewHost.currentMessage == null) {
            viewHost.messageHandler.getClass();
            viewHost.currentMessage = inAppMessage;
            viewHost.displayListener = displayListener;
            viewHost.showMessage(activity);
        }
    }

    @Override
    public Object attach(FutureCompleter completer) {
        int caseId = this.caseId;
        Object payload = this.payload;
        Object target = this.target;
        switch (caseId) {
            case 22: {
                androidx.camera.view.h hVar = (androidx.camera.view.h) target;
                Surface surface = (Surface) payload;
                // Logs the surface, passes it on with the executor from ComposeUpdateFlags and a
                // consumer wrapping the completer, and returns a descriptive string built from the
                // same objects.
                androidx.camera.core.Logger.d("TextureViewImpl", "Surface set on Preview.");
                hVar.h.a(surface, ComposeUpdateFlags.executor(), new DispatchConsumer(completer, 2));
                return "provideSurface[request=" + hVar.h + " surface=" + surface + "]";
            }
            default: {
                Executor executor = (Executor) target;
                Function0 function0 = (Function0) payload;
                // Submits the captured function to the captured executor and returns Unit at once,
                // without waiting. The AtomicBoolean is shared between the task and a cancellation
                // listener that runs through DirectExecutor.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                completer.addCancellationListener(new FlagSetterRunnable(atomicBoolean, 1), DirectExecutor.INSTANCE);
                executor.execute(new ExecutorTask(atomicBoolean, completer, function0, 1));
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public Object execute() {
        int caseId = this.caseId;
        Object payload = this.payload;
        // The target is read as a JobBackend in both branches. Case 23 passes the payload iterable
        // to the event store's recordSuccess.
        JobBackend jobBackend = (JobBackend) this.target;
        switch (caseId) {
            case 23: {
                Iterable iterable = (Iterable) payload;
                jobBackend.eventStore.recordSuccess(iterable);
                return null;
            }
            default:
                // Otherwise the payload is a map from string keys to Integer counts. Each entry's
                // count and key go to recordLogEventDropped with reason INVALID_PAYLOD; an empty
                // map records nothing. Both branches return null.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) payload).entrySet()) {
                    jobBackend.metricsStore.recordLogEventDropped(((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD,
                            (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public void handle(ValueSupplier valueSupplier) {
        // Case 15 passes the same supplier to the target handler first and then to the payload
        // handler. If the first handler throws, the second is not called.
        switch (caseId) {
            case 15: {
                Handler primary = (Handler) target;
                Handler fallback = (Handler) payload;
                primary.handle(valueSupplier);
                fallback.handle(valueSupplier);
                break;
            }
            default: {
                EventNameRegistry eventNameRegistry = (EventNameRegistry) target;
                ProtoOutputTarget protoOutputTarget = (ProtoOutputTarget) payload;
                // The listener is registered and its handle stored only when the current handle is
                // not the placeholder. The buffered names are then sent under the registry lock
                // and replaced by a new empty set, so a later call does not send them again.
                if (eventNameRegistry.handle != EventNameRegistry.PLACEHOLDER_HANDLE) {
                    AnalyticsConnector$AnalyticsConnectorHandle connectorHandle = ((AnalyticsBridge) valueSupplier.get()).registerListener(protoOutputTarget);
                    eventNameRegistry.handle = connectorHandle;
                    synchronized (eventNameRegistry) {
                        if (!eventNameRegistry.eventNames.isEmpty()) {
                            connectorHandle.registerEventNames(eventNameRegistry.eventNames);
                            eventNameRegistry.eventNames = new HashSet<>();
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onValue(Object value) {
        int caseId = this.caseId;
        Object payload = this.payload;
        Object target = this.target;
        switch (caseId) {
            // Case 1 passes the target to the host-side helper; every other case id treats the
            // target as an Activity.
            case 1:
                AttachmentController.onUriPickedForHost((androidx.fragment.app.r) target, (AttachmentController) payload, (Uri) value);
                break;
            default:
                AttachmentController.onUriPickedForActivity((Activity) target, (AttachmentController) payload, (Uri) value);
                break;
        }
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat deviceInsets) {
        // Passes both captured views ahead of the view and insets the platform supplies, and
        // returns whatever insets the helper produces.
        return BaseActivity.applyWindowInsets((View) this.target, (View) this.payload, view, deviceInsets);
    }

    @Override
    public void onComplete(Task task) {
        int caseId = this.caseId;
        Object payload = this.payload;
        Object target = this.target;
        switch (caseId) {
            // Case 0 passes the captured review object and the task to
            // AppReviewManager.onReviewRequestComplete. Any other case id hands the task to the
            // intent service helper along with the captured intent.
            case 0:
                AppReviewManager.onReviewRequestComplete((AppReviewManager) target, (com.google.android.play.core.review.zzd) payload, task);
                break;
            default:
                EnhancedIntentService.b((EnhancedIntentService) target, (Intent) payload, task);
                break;
        }
    }

    @Override
    public Object then(Task task) {
        LazyValueHolder lazyValueHolder = (LazyValueHolder) this.target;
        String str = (String) this.payload;
        // Removes the pending entry for the captured key while holding the holder's lock, then
        // returns the same task so the next stage sees its original outcome.
        synchronized (lazyValueHolder) {
            ((ArrayMapCompat) lazyValueHolder.pendingRequests).remove(str);
        }
        return task;
    }

    @Override
    public void accept(io.sentry.z0 z0) {
        // Ignores the case id and forwards the target tracer, the payload and the incoming value
        // to the tracer helper.
        SentryTracer.b((SentryTracer) this.target, (io.sentry.r0) this.payload, z0);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing checked types without a throws
        // clause. The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
