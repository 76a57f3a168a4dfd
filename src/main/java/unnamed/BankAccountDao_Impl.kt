package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BankAccountDao_Impl(
    __db: RoomDatabase,
) : BankAccountDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfBankAccount: EntityInsertAdapter<BankAccount>
    init {
        this.__db = __db
        this.__insertAdapterOfBankAccount = object : EntityInsertAdapter<BankAccount>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `BankAccount` (`bankAccountId`,`bankAccountV`,`bankAccountName`,`bankAccountType`,`bankAccountDescription`,`bankAccountDeleted`,`bankAccountLocalId`) VALUES (?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: BankAccount) {
                __bindText(statement, 1, ObjectIdConverter.fromObjectId(entity.id))
                __bindText(statement, 2, ObjectIdConverter.fromObjectId(entity.v))
                statement.bindText(3, entity.name)
                statement.bindLong(4, entity.accountType.value.toLong())
                __bindText(statement, 5, entity.description)
                statement.bindLong(6, if (entity.deleted) 1L else 0L)
                __bindText(statement, 7, ObjectIdConverter.fromObjectId(entity.localId))
            }
        }
    }

    private fun __bindText(statement: SQLiteStatement, index: Int, value: String?) {
        if (value == null) {
            statement.bindNull(index)
        } else {
            statement.bindText(index, value)
        }
    }

    public override suspend fun insertBankAccounts(bankAccounts: List<BankAccount>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfBankAccount.insert(_connection, bankAccounts)
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
