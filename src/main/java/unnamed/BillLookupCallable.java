/*
 * Acts as one Kotlin Function1 that runs one of many lookups, picked by queryId and driven by the
 * argument string fixed at construction. invoke casts its input to the type the chosen branch
 * needs and returns that branch's result. Inputs are a database for a raw statement, a connection
 * for the SQL queries over bank accounts, transactions, bills, books, partners and income or
 * expense records, or another type for branches that hand the argument to a static function. Each
 * SQL query binds the argument, or NULL, to its one placeholder and maps the first or every row
 * into a result. An input of the wrong type makes the cast throw ClassCastException.
 */
package unnamed;

import net.galrevo.booking.entities.bill.BillEntity;

import com.google.gson.Gson;

import android.webkit.WebView;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.internal.NavControllerImpl;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.compose.components.embeddedVideoPlayer.EmbeddedVideoPlayerKt;
import net.galrevo.booking.entities.AccountType;
import org.bson.types.ObjectId;

public final class BillLookupCallable implements Function1 {
    /**
     * Selects the branch in invoke; 0 to 28 have their own case and every other value, negatives
     * included, falls to the default bill-total lookup.
     */
    public final int queryId;
    /**
     * Text bound to each query's single placeholder, or passed unchanged as the first argument of
     * the delegating branches; only branches 7 and 8 check it for null, binding SQL NULL in that
     * case.
     */
    public final String argument;

