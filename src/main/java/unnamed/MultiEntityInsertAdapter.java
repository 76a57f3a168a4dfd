/*
 * Binds entity objects to the parameters of one SQLite INSERT statement per table, as a Room
 * EntityInsertAdapter. The variant fixed at construction selects both the SQL text returned by
 * createQuery and the branch taken in bind, so the two always describe the same table. Each branch
 * fills parameters 1..n in the same order as the column list of its query. Nullable values become
 * NULL through explicit checks, booleans become 1 or 0, enum-like types are stored through
 * getValue(), photo collections are stored as Gson JSON, and two decimal amounts are stored as
 * longs scaled by 1000. Variants 0 to 12 name specific tables, and every other value falls through
 * to the ReminderItem table.
 */
package unnamed;

import net.galrevo.booking.entities.bill.BillEntity;

import com.google.gson.Gson;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import java.math.BigDecimal;
import java.util.Collection;

import net.galrevo.booking.cheque.domain.model.ChequeStatus;
import net.galrevo.booking.entities.AccountType;
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;

// One insert adapter shared by several entity tables; the variant picks the table and its bindings.
public final class MultiEntityInsertAdapter extends EntityInsertAdapter {

    /**
     * Selects the table for both createQuery and bind; it is final, so one instance serves a
     * single table for its whole life.
     */
    public final int variant;

    /**
     * Stores the variant without checking its range, because any value outside 0 to 12 is still
     * valid and means the ReminderItem table.
     */
    public MultiEntityInsertAdapter(int variant) {
        this.variant = variant;
        super();
    }

    /**
     * Returns the SQL that bind's parameters are written into; the count of ? placeholders in each
     * string equals the highest index its bind branch uses, for example 7 for BankAccount and 15
     * for Partner.
     */
    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "INSERT OR REPLACE INTO `BankAccount` (`bankAccountId`,`bankAccountV`,`bankAccountName`,`bankAccountType`,`bankAccountDescription`,`bankAccountDeleted`,`bankAccountLocalId`) VALUES (?,?,?,?,?,?,?)";
            case 1:
                // Only this table uses INSERT OR IGNORE: when a row with the same unique or
                // primary key already exists, SQLite keeps the stored row and drops the new one,
                // whereas the other variants replace it.
                return "INSERT OR IGNORE INTO `SmsItem` (`smsId`,`smsAddress`,`smsBody`,`smsCreatedAtMillis`,`smsBank`,`smsCredit`,`smsType`,`smsCreatedAt`,`smsConnectingId`,`smsConnectingType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `Bill` (`billId`,`partnerId`,`credit`,`paid`,`deleted`,`billPartnerDeleted`,`billBookDeleted`,`type`,`description`,`createdAt`,`photos`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `Book` (`bookId`,`v`,`deleted`,`name`,`bookBalance`,`positiveBalance`,`negativeBalance`) VALUES (?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `cheque_bill` (`chequeId`,`billId`,`partnerId`,`v`,`deleted`) VALUES (?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `cheque` (`chequeId`,`v`,`deleted`,`status`,`photos`,`serialNumber`,`sayadiId`,`bankId`,`issuerNationalCode`,`receiverNationalCode`,`issueDate`,`dueDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                // Produces exactly the same statement as variant 4, and bind's case 6 binds the
                // same fields, so both variants write cheque_bill rows in the same way.
                return "INSERT OR REPLACE INTO `cheque_bill` (`chequeId`,`billId`,`partnerId`,`v`,`deleted`) VALUES (?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `income_expense_category` (`id`,`v`,`name`,`icon`,`type`,`isDefault`,`lastItemCreatedAt`,`balance`,`recordsCount`,`archived`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `income_expense_record` (`id`,`v`,`categoryId`,`credit`,`connectingId`,`description`,`photos`,`date`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `Invoice` (`invoiceId`,`invoiceV`,`number`,`invoiceDeleted`,`additionalCost`,`additionalCostLabel`,`tax`,`profit`) VALUES (?,?,?,?,?,?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `Partner` (`partnerId`,`v`,`deleted`,`partnerBookDeleted`,`balance`,`positiveBalance`,`negativeBalance`,`observerId`,`name`,`bookId`,`phone`,`isRegistered`,`nationalCode`,`postalCode`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 11:
                return "INSERT OR REPLACE INTO `Product` (`id`,`v`,`deleted`,`name`,`unit`,`desc`,`photo`,`showInCatalog`,`category`,`minOrderAmount`,`sellUnitPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 12:
                return "INSERT OR REPLACE INTO `ProductRecord` (`id`,`v`,`deleted`,`productDeleted`,`unitPrice`,`amount`,`desc`,`productId`,`orderId`,`createdAt`,`date`,`lineNumber`,`discount`,`purchasePrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        // Reached for every variant not matched above, including negative numbers, which keeps
        // this switch aligned with the default branch in bind.
        return "INSERT OR REPLACE INTO `ReminderItem` (`id`,`v`,`partnerId`,`dueAt`,`deleted`,`partnerDeleted`,`bookDeleted`,`description`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * Casts obj to the entity type of the current variant and binds each field by its 1-based
     * position in the query; an object of any other type fails at the cast with ClassCastException
     * before anything is bound.
     */
    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        switch (variant) {
            case 0: {
                    BankAccount entity = (BankAccount) obj;

                    // The id goes through Converters.convert to become a string; when that call
                    // returns null, the column is bound as NULL rather than as text.
                    String str = Converters.convert(entity.getId());

                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str);
                    }

