package unnamed

import android.content.SharedPreferences
import android.os.SystemClock
import android.view.ViewGroup
import android.view.ViewParent

import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.core.app.FrameMetricsAggregator
import androidx.window.area.WindowAreaControllerImpl

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout

import io.sentry.SentryExecutorService
import io.sentry.android.core.AndroidContinuousProfiler
import io.sentry.android.core.AndroidProfiler
import io.sentry.android.core.SentryShakeDetector
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration
import io.sentry.android.core.anr.AnrProfilingIntegration
import io.sentry.android.core.internal.modules.AssetsModulesLoader
import io.sentry.android.ndk.NdkScopeObserver
import io.sentry.android.replay.screenshot.PixelCopyStrategy
import io.sentry.util.FileUtils

import java.io.File
import java.util.ArrayDeque

import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.v4components.SyncStatusBadgeCustomView
import net.galrevo.booking.ui.view.fragments.upsell.UpSellSevenPercentFragment
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.gone

/**
 * Dispatches on kind. target must be the type that the branch for kind casts it to, or run throws
 * ClassCastException.
 */
class TaskRunner(target: Any, kind: Int) : Runnable {

    val target: Any
    val kind: Int

    init {
        this.kind = kind
        this.target = target
    }

    // The second argument is not used; this form always runs task 15.
    constructor(target: io.sentry.android.core.a_2, ignored: io.sentry.f) : this(target, 15)

    public override fun run() {
        when (kind) {
            0 -> {
                val target = target as PreferenceQueue
                // Locks the deque that is being iterated, so the stored string is one consistent
                // snapshot. Other writers must lock the same deque.
                synchronized(target.items as ArrayDeque<*>) {
                    (target.preferences as SharedPreferences).edit().putString(
                        target.key as String?,
                        java.lang.StringBuilder().apply {
                            // Every entry is followed by the separator, so the string ends with
                            // one. An empty deque stores an empty string. A null entry is appended
                            // as the text "null".
                            for (entry in (target.items as ArrayDeque<String?>)) {
                                append(
                                    entry
                                )

                                append(target.separator as String?)
                            }

                        }.toString()
                    ).commit()
                }
            }

            1 -> {
                val target = target as SettlingTracker
                // Cleared before anything else, so the tracker counts as not posted on both the
                // early return and the settle path.
                target.isPosted = false
                val sideSheetBehavior = target.behavior as SideSheetBehavior<*>
                val rbd: RunnableBinderParameter? = sideSheetBehavior.D
                // With no helper, or once settling is done, the state is set only when z is 2.
                // Nothing is rescheduled.
                if (rbd == null || !rbd.continueSettling()) {
                    if (sideSheetBehavior.z == 2) {
                        sideSheetBehavior.t(target.targetState)
                    }
                    return
                }
                // Settling is still in progress, so it continues toward the same target state.
                target.settleTo(target.targetState)
            }

            2 -> {
                val target = target as ListenerRegistry

                target.listeners.let { entry ->
                    val res = entry as ListenerMap?
                    res?.values?.forEach { value ->
                        (value as RegisteredListener).notifyListener()
                    }
                }

            }

            3 -> {
                (target as PendingAction).perform()
            }

            4 -> {
                val target = target as SyncStatusBadgeCustomView

                target.binding.badgeContainer?.gone()
            }

            5 -> {
                val target = target as DetachableView
                val parent: ViewParent? = target.view.getParent()
                // A null or non-ViewGroup parent leaves the view where it is. Running this twice
                // does nothing the second time.
                if (parent is ViewGroup) {
                    parent.removeView(target.view)
                }
            }

            6 -> {
                val target = target as CaptureRequest
                val callback = target.primaryCallback
                // The primary callback wins. The fallback gets progress 100 only when there is no
                // primary. With neither, nothing happens.
                if (callback != null) {
                    callback.onComplete()
                    return
                }
                val fallbackCallback = target.fallbackCallback
                if (fallbackCallback != null) {
                    fallbackCallback.onCaptureProcessProgressed(100)
                }

            }

            7 -> {
                (target as TextInputLayout).v.requestLayout()
            }

            8 -> {
                TextInputServiceAndroid.a(target as TextInputServiceAndroid)
            }

            9 -> {
                val target = target as UpSellSevenPercentFragment

                ActivityUtils.trackEvent(
                    "subscription_upsell-1_click",
                    target.requireContext()
                )

                ActivityUtils.setUpSellTrack("from_upsell_1")

                target.safeNavigate(R.id.action_upSellSevenPercentFragment_to_subscription)
            }

            10 -> {
                WindowAreaControllerImpl.RearDisplaySessionConsumer.b(target as WindowAreaControllerImpl.RearDisplaySessionConsumer)
            }

            11 -> {
                val target = target as ActionForwarder
                target.source.getAction()
                target.receiver.deliver((null))
            }

            12 -> {
                val target = target as GuardedWorker
                (target.guard as SynchronizationGuard).runCriticalSection(GuardedSection(target, 2))
            }

            13 -> {
                (target as File).listFiles()?.let { files ->
                    for (file in files) {
                        // Deletes entries last modified more than 300_000 ms (five minutes) before
                        // io.sentry.n3.f. listFiles gives null for a non-directory or an I/O
                        // error, and then nothing is deleted.
                        if (file.lastModified() < io.sentry.n3.f - 300_000L) {
                            FileUtils.deleteRecursively(file)
                        }
                    }
                }
            }

            14 -> {
                SentryExecutorService.a(target as SentryExecutorService)
            }

            15 -> {
                val target = target as io.sentry.android.core.a_2

                // Uptime is used, so changes to the wall clock do not affect it.
                target.z = SystemClock.uptimeMillis()
                target.D.set(false)
            }

            16 -> {
                val target = target as io.sentry.android.core.d

                ((target.a.value as FrameMetricsAggregator).a.stop())
            }

            17 -> {
                AndroidContinuousProfiler.a(target as AndroidContinuousProfiler)
            }

            18 -> {
                AndroidProfiler.a(target as AndroidProfiler)
            }

            19 -> {
                SentryShakeDetector.a(target as SentryShakeDetector)
            }

            20 -> {
                val target = target as SystemEventsBreadcrumbsIntegration
                target.e(target.n)
            }

            21 -> {
                val target = target as AnrProfilingIntegration

                target.w = SystemClock.uptimeMillis()
            }

            22 -> {
                AssetsModulesLoader.a(target as AssetsModulesLoader)
            }

            23 -> {
                NdkScopeObserver.a(target as NdkScopeObserver)
            }

            24 -> {
                PixelCopyStrategy.d(target as PixelCopyStrategy)
            }

            25 -> {
                io.sentry.logger.d.a(target as io.sentry.logger.d)
            }

            else -> {
                // Every kind not listed above, including negatives, lands here.
                io.sentry.metrics.c.a(target as io.sentry.metrics.c)
            }
        }
    }
}
