/*
 * Runs one of several fixed SQLite reads or parameter bindings on two string values, chosen by
 * queryKind. The invoke argument is a SqlConnection for the queries, a caller-prepared
 * SQLiteStatement for kinds 2 and 3, or a FieldSetter for kind 4. A mismatched argument throws
 * ClassCastException, and the getClass calls turn a null argument into NullPointerException. Each
 * query branch binds, reads, and closes its statement in finally, even when reading throws.
 */
package unnamed;

import androidx.compose.material3.DateRangePickerDefaults;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.bson.types.ObjectId;

public final class QueryRunner implements Function1 {
    /**
     * Kinds 0 to 6 each have their own branch; any other value runs the final stock-summary query.
     */
    public final int queryKind;
    /**
     * Bound to placeholder 1 in every SQL branch; secondValue fills placeholder 2 and, in the last
     * two queries, placeholder 3 as well.
     */
    public final String firstValue;
    public final String secondValue;

    /**
     * The two strings come first and the kind last.
     */
    public QueryRunner(String str, String str2, int i) {
        this.queryKind = i;
        this.firstValue = str;
        this.secondValue = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.queryKind;
        String str = this.secondValue;
        // Returned by the two scalar queries when step finds no row; the ternary yields a long
        // that is boxed to Long.
        long j = 0;
        String str2 = this.firstValue;
        switch (i) {
            case 0:
                SqlConnection sqlConnection = (SqlConnection) obj;
                sqlConnection.getClass();
                // Sums the credits of bank firstValue dated strictly before transaction
                // secondValue, dating each row by transactionDate or, when that is null,
                // transactionCreatedAt; deleted rows are skipped. An unknown transaction id makes
                // the subquery NULL, so every comparison fails and TOTAL gives 0. Example: credits
                // of 100 and 50 dated earlier and 30 dated later give 150.
                SQLiteStatement prepare = sqlConnection.prepare("\n        SELECT TOTAL(transactionCredit)\n        FROM banktransaction\n        WHERE transactionBankId = ?\n            AND COALESCE(transactionDate, transactionCreatedAt) < (\n                SELECT COALESCE(transactionDate, transactionCreatedAt)\n                FROM BankTransaction\n                WHERE transactionId = ?\n                )\n            AND transactionDeleted = 0\n    ");
                try {
                    prepare.bindText(1, str2);
                    prepare.bindText(2, str);
                    return prepare.step() ? prepare.getLong(0) : j;
                } finally {
                    prepare.close();
                }
            case 1:
                SqlConnection sqlConnection2 = (SqlConnection) obj;
                sqlConnection2.getClass();
                // Sums the partner's undeleted bill credits created at or before secondValue, an
                // inclusive bound unlike kind 0's strict one.
                SQLiteStatement prepare2 = sqlConnection2.prepare("SELECT SUM(credit) as balance FROM bill WHERE partnerId = ? and deleted = 0 and createdAt <= ? order by createdAt DESC");
                try {
                    prepare2.bindText(1, str2);
                    prepare2.bindText(2, str);
                    return prepare2.step() ? prepare2.getLong(0) : j;
                } finally {
                    prepare2.close();
                }
            case 2:
                SQLiteStatement sQLiteStatement = (SQLiteStatement) obj;
                sQLiteStatement.getClass();
                // Kinds 2 and 3 only bind parameters onto a statement prepared by the caller and
                // return Unit; they neither step nor close it, so the caller keeps ownership.
                sQLiteStatement.bindText(1, str2);
                sQLiteStatement.bindText(2, str);
                return Unit.INSTANCE;
            case 3:
                SQLiteStatement sQLiteStatement2 = (SQLiteStatement) obj;
                sQLiteStatement2.getClass();
                sQLiteStatement2.bindText(1, str2);
                sQLiteStatement2.bindText(2, str);
                return Unit.INSTANCE;
            case 4:
                // Passes both values and the FieldSetter on and returns the delegate's result.
                return DateRangePickerDefaults.d(str2, str, (FieldSetter) obj);
            case 5:
                SqlConnection sqlConnection3 = (SqlConnection) obj;
                sqlConnection3.getClass();
                // Lists undeleted partners in book firstValue whose phone equals secondValue, one
                // row per partner. The left outer join keeps partners without bills, who get
                // balance 0 from total and a NULL updatedAt from max. Example: undeleted bills of
                // 500 and -200 give balance 300, positiveBalance 500 and negativeBalance -200.
                SQLiteStatement prepare3 = sqlConnection3.prepare("select partner.partnerId, partner.v, partner.deleted, partner.partnerBookDeleted,total(bill.credit) as balance, total(case when bill.credit> 0 then bill.credit else 0 end) as positiveBalance, total(case when bill.credit < 0 then bill.credit else 0 end) as negativeBalance ,partner.name, partner.bookId,partner.phone, partner.isRegistered,max(bill.billId) as updatedAt from partner left outer join bill on bill.partnerId = partner.partnerId and bill.deleted = 0 where partner.deleted = 0 and partner.bookId = ? and partner.phone = ? group by partner.partnerId");
                try {
                    prepare3.bindText(1, str2);
                    prepare3.bindText(2, str);
                    ArrayList arrayList = new ArrayList();
                    while (prepare3.step()) {
                        // Columns are read by their position in the select list, so reordering its
                        // columns breaks these reads.
                        ObjectId partnerId = IdConverters.toEntityId(prepare3.isNull(0) ? null : prepare3.getText(0));
                        if (partnerId != null) {
                            boolean z = true;
                            // Flag columns become booleans by a nonzero test: deleted goes to z2,
                            // partnerBookDeleted to z, and isRegistered is converted inline below.
                            boolean z2 = ((int) prepare3.getLong(2)) != 0;
                            if (((int) prepare3.getLong(3)) == 0) {
                                z = false;
                            }
                            long balance = prepare3.getLong(4);
                            String name = prepare3.isNull(7) ? null : prepare3.getText(7);
                            ObjectId bookId = IdConverters.toEntityId(prepare3.isNull(8) ? null : prepare3.getText(8));
                            if (bookId == null) {
                                // A null book id, like a null partner id below, abandons the whole
                                // list with IllegalStateException; finally still closes the
                                // statement.
                                throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                            }
                            arrayList.add(new SortablePartner(partnerId, null, z2, z, balance, name, bookId, prepare3.isNull(9) ? null : prepare3.getText(9), ((int) prepare3.getLong(10)) != 0, prepare3.isNull(11) ? null : prepare3.getText(11), null, null, null, null));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                    }
                    return arrayList;
                } finally {
                    prepare3.close();
                }
            case 6:
                SqlConnection sqlConnection4 = (SqlConnection) obj;
                sqlConnection4.getClass();
                // Totals records with a negative amount created after firstValue and, when
                // secondValue is non-null, before it. Records on deleted bills are dropped,
                // records without a bill are kept, and the first column is the constant 0. Example
                // with integer columns: amount -2000, unitPrice 50, discount 10 and purchasePrice
                // 40 give a net price of 50 - 10*1000/2000 = 45, a second column of -2000*45/1000
                // = -90 and a third of 2000*(45-40)/1000 = 10.
                SQLiteStatement prepare4 = sqlConnection4.prepare("\n            SELECT\n                0 AS totalStockValueInToman,\n                total(CASE WHEN pr.amount < 0 THEN pr.amount * (pr.unitPrice - (pr.discount*1000 / ABS(pr.amount))) ELSE 0 END)/ 1000 AS totalInventoryEntryValueInToman,\n                total(\n                    CASE\n                        WHEN pr.amount < 0 AND pr.purchasePrice IS NOT NULL\n                        THEN ABS(pr.amount) *\n                             ((pr.unitPrice - (pr.discount*1000 / ABS(pr.amount)))- pr.purchasePrice)\n                        ELSE 0\n                    END\n                ) / 1000 AS totalInventoryExitValueInToman\n            FROM ProductRecord pr\n            LEFT JOIN bill ON pr.orderId = bill.billId\n            LEFT JOIN partner ON bill.partnerId = partner.partnerId\n            LEFT JOIN book ON partner.bookId = book.bookId\n            WHERE\n                pr.deleted = 0\n                AND pr.productDeleted = 0\n                AND pr.amount < 0\n                AND (bill.deleted = 0 OR bill.deleted IS NULL)\n                AND pr.createdAt > ?\n                AND (? IS NULL OR pr.createdAt < ?)\n\n            ");
                try {
                    prepare4.bindText(1, str2);
                    // A null secondValue goes as NULL into both placeholders 2 and 3, which makes
                    // ? IS NULL true so the window has no end; both must match because the SQL
                    // tests the bound twice.
                    if (str == null) {
                        prepare4.bindNull(2);
                    } else {
                        prepare4.bindText(2, str);
                    }
                    if (str == null) {
                        prepare4.bindNull(3);
                    } else {
                        prepare4.bindText(3, str);
                    }
                    if (prepare4.step()) {
                        return new StockSummary(prepare4.getLong(0), prepare4.getLong(1), prepare4.getLong(2));
                    }
                    // Reached only when step finds no row; finally still closes the statement.
                    throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'net.galrevo.booking.entities.InventorySummaryInWidget'.");
                } finally {
                    prepare4.close();
                }
            default:
                SqlConnection sqlConnection5 = (SqlConnection) obj;
                sqlConnection5.getClass();
                // Computes per-product figures in a subquery, then totals them. A record counts
                // when it is undeleted, belongs to an undeleted product, has a non-zero amount, is
                // not on a deleted bill, and falls inside the same date window as kind 6. The
                // non-zero filter keeps the ABS(amount) divisors non-zero. Each product's price
                // comes from its highest-id undeleted record with a positive net entry price or a
                // positive purchase price, regardless of the date window.
                SQLiteStatement prepare5 = sqlConnection5.prepare("\n        SELECT\n        total((CASE WHEN stockAmount> 0 THEN stockAmount / 1000 ELSE 0 END)* latestEntryPriceInToman) AS totalStockValueInToman,\n        total(totalEntryValueInToman) AS totalInventoryEntryValueInToman,\n        total(totalExitValueInToman) AS totalInventoryExitValueInToman\n        FROM (\n            SELECT\n                productId,\n                total(amount) AS stockAmount,\n                (\n                     SELECT\n                        CASE\n                            WHEN pr.amount > 0 THEN\n                                pr.unitPrice\n                                - ((COALESCE(pr.discount,0) * 1000.0) / pr.amount)\n                            ELSE\n                                pr.purchasePrice\n                        END\n                    FROM ProductRecord pr\n                    WHERE pr.productId = properRecords.productId\n                      AND pr.deleted = 0\n                      AND (\n                            (\n                                pr.amount > 0\n                                AND pr.unitPrice IS NOT NULL\n                                AND (\n                                    pr.unitPrice\n                                    - ((COALESCE(pr.discount,0) * 1000.0) / pr.amount)\n                                ) > 0\n                            )\n                            OR\n                            (\n                                pr.amount < 0\n                                AND COALESCE(pr.purchasePrice,0) > 0\n                            )\n                      )\n                    ORDER BY pr.id DESC\n                    LIMIT 1\n                ) AS latestEntryPriceInToman,\n                total(CASE WHEN amount > 0 THEN amount ELSE 0 END) AS totalEntryAmount,\n                total(CASE WHEN amount < 0 THEN amount ELSE 0 END) AS totalExitAmount,\n                total(CASE WHEN amount > 0 THEN amount * (unitPrice - (discount * 1000 / ABS(amount))) ELSE 0 END) / 1000 AS totalEntryValueInToman,\n                total(CASE WHEN amount < 0 THEN amount * (unitPrice - (discount * 1000 / ABS(amount)))  ELSE 0 END) / 1000 AS totalExitValueInToman\n            FROM\n                (\n                    SELECT\n                        ProductRecord.*,\n                        bill.deleted AS billDeleted,\n                        partner.partnerId AS partnerPartnerId,\n                        book.bookId AS bookBookId\n                        FROM ProductRecord\n                        LEFT OUTER JOIN bill ON ProductRecord.orderId = bill.billId\n                        LEFT OUTER JOIN partner ON bill.partnerId = partner.partnerId\n                        LEFT OUTER JOIN book ON partner.bookId = book.bookId\n                    WHERE\n                    ProductRecord.deleted = 0\n                    AND ProductRecord.productDeleted = 0\n                    AND amount != 0\n                    AND (bill.deleted = 0 OR bill.deleted IS NULL)\n                    AND ProductRecord.createdAt > ?\n                    AND (? IS NULL OR ProductRecord.createdAt < ?)\n                ) properRecords\n        GROUP BY productId) p\n    ");
                try {
                    prepare5.bindText(1, str2);
                    if (str == null) {
                        prepare5.bindNull(2);
                    } else {
                        prepare5.bindText(2, str);
                    }
                    if (str == null) {
                        prepare5.bindNull(3);
                    } else {
                        prepare5.bindText(3, str);
                    }
                    // Column positions come from the result names before stepping and serve as the
                    // getLong indices.
                    int c2 = androidx.room.util.e.c(prepare5, "totalStockValueInToman");
                    int c3 = androidx.room.util.e.c(prepare5, "totalInventoryEntryValueInToman");
                    int c4 = androidx.room.util.e.c(prepare5, "totalInventoryExitValueInToman");
                    // Example, with discounts of 0: a record of +3000 at unitPrice 20 and a
                    // higher-id record of -1000 at unitPrice 30 with purchasePrice 20 give stock
                    // 2000 and a price of 20. Stock value is then 2000/1000*20 = 40, entry value
                    // 60 and exit value -30.
                    if (prepare5.step()) {
                        return new StockSummary(prepare5.getLong(c2), prepare5.getLong(c3), prepare5.getLong(c4));
                    }
                    throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'net.galrevo.booking.entities.InventorySummaryInWidget'.");
                } finally {
                    prepare5.close();
                }
        }
    }
}
