package unnamed

import android.app.Application
import androidx.room.Room
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.RoomDatabases.AppDatabase
import net.galrevo.booking.server.api.ApiPartnerService
import net.galrevo.booking.utilModule.HostSettings
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.bson.types.ObjectId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

/** A partner created through PartnerRepository against the stand-in server lands in Room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PartnerRepositoryTest {
    private val srv = StubServer().start()
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() {
        db.close()
        srv.stop()
    }

    private fun post(path: String, body: String, token: String? = null): JsonObject {
        val req = Request.Builder().url(HostSettings.serverAddress() + path)
            .post(body.toRequestBody("application/json".toMediaType()))
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
        return OkHttpClient().newCall(req).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    @Test
    fun createdPartnerIsSavedInRoom() = runBlocking {
        System.setProperty(HostSettings.SERVER_ADDRESS_PROPERTY, srv.baseUrl)
        post("users/code", """{"phone":"09120000001"}""")
        val code = srv.lastCodeFor("09120000001")
        val token = post("users/register", """{"phone":"09120000001","code":"$code"}""")["accessToken"].asString
        val bookId = post("books", """{"name":"shop"}""", token)["id"].asString

        val gson = GsonBuilder().registerTypeAdapter(ObjectId::class.java, JsonDeserializer { j, _, _ -> ObjectId(j.asString) }).create()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val api = Retrofit.Builder().baseUrl(HostSettings.serverAddress()).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(ApiPartnerService::class.java)
        val repository = PartnerRepository(
            PartnerApiResponse(api, ConnectionManager(RuntimeEnvironment.getApplication())),
            PartnerLocalDataSource(db.partnerDao())
        )

        val result = repository.createPartner("Ali", null, "09121111111", null, null, bookId, "local-1")

        val created = (result as SuccessResult).data
        val stored = db.partnerDao().getPartner(created.partnerId)!!
        assertEquals("Ali", stored.name)
        assertEquals(bookId, stored.bookId.toHexString())
        assertTrue(stored.phone!!.endsWith("9121111111"))
    }
}
