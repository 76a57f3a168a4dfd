/*
 * A single Runnable type that carries a target, an argument and a kind number. Its run method
 * casts both objects to the types that kind expects and performs one small deferred action. The
 * actions cover record forwarding, serial task execution, onboarding tooltips, camera capture and
 * presence bookkeeping, WorkManager cancellation, lazy value providers, thread setup, date-picker
 * error messages and surface registration. Instances share no state, so each run depends only on
 * its two fields and whatever state the target exposes. A kind with no matching case falls through
 * to the surface-output branch.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.os.StrictMode;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.Camera2PresenceSource;
import androidx.camera.core.CameraPresenceListener;
import androidx.camera.core.CameraX;
import androidx.camera.core.impl.CameraPresenceProvider;
import androidx.camera.core.impl.ImageReaderProxy$OnImageAvailableListener;
import androidx.core.util.Preconditions;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.PreferenceUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;

import ir.dravitix.persiandatepicker.R$string;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import net.galrevo.booking.R$id;
import net.galrevo.booking.component.onboarding.OnBoardingToolTipSequence;
import net.galrevo.booking.ui.view.dialog.BottomSheetSuccess;
import net.galrevo.booking.ui.view.fragments.book.BooksFragment;

/**
 * All fields are final, so run can be called repeatedly and performs the same action each time.
 */
