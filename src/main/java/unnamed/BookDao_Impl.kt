package unnamed

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import org.bson.types.ObjectId

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BookDao_Impl(
    __db: RoomDatabase,
) : BookDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfBookDto: EntityInsertAdapter<BookDto>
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
    }

    public override suspend fun insertBooks(books: List<BookDto>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfBookDto.insert(_connection, books)
    }

    /**
     * The LEFT JOIN keeps a book with no partners as one row whose totals are 0. A missing or
     * deleted book throws instead of returning null.
     */
    public override suspend fun getBookWithBalance(bookId: String): BookDto {
        val _sql: String = "select book.bookId, book.v, book.deleted,book.name, total(partnerNetBalance) as bookBalance, total(case when partnerNetBalance> 0 then partnerNetBalance else 0 end) as positiveBalance, total(case when partnerNetBalance > 0 then 0 else partnerNetBalance end) as negativeBalance from book left join partnersView on book.bookId  = partnersView.bookId where book.deleted = 0 and book.bookId = ? group by book.bookId"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, bookId)
                val _result: BookDto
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
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type 'net.galrevo.booking.entities.Book'.")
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

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
