package unnamed

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow
import net.galrevo.booking.entities.Book
import org.bson.types.ObjectId

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BookDao_Impl(
    __db: RoomDatabase,
) : BookDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfBookDto: EntityInsertAdapter<BookDto>

    private val __insertAdapterOfBook: EntityInsertAdapter<Book>
    init {
        this.__db = __db
        this.__insertAdapterOfBookDto = object : EntityInsertAdapter<BookDto>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `Book` (`bookId`,`v`,`deleted`,`name`,`bookBalance`,`positiveBalance`,`negativeBalance`) VALUES (?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: BookDto) {
                val _tmp: String? = ObjectIdConverter.fromObjectId(entity.bookId)
                if (_tmp == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmp)
                }
                val _tmp_1: String? = ObjectIdConverter.fromObjectId(entity.v)
                if (_tmp_1 == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp_1)
                }
                statement.bindLong(3, if (entity.deleted) 1L else 0L)
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpName)
                }
                statement.bindLong(5, entity.bookBalance)
                statement.bindLong(6, entity.positiveBalance)
                statement.bindLong(7, entity.negativeBalance)
            }
        }
        this.__insertAdapterOfBook = object : EntityInsertAdapter<Book>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `Book` (`bookId`,`v`,`deleted`,`name`,`bookBalance`,`positiveBalance`,`negativeBalance`) VALUES (?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: Book) {
                val _tmp: String? = ObjectIdConverter.fromObjectId(entity.bookId)
                if (_tmp == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmp)
                }
                val _tmp_1: String? = ObjectIdConverter.fromObjectId(entity.v)
                if (_tmp_1 == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp_1)
                }
                statement.bindLong(3, if (entity.deleted) 1L else 0L)
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpName)
                }
                statement.bindLong(5, entity.bookBalance)
                statement.bindLong(6, entity.positiveBalance)
                statement.bindLong(7, entity.negativeBalance)
            }
        }
    }

    public override suspend fun insertBooks(books: List<BookDto>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfBookDto.insert(_connection, books)
    }

    /**
     * The LEFT JOIN keeps a book with no partners as one row whose totals are 0. A missing or
     * deleted book gives null.
     */
    public override suspend fun getBookWithBalance(bookId: String): BookDto? {
        val _sql: String = "select book.bookId, book.v, book.deleted,book.name, total(partnerNetBalance) as bookBalance, total(case when partnerNetBalance> 0 then partnerNetBalance else 0 end) as positiveBalance, total(case when partnerNetBalance > 0 then 0 else partnerNetBalance end) as negativeBalance from book left join partnersView on book.bookId  = partnersView.bookId where book.deleted = 0 and book.bookId = ? group by book.bookId"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, bookId)
                val _result: BookDto?
                if (_stmt.step()) {
                    val _tmpBookId: ObjectId = ObjectIdConverter.toObjectId(if (_stmt.isNull(0)) null else _stmt.getText(0))
                        ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                    val _tmpV: ObjectId = ObjectIdConverter.toObjectId(if (_stmt.isNull(1)) null else _stmt.getText(1))
                        ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.")
                    _result = BookDto(
                        _tmpBookId,
                        _tmpV,
                        _stmt.getLong(2).toInt() != 0,
                        if (_stmt.isNull(3)) null else _stmt.getText(3),
                        _stmt.getLong(4),
                        _stmt.getLong(5),
                        _stmt.getLong(6),
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getBookName(bookId: String?): LiveData<String?> {
        val _sql: String = "select book.name from book where book.bookId = ?"
        return __db.invalidationTracker.createLiveData(arrayOf("book"), false) { _connection ->
            __queryName(_connection, _sql, bookId)
        }
    }

    public override suspend fun getBookNameAsync(bookId: String?): String? {
        val _sql: String = "select book.name from book where book.bookId = ? and deleted = 0"
        return performSuspending(__db, true, false) { _connection ->
            __queryName(_connection, _sql, bookId)
        }
    }

    private fun __queryName(_connection: SQLiteConnection, _sql: String, bookId: String?): String? {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            if (bookId == null) {
                _stmt.bindNull(1)
            } else {
                _stmt.bindText(1, bookId)
            }
            return if (_stmt.step() && !_stmt.isNull(0)) _stmt.getText(0) else null
        } finally {
            _stmt.close()
        }
    }

    public override suspend fun insertBook(book: Book): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfBook.insert(_connection, book)
    }

    public override suspend fun setPartnersBookDeleted(bookDeleted: Boolean, bookId: String) {
        val _sql: String = "update partner set partnerBookDeleted = ? where bookId = ?"
        return __update(_sql, bookDeleted, bookId)
    }

    public override suspend fun setBillsBookDeleted(bookDeleted: Boolean, bookId: String) {
        val _sql: String = "update bill set billBookDeleted = ? where partnerId in (select partnerId from partner where bookId = ?)"
        return __update(_sql, bookDeleted, bookId)
    }

    private suspend fun __update(_sql: String, bookDeleted: Boolean, bookId: String): Unit = performSuspending(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.bindLong(1, if (bookDeleted) 1L else 0L)
            _stmt.bindText(2, bookId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    public override suspend fun insertBookWithItsRows(book: Book): Unit = performInTransactionSuspending(__db) {
        super.insertBookWithItsRows(book)
    }

    public override suspend fun getBookAsync(bookId: String): BookDto? {
        val _sql: String = "select * from book where book.bookId = ?"
        return performSuspending(__db, true, false) { _connection ->
            __queryBooks(_connection, _sql, bookId).firstOrNull()
        }
    }

    public override suspend fun getAllBooksListAsync(): List<BookDto> {
        val _sql: String = "select * from book where deleted = 0"
        return performSuspending(__db, true, false) { _connection ->
            __queryBooks(_connection, _sql, null)
        }
    }

    public override fun getAllBooksFlow(): Flow<List<BookDto>> {
        val _sql: String = "select * from book where deleted = 0"
        return createFlow(__db, false, arrayOf("book")) { _connection ->
            __queryBooks(_connection, _sql, null)
        }
    }

    public override suspend fun getAllBooksSizeAsync(): Int {
        val _sql: String = "select COUNT(*) from book where deleted = 0"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getFirstBookId(): String? {
        val _sql: String = "select book.bookId from book where book.deleted = 0 limit 1"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                if (_stmt.step() && !_stmt.isNull(0)) _stmt.getText(0) else null
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getPartnerBook(partnerId: ObjectId): BookDto? {
        val _sql: String = "select * from book where book.bookId = (select bookId from partner where partnerId = ?)"
        return performSuspending(__db, true, false) { _connection ->
            __queryBooks(_connection, _sql, ObjectIdConverter.fromObjectId(partnerId)).firstOrNull()
        }
    }

    public override fun getABookFlow(bookId: String, isArchived: Boolean): Flow<BookWithoutBalance?> {
        val _sql: String = "select book.bookId, book.v, book.deleted,book.name from book where book.deleted = ? and book.bookId = ? group by book.bookId"
        return createFlow(__db, false, arrayOf("book")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, if (isArchived) 1L else 0L)
                _stmt.bindText(2, bookId)
                if (_stmt.step()) {
                    BookWithoutBalance(
                        ObjectIdConverter.toObjectId(if (_stmt.isNull(0)) null else _stmt.getText(0))
                            ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL."),
                        ObjectIdConverter.toObjectId(if (_stmt.isNull(1)) null else _stmt.getText(1))
                            ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL."),
                        _stmt.getLong(2).toInt() != 0,
                        if (_stmt.isNull(3)) null else _stmt.getText(3),
                    )
                } else {
                    null
                }
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getBooksCountFlow(bookName: String, archived: Boolean): Flow<Int> {
        val _sql: String = "SELECT COUNT(bookId) FROM (SELECT book.bookId FROM book LEFT OUTER JOIN partnersView ON book.bookId = partnersView.bookId WHERE book.deleted = ? AND book.name LIKE '%' || ? || '%' GROUP BY book.bookId)"
        return createFlow(__db, false, arrayOf("book", "partner", "bill")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, if (archived) 1L else 0L)
                _stmt.bindText(2, bookName)
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun fetchSingle(query: SupportSQLiteQuery): Long {
        val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
            _rawQuery.getBindingFunction().invoke(_stmt)
            try {
                if (_stmt.step()) _stmt.getLong(0) else 0L
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getStaticBooksPaging(bookName: String, activeBookId: String): PagingSource<Int, BookWithPartnersCount> {
        val _sql: String = "select book.bookId, book.name, count(distinct partnerId) as partnersCount from book left outer join partnersview on book.bookId = partnersView.bookId where book.deleted = 0 and book.name like '%' || ? || '%' group by book.bookId order by book.bookId = ? desc"
        return __booksWithPartnersCountPaging(_sql, bookName, activeBookId)
    }

    public override fun getAllArchivedBooksPaging(bookName: String, activeBookId: String): PagingSource<Int, BookWithPartnersCount> {
        val _sql: String = "select book.bookId, book.name, count(distinct partnerId) as partnersCount from book left outer join partnersview on book.bookId = partnersView.bookId where book.deleted = 1 and book.name like '%' || ? || '%' group by book.bookId order by book.bookId = ? desc"
        return __booksWithPartnersCountPaging(_sql, bookName, activeBookId)
    }

    private fun __booksWithPartnersCountPaging(_sql: String, bookName: String, activeBookId: String): PagingSource<Int, BookWithPartnersCount> {
        val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
            _stmt.bindText(1, bookName)
            _stmt.bindText(2, activeBookId)
        }
        return object : LimitOffsetPagingSource<BookWithPartnersCount>(_rawQuery, __db, "book", "partner", "bill") {
            protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<BookWithPartnersCount> =
                performSuspending(__db, true, false) { _connection ->
                    val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
                    limitOffsetQuery.getBindingFunction().invoke(_stmt)
                    try {
                        __readBooksWithPartnersCount(_stmt)
                    } finally {
                        _stmt.close()
                    }
                }
        }
    }

    public override fun getAllBooks(): Flow<List<BookWithPartnersCount>> {
        val _sql: String = "select book.bookId, book.name, count(distinct partnerId) as partnersCount from book left outer join partnersview on book.bookId = partnersView.bookId where book.deleted = 0 group by book.bookId"
        return createFlow(__db, false, arrayOf("book", "partner", "bill")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                __readBooksWithPartnersCount(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    /** Columns by position: bookId, name, partnersCount. */
    private fun __readBooksWithPartnersCount(_stmt: SQLiteStatement): List<BookWithPartnersCount> {
        val _result: MutableList<BookWithPartnersCount> = mutableListOf()
        while (_stmt.step()) {
            _result.add(
                BookWithPartnersCount(
                    ObjectIdConverter.toObjectId(if (_stmt.isNull(0)) null else _stmt.getText(0))
                        ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL."),
                    if (_stmt.isNull(1)) null else _stmt.getText(1),
                    _stmt.getLong(2).toInt(),
                )
            )
        }
        return _result
    }

    public override fun getBookBalanceWithDateSpan(bookId: String, dateSpan: String, endDate: String?, isArchived: Boolean): Flow<BookTripleBalance> {
        val _sql: String = "select total(partnerNetBalance) as bookBalance, total(case when partnerNetBalance > 0 then partnerNetBalance else 0 end) as bookPositiveBalance, total(case when partnerNetBalance < 0 then partnerNetBalance else 0 end) as bookNegativeBalance from (select total(bill.credit) as partnerNetBalance from partner inner join bill on partner.partnerId = bill.partnerId where bill.deleted = 0 and bill.billBookDeleted = ? and partner.deleted = 0 and partner.partnerBookDeleted = ? and partner.bookId = ? and bill.createdAt > ? and (? IS NULL OR bill.createdAt < ?) group by partner.partnerId)"
        return __tripleBalanceFlow(_sql, bookId, dateSpan, endDate, isArchived)
    }

    public override fun getBillBalanceWithDateSpan(bookId: String, dateSpan: String, endDate: String?, isArchived: Boolean): Flow<BookTripleBalance> {
        val _sql: String = "select total(bill.credit) as bookBalance, total(case when bill.credit > 0 then bill.credit else 0 end) as bookPositiveBalance, total(case when bill.credit < 0 then bill.credit else 0 end) as bookNegativeBalance from bill inner join partner on bill.partnerId = partner.partnerId where bill.deleted = 0 and bill.billBookDeleted = ? and partner.deleted = 0 and partner.partnerBookDeleted = ? and partner.bookId = ? and bill.createdAt > ? and (? IS NULL OR bill.createdAt < ?)"
        return __tripleBalanceFlow(_sql, bookId, dateSpan, endDate, isArchived)
    }

    public override fun getBookProfitWithDateSpan(bookId: String, dateSpan: String, endDate: String?, isArchived: Boolean): Flow<BookTripleBalance> {
        val _sql: String = "select coalesce(SUM(bill.credit + bill.paid), 0) as bookBalance, coalesce(SUM(i.profit), 0) as bookPositiveBalance, null as bookNegativeBalance from Invoice i inner join bill on bill.billId = i.invoiceId inner join partner on bill.partnerId = partner.partnerId where bill.deleted = 0 and bill.billBookDeleted = ? and partner.deleted = 0 and partner.partnerBookDeleted = ? and partner.bookId = ? and (bill.credit < 0 OR bill.paid < 0) and bill.createdAt > ? and (? IS NULL OR bill.createdAt < ?)"
        return __tripleBalanceFlow(_sql, bookId, dateSpan, endDate, isArchived)
    }

    /** The three span queries bind isArchived twice, bookId, dateSpan and endDate twice, in that order. */
    private fun __tripleBalanceFlow(_sql: String, bookId: String, dateSpan: String, endDate: String?, isArchived: Boolean): Flow<BookTripleBalance> =
        createFlow(__db, false, arrayOf("Invoice", "bill", "partner")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, if (isArchived) 1L else 0L)
                _stmt.bindLong(2, if (isArchived) 1L else 0L)
                _stmt.bindText(3, bookId)
                _stmt.bindText(4, dateSpan)
                if (endDate == null) {
                    _stmt.bindNull(5)
                    _stmt.bindNull(6)
                } else {
                    _stmt.bindText(5, endDate)
                    _stmt.bindText(6, endDate)
                }
                if (_stmt.step()) {
                    BookTripleBalance(
                        if (_stmt.isNull(0)) null else _stmt.getLong(0),
                        if (_stmt.isNull(1)) null else _stmt.getLong(1),
                        if (_stmt.isNull(2)) null else _stmt.getLong(2),
                    )
                } else {
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type 'BookTripleBalance'.")
                }
            } finally {
                _stmt.close()
            }
        }

    private fun __queryBooks(_connection: SQLiteConnection, _sql: String, arg: String?): List<BookDto> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            if (arg != null) {
                _stmt.bindText(1, arg)
            }
            val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
            val _columnIndexOfV: Int = getColumnIndexOrThrow(_stmt, "v")
            val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfBookBalance: Int = getColumnIndexOrThrow(_stmt, "bookBalance")
            val _columnIndexOfPositiveBalance: Int = getColumnIndexOrThrow(_stmt, "positiveBalance")
            val _columnIndexOfNegativeBalance: Int = getColumnIndexOrThrow(_stmt, "negativeBalance")
            val _result: MutableList<BookDto> = mutableListOf()
            while (_stmt.step()) {
                _result.add(
                    BookDto(
                        ObjectIdConverter.toObjectId(if (_stmt.isNull(_columnIndexOfBookId)) null else _stmt.getText(_columnIndexOfBookId))
                            ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL."),
                        ObjectIdConverter.toObjectId(if (_stmt.isNull(_columnIndexOfV)) null else _stmt.getText(_columnIndexOfV))
                            ?: error("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL."),
                        _stmt.getLong(_columnIndexOfDeleted).toInt() != 0,
                        if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName),
                        _stmt.getLong(_columnIndexOfBookBalance),
                        _stmt.getLong(_columnIndexOfPositiveBalance),
                        _stmt.getLong(_columnIndexOfNegativeBalance),
                    )
                )
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
