/*
 * Sets up the application process: onCreate records the static instance, then starts Sentry, the
 * currency helper with its language callback, the cached access token, AdTrace and Firebase, in
 * that order. The companion's static accessors depend on that first step: getInstance and
 * getAppContext throw until it has run, while get, currentApp and appContext return null instead.
 * The class also supplies the process-wide Coil image loader, backed by OkHttp with memory and
 * disk caches. A WorkManager helper passes a one-off SyncWorker's final state into LiveData.
 */
package net.galrevo.booking

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import coil3.ImageLoader
import coil3.Uri
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.CachePolicy
import coil3.util.DebugLogger
import coil3.util.Logger
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceConfig
import io.adtrace.sdk.LogLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.fragment.FragmentLifecycleIntegration
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.RoomDatabases.AppDatabase
import net.galrevo.booking.RoomDatabases.SessionManager
import net.galrevo.booking.ui.view.dialog.DialogShowError
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.captureBySentry
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.utilModule.vo.SyncWorker
import okhttp3.Call
import okhttp3.OkHttpClient
import okio.Path.Companion.toOkioPath
import unnamed.AdTraceLifecycleCallbacks
import unnamed.ApiResult
import unnamed.DefaultPlaceholder
import unnamed.ErrorDialogListener
import unnamed.JsonPayload
import unnamed.PictureDownloadError
import androidx.lifecycle.MutableLiveData as Mutex

@HiltAndroidApp
class App: Hilt_App(), SingletonImageLoader.Factory {
    @Deprecated("This is a deprecated field, do not use it")
    var accessToken: String? = null
    private val TAG: String = "App(HiltAndroidApp)"
    @Deprecated("This is a deprecated field, do not use it")
    var name: Mutex<String?> = Mutex()
    @Inject lateinit var appDatabase: AppDatabase
    @Inject lateinit var sessionManager: SessionManager
    val context: Context?
        get() = instance

    override fun onCreate() {
        super.onCreate()
        // Set first, so getAppContext and getInstance don't throw for anything called later in
        // onCreate.
        instance = this
        initSentry()
        CurrencyHelp.initialize(
            context = applicationContext,
            sharedPreferencesSettingsFile = SharedPreferencesSettingFile,
            updateLang = { updateLangIfNeeded(this) }
        )
        // Read once at startup; later changes to the stored token do not update this field.
        accessToken = SharedPreferencesSettingFile.getTokenAccess(this)
        initAdtrace()
        FirebaseApp.initializeApp(this)

    }

    private fun initAdtrace() {
        // Debug or stage builds use the sandbox environment with verbose logging; all other builds
        // use production with logging suppressed. The or on Booleans evaluates both calls.
        val adtraceConfig = AdTraceConfig(this, getString(R.string.adtrace_app),if (DevelopMentUtils.isDebug() or DevelopMentUtils.isStage()) "sandbox" else "production")

        if (DevelopMentUtils.isDebug() or DevelopMentUtils.isStage())
            adtraceConfig.setLogLevel(LogLevel.VERBOSE)
        else
            adtraceConfig.setLogLevel(LogLevel.SUPRESS)

        AdTrace.onCreate(adtraceConfig)
        registerActivityLifecycleCallbacks(AdTraceLifecycleCallbacks())

    }

    private fun initSentry() {
        SentryAndroid.init(this) { options -> configureSentry(this, options) }
    }

    fun clearSessionManager() {
        // runBlocking holds the calling thread until clearVal finishes, so a main-thread call
        // stalls the UI for that time.
        runBlocking {
            sessionManager.clearVal()
        }

    }
    suspend fun dropDatabaseAsync() {
        // Being suspend does not move this off the caller's dispatcher, and Room rejects
        // clearAllTables on the main thread, so call it from a background dispatcher.
        appDatabase.clearAllTables()
    }


    override fun newImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(context)
            .build()
            .newBuilder()
            // Network fetcher backed by OkHttp
            .components {
                // The lambda defers creating the OkHttp client until the fetcher factory asks for
                // one.
                add(
                    factory = OkHttpNetworkFetcherFactory(callFactory = { createHttpClient() }),
                    type = Uri::class
                )
            }
            .memoryCachePolicy(CachePolicy.ENABLED)
            .memoryCache { buildMemoryCache(this) }
            .diskCachePolicy(CachePolicy.ENABLED)
            .diskCache { buildDiskCache(context) }

