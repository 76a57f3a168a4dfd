/*
 * Lets a single class stand in for many one-method callback interfaces from Sentry, CameraX
 * preview, the datatransport SQLite store, Firebase Messaging, a logging transport and futures.
 * Each caller supplies up to three captured values plus kind. Each override casts first, second
 * and third to the types its call site expects, then forwards them to a helper or runs a short
 * body. The four constructor values are the only state and are never reassigned, so a value of the
 * wrong type fails as a ClassCastException at the cast.
 */
package unnamed

import kotlinx.coroutines.launch
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Size

import androidx.camera.core.Logger
import androidx.camera.view.PreviewView
import androidx.work.DirectExecutor

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.firebase.messaging.FirebaseMessaging

import io.sentry.DateUtils
import io.sentry.EnvelopeSender
import io.sentry.Scope
import io.sentry.SentryTracer
import io.sentry.Span
import io.sentry.SpanFinishedCallback
import io.sentry.android.core.AnrV2Integration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.TombstoneIntegration
import io.sentry.android.core.cache.AndroidEnvelopeCache
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.okhttp.SentryOkHttpInterceptor
import io.sentry.util.HintUtils
import io.sentry.util.network.NetworkBody

import java.io.File
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import okhttp3.Request

import org.json.JSONException
import org.json.JSONObject

