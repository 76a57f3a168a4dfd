/*
 * One adapter object serves many unrelated callback interfaces. Each interface method casts target
 * to the type its branch expects and passes the call on, with kind picking the branch where a
 * method has several. Whoever creates the object must pair a kind with a target of the right type,
 * because a mismatch only shows up as a ClassCastException when the callback fires. Methods
 * without a switch ignore kind. uploadLogs stands apart: it posts a gzip-compressed JSON log batch
 * over HTTP and turns the outcome into a BackendResponse holding a status, an optional redirect
 * URL and the next wait time.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.ActivityResult;
import androidx.camera.core.Logger;
import androidx.camera.core.SettableImageProxy;
import androidx.compose.ui.unit.Density;
import androidx.constraintlayout.compose.MotionMeasurer;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;

import io.sentry.android.core.SentryAndroidOptions;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import net.galrevo.booking.App;
import net.galrevo.booking.server.AppReviewManager;
import net.galrevo.booking.ui.catalog.fragments.FragmentCatalog;
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity;
import net.galrevo.booking.ui.sharedcheque.fragment.FragmentSharedChequesList;
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentLiveBills;
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersArchive;
import net.galrevo.booking.ui.view.activities.BaseActivity;
import net.galrevo.booking.ui.view.activities.LoginRegisterActivity;
import net.galrevo.booking.ui.view.activities.MainActivity;
import net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionFragment;
import net.galrevo.booking.ui.view.fragments.bankAccount.EditBankTransactionFragment;
import net.galrevo.booking.ui.view.fragments.customer.AddCustomerFragment;
import net.galrevo.booking.ui.view.fragments.product.AddProductFragment;

public final class DispatchingCallback implements ResultCallback, ValueCallback3, io.sentry.Sentry.OptionsConfiguration, CompleteListener, SuccessListener, SurfaceAcquirer, ImageProxyAnalyzer, Consumer3, Factory, androidx.compose.ui.platform.ValueReceiver, RefreshListener, PixelConverter, FragmentResultHandler, RequestSender {

    // Selects which callback body runs for the wrapped target.
    public final int kind;

    /**
     * Receiver of every callback; it is stored untyped and cast on each call to the type the
     * chosen branch needs.
     */
    public final Object target;

    public DispatchingCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onResult(Object obj) {
        // Kind 0 forwards to the launcher result dispatch and kind 2 to the customer fragment.
        // Kind 1 and any unlisted kind fall through to the screen-lock handler, which also casts
        // the result to ActivityResult.
        switch (this.kind) {
            case 0:
                ActivityResultRegistryKt.dispatchLauncherResult((StateHolder4) this.target, obj);
                return;
            case 1:
            default:
                BaseActivity.onScreenLockResult((BaseActivity) this.target, (ActivityResult) obj);
                return;
            case 2:
                AddCustomerFragment.handleActivityResult((AddCustomerFragment) this.target, (ActivityResult) obj);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        // Kind 13 shows an in-app message, kind 23 registers trigger event names, and any other
        // kind updates test-device tracking from a fetched campaign response.
        switch (this.kind) {
            case 13:
                TriggeredMessage triggeredMessage = (TriggeredMessage) obj;
                InAppMessagingCore inAppMessagingCore = (InAppMessagingCore) this.target;
                MultiDispatch multiDispatch = inAppMessagingCore.messageDisplay;
                // When no display is attached, the triggered message is dropped silently.
                if (multiDispatch != null) {
                    FirebaseMessageBase firebaseMessageBase = triggeredMessage.message;
                    ScreenState screenState = inAppMessagingCore.callbackDependencies;
                    String str = triggeredMessage.triggeringEvent;
                    // The event handler is built from the dependency holder's fields as they stand
                    // at this call, together with the message and its triggering event name.
                    ProtoCacheRepository protoCacheRepository = (ProtoCacheRepository) screenState.protoCacheRepository;
                    AppSettings appSettings = (AppSettings) screenState.appSettings;
                    SessionToken sessionToken = (SessionToken) screenState.sessionToken;
                    RepositoryHandle repositoryHandle = (RepositoryHandle) screenState.repositoryHandle;
                    CacheStore cacheStore = (CacheStore) screenState.cacheStore;
                    Clock clock = (Clock) screenState.clock;
                    NetworkStatus networkStatus = (NetworkStatus) screenState.networkStatus;
                    multiDispatch.displayMessage(firebaseMessageBase, new EventHandler(protoCacheRepository, appSettings, sessionToken, repositoryHandle, cacheStore, clock, networkStatus, firebaseMessageBase, str));
                    return;
                }
                return;
            case 23:
                AnalyticsEventsTracker tracker = (AnalyticsEventsTracker) this.target;
                CampaignsResponse response = (CampaignsResponse) obj;
                // The set keeps each event name once: if two campaigns are both triggered by the
                // same event, the name is added a single time. Null or empty names are skipped.
                HashSet<String> hashSet = new HashSet<>();
                Iterator it = response.getMessagesList().iterator();
                while (it.hasNext()) {
                    for (TriggerCondition condition : (Iterable<TriggerCondition>) ((CampaignContent) it.next()).getTriggeringConditionsList()) {
                        if (!TextUtils.isEmpty(condition.getEvent().getName())) {
                            hashSet.add(condition.getEvent().getName());
                        }
                    }
                }
                hashSet.size();
                hashSet.toString();
                tracker.handle.registerEventNames(hashSet);
                return;
            default:
                TestDeviceTracker testDeviceTracker = (TestDeviceTracker) this.target;
                CampaignsResponse campaignsResponse = (CampaignsResponse) obj;
                PreferenceStore preferences = (PreferenceStore) testDeviceTracker.preferences;
                // Once the device is marked as a test device, this whole branch is skipped, so the
                // fetch count stops growing.
                if (!testDeviceTracker.isTestDevice) {
                    // The counter only advances while the install is fresh. If the count starts at
                    // 0, the fifth such response brings it to 5, clears the fresh flag and stores
                    // false.
                    if (testDeviceTracker.isFreshInstall && ++testDeviceTracker.fetchCount >= 5) {
                        testDeviceTracker.isFreshInstall = false;
                        preferences.setBoolean("fresh_install", false);
                    }
                    Iterator campaigns = campaignsResponse.getMessagesList().iterator();
                    // Scans the campaigns up to the first one flagged as a test campaign; if there
                    // is none, the method returns with the flags unchanged.
                    do {
                        if (!campaigns.hasNext()) {
                            return;
                        }
                    } while (!((CampaignContent) campaigns.next()).getIsTestCampaign());
                    // The in-memory flag and the stored preference are set together.
                    testDeviceTracker.isTestDevice = true;
                    preferences.setBoolean("test_device", true);
                }
                return;
        }
    }

    @Override
    public void onUriChosen(Object obj) {
        // Kind 1 goes to the add-bank-transaction fragment, kind 3 to the add-product fragment,
        // and any other kind to the edit-bank-transaction fragment.
        switch (this.kind) {
            case 1:
                AddBankTransactionFragment.onPhotoUriChosen((AddBankTransactionFragment) this.target, (Uri) obj);
                return;
            case 3:
                AddProductFragment.onPhotoChosen((AddProductFragment) this.target, (Uri) obj);
                return;
            default:
                EditBankTransactionFragment.onPhotoChosen((EditBankTransactionFragment) this.target, (Uri) obj);
                return;
        }
    }

    @Override
    public void configure(io.sentry.SentryOptions options) {
        // Ignores kind; the target must be the App instance and the options must be the Android
        // variant.
        App.configureSentry((App) this.target, (SentryAndroidOptions) options);
    }

    /**
     * Ignores kind and hands the image straight to the target.
     */
    @Override
    public void analyze(SettableImageProxy settableImageProxy) {
        ((KindDispatch) this.target).analyze(settableImageProxy);
    }

    @Override
    public Object create(ServiceLocator serviceLocator) {
        // Kind 14 builds the in-app messaging display and any other kind builds the in-app
        // messaging core; both cast the locator to CaptureRuntime.
        switch (this.kind) {
            case 14:
                return FirebaseInAppMessagingDisplayRegistrar.buildFirebaseInAppMessagingUI((FirebaseInAppMessagingDisplayRegistrar) this.target, (CaptureRuntime) serviceLocator);
            default:
                return FirebaseInAppMessagingRegistrar.providesFirebaseInAppMessaging((FirebaseInAppMessagingRegistrar) this.target, (CaptureRuntime) serviceLocator);
        }
    }

    @Override
    public void onRefresh() {
        // Kinds 17, 18 and 19 refresh the catalog, the live bills and the shared cheques list; any
        // other kind refreshes the shared partners archive.
        switch (this.kind) {
            case 17:
                FragmentCatalog.loadCategoryProducts((FragmentCatalog) this.target);
                return;
            case 18:
                FragmentLiveBills.onSwipeRefresh((FragmentLiveBills) this.target);
                return;
            case 19:
                FragmentSharedChequesList.onSwipeRefresh((FragmentSharedChequesList) this.target);
                return;
            default:
                FragmentSharedPartnersArchive.onRefreshPartnersRequested((FragmentSharedPartnersArchive) this.target);
                return;
        }
    }

    @Override
    public Object attachCompleter(FutureCompleter futureCompleter) {
        // Each branch arranges for the completer to be finished and returns a text label that
        // describes the operation.
        switch (this.kind) {
            case 9:
                androidx.camera.camera2.internal.Camera2CapturePipeline.ScreenFlashTask screenFlashTask = (androidx.camera.camera2.internal.Camera2CapturePipeline.ScreenFlashTask) this.target;
                // The torch is enabled only when the flash-mode helper asks for it. In both paths
                // the completer is set to null at once, without waiting for the torch.
                if (screenFlashTask.mUseFlashModeTorchFor3aUpdate.shouldUseFlashModeTorch()) {
                    Logger.d("Camera2CapturePipeline", "ScreenFlashTask#preCapture: enable torch");
                    screenFlashTask.mCameraControl.enableTorchInternal(2);
                    futureCompleter.set(null);
                } else {
                    futureCompleter.set(null);
                }
                return "EnableTorchInternal";
            case 21:
                ListenableFuture future = (ListenableFuture) this.target;
                // The completer is finished from a listener on the target future, which runs on
                // ComposeUtils.directExecutor() when the future completes.
                future.addListener(new SnapshotCallbackTask(1, futureCompleter), ComposeUtils.directExecutor());
                return "transformVoidFuture [" + future + "]";
            default:
                CanvasWrapper canvasWrapper = (CanvasWrapper) this.target;
                // The fetch work runs on the background executor and receives the completer. The
                // label carries the uptime at scheduling, so separate fetches can be told apart.
                ComposeUtils.backgroundExecutor().execute(new DispatchingRunnable(18, canvasWrapper, futureCompleter));
                return canvasWrapper + " [fetch@" + SystemClock.uptimeMillis() + "]";
        }
    }

    @Override
    public float toPixels(float f) {
        // Ignores kind and converts dp to px, using the target as the Density.
        return MotionMeasurer.dpToPx((Density) this.target, f);
    }

    @Override
    public void onFragmentResult(Bundle bundle, String str) {
        // The parameters are passed on in a different order, with the string before the bundle.
        BillInvoiceActivity.cacheQrScanResult((BillInvoiceActivity) this.target, str, bundle);
    }

    /**
     * Posts one log batch and reports the outcome. Network and encoding failures while sending
     * become status codes, while failures after the body is sent, such as reading the response
     * code, propagate as IOException.
     */
    public BackendResponse uploadLogs(FragmentLockBinding fragmentLockBinding) throws IOException {
        CctBackend cctBackend = (CctBackend) this.target;
        URL url = (URL) fragmentLockBinding.url;
        if (Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url);
        }
        // Redirects are not followed automatically, so a redirect status hands its Location back
        // to the caller instead.
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30 seconds; the read timeout comes from the backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(cctBackend.readTimeout);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = (String) fragmentLockBinding.apiKey;
        // The API key header is sent only when a key is present.
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                // The JSON is written through a gzip stream, which matches the Content-Encoding
                // header set above.
                OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    RequestEncoder requestEncoder = cctBackend.dataEncoder;
                    BatchedLogRequest batchedLogRequest = (BatchedLogRequest) fragmentLockBinding.requestBody;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                    DispatchWrapper dispatchWrapper = (DispatchWrapper) requestEncoder;
                    ObjectEncoderRegistry registry = (ObjectEncoderRegistry) dispatchWrapper.delegate;
                    // A fresh JSON encoder context is built for each request from the registry's
                    // object encoders, value encoders, fallback encoder and null-handling flag.
                    JsonEncoderContext encoderContext = new JsonEncoderContext(bufferedWriter, registry.objectEncoders, registry.valueEncoders, registry.fallbackEncoder, registry.ignoreNullValues);
                    encoderContext.add(batchedLogRequest);
                    // The encoder is closed and its writer flushed before the gzip stream closes,
                    // so all of the JSON reaches the compressor before its trailer is written.
                    encoderContext.close();
                    encoderContext.jsonWriter.flush();
                } catch (Throwable th) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                gZIPOutputStream.close();
            } catch (Throwable th3) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                }
                throw th3;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            AppHelpers.logError("CctTransportBackend");
            return new BackendResponse(500, null, 0L);
        } catch (EncodingError | IOException e2) {
            AppHelpers.logError("CctTransportBackend");
            return new BackendResponse(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        Integer statusCode = Integer.valueOf(responseCode);
        if (Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", statusCode);
        }
        AppHelpers.detekt("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        AppHelpers.detekt("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Only 301, 302 and 307 count as redirects; 303 and 308, for example, fall through to the
        // non-200 case.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                // A status that is neither 200 nor a redirect is returned as is, with no URL and
                // no wait.
                return new BackendResponse(responseCode, null, 0L);
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            BackendResponse backendResponse;
            try {
                // The body is unzipped only when the server labels it gzip; otherwise the raw
                // stream is parsed.
                InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    // Only the next-request wait time is kept from the parsed response.
                    backendResponse = new BackendResponse(responseCode, null, LogResponseParser.parse(new BufferedReader(new InputStreamReader(gZIPInputStream))).nextRequestWaitMillis);
                } catch (Throwable th5) {
                    if (gZIPInputStream != null) {
                        try {
                            gZIPInputStream.close();
                        } catch (Throwable th6) {
                            th5.addSuppressed(th6);
                        }
                    }
                    throw th5;
                }
                if (gZIPInputStream != null) {
                    gZIPInputStream.close();
                }
            } catch (Throwable th7) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable th8) {
                        th7.addSuppressed(th8);
                    }
                }
                throw th7;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return backendResponse;
        }
        // The redirect target is parsed from the Location header and returned with a zero wait.
        return new BackendResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
    }

    @Override
    public void onComplete(Task task) {
        // Ignores kind and hands the finished review task to the review manager.
        AppReviewManager.onReviewFlowFinished((AppReviewManager) this.target, task);
    }

    @Override
    public void onSuccess(Object obj) {
        // Kind 26 forwards to the login SMS callback, kind 27 to the resume callback, and any
        // other kind to the update callback.
        switch (this.kind) {
            case 26:
                LoginRegisterActivity.onSmsCallback((MethodReferenceDispatcher) this.target, obj);
                return;
            case 27:
                MainActivity.invokeResumeCallback((SuccessHandler) this.target, obj);
                return;
            default:
                MainActivity.invokeUpdateCallback((SuccessHandler) this.target, obj);
                return;
        }
    }
}