            .logger(
                logger = DebugLogger().apply { minLevel = Logger.Level.Debug }
            )
            .build()
    }


    companion object {
        const val isZpay = true
        const val isBpay = false
        const val isGPlay = false
        const val isMpay = false

        /**
         * These statics are process-wide and return to their initial values when the process
         * restarts.
         */
        var flagAddBookOnBoarding: Int = 0

        var tokenExpireDate: String = ""
        @JvmField
        var instance: App? = null

        @JvmStatic
        fun get(): App? = instance

        /** Null before App.onCreate; callers using ?. then do nothing. */
        @JvmStatic
        fun currentApp(): App? = instance

        @JvmStatic
        fun getInstance(): App = instance!!

        @JvmStatic
        fun getAppContext(): Context = instance!!

        @JvmStatic
        fun appContext(): Context? = instance

        /**
         * Runs the app's SyncWorker once under tag, replacing one still queued under that tag.
         * status holds DefaultPlaceholder while it runs, then PictureDownloadError (success) or
         * JsonPayload (failure). Call on the main thread.
         */
        @JvmStatic
        fun runManagerWorker(tag: String, status: Mutex<ApiResult<*>?>) {
            val request = OneTimeWorkRequestBuilder<SyncWorker>().addTag(tag).build()
            val workManager = WorkManager.getInstance(getAppContext())
            // Same name and tag, so a later call with the same tag cancels this request and takes
            // its place.
            workManager.enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, request)
            status.postValue(DefaultPlaceholder())
            // Watching by request id keeps state from replaced requests out of status.
            val workInfo = workManager.getWorkInfoByIdLiveData(request.id)
            // observeForever has no lifecycle owner, so the observer stays registered until the
            // removeObserver call below.
            workInfo.observeForever(object : Observer<WorkInfo?> {
                override fun onChanged(value: WorkInfo?) {
                    // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so work cancelled by
                    // a later REPLACE reports JsonPayload here.
                    if (value == null || !value.state.isFinished) return
                    workInfo.removeObserver(this)
                    status.postValue(
                        if (value.state == WorkInfo.State.SUCCEEDED) PictureDownloadError(value.outputData)
                        else JsonPayload(null, null, null)
                    )
                }
            })
        }

        private fun buildMemoryCache(app: App): MemoryCache {
            return MemoryCache.Builder()
                .maxSizePercent(app, 0.25)
                .strongReferencesEnabled(true)
                .build()
        }

        private fun createHttpClient(): Call.Factory = OkHttpClient()

        private fun buildDiskCache(context: Context): DiskCache {
            return DiskCache.Builder()
                .maxSizePercent(0.10)
                .directory(context.cacheDir.resolve("image_cache").toOkioPath())
                .build()
        }

        private fun configureSentry(app: App, options: SentryAndroidOptions) {
            // The release name is fixed in code and is not read from build metadata.
            options.release = "net.galrevo.booking@4.28.1+208"
            // Traces and profiling sample 20 percent of sessions; both replay rates are 0, so
            // session replay never records.
            options.tracesSampleRate = 0.2
            options.profileSessionSampleRate = 0.2
            options.sessionReplay.sessionSampleRate = 0.0
            options.sessionReplay.onErrorSampleRate = 0.0
            options.addIntegration(FragmentLifecycleIntegration(app, true, true))
        }

        private fun updateLangIfNeeded(app: App) {
            // Skipped when the layout is already right-to-left.
            if (app.resources.configuration.layoutDirection != View.LAYOUT_DIRECTION_RTL) {
                ActivityUtils.updateLangIfNecessary(app)
            }
        }

    }

    fun showLogoutDialog(requireActivity: FragmentActivity) {
        val dialogShowError =
            DialogShowError(null, "خطا در احراز هویت", "لطفا دوباره وارد شوید", false, "ورود دوباره")
        dialogShowError.listenr = ErrorDialogListener {
            // Confirming the dialog logs out locally and opens the welcome screen.
            ActivityUtils.logOutLocally()
        }
        // Shown on the given activity's fragment manager under the tag logoutdialog.
        dialogShowError.show(requireActivity.supportFragmentManager, "logoutdialog")
    }

    /**
     * Applies only to coroutines launched with this handler in their context: it reports to
     * Sentry, then prints the stack trace.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.captureBySentry()
        throwable.printStackTrace()
    }
}
