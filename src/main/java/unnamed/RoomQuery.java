/*
 * Runs one of several SQLite lookups, chosen at construction, and maps the result rows into
 * booking entities: a bank account with its balance, a book, a partner, a registration flag, a
 * product with its latest record price, a product record, or a partner's reminder items. A
 * RoomQuery holds an entity id and a query index; invoke receives a SqlConnection, prepares the
 * SQL for that index, binds the id as parameter 1, reads columns by name and closes the statement
 * before returning. Indexes 0 to 5 and the default are handled inside invoke, while 6, 7 and 8
 * hand off to the private loaders. Depending on the index, a missing row yields null, an
 * IllegalStateException or an empty list, and a NULL in a required id column always raises
 * IllegalStateException.
 */
package unnamed;

import com.google.gson.Gson;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.entities.AccountType;
import org.bson.types.ObjectId;

/**
 * Implementing Kotlin's Function1 lets an instance be passed wherever a one-argument function is
 * expected. The argument given to invoke must be a SqlConnection, or the cast in the chosen branch
 * throws ClassCastException.
 */
public final class RoomQuery implements Function1 {
    /**
     * Picks the query invoke runs. Values 0 to 8 have their own cases, and any other value,
     * negative ones included, falls through to the default reminder query.
     */
    public final int queryIndex;
    /**
     * The entity id bound to the single placeholder of whichever query runs; it is never
     * reassigned, so repeated invoke calls query the same id.
     */
    public final ObjectId key;

    /**
     * No validation happens here. A null entityId is accepted, but indexes 2, 6, 7 and 8 call
     * asText on it and so fail with NullPointerException, while the other indexes bind SQL NULL
     * instead.
     */
    public RoomQuery(ObjectId entityId, int queryIndex) {
        this.queryIndex = queryIndex;
        this.key = entityId;
    }