public final class TaskDispatcher3 implements Runnable {
    public final Object argument;
    /**
     * Selects the branch in run. The caller must pair it with a target and an argument of the
     * types that branch casts to, or run fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public TaskDispatcher3(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                {
                    RecordForwarder forwarder = (RecordForwarder) this.target;
                    RawEntry entry = (RawEntry) this.argument;
                    // An EntryFormatException thrown while building the Entry is logged and the
                    // entry is dropped. Other exceptions propagate to the caller of run.
                    try {
                        entry.toString();
                        // The timestamp in milliseconds becomes a java.util.Date; the other fields
                        // pass through unchanged.
                        forwarder.callback.onRecord(new Entry(entry.getId(), entry.getTitle(), entry.getDescription(),
                                new Date(entry.getTimeMillis()), entry.getStatus(), entry.getExtra()));
                    } catch (EntryFormatException e) {
                        Log.e("TaskDispatcher3", "Entry could not be converted and was not forwarded: " + e.getMessage(), e);
                    }
                    return;
                }
            case 1:
                {
                    ForwardingImageReader reader = (ForwardingImageReader) this.target;
                    ((ImageReaderProxy$OnImageAvailableListener) this.argument).onImageAvailable(reader);
                    return;
                }
            case 2:
                {
                    SerialExecutor executor = (SerialExecutor) this.target;
                    Runnable task = (Runnable) this.argument;
                    // The finally block moves the serial executor to its next task even when this
                    // task throws, so a failing task does not stall the queue.
                    try {
                        task.run();
                    } finally {
                        executor.scheduleNext();
                    }
                    return;
                }
            case 3:
                {
                    BooksFragment fragment = (BooksFragment) this.target;
                    OnBoardingState state = (OnBoardingState) this.argument;
                    // Adds one tooltip target for each onboarding item not yet marked seen, in the
                    // fixed order book, SMS, live invoice. When all three have been seen, the
                    // sequence is still built and started, with no targets.
                    OnBoardingToolTipSequence.Builder builder = new OnBoardingToolTipSequence.Builder(Objects.requireNonNull(fragment.requireActivity()));
                    if (!state.bookSeen) {
                        // The view is looked up in the hosting activity by its id, not in the
                        // fragment's own layout.
                        View view = fragment.requireActivity().findViewById(R$id.layout_name_book);
                        builder.addTarget(view, "\u062f\u0641\u062a\u0631",
                                "\u062f\u0641\u062a\u0631 \u0642\u0633\u0645\u062a\u06cc \u0627\u0633\u062a \u06a9\u0647 \u0637\u0631\u0641\u200c\u062d\u0633\u0627\u0628\u200c\u0647\u0627\u06cc \u062e\u0648\u062f\u0645\u0627\u0646 \u0631\u0627 \u062f\u0631 \u0622\u0646 \u0627\u06cc\u062c\u0627\u062f \u0645\u06cc\u200c\u06a9\u0646\u06cc\u0645 \u062a\u0627 \u0627\u0632 \u0645\u06cc\u0632\u0627\u0646 \u06a9\u0644 \u0645\u0627\u0646\u062f\u0647 \u062d\u0633\u0627\u0628\u200c\u0647\u0627 \u0622\u06af\u0627\u0647 \u0634\u0648\u06cc\u0645 \u0648 \u0628\u062a\u0648\u0627\u0646\u06cc\u0645 \u0637\u0631\u0641\u200c\u062d\u0633\u0627\u0628\u200c\u0647\u0627 \u0631\u0627 \u0645\u062f\u06cc\u0631\u06cc\u062a \u06a9\u0646\u06cc\u0645.\n\n",
                                20, OnBoardingItem.BOOK.key);
                    }
                    if (!state.smsSeen) {
                        View view = fragment.requireActivity().findViewById(R$id.sms_menu_item);
                        builder.addTarget(view, "\u067e\u06cc\u0627\u0645\u06a9 \u0628\u0627\u0646\u06a9\u06cc",
                                "\u067e\u06cc\u0627\u0645\u06a9\u200c\u0647\u0627\u06cc \u0628\u0627\u0646\u06a9\u06cc \u062e\u0648\u062f\u0645\u0627\u0646 \u0631\u0627 \u062f\u0631 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0645\u0634\u0627\u0647\u062f\u0647 \u0648 \u062a\u0631\u0627\u06a9\u0646\u0634 \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u0622\u0646\u0647\u0627 \u0631\u0627 \u0645\u0633\u062a\u0642\u06cc\u0645\u0627\u064b \u062f\u0631 \u0628\u0631\u0646\u0627\u0645\u0647 \u062b\u0628\u062a \u0645\u06cc\u200c\u06a9\u0646\u06cc\u0645",
                                22, OnBoardingItem.SMS.key);
                    }
                    if (!state.liveInvoiceSeen) {
                        // This target comes from the fragment's binding rather than from an
                        // activity lookup.
                        builder.addTarget(fragment.getBinding().liveInvoiceView,
                                "\u0635\u0648\u0631\u062a\u062d\u0633\u0627\u0628 \u0632\u0646\u062f\u0647",
                                "\u0635\u0648\u0631\u062a\u062d\u0633\u0627\u0628 \u0632\u0646\u062f\u0647 \u0642\u0633\u0645\u062a\u06cc \u0627\u0633\u062a \u0628\u0631\u0627\u06cc \u0627\u0637\u0644\u0627\u0639 \u0627\u0632 \u0645\u0627\u0646\u062f\u0647 \u062d\u0633\u0627\u0628\u200c\u0647\u0627\u06cc\u06cc \u06a9\u0647 \u062f\u06cc\u06af\u0631\u0627\u0646 \u0628\u0631\u0627\u06cc \u0645\u0627 \u062f\u0631 \u0631\u0642\u0645 \u062b\u0628\u062a \u06a9\u0631\u062f\u0647\u200c\u0627\u0646\u062f",
                                25, OnBoardingItem.LIVE_INVOICE.key);
                    }
                    // Each step reports back to the fragment through a StepCallback of kind 16.
                    builder.onStep(new StepCallback(fragment, 16));
                    // Nothing is shown until build and start run after all targets have been
                    // added.
                    builder.build().start();
                    return;
                }
            case 4:
                BottomSheetSuccess.onViewPosted((BottomSheetSuccess) this.target, (View) this.argument);
                return;
            case 5:
                Callables.a((Supplier) this.target, (Runnable) this.argument);
                return;
            case 6:
                Camera2CameraControlImpl.e((Camera2CameraControlImpl) this.target, (CameraControlRequest) this.argument);
                return;
            case 7:
                {
                    CaptureResultDispatcher dispatcher = (CaptureResultDispatcher) this.target;
                    TotalCaptureResult result = (TotalCaptureResult) this.argument;
                    // Listeners that return true are gathered first and removed after the loop.
                    // Removing them from the HashSet inside its for-each loop would throw
                    // ConcurrentModificationException.
                    HashSet finished = new HashSet<>();
                    HashSet listeners = dispatcher.listeners;
                    // The cast assumes listeners holds only CaptureResultListener values.
                    for (CaptureResultListener listener : (HashSet<CaptureResultListener>) listeners) {
                        if (listener.onCaptureResult(result)) {
                            finished.add(listener);
                        }
                    }
                    if (!finished.isEmpty()) {
                        listeners.removeAll(finished);
                    }
                    return;
                }
            case 8:
                {
                    Surface surface = (Surface) this.target;
                    SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                    surface.release();
                    surfaceTexture.release();
                    return;
                }
            case 9:
                {
                    CameraSessionManager camera = (CameraSessionManager) this.target;
                    String useCaseId = (String) this.argument;
                    // Marks a use case inactive. Its entry is removed only if it is also detached;
                    // otherwise it stays with active set to false. An unknown id changes nothing,
                    // but the session config is rebuilt in every case.
                    camera.debugLog("Use case " + useCaseId + " INACTIVE", null);
                    LinkedHashMap useCaseInfos = (LinkedHashMap) camera.attachState.useCaseInfos;
                    if (useCaseInfos.containsKey(useCaseId)) {
                        UseCaseState useCaseState = (UseCaseState) useCaseInfos.get(useCaseId);
                        useCaseState.active = false;
                        if (!useCaseState.attached) {
                            useCaseInfos.remove(useCaseId);
                        }
                    }
                    camera.updateSessionConfig();
                    return;
                }
            // Reports the session config to the error listener with the error saying its surface
            // needs a reset.
            case 10:
                ((SessionErrorListener) this.target).onError((CaptureSessionConfig) this.argument, SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
                return;
            // Unregisters the given capture-complete listener from the camera control.
            case 11:
                ((Camera2CameraControlImpl) this.target).removeCaptureResultListener((CaptureCompleteListener) this.argument);
                return;
            case 12:
                Camera2PresenceSource.b((Camera2PresenceSource) this.target, (CameraAvailability) this.argument);
                return;
            case 13:
                CameraPresenceProvider.g((PresenceObserver) this.target, (PresenceUpdate) this.argument);
                return;
            case 14:
                CameraPresenceProvider.h((CameraPresenceProvider) this.target, (CameraPresenceListener) this.argument);
                return;
            case 15:
                CameraPresenceProvider.e((PresenceSource) this.target, (PresenceChange) this.argument);
                return;
            case 16:
                {
                    PresenceObserverRegistry registry = (PresenceObserverRegistry) this.target;
                    PresenceObserver observer = (PresenceObserver) this.argument;
                    // The removal and the empty check both run under registry.lock, so concurrent
                    // changes see a consistent observer set.
                    synchronized (registry.lock) {
                        registry.observers.remove(observer);
                        if (registry.observers.isEmpty()) {
                            // When the last observer leaves, the pending completer is completed
                            // with null, and both completer and future are cleared. checkNotNull
                            // throws if no completer is set at that moment.
                            Preconditions.checkNotNull(registry.completer);
                            registry.completer.set(null);
                            registry.completer = null;
                            registry.future = null;
                        }
                    }
                    return;
                }
            case 17:
                CameraX.b((CameraX) this.target, (CameraAvailability) this.argument);
                return;
            case 18:
                {
                    WorkDatabase database = (WorkDatabase) this.target;
                    WorkManagerImpl workManager = (WorkManagerImpl) this.argument;
                    // Cancels every unfinished work spec one id at a time. It then stores, through
                    // PreferenceUtils, the time given by currentTimeMillis on the configuration's
                    // d field.
                    for (String workSpecId : database.workSpecDao().getAllUnfinishedWork()) {
                        WorkCanceller.cancelWork(workManager, workSpecId);
                    }
                    new PreferenceUtils(database).setLastCancelAllTimeMillis(workManager.getConfiguration().d.currentTimeMillis());
                    return;
                }
            case 19:
                {
                    WorkManagerImpl workManager = (WorkManagerImpl) this.target;
                    // Work is cancelled by the string form of its UUID.
                    String workId = ((UUID) this.argument).toString();
                    WorkCanceller.cancelWork(workManager, workId);
                    return;
                }
            case 20:
                {
                    ComponentActivity activity = (ComponentActivity) this.target;
                    ActivityListener listener = (ActivityListener) this.argument;
                    int staticValue = ComponentActivity.c_2;
                    // Registers a lifecycle observer that links the listener to this activity.
                    activity.getLifecycle().addObserver(new LifecycleObserverDispatcher(0, listener, activity));
                    return;
                }
            case 21:
                {
                    DeferredProvider deferred = (DeferredProvider) this.target;
                    ValueProvider provider = (ValueProvider) this.argument;
                    // A provider can be supplied only once. A second call finds delegate no longer
                    // EMPTY and goes to Checks.fail.
                    if (deferred.delegate == DeferredProvider.EMPTY) {
                        ProviderHandler handler;
                        // The handler is swapped out under the lock but invoked after the lock is
                        // released, so its callback does not run while holding the monitor of
                        // deferred.
                        synchronized (deferred) {
                            handler = deferred.handler;
                            deferred.handler = null;
                            deferred.delegate = provider;
                        }
                        handler.handle(provider);
                    } else {
                        Checks.fail("provide() can be called only once.");
                    }
                    return;
                }
            case 22:
                {
                    LazyValueSet lazySet = (LazyValueSet) this.target;
                    ValueProvider provider = (ValueProvider) this.argument;
                    synchronized (lazySet) {
                        // A null values set means values are not collected yet, so the provider is
                        // queued. Once the set exists, the provider's value is fetched and added
                        // immediately, still under the set's lock.
                        if (lazySet.values == null) {
                            lazySet.pendingProviders.add(provider);
                        } else {
                            lazySet.values.add(provider.get());
                        }
                    }
                    return;
                }
            case 23:
                {
                    ImmediateValueSource source = (ImmediateValueSource) this.target;
                    androidx.camera.view.a_2 observer = (androidx.camera.view.a_2) this.argument;
                    Exception e;
                    try {
                        // Keeps the checked exception handlers below legal.
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // The stored result value goes to onNewData; either checked exception goes
                        // to onError instead.
                        observer.onNewData(source.result.value);
                        return;
                    } catch (ExecutionException executionException) {
                        e = executionException;
                    } catch (InterruptedException interruptedException) {
                        e = interruptedException;
                    }
                    observer.onError(e);
                    return;
                }
            case 24:
                ConstraintTracker.a((List) this.target, (ConstraintTracker) this.argument);
                return;
            case 25:
                {
                    PriorityThreadFactory factory = (PriorityThreadFactory) this.target;
                    Runnable task = (Runnable) this.argument;
                    // Applies the factory's priority to the current thread, and its StrictMode
                    // policy if one is set, before running the task, so both stay in force for the
                    // whole task.
                    android.os.Process.setThreadPriority(factory.priority);
                    StrictMode.ThreadPolicy threadPolicy = factory.threadPolicy;
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    task.run();
                    return;
                }
            case 26:
                {
                    ir.dravitix.persiandatepicker.datepicker.c formatter = (ir.dravitix.persiandatepicker.datepicker.c) this.target;
                    Object[] formatArgs = new Object[1];
                    String pattern = (String) this.argument;
                    // The error appears on the TextInputLayout held in formatter.c, whose context
                    // loads the message resources.
                    TextInputLayout inputLayout = formatter.c;
                    Context context = inputLayout.getContext();
                    String invalidFormat = context.getString(R$string.mtrl_picker_invalid_format);
                    String invalidFormatUse = context.getString(R$string.mtrl_picker_invalid_format_use);
                    // Spaces in the pattern become non-breaking spaces, so the displayed pattern
                    // does not wrap partway through.
                    formatArgs[0] = pattern.replace(' ', '\u00a0');
                    // The error text has three lines: the invalid-format message, the usage line
                    // with the pattern, and an example built from today's JalaliDate string.
                    inputLayout.setError(invalidFormat + "\n" + String.format(invalidFormatUse, formatArgs) + "\n"
                            + String.format(context.getString(R$string.mtrl_picker_invalid_format_example),
                            new JalaliDate(new Date()).toString().replace(' ', '\u00a0')));
                    formatter.a();
                    return;
                }
            case 27:
                {
                    Object[] exampleArgs = new Object[1];
                    com.google.android.material.datepicker.c formatter = (com.google.android.material.datepicker.c) this.target;
                    Object[] useArgs = new Object[1];
                    String pattern = (String) this.argument;
                    TextInputLayout inputLayout = formatter.c;
                    DateFormat dateFormat = formatter.n;
                    Context context = inputLayout.getContext();
                    String invalidFormat = context.getString(com.google.android.material.R$string.mtrl_picker_invalid_format);
                    String invalidFormatUse = context.getString(com.google.android.material.R$string.mtrl_picker_invalid_format_use);
                    useArgs[0] = pattern.replace(' ', '\u00a0');
                    String useText = String.format(invalidFormatUse, useArgs);
                    String invalidFormatExample = context.getString(com.google.android.material.R$string.mtrl_picker_invalid_format_example);
                    // The example is today's calendar date formatted with the formatter's own
                    // DateFormat, again using non-breaking spaces.
                    exampleArgs[0] = dateFormat.format(new Date(CalendarUtils.getTodayCalendar().getTimeInMillis())).replace(' ', '\u00a0');
                    inputLayout.setError(invalidFormat + "\n" + useText + "\n" + String.format(invalidFormatExample, exampleArgs));
                    formatter.a();
                    return;
                }
            case 28:
                DefaultSpecialEffectsController.c((DefaultSpecialEffectsController) this.target,
                        (SpecialEffectsController.Operation) this.argument);
                return;
            default:
                {
                    // Any kind not matched above, such as 29 or -1, registers a surface output
                    // here.
                    SurfaceOutputRegistry registry = (SurfaceOutputRegistry) this.target;
                    SurfaceOutput output = (SurfaceOutput) this.argument;
                    GlExecutor glExecutor = registry.glExecutor;
                    SurfaceEventHandler eventHandler = new SurfaceEventHandler(1, registry, output);
                    SurfaceOutputImpl outputImpl = (SurfaceOutputImpl) output;
                    // Gets the surface using the GL executor and a SurfaceEventHandler of kind 1,
                    // registers it with the processor, then records it against its output in
                    // outputSurfaces.
                    Surface surface = outputImpl.getSurface(glExecutor, eventHandler);
                    registry.processor.registerOutputSurface(surface);
                    registry.outputSurfaces.put(outputImpl, surface);
                    return;
                }
        }
    }
}
