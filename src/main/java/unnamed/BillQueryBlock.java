/*
 * Implements Function1 so that a caller can hand in a SqlConnection and get back the mapped result
 * of one prepared query, with the query text, the binder and the mode fixed at construction.
 * invoke switches on mode, and every branch follows the same sequence: prepare sql on the
 * connection, let the binder's argBinder bind parameters, step through rows, and close the
 * statement in a finally block whether the branch returns or throws. Some modes return one number
 * from the first column of the first row, some build a summary object from named columns, and
 * modes 2, 10 and 14 build a list with one entity per row. Column positions are looked up once per
 * statement, and a position of -1 means the column is absent. Absent required columns throw
 * IllegalStateException, while absent optional ones fall back to null, false or 0.
 */
package unnamed;

import com.google.gson.Gson;

import androidx.room.util.e;
import androidx.sqlite.SQLiteStatement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.c;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.entities.AccountType;
import net.galrevo.booking.entities.PartnerSummary;
import org.bson.types.ObjectId;

// Runs one of several prepared queries on a connection, chosen by mode, and maps the result rows.
public final class BillQueryBlock implements Function1 {
    /**
     * Query text that is prepared again on every invoke call, so one instance can run any number
     * of times on different connections.
     */
    public final String sql;
    /**
     * Only its argBinder is used. It is called with each freshly prepared statement, and it must
     * bind the parameters before the first step runs the query.
     */
    public final LimitOffsetQuery binder;
    /**
     * Selects the branch in invoke. Values 0 to 16 have their own branches, and any other value
     * falls to the default branch, which reads a single long just as modes 1, 3 and 8 do.
     */
    public final int mode;

    /**
     * Stores the three values as given. Nothing checks mode, so an unknown value only shows up
     * when invoke reaches its default branch.
     */
    public BillQueryBlock(String sql, LimitOffsetQuery binder, int mode) {
        this.mode = mode;
        this.sql = sql;
        this.binder = binder;
    }