    /**
     * Loads the product for the key together with the unit price of its most recent qualifying
     * record. It throws when no product row exists, so callers get a non-null result or an
     * exception, never null.
     */
    private final ProductWithSellPrice loadProductWithSellPrice(SqlConnection sqlConnection) {
        Long sellUnitPrice;
        ObjectId entityId = this.key;
        // Calling getClass on a null connection throws NullPointerException before any SQL is
        // prepared.
        sqlConnection.getClass();
        // The left join keeps the product row even when no record qualifies, and unitPrice then
        // reaches ProductWithSellPrice as null. The subquery keeps only non-deleted records with
        // amount 0 for this product, and of those only the one with the highest id.
        SQLiteStatement statement = sqlConnection.prepare("select p.*, lpr.unitPrice as unitPrice from product p left outer join (select * from productrecord pr where pr.productId = ?1 and deleted = 0 and amount = 0 order by id desc limit 1) lpr on p.id = lpr.productId where p.id = ?1");
        try {
            // Both ?1 placeholders in the SQL share index 1, so this single bind feeds the
            // subquery filter and the outer product filter alike. For example, a product with
            // non-deleted records a (amount 0, price 100) and c (amount 5, price 130), plus a
            // deleted record b (amount 0, price 120), gets a unitPrice of 100, because only a
            // passes the subquery filters.
            statement.bindText(1, entityId.asText());
            // Each lookup throws if the result lacks that column, so a renamed column fails before
            // any row is read rather than giving a wrong index.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "v");
            int deletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted");
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int unitIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "unit");
            int descIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "desc");
            int photoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "photo");
            int showInCatalogIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "showInCatalog");
            int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
            int minOrderAmountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minOrderAmount");
            int sellUnitPriceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sellUnitPrice");
            int unitPriceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "unitPrice");
            // Only the first row is read. An unknown product id gives no row and ends in the
            // exception below, whereas indexes 0, 1, 3 and 5 return null in the same situation.
            if (statement.step()) {
                // A NULL here means the left join found no qualifying record, and the null is
                // passed on to ProductWithSellPrice as it is.
                Long unitPrice = statement.isNull(unitPriceIndex) ? null : Long.valueOf(statement.getLong(unitPriceIndex));
                ObjectId id = IdConverters.fromText(statement.isNull(idIndex) ? null : statement.getText(idIndex));
                if (id != null) {
                    ObjectId version = IdConverters.fromText(statement.isNull(versionIndex) ? null : statement.getText(versionIndex));
                    if (version != null) {
                        // Booleans are stored as integers and any non-zero value reads as true.
                        boolean deleted = ((int) statement.getLong(deletedIndex)) != 0;
                        String name = statement.getText(nameIndex);
                        String unit = statement.getText(unitIndex);
                        String desc = statement.isNull(descIndex) ? null : statement.getText(descIndex);
                        // A NULL column and an empty string both give a null photo list, not an
                        // empty one. A value such as ["a.jpg","b.jpg"] becomes a two-element list
                        // in the same order.
                        String photoJson = statement.isNull(photoIndex) ? null : statement.getText(photoIndex);
                        // photos are stored as a JSON array of strings
                        List<String> photos = (photoJson == null || photoJson.length() == 0) ? null : ArraysKt.toList((String[]) new Gson().fromJson(photoJson, String[].class));
                        boolean showInCatalog = ((int) statement.getLong(showInCatalogIndex)) != 0;
                        String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                        // Worked example: a stored 2500 becomes 2.5 and a stored 3000 becomes 3.
                        // Dividing by 1000 always gives a terminating decimal, so the unrounded
                        // BigDecimal.divide cannot throw here. A NULL column stays null.
                        Long storedMinOrderAmount = statement.isNull(minOrderAmountIndex) ? null : Long.valueOf(statement.getLong(minOrderAmountIndex));
                        // amounts are stored in thousandths
                        BigDecimal minOrderAmount = storedMinOrderAmount == null ? null : new BigDecimal(storedMinOrderAmount.longValue()).divide(new BigDecimal(1000));
                        // The sell price comes from the product row itself (p.*), separately from
                        // the record-derived unitPrice read earlier. A NULL column gives null and
                        // any stored value is passed on unscaled.
                        Long storedSellUnitPrice = statement.isNull(sellUnitPriceIndex) ? null : Long.valueOf(statement.getLong(sellUnitPriceIndex));
                        if (storedSellUnitPrice == null) {
                            sellUnitPrice = null;
                        } else {
                            sellUnitPrice = storedSellUnitPrice;
                        }
                        // The product carries its own sell price, while the wrapper adds the unit
                        // price taken from the latest amount-0 record.
                        ProductWithSellPrice productWithSellPrice = new ProductWithSellPrice(new Product(id, version, deleted, name, unit, desc, photos, showInCatalog, category, minOrderAmount, sellUnitPrice), unitPrice);
                        return productWithSellPrice;
                    }
                    // Reached when the version column is NULL, or when IdConverters.fromText
                    // yields null for it.
                    throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
                }
                // Reached when the product id column gives null. The message is the same for each
                // required id, so it does not tell which column failed.
                throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
            }
            // Reached when no product matches the key.
            throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'net.galrevo.booking.entities.ProductWithSellPrice'.".toString());
        } finally {
            // The finally block closes the statement on every path, including both returns and all
            // the throws above.
            statement.close();
        }
    }

    /**
     * Loads one product record by its own id, but only if neither the record nor its product is
     * flagged deleted; otherwise it throws.
     */
    private final ProductRecord loadProductRecord(SqlConnection sqlConnection) {
        ObjectId entityId = this.key;
        sqlConnection.getClass();
        // Because of the WHERE clause, the deleted and productDeleted values read below are always
        // false for any row returned.
        SQLiteStatement statement = sqlConnection.prepare("select * from productrecord where deleted = 0 AND productDeleted = 0 and id = ? limit 1");
        try {
            // Calls asText directly on the key, so a null key throws NullPointerException here.
            statement.bindText(1, entityId.asText());
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "v");
            int deletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted");
            int productDeletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "productDeleted");
            int unitPriceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "unitPrice");
            int amountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amount");
            int descIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "desc");
            int productIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "productId");
            int orderIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "orderId");
            int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
            int dateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date");
            int lineNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lineNumber");
            int discountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "discount");
            int purchasePriceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "purchasePrice");
            if (statement.step()) {
                ObjectId id = IdConverters.fromText(statement.isNull(idIndex) ? null : statement.getText(idIndex));
                if (id != null) {
                    ObjectId version = IdConverters.fromText(statement.isNull(versionIndex) ? null : statement.getText(versionIndex));
                    if (version != null) {
                        boolean deleted = ((int) statement.getLong(deletedIndex)) != 0;
                        boolean productDeleted = ((int) statement.getLong(productDeletedIndex)) != 0;
                        // unitPrice is kept as the raw stored long with no scaling, while amount
                        // is scaled by 1000 below: a stored 1250 becomes 1.25 and a stored -500
                        // becomes -0.5.
                        long unitPrice = statement.getLong(unitPriceIndex);
                        // amounts are stored in thousandths
                        BigDecimal amount = new BigDecimal(statement.getLong(amountIndex)).divide(new BigDecimal(1000));
                        String desc = statement.isNull(descIndex) ? null : statement.getText(descIndex);
                        // productId is required, while orderId passed below may be null when its
                        // column is NULL or fromText yields null.
                        ObjectId productId = IdConverters.fromText(statement.isNull(productIdIndex) ? null : statement.getText(productIdIndex));
                        if (productId != null) {
                            // createdAt, lineNumber and discount are read without NULL checks,
                            // date and purchasePrice map NULL to null, lineNumber is narrowed to
                            // int, and discount and purchasePrice stay unscaled longs.
                            ProductRecord productRecord = new ProductRecord(id, version, deleted, productDeleted, unitPrice, amount, desc, productId, IdConverters.fromText(statement.isNull(orderIdIndex) ? null : statement.getText(orderIdIndex)), statement.getText(createdAtIndex), statement.isNull(dateIndex) ? null : statement.getText(dateIndex), (int) statement.getLong(lineNumberIndex), statement.getLong(discountIndex), statement.isNull(purchasePriceIndex) ? null : Long.valueOf(statement.getLong(purchasePriceIndex)));
                            return productRecord;
                        }
                        // Thrown when productId gives null; the checks run in the order id,
                        // version, productId.
                        throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
                    }
                    throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
                }
                throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
            }
            // Thrown when the record is missing, deleted, or belongs to a deleted product, since
            // all three give an empty result.
            throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'net.galrevo.booking.entities.ProductRecord'.".toString());
        } finally {
            statement.close();
        }
    }

    /**
     * Collects every live reminder for the partner given by the key. It returns an empty list when
     * none match and throws if any row has a NULL required id.
     */
    private final List loadReminderItems(SqlConnection sqlConnection) {
        ObjectId entityId = this.key;
        sqlConnection.getClass();
        // The three deletion filters mean the reminder, its partner and its book must all be live.
        SQLiteStatement statement = sqlConnection.prepare("\n                SELECT * FROM ReminderItem \n                WHERE partnerId = ?\n                AND deleted = 0\n                AND partnerDeleted = 0\n                AND bookDeleted = 0\n            ");
        try {
            // Binding with asText means a null key throws NullPointerException instead of binding
            // SQL NULL.
            statement.bindText(1, entityId.asText());
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "v");
            int partnerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "partnerId");
            int dueAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dueAt");
            int deletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted");
            int partnerDeletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "partnerDeleted");
            int bookDeletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookDeleted");
            int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
            // Rows are appended in the order SQLite yields them, since the query has no ORDER BY.
            ArrayList arrayList = new ArrayList();
            // A single bad row throws and discards the items already collected, so the caller gets
            // either the full list or an exception.
            while (statement.step()) {
                ObjectId id = IdConverters.fromText(statement.isNull(idIndex) ? null : statement.getText(idIndex));
                if (id != null) {
                    ObjectId version = IdConverters.fromText(statement.isNull(versionIndex) ? null : statement.getText(versionIndex));
                    if (version != null) {
                        ObjectId partnerId = IdConverters.fromText(statement.isNull(partnerIdIndex) ? null : statement.getText(partnerIdIndex));
                        if (partnerId != null) {
                            // The WHERE clause forces all three deletion flags to zero, so each
                            // item built here has them false. dueAt and description are read
                            // without NULL checks.
                            arrayList.add(new ReminderItem(id, version, partnerId, statement.getText(dueAtIndex), ((int) statement.getLong(deletedIndex)) != 0, ((int) statement.getLong(partnerDeletedIndex)) != 0, ((int) statement.getLong(bookDeletedIndex)) != 0, statement.getText(descriptionIndex)));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
                        }
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
                    }
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
                }
            }
            // With no matching rows this is an empty list, never null.
            return arrayList;
        } finally {
            statement.close();
        }
    }

    /**
     * Dispatches on queryIndex, and each case prepares, binds, reads and closes its own statement.
     * The return type varies with the index: BankAccountWithBalance, BookDto, Boolean, Partner,
     * ProductWithSellPrice, ProductRecord or a list of ReminderItem.
     */
    @Override
    public final Object invoke(Object obj) {
        // Shared by the partner cases 4 and 5, it is set only when the address column is non-NULL;
        // only one case runs per call, so it starts as null each time.
        String address = null;
        Boolean registered;
        int i = this.queryIndex;
        ObjectId entityId = this.key;
        // Any queryIndex other than 0 to 8 reaches the default branch.
        switch (i) {
            case 0:
                // Index 0 yields the bank account with a balance summed from its live
                // transactions, or null if the account does not exist.
                SqlConnection bankConnection = (SqlConnection) obj;
                bankConnection.getClass();
                // The left joins keep an account that has no transactions. The CASE counts only
                // transactions with transactionDeleted = 0: credits of 500, 300 and a deleted 200
                // give a balance of 800. The WHERE and GROUP BY collapse the matches into at most
                // one row.
                SQLiteStatement bankStatement = bankConnection.prepare("SELECT ba.*, sum(case when bt.transactionDeleted = 0 then transactionCredit else 0 end) as balance FROM BankAccount ba LEFT outer JOIN BankTransaction bt ON ba.bankAccountId = bt.transactionBankId left outer join Bill b on b.billId = bt.transactionConnectingId WHERE ba.bankAccountId = ? GROUP BY ba.bankAccountId");
                try {
                    // A null key binds SQL NULL, and since NULL = x is never true in SQL, no row
                    // comes back and the case returns null.
                    String idText = IdConverters.toText(entityId);
                    if (idText == null) {
                        bankStatement.bindNull(1);
                    } else {
                        bankStatement.bindText(1, idText);
                    }
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(bankStatement, "bankAccountId");
                    int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(bankStatement, "bankAccountV");
                    int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(bankStatement, "bankAccountName");
                    int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(bankStatement, "bankAccountType");
                    int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(bankStatement, "bankAccountDescription");
                    int deletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(bankStatement, "bankAccountDeleted");
                    int localIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(bankStatement, "bankAccountLocalId");
                    int balanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(bankStatement, "balance");
                    // An unknown account gives no row and therefore null.
                    if (!bankStatement.step()) {
                        return null;
                    }
                    // The summed balance is read as a plain long with no scaling.
                    long balance = bankStatement.getLong(balanceIndex);
                    ObjectId id = IdConverters.fromText(bankStatement.isNull(idIndex) ? null : bankStatement.getText(idIndex));
                    if (id != null) {
                        ObjectId version = IdConverters.fromText(bankStatement.isNull(versionIndex) ? null : bankStatement.getText(versionIndex));
                        if (version != null) {
                            // The stored integer account type goes through
                            // AccountType.Companion.fromValue. Description and local id may be
                            // null, while id and version are required.
                            BankAccount bankAccount = new BankAccount(id, version, bankStatement.getText(nameIndex), AccountType.Companion.fromValue((int) bankStatement.getLong(typeIndex)), bankStatement.isNull(descriptionIndex) ? null : bankStatement.getText(descriptionIndex), ((int) bankStatement.getLong(deletedIndex)) != 0, IdConverters.fromText(bankStatement.isNull(localIdIndex) ? null : bankStatement.getText(localIdIndex)));
                            return new BankAccountWithBalance(bankAccount, balance);
                        }
                        throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
                    }
                    throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
                } finally {
                    bankStatement.close();
                }
            case 1:
                // Index 1 yields the book for the key as a BookDto, or null when no book matches.
                SqlConnection bookConnection = (SqlConnection) obj;
                bookConnection.getClass();
                SQLiteStatement bookStatement = bookConnection.prepare("select * from book where book.bookId = ?");
                try {
                    String idText = IdConverters.toText(entityId);
                    if (idText == null) {
                        // With a null key this binds SQL NULL, no row matches, and the case
                        // returns null.
                        bookStatement.bindNull(1);
                    } else {
                        bookStatement.bindText(1, idText);
                    }
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(bookStatement, "bookId");
                    int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(bookStatement, "v");
                    int deletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(bookStatement, "deleted");
                    int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(bookStatement, "name");
                    int bookBalanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(bookStatement, "bookBalance");
                    int positiveBalanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(bookStatement, "positiveBalance");
                    int negativeBalanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(bookStatement, "negativeBalance");
                    if (!bookStatement.step()) {
                        return null;
                    }
                    ObjectId id = IdConverters.fromText(bookStatement.isNull(idIndex) ? null : bookStatement.getText(idIndex));
                    if (id != null) {
                        ObjectId version = IdConverters.fromText(bookStatement.isNull(versionIndex) ? null : bookStatement.getText(versionIndex));
                        if (version != null) {
                            boolean deleted = ((int) bookStatement.getLong(deletedIndex)) != 0;
                            String name = bookStatement.isNull(nameIndex) ? null : bookStatement.getText(nameIndex);
                            // The three balance columns are copied as raw longs without NULL
                            // checks or scaling.
                            long bookBalance = bookStatement.getLong(bookBalanceIndex);
                            long positiveBalance = bookStatement.getLong(positiveBalanceIndex);
                            long negativeBalance = bookStatement.getLong(negativeBalanceIndex);
                            return new BookDto(id, version, deleted, name, bookBalance, positiveBalance, negativeBalance);
                        }
                        throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
                    }
                    throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
                } finally {
                    bookStatement.close();
                }
            case 2:
                // Index 2 reads only the partner's registration flag and returns a non-null
                // Boolean.
                SqlConnection registeredConnection = (SqlConnection) obj;
                registeredConnection.getClass();
                SQLiteStatement registeredStatement = registeredConnection.prepare("select isRegistered from partner where partnerId = ?");
                try {
                    // Calls asText directly, so a null key throws NullPointerException here.
                    // getLong(0) reads isRegistered by position, since it is the only selected
                    // column.
                    registeredStatement.bindText(1, entityId.asText());
                    // a missing partner counts as not registered
                    if (registeredStatement.step() && ((int) registeredStatement.getLong(0)) != 0) {
                        // Reached only when a row exists and its flag is non-zero. No row or a
                        // zero flag gives FALSE.
                        registered = Boolean.TRUE;
                    } else {
                        registered = Boolean.FALSE;
                    }
                    return registered;
                } finally {
                    registeredStatement.close();
                }
            case 3:
                // Index 3 yields the partner for the key whatever its deleted flag, or null if
                // absent.
                SqlConnection partnerConnection = (SqlConnection) obj;
                partnerConnection.getClass();
                SQLiteStatement partnerStatement = partnerConnection.prepare("select * from partner where partner.partnerId = ?");
                try {
                    String idText = IdConverters.toText(entityId);
                    if (idText == null) {
                        partnerStatement.bindNull(1);
                    } else {
                        partnerStatement.bindText(1, idText);
                    }
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerStatement, "partnerId");
                    int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerStatement, "v");
                    int deletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerStatement, "deleted");
                    int bookDeletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerStatement, "partnerBookDeleted");
                    int balanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerStatement, "balance");
                    int positiveBalanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerStatement, "positiveBalance");
                    int negativeBalanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerStatement, "negativeBalance");
                    int observerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerStatement, "observerId");
                    int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerStatement, "name");
                    int bookIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerStatement, "bookId");
                    int phoneIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerStatement, "phone");
                    int isRegisteredIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerStatement, "isRegistered");
                    int nationalCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerStatement, "nationalCode");
                    int postalCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerStatement, "postalCode");
                    int addressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerStatement, "address");
                    // No row means the partner does not exist, and null is returned.
                    if (!partnerStatement.step()) {
                        return null;
                    }
                    ObjectId id = IdConverters.fromText(partnerStatement.isNull(idIndex) ? null : partnerStatement.getText(idIndex));
                    if (id != null) {
                        ObjectId version = IdConverters.fromText(partnerStatement.isNull(versionIndex) ? null : partnerStatement.getText(versionIndex));
                        if (version != null) {
                            boolean deleted = ((int) partnerStatement.getLong(deletedIndex)) != 0;
                            boolean bookDeleted = ((int) partnerStatement.getLong(bookDeletedIndex)) != 0;
                            long balance = partnerStatement.getLong(balanceIndex);
                            long positiveBalance = partnerStatement.getLong(positiveBalanceIndex);
                            long negativeBalance = partnerStatement.getLong(negativeBalanceIndex);
                            // observerId is optional and stays null when absent, unlike id,
                            // version and bookId.
                            ObjectId observerId = IdConverters.fromText(partnerStatement.isNull(observerIdIndex) ? null : partnerStatement.getText(observerIdIndex));
                            String name = partnerStatement.isNull(nameIndex) ? null : partnerStatement.getText(nameIndex);
                            ObjectId bookId = IdConverters.fromText(partnerStatement.isNull(bookIdIndex) ? null : partnerStatement.getText(bookIdIndex));
                            // A partner must have a book; a null bookId throws rather than
                            // building a Partner without one.
                            if (bookId != null) {
                                // The optional text columns map NULL to null, and isRegistered
                                // follows the same non-zero rule as the other flags.
                                Partner partner = new Partner(id, version, deleted, bookDeleted, balance, positiveBalance, negativeBalance, observerId, name, bookId, partnerStatement.isNull(phoneIndex) ? null : partnerStatement.getText(phoneIndex), ((int) partnerStatement.getLong(isRegisteredIndex)) != 0, partnerStatement.isNull(nationalCodeIndex) ? null : partnerStatement.getText(nationalCodeIndex), partnerStatement.isNull(postalCodeIndex) ? null : partnerStatement.getText(postalCodeIndex), partnerStatement.isNull(addressIndex) ? null : partnerStatement.getText(addressIndex));
                                return partner;
                            }
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
                        }
                        throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
                    }
                    throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
                } finally {
                    partnerStatement.close();
                }
            case 4:
                // Index 4 yields only a non-deleted partner and throws when none matches, so
                // callers never see null from it.
                SqlConnection activePartnerConnection = (SqlConnection) obj;
                activePartnerConnection.getClass();
                SQLiteStatement activePartnerStatement = activePartnerConnection.prepare("select * from partner where partnerId = ? and deleted = 0");
                try {
                    String idText = IdConverters.toText(entityId);
                    if (idText == null) {
                        // A null key binds SQL NULL, which matches nothing, so this index then
                        // throws the empty-result exception.
                        activePartnerStatement.bindNull(1);
                    } else {
                        activePartnerStatement.bindText(1, idText);
                    }
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(activePartnerStatement, "partnerId");
                    int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(activePartnerStatement, "v");
                    int deletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(activePartnerStatement, "deleted");
                    int bookDeletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(activePartnerStatement, "partnerBookDeleted");
                    int balanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(activePartnerStatement, "balance");
                    int positiveBalanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(activePartnerStatement, "positiveBalance");
                    int negativeBalanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(activePartnerStatement, "negativeBalance");
                    int observerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(activePartnerStatement, "observerId");
                    int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(activePartnerStatement, "name");
                    int bookIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(activePartnerStatement, "bookId");
                    int phoneIndex = SQLiteStatementUtil.getColumnIndexOrThrow(activePartnerStatement, "phone");
                    int isRegisteredIndex = SQLiteStatementUtil.getColumnIndexOrThrow(activePartnerStatement, "isRegistered");
                    int nationalCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(activePartnerStatement, "nationalCode");
                    int postalCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(activePartnerStatement, "postalCode");
                    int addressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(activePartnerStatement, "address");
                    // Reached for a missing partner and also for one flagged deleted, since the
                    // filter removes both.
                    if (!activePartnerStatement.step()) {
                        throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'net.galrevo.booking.entities.Partner'.".toString());
                    }
                    ObjectId id = IdConverters.fromText(activePartnerStatement.isNull(idIndex) ? null : activePartnerStatement.getText(idIndex));
                    if (id != null) {
                        ObjectId version = IdConverters.fromText(activePartnerStatement.isNull(versionIndex) ? null : activePartnerStatement.getText(versionIndex));
                        if (version != null) {
                            // Always false here, because the query filters on deleted = 0.
                            boolean deleted = ((int) activePartnerStatement.getLong(deletedIndex)) != 0;
                            boolean bookDeleted = ((int) activePartnerStatement.getLong(bookDeletedIndex)) != 0;
                            long balance = activePartnerStatement.getLong(balanceIndex);
                            long positiveBalance = activePartnerStatement.getLong(positiveBalanceIndex);
                            long negativeBalance = activePartnerStatement.getLong(negativeBalanceIndex);
                            ObjectId observerId = IdConverters.fromText(activePartnerStatement.isNull(observerIdIndex) ? null : activePartnerStatement.getText(observerIdIndex));
                            String name = activePartnerStatement.isNull(nameIndex) ? null : activePartnerStatement.getText(nameIndex);
                            ObjectId bookId = IdConverters.fromText(activePartnerStatement.isNull(bookIdIndex) ? null : activePartnerStatement.getText(bookIdIndex));
                            if (bookId != null) {
                                String phone = activePartnerStatement.isNull(phoneIndex) ? null : activePartnerStatement.getText(phoneIndex);
                                boolean isRegistered = ((int) activePartnerStatement.getLong(isRegisteredIndex)) != 0;
                                String nationalCode = activePartnerStatement.isNull(nationalCodeIndex) ? null : activePartnerStatement.getText(nationalCodeIndex);
                                String postalCode = activePartnerStatement.isNull(postalCodeIndex) ? null : activePartnerStatement.getText(postalCodeIndex);
                                // address stays at its initial null when the column is NULL.
                                if (!activePartnerStatement.isNull(addressIndex)) {
                                    address = activePartnerStatement.getText(addressIndex);
                                }
                                // Field order matches case 3, so Partner objects from indexes 3, 4
                                // and 5 are built the same way.
                                Partner partner = new Partner(id, version, deleted, bookDeleted, balance, positiveBalance, negativeBalance, observerId, name, bookId, phone, isRegistered, nationalCode, postalCode, address);
                                return partner;
                            }
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
                        }
                        throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
                    }
                    throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
                } finally {
                    activePartnerStatement.close();
                }
            case 5:
                // Index 5 returns the partner for the key whatever its deleted flag, or null when
                // absent, just as index 3 does.
                SqlConnection partnerByIdConnection = (SqlConnection) obj;
                partnerByIdConnection.getClass();
                SQLiteStatement partnerByIdStatement = partnerByIdConnection.prepare("select * from partner where partnerId = ?");
                try {
                    String idText = IdConverters.toText(entityId);
                    if (idText == null) {
                        partnerByIdStatement.bindNull(1);
                    } else {
                        partnerByIdStatement.bindText(1, idText);
                    }
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerByIdStatement, "partnerId");
                    int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerByIdStatement, "v");
                    int deletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerByIdStatement, "deleted");
                    int bookDeletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerByIdStatement, "partnerBookDeleted");
                    int balanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerByIdStatement, "balance");
                    int positiveBalanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerByIdStatement, "positiveBalance");
                    int negativeBalanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerByIdStatement, "negativeBalance");
                    int observerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerByIdStatement, "observerId");
                    int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerByIdStatement, "name");
                    int bookIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerByIdStatement, "bookId");
                    int phoneIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerByIdStatement, "phone");
                    int isRegisteredIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerByIdStatement, "isRegistered");
                    int nationalCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerByIdStatement, "nationalCode");
                    int postalCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerByIdStatement, "postalCode");
                    int addressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(partnerByIdStatement, "address");
                    // An unknown id gives null, not an exception.
                    if (!partnerByIdStatement.step()) {
                        return null;
                    }
                    ObjectId id = IdConverters.fromText(partnerByIdStatement.isNull(idIndex) ? null : partnerByIdStatement.getText(idIndex));
                    if (id != null) {
                        ObjectId version = IdConverters.fromText(partnerByIdStatement.isNull(versionIndex) ? null : partnerByIdStatement.getText(versionIndex));
                        if (version != null) {
                            boolean deleted = ((int) partnerByIdStatement.getLong(deletedIndex)) != 0;
                            boolean bookDeleted = ((int) partnerByIdStatement.getLong(bookDeletedIndex)) != 0;
                            long balance = partnerByIdStatement.getLong(balanceIndex);
                            long positiveBalance = partnerByIdStatement.getLong(positiveBalanceIndex);
                            long negativeBalance = partnerByIdStatement.getLong(negativeBalanceIndex);
                            ObjectId observerId = IdConverters.fromText(partnerByIdStatement.isNull(observerIdIndex) ? null : partnerByIdStatement.getText(observerIdIndex));
                            String name = partnerByIdStatement.isNull(nameIndex) ? null : partnerByIdStatement.getText(nameIndex);
                            ObjectId bookId = IdConverters.fromText(partnerByIdStatement.isNull(bookIdIndex) ? null : partnerByIdStatement.getText(bookIdIndex));
                            if (bookId != null) {
                                String phone = partnerByIdStatement.isNull(phoneIndex) ? null : partnerByIdStatement.getText(phoneIndex);
                                boolean isRegistered = ((int) partnerByIdStatement.getLong(isRegisteredIndex)) != 0;
                                String nationalCode = partnerByIdStatement.isNull(nationalCodeIndex) ? null : partnerByIdStatement.getText(nationalCodeIndex);
                                String postalCode = partnerByIdStatement.isNull(postalCodeIndex) ? null : partnerByIdStatement.getText(postalCodeIndex);
                                // Fills the shared address local only for a non-NULL column.
                                if (!partnerByIdStatement.isNull(addressIndex)) {
                                    address = partnerByIdStatement.getText(addressIndex);
                                }
                                Partner partner = new Partner(id, version, deleted, bookDeleted, balance, positiveBalance, negativeBalance, observerId, name, bookId, phone, isRegistered, nationalCode, postalCode, address);
                                return partner;
                            }
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
                        }
                        throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
                    }
                    throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
                } finally {
                    partnerByIdStatement.close();
                }
            case 6:
                // The helper throws for a missing product rather than returning null.
                return loadProductWithSellPrice((SqlConnection) obj);
            case 7:
                // The helper throws unless the record and its product are both live.
                return loadProductRecord((SqlConnection) obj);
            case 8:
                // The helper binds with asText, so a null key throws NullPointerException there.
                return loadReminderItems((SqlConnection) obj);
            default:
                // Every index not matched above returns the partner's live reminders. Here a null
                // key binds SQL NULL and yields an empty list rather than an exception.
                SqlConnection reminderConnection = (SqlConnection) obj;
                reminderConnection.getClass();
                SQLiteStatement reminderStatement = reminderConnection.prepare("\n                SELECT * FROM ReminderItem \n                WHERE partnerId = ?\n                AND deleted = 0\n                AND partnerDeleted = 0\n                AND bookDeleted = 0\n            ");
                try {
                    String idText = IdConverters.toText(entityId);
                    if (idText == null) {
                        reminderStatement.bindNull(1);
                    } else {
                        reminderStatement.bindText(1, idText);
                    }
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(reminderStatement, "id");
                    int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(reminderStatement, "v");
                    int partnerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(reminderStatement, "partnerId");
                    int dueAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(reminderStatement, "dueAt");
                    int deletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(reminderStatement, "deleted");
                    int partnerDeletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(reminderStatement, "partnerDeleted");
                    int bookDeletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(reminderStatement, "bookDeleted");
                    int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(reminderStatement, "description");
                    ArrayList arrayList = new ArrayList();
                    // Each row must have non-null id, version and partnerId, or the loop throws
                    // and the partial list is dropped.
                    while (reminderStatement.step()) {
                        ObjectId id = IdConverters.fromText(reminderStatement.isNull(idIndex) ? null : reminderStatement.getText(idIndex));
                        if (id != null) {
                            ObjectId version = IdConverters.fromText(reminderStatement.isNull(versionIndex) ? null : reminderStatement.getText(versionIndex));
                            if (version != null) {
                                ObjectId partnerId = IdConverters.fromText(reminderStatement.isNull(partnerIdIndex) ? null : reminderStatement.getText(partnerIdIndex));
                                if (partnerId != null) {
                                    // The deletion flags are always false here because of the
                                    // WHERE filters, and dueAt and description are read without
                                    // NULL checks.
                                    arrayList.add(new ReminderItem(id, version, partnerId, reminderStatement.getText(dueAtIndex), ((int) reminderStatement.getLong(deletedIndex)) != 0, ((int) reminderStatement.getLong(partnerDeletedIndex)) != 0, ((int) reminderStatement.getLong(bookDeletedIndex)) != 0, reminderStatement.getText(descriptionIndex)));
                                } else {
                                    throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
                                }
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.".toString());
                        }
                    }
                    // With no matching rows, an empty list is returned rather than null.
                    return arrayList;
                } finally {
                    reminderStatement.close();
                }
        }
    }
}
