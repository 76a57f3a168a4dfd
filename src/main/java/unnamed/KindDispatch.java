/*
 * One class implements many callback interfaces, and each instance pairs a target object with an
 * integer kind. Each interface method casts the target to the type it expects and calls one helper
 * on it. Where a method switches on kind, every unlisted kind falls into the default branch. A
 * caller must pair the kind and target with the interface the instance will be used through, or
 * the cast fails. analyze shows this in use: it builds instances with kinds 9 and 10 as success
 * and failure listeners for a scan task.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.Image;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.camera.core.SettableImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.compose.State;
import androidx.core.util.Predicate;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.mlkit.vision.common.InputImage;

import java.io.IOException;
import java.nio.file.attribute.FileAttribute;
import java.util.ArrayList;
import java.util.HashMap;

import kotlinx.coroutines.tasks.TasksKt;

import net.galrevo.booking.ui.view.activities.SplashScreenActivity;
import net.galrevo.booking.ui.view.fragments.more.TutorialFragment;
import net.galrevo.booking.ui.view.fragments.more.UserProfileFragment;
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsFragment;
import net.galrevo.booking.ui.view.fragments.product.ProductsFragment;
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

// Shared callback implementation; the kind selects which target call a method performs.
public final class KindDispatch implements ActivityResultHandler, Predicate, TransformFunction, ValueCallback3, UriResultCallback, UiAction, ImageAnalyzer, SuccessListener, FailureListener, DatabaseProducer, Mapper3, FloatResolver, MenuItemHandler, SupplierCallback, ReadyCondition, InsetsListener, CompletionListener, FileAttributeSupplier, Executable, EventListener.Factory {
    /**
     * Read only by methods that switch; the other methods ignore it.
     */
    public final int kind;
    /**
     * Cast by each method to its own expected type; a mismatch throws ClassCastException.
     */
    public final Object target;

    public KindDispatch(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        ProductRecordsFragment.onEditBillResult((ProductRecordsFragment) this.target, (ActivityResult) result);
    }

    @Override
    public final Object apply(Object s) {
        int kind = this.kind;
        Object object = this.target;
        // Kind 2 marks the preview as streaming and returns null, kind 3 hands the target and
        // input on, and any other kind reads the input Cursor into the target HashMap.
        switch (kind) {
            case 2:
                Void result = (Void) s;
                androidx.camera.view.a_2 observer = (androidx.camera.view.a_2) object;
                observer.a(PreviewView.StreamState.STREAMING);
                return null;
            case 3:
                return ((ProcessCameraProvider.Companion) null).a((CallbackDispatcher2) object, s);
            default:
                return SQLiteEventStore.K((HashMap) object, (Cursor) s);
        }
    }
    @Override
    public final void analyze(SettableImageProxy image) {
        try {
            CameraBinding binding = (CameraBinding) this.target;

            Image mediaImage = image.getImage();
            if (mediaImage != null) {
                InputImage fromMediaImage = InputImage.fromMediaImage(mediaImage, image.getImageInfo().getRotationDegrees());
                // Null check on the converted image before it reaches the scanner.
                fromMediaImage.getClass();

                PendingTask process = binding.scanner.process(
                        fromMediaImage);
                HashMapJsonProtocol hm = new HashMapJsonProtocol(3, image, binding);
                KindDispatch k = new KindDispatch(hm, 9);
                PendingTaskImpl pendingTask = (PendingTaskImpl) process;
                pendingTask.getClass();
                pendingTask.addOnSuccessListener(CallbackExecutors.MAIN, k);
                pendingTask.addOnFailureListener(new KindDispatch(image, 10));
            } else {
                image.close();
            }
        } catch (Throwable th) {
            throw th;
        }
    }
    @Override
    public final EventListener create(Call call) {
        return Util.a((EventListener) this.target, call);
    }
    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        // Kind 6 reloads products; every other kind reloads tutorials.
        switch (i) {
            case 6:
                ProductsFragment.loadProducts((ProductsFragment) obj);
                return;
            default:
                TutorialFragment.loadTutorials((TutorialFragment) obj);
                return;
        }
    }
    @Override
    public final Object execute() {
        int i = this.kind;
        Object obj = this.target;
        // Kind 24 loads client metrics, kind 25 cleans up the event store, and any other kind
        // resets the client metrics and returns null.
        switch (i) {
            case 24:
                return ((LoadBatchedLogEventRunnable) obj).loadClientMetrics();
            case 25:
                return ((EventStore) obj).cleanUp();
            default:
                ((JobBackend) obj).metricsStore.resetClientMetrics();
                return null;
        }
    }
    @Override
    public final float resolve(float parent) {
        return State.a((State) this.target, parent);
    }
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return NavigationUI.c((NavController) this.target, item);
    }
    @Override
    public final FileAttribute get() throws IOException {
        int i = this.kind;
        Object obj = this.target;
        // Kind 20 returns the target as the attribute; any other kind throws, and its target must
        // be an IOException, used as the cause.
        switch (i) {
            case 20:
                return (FileAttributeValue) obj;
            default:
                throw new IOException("Could not find user", (IOException) obj);
        }
    }
    /**
     * Stores the supplier's current value as the listener's delegate.
     */
    @Override
    public final void setResult(ValueSupplier valueSupplier) {
        ((DeferredAnalyticsListener) this.target).delegate = valueSupplier.get();
    }
    @Override
    public final boolean isReady() {
        return SplashScreenActivity.isDataNotReady((SplashScreenActivity) this.target);
    }
    @Override
    public final void accept2(Object value) {
        int kind = this.kind;
        Object object = this.target;
        // Kind 4 sends the picked URI to the product details screen; any other kind sends it to
        // the user profile.
        switch (kind) {
            case 4:
                ProductDetailsFragment.onPhotoPicked((ProductDetailsFragment) object, (Uri) value);
                return;
            default:
                UserProfileFragment.onPhotoChosen((UserProfileFragment) object, (Uri) value);
                return;
        }
    }
    @Override
    public final Object openDatabase() {
        int i = this.kind;
        Object obj = this.target;
        // Kind 12 wraps an already open database; any other kind asks the helper for a writable
        // one.
        switch (i) {
            case 12:
                return SQLiteEventStore.G((SQLiteDatabase) obj);
            default:
                return ((DatabaseOpenHelper) obj).getWritableDatabase();
        }
    }
    @Override
    public final androidx.core.view.z onApplyWindowInsets(View view, androidx.core.view.z windowInsets) {
        WindowInsetsHolder2 holder = (WindowInsetsHolder2) this.target;
        ArrayList arrayList = holder.insetsListeners;
        androidx.core.view.y impl = windowInsets.a;
        androidx.core.graphics.b insets = androidx.core.graphics.b.b(impl.getInsets(519), impl.getInsets(64));
        androidx.core.graphics.b ignoringVisibility = androidx.core.graphics.b.b(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
        if (!insets.equals(holder.insets) || !ignoringVisibility.equals(holder.currentInsets)) {
            holder.insets = insets;
            holder.currentInsets = ignoringVisibility;
            // Walks the list from its end; each subscriber gets both values before applyInsets
            // runs.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                InsetsSubscriber subscriber = (InsetsSubscriber) arrayList.get(size);
                subscriber.insets = insets;
                subscriber.currentInsets = ignoringVisibility;
                subscriber.applyInsets();
            }
        }
        // The insets are returned unchanged, not consumed.
        return windowInsets;
    }
    @Override
    public final void onComplete(PendingTask task) {
        Object object = this.target;

        int kind = this.kind;
        // Kind 19 completes the chat init job with the task; any other kind completes the target
        // Intent.
        switch (kind) {

            case 19:
                TasksKt.b((ChatwootInitJob) object, task);
                break;
            default:
                IntentCompletion.complete((Intent) object);
                break;
        }
    }

    @Override
    public final void onFailure(Exception exception){
        try {
            // The exception is only null-checked; the frame held as target is closed.
            SettableImageProxy settableImageProxy = (SettableImageProxy) this.target;
            exception.getClass();
            settableImageProxy.close();
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final void onSuccess(Object object) {
        ((HashMapJsonProtocol) this.target).invoke(object);
    }

    @Override
    public final boolean test(Object obj) {
        return Predicate.c((Predicate) this.target, obj);
    }
}
