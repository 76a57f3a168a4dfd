package net.galrevo.booking.RoomDatabases

import android.app.Application
import androidx.sqlite.db.SupportSQLiteProgram
import net.galrevo.booking.RoomDatabases.RoomProductStoreQueryBuilder.SealedProductStoreFilters
import net.galrevo.booking.RoomDatabases.RoomProductStoreQueryBuilder.SealedProductStoreSorts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The product list's filters and sorts become the SQL of its query; the search text an argument. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SealedFilterTest {

    @Test
    fun filtersAndSortBecomeSql() {
        val filters: List<SealedFilter> = listOf(SealedProductStoreFilters.WITH_PHOTO, SealedProductStoreFilters.IN_STOCK)
        val sorts: List<SealedFilter> = listOf(SealedProductStoreSorts.MOST_AMOUNT)
        val query = RoomProductStoreQueryBuilder().buildQuery(filters to sorts, "قند")
        val sql = query.sql
        // The photo filter tests a column (WHERE), the stock filter the sum (HAVING).
        assertTrue(sql.contains("AND (product.photo IS NOT NULL ) group by product.id HAVING (stockNumber > 0) "))
        assertTrue(sql.endsWith("order by stockNumber DESC"))
        val args = mutableListOf<Any?>()
        query.bindTo(object : SupportSQLiteProgram {
            override fun bindNull(index: Int) { args += null }
            override fun bindLong(index: Int, value: Long) { args += value }
            override fun bindDouble(index: Int, value: Double) { args += value }
            override fun bindString(index: Int, value: String) { args += value }
            override fun bindBlob(index: Int, value: ByteArray) { args += value }
            override fun clearBindings() {}
            override fun close() {}
        })
        assertEquals(listOf<Any?>("%قند%"), args)
    }

    @Test
    fun noSortIsAlphabetical() {
        val sql = RoomProductStoreQueryBuilder().buildQuery(null).sql
        assertTrue(sql.endsWith("order by " + SealedProductStoreSorts.ALPHABET_ASC.correspondingQueryInDatabase))
        assertEquals("الفبا (آ - ی)", SealedProductStoreSorts.ALPHABET_ASC.title)
    }
}