    /**
     * Mode 14's mapper. Each row becomes a ProductForProductAdapter that pairs a Product3, built
     * from the product columns, with the row's stock number and three optional last prices. Rows
     * keep the order the query returns them in, and a result with no rows gives an empty list.
     */
    private final Object readStockItems(Object arg) {
        SqlConnection connection = (SqlConnection) arg;
        // getClass() throws NullPointerException on a null connection, so a null argument fails
        // before any statement is prepared.
        connection.getClass();
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // Binding has to happen before the first step, because stepping executes the statement
            // with whatever parameters are bound at that moment.
            binder.argBinder.invoke(statement);
            // Every position is resolved once, before the loop, and reused for all rows. A result
            // of -1 marks the column as absent, and the loop turns that into a throw for required
            // columns or into null or false for optional ones.
            int stockNumberIndex = e.b(statement, "stockNumber");
            int lastSellPriceIndex = e.b(statement, "lastSellPrice");
            int lastBuyPriceIndex = e.b(statement, "lastBuyPrice");
            int lastPurchasePriceIndex = e.b(statement, "lastPurchasePrice");
            int idIndex = e.b(statement, "id");
            int versionIndex = e.b(statement, "v");
            int deletedIndex = e.b(statement, "deleted");
            int nameIndex = e.b(statement, "name");
            int unitIndex = e.b(statement, "unit");
            int descIndex = e.b(statement, "desc");
            int photoIndex = e.b(statement, "photo");
            int showInCatalogIndex = e.b(statement, "showInCatalog");
            int categoryIndex = e.b(statement, "category");
            int minOrderAmountIndex = e.b(statement, "minOrderAmount");
            int sellUnitPriceIndex = e.b(statement, "sellUnitPrice");
            ArrayList items = new ArrayList();
            // Each step advances to the next row, and the loop ends when step returns false, so a
            // query with no rows skips the body entirely.
            while (statement.step())
            {
                long stockNumberLong;
                // stockNumber is required. An absent column throws on the first row, but only when
                // at least one row exists.
                if (stockNumberIndex == -1) {
                    throw new IllegalStateException("Missing column 'stockNumber' for a NON-NULL value, column not found in result.");
                }

                stockNumberLong = statement.getLong(stockNumberIndex);
                // amounts are stored as thousandths
                BigDecimal stockNumber = new BigDecimal(stockNumberLong).divide(new BigDecimal(1000));
                stockNumber.getClass();

                Long lastSellPriceLong;
                // The three last prices stay raw stored longs and are not scaled like stockNumber.
                // Each is null when its column is absent or holds NULL.
                if ((lastSellPriceIndex == -1) || (statement.isNull(lastSellPriceIndex))) {
                    lastSellPriceLong = null;
                } else {
                    lastSellPriceLong = statement.getLong(lastSellPriceIndex);
                }
                Long lastBuyPriceLong;
                if ((lastBuyPriceIndex == -1) || (statement.isNull(lastBuyPriceIndex))) {
                    lastBuyPriceLong = null;
                } else {
                    lastBuyPriceLong = statement.getLong(lastBuyPriceIndex);
                }
                Long lastPurchasePriceLong;
                if ((lastPurchasePriceIndex == -1) || (statement.isNull(lastPurchasePriceIndex))) {
                    lastPurchasePriceLong = null;
                } else {
                    lastPurchasePriceLong = statement.getLong(lastPurchasePriceIndex);
                }
                String idText;
                // An absent id column throws at once. A NULL value still goes to EntityIdFactory,
                // and a null parse result is rejected just below, so every built product has a
                // non-null id.
                if (idIndex == -1) {
                    throw new IllegalStateException("Missing column 'id' for a NON-NULL value, column not found in result.");
                }
                if (statement.isNull(idIndex)) {
                    idText = null;
                } else {
                    idText = statement.getText(idIndex);
                }
                ObjectId entityId1 = EntityIdFactory.fromString(idText);
                if (entityId1 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                }

                String versionText;
                if (versionIndex == -1) {
                    throw new IllegalStateException("Missing column 'v' for a NON-NULL value, column not found in result.");
                }
                if (statement.isNull(versionIndex)) {
                    versionText = null;
                } else {
                    versionText = statement.getText(versionIndex);
                }
                // The v column follows the same rule as id: it must be present and must parse to a
                // non-null ObjectId.
                ObjectId entityId2 = EntityIdFactory.fromString(versionText);
                if (entityId2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                }

                boolean deleted = false;
                // An absent deleted column means false. Otherwise the value is cast to int before
                // the test, so 1 gives true and 0 gives false.
                if ((deletedIndex != -1)) {
                    deleted = (int) statement.getLong(deletedIndex) != 0;
                }
                String name;
                // name and unit are required columns. Each throws only when the column is absent,
                // and the text is read directly.
                if (nameIndex == -1) {
                    throw new IllegalStateException("Missing column 'name' for a NON-NULL value, column not found in result.");
                }
                name = statement.getText(nameIndex);

                String unit;
                if (unitIndex == -1) {
                    throw new IllegalStateException("Missing column 'unit' for a NON-NULL value, column not found in result.");
                }
                unit = statement.getText(unitIndex);

                String desc;
                if ((descIndex == -1) || (statement.isNull(descIndex))) {
                    desc = null;
                } else {
                    desc = statement.getText(descIndex);
                }

                List photos;
                // An absent photo column gives null, the same as a NULL or empty text value. Only
                // non-empty text reaches the JSON parser.
                if (photoIndex == -1) {
                    photos = null;
                } else {
                    String photoText;
                    if (statement.isNull(photoIndex)) {
                        photoText = null;
                    } else {
                        photoText = statement.getText(photoIndex);
                    }
                    if ((photoText != null) && (photoText.length() != 0))
                    {
                        // The text is parsed by Gson as a JSON array of strings, for example
                        // ["a.jpg","b.jpg"] gives two entries. The array is then converted for the
                        // photos argument.
                        Object parsed = new Gson().fromJson(photoText, String[].class);
                        parsed.getClass();
                        photos = c.toList((Object[]) parsed);
                    } else {
                        photos = null;
                    }
                }
                boolean showInCatalog = false;
                // showInCatalog uses the same rule as deleted: false when the column is absent,
                // otherwise true for any value whose int cast is nonzero.
                if (showInCatalogIndex != -1) {
                    showInCatalog = (int) statement.getLong(showInCatalogIndex) != 0;
                }
                String category;
                if ((categoryIndex == -1) || (statement.isNull(categoryIndex))) {
                    category = null;
                } else {
                    category = statement.getText(categoryIndex);
                }
                BigDecimal minOrderAmount;
                // minOrderAmount is null in three cases: the column is absent, the value is NULL,
                // or no value is read. Otherwise it is scaled by 1000 like stockNumber, so 2500
                // gives 2.5.
                if (minOrderAmountIndex != -1) {
                    Long minOrderAmountLong;
                    if (statement.isNull(minOrderAmountIndex)) {
                        minOrderAmountLong = null;
                    } else {
                        minOrderAmountLong = statement.getLong(minOrderAmountIndex);
                    }
                    if (minOrderAmountLong != null)
                    {
                        long l = minOrderAmountLong.longValue();
                        minOrderAmount = (new BigDecimal(l)).divide(new BigDecimal(1000));
                        minOrderAmount.getClass();
                    } else {
                        minOrderAmount = null;
                    }
                } else {
                    minOrderAmount = null;
                }
                Long sellUnitPrice;
                // sellUnitPrice, unlike minOrderAmount, is passed on as the raw stored long
                // without dividing by 1000.
                if ((sellUnitPriceIndex == -1) || (statement.isNull(sellUnitPriceIndex))) {
                    sellUnitPrice = null;
                } else {
                    sellUnitPrice = statement.getLong(sellUnitPriceIndex);
                }

                // The entity fields go into Product3 in constructor order. Stock and price figures
                // are kept out of it and attached by the adapter below.
                Product3 product = new Product3(
                    entityId1,
                    entityId2,
                    deleted,
                    name,
                    unit,
                    desc,
                    photos,
                    showInCatalog,
                    category,
                    minOrderAmount,
                    sellUnitPrice
                );

                // Pairs the product with the row's scaled stock number and the three raw last
                // prices.
                items.add(new ProductForProductAdapter(
                    product,
                    stockNumber,
                    lastSellPriceLong,
                    lastBuyPriceLong,
                    lastPurchasePriceLong
                ));
            }
            return items;
        } finally {
            // Runs on normal return and on every IllegalStateException above, so a failing row
            // never leaves the statement open.
            statement.close();
        }
    }

    @Override
    public final Object invoke(Object arg) {
        SqlConnection connection;
        SQLiteStatement statement;
        // Modes 0, 5, 7, 13 and 16 give an Integer, and modes 1, 3, 8 and default give a Long,
        // both 0 when there is no row. Modes 11 and 15 give a Long that may be null. Mode 12 gives
        // a BigDecimal and throws on empty. Modes 4, 6 and 9 give summaries, and modes 2, 10 and
        // 14 give lists.
        switch (mode) {
            case 0:
                connection = (SqlConnection) arg;
                connection.getClass();

                statement = connection.prepare(sql);
                try {
                    binder.argBinder.invoke(statement);
                    // Only the first row is read, and any further rows are ignored. An empty
                    // result gives 0 instead of throwing.
                    boolean hasRow = statement.step();
                    int i = 0;
                    if (hasRow) {
                        // The cast keeps only the low 32 bits, so a stored value above
                        // Integer.MAX_VALUE wraps. For example, 2147483648 becomes -2147483648.
                        i = (int) statement.getLong(0);
                    }
                    return i;
                } finally {
                    statement.close();
                }
            case 1:
                connection = (SqlConnection) arg;
                connection.getClass();

                statement = connection.prepare(sql);
                try {
                    binder.argBinder.invoke(statement);
                    // Same as mode 0, but keeps the full long, so no wrap occurs.
                    boolean hasRow = statement.step();
                    long l = 0L;
                    if (hasRow) {
                        l = statement.getLong(0);
                    }
                    return l;
                } finally {
                    statement.close();
                }
            case 2:
                connection = (SqlConnection) arg;
                connection.getClass();

                statement = connection.prepare(sql);
                try {
                    binder.argBinder.invoke(statement);

                    // Mode 2 maps each row into a BankAccountWithBalance. The bankAccount-prefixed
                    // columns fill a BankAccount, and balance sits beside it.
                    int balanceIndex = e.b(statement, "balance");
                    int accountIdIndex = e.b(statement, "bankAccountId");
                    int accountVersionIndex = e.b(statement, "bankAccountV");
                    int accountNameIndex = e.b(statement, "bankAccountName");
                    int accountTypeIndex = e.b(statement, "bankAccountType");
                    int accountDescriptionIndex = e.b(statement, "bankAccountDescription");
                    int accountDeletedIndex = e.b(statement, "bankAccountDeleted");
                    int accountLocalIdIndex = e.b(statement, "bankAccountLocalId");

                    ArrayList arrayList = new ArrayList();

                    while (statement.step()) {
                        long l;
                        // An absent balance column gives 0 for every row instead of throwing.
                        if (balanceIndex == -1) {
                            l = 0L;
                        } else {
                            l = statement.getLong(balanceIndex);
                        }
                        String idText;
                        // The id, V, name and type columns are required. Each throws when absent,
                        // and id and V must also parse to a non-null ObjectId.
                        if (accountIdIndex == -1) {
                            throw new IllegalStateException("Missing column 'bankAccountId' for a NON-NULL value, column not found in result.");
                        }

                        if (statement.isNull(accountIdIndex)) {
                            idText = null;
                        } else {
                            idText = statement.getText(accountIdIndex);
                        }

                        ObjectId entityId1 = EntityIdFactory.fromString(idText);
                        if (entityId1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }

                        String versionText;
                        if (accountVersionIndex == -1) {
                            throw new IllegalStateException("Missing column 'bankAccountV' for a NON-NULL value, column not found in result.");
                        }

                        if (statement.isNull(accountVersionIndex)) {
                            versionText = null;
                        } else {
                            versionText = statement.getText(accountVersionIndex);
                        }

                        ObjectId entityId2 = EntityIdFactory.fromString(versionText);
                        if (entityId2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }

                        String accountName;
                        if (accountNameIndex == -1) {
                            throw new IllegalStateException("Missing column 'bankAccountName' for a NON-NULL value, column not found in result.");
                        }
                        accountName = statement.getText(accountNameIndex);

                        if (accountTypeIndex == -1) {
                            throw new IllegalStateException("Missing column 'bankAccountType' for a NON-NULL value, column not found in result.");
                        }

                        // The type is stored as an integer and turned into an AccountType through
                        // the companion's fromValue.
                        int typeValue = (int) statement.getLong(accountTypeIndex);

                        AccountType.Companion companion = AccountType.Companion;
                        AccountType accountType = companion.fromValue(typeValue);

                        String description;
                        // description is optional: null when the column is absent or the value is
                        // NULL.
                        if ((accountDescriptionIndex == -1) || (statement.isNull(accountDescriptionIndex))) {
                            description = null;
                        } else {
                            description = statement.getText(accountDescriptionIndex);
                        }

                        boolean deleted;
                        // An absent deleted column means false. Otherwise any value whose int cast
                        // is nonzero counts as deleted.
                        if (accountDeletedIndex == -1) {
                            deleted = false;
                        } else {
                            deleted = (int) statement.getLong(accountDeletedIndex) != 0;
                        }

                        ObjectId oid;
                        // The local id is optional. An absent column gives null, and a present
                        // column passes its text, or null, to EntityIdFactory. Whatever comes
                        // back, null included, is kept, unlike the required id and V.
                        if (accountLocalIdIndex == -1) {
                            oid = null;
                        } else {
                            String localIdText;
                            if (statement.isNull(accountLocalIdIndex)) {
                                localIdText = null;
                            } else {
                                localIdText = statement.getText(accountLocalIdIndex);
                            }
                            oid = EntityIdFactory.fromString(localIdText);
                        }

                        BankAccount bankAccount = new BankAccount(
                            entityId1,
                            entityId2,
                            accountName,
                            accountType,
                            description,
                            deleted,
                            oid
                        );

                        // The balance is the raw long read above, or 0 when its column is absent.
                        arrayList.add(new BankAccountWithBalance(bankAccount, l));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            case 3:
                connection = (SqlConnection) arg;
                connection.getClass();

                statement = connection.prepare(sql);
                try {
                    binder.argBinder.invoke(statement);
                    // Identical to mode 1: the first column of the first row as a long, or 0 when
                    // there is no row.
                    boolean hasRow = statement.step();
                    long l = 0L;
                    if (hasRow) {
                        l = statement.getLong(0);
                    }
                    return l;
                } finally {
                    statement.close();
                }
            case 4:
                connection = (SqlConnection) arg;
                connection.getClass();

                statement = connection.prepare(sql);
                try {
                    binder.argBinder.invoke(statement);

                    // Mode 4 needs exactly one result row. All four values are optional and are
                    // null when their column is absent or holds NULL.
                    int positiveCountIndex = e.b(statement, "positiveCount");
                    int positiveSumIndex = e.b(statement, "positiveSum");
                    int negativeCountIndex = e.b(statement, "negativeCount");
                    int negativeSumIndex = e.b(statement, "negativeSum");
                    // Only the first row is used. Any later rows are not read.
                    if (statement.step()) {
                        Long positiveCount;
                        if ((positiveCountIndex == -1) || (statement.isNull(positiveCountIndex))) {
                            positiveCount = null;
                        } else {
                            positiveCount = statement.getLong(positiveCountIndex);
                        }

                        Long positiveSum;
                        if ((positiveSumIndex == -1) || (statement.isNull(positiveSumIndex))) {
                            positiveSum = null;
                        } else {
                            positiveSum = statement.getLong(positiveSumIndex);
                        }

                        Long negativeCount;
                        if ((negativeCountIndex == -1) || (statement.isNull(negativeCountIndex))) {
                            negativeCount = null;
                        } else {
                            negativeCount = statement.getLong(negativeCountIndex);
                        }

                        Long negativeSum;
                        if ((negativeSumIndex == -1) || (statement.isNull(negativeSumIndex))) {
                            negativeSum = null;
                        } else {
                            negativeSum = statement.getLong(negativeSumIndex);
                        }

                        TransactionSummary transactionSummary = new TransactionSummary(positiveCount, positiveSum, negativeCount, negativeSum);

                        return transactionSummary;
                    }

                    // Unlike mode 6, which reads the same columns, an empty result is an error
                    // here rather than a null return.
                    throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL " +
                            "object of type 'net.galrevo.booking.entities.TransactionSummary'.");
                } finally {
                    statement.close();
                }
            case 5:
                connection = (SqlConnection) arg;
                connection.getClass();

                statement = connection.prepare(sql);
                try {
                    binder.argBinder.invoke(statement);
                    // Same as mode 0: an Integer from the first column of the first row, or 0 with
                    // no row, and large values wrap through the int cast.
                    int i = 0;
                    if (statement.step()) {
                        i = (int) statement.getLong(0);
                    }
                    return i;
                } finally {
                    statement.close();
                }
            case 6:
                connection = (SqlConnection) arg;
                connection.getClass();

                statement = connection.prepare(sql);
                try {
                    binder.argBinder.invoke(statement);

                    int positiveCountIndex = e.b(statement, "positiveCount");
                    int positiveSumIndex = e.b(statement, "positiveSum");
                    int negativeCountIndex = e.b(statement, "negativeCount");
                    int negativeSumIndex = e.b(statement, "negativeSum");
                    // Stays null when the query returns no rows. That null return is the only
                    // difference from mode 4, whose column handling is the same.
                    TransactionSummary transactionSummary = null;

                    if (statement.step()) {
                        Long positiveCount;
                        if ((positiveCountIndex == -1) || (statement.isNull(positiveCountIndex))) {
                            positiveCount = null;
                        } else {
                            positiveCount = statement.getLong(positiveCountIndex);
                        }

                        Long positiveSum;
                        if ((positiveSumIndex == -1) || (statement.isNull(positiveSumIndex))) {
                            positiveSum = null;
                        } else {
                            positiveSum = statement.getLong(positiveSumIndex);
                        }

                        Long negativeCount;
                        if ((negativeCountIndex == -1) || (statement.isNull(negativeCountIndex))) {
                            negativeCount = null;
                        } else {
                            negativeCount = statement.getLong(negativeCountIndex);
                        }

                        Long negativeSum;
                        if ((negativeSumIndex == -1) || (statement.isNull(negativeSumIndex))) {
                            negativeSum = null;
                        } else {
                            negativeSum = statement.getLong(negativeSumIndex);
                        }

                        transactionSummary = new TransactionSummary(positiveCount, positiveSum, negativeCount, negativeSum);
                    }
                    return transactionSummary;
                } finally {
                    statement.close();
                }
            case 7:
                connection = (SqlConnection) arg;
                connection.getClass();

                statement = connection.prepare(sql);
                try {
                    binder.argBinder.invoke(statement);
                    // Same reading as modes 0 and 5: an Integer, defaulting to 0 on an empty
                    // result.
                    int i = 0;
                    if (statement.step()) {
                        i = (int) statement.getLong(0);
                    }
                    return i;
                } finally {
                    statement.close();
                }
            case 8:
                connection = (SqlConnection) arg;
                connection.getClass();

                statement = connection.prepare(sql);
                try {
                    binder.argBinder.invoke(statement);
                    // Same reading as modes 1 and 3: a Long that defaults to 0 on an empty result.
                    boolean hasRow = statement.step();
                    long l = 0L;
                    if (hasRow) {
                        l = statement.getLong(0);
                    }
                    return l;
                } finally {
                    statement.close();
                }
            // Mode 9 is mode 4 plus a total balance and a bookId, and an empty result throws here
            // too. bookId stays plain text in this mode, while mode 10 parses it into an ObjectId.
            case 9:
                connection = (SqlConnection) arg;
                connection.getClass();
                statement = connection.prepare(sql);
                try {
                    binder.argBinder.invoke(statement);

                    // All six columns are optional. Each is null when its column is absent or
                    // holds NULL, so even a row of all NULLs builds a PartnerSummary.
                    int totalBalanceIndex = e.b(statement, "totalBalance");
                    int positiveCountIndex = e.b(statement, "positiveCount");
                    int positiveSumIndex = e.b(statement, "positiveSum");
                    int negativeCountIndex = e.b(statement, "negativeCount");
                    int negativeSumIndex = e.b(statement, "negativeSum");
                    int bookIdIndex = e.b(statement, "bookId");

                    // Only the first row is read. An empty result falls through to the throw
                    // below.
                    if (statement.step()) {
                        Long totalBalance;
                        if ((totalBalanceIndex == -1) || (statement.isNull(totalBalanceIndex))) {
                            totalBalance = null;
                        } else {
                            totalBalance = statement.getLong(totalBalanceIndex);
                        }

                        Long positiveCount;
                        if ((positiveCountIndex == -1) || (statement.isNull(positiveCountIndex))) {
                            positiveCount = null;
                        } else {
                            positiveCount = statement.getLong(positiveCountIndex);
                        }

                        Long positiveSum;
                        if ((positiveSumIndex == -1) || (statement.isNull(positiveSumIndex))) {
                            positiveSum = null;
                        } else {
                            positiveSum = statement.getLong(positiveSumIndex);
                        }

                        Long negativeCount;
                        if ((negativeCountIndex == -1) || (statement.isNull(negativeCountIndex))) {
                            negativeCount = null;
                        } else {
                            negativeCount = statement.getLong(negativeCountIndex);
                        }

                        Long negativeSum;
                        if ((negativeSumIndex == -1) || (statement.isNull(negativeSumIndex))) {
                            negativeSum = null;
                        } else {
                            negativeSum = statement.getLong(negativeSumIndex);
                        }

                        String bookId;
                        if ((bookIdIndex == -1) || (statement.isNull(bookIdIndex))) {
                            bookId = null;
                        } else {
                            bookId = statement.getText(bookIdIndex);
                        }

                        PartnerSummary partnerSummary = new PartnerSummary(totalBalance, positiveCount, positiveSum, negativeCount, negativeSum, bookId);

                        return partnerSummary;
                    }

                    throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type " +
                            "'net.galrevo.booking.entities.PartnerSummary'."
                    );
                } finally {
                    statement.close();
                }
            // Mode 10 returns one SortablePartner per row, in row order. partnerId and bookId
            // are required and must parse, while observerId is optional. When their columns are
            // missing, the two deleted flags and isRegistered default to false and balance
            // defaults to 0.
            case 10:
                connection = (SqlConnection) arg;
                connection.getClass();
                statement = connection.prepare(sql);
                try {
                    binder.argBinder.invoke(statement);

                    // One buffer is reused in turn for the partnerId, observerId and bookId text,
                    // and each value is parsed before the next read overwrites it.
                    String text;
                    int partnerIdIndex = e.b(statement, "partnerId");
                    int observerIdIndex = e.b(statement, "observerId");
                    int deletedIndex = e.b(statement, "deleted");
                    int partnerBookDeletedIndex = e.b(statement, "partnerBookDeleted");
                    int balanceIndex = e.b(statement, "balance");
                    int nameIndex = e.b(statement, "name");
                    int bookIdIndex = e.b(statement, "bookId");
                    int phoneIndex = e.b(statement, "phone");
                    int isRegisteredIndex = e.b(statement, "isRegistered");
                    int updatedAtIndex = e.b(statement, "updatedAt");
                    int bookNameIndex = e.b(statement, "bookName");
                    int nationalCodeIndex = e.b(statement, "nationalCode");
                    int postalCodeIndex = e.b(statement, "postalCode");
                    int addressIndex = e.b(statement, "address");
                    ArrayList partners = new ArrayList();
                    while (statement.step()) {
                        ObjectId partnerId;
                        ObjectId observerId;
                        boolean partnerBookDeleted;
                        long balance;
                        String name;
                        ObjectId bookId;
                        String phone;
                        String updatedAt;
                        String bookName;
                        String nationalCode;
                        String postalCode;
                        String address;
                        if (partnerIdIndex == -1) {
                            throw new IllegalStateException("Missing column 'partnerId' for a NON-NULL value, column not found in result.");
                        }
                        if (statement.isNull(partnerIdIndex)) {
                            text = null;
                        } else {
                            text = statement.getText(partnerIdIndex);
                        }
                        // A NULL partnerId, or text that EntityIdFactory turns into null, throws
                        // for the whole query, not just for that row.
                        partnerId = EntityIdFactory.fromString(text);
                        if (partnerId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }

                        if (observerIdIndex == -1) {
                            observerId = null;
                        } else {
                            if (statement.isNull(observerIdIndex)) {
                                text = null;
                            } else {
                                text = statement.getText(observerIdIndex);
                            }
                            // The parse result is kept even when it is null, since observerId may
                            // be missing.
                            observerId = EntityIdFactory.fromString(text);
                        }

                        boolean deleted;
                        if (deletedIndex == -1) {
                            deleted = false;
                        } else {
                            deleted = (int) statement.getLong(deletedIndex) != 0;
                        }

                        if (partnerBookDeletedIndex == -1) {
                            partnerBookDeleted = false;
                        } else {
                            partnerBookDeleted = (int) statement.getLong(partnerBookDeletedIndex) != 0;
                        }

                        if (balanceIndex == -1) {
                            balance = 0L;
                        } else {
                            balance = statement.getLong(balanceIndex);
                        }

                        // name is optional here, unlike the required name in mode 14 and mode 2.
                        if ((nameIndex == -1) || (statement.isNull(nameIndex))) {
                            name = null;
                        } else {
                            name = statement.getText(nameIndex);
                        }

                        if (bookIdIndex == -1) {
                            throw new IllegalStateException("Missing column 'bookId' for a NON-NULL value, column not found in result.");
                        }
                        if (statement.isNull(bookIdIndex)) {
                            text = null;
                        } else {
                            text = statement.getText(bookIdIndex);
                        }
                        // bookId must parse to a non-null ObjectId, while mode 9 keeps bookId as
                        // plain text.
                        bookId = EntityIdFactory.fromString(text);
                        if (bookId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }

                        if ((phoneIndex == -1) || (statement.isNull(phoneIndex))) {
                            phone = null;
                        } else {
                            phone = statement.getText(phoneIndex);
                        }

                        boolean isRegistered;
                        if (isRegisteredIndex == -1) {
                            isRegistered = false;
                        } else {
                            isRegistered = (int) statement.getLong(isRegisteredIndex) != 0;
                        }

                        // updatedAt is passed on as text without being parsed.
                        if ((updatedAtIndex == -1) || (statement.isNull(updatedAtIndex))) {
                            updatedAt = null;
                        } else {
                            updatedAt = statement.getText(updatedAtIndex);
                        }

                        if ((bookNameIndex == -1) || (statement.isNull(bookNameIndex))) {
                            bookName = null;
                        } else {
                            bookName = statement.getText(bookNameIndex);
                        }

                        if ((nationalCodeIndex == -1) || (statement.isNull(nationalCodeIndex))) {
                            nationalCode = null;
                        } else {
                            nationalCode = statement.getText(nationalCodeIndex);
                        }

                        if ((postalCodeIndex == -1) || (statement.isNull(postalCodeIndex))) {
                            postalCode = null;
                        } else {
                            postalCode = statement.getText(postalCodeIndex);
                        }

                        if ((addressIndex == -1) || (statement.isNull(addressIndex))) {
                            address = null;
                        } else {
                            address = statement.getText(addressIndex);
                        }

                        // Partners are added in row order. No sorting happens here despite the
                        // class name.
                        partners.add(
                                new SortablePartner(
                                        partnerId,
                                        observerId,
                                        deleted,
                                        partnerBookDeleted,
                                        balance,
                                        name,
                                        bookId,
                                        phone,
                                        isRegistered,
                                                updatedAt,
                                        bookName,
                                        nationalCode,
                                                postalCode,
                                        address
                                )
                        );
                    }
                    return partners;
                } finally {
                    statement.close();
                }
            case 11:
                connection = (SqlConnection) arg;
                connection.getClass();

                statement = connection.prepare(sql);
                try {
                    binder.argBinder.invoke(statement);
                    Long value = null;
                    // step() is called first, so isNull is only checked on an existing row. Null
                    // therefore covers both an empty result and a NULL first column, and the two
                    // cases cannot be told apart.
                    if ((statement.step()) && (!statement.isNull(0))) {
                        value = statement.getLong(0);
                    }
                    return value;
                } finally {
                    statement.close();
                }
            case 12:
                connection = (SqlConnection) arg;
                connection.getClass();
                statement = connection.prepare(sql);
                try {
                    binder.argBinder.invoke(statement);
                    // Unlike the counting modes, an empty result throws. The first column is
                    // scaled by 1000, so 750 becomes 0.75.
                    if (statement.step()) {
                        long value = statement.getLong(0);

                        BigDecimal amount = new BigDecimal(value);
                        amount = amount.divide(new BigDecimal(1000));
                        amount.getClass();

                        return amount;
                    }
                    throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'java.math.BigDecimal'."
                    );
                } finally {
                    statement.close();
                }
            case 13:
                connection = (SqlConnection) arg;
                connection.getClass();
                statement = connection.prepare(sql);
                try {
                    binder.argBinder.invoke(statement);
                    int i = 0;
                    if (statement.step()) {
                        i = (int) statement.getLong(0);
                    }
                    // Boxes explicitly, which gives the same Integer that autoboxing gives in
                    // modes 0, 5 and 7.
                    return Integer.valueOf(i);
                } finally {
                    statement.close();
                }
            case 14:
                // Delegates to readStockItems, which prepares, binds, maps and closes on its own.
                return readStockItems(arg);
            case 15:
                connection = (SqlConnection) arg;
                connection.getClass();
                statement = connection.prepare(sql);
                try {
                    binder.argBinder.invoke(statement);
                    Long value = null;
                    // Same as mode 11: null for no row or a NULL first column, otherwise the long
                    // value.
                    if ((statement.step()) && (!statement.isNull(0))) {
                        value = statement.getLong(0);
                    }
                    return value;
                } finally {
                    statement.close();
                }
            case 16:
                connection = (SqlConnection) arg;
                connection.getClass();
                statement = connection.prepare(sql);

                try {
                    binder.argBinder.invoke(statement);
                    // Same reading as mode 13: an Integer, 0 when there is no row, with the int
                    // cast wrapping values above Integer.MAX_VALUE.
                    int i = 0;
                    if (statement.step()) {
                        i = (int) statement.getLong(0);
                    }
                    return Integer.valueOf(i);
                } finally {
                    statement.close();
                }
            // Reached by any mode outside 0 to 16, such as -1 or 17, and reads a single long just
            // as modes 1, 3 and 8 do.
            default:
                connection = (SqlConnection) arg;
                connection.getClass();

                statement = connection.prepare(sql);
                try {
                    binder.argBinder.invoke(statement);
                    boolean hasRow = statement.step();
                    long l = 0L;
                    if (hasRow) {
                        l = statement.getLong(0);
                    }
                    return l;
                } finally {
                    statement.close();
                }
        }
    }
}
