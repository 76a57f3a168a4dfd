package net.galrevo.booking.cheque

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.RoomDatabases.AppDatabase
import net.galrevo.booking.cheque.data.remote.ApiSyncChequeService
import net.galrevo.booking.cheque.data.repository.SyncChequeRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response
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
}
