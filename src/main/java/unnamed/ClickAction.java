/*
 * Wraps one payload object and an integer kind, and implements many callback interfaces by casting
 * the payload to whatever type the called method needs, so an instance only works for the methods
 * that match how it was built. The constructors set the kind themselves (25 for a paging flow, 16
 * for a copied bundle, 3 for an unmodifiable list, 23 for a future) or take it as an argument, and
 * the observer and mapping methods branch on kinds 8, 10 and 11. The bundle-reading methods all go
 * through getStringValue. It lets a key with the "gcm.n." prefix fall back to its
 * "gcm.notification." form. The typed getters parse that string and return null when the data is
 * absent or malformed.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultRegistry;
import androidx.core.util.Preconditions;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.paging.PageFetcher;
import androidx.paging.PageFetcherSnapshot;

import com.google.android.material.shape.ShapeAppearancePathProvider$PathListener;
import com.google.common.io.BaseEncoding;

import io.grpc.Metadata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.MissingFormatArgumentException;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.entities.Plan;
import net.galrevo.booking.ui.view.activities.LoginRegisterActivity;
import net.galrevo.booking.ui.view.dialog.BottomSheetSupport;
import net.galrevo.booking.utilModule.general.CommonExtensionsKt;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ClickAction implements ScrollHandler, SurfaceAcquirer, Callback, DialogCallback, SourceProvider, ListenerHolder, ShapeAppearancePathProvider$PathListener, DownstreamObserver, Mapper, ItemCallback, Consumer3, CountProvider, ValueSupplier, EventSink, ConfigProvider, PaymentRepository, EventHandler, StateHolder {
    /**
     * Every method casts this to its own expected type, so calling a method that does not match
     * the constructor used throws ClassCastException.
     */
    public final Object payload;
    /**
     * Read only by apply and the observer methods to pick a branch; every other method ignores it.
     */
    public final int kind;

    public ClickAction(PagingConfig config, Function0 factory, int flags) {
        this.kind = 25;
        // A PagingSourceFactory2 is adapted through its suspending create method, and any other
        // factory is wrapped in a PagingSourceLoader. Only the resulting flow is kept as payload,
        // not the PageFetcher.
        this.payload = new PageFetcher<>(factory instanceof PagingSourceFactory2
                ? new AdaptedFunctionReference(1, factory, PagingSourceFactory2.class, "create",
                "create(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0, 22)
                : new PagingSourceLoader(1, factory, null), null, config, null).getFlow();
    }

    // The stripped key is computed but not used.
    public static void stripKeyPrefix(final String str) {
        if (str.startsWith("gcm.n.")) {
            str.substring(6);
        }
    }

    /**
     * True only when the flag holds exactly "1" under either "gcm.n.e" or "gcm.notification.e";
     * values such as "true" or "0", or a missing key, give false. The bundle comes from the
     * argument, not from payload.
     */
    public static boolean isNotification(Bundle bundle) {
        boolean notification = false;
        if ("1".equals(bundle.getString("gcm.n.e"))) {
            notification = true;
        } else if ("1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")))) {
            notification = true;
        }
        return notification;
    }

    /**
     * Builds the path from the method's full name. When a request body is given, it switches the
     * stream to GET and carries the body base64-encoded in the query; e.g. bytes {1,2,3} give
     * "/<full name>?AQID". A null body keeps the plain path.
     */
    public void sendHeaders(final Metadata metadata, final byte[] requestPayload) {
        TraceScope.begin();
        try {
            String path = "/" + ((HttpClientStream) payload).methodDescriptor.getFullMethodName();
            if (requestPayload != null) {
                ((HttpClientStream) payload).useGet = true;
                path = path + "?" + BaseEncoding.base64().encode(requestPayload);
            }
            // Headers are written while holding the transport state's lock, so they cannot
            // interleave with other writes guarded by that lock.
            synchronized (((HttpClientStream) payload).transportState.lock) {
                StreamTransportState.writeHeaders(((HttpClientStream) payload).transportState, metadata, path);
            }
        } catch (Throwable error) {
            try {
                TraceScope.traceLog.getClass();
            } catch (Throwable suppressed) {
                error.addSuppressed(suppressed);
            }
            throw error;
        }
        TraceScope.traceLog.getClass();
    }

    @Override
    public FrameStatsCollector createStatsCollector() {
        return new FrameStatsCollector((StatsSource) payload);
    }

    @Override
    public void accept(Object value) {
        Disposable disposable = (Disposable) value;
        DisposableHelper.set((InnerQueuedObserverHandle) payload, disposable);
    }

    @Override
    public Object apply(Object value) {
        // The single input is wrapped in a one-element array because the zipper and combiner take
        // an array of source values. Kind 10 uses the holder's zipper, kind 11 its zipperFunction,
        // and any other kind treats payload as a Combiner; each result passes the non-null check
        // before it is returned.
        switch (this.kind) {
        case 10: {
            Object result = ((Mapper) ((MultiSourceMaybe) payload).zipper).apply(new Object[]{value});
            ObjectHelper.requireNonNull(result, "The zipper returned a null value");
            return result;
        }
        case 11: {
            Object result = ((Mapper) ((MultiSourceMaybe) payload).zipperFunction).apply(new Object[]{value});
            ObjectHelper.requireNonNull(result, "The zipper returned a null value");
            return result;
        }
        default: {
            Object result = ((Combiner) payload).function.apply(new Object[]{value});
            ObjectHelper.requireNonNull(result, "The combiner returned a null value");
            return result;
        }
        }
    }

    @Override
    public void handlePurchaseFailure(PaymentRequest request, Function1 function) {
        request.getClass();
        Object resultOfPurchase = ResultKt.createFailure(new Throwable("purchase is failed"));
        function.invoke(new ResultOfPurchase(resultOfPurchase));
    }

    @Override
    public ResultHolder getResultHolder() {
        return (ResultHolder) payload;
    }

    @Override
    public Object createUnavailableError() {
        // Only the message is set; the other two fields are null.
        return new JsonPayload((String) null, "Payment Unavailable. Wrong Flavor!", (String) null);
    }

    @Override
    public Object describeFuture(FutureCompleter completer) {
        FutureHolder holder = (FutureHolder) payload;
        // Allows a single assignment: on a second call pendingFuture is already set, so checkState
        // throws IllegalStateException and the first completer stays in place.
        Preconditions.checkState(holder.pendingFuture == null, "The result can only set once!");
        holder.pendingFuture = completer;
        return "ListFuture[" + this + "]";
    }

    @Override
    public int getPortForScheme() {
        ConnectionConfig config = (ConnectionConfig) payload;
        int[] schemeMap = EnumSwitchMaps2.$SwitchMap$unnamed$Scheme;
        Scheme scheme = config.scheme;
        // The case number comes from the ordinal lookup table, not from the ordinal itself. Case 1
        // yields 80 and case 2 yields 443; any other entry, including the default 0 for a constant
        // absent from the table, throws AssertionError.
        switch (schemeMap[scheme.ordinal()]) {
        case 1:
            return 80;
        case 2:
            return 443;
        default:
            throw new AssertionError(scheme + " not handled");
        }
    }

    @Override
    public void onRegistryResult(String APIKey, String purchase, ActivityResultRegistry registry, ValueCallbackHolder callback) {
        APIKey.getClass();
    }

    @Override
    public void launchPlanClick(Plan plan, ValueCallbackHolder callback) {
        plan.getClass();
        // Returns at once: the plan, the callback and this instance go to a coroutine started in a
        // fresh scope on the default dispatcher, so the work runs off the caller's thread.
        DispatcherHandle dispatcher = DispatcherProvider.dispatcher;
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MultiCaseSuspendLambda3(this, plan, callback, null, 9));
    }

    @Override
    public void showSupportSheet() {
        BottomSheetSupport sheet = new BottomSheetSupport(null, null, false, 7, null);
        // Requires the payload to be the login/register activity, whose fragment manager hosts the
        // sheet.
        FragmentManager fragmentManager = ((LoginRegisterActivity) payload).getSupportFragmentManager();
        sheet.show(fragmentManager, null);
    }

    @Override
    public boolean fling(float velocity) {
        boolean handled = false;
        // A zero velocity is reported as not handled and leaves any running scroll alone.
        // Otherwise the current scroll animation is stopped before d receives the velocity
        // truncated toward zero, e.g. 1500.9 becomes 1500.
        if (velocity != 0.0F) {
            handled = true;
            stopScroll();
            NestedScrollView scrollView = (NestedScrollView) payload;
            scrollView.d((int) velocity);
        }
        return handled;
    }

    @Override
    public void failPurchaseCallback(Function1 function) {
        Object resultOfPurchase = ResultKt.createFailure(new Throwable("purchase is failed"));
        function.invoke(new ResultOfPurchase(resultOfPurchase));
    }

    @Override
    public void applyAccessHint(PagingLoadStateRange hint) {
        hint.getClass();
        ((PageFetcherSnapshot) payload).accessHint(hint);
    }

    @Override
    public float getScrollFactor() {
        NestedScrollView scrollView = (NestedScrollView) payload;
        // Negated, so a positive factor from the view comes back negative.
        float factor = -scrollView.getVerticalScrollFactorCompat();
        return factor;
    }

    @Override
    public void stopScroll() {
        NestedScrollView scrollView = (NestedScrollView) payload;
        scrollView.v.abortAnimation();
    }

    /**
     * Get a {@code boolean} data value.
     * Gets {@code true} if the data for the given {@code key} equals the string {@code "1"} or {@link Boolean#parseBoolean(String)} returns {@code true}.
     *
     * @param key Key of the data required.
     * @return A {@code boolean} value of the data for the {@code key}.
     */
    public boolean getBooleanValue(String key) {
        // A missing key reads as null, and both checks reject null, so the result is false.
        String s = getStringValue(key);
        return "1".equals(s) || Boolean.parseBoolean(s);
    }

    @Override
    public void onComplete() {
        // Kind 8 forwards to the maybe holder's observer; every other kind treats payload as a
        // single-observer holder and forwards to its downstream. onError, onSubscribe and
        // onSuccess split on kind the same way.
        switch (this.kind) {
        case 8:
            ((MaybeObserverHolder) payload).observer.onComplete();
            break;
        default:
            ((DownstreamObserver) ((SingleObserverHolder) payload).downstream).onComplete();
        }
    }

    @Override
    public void noop() {
    }

    /**
     * Null when the value is absent, empty or not a decimal int; e.g. "42" gives 42, while "4.2"
     * or "99999999999" (past int range) give null.
     */
    public Integer getIntegerValue(String key) {
        String s = getStringValue(key);
        if (!TextUtils.isEmpty(s)) {
            try {
                return Integer.parseInt(s);
            } catch (NumberFormatException e) {
                stripKeyPrefix(key);
                return null;
            }
        }
        return null;
    }

    /**
     * Null for an absent, empty or unparseable value; e.g. "[1,2]" gives a two-element array,
     * while "{}" gives null.
     */
    public JSONArray getJsonArrayValue(String key) {
        String s = getStringValue(key);
        if (!TextUtils.isEmpty(s)) {
            try {
                return new JSONArray(s);
            } catch (JSONException e) {
                stripKeyPrefix(key);
                return null;
            }
        }
        return null;
    }

    /**
     * Expects exactly three entries: a color string, then two ints; e.g. ["#00FF00", 500, 1000]
     * gives {parsed color, 500, 1000}. A wrong count, an unparseable color or the rejected color
     * value end in null rather than an exception. Non-numeric second or third entries become 0
     * through optInt.
     */
    public int[] getLightSettings() {
        JSONArray settings = this.getJsonArrayValue("gcm.n.light_settings");
        if (settings == null) {
            return null;
        }
        int[] ans = new int[3];
        try {
            if (settings.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            int color = Color.parseColor(settings.optString(0));
            if (color == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            ans[0] = color;
            ans[1] = settings.optInt(1);
            ans[2] = settings.optInt(2);
            return ans;
        } catch (JSONException e) {
            settings.toString();
        } catch (IllegalArgumentException e) {
            settings.toString();
            e.getMessage();
        }
        return null;
    }

    public Object[] getLocArgs(String key) {
        // Reads keyField plus "_loc_args", e.g. "gcm.n.title_loc_args". Each element goes through
        // optString, so [5,"x"] becomes {"5","x"}; the String[] is typed Object[] so it can be
        // passed as format arguments.
        JSONArray args = this.getJsonArrayValue(key.concat("_loc_args"));
        Object[] ans;
        if (args == null) {
            ans = null;
        } else {
            ans = new String[args.length()];
            int len = ans.length;

            for (int i = 0; i < len; ++i) {
                ans[i] = args.optString(i);
            }
        }

        return ans;
    }

    public String getLocKey(String key) {
        return this.getStringValue(key.concat("_loc_key"));
    }

    /**
     * A literal value under keyField wins. Otherwise the "_loc_key" value names a string resource
     * in packageName, formatted with the "_loc_args" values when present; e.g. resource "%1$s
     * left" with args ["3"] gives "3 left". The result is null when there is no loc key, the
     * resource name is unknown (getIdentifier returns 0), or the format needs more args than were
     * given.
     */
    public String getLocalizedString(Resources res, String packageName, String keyField) {
        String localizedString = this.getStringValue(keyField);
        if (!TextUtils.isEmpty(localizedString)) {
            return localizedString;
        }
        String locKey = this.getLocKey(keyField);
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        int id = res.getIdentifier(locKey, "string", packageName);
        if (id == 0) {
            stripKeyPrefix(keyField.concat("_loc_key"));
            return null;
        }
        Object[] localizedArgs = this.getLocArgs(keyField);
        if (localizedArgs == null) {
            return res.getString(id);
        }
        try {
            return res.getString(id, localizedArgs);
        } catch (MissingFormatArgumentException e) {
            stripKeyPrefix(keyField);
            Arrays.toString(localizedArgs);
            return null;
        }
    }

    // Falls back to the "gcm.notification." form of a "gcm.n." key.
    public String getStringValue(String key) {
        // Reads the bundle copy held as payload. E.g. if "gcm.n.title" is absent but
        // "gcm.notification.title" is present, the latter is read; if neither exists, the original
        // key is read and the result is null. Keys without the prefix are read as given.
        BaseBundle data = (Bundle) payload;
        if (!data.containsKey(key) && key.startsWith("gcm.n.")) {
            String fallbackKey;
            if (!key.startsWith("gcm.n.")) {
                fallbackKey = key;
            } else {
                fallbackKey = key.replace("gcm.n.", "gcm.notification.");
            }
            if (data.containsKey(fallbackKey)) {
                key = fallbackKey;
            }
        }
        return data.getString(key);
    }

    public long[] getVibrateTimings() {
        // Needs at least two entries: e.g. [0,200,100,200] gives those four longs, while [500] or
        // [] give null. Non-numeric entries become 0 through optLong.
        JSONArray timingsArray = this.getJsonArrayValue("gcm.n.vibrate_timings");
        if (timingsArray == null) {
            return null;
        }
        try {
            if (timingsArray.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = timingsArray.length();
            long[] timings = new long[length];
            for (int i = 0; i < length; i++) {
                timings[i] = timingsArray.optLong(i);
            }
            return timings;
        } catch (JSONException | NumberFormatException e) {
            timingsArray.toString();
            return null;
        }
    }

    public Bundle filterBundle() {
        // Keeps only keys starting with "google.c.a." plus "from"; e.g. {from, google.c.a.e,
        // gcm.n.title} yields {from, google.c.a.e}. Removal happens on the copy while the loop
        // walks the source's key set, so the set being iterated is never modified and the payload
        // bundle stays intact.
        Bundle source = (Bundle) payload;
        Bundle data = new Bundle(source);

        for (String key : source.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                data.remove(key);
            }
        }

        return data;
    }

    @Override
    public void onCornerPathCreated(ShapePath shapePath, Matrix matrix, int index) {
        // Clears this corner's bit in the shared incompatibility set. It then stores a shadow op
        // built from copies of the matrix and of the path's operation list, so later changes by
        // the caller to either do not alter the stored op.
        com.google.android.material.shape.a_2 drawable = (com.google.android.material.shape.a_2) payload;
        BitSet incompatibleOps = drawable.containsIncompatibleShadowOp;
        shapePath.getClass();
        incompatibleOps.set(index, false);
        ShadowOp[] operations = drawable.cornerShadowOperation;
        shapePath.b(shapePath.f);
        Matrix pathMatrix = new Matrix(matrix);
        ArrayList operationsCopy = new ArrayList(shapePath.h);
        operations[index] = new ShadowOpImpl(operationsCopy, pathMatrix);
    }

    @Override
    public void onEdgePathCreated(ShapePath shapePath, Matrix matrix, int index) {
        com.google.android.material.shape.a_2 drawable = (com.google.android.material.shape.a_2) payload;
        BitSet incompatibleOps = drawable.containsIncompatibleShadowOp;
        shapePath.getClass();
        // Edge bits sit 4 above the corner indices in the same BitSet, so edge index 1 clears bit
        // 5. The ops themselves go into the separate edge array at the unshifted index.
        incompatibleOps.set(index + 4, false);
        ShadowOp[] operations = drawable.edgeShadowOperation;
        shapePath.b(shapePath.f);
        Matrix pathMatrix = new Matrix(matrix);
        ArrayList operationsCopy = new ArrayList(shapePath.h);
        operations[index] = new ShadowOpImpl(operationsCopy, pathMatrix);
    }

    @Override
    public void onError(Throwable error) {
        switch (this.kind) {
        case 8:
            ((MaybeObserverHolder) payload).observer.onError(error);
            break;
        default:
            ((DownstreamObserver) ((SingleObserverHolder) payload).downstream).onError(error);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Both arguments are null-checked by getClass, and the throwable is recorded through the
        // capture helper. The failure is then delivered in the same PageResponse wrapper that
        // onResponse uses, so the sink gets one type for both outcomes.
        call.getClass();
        t.getClass();
        CommonExtensionsKt.captureBySentry(t);
        ((ResponseSink) payload).deliver(new PageResponse<>(t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Every response is delivered as is, including an unsuccessful HTTP status; no status
        // check happens here.
        call.getClass();
        response.getClass();
        ((ResponseSink) payload).deliver(new PageResponse<>(response));
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        switch (this.kind) {
        case 8:
            DisposableHelper.setOnce((MaybeObserverHolder) payload, disposable);
            break;
        default:
            DisposableHelper.setOnce((SingleObserverHolder) payload, disposable);
        }
    }

    @Override
    public void onSuccess(Object value) {
        switch (this.kind) {
        case 8:
            ((MaybeObserverHolder) payload).observer.onSuccess(value);
            break;
        default:
            ((DownstreamObserver) ((SingleObserverHolder) payload).downstream).onSuccess(value);
        }
    }

    public ClickAction(Bundle data) {
        this.kind = 16;
        // A null bundle is reported through throwParameterIsNull; the throw null after it only
        // runs if that call returns.
        if (data == null) {
            ParameterChecks.throwParameterIsNull("data");
            throw null;
        }
        // Copied, so later changes to the caller's bundle are not seen by the getters.
        this.payload = new Bundle(data);
    }

    public ClickAction(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public ClickAction(ArrayList items) {
        this.kind = 3;
        // Stores a read-only view: callers cannot modify the list through it, but later changes to
        // the original list still show.
        this.payload = Collections.unmodifiableList(items);
    }

    public ClickAction(Mutex mutex, WeakFutureWrapper future) {
        this.kind = 23;
        // The mutex is not kept; only the future becomes the payload.
        this.payload = future;
    }

}
