package net.galrevo.booking.cheque

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.RoomDatabases.AppDatabase
import net.galrevo.booking.cheque.data.remote.ApiSyncChequeService
import net.galrevo.booking.cheque.data.mapper.ChequeChangeStatusRequestMapper
import net.galrevo.booking.cheque.data.remote.ChequeChangeStatusApiService
import net.galrevo.booking.cheque.data.repository.SyncChequeRepositoryImpl
import net.galrevo.booking.utilModule.HostSettings
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer
import stubserver.json
import unnamed.BouncedAction
import unnamed.ChequeDto
import unnamed.toChequeEntity

/** A cheque's status change, as the cheque sync reads it from the server, shows in ChequeView. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncChequeStatusTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    private fun dto(v: String, status: String) = ChequeDto(
        "c1", v, "123", "1234567890123456", 12, "2024-01-01", "2024-02-01", status, false, emptyList(), null, null,
    )

    private suspend fun sync(vararg cheques: ChequeDto) {
        val api = object : ApiSyncChequeService {
            override suspend fun getChequesList(latestCheques: String) = Response.success(cheques.toList())
        }
        // What SyncManager does with the list: each cheque replaces its stored row.
        db.chequeDao().insertCheques(SyncChequeRepositoryImpl(api).getChequesList("0").map { it.toChequeEntity() })
    }

    private fun status(): Long = db.query("SELECT cheque_status FROM ChequeView WHERE cheque_chequeId = ?", arrayOf("c1")).use {
        it.moveToFirst(); it.getLong(0)
    }

    @Test
    fun aPassedThenSpentChequeShowsItsNewStatus() = runBlocking {
        sync(dto("1", "PENDING"))
        assertEquals(0L, status())
        sync(dto("2", "CLEARED"))
        assertEquals(1L, status())
        sync(dto("3", "SPENT"))
        assertEquals(3L, status())
    }

    @Test
    fun aStatusChangeOnTheServerReachesRoomThroughTheChequeSync() = runBlocking {
        val srv = StubServer().start()
        try {
            System.setProperty(HostSettings.SERVER_ADDRESS_PROPERTY, srv.baseUrl)
            val guest = OkHttpClient().newCall(Request.Builder().url(srv.baseUrl + "users/guestRegister")
                .post("{}".toRequestBody()).build()).execute().use { com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject }
            srv.store.c("cheques").save(guest["userID"].asString, json("id" to "c1", "serialNumber" to "123", "sayadiId" to "1234567890123456",
                "bankId" to 12, "issueDate" to "2024-01-01", "dueDate" to "2024-02-01", "status" to "PENDING", "deleted" to false, "photos" to emptyList<String>()), null)
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + guest["accessToken"].asString).build())
            }.build()
            val retrofit = Retrofit.Builder().baseUrl(HostSettings.serverAddress()).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build()
            val sync = SyncChequeRepositoryImpl(retrofit.create(ApiSyncChequeService::class.java))
            db.chequeDao().insertCheques(sync.getChequesList("0").map { it.toChequeEntity() })
            assertEquals(0L, status())

            val body = ChequeChangeStatusRequestMapper().toDto(BouncedAction)
            val answer = retrofit.create(ChequeChangeStatusApiService::class.java).changeChequeStatus("c1", body)
            assertEquals(true, answer.isSuccessful)
            db.chequeDao().insertCheques(sync.getChequesList("0").map { it.toChequeEntity() })
            assertEquals(2L, status())
        } finally {
            srv.stop()
        }
    }
}