                    String str2 = Converters.convert(entity.getVersion());

                    if (str2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str2);
                    }

                    // The name is bound without a null branch, unlike the description below, so
                    // this column receives the getter's value exactly as it is.
                    statement.bindText(3, entity.getName());
                    AccountType accountType = entity.getAccountType();
                    // The enum's numeric value is stored instead of its name, so the account type
                    // must be non-null here or the call to getValue fails before parameter 4 is
                    // bound.
                    statement.bindLong(4, (long) accountType.getValue());
                    String str3 = entity.getDescription();

                    if (str3 == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindText(5, str3);
                    }

                    // Booleans become SQLite integers: true binds 1 and false binds 0, the same
                    // pattern used in every branch.
                    statement.bindLong(6, entity.isDeleted() ? 1L : 0L);

                    String str4 = Converters.convert(entity.getLocalId());

                    if (str4 == null) {
                        statement.bindNull(7);
                        return;
                    }

                    statement.bindText(7, str4);
                    return;
                }

            case 1: {
                    BankSmsEntity entity = (BankSmsEntity) obj;
                    // These fields are bound directly with no null handling, so for this table the
                    // entity's strings go into the statement unchanged.
                    statement.bindText(1, entity.id);
                    statement.bindText(2, entity.address);
                    statement.bindText(3, entity.body);
                    statement.bindLong(4, entity.createdAtMillis);
                    statement.bindText(5, entity.bank);
                    statement.bindLong(6, entity.credit);
                    statement.bindText(7, entity.type);
                    statement.bindText(8, entity.createdAt);
                    // Parameters 9 and 10 are always NULL: nothing from the entity is written to
                    // smsConnectingId or smsConnectingType.
                    statement.bindNull(9);
                    statement.bindNull(10);
                    return;
                }

            case 2: {
                    BillEntity entity = (BillEntity) obj;
                    String str5 = Converters.convert(entity.id);

                    if (str5 == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str5);
                    }

                    String str6 = Converters.convert(entity.partnerId);

                    if (str6 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str6);
                    }

                    statement.bindLong(3, entity.credit);
                    statement.bindLong(4, entity.paid);
                    statement.bindLong(5, entity.deleted ? 1L : 0L);
                    statement.bindLong(6, entity.partnerDeleted ? 1L : 0L);
                    statement.bindLong(7, entity.bookDeleted ? 1L : 0L);
                    statement.bindText(8, entity.type);
                    String str7 = entity.description;

                    if (str7 == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindText(9, str7);
                    }

                    String str8 = entity.createdAt;

                    if (str8 == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindText(10, str8);
                    }

                    // The photos are serialized to a JSON array string on every call, so an empty
                    // list is stored as [] instead of NULL, which differs from the Product branch.
                    String str9 = new Gson().toJson(entity.photos);
                    statement.bindText(11, str9);
                    return;
                }

            case 3: {
                    BookDto entity = (BookDto) obj;

                    String str10 = Converters.convert(entity.getBookId());

                    if (str10 == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str10);
                    }

                    String str11 = Converters.convert(entity.getVersion());

                    if (str11 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str11);
                    }

                    statement.bindLong(3, entity.isDeleted() ? 1L : 0L);
                    String str12 = entity.getName();

                    if (str12 == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindText(4, str12);
                    }

                    statement.bindLong(5, entity.getBookBalance());
                    statement.bindLong(6, entity.getPositiveBalance());
                    statement.bindLong(7, entity.getNegativeBalance());
                    return;
                }

            case 4: {
                    ChequeBillEntity entity = (ChequeBillEntity) obj;
                    // Every column of this link row is bound as text or as a flag, with no null
                    // branches, so all three ids and the version come straight from the entity.
                    statement.bindText(1, entity.chequeId);
                    statement.bindText(2, entity.billId);
                    statement.bindText(3, entity.partnerId);
                    statement.bindText(4, entity.version);
                    statement.bindLong(5, entity.deleted ? 1L : 0L);
                    return;
                }

            case 5: {
                    ChequeEntity entity = (ChequeEntity) obj;
                    statement.bindText(1, entity.id);
                    statement.bindText(2, entity.version);
                    statement.bindLong(3, entity.deleted ? 1L : 0L);
                    ChequeStatus chequeStatus = entity.status;
                    // The status is stored through its numeric getValue(), so a null status fails
                    // here and the row is not bound.
                    statement.bindLong(4, (long) chequeStatus.getValue());
                    // The photos are stored as Gson JSON on each call; unlike most columns in this
                    // branch, this text is never replaced by NULL.
                    String str13 = new Gson().toJson(entity.photos);
                    statement.bindText(5, str13);
                    String str14 = entity.serialNumber;

                    if (str14 == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindText(6, str14);
                    }

                    String str15 = entity.sayadiId;

                    if (str15 == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindText(7, str15);
                    }

                    // The bank id is bound as a plain long, so it has no NULL representation in
                    // this branch.
                    statement.bindLong(8, entity.bankId);
                    String str16 = entity.issuerNationalCode;

                    if (str16 == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindText(9, str16);
                    }

                    String str17 = entity.receiverNationalCode;

                    if (str17 == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindText(10, str17);
                    }

                    // The issue and due dates are bound as text without a null branch, while the
                    // serial number, sayadi id and national codes above may become NULL.
                    statement.bindText(11, entity.issueDate);
                    statement.bindText(12, entity.dueDate);
                    return;
                }

            case 6: {
                    // Uses the same bindings as variant 4, matching the identical SQL that
                    // createQuery returns for variant 6.
                    ChequeBillEntity entity = (ChequeBillEntity) obj;
                    statement.bindText(1, entity.chequeId);
                    statement.bindText(2, entity.billId);
                    statement.bindText(3, entity.partnerId);
                    statement.bindText(4, entity.version);
                    statement.bindLong(5, entity.deleted ? 1L : 0L);
                    return;
                }

            case 7: {
                    // Writes into income_expense_category; the id and version wrappers are
                    // unwrapped with getValue() before binding, so both must be non-null.
                    ChequeCategory entity = (ChequeCategory) obj;
                    statement.bindText(1, entity.id.getValue());
                    statement.bindText(2, entity.version.getValue());
                    statement.bindText(3, entity.name);
                    statement.bindText(4, entity.icon);
                    IncomeExpenseCategoryType categoryType = entity.type;
                    // The category type is stored through its numeric getValue(), in the same way
                    // as account type and cheque status.
                    statement.bindLong(5, (long) categoryType.getValue());
                    statement.bindLong(6, entity.isDefault ? 1L : 0L);
                    String str18 = entity.lastItemCreatedAt;

                    if (str18 == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindText(7, str18);
                    }

                    // The balance and records count are bound as longs as they are, and archived
                    // is bound as a 1 or 0 flag.
                    statement.bindLong(8, entity.balance);
                    statement.bindLong(9, entity.recordsCount);
                    statement.bindLong(10, entity.archived ? 1L : 0L);
                    return;
                }

            case 8: {
                    IncomeExpenseRecordEntity entity = (IncomeExpenseRecordEntity) obj;
                    statement.bindText(1, entity.id.getValue());
                    statement.bindText(2, entity.version.getValue());
                    // The category id is unwrapped the same way as id and version, so a record
                    // always refers to a category by its string value.
                    statement.bindText(3, entity.categoryId.getValue());
                    statement.bindLong(4, entity.credit);
                    // Only connectingId goes through Converters.convert here, and a null result
                    // from it leaves the column NULL.
                    String str19 = Converters.convert(entity.connectingId);

                    if (str19 == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindText(5, str19);
                    }

                    String str20 = entity.description;

                    if (str20 == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindText(6, str20);
                    }

                    // The photos are always serialized, so an empty collection is stored as []
                    // rather than NULL.
                    String str21 = new Gson().toJson(entity.photos);
                    statement.bindText(7, str21);
                    String str22 = entity.date;

                    if (str22 == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindText(8, str22);
                    }

                    statement.bindLong(9, entity.deleted ? 1L : 0L);
                    return;
                }

            case 9: {
                    Invoice3 entity = (Invoice3) obj;

                    String str23 = Converters.convert(entity.getInvoiceId());

                    if (str23 == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str23);
                    }

                    String str24 = Converters.convert(entity.getInvoiceVersion());

                    if (str24 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str24);
                    }

                    // The number is a boxed Long, so a missing invoice number is stored as NULL
                    // instead of as 0.
                    Long number = entity.getNumber();

                    if (number == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindLong(3, number.longValue());
                    }

                    statement.bindLong(4, entity.isDeleted() ? 1L : 0L);
                    // The additional cost and the tax are primitive longs and are always bound,
                    // while profit below can be NULL.
                    statement.bindLong(5, entity.getAdditionalCost());
                    String str25 = entity.getAdditionalCostLabel();

                    if (str25 == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindText(6, str25);
                    }

                    statement.bindLong(7, entity.getTax());
                    Long profit = entity.getProfit();

                    if (profit == null) {
                        statement.bindNull(8);
                        return;
                    }

                    statement.bindLong(8, profit.longValue());
                    return;
                }

            case 10: {
                    PartnerDto2 entity = (PartnerDto2) obj;

                    // The partner id, version, observer id and book id all go through
                    // Converters.convert; each null result becomes NULL in its column.
                    String str26 = Converters.convert(entity.getPartnerId());

                    if (str26 == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str26);
                    }

                    String str27 = Converters.convert(entity.getVersion());

                    if (str27 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str27);
                    }

                    statement.bindLong(3, entity.getDeleted() ? 1L : 0L);
                    statement.bindLong(4, entity.getBookDeleted() ? 1L : 0L);
                    // The three balance columns are bound as longs exactly as the getters return
                    // them, and no check links them to one another.
                    statement.bindLong(5, entity.getBalance());
                    statement.bindLong(6, entity.getPositiveBalance());
                    statement.bindLong(7, entity.getNegativeBalance());

                    String str28 = Converters.convert(entity.getObserverId());

                    if (str28 == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindText(8, str28);
                    }

                    String str29 = entity.getName();

                    if (str29 == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindText(9, str29);
                    }

                    String str30 = Converters.convert(entity.getBookId());

                    if (str30 == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindText(10, str30);
                    }

                    String str31 = entity.getPhone();

                    if (str31 == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindText(11, str31);
                    }

                    // isRegistered is stored as a 1 or 0 flag, in the same way as the two deleted
                    // flags above.
                    statement.bindLong(12, entity.isRegistered() ? 1L : 0L);
                    String str32 = entity.getNationalCode();

                    if (str32 == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindText(13, str32);
                    }

                    String str33 = entity.getPostalCode();

                    if (str33 == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindText(14, str33);
                    }

                    String str34 = entity.getAddress();

                    if (str34 == null) {
                        statement.bindNull(15);
                        return;
                    }

                    statement.bindText(15, str34);
                    return;
                }

            case 11: {
                    Product3 entity = (Product3) obj;

                    String str35 = Converters.convert(entity.getId());

                    if (str35 == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str35);
                    }

                    String str36 = Converters.convert(entity.getVersion());

                    if (str36 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str36);
                    }

                    statement.bindLong(3, entity.isDeleted() ? 1L : 0L);
                    // Name and unit are bound without null branches, while the description,
                    // photos, category, minimum order amount and price may each be NULL.
                    statement.bindText(4, entity.getName());
                    statement.bindText(5, entity.getUnit());
                    String str37 = entity.getDescription();

                    if (str37 == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindText(6, str37);
                    }

                    Collection<String> photos = entity.getPhotos();
                    // Starts as null so that a missing minimum order amount reaches the NULL
                    // branch at parameter 10.
                    Long minOrderAmountScaled = null;
                    String photosJson;

                    // An empty photo list is stored as NULL
                    if (photos != null && !photos.isEmpty()) {
                        // Only a non-empty collection is serialized; a null collection or an empty
                        // one leaves photosJson null and binds NULL, unlike the Bill, cheque and
                        // record branches, which always store JSON.
                        photosJson = new Gson().toJson(photos);
                    } else {
                        photosJson = null;
                    }

                    if (photosJson == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindText(7, photosJson);
                    }

                    statement.bindLong(8, entity.getShowInCatalog() ? 1L : 0L);
                    // The value read through getCategoryName() is written to the column named
                    // category.
                    String str38 = entity.getCategoryName();

                    if (str38 == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindText(9, str38);
                    }

                    BigDecimal minOrderAmount = entity.getMinOrderAmount();

                    // Amounts are stored as fixed-point values scaled by 1000
                    if (minOrderAmount != null) {
                        // BigDecimal.longValue drops any fraction after scaling, so 2.5 becomes
                        // 2500, 1.2345 becomes 1234.5 and then 1234, and 0.0004 becomes 0.
                        minOrderAmountScaled = minOrderAmount.multiply(new BigDecimal(1000)).longValue();
                    }

                    if (minOrderAmountScaled == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindLong(10, minOrderAmountScaled);
                    }

                    // Read through getUnitPrice() and written to sellUnitPrice; a null price
                    // becomes NULL and is not replaced by 0.
                    Long unitPrice = entity.getUnitPrice();

                    if (unitPrice == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindLong(11, unitPrice.longValue());
                    }

                    return;
                }

            case 12: {
                    ProductRecord entity = (ProductRecord) obj;

                    String str39 = Converters.convert(entity.getId());

                    if (str39 == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str39);
                    }

                    String str40 = Converters.convert(entity.getVersion());

                    if (str40 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str40);
                    }

                    statement.bindLong(3, entity.isDeleted() ? 1L : 0L);
                    statement.bindLong(4, entity.isProductDeleted() ? 1L : 0L);
                    statement.bindLong(5, entity.getUnitPrice());
                    // The amount uses the same factor of 1000 with truncation, so an amount of 3
                    // is stored as 3000 and 0.25 as 250; getAmount must be non-null, since it has
                    // no null branch.
                    statement.bindLong(6, (new BigDecimal(1000).multiply(entity.getAmount())).longValue());
                    String str41 = entity.getDesc();

                    if (str41 == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindText(7, str41);
                    }

                    String str42 = Converters.convert(entity.getProductId());

                    if (str42 == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindText(8, str42);
                    }

                    String str43 = Converters.convert(entity.getOrderId());

                    if (str43 == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindText(9, str43);
                    }

                    // createdAt is bound without a null check, while date, the next column, may be
                    // NULL.
                    statement.bindText(10, entity.getCreatedAt());
                    String str44 = entity.getDate();

                    if (str44 == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindText(11, str44);
                    }

                    // The line number and discount are primitive longs and are always bound; only
                    // purchasePrice in this group can be NULL.
                    statement.bindLong(12, entity.getLineNumber());
                    statement.bindLong(13, entity.getDiscount());
                    Long purchasePrice = entity.getPurchasePrice();

                    if (purchasePrice == null) {
                        statement.bindNull(14);
                        return;
                    }

                    statement.bindLong(14, purchasePrice.longValue());
                    return;
                }

            default: {
                    // Handles every variant outside 0 to 12, so a wrong variant number fails at
                    // this cast instead of choosing a different table.
                    ReminderItem entity = (ReminderItem) obj;

                    // The reminder id, version and partner id each pass through
                    // Converters.convert, and a null result leaves the column NULL.
                    String str45 = Converters.convert(entity.getReminderIdValue());

                    if (str45 == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str45);
                    }

                    String str46 = Converters.convert(entity.getVersion());

                    if (str46 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str46);
                    }

                    String str47 = Converters.convert(entity.getPartnerId());

                    if (str47 == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, str47);
                    }

                    // The due time and the description are bound as text without null branches,
                    // and the three deleted flags between them are stored as 1 or 0.
                    statement.bindText(4, entity.getDueAt());
                    statement.bindLong(5, entity.isDeleted() ? 1L : 0L);
                    statement.bindLong(6, entity.isPartnerDeleted() ? 1L : 0L);
                    statement.bindLong(7, entity.isBookDeleted() ? 1L : 0L);
                    statement.bindText(8, entity.getDescription());
                    return;
                }
        }
    }

    /**
     * Accepts an owner that is not stored and keeps only the variant, so it builds the same
     * adapter as the one-argument constructor.
     */
    public MultiEntityInsertAdapter(Object owner, int variant) {
        this.variant = variant;
        super();
    }
}
