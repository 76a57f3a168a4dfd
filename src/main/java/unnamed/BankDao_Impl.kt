package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BankDao_Impl(
    __db: RoomDatabase,
) : BankDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfBankTransaction2: EntityInsertAdapter<BankTransaction2>
    init {
        this.__db = __db
        this.__insertAdapterOfBankTransaction2 = object : EntityInsertAdapter<BankTransaction2>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `BankTransaction` (`transactionId`,`transactionV`,`transactionDeleted`,`transactionAccountDeleted`,`transactionCreatedAt`,`transactionDate`,`transactionDescription`,`transactionType`,`transactionBankId`,`transactionCredit`,`transactionPhoto`,`transactionConnectingId`,`transactionLocalId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: BankTransaction2) {
                statement.bindText(1, entity.id.toHexString())
                statement.bindText(2, entity.version.toHexString())
                statement.bindLong(3, if (entity.deleted) 1L else 0L)
                statement.bindLong(4, if (entity.accountDeleted) 1L else 0L)
                statement.bindText(5, entity.createdAt)
                val _tmpDate: String? = entity.date
                if (_tmpDate == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpDate)
                }
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpDescription)
                }
                // The type is stored as its code, e.g. "card_to_card".
                statement.bindText(8, entity.paymentType.code)
                statement.bindText(9, entity.accountId.toHexString())
                statement.bindLong(10, entity.credit)
                val _tmpPhoto: String? = entity.photo
                if (_tmpPhoto == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpPhoto)
                }
                val _tmpConnectingId: String? = entity.connectingId?.toHexString()
                if (_tmpConnectingId == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpConnectingId)
                }
                statement.bindText(13, entity.localId.toHexString())
            }
        }
    }

    public override suspend fun insertTransactions(transactions: List<BankTransaction2>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfBankTransaction2.insert(_connection, transactions)
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