    /**
     * Takes the argument first and the id second, the reverse of the field order, so callers must
     * pass them in this order.
     */
    public BillLookupCallable(String argument, int queryId) {
        this.queryId = queryId;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int queryId = this.queryId;
        // Stays null unless a row is read, so single-row branches return null when nothing
        // matches, and branches 7, 8 and the default also return it for a NULL value.
        Object result = null;
        String argument = this.argument;
        // Every case returns directly, so no case falls through into the next one.
        switch (queryId) {
            case 0: {
                SqlDatabase database = (SqlDatabase) obj;
                // Runs the argument as a whole SQL statement with nothing bound and yields Unit,
                // so the caller gets no data back.
                database.execSQL(argument);
                return Unit.INSTANCE;
            }
            case 1: {
                SqlConnection connection = (SqlConnection) obj;
                // Fetches one bank account by id; no match leaves result null, and the finally
                // block closes the statement even when a column lookup or an id parse throws.
                SQLiteStatement statement = connection.prepare("SELECT * FROM bankAccount WHERE bankAccountId = ?");
                try {
                    statement.bindText(1, argument);
                    // Columns are looked up by name right after prepare, so a renamed column makes
                    // getColumnIndexOrThrow fail before step() reads any row.
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bankAccountId");
                    int versionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bankAccountV");
                    int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bankAccountName");
                    int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bankAccountType");
                    int descriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bankAccountDescription");
                    int deletedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bankAccountDeleted");
                    int localIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bankAccountLocalId");
                    if (statement.step()) {
                        // A NULL id column is passed on as null, and a null parse result aborts
                        // the lookup with IllegalStateException instead of building an account
                        // without an id.
                        ObjectId id = EntityIds.parse(statement.isNull(idColumn) ? null : statement.getText(idColumn));
                        if (id == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        ObjectId version = EntityIds.parse(statement.isNull(versionColumn) ? null : statement.getText(versionColumn));
                        if (version == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        String name = statement.getText(nameColumn);
                        // The stored number is narrowed to int and mapped to an AccountType
                        // through AccountType.Companion.fromValue.
                        AccountType type = AccountType.Companion.fromValue((int) statement.getLong(typeColumn));
                        String description = statement.isNull(descriptionColumn) ? null : statement.getText(descriptionColumn);
                        // Flags are stored as integers and any non-zero value counts as set, so 1
                        // or 2 both give true.
                        boolean deleted = ((int) statement.getLong(deletedColumn)) != 0;
                        String localId = null;
                        if (!statement.isNull(localIdColumn)) {
                            localId = statement.getText(localIdColumn);
                        }
                        // localId is optional: a NULL column reaches EntityIds.parse as null, and
                        // its result goes into the account without the null check the id and
                        // version get.
                        result = new BankAccount(id, version, name, type, description, deleted, EntityIds.parse(localId));
                    }
                } finally {
                    statement.close();
                }
                return result;
            }
            case 2: {
                SqlConnection connection = (SqlConnection) obj;
                // TOTAL sums credit over the account's non-deleted transactions and, per SQLite,
                // yields 0 rather than NULL when none match, so an account with no transactions
                // gives 0; step() returning false also falls back to 0.
                SQLiteStatement statement = connection.prepare("SELECT TOTAL(transactionCredit) FROM banktransaction WHERE transactionBankId = ? AND transactionDeleted = 0");
                try {
                    statement.bindText(1, argument);
                    return Long.valueOf(statement.step() ? statement.getLong(0) : 0L);
                } finally {
                    statement.close();
                }
            }
            // This and the other delegating branches (11 to 19 and 21 to 24) do no work of their
            // own: each passes the argument plus the input cast to the type the callee takes,
            // FieldSetter for most, WebView for 16, Pair for 17 and String for 22 and 23, and
            // returns its result unchanged.
            case 3:
                return BasicTooltipKt.e(argument, (FieldSetter) obj);
            case 4: {
                SqlConnection connection = (SqlConnection) obj;
                // partnerBills holds the partner's non-deleted bills newest first. For each bill
                // b1 the subquery sums the credit of every bill created at or before it, a running
                // balance in date order. SQLite accepts OFFSET only after a LIMIT, and the whole
                // bill count is a cap no result can pass. OFFSET 1 skips the first row, and the
                // outer query keeps the first remaining row whose running balance is 0. Example
                // with credits A +50, B −50, C +30 in date order: listed newest first the rows are
                // C 30, B 0, A 50; C is skipped and B is returned.
                SQLiteStatement statement = connection.prepare("with partnerBills as  (select * from bill where deleted = 0 and partnerId = ? order by createdAt desc) select * from (SELECT  (SELECT sum(credit) FROM partnerBills AS b2 where b1.createdAt >= b2.createdAt) AS runningBalance, *  FROM partnerBills AS b1  LIMIT (SELECT COUNT(*)  FROM bill) offset 1 ) where runningBalance = 0 limit 1");
                try {
                    statement.bindText(1, argument);
                    int billIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "billId");
                    int partnerIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "partnerId");
                    int creditColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "credit");
                    int paidColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "paid");
                    int deletedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted");
                    int partnerDeletedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "billPartnerDeleted");
                    int bookDeletedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "billBookDeleted");
                    int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                    int descriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                    int createdAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
                    int photosColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "photos");
                    // Only the first row is read; the query's own LIMIT 1 already makes it the
                    // only one.
                    if (statement.step()) {
                        ObjectId billId = EntityIds.parse(statement.isNull(billIdColumn) ? null : statement.getText(billIdColumn));
                        if (billId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        ObjectId partnerId = EntityIds.parse(statement.isNull(partnerIdColumn) ? null : statement.getText(partnerIdColumn));
                        if (partnerId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        // credit and paid are read as whole numbers; no conversion to another unit
                        // happens here.
                        long credit = statement.getLong(creditColumn);
                        long paid = statement.getLong(paidColumn);
                        boolean deleted = ((int) statement.getLong(deletedColumn)) != 0;
                        boolean partnerDeleted = ((int) statement.getLong(partnerDeletedColumn)) != 0;
                        boolean bookDeleted = ((int) statement.getLong(bookDeletedColumn)) != 0;
                        String type = statement.getText(typeColumn);
                        String description = statement.isNull(descriptionColumn) ? null : statement.getText(descriptionColumn);
                        String createdAt = null;
                        if (!statement.isNull(createdAtColumn)) {
                            createdAt = statement.getText(createdAtColumn);
                        }
                        String photosJson = statement.getText(photosColumn);
                        // The photos column holds a JSON string array, which Gson decodes into
                        // String[] before it is turned into the List the entity takes.
                        Object photos = new Gson().fromJson(photosJson, String[].class);
                        result = new BillEntity(billId, partnerId, credit, paid, deleted, partnerDeleted, bookDeleted, type, description, createdAt, ArraysKt.toList((Object[]) photos));
                    }
                } finally {
                    statement.close();
                }
                return result;
            }
            case 5: {
                SqlConnection connection = (SqlConnection) obj;
                // Counts the partner's non-deleted bills; count(*) without GROUP BY always yields
                // one row, so the 0 fallback is reached only if stepping finds no row.
                SQLiteStatement statement = connection.prepare("select count(*) from bill where partnerId = ? and bill.deleted = 0");
                try {
                    statement.bindText(1, argument);
                    int count = statement.step() ? (int) statement.getLong(0) : 0;
                    return Integer.valueOf(count);
                } finally {
                    statement.close();
                }
            }
            // Runs the same count query as branch 5 and returns the same Integer.
            case 6: {
                SqlConnection connection = (SqlConnection) obj;
                SQLiteStatement statement = connection.prepare("select count(*) from bill where partnerId = ? and bill.deleted = 0");
                try {
                    statement.bindText(1, argument);
                    int count = statement.step() ? (int) statement.getLong(0) : 0;
                    return Integer.valueOf(count);
                } finally {
                    statement.close();
                }
            }
            case 7: {
                SqlConnection connection = (SqlConnection) obj;
                // Returns the book's name or null; when the argument is null, NULL is bound, and
                // since a comparison with NULL is never true in SQL the lookup finds no row and
                // returns null.
                SQLiteStatement statement = connection.prepare("select book.name from book where book.bookId = ?");
                try {
                    if (argument == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, argument);
                    }
                    // Null when no row matches or the name column is NULL, otherwise the name
                    // text.
                    return statement.step() ? statement.isNull(0) ? result : statement.getText(0) : result;
                } finally {
                    statement.close();
                }
            }
            case 8: {
                SqlConnection connection = (SqlConnection) obj;
                // Works as branch 7 does, but a deleted book also yields null.
                SQLiteStatement statement = connection.prepare("select book.name from book where book.bookId = ? and deleted = 0");
                try {
                    if (argument == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, argument);
                    }
                    return statement.step() ? statement.isNull(0) ? result : statement.getText(0) : result;
                } finally {
                    statement.close();
                }
            }
            case 9: {
                SqlConnection connection = (SqlConnection) obj;
                // GROUP BY on the key keeps at most one row; a missing or deleted book returns
                // null rather than throwing.
                SQLiteStatement statement = connection.prepare("select book.bookId, book.v, book.deleted,book.name from book where book.deleted = 0 and book.bookId = ? group by book.bookId");
                try {
                    statement.bindText(1, argument);
                    if (statement.step()) {
                        ObjectId bookId = EntityIds.parse(statement.isNull(0) ? null : statement.getText(0));
                        if (bookId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        ObjectId version = EntityIds.parse(statement.isNull(1) ? null : statement.getText(1));
                        if (version == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        // deleted becomes false only when the stored flag is exactly 0; because
                        // the query filters deleted = 0, any row reaching here gives false.
                        boolean deleted = true;
                        if (((int) statement.getLong(2)) == 0) {
                            deleted = false;
                        }
                        String name = null;
                        if (!statement.isNull(3)) {
                            name = statement.getText(3);
                        }
                        result = new BookSummary(bookId, version, deleted, name);
                    }
                } finally {
                    statement.close();
                }
                return result;
            }
            case 10: {
                SqlConnection connection = (SqlConnection) obj;
                // The LEFT JOIN to partnersView keeps a book with no partners as one row, with all
                // three TOTALs 0. positiveBalance sums the balances above 0 and negativeBalance
                // the rest, so partner balances +40, −15 and +10 give bookBalance 35,
                // positiveBalance 50 and negativeBalance −15.
                SQLiteStatement statement = connection.prepare("select book.bookId, book.v, book.deleted,book.name, total(partnerNetBalance) as bookBalance, total(case when partnerNetBalance> 0 then partnerNetBalance else 0 end) as positiveBalance, total(case when partnerNetBalance > 0 then 0 else partnerNetBalance end) as negativeBalance from book left join partnersView on book.bookId  = partnersView.bookId where book.deleted = 0 and book.bookId = ? group by book.bookId");
                try {
                    statement.bindText(1, argument);
                    // Unlike the other single-book lookups, a missing or deleted book is an error
                    // here, not a null result.
                    if (!statement.step()) {
                        throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'net.galrevo.booking.entities.Book'.");
                    }
                    // Positional reads follow the SELECT list: 0 bookId, 1 v, 2 deleted, 3 name, 4
                    // to 6 the three totals; the indexes must move if that list changes.
                    ObjectId bookId = EntityIds.parse(statement.isNull(0) ? null : statement.getText(0));
                    if (bookId == null) {
                        throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                    }
                    ObjectId version = EntityIds.parse(statement.isNull(1) ? null : statement.getText(1));
                    if (version == null) {
                        throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                    }
                    boolean deleted = ((int) statement.getLong(2)) != 0;
                    String name = null;
                    if (!statement.isNull(3)) {
                        name = statement.getText(3);
                    }
                    long bookBalance = statement.getLong(4);
                    long positiveBalance = statement.getLong(5);
                    long negativeBalance = statement.getLong(6);
                    return new BookDto(bookId, version, deleted, name, bookBalance, positiveBalance, negativeBalance);
                } finally {
                    statement.close();
                }
            }
            case 11:
                return BottomSheetDefaults.a(argument, (FieldSetter) obj);
            case 12:
                return CanvasKt.b(argument, (FieldSetter) obj);
            case 13:
                return DatePickerDefaults.b(argument, (FieldSetter) obj);
            case 14:
                return DatePickerKt.t(argument, (FieldSetter) obj);
            case 15:
                return DatePickerKt.n(argument, (FieldSetter) obj);
            case 16:
                return EmbeddedVideoPlayerKt.reloadIfUrlChanged$lambda$1(argument, (WebView) obj);
            case 17:
                return FragmentNavigator.c(argument, (Pair) obj);
            case 18:
                return IconKt.h(argument, (FieldSetter) obj);
            case 19:
                return ImageKt.b(argument, (FieldSetter) obj);
            case 20: {
                SqlConnection connection = (SqlConnection) obj;
                // The INNER JOIN to the category means a record whose category row is gone returns
                // null, just as a missing or deleted record does; the two LEFT JOINs follow
                // connectingId to a bank transaction and on to its account, leaving the bank
                // columns NULL when there is none.
                SQLiteStatement statement = connection.prepare("\n        SELECT\n            r.id AS id,\n            r.v AS v,\n            r.categoryId AS categoryId,\n            r.credit AS credit,\n            r.connectingId AS connectingId,\n            r.description AS description,\n            r.photos AS photos,\n            r.date AS date,\n            c.type AS categoryType,\n            c.name AS categoryName,\n            c.icon AS categoryIcon,\n            c.archived AS categoryArchived,\n            a.bankAccountId AS bankAccountId,\n            a.bankAccountName AS bankAccountName,\n            a.bankAccountDeleted AS bankAccountDeleted\n        FROM income_expense_record r\n        INNER JOIN income_expense_category c\n            ON c.id = r.categoryId\n        LEFT JOIN BankTransaction t\n            ON t.transactionId = r.connectingId\n        LEFT JOIN BankAccount a\n            ON a.bankAccountId = t.transactionBankId\n        WHERE r.id = ?\n          AND r.deleted = 0\n    ");
                try {
                    statement.bindText(1, argument);
                    if (statement.step()) {
                        // Columns are read by position in SELECT order: 0 id through 7 date, 8 to
                        // 11 the category, 12 to 14 the bank account.
                        String id = statement.getText(0);
                        String version = statement.getText(1);
                        String categoryId = statement.getText(2);
                        long credit = statement.getLong(3);
                        String connectingId = statement.isNull(4) ? null : statement.getText(4);
                        String description = statement.isNull(5) ? null : statement.getText(5);
                        String photosJson = statement.isNull(6) ? null : statement.getText(6);
                        // An empty or missing photos column yields no list
                        List photos;
                        if (photosJson != null && photosJson.length() != 0) {
                            Object parsed = new Gson().fromJson(photosJson, String[].class);
                            photos = ArraysKt.toList((Object[]) parsed);
                        } else {
                            photos = null;
                        }
                        String date = statement.isNull(7) ? null : statement.getText(7);
                        // categoryType is kept as the raw stored int, with no mapping to another
                        // type.
                        int categoryType = (int) statement.getLong(8);
                        String categoryName = statement.getText(9);
                        String categoryIcon = statement.getText(10);
                        boolean categoryArchived = ((int) statement.getLong(11)) != 0;
                        // bankAccountId and bankAccountName stay null when the record has no
                        // connected transaction or that transaction has no account.
                        String bankAccountId = statement.isNull(12) ? null : statement.getText(12);
                        String bankAccountName = null;
                        if (!statement.isNull(13)) {
                            bankAccountName = statement.getText(13);
                        }
                        boolean bankAccountDeleted = ((int) statement.getLong(14)) != 0;
                        // The constructor order differs from the column order: category fields and
                        // date come before credit, so arguments must be matched by meaning, not
                        // position.
                        result = new IncomeExpenseRecordDetail(id, version, categoryId, categoryType, categoryName, categoryIcon, categoryArchived, date, credit, connectingId, bankAccountId, bankAccountName, bankAccountDeleted, description, photos);
                    }
                } finally {
                    statement.close();
                }
                return result;
            }
            case 21:
                return ModalBottomSheetKt.l(argument, (FieldSetter) obj);
            case 22:
                return NavControllerImpl.a(argument, (String) obj);
            case 23:
                return NavControllerImpl.c(argument, (String) obj);
            case 24:
                return NavigationDrawerKt.s(argument, (FieldSetter) obj);
            case 25: {
                SqlConnection connection = (SqlConnection) obj;
                // Returns one non-deleted partner with its book name and bill totals. The subquery
                // groups non-deleted bills per partner. The LEFT JOIN keeps partners with no
                // bills, whose balance columns the CASE expressions turn from NULL into 0, while
                // updatedAt, the largest billId, stays NULL. The INNER JOIN to book means a
                // partner whose book row is missing yields null.
                SQLiteStatement statement = connection.prepare("select book.name as bookName, partner.partnerId, partner.v, partner.deleted, partner.partnerBookDeleted, partner.name, partner.bookId,partner.phone, partner.isRegistered,case when bill.balance is null then 0 else bill.balance end as balance, case when bill.negativeBalance is null then 0 else bill.negativeBalance end as negativeBalance, case when bill.positiveBalance is null then 0 else bill.positiveBalance end as positiveBalance, bill.updatedAt\n              from partner\n              left join (\n                  select partnerId, sum(bill.credit) as balance, total(case when bill.credit> 0 then bill.credit else 0 end) as positiveBalance,  total(case when bill.credit < 0 then bill.credit else 0 end) as negativeBalance, max(bill.billId) as updatedAt\n                  from bill where deleted = 0 group by bill.partnerId ) bill\n                on bill.partnerId = partner.partnerId\n              inner join book on book.bookId = partner.bookId\n              where partner.deleted = 0 and partner.partnerId = ?");
                try {
                    statement.bindText(1, argument);
                    if (statement.step()) {
                        String bookName = statement.isNull(0) ? null : statement.getText(0);
                        // Column 0 is the book name, 1 partnerId, 3 and 4 the deleted flags, 5 to
                        // 8 name, bookId, phone and isRegistered, 9 balance and 12 updatedAt.
                        ObjectId partnerId = EntityIds.parse(statement.isNull(1) ? null : statement.getText(1));
                        if (partnerId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        boolean deleted = ((int) statement.getLong(3)) != 0;
                        boolean bookDeleted = ((int) statement.getLong(4)) != 0;
                        String name = statement.isNull(5) ? null : statement.getText(5);
                        ObjectId bookId = EntityIds.parse(statement.isNull(6) ? null : statement.getText(6));
                        if (bookId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        String phone = statement.isNull(7) ? null : statement.getText(7);
                        boolean registered = ((int) statement.getLong(8)) != 0;
                        long balance = statement.getLong(9);
                        String updatedAt = null;
                        if (!statement.isNull(12)) {
                            updatedAt = statement.getText(12);
                        }
                        // Of the three totals only balance is passed on; the second slot and the
                        // slots after bookName are given null.
                        result = new ConfigSource(partnerId, null, deleted, bookDeleted, balance, name, bookId, phone, registered, updatedAt, bookName, null, null, null);
                    }
                } finally {
                    statement.close();
                }
                return result;
            }
            case 26: {
                SqlConnection connection = (SqlConnection) obj;
                // TOTAL gives 0 when the partner has no live bills, and a missing row also gives
                // 0, so this branch never returns null.
                SQLiteStatement statement = connection.prepare("select total(credit) from bill where bill.deleted = 0 and partnerId = ?");
                try {
                    statement.bindText(1, argument);
                    return Long.valueOf(statement.step() ? statement.getLong(0) : 0L);
                } finally {
                    statement.close();
                }
            }
            case 27: {
                SqlConnection connection = (SqlConnection) obj;
                // Lists every non-deleted partner with the given phone, one row per partner
                // through GROUP BY. bill.deleted = 0 sits in the ON clause rather than WHERE, so
                // partners with no live bills are still listed instead of filtered out. updatedAt
                // is the largest billId among those bills.
                SQLiteStatement statement = connection.prepare("select partner.partnerId, partner.v, partner.deleted, partner.partnerBookDeleted, sum(bill.credit) as balance, total(case when bill.credit> 0 then bill.credit else 0 end) as positiveBalance, total(case when bill.credit < 0 then bill.credit else 0 end) as negativeBalance ,partner.name, partner.bookId,partner.phone,partner.isRegistered, max(bill.billId) as updatedAt from partner left outer join bill on bill.partnerId = partner.partnerId and bill.deleted = 0 where partner.deleted = 0 and partner.phone = ? group by partner.partnerId");
                try {
                    statement.bindText(1, argument);
                    // A new list is built on each call, and an empty list, never null, comes back
                    // when no partner matches.
                    ArrayList arrayList = new ArrayList();
                    // Every row is mapped before returning; a null partnerId or bookId on any row
                    // throws and drops the rows gathered so far.
                    while (statement.step()) {
                        ObjectId partnerId = EntityIds.parse(statement.isNull(0) ? null : statement.getText(0));
                        if (partnerId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        boolean deleted = ((int) statement.getLong(2)) != 0;
                        boolean bookDeleted = ((int) statement.getLong(3)) != 0;
                        long balance = statement.getLong(4);
                        String name = statement.isNull(7) ? null : statement.getText(7);
                        ObjectId bookId = EntityIds.parse(statement.isNull(8) ? null : statement.getText(8));
                        if (bookId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        // Arguments follow the column order: 9 phone, 10 isRegistered, 11
                        // updatedAt.
                        arrayList.add(new SortablePartner(partnerId, null, deleted, bookDeleted, balance, name, bookId, statement.isNull(9) ? null : statement.getText(9), ((int) statement.getLong(10)) != 0, statement.isNull(11) ? null : statement.getText(11), null, null, null, null));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 28: {
                SqlConnection connection = (SqlConnection) obj;
                // Same query and mapping as branch 25 without the partner.deleted = 0 filter, so a
                // deleted partner is returned too, with deleted set to true.
                SQLiteStatement statement = connection.prepare("select book.name as bookName, partner.partnerId, partner.v, partner.deleted, partner.partnerBookDeleted, partner.name, partner.bookId,partner.phone, partner.isRegistered,case when bill.balance is null then 0 else bill.balance end as balance, case when bill.negativeBalance is null then 0 else bill.negativeBalance end as negativeBalance, case when bill.positiveBalance is null then 0 else bill.positiveBalance end as positiveBalance, bill.updatedAt\n              from partner\n              left join (\n                  select partnerId, sum(bill.credit) as balance, total(case when bill.credit> 0 then bill.credit else 0 end) as positiveBalance,  total(case when bill.credit < 0 then bill.credit else 0 end) as negativeBalance, max(bill.billId) as updatedAt\n                  from bill where deleted = 0 group by bill.partnerId ) bill\n                on bill.partnerId = partner.partnerId\n              inner join book on book.bookId = partner.bookId\n              where partner.partnerId = ?");
                try {
                    statement.bindText(1, argument);
                    if (statement.step()) {
                        String bookName = statement.isNull(0) ? null : statement.getText(0);
                        ObjectId partnerId = EntityIds.parse(statement.isNull(1) ? null : statement.getText(1));
                        if (partnerId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        boolean deleted = ((int) statement.getLong(3)) != 0;
                        boolean bookDeleted = ((int) statement.getLong(4)) != 0;
                        String name = statement.isNull(5) ? null : statement.getText(5);
                        ObjectId bookId = EntityIds.parse(statement.isNull(6) ? null : statement.getText(6));
                        if (bookId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        String phone = statement.isNull(7) ? null : statement.getText(7);
                        boolean registered = ((int) statement.getLong(8)) != 0;
                        long balance = statement.getLong(9);
                        String updatedAt = null;
                        if (!statement.isNull(12)) {
                            updatedAt = statement.getText(12);
                        }
                        result = new ConfigSource(partnerId, null, deleted, bookDeleted, balance, name, bookId, phone, registered, updatedAt, bookName, null, null, null);
                    }
                } finally {
                    statement.close();
                }
                return result;
            }
            default: {
                SqlConnection connection = (SqlConnection) obj;
                // Computes the same bill total as branch 26 but returns null rather than 0 when
                // stepping finds no row or the value is NULL, so callers must handle a null Long.
                SQLiteStatement statement = connection.prepare("select total(credit) from bill where bill.deleted = 0 and partnerId = ?");
                try {
                    statement.bindText(1, argument);
                    return statement.step() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : result;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
