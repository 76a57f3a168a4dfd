/*
 * A single Runnable that carries one target object and a type code set at construction. run
 * switches on the code and performs one action against the target, casting it to whatever that
 * case expects. A code paired with the wrong kind of target therefore fails with
 * ClassCastException only when the task runs. The (message, error) constructor fixes code 6. The
 * (target, type) constructor accepts any code, and any code not listed falls to the default case.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Trace;

import androidx.activity.FullyDrawnReporter;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.guava.GuavaRoom;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.Uninterruptibles;

import ir.dravitix.persiandatepicker.timepicker.ClockFaceView;
import ir.dravitix.persiandatepicker.timepicker.MaterialTimePicker;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import net.galrevo.booking.ui.view.fragments.product.ProductsArchivedFragment;
import net.galrevo.booking.ui.view.fragments.product.ProductsFragment;

import okio.Source;

public final class TaskRunnable4 implements Runnable {
    public final Object target;
    public final int type;

    /**
     * message is not stored; only the error is kept as the target.
     */
    public TaskRunnable4(String message, DeferredError error) {
        super();
        this.type = 6;
        this.target = error;
    }

    /**
     * Under the queue lock, this clears the in-flight frame and hands any waiting frame to
     * process. The pending slot is emptied before process is called, so the same frame is not
     * processed twice.
     */
    private final void flushPendingFrame() {
        FrameQueue queue = (FrameQueue) this.target;
        synchronized (queue.lock) {
            queue.inFlight = null;
            CapturedFrame pending = queue.pendingFrame;
            if (pending != null) {
                queue.pendingFrame = null;
                queue.process(pending);
            }
        }
    }

    @Override
    public final void run() {
        int type = this.type;
        switch (type) {
            case 0:
                ((OpenGlRendererHolder) this.target).closed = true;
                ((OpenGlRendererHolder) this.target).checkClose();
                break;
            case 1:
                // A missing registry is skipped; otherwise every registered Disposable3 is
                // cleared.
                Map holders = (ViewTreeObserverHolder) ((AttachmentRowBinding) this.target).registry;
                if (holders != null) {
                    Iterator iterator = holders.values().iterator();
                    while (iterator.hasNext()) {
                        ((Disposable3) iterator.next()).clear();
                    }
                }

                break;
            case 2:
                ((LayoutInfoConsumer) this.target).accept(new WindowLayoutInfoWrapper(kotlin.collections.f.emptyList()));
                break;
            case 3:
                // Emoji font load: the task stops at once if no callback is registered, then
                // fetches the font. For quality 0 it builds a typeface and a memory-mapped buffer
                // and reports the resulting MetadataRepo through onInitialized. Any other quality
                // becomes an exception, so quality 1 yields the message "fetchFonts result is not
                // OK. (1)" and reaches onFailed. Both paths end with cleanUp.
                FontMetadataLoader loader = (FontMetadataLoader) this.target;
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    ImageLoadParams result = loader.fetchFont();
                    if (result.quality == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    if (result.quality == 0) {
                        MetadataRepo repo;
                        try {
                            Method method = androidx.core.os.d.b;
                            // The trace section is ended on the failure path and again after
                            // success, so begin and end stay paired.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            Typeface typeface = loader.fontHelper.buildTypeface(loader.context, result);
                            ByteBuffer byteBuffer = TypefaceCompatUtil.mmap(loader.context, null,
                                    result.uri);
                            if (byteBuffer != null && typeface != null) {
                                repo = MetadataRepo.create(typeface, byteBuffer);
                            } else {
                                // A missing typeface or buffer becomes an exception so that it is
                                // reported through onFailed.
                                throw new RuntimeException("Unable to open file.");
                            }
                        } catch (Throwable e) {
                            Method method = androidx.core.os.d.b;
                            Trace.endSection();
                            throw e;
                        }
                        Trace.endSection();
                        // The callback is read under the lock, so a callback that is already
                        // cleared is not invoked.
                        synchronized (loader.lock) {
                            EmojiInitCallback callback = loader.callback;
                            if (callback != null) {
                                callback.onInitialized(repo);
                            }
                        }

                        loader.cleanUp();
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append("fetchFonts result is not OK. (");
                        sb.append(result.quality);
                        sb.append(")");
                        throw new RuntimeException(sb.toString());
                    }
                } catch (Throwable error) {
                    synchronized (loader.lock) {
                        EmojiInitCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onFailed(error);
                        }
                    }

                    loader.cleanUp();
                }

                break;
            case 4:
                PendingFlags flags = (PendingFlags) this.target;
                // pending stays true only if it was already set and blocked is false. For example,
                // pending true with blocked true becomes false, and pending never turns from false
                // to true here.
                flags.pending = flags.pending && !flags.blocked;
                break;
            case 5:
                // Tells each BackStackListener in the target's list o that the back-stack change
                // was cancelled.
                Iterator iterator2 =
                        ((ArrayList) ((androidx.fragment.app.c0) this.target).o).iterator();
                while (iterator2.hasNext()) {
                    ((BackStackListener) iterator2.next()).onBackStackChangeCancelled();
                }
                break;
            case 6:
                // Throws the stored error on whichever thread runs this task, not on the thread
                // that created it.
                throw (DeferredError) this.target;
            case 7:
                FullyDrawnReporter.a((FullyDrawnReporter) this.target);
                break;
            case 8:
                Futures.b(((Future) this.target));
                break;
            case 9:
                GuavaRoom.a((BindableQuery) this.target);
                break;
            case 10:
                flushPendingFrame();
                break;
            case 11:
                AwaitThenRunTask task = (AwaitThenRunTask) this.target;
                try {
                    // Waits for the future while ignoring interrupts, and ignores an
                    // ExecutionException, a RuntimeException such as cancellation, or an Error.
                    // The action therefore runs once the future is done, however the future
                    // completed.
                    Uninterruptibles.getUninterruptibly(task.future);
                } catch (ExecutionException ignored) {
                } catch (RuntimeException ignored) {
                } catch (Error ignored) {
                }

                task.action.execute();
                break;
            case 12:
                LifecycleCameraProviderImpl.a(((LifecycleCameraProviderImpl) this.target));
                break;
            case 13:
                CancellableJob job = (CancellableJob) this.target;
                // A null job is skipped; otherwise the job is cancelled with a null cause.
                if (job != null) {
                    job.cancel(null);
                }
                break;
            case 14:
                LottieCompositionFactory.m(((JsonReader) this.target));
                break;
            case 15:
                LottieCompositionFactory.a(((Source) this.target));
                break;
            case 16:
                LottieCompositionFactory.r(((InputStream) this.target));
                break;
            case 17:
                LottieTask.a(((LottieTask) this.target));
                break;
            case 18:
                PersianPickerPresenter presenter =
                        ((MaterialTimePicker) this.target).D;
                // Does nothing unless the presenter has this exact subtype; a null presenter also
                // fails instanceof and is skipped.
                if ((presenter instanceof ir.dravitix.persiandatepicker.timepicker.i)) {
                    ((ir.dravitix.persiandatepicker.timepicker.i) presenter).c();
                }
                break;
            case 19:
                MaterialPickerPresenter materialPresenter = ((com.google.android.material.timepicker.MaterialTimePicker) this.target).D;
                if ((materialPresenter instanceof com.google.android.material.timepicker.h)) {
                    ((com.google.android.material.timepicker.h) materialPresenter).c();
                }
                break;
            case 20:
                ((io.grpc.internal.b1) this.target).requestConnection();
                break;
            case 21:
                ((PreviewUseCase) this.target).refresh();
                break;
            case 22:
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.target;
                LifecycleRegistry registry = owner.x;
                // ON_PAUSE is dispatched only when owner.d is zero, and n is set just before it.
                if (owner.d == 0) {
                    owner.n = true;
                    registry.handleLifecycleEvent(Lifecycle.a_2.ON_PAUSE);
                }

                // ON_STOP also requires n, so when both conditions hold in one run, the pause is
                // dispatched before the stop, and v is then set.
                if (owner.c == 0 && owner.n) {
                    registry.handleLifecycleEvent(Lifecycle.a_2.ON_STOP);
                    owner.v = true;
                }
                break;
            case 23:
                ProductsArchivedFragment.runPendingRefresh((ProductsArchivedFragment) this.target);
                break;
            case 24:
                ProductsFragment.runPendingRefresh((ProductsFragment) this.target);
                break;
            case 25:
                ((ClockFaceView) this.target).f();
                break;
            case 26:
                ((com.google.android.material.timepicker.ClockFaceView) this.target).f();
                break;
            case 27:
                androidx.compose.material.ripple.b.a((androidx.compose.material.ripple.b) this.target);
                break;
            case 28:
                TrackedQueryLiveData tracker = (TrackedQueryLiveData) this.target;
                // activeCount is sampled before the compareAndSet.
                int active = tracker.activeCount > 0 ? 1 : 0;
                // compareAndSet is evaluated first, so it flips shouldCompute from false to true
                // even when activeCount is zero, and in that case nothing is launched. A compute
                // coroutine starts only if the flip succeeded and activeCount was above zero.
                if (tracker.shouldCompute.compareAndSet(false, true) && active != 0) {
                    kotlinx.coroutines.BuildersKt.launch(tracker.database.getCoroutineScope(), tracker.queryContext, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendTaskLambda(tracker, null, 0));
                }
                break;
            default:
                ((DeferredCallback) this.target).fire();
                break;
        }
    }

    /**
     * Nothing ties type to the target's class, so a mismatch fails only when run reaches the cast.
     */
    public TaskRunnable4(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }
}