// One callback object shared by several call sites; kind selects the branch where a method serves more than one of them.
class MultiTypeCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Thenable, SurfaceAcquirer, Executable, SuccessListener, ResultCallback4, Mapper3, io.sentry.util.d, io.sentry.a3,
    SpanFinishedCallback, Scope.IWithTransaction, io.sentry.util.network.b {

    /**
     * crashedLastRun is Crashed when event.f() is non-null. isCrashed is computed before the hint
     * check, so an a_2 hint that switches the status to Abnormal still leaves isCrashed true.
     * session.b gets the current time only if session.c returns true and session.y is not Ok.
     */
    override fun a(session: io.sentry.u5?) {
        val scope = first as io.sentry.u3
        val event = second as io.sentry.c4
        val hint = third as io.sentry.f0?

        if (session != null) {
            var crashedLastRun: io.sentry.t5? = if (event.f() != null) io.sentry.t5.Crashed else null
            val isCrashed = io.sentry.t5.Crashed == crashedLastRun || event.g()
            val userAgent =
                event.v?.x?.takeIf { it.containsKey("user-agent") }?.get("user-agent") as String?
            var mechanism: String? = null
            val sdkHint = HintUtils.getSentrySdkHint(hint)
            if (sdkHint is io.sentry.hints.a_2) {
                mechanism = sdkHint.mechanism()
                crashedLastRun = io.sentry.t5.Abnormal
            }
            val endResult = session.c(crashedLastRun, userAgent, isCrashed, mechanism)
            if (endResult && session.y != io.sentry.t5.Ok) {
                session.b(DateUtils.getCurrentDateTime())
            }
        } else {
            // A null session is only logged at INFO, and no status is computed.
            scope.b.logger.log(io.sentry.i4.INFO, "Session is null on scope.withSession")
        }
    }

    /**
     * kind 14 forwards to EnvelopeSender.c; any other kind writes a last-reported marker for an
     * ANR or tombstone report.
     */
    override fun accept(o: Any?) {
        when (kind) {
            14 -> EnvelopeSender.c(
                first as EnvelopeSender,
                second as Throwable?,
                third as File?,
                o as io.sentry.hints.f?
            )
            else -> {
                val reportEntry = first as io.sentry.android.core.cache.a_2
                val options = second as SentryAndroidOptions
                val cache = third as AndroidEnvelopeCache

                // A value of 15 reads the timestamp through the AnrV2 hint; any other value casts
                // o to a tombstone hint, so a hint of the other type fails the cast.
                val ts: Long? = when (reportEntry.d.c) {
                    15 -> AndroidEnvelopeCache.f(o as AnrV2Integration.AnrV2Hint?)
                    else -> AndroidEnvelopeCache.g(o as TombstoneIntegration.TombstoneHint?)
                }

                options.logger.log(
                    io.sentry.i4.DEBUG,
                    "Writing last reported %s marker with timestamp %d",
                    reportEntry.b, ts
                )
                cache.writeLastReportedMarker(ts, reportEntry.c, reportEntry.b)
            }
        }
    }

    /**
     * kind selects the SQLiteEventStore helper: kinds 10 and 12 expect o to be an SQLiteDatabase,
     * while kind 11 and all other kinds expect a Cursor.
     */
    override fun apply(o: Any?): Any? {
        val eventStore = first as SQLiteEventStore
        return when (kind) {
            10 -> SQLiteEventStore.O(
                eventStore,
                second as HashMap<*, *>?,
                third as ClientMetricsBuilder?,
                o as SQLiteDatabase?
            )

            11 -> SQLiteEventStore.M(
                eventStore,
                second as ArrayList<*>?,
                third as TransportRoute?,
                o as Cursor?
            )

            12 -> SQLiteEventStore.F(
                eventStore,
                second as PersistedEvent?,
                third as TransportRoute?,
                o as SQLiteDatabase?
            )

            else -> SQLiteEventStore.C(
                eventStore,
                second as Map<*, *>?,
                third as ClientMetricsBuilder?,
                o as Cursor?
            )
        }
    }

    /**
     * Copies each transform value and the surface resolution into previewView.v before calling
     * previewView.a(), so a() sees every field already set.
     */
    override fun onResult(info: TransformInfo) {
        val previewViewHolder = first as androidx.camera.view.d
        val camera = second as CameraHandle
        val surfaceRequest = third as SurfaceRequestHandle

        val previewView = previewViewHolder.a
        Logger.d("PreviewView", "Preview transformation info updated. $info")
        // A lensFacing of 0 is treated as the front camera and stored in f.
        val isFrontCam = camera.cameraInfo().lensFacing == 0
        val matrixProvider = previewView.v
        val resolution: Size = surfaceRequest.resolution
        Logger.d("PreviewTransform", "Transformation info set: $info $resolution $isFrontCam")
        val infoValue = info as TransformInfoValue
        matrixProvider.b_2 = infoValue.cropRect
        matrixProvider.c = infoValue.rotationDegrees
        matrixProvider.e = infoValue.targetRotation
        matrixProvider.a = resolution
        matrixProvider.f = isFrontCam
        matrixProvider.g = infoValue.hasCameraTransform
        matrixProvider.d = infoValue.sensorToBufferTransform
        // A targetRotation of -1 forces w to true; otherwise w is true only when previewView.d is
        // an androidx.camera.view.f.
        if (infoValue.targetRotation != -1) {
            val tgt = previewView.d
            previewView.w = tgt is androidx.camera.view.f
        } else {
            previewView.w = true
        }
        previewView.a()
    }

    @Throws(IOException::class)
    override fun c(o: Any?): NetworkBody? {
        val requestBuilder = first as Request.Builder?
        val ref = second as Ref.ObjectRef<*>?
        val self = third as SentryOkHttpInterceptor?
        return SentryOkHttpInterceptor.d(requestBuilder, ref, self, o as Request?)
    }

    fun cancelStateObserver() {
        val previewViewHolder = first as androidx.camera.view.d
        val observer = second as androidx.camera.view.a_2
        val camera = third as CameraHandle

        val activeObserver = previewViewHolder.a.y
        // Clear the active observer only while it is still this one
        do {
            if (activeObserver.compareAndSet(observer, null)) {
                // Only the call that wins the compare-and-set reports IDLE, so a newer observer
                // already in the slot is neither cleared nor notified.
                observer.a(PreviewView.c.IDLE)
                break
            }
        } while (activeObserver.get() === observer)

        // cancel(false) does not interrupt a running task, and nulling e makes a repeat call skip
        // it.
        observer.e?.let { fut ->
            fut.cancel(false)
            observer.e = null
        }
        camera.cameraState.removeObserver(observer)
    }

    /**
     * kind 1 ties completer to a future, kind 4 runs a thunk on an executor, and any other kind
     * launches a coroutine.
     */
    override fun acquire(completer: FutureCompleter): Any? {
        when (kind) {
            1 -> {
                val future = first as PendingFuture?
                val exe = second as Executor?
                val lst = third as Collection<*>?

                completer.addCancellationListener(TaskRunnable(future, 28), exe)
                // The cancellation listener and the callback into completer both run on exe; the
                // returned string is only a label built from lst.
                FutureUtils.addCallback(future, CompleterCallback(0, completer), exe)
                return "surfaceList[$lst]"
            }

            4 -> {
                val exe = first as Executor
                val tag = second as String?
                val thunk = third as Function0<*>?
                val cancelled = AtomicBoolean(false)

                // The shared flag lets the task on exe see that completer was cancelled;
                // DirectExecutor sets it on the cancelling thread at once.
                completer.addCancellationListener(
                    CancelFlagListener(cancelled, 0),
                    DirectExecutor.INSTANCE
                )

                exe.execute(GuardedTaskRunner(cancelled, completer, thunk, 0))
                return tag
            }

            else -> {
                val ctx = first as CoroutineContext
                val startMode = second as CoroutineStartMode?
                val block = third as Function2<*, *, *>?

                val job = ctx[JobKeyHolder.KEY] as JobHandle?
                completer.addCancellationListener(JobCanceller(job, 13), DirectExecutor.INSTANCE)

                // The listener is built from the Job found in ctx, which is null when ctx has
                // none; the launched Job is returned.
                return (kotlinx.coroutines.CoroutineScope(ctx)).launch(kotlin.coroutines.EmptyCoroutineContext, startMode, CompleterCoroutine(block, completer, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
        }
    }

    override fun execute(): Any? {
        val scheduler = first as PersistingScheduler
        val request = second as TransportRequest?
        val event = third as EventPayload?

        scheduler.eventStore.persist(request, event)
        // The event is stored before the work is scheduled; the result is always null.
        scheduler.workScheduler.schedule(request, 1)
        return null
    }

    override fun onSuccess(o: Any?) {
        val reporter = first as EventReporter
        val logContext = second as LogContext?

        when (kind) {
            6 -> {
                val eventKey = third as EventKey?
                val str = o as String?
                val holder = reporter.transportHolder
                // A key missing from the map yields null, which is passed to the setter unchanged.
                val conv = EventReporter.EVENT_KINDS.get(eventKey) as EventKind?
                val builder = reporter.newMessage(logContext, str)
                builder.prepare()
                LogMessage.setEventKind(builder.instance as LogMessage?, conv)
                val bytes = (builder.build() as LogMessage).toBytes()
                (holder.transport as EventTransport).send(TransportEvent(bytes, EventPriority.DEFAULT, null))
            }

            else -> {
                val errorKey = third as ErrorKey?
                val str = o as String?
                val holder = reporter.transportHolder
                val conv = EventReporter.ERROR_KINDS.get(errorKey) as ErrorKind?
                val builder = reporter.newMessage(logContext, str)
                builder.prepare()
                LogMessage.setErrorKind(builder.instance as LogMessage?, conv)
                val bytes = (builder.build() as LogMessage).toBytes()
                (holder.transport as EventTransport).send(TransportEvent(bytes, EventPriority.DEFAULT, null))
            }
        }
    }

    /**
     * Stores a newly received token in shared preferences, calls messaging.f only when it differs
     * from the stored copy, and returns an already completed task holding it.
     */
    override fun then(o: Any?): PendingTask {
        val messaging = first as FirebaseMessaging
        val key = second as String?
        val copy = third as StoredToken?
        val tokenVal = o as String

        val cache = FirebaseMessaging.c(messaging.c)
        val appCtx = messaging.a
        appCtx.a()
        // The default app gives an empty tag, so key k1 becomes the preference key |T|k1|*; a
        // named app uses its c() value as the prefix.
        val appTag = if ("[DEFAULT]" == appCtx.b_2) "" else appCtx.c()
        val versionStamp = messaging.i.a()
        // Store the token together with the app version and the time it was received
        synchronized(cache) {
            val now = System.currentTimeMillis()
            val json: String? = try {
                val obj = JSONObject()
                obj.put("token", tokenVal)
                obj.put("appVersion", versionStamp)
                obj.put("timestamp", now)
                obj.toString()
            } catch (e: JSONException) {
                // On a JSON failure nothing is written, but the comparison and the result below
                // still run.
                e.toString(); null
            }
            json?.let {
                val editor = (cache.preferences as SharedPreferences).edit()
                editor.putString("$appTag|T|$key|*", it)
                // commit writes synchronously while the lock on cache is held.
                editor.commit()
            }
        }

        // A missing stored copy counts as changed, so a first token always triggers messaging.f.
        if (copy == null || !tokenVal.equals(copy.token as String?)) {
            messaging.f(tokenVal)
        }
        return FutureUtils.completedTask(tokenVal)
    }

    override fun execute(span: Span) {
        SentryTracer.f(
            first as SentryTracer?,
            second as SpanFinishedCallback?,
            third as AtomicReference<*>?,
            span
        )
    }

    override fun accept(transaction: io.sentry.z0?) {
        SentryGestureListener.b(
            first as SentryGestureListener?,
            second as io.sentry.r0?,
            third as io.sentry.z0?,
            transaction
        )
    }
}
