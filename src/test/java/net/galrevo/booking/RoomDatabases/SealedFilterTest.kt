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
import java.time.LocalDateTime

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
        assertTrue(sql.endsWith("order by product.name ASC"))
        assertTrue(RoomProductStoreQueryBuilder().buildQuery(null to listOf(SealedProductStoreSorts.ALPHABET_DESC)).sql.endsWith("order by product.name DESC"))
        assertEquals("الفبا (آ - ی)", SealedProductStoreSorts.ALPHABET_ASC.title)
    }

    @Test
    fun customIssueRangeCoversBothWholeDays() {
        val range = SealedIssueDateRange.CUSTOM_RANGE(LocalDateTime.of(2024, 3, 5, 14, 30), LocalDateTime.of(2024, 3, 7, 9, 0))
        val clause = "issueDate BETWEEN '2024-03-05T00:00:00.000Z' AND '2024-03-07T23:59:59.999Z'"
        assertEquals("از 1402/12/15 تا 1402/12/17" to clause, range.getCorrespondingQueryAndTitle("issueDate"))
        val option = range.toFilterOption()
        assertEquals(SealedIssueDateRange.CustomRangeId, option.order)
        assertEquals(LocalDateTime.of(2024, 3, 7, 23, 59, 59, 999_000_000), option.endCustomDate)
        // A half-chosen range gives no condition.
        assertEquals("", SealedDueDateRange.CUSTOM_RANGE(LocalDateTime.of(2024, 3, 5, 0, 0)).getCorrespondingQueryAndTitle().second)
    }

    /** The shared cheques' due-date presets ask the server for the same span the local list covers. */
    @Test
    fun dueDatePresetsAskTheServerForTheirWholeSpan() {
        for (range in listOf(SealedDueDateRange.NEXT_MONTH, SealedDueDateRange.NEXT_SEASON)) {
            assertEquals(range.toString(), range.toDateRange().second, range.getCorrespondingNetworkQueryAndTitle().second.getString("\$lt"))
        }
    }
}
