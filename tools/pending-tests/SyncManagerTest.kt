package net.galrevo.booking.server

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.room.Room
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.App
import net.galrevo.booking.RoomDatabases.AppDatabase
import net.galrevo.booking.RoomDatabases.SessionManager
import net.galrevo.booking.cheque.data.repository.SyncChequeBillRepositoryImpl
import net.galrevo.booking.cheque.data.repository.SyncChequeRepositoryImpl
import net.galrevo.booking.feature.income_expense.cloneCategories.data.repository.CloneIncomeExpenseCategoryRepositoryImpl
import net.galrevo.booking.feature.income_expense.cloneRecords.data.repository.CloneIncomeExpenseRecordsRepositoryImpl
import net.galrevo.booking.utilModule.vo.AppRepository
import okhttp3.OkHttpClient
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
import net.galrevo.booking.server.api.ApiPublicServices
import unnamed.AuthRequest
import unnamed.IncomeExpenseMappers
import unnamed.PreferencesSessionRepository
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import unnamed.CloneCategoriesHandler
import unnamed.CloneCategoriesStore
import unnamed.CloneRecordsRepositoryHolder
import unnamed.CloneRecordsStore
import unnamed.CodeBody
import unnamed.ConnectionManager
import unnamed.CreateBookBody
import unnamed.CreateBillRequestBody
import unnamed.CreatePartnerBody
import unnamed.OldPartnerBody2
import net.galrevo.booking.server.api.ApiBillService
import net.galrevo.booking.server.api.ApiBookService
import net.galrevo.booking.server.api.ApiPartnerService
import unnamed.PlatformInfo
import unnamed.RemoteDataSource
import unnamed.SyncChequeBillHolder
import unnamed.SyncChequeRepositoryHolder

/** What the server holds reaches Room: by a full sync into an empty database, and by a write's returned changes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SyncManagerTest {
    private val server = StubServer().start()
    private val app = RuntimeEnvironment.getApplication() as App
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val session = SessionManager(app)
    private val gson = GsonBuilder().serializeNulls()
        .registerTypeAdapter(ObjectId::class.java, JsonSerializer<ObjectId> { src, _, _ -> JsonPrimitive(src.toHexString()) })
        .registerTypeAdapter(ObjectId::class.java, JsonDeserializer<ObjectId> { json, _, _ -> ObjectId(json.asString) })
        .create()
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(RefreshTokenInterceptor(session, OkHttpClient())).build())
        .addConverterFactory(GsonConverterFactory.create(gson)).build()
    private inline fun <reified T> api(): T = retrofit.create(T::class.java)

    @After
    fun close() {
        // SyncManager is a process singleton; the next test builds its own on its own server.
        SyncManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        db.close(); server.stop()
    }

    /** Signs a new user in through the app's API, with a book and a partner on the server. */
    private suspend fun signInWithPartner(): String {
        App.instance = app
        // Robolectric's network has no internet capability unless a test gives it one.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val public = api<ApiPublicServices>()
        public.getCode(CodeBody("09120000001", "sms", "", ""))
        val auth = public.register(AuthRequest("09120000001", server.lastCodeFor("09120000001")!!, PlatformInfo())).body()!!
        session.saveAccessToken(auth.accessToken()!!)
        val book = api<ApiBookService>().createBook(CreateBookBody("Shop", ObjectId().toHexString())).body()!!
        return api<ApiPartnerService>().createPartner(CreatePartnerBody(book.bookId.toHexString(), "Ali", "989120000002")).body()!!.partnerId.toHexString()
    }

    private fun syncManager(): SyncManager {
        val public = api<ApiPublicServices>()
        val apiRepository = ApiRepository(RemoteDataSource(public, api(), api(), api()), ConnectionManager(app))
        val appRepository = AppRepository(db, app, apiRepository, public, api(), api(), api(), api(), api(), api(), api(), api(),
            PreferencesSessionRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "chatwoot.preferences_pb") }))
        return SyncManager.getInstance(app, appRepository,
            SyncChequeRepositoryHolder(SyncChequeRepositoryImpl(api())), SyncChequeBillHolder(SyncChequeBillRepositoryImpl(api())),
            CloneCategoriesHandler(CloneIncomeExpenseCategoryRepositoryImpl(api(), CloneCategoriesStore())),
            CloneRecordsRepositoryHolder(CloneIncomeExpenseRecordsRepositoryImpl(api(), CloneRecordsStore())))
    }

    private suspend fun writeBill(partnerId: String) =
        api<ApiBillService>().createEasyBill(CreateBillRequestBody(OldPartnerBody2(partnerId), "15000", "rent", null, account = null), true).body()!!

    private fun count(table: String) = db.query("SELECT * FROM $table", null).use { it.count }

    @Test
    fun fullSyncBringsBooksPartnersAndBills() = runBlocking {
        writeBill(signInWithPartner())
        assertTrue(syncManager().performSyncAndWaitForResult())
        for (table in listOf("Book", "Partner", "Bill")) assertEquals(table, 1, count(table))
    }

    @Test
    fun changesReturnedByABillWriteReachRoom() = runBlocking {
        val changes = writeBill(signInWithPartner()).changes
        assertTrue(ApiChangesApplier(db, syncManager(), IncomeExpenseMappers(), null).applyChanges(changes))
        assertEquals(1, count("Bill"))
        assertEquals(15000L, db.query("SELECT balance FROM Partner", null).use { it.moveToFirst(); it.getLong(0) })
    }
}
