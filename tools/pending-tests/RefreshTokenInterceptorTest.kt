package net.galrevo.booking.server

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.RoomDatabases.SessionManager
import net.galrevo.booking.server.api.ApiBookService
import net.galrevo.booking.server.api.ApiPublicServices
import net.galrevo.booking.utilModule.HostSettings
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer
import unnamed.AuthRequest
import unnamed.CodeBody
import unnamed.PlatformInfo

/** A 401 makes RefreshTokenInterceptor get a new token from users/refreshToken and retry the call once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefreshTokenInterceptorTest {
    private val server = StubServer().start()
    private val session = SessionManager(RuntimeEnvironment.getApplication())
    private val paths = ArrayList<String>()
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(RefreshTokenInterceptor(session, OkHttpClient()))
            .addNetworkInterceptor { chain -> paths += chain.request().url.encodedPath; chain.proceed(chain.request()) }.build())
        .addConverterFactory(GsonConverterFactory.create()).build()

    @After
    fun close() {
        System.clearProperty(HostSettings.SERVER_ADDRESS_PROPERTY)
        server.stop()
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetriedOnce() = runBlocking {
        System.setProperty(HostSettings.SERVER_ADDRESS_PROPERTY, server.baseUrl)
        val public = retrofit.create(ApiPublicServices::class.java)
        public.getCode(CodeBody("09120000003", "sms", "", ""))
        server.accessTtlSeconds = -1 // the token issued at sign-in has already expired
        val auth = public.register(AuthRequest("09120000003", server.lastCodeFor("09120000003")!!, PlatformInfo())).body()!!
        server.accessTtlSeconds = 3600
        session.saveAccessToken(auth.accessToken()!!)
        session.saveRefreshToken(auth.refreshToken()!!)
        paths.clear()

        val books = retrofit.create(ApiBookService::class.java).getBooks("0")

        assertEquals(200, books.code())
        assertEquals(listOf("/books", "/users/refreshToken", "/books"), paths)
        assertNotEquals(auth.accessToken(), session.getAccessToken().first())
    }
}
