package net.galrevo.booking

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.RoomDatabases.AppDatabase
import net.galrevo.booking.RoomDatabases.SessionManager
import net.galrevo.booking.server.SyncManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import stubserver.normPhone
import stubserver.s
import unnamed.AppComponent
import unnamed.ViewModelComponentImpl
import unnamed.ScopeComponent

/**
 * What job tests share: the server stand-in (one per test JVM, every host setting pointed at it), a
 * user signed in through the stand-in as login leaves them, and view models made by the app's own
 * view-model component, so each job runs through the objects the program joins.
 */
object JobHarness {
    val srv: StubServer by lazy {
        StubServer().start().also { s ->
            for (host in listOf("server", "report", "config", "ai")) System.setProperty("galrevo.$host.address", s.baseUrl)
        }
    }

    val app: App get() = RuntimeEnvironment.getApplication() as App
    val component: AppComponent get() = (app as GeneratedComponentManagerHolder).generatedComponent() as AppComponent
    val db: AppDatabase get() = app.appDatabase

    fun settings() = app.getSharedPreferences(app.getString(R.string.settings_file), 0)

    /**
     * Robolectric gives each test a new App in the same process, so process-wide singletons of the
     * program are cleared here as a new process would have them (SyncManager keeps the first
     * component's repositories, and with them that test's session).
     */
    fun newProcess() {
        SyncManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** A call to the stand-in outside the app, e.g. to set up what another user shares. */
    fun call(method: String, path: String, body: String? = null, token: String? = null): JsonObject {
        val req = Request.Builder().url(srv.baseUrl + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
        return OkHttpClient().newCall(req).execute().use { r ->
            val text = r.body!!.string()
            check(r.isSuccessful) { "$method $path -> ${r.code} $text" }
            JsonParser.parseString(text.ifEmpty { "{}" }).asJsonObject
        }
    }

    /** A random phone with [prefix] that no user of the stand-in has yet (over a whole run, random numbers alone may repeat). */
    fun freshPhone(prefix: String): String = synchronized(srv) {
        generateSequence { prefix + (1000000..9999999).random() }.first { p -> srv.store.c("users").items.values.none { it.s("phone") == normPhone(p) } }
    }

    /**
     * Registers [phone] with the stand-in and stores the tokens where login stores them (settings,
     * App and SessionManager); the device is online on wifi. Returns the access token.
     */
    fun signIn(phone: String = freshPhone("0912")): String {
        srv
        newProcess()
        // Android starts the manifest's providers with the app (WorkManager among them); Robolectric doesn't
        if (!WorkManager.isInitialized()) Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET); shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        call("POST", "users/code", """{"phone":"$phone"}""")
        val answer = call("POST", "users/register", """{"phone":"$phone","code":"${srv.lastCodeFor(phone)}"}""")
        val token = answer["accessToken"].asString
        settings().edit().putString("access_token", token).commit()
        app.accessToken = token
        val session = component.sessionManagerProvider.get() as SessionManager
        runBlocking {
            session.saveAccessToken(token)
            answer["refreshToken"]?.takeUnless { it.isJsonNull }?.let { session.saveRefreshToken(it.asString) }
        }
        return token
    }

    private val opened = mutableListOf<ActivityController<*>>()

    /** Opens [cls] as Android would, with [intent] as its start gives it; [closeScreens] closes it. */
    fun <A : Activity> open(cls: Class<A>, intent: Intent? = null): ActivityController<A> =
        Robolectric.buildActivity(cls, intent).setup().also { opened += it }

    fun <A : Activity> activity(cls: Class<A>, intent: Intent? = null): A = open(cls, intent).get()

    /**
     * Closes the screens opened by [activity], as leaving the app would, and lets their last frames run: a
     * Compose frame still pending when a test ends never reaches the next test's screens (Robolectric clears
     * the frame queue between tests), whose waits then time out.
     */
    fun closeScreens() {
        // only this test's: screens of earlier tests (another App) are gone with their test
        opened.asReversed().filter { it.get().application === app }.forEach { it.close() }
        opened.clear()
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(20) }
    }

    /** FileProvider keeps each authority's roots in a static map; this test's app has its own folders. */
    fun freshFileProvider() =
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }

    /**
     * A view model of [cls] from the app's view-model component, the providers that Hilt's factory
     * hands to every screen (unnamed/HiltViewModelFactory builds the same component per request).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> viewModel(cls: Class<T>, state: SavedStateHandle = SavedStateHandle()): T {
        val vmComponent = ViewModelComponentImpl(component, ScopeComponent(component), state)
        return vmComponent.hiltViewModelMap.getValue(cls).get() as T
    }

    /** The rows [flow] gives, as a list shows them (its first page). */
    fun <T : Any> rows(flow: Flow<PagingData<T>>): List<T> {
        val differ = differ(flow)
        waitFor("a page") { differ.itemCount > 0 }
        return differ.snapshot().items
    }

    /** A list's differ, taking each PagingData [flow] gives once the main looper runs. */
    fun <T : Any> differ(flow: Flow<PagingData<T>>): AsyncPagingDataDiffer<T> {
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(a: T, b: T) = a == b
            override fun areContentsTheSame(a: T, b: T) = a == b
        }, object : ListUpdateCallback {
            override fun onInserted(p: Int, c: Int) {}
            override fun onRemoved(p: Int, c: Int) {}
            override fun onMoved(f: Int, t: Int) {}
            override fun onChanged(p: Int, c: Int, x: Any?) {}
        })
        CoroutineScope(Dispatchers.Main).launch { flow.collectLatest { differ.submitData(it) } }
        return differ
    }

    /** Runs the main looper until [done] holds (IO work runs on real threads meanwhile). */
    /** Polls [done] until it holds. A condition that throws because what it reads is still being written (single() or
     *  first() of an empty list, `!!` on a missing row, the stand-in's store changed while it is read) answers "not yet";
     *  at the timeout, that error is the cause. */
    fun waitFor(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        var notYet: RuntimeException? = null
        while (!try { done() } catch (e: RuntimeException) { if (!isNotYet(e)) throw e; notYet = e; false }) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) // the clock moves as real time does, so delayed posts run
            if (System.currentTimeMillis() >= end) throw IllegalStateException("timed out waiting for $what", notYet)
            Thread.sleep(20)
        }
    }

    private fun isNotYet(e: RuntimeException) = e is NoSuchElementException || e is NullPointerException ||
        e is IndexOutOfBoundsException || e is java.util.ConcurrentModificationException

    /** Waits until [data] holds a value that [accept] takes, and returns it. */
    fun <T> await(data: LiveData<T>, accept: (T) -> Boolean = { it != null }): T {
        var seen: T? = null
        waitFor("a value of $data") { data.value.let { if (it != null && accept(it)) { seen = it; true } else false } }
        return seen!!
    }
}
