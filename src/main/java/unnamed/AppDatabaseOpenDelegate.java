/*
 * Defines the SQLite schema that Room expects at schema version 31 and checks an existing database
 * file against it. createAllTables builds fourteen tables, six indexes and three views, then
 * records the identity hash in room_master_table. dropAllTables removes those tables and views so
 * they can be rebuilt. onValidateSchema builds an in-memory description of each table and view,
 * reads the live one through the same connection, and stops at the first difference with a failing
 * result that prints both. The lifecycle hooks do little: onPreMigrate drops Room's FTS sync
 * triggers, and onOpen hands the connection to the owning database for invalidation tracking.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import net.galrevo.booking.RoomDatabases.AppDatabase_Impl;

/**
 * Room calls these overrides itself while opening, creating, migrating or checking the database.
 * None of them opens or closes a connection; each works only on the connection it is given and
 * leaves transaction handling to the caller.
 */
public final class AppDatabaseOpenDelegate extends RoomOpenDelegate {

    /* Fields */

    public final AppDatabase_Impl database;


    /* Init */

    public AppDatabaseOpenDelegate(AppDatabase_Impl database) {
        // Passes schema version 31 and two identity hashes to Room. The second argument is the
        // same literal that createAllTables writes into room_master_table, and Room compares the
        // stored row with this value when it opens the file. Changing the schema means changing
        // the version, this hash and the inserted hash together; changing only one makes an
        // existing file look like a different schema.
        super(31, "f3afb64f0c16ed9d3d46c10f6ce3114e", "18603dd3626488f0196594c70e1d3879");
        // Stored once at construction and never reassigned, since the field is final.
        this.database = database;
    }


    /* Main */

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // Builds the whole schema on an empty database. connection.getClass() is called only for
        // its side effect: it throws NullPointerException on a null connection before any SQL
        // runs, and each overriding method here starts with the same line. The statements run in
        // order, and the tables come before the views that read them. Each column list must stay
        // in step with the Column entries in onValidateSchema, or a fresh database fails its own
        // validation.
        connection.getClass();
        // Bill is keyed by billId. credit and paid are both NOT NULL integers; ChequeView reads
        // credit for rows whose type is 'bill' and paid for rows whose type is 'invoice'.
        // description and createdAt may be null while photos may not. The two partner views also
        // filter on deleted and billPartnerDeleted here.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Bill` (`billId` TEXT NOT NULL, `partnerId` TEXT NOT NULL, `credit` INTEGER NOT NULL, `paid` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `billPartnerDeleted` INTEGER NOT NULL, `billBookDeleted` INTEGER NOT NULL, `type` TEXT NOT NULL, `description` TEXT, `createdAt` TEXT, `photos` TEXT NOT NULL, PRIMARY KEY(`billId`))");
        // Composite index on partnerId, then createdAt, non-unique and ascending on both, as
        // onValidateSchema expects under this exact name. Column order matters: SQLite can use it
        // for a lookup by partnerId, or by partnerId with createdAt, but not for one by createdAt
        // alone.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `partnerIdCreatedAtIndex` ON `Bill` (`partnerId`, `createdAt`)");
        // Partner keeps stored balance, positiveBalance and negativeBalance columns. The partner
        // views compute their own totals from Bill rows at query time and do not read these stored
        // columns. bookId is NOT NULL, and ChequeView joins it to Book for the issuer and the
        // receiver.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Partner` (`partnerId` TEXT NOT NULL, `v` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `partnerBookDeleted` INTEGER NOT NULL, `balance` INTEGER NOT NULL, `positiveBalance` INTEGER NOT NULL, `negativeBalance` INTEGER NOT NULL, `observerId` TEXT, `name` TEXT, `bookId` TEXT NOT NULL, `phone` TEXT, `isRegistered` INTEGER NOT NULL, `nationalCode` TEXT, `postalCode` TEXT, `address` TEXT, PRIMARY KEY(`partnerId`))");
        // Index on (partnerId, deleted); onValidateSchema checks its name, uniqueness, column
        // order and sort order.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `partnerIdDeletedIndex` ON `Partner` (`partnerId`, `deleted`)");
        // Book has no secondary index, which matches the empty index set built for it in
        // onValidateSchema. ChequeView reaches Book only through Partner.bookId.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Book` (`bookId` TEXT NOT NULL, `v` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `name` TEXT, `bookBalance` INTEGER NOT NULL, `positiveBalance` INTEGER NOT NULL, `negativeBalance` INTEGER NOT NULL, PRIMARY KEY(`bookId`))");
        // The backquotes around column names are needed here and not only for style: desc is an
        // SQL keyword and would not parse as a bare column name. name and unit are NOT NULL, while
        // the pricing columns minOrderAmount and sellUnitPrice may be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Product` (`id` TEXT NOT NULL, `v` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `name` TEXT NOT NULL, `unit` TEXT NOT NULL, `desc` TEXT, `photo` TEXT, `showInCatalog` INTEGER NOT NULL, `category` TEXT, `minOrderAmount` INTEGER, `sellUnitPrice` INTEGER, PRIMARY KEY(`id`))");
        // Index on (id, deleted); id is already the primary key, and validation expects this index
        // by name all the same.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `productIdIndex` ON `Product` (`id`, `deleted`)");
        // ProductRecord points to a product through the NOT NULL productId and optionally to an
        // order through orderId. createdAt is NOT NULL here, unlike Bill.createdAt, and validation
        // checks that difference.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ProductRecord` (`id` TEXT NOT NULL, `v` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `productDeleted` INTEGER NOT NULL, `unitPrice` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `desc` TEXT, `productId` TEXT NOT NULL, `orderId` TEXT, `createdAt` TEXT NOT NULL, `date` TEXT, `lineNumber` INTEGER NOT NULL, `discount` INTEGER NOT NULL, `purchasePrice` INTEGER, PRIMARY KEY(`id`))");
        // Leads with productId, so lookups of records for one product can use it; id second
        // matches the column order validation expects.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `productIdIdIndex` ON `ProductRecord` (`productId`, `id`)");
        // BankAccount column names carry a bankAccount prefix. ChequeView joins this table on
        // bankAccountId = BankTransaction.transactionBankId to fetch an account id and name for a
        // cheque.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `BankAccount` (`bankAccountId` TEXT NOT NULL, `bankAccountV` TEXT NOT NULL, `bankAccountName` TEXT NOT NULL, `bankAccountType` INTEGER NOT NULL, `bankAccountDescription` TEXT, `bankAccountDeleted` INTEGER NOT NULL, `bankAccountLocalId` TEXT, PRIMARY KEY(`bankAccountId`))");
        // BankTransaction links to other rows through the nullable transactionConnectingId.
        // ChequeView matches it against Bill.billId and skips rows whose transactionDeleted is not
        // 0. transactionCreatedAt is NOT NULL, while transactionDate may be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `BankTransaction` (`transactionId` TEXT NOT NULL, `transactionV` TEXT NOT NULL, `transactionDeleted` INTEGER NOT NULL, `transactionAccountDeleted` INTEGER NOT NULL, `transactionCreatedAt` TEXT NOT NULL, `transactionDate` TEXT, `transactionDescription` TEXT, `transactionType` TEXT NOT NULL, `transactionBankId` TEXT NOT NULL, `transactionCredit` INTEGER NOT NULL, `transactionPhoto` TEXT, `transactionConnectingId` TEXT, `transactionLocalId` TEXT NOT NULL, PRIMARY KEY(`transactionId`))");
        // Leads with transactionConnectingId, the column each ChequeView subquery filters on,
        // followed by transactionBankId.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `connectingIdBankIdIndex` ON `BankTransaction` (`transactionConnectingId`, `transactionBankId`)");
        // ReminderItem keeps its own partnerDeleted and bookDeleted flags beside deleted; all
        // three are NOT NULL integers, and dueAt is NOT NULL text.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ReminderItem` (`id` TEXT NOT NULL, `v` TEXT NOT NULL, `partnerId` TEXT NOT NULL, `dueAt` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `partnerDeleted` INTEGER NOT NULL, `bookDeleted` INTEGER NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // SmsItem stores both smsCreatedAtMillis as an integer and smsCreatedAt as text, both NOT
        // NULL. The connecting id and type are optional and are not read by any view here.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SmsItem` (`smsId` TEXT NOT NULL, `smsAddress` TEXT NOT NULL, `smsBody` TEXT NOT NULL, `smsCreatedAtMillis` INTEGER NOT NULL, `smsBank` TEXT NOT NULL, `smsCredit` INTEGER NOT NULL, `smsType` TEXT NOT NULL, `smsCreatedAt` TEXT NOT NULL, `smsConnectingId` TEXT, `smsConnectingType` TEXT, PRIMARY KEY(`smsId`))");
        // Invoice has a nullable number and profit, while additionalCost and tax are NOT NULL. The
        // shown views use Bill.type 'invoice' rows and do not read this table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Invoice` (`invoiceId` TEXT NOT NULL, `invoiceV` TEXT NOT NULL, `number` INTEGER, `invoiceDeleted` INTEGER NOT NULL, `additionalCost` INTEGER NOT NULL, `additionalCostLabel` TEXT, `tax` INTEGER NOT NULL, `profit` INTEGER, PRIMARY KEY(`invoiceId`))");
        // cheque holds one row per cheque, with issueDate and dueDate NOT NULL. bankId is an
        // INTEGER, unlike the text ids used elsewhere. ChequeView lists only rows whose deleted is
        // 0.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `cheque` (`chequeId` TEXT NOT NULL, `v` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `status` INTEGER NOT NULL, `photos` TEXT NOT NULL, `serialNumber` TEXT, `sayadiId` TEXT, `bankId` INTEGER NOT NULL, `issuerNationalCode` TEXT, `receiverNationalCode` TEXT, `issueDate` TEXT NOT NULL, `dueDate` TEXT NOT NULL, PRIMARY KEY(`chequeId`))");
        // Join table between cheques and bills. The composite primary key lists billId first and
        // chequeId second, so one bill can be linked to several cheques and one cheque to several
        // bills, but the same pair only once.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `cheque_bill` (`chequeId` TEXT NOT NULL, `billId` TEXT NOT NULL, `partnerId` TEXT NOT NULL, `v` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`billId`, `chequeId`))");
        // The primary key leads with billId, so a lookup by chequeId alone, as ChequeView's
        // cheque_info joins perform, cannot use it; this separate index covers that column.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `idx_cheque_bill_chequeId` ON `cheque_bill` (`chequeId`)");
        // income_expense_record refers to its category through the NOT NULL categoryId. photos is
        // NOT NULL while date and description may be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `income_expense_record` (`id` TEXT NOT NULL, `v` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `credit` INTEGER NOT NULL, `connectingId` TEXT, `description` TEXT, `photos` TEXT NOT NULL, `date` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Categories store balance and recordsCount as NOT NULL integers along with isDefault and
        // archived flags; lastItemCreatedAt is the only nullable column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `income_expense_category` (`id` TEXT NOT NULL, `v` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `type` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `lastItemCreatedAt` TEXT, `balance` INTEGER NOT NULL, `recordsCount` INTEGER NOT NULL, `archived` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE VIEW `PartnersView` AS SELECT \n                    partner.partnerId, \n                    partner.v as partnerV, \n                    partner.deleted as deleted, \n                    partner.partnerBookDeleted as partnerBookDeleted, \n                    partner.name as partnerName, \n                    partner.phone as partnerPhone, \n                    partner.isRegistered as isRegistered, \n                    sum(bill.credit) as partnerNetBalance, \n                    total(case when bill.credit > 0 then bill.credit else 0 end) as partnerNetPositiveBalance, \n                    total(case when bill.credit > 0 then 0 else bill.credit end) as partnerNetNegativeBalance, \n                    bookId \n                FROM \n                    partner \n                LEFT OUTER JOIN bill ON partner.partnerId = bill.partnerId AND bill.deleted = 0 AND bill.billPartnerDeleted = 0\n                WHERE \n                    partner.deleted = 0\n                GROUP BY \n                    partner.partnerId");
        // Lists partners whose book is deleted (partnerBookDeleted = 1), joined to their
        // non-deleted bills that carry billPartnerDeleted = 1, with the same ON-clause filtering,
        // so a partner with no such bills still yields one row. GROUP BY may use the
        // archived_partnerId alias because SQLite accepts result aliases there. This text must
        // stay identical to the string checked in onValidateSchema.
        SQLite.execSQL(connection, "CREATE VIEW `ArchivedPartnersView` AS SELECT \n                    partner.partnerId as archived_partnerId, \n                    partner.v as archived_partnerV, \n                    partner.deleted as archived_deleted, \n                    partner.partnerBookDeleted as archived_partnerBookDeleted, \n                    partner.name as archived_partnerName, \n                    partner.phone as archived_partnerPhone, \n                    partner.isRegistered as archived_isRegistered, \n                    sum(bill.credit) as archived_partnerNetBalance, \n                    total(case when bill.credit > 0 then bill.credit else 0 end) as archived_partnerNetNegativeBalance, \n                    total(case when bill.credit > 0 then 0 else bill.credit end) as archived_partnerNetPositiveBalance, \n                    bookId as archived_bookId\n                FROM \n                    partner \n                LEFT OUTER JOIN bill ON partner.partnerId = bill.partnerId AND bill.deleted = 0 AND bill.billPartnerDeleted = 1\n                WHERE \n                    partner.partnerBookDeleted = 1\n                GROUP BY \n                    archived_partnerId");
        // cheque_info turns each live cheque_bill link whose Bill is not deleted into one row.
        // credit is Bill.credit for type 'bill', Bill.paid for type 'invoice', and NULL for any
        // other type. partner_type is 'issuer' for a positive bill credit or a negative invoice
        // paid, 'receiver' for the reverse, and NULL when the value is 0. Each non-deleted cheque
        // is then left-joined to its issuer link and its receiver link, each with that link's
        // Bill, Partner and Book. A cheque with no links still yields one row, while two issuer
        // links yield two rows.
        SQLite.execSQL(connection, "CREATE VIEW `ChequeView` AS WITH cheque_info AS (\n        SELECT\n            cb.chequeId,\n            cb.billId,\n            cb.partnerId,\n            CASE\n                WHEN b.type = 'bill' THEN b.credit\n                WHEN b.type = 'invoice' THEN b.paid\n            END AS credit,\n            CASE\n                WHEN (b.type = 'bill' AND b.credit > 0) OR (b.type = 'invoice' AND b.paid < 0) THEN 'issuer'\n                WHEN (b.type = 'bill' AND b.credit < 0) OR (b.type = 'invoice' AND b.paid > 0) THEN 'receiver'\n            END AS partner_type\n        FROM cheque_bill cb\n        INNER JOIN Bill b ON b.billId = cb.billId AND b.deleted = 0\n        WHERE cb.deleted = 0\n    )\n    SELECT\n        c.chequeId              AS cheque_chequeId,\n        c.v                     AS cheque_v,\n        c.deleted               AS cheque_deleted,\n        c.status                AS cheque_status,\n        c.photos                AS cheque_photos,\n        c.serialNumber          AS cheque_serialNumber,\n        c.sayadiId              AS cheque_sayadiId,\n        c.bankId                AS cheque_bankId,\n        c.issuerNationalCode    AS cheque_issuerNationalCode,\n        c.receiverNationalCode  AS cheque_receiverNationalCode,\n        c.issueDate             AS cheque_issueDate,\n        c.dueDate               AS cheque_dueDate,\n\n        ib.billId               AS issuer_bill_billId,\n        ib.partnerId            AS issuer_bill_partnerId,\n        ib.credit               AS issuer_bill_credit,\n        ib.deleted              AS issuer_bill_deleted,\n        ib.billPartnerDeleted   AS issuer_bill_billPartnerDeleted,\n        ib.billBookDeleted      AS issuer_bill_billBookDeleted,\n        ib.type                 AS issuer_bill_type,\n        ib.description          AS issuer_bill_description,\n        ib.createdAt            AS issuer_bill_createdAt,\n        ib.photos               AS issuer_bill_photos,\n        ib.paid                 AS issuer_bill_paid,\n\n        ip.partnerId            AS issuer_partner_partnerId,\n        ip.v                    AS issuer_partner_v,\n        ip.deleted              AS issuer_partner_deleted,\n        ip.partnerBookDeleted   AS issuer_partner_partnerBookDeleted,\n        ip.balance              AS issuer_partner_balance,\n        ip.positiveBalance      AS issuer_partner_positiveBalance,\n        ip.negativeBalance      AS issuer_partner_negativeBalance,\n        ip.observerId           AS issuer_partner_observerId,\n        ip.name                 AS issuer_partner_name,\n        ip.bookId               AS issuer_partner_bookId,\n        ip.phone                AS issuer_partner_phone,\n        ip.isRegistered         AS issuer_partner_isRegistered,\n\n        ibk.bookId              AS issuer_book_bookId,\n        ibk.v                   AS issuer_book_v,\n        ibk.deleted             AS issuer_book_deleted,\n        ibk.name                AS issuer_book_name,\n        ibk.bookBalance         AS issuer_book_bookBalance,\n        ibk.positiveBalance     AS issuer_book_positiveBalance,\n        ibk.negativeBalance     AS issuer_book_negativeBalance,\n\n        rb.billId               AS receiver_bill_billId,\n        rb.partnerId            AS receiver_bill_partnerId,\n        rb.credit               AS receiver_bill_credit,\n        rb.deleted              AS receiver_bill_deleted,\n        rb.billPartnerDeleted   AS receiver_bill_billPartnerDeleted,\n        rb.billBookDeleted      AS receiver_bill_billBookDeleted,\n        rb.type                 AS receiver_bill_type,\n        rb.description          AS receiver_bill_description,\n        rb.createdAt            AS receiver_bill_createdAt,\n        rb.photos               AS receiver_bill_photos,\n        rb.paid                 AS receiver_bill_paid,\n\n        rp.partnerId            AS receiver_partner_partnerId,\n        rp.v                    AS receiver_partner_v,\n        rp.deleted              AS receiver_partner_deleted,\n        rp.partnerBookDeleted   AS receiver_partner_partnerBookDeleted,\n        rp.balance              AS receiver_partner_balance,\n        rp.positiveBalance      AS receiver_partner_positiveBalance,\n        rp.negativeBalance      AS receiver_partner_negativeBalance,\n        rp.observerId           AS receiver_partner_observerId,\n        rp.name                 AS receiver_partner_name,\n        rp.bookId               AS receiver_partner_bookId,\n        rp.phone                AS receiver_partner_phone,\n        rp.isRegistered         AS receiver_partner_isRegistered,\n\n        rbk.bookId              AS receiver_book_bookId,\n        rbk.v                   AS receiver_book_v,\n        rbk.deleted             AS receiver_book_deleted,\n        rbk.name                AS receiver_book_name,\n        rbk.bookBalance         AS receiver_book_bookBalance,\n        rbk.positiveBalance     AS receiver_book_positiveBalance,\n        rbk.negativeBalance     AS receiver_book_negativeBalance,\n\n        COALESCE(ci_issuer.credit, ci_receiver.credit, 0) AS credit,\n        (\n            SELECT ba.bankAccountId\n            FROM cheque_info ci\n            INNER JOIN Bill b ON b.billId = ci.billId\n            LEFT JOIN BankTransaction bt\n            ON bt.transactionConnectingId =  b.billId\n                AND bt.transactionDeleted = 0\n            LEFT JOIN BankAccount ba\n                ON ba.bankAccountId = bt.transactionBankId\n            WHERE ci.chequeId = c.chequeId\n                AND ba.bankAccountId IS NOT NULL\n            LIMIT 1\n        ) AS bankAccountId,\n        (\n            SELECT ba.bankAccountName\n            FROM cheque_info ci\n            INNER JOIN Bill b ON b.billId = ci.billId\n            LEFT JOIN BankTransaction bt\n                ON bt.transactionConnectingId = b.billId\n                AND bt.transactionDeleted = 0\n            LEFT JOIN BankAccount ba\n                ON ba.bankAccountId = bt.transactionBankId\n            WHERE ci.chequeId = c.chequeId\n                AND ba.bankAccountName IS NOT NULL\n            LIMIT 1\n        ) AS bankAccountName,\n        (\n            SELECT bt.transactionId\n            FROM cheque_info ci\n            INNER JOIN Bill b ON b.billId = ci.billId\n            LEFT JOIN BankTransaction bt\n            ON bt.transactionConnectingId =  b.billId\n                AND bt.transactionDeleted = 0\n            WHERE ci.chequeId = c.chequeId\n                AND bt.transactionId IS NOT NULL\n            LIMIT 1\n        ) AS transactionId,\n        (\n            SELECT bt.transactionCredit\n            FROM cheque_info ci\n            INNER JOIN Bill b ON b.billId = ci.billId\n            LEFT JOIN BankTransaction bt\n            ON bt.transactionConnectingId =  b.billId\n                AND bt.transactionDeleted = 0\n            WHERE ci.chequeId = c.chequeId\n                AND bt.transactionCredit IS NOT NULL\n            LIMIT 1\n        ) AS transactionCredit,\n        (\n            SELECT bt.transactionDate\n            FROM cheque_info ci\n            INNER JOIN Bill b ON b.billId = ci.billId\n            LEFT JOIN BankTransaction bt\n                ON bt.transactionConnectingId = b.billId\n                AND bt.transactionDeleted = 0\n            WHERE ci.chequeId = c.chequeId\n                AND COALESCE(bt.transactionDate, bt.transactionCreatedAt) IS NOT NULL\n            LIMIT 1\n        ) AS transactionDate,\n        CASE\n            WHEN COALESCE(ci_issuer.credit, ci_receiver.credit, 0) > 0 THEN 1\n            ELSE 0\n        END AS isDepositToBankAccount,\n        CASE\n            WHEN (COALESCE(ib.type, rb.type) = 'bill'   AND COALESCE(ci_issuer.credit, ci_receiver.credit, 0) < 0)\n              OR (COALESCE(ib.type, rb.type) = 'invoice' AND COALESCE(ci_issuer.credit, ci_receiver.credit, 0) > 0) THEN 'PAID'\n            WHEN (COALESCE(ib.type, rb.type) = 'bill'   AND COALESCE(ci_issuer.credit, ci_receiver.credit, 0) > 0)\n              OR (COALESCE(ib.type, rb.type) = 'invoice' AND COALESCE(ci_issuer.credit, ci_receiver.credit, 0) < 0) THEN 'RECEIVED'\n            ELSE NULL\n        END AS chequeType\n\n    FROM cheque c\n\n    LEFT JOIN cheque_info ci_issuer\n        ON ci_issuer.chequeId = c.chequeId AND ci_issuer.partner_type = 'issuer'\n    LEFT JOIN Bill ib ON ib.billId = ci_issuer.billId\n    LEFT JOIN Partner ip ON ip.partnerId = ci_issuer.partnerId\n    LEFT JOIN Book ibk ON ibk.bookId = ip.bookId\n\n    LEFT JOIN cheque_info ci_receiver\n        ON ci_receiver.chequeId = c.chequeId AND ci_receiver.partner_type = 'receiver'\n    LEFT JOIN Bill rb ON rb.billId = ci_receiver.billId\n    LEFT JOIN Partner rp ON rp.partnerId = ci_receiver.partnerId\n    LEFT JOIN Book rbk ON rbk.bookId = rp.bookId\n\n    WHERE c.deleted = 0");
        // Room's bookkeeping table; IF NOT EXISTS lets this run on a file that already has it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 is the primary key, so INSERT OR REPLACE overwrites the previous row and
        // the table holds a single hash. The literal is identical to the constructor's identity
        // hash, which Room compares with this row on later opens.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f3afb64f0c16ed9d3d46c10f6ce3114e')");
    }

    /**
     * Removes the fourteen tables and three views so the schema can be rebuilt. No index needs its
     * own statement, because SQLite drops a table's indexes along with the table.
     * room_master_table is not dropped. IF EXISTS on each statement lets this run on a database
     * that is missing some objects.
     */
    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        connection.getClass();
        // Tables are dropped before the views that read them. SQLite allows this, and the views
        // are removed at the end of the method.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Bill`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Partner`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Book`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Product`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ProductRecord`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `BankAccount`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `BankTransaction`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ReminderItem`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SmsItem`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Invoice`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `cheque`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `cheque_bill`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `income_expense_record`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `income_expense_category`");
        // The views must be gone before createAllTables runs again, because its CREATE VIEW
        // statements have no IF NOT EXISTS and fail on a view that already exists.
        SQLite.execSQL(connection, "DROP VIEW IF EXISTS `PartnersView`");
        SQLite.execSQL(connection, "DROP VIEW IF EXISTS `ArchivedPartnersView`");
        SQLite.execSQL(connection, "DROP VIEW IF EXISTS `ChequeView`");
    }

    /**
     * Called after the schema is first created; beyond the null check it adds nothing.
     */
    @Override
    public final void onCreate(SQLiteConnection connection) {
        connection.getClass();
    }

    /**
     * Called each time a connection is opened.
     */
    @Override
    public final void onOpen(SQLiteConnection connection) {
        connection.getClass();
        // Passes the open connection to the owning database, which sets up its invalidation
        // tracker on it.
        this.database.initInvalidationTracker(connection);
    }

    /**
     * Called after migrations finish; the method does nothing beyond the null check.
     */
    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        connection.getClass();
    }

    /**
     * Called before migrations run.
     */
    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        connection.getClass();
        // Removes the FTS content-sync triggers that Room manages, if any exist, so migration
        // steps do not run against them.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    /**
     * Compares the live schema with the expected one, one object at a time in this order: the
     * fourteen tables, then PartnersView, ArchivedPartnersView and ChequeView. The first mismatch
     * returns a failing ValidationResult whose message names the table and its entity class and
     * prints the expected and found descriptions; later objects are not checked. Only when every
     * comparison matches does it return a passing result with a null message. room_master_table is
     * not checked here.
     */
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        connection.getClass();
        // LinkedHashMap keeps the columns in the order they are added, which keeps the printed
        // Expected block in DDL order. TableInfo equality looks up columns by name, so the entry
        // order does not affect the comparison.
        Map<String, TableInfo.Column> map = new LinkedHashMap<String, TableInfo.Column>();
        // Column arguments: name, declared type, NOT NULL flag, position in the primary key (1 for
        // the sole key column, 0 for columns outside it), and default value (null here, since the
        // DDL declares none).
        map.put("billId", new TableInfo.Column("billId", "TEXT", true, 1, null, 1));
        map.put("partnerId", new TableInfo.Column("partnerId", "TEXT", true, 0, null, 1));
        map.put("credit", new TableInfo.Column("credit", "INTEGER", true, 0, null, 1));
        map.put("paid", new TableInfo.Column("paid", "INTEGER", true, 0, null, 1));
        map.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        map.put("billPartnerDeleted", new TableInfo.Column("billPartnerDeleted", "INTEGER", true, 0, null, 1));
        map.put("billBookDeleted", new TableInfo.Column("billBookDeleted", "INTEGER", true, 0, null, 1));
        map.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        // description is nullable, matching the DDL's lack of NOT NULL. Changing nullability on
        // one side without the other fails validation for Bill.
        map.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        map.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        map.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, 1));
        // Bill declares no foreign keys, so the expected set stays empty, and the live foreign
        // keys are compared against that empty set.
        Set<TableInfo.ForeignKey> set = new LinkedHashSet<TableInfo.ForeignKey>();
        Set<TableInfo.Index> set2 = new LinkedHashSet<TableInfo.Index>();
        // Expected as non-unique, with columns partnerId then createdAt. The orders list pairs
        // with the columns list by position, so both columns are ascending.
        set2.add(new TableInfo.Index("partnerIdCreatedAtIndex", false, CollectionsKt.listOf(new String[]{"partnerId", "createdAt"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
        // The expected TableInfo combines name, columns, foreign keys and indexes; equality is
        // checked against the live description below.
        TableInfo tableInfo = new TableInfo("Bill", map, set, set2);
        // Evaluating the companion reference has no effect on the result; the static read on the
        // next line does the work.
        TableInfo.Companion.getClass();
        // Reads the live Bill columns, foreign keys and indexes through the given connection.
        TableInfo billTableInfo = TableInfo.read(connection, "Bill");
        // Any difference in columns, keys or indexes fails here, so Partner and every later table
        // are checked only when Bill matches.
        if (!tableInfo.equals(billTableInfo)) {
            // The label before the parenthesis is the table name, and the text inside it names the
            // mapped entity class; Expected and Found print both descriptions for comparison.
            return new RoomOpenDelegate.ValidationResult(false, "Bill(net.galrevo.booking.entities.bill.BillEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + billTableInfo);
        } else {
            // Expected Partner columns; partnerId alone carries primary key position 1.
            Map<String, TableInfo.Column> map2 = new LinkedHashMap<String, TableInfo.Column>();
            map2.put("partnerId", new TableInfo.Column("partnerId", "TEXT", true, 1, null, 1));
            map2.put("v", new TableInfo.Column("v", "TEXT", true, 0, null, 1));
            map2.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
            map2.put("partnerBookDeleted", new TableInfo.Column("partnerBookDeleted", "INTEGER", true, 0, null, 1));
            map2.put("balance", new TableInfo.Column("balance", "INTEGER", true, 0, null, 1));
            map2.put("positiveBalance", new TableInfo.Column("positiveBalance", "INTEGER", true, 0, null, 1));
            map2.put("negativeBalance", new TableInfo.Column("negativeBalance", "INTEGER", true, 0, null, 1));
            map2.put("observerId", new TableInfo.Column("observerId", "TEXT", false, 0, null, 1));
            map2.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
            map2.put("bookId", new TableInfo.Column("bookId", "TEXT", true, 0, null, 1));
            map2.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
            map2.put("isRegistered", new TableInfo.Column("isRegistered", "INTEGER", true, 0, null, 1));
            map2.put("nationalCode", new TableInfo.Column("nationalCode", "TEXT", false, 0, null, 1));
            map2.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, 1));
            map2.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
            Set<TableInfo.ForeignKey> set3 = new LinkedHashSet<TableInfo.ForeignKey>();
            Set<TableInfo.Index> set4 = new LinkedHashSet<TableInfo.Index>();
            // Must match the partnerIdDeletedIndex created in createAllTables: non-unique, columns
            // partnerId then deleted, both ascending.
            set4.add(new TableInfo.Index("partnerIdDeletedIndex", false, CollectionsKt.listOf(new String[]{"partnerId", "deleted"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
            TableInfo tableInfo2 = new TableInfo("Partner", map2, set3, set4);
            TableInfo partnerTableInfo = TableInfo.read(connection, "Partner");
            // Reached only after Bill matched; a mismatch stops validation here.
            if (!tableInfo2.equals(partnerTableInfo)) {
                return new RoomOpenDelegate.ValidationResult(false, "Partner(net.galrevo.booking.entities.Partner).\n Expected:\n" + tableInfo2 + "\n Found:\n" + partnerTableInfo);
            } else {
                Map<String, TableInfo.Column> map3 = new LinkedHashMap<String, TableInfo.Column>();
                // Expected Book columns; bookId is the sole key column.
                map3.put("bookId", new TableInfo.Column("bookId", "TEXT", true, 1, null, 1));
                map3.put("v", new TableInfo.Column("v", "TEXT", true, 0, null, 1));
                map3.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                map3.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                map3.put("bookBalance", new TableInfo.Column("bookBalance", "INTEGER", true, 0, null, 1));
                map3.put("positiveBalance", new TableInfo.Column("positiveBalance", "INTEGER", true, 0, null, 1));
                map3.put("negativeBalance", new TableInfo.Column("negativeBalance", "INTEGER", true, 0, null, 1));
                Set<TableInfo.ForeignKey> bookForeignKeys = new LinkedHashSet<TableInfo.ForeignKey>();
                // Left empty because Book has no index in createAllTables; the live Book indexes
                // are compared against this empty set.
                Set<TableInfo.Index> bookIndices = new LinkedHashSet<TableInfo.Index>();
                TableInfo tableInfo3 = new TableInfo("Book", map3, bookForeignKeys, bookIndices);
                TableInfo bookTableInfo = TableInfo.read(connection, "Book");
                if (!tableInfo3.equals(bookTableInfo)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Book(net.galrevo.booking.entities.Book).\n Expected:\n" + tableInfo3 + "\n Found:\n" + bookTableInfo);
                } else {
                    // Expected Product columns. desc is stored under its plain name; the
                    // backquotes in the DDL are quoting only and are not part of the name.
                    Map<String, TableInfo.Column> map4 = new LinkedHashMap<String, TableInfo.Column>();
                    map4.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                    map4.put("v", new TableInfo.Column("v", "TEXT", true, 0, null, 1));
                    map4.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                    map4.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                    map4.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, 1));
                    map4.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
                    map4.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
                    map4.put("showInCatalog", new TableInfo.Column("showInCatalog", "INTEGER", true, 0, null, 1));
                    map4.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                    map4.put("minOrderAmount", new TableInfo.Column("minOrderAmount", "INTEGER", false, 0, null, 1));
                    map4.put("sellUnitPrice", new TableInfo.Column("sellUnitPrice", "INTEGER", false, 0, null, 1));
                    Set<TableInfo.ForeignKey> set5 = new LinkedHashSet<TableInfo.ForeignKey>();
                    Set<TableInfo.Index> set6 = new LinkedHashSet<TableInfo.Index>();
                    // Must match productIdIndex: non-unique, columns id then deleted.
                    set6.add(new TableInfo.Index("productIdIndex", false, CollectionsKt.listOf(new String[]{"id", "deleted"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
                    TableInfo tableInfo4 = new TableInfo("Product", map4, set5, set6);
                    TableInfo productTableInfo = TableInfo.read(connection, "Product");
                    if (!tableInfo4.equals(productTableInfo)) {
                        return new RoomOpenDelegate.ValidationResult(false, "Product(net.galrevo.booking.entities.Product).\n Expected:\n" + tableInfo4 + "\n Found:\n" + productTableInfo);
                    } else {
                        // Expected ProductRecord columns.
                        Map<String, TableInfo.Column> map5 = new LinkedHashMap<String, TableInfo.Column>();
                        map5.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                        map5.put("v", new TableInfo.Column("v", "TEXT", true, 0, null, 1));
                        map5.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                        map5.put("productDeleted", new TableInfo.Column("productDeleted", "INTEGER", true, 0, null, 1));
                        map5.put("unitPrice", new TableInfo.Column("unitPrice", "INTEGER", true, 0, null, 1));
                        map5.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
                        map5.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
                        map5.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, 1));
                        map5.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
                        // createdAt is NOT NULL for ProductRecord, unlike Bill's nullable
                        // createdAt.
                        map5.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                        map5.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                        map5.put("lineNumber", new TableInfo.Column("lineNumber", "INTEGER", true, 0, null, 1));
                        map5.put("discount", new TableInfo.Column("discount", "INTEGER", true, 0, null, 1));
                        map5.put("purchasePrice", new TableInfo.Column("purchasePrice", "INTEGER", false, 0, null, 1));
                        Set<TableInfo.ForeignKey> set7 = new LinkedHashSet<TableInfo.ForeignKey>();
                        Set<TableInfo.Index> set8 = new LinkedHashSet<TableInfo.Index>();
                        // Must match productIdIdIndex, with productId first and id second;
                        // swapping the column order would not match.
                        set8.add(new TableInfo.Index("productIdIdIndex", false, CollectionsKt.listOf(new String[]{"productId", "id"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
                        TableInfo tableInfo5 = new TableInfo("ProductRecord", map5, set7, set8);
                        TableInfo productRecordTableInfo = TableInfo.read(connection, "ProductRecord");
                        if (!tableInfo5.equals(productRecordTableInfo)) {
                            return new RoomOpenDelegate.ValidationResult(false, "ProductRecord(net.galrevo.booking.entities.ProductRecord).\n Expected:\n" + tableInfo5 + "\n Found:\n" + productRecordTableInfo);
                        } else {
                            // Expected BankAccount columns, with bankAccountId as the sole key.
                            Map<String, TableInfo.Column> map6 = new LinkedHashMap<String, TableInfo.Column>();
                            map6.put("bankAccountId", new TableInfo.Column("bankAccountId", "TEXT", true, 1, null, 1));
                            map6.put("bankAccountV", new TableInfo.Column("bankAccountV", "TEXT", true, 0, null, 1));
                            map6.put("bankAccountName", new TableInfo.Column("bankAccountName", "TEXT", true, 0, null, 1));
                            map6.put("bankAccountType", new TableInfo.Column("bankAccountType", "INTEGER", true, 0, null, 1));
                            map6.put("bankAccountDescription", new TableInfo.Column("bankAccountDescription", "TEXT", false, 0, null, 1));
                            map6.put("bankAccountDeleted", new TableInfo.Column("bankAccountDeleted", "INTEGER", true, 0, null, 1));
                            map6.put("bankAccountLocalId", new TableInfo.Column("bankAccountLocalId", "TEXT", false, 0, null, 1));
                            Set<TableInfo.ForeignKey> set9 = new LinkedHashSet<TableInfo.ForeignKey>();
                            // BankAccount has no index in createAllTables, so this set stays
                            // empty.
                            Set<TableInfo.Index> set10 = new LinkedHashSet<TableInfo.Index>();
                            TableInfo tableInfo6 = new TableInfo("BankAccount", map6, set9, set10);
                            TableInfo bankAccountTableInfo = TableInfo.read(connection, "BankAccount");
                            if (!tableInfo6.equals(bankAccountTableInfo)) {
                                return new RoomOpenDelegate.ValidationResult(false, "BankAccount(net.galrevo.booking.entities.BankAccount).\n Expected:\n" + tableInfo6 + "\n Found:\n" + bankAccountTableInfo);
                            } else {
                                // Expected BankTransaction columns.
                                Map<String, TableInfo.Column> map7 = new LinkedHashMap<String, TableInfo.Column>();
                                map7.put("transactionId", new TableInfo.Column("transactionId", "TEXT", true, 1, null, 1));
                                map7.put("transactionV", new TableInfo.Column("transactionV", "TEXT", true, 0, null, 1));
                                map7.put("transactionDeleted", new TableInfo.Column("transactionDeleted", "INTEGER", true, 0, null, 1));
                                map7.put("transactionAccountDeleted", new TableInfo.Column("transactionAccountDeleted", "INTEGER", true, 0, null, 1));
                                map7.put("transactionCreatedAt", new TableInfo.Column("transactionCreatedAt", "TEXT", true, 0, null, 1));
                                map7.put("transactionDate", new TableInfo.Column("transactionDate", "TEXT", false, 0, null, 1));
                                map7.put("transactionDescription", new TableInfo.Column("transactionDescription", "TEXT", false, 0, null, 1));
                                map7.put("transactionType", new TableInfo.Column("transactionType", "TEXT", true, 0, null, 1));
                                map7.put("transactionBankId", new TableInfo.Column("transactionBankId", "TEXT", true, 0, null, 1));
                                map7.put("transactionCredit", new TableInfo.Column("transactionCredit", "INTEGER", true, 0, null, 1));
                                map7.put("transactionPhoto", new TableInfo.Column("transactionPhoto", "TEXT", false, 0, null, 1));
                                // transactionConnectingId is nullable, matching the DDL;
                                // ChequeView joins it against Bill.billId.
                                map7.put("transactionConnectingId", new TableInfo.Column("transactionConnectingId", "TEXT", false, 0, null, 1));
                                map7.put("transactionLocalId", new TableInfo.Column("transactionLocalId", "TEXT", true, 0, null, 1));
                                Set<TableInfo.ForeignKey> set11 = new LinkedHashSet<TableInfo.ForeignKey>();
                                Set<TableInfo.Index> set12 = new LinkedHashSet<TableInfo.Index>();
                                // Must match connectingIdBankIdIndex, which leads with
                                // transactionConnectingId and then transactionBankId.
                                set12.add(new TableInfo.Index("connectingIdBankIdIndex", false, CollectionsKt.listOf(new String[]{"transactionConnectingId", "transactionBankId"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
                                TableInfo tableInfo7 = new TableInfo("BankTransaction", map7, set11, set12);
                                TableInfo bankTransactionTableInfo = TableInfo.read(connection, "BankTransaction");
                                if (!tableInfo7.equals(bankTransactionTableInfo)) {
                                    return new RoomOpenDelegate.ValidationResult(false, "BankTransaction(net.galrevo.booking.entities.BankTransaction).\n Expected:\n" + tableInfo7 + "\n Found:\n" + bankTransactionTableInfo);
                                } else {
                                    // Expected ReminderItem columns; every one is NOT NULL, and id
                                    // is the key.
                                    Map<String, TableInfo.Column> map8 = new LinkedHashMap<String, TableInfo.Column>();
                                    map8.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                    map8.put("v", new TableInfo.Column("v", "TEXT", true, 0, null, 1));
                                    map8.put("partnerId", new TableInfo.Column("partnerId", "TEXT", true, 0, null, 1));
                                    map8.put("dueAt", new TableInfo.Column("dueAt", "TEXT", true, 0, null, 1));
                                    map8.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                                    map8.put("partnerDeleted", new TableInfo.Column("partnerDeleted", "INTEGER", true, 0, null, 1));
                                    map8.put("bookDeleted", new TableInfo.Column("bookDeleted", "INTEGER", true, 0, null, 1));
                                    map8.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                                    Set<TableInfo.ForeignKey> set13 = new LinkedHashSet<TableInfo.ForeignKey>();
                                    Set<TableInfo.Index> set14 = new LinkedHashSet<TableInfo.Index>();
                                    TableInfo tableInfo8 = new TableInfo("ReminderItem", map8, set13, set14);
                                    TableInfo reminderItemTableInfo = TableInfo.read(connection, "ReminderItem");
                                    if (!tableInfo8.equals(reminderItemTableInfo)) {
                                        return new RoomOpenDelegate.ValidationResult(false, "ReminderItem(net.galrevo.booking.entities.ReminderItem).\n Expected:\n" + tableInfo8 + "\n Found:\n" + reminderItemTableInfo);
                                    } else {
                                        // Expected SmsItem columns; only smsConnectingId and
                                        // smsConnectingType are nullable.
                                        Map<String, TableInfo.Column> map9 = new LinkedHashMap<String, TableInfo.Column>();
                                        map9.put("smsId", new TableInfo.Column("smsId", "TEXT", true, 1, null, 1));
                                        map9.put("smsAddress", new TableInfo.Column("smsAddress", "TEXT", true, 0, null, 1));
                                        map9.put("smsBody", new TableInfo.Column("smsBody", "TEXT", true, 0, null, 1));
                                        map9.put("smsCreatedAtMillis", new TableInfo.Column("smsCreatedAtMillis", "INTEGER", true, 0, null, 1));
                                        map9.put("smsBank", new TableInfo.Column("smsBank", "TEXT", true, 0, null, 1));
                                        map9.put("smsCredit", new TableInfo.Column("smsCredit", "INTEGER", true, 0, null, 1));
                                        map9.put("smsType", new TableInfo.Column("smsType", "TEXT", true, 0, null, 1));
                                        map9.put("smsCreatedAt", new TableInfo.Column("smsCreatedAt", "TEXT", true, 0, null, 1));
                                        map9.put("smsConnectingId", new TableInfo.Column("smsConnectingId", "TEXT", false, 0, null, 1));
                                        map9.put("smsConnectingType", new TableInfo.Column("smsConnectingType", "TEXT", false, 0, null, 1));
                                        Set<TableInfo.ForeignKey> set15 = new LinkedHashSet<TableInfo.ForeignKey>();
                                        Set<TableInfo.Index> set16 = new LinkedHashSet<TableInfo.Index>();
                                        TableInfo tableInfo9 = new TableInfo("SmsItem", map9, set15, set16);
                                        TableInfo smsItemTableInfo = TableInfo.read(connection, "SmsItem");
                                        if (!tableInfo9.equals(smsItemTableInfo)) {
                                            // The class named in this message differs from the
                                            // table name SmsItem, so the label shows both.
                                            return new RoomOpenDelegate.ValidationResult(false, "SmsItem(net.galrevo.booking.feature.bank_sms.data.local.model.entity.BankSmsEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + smsItemTableInfo);
                                        } else {
                                            // Expected Invoice columns; number and profit are the
                                            // nullable integers.
                                            Map<String, TableInfo.Column> map10 = new LinkedHashMap<String, TableInfo.Column>();
                                            map10.put("invoiceId", new TableInfo.Column("invoiceId", "TEXT", true, 1, null, 1));
                                            map10.put("invoiceV", new TableInfo.Column("invoiceV", "TEXT", true, 0, null, 1));
                                            map10.put("number", new TableInfo.Column("number", "INTEGER", false, 0, null, 1));
                                            map10.put("invoiceDeleted", new TableInfo.Column("invoiceDeleted", "INTEGER", true, 0, null, 1));
                                            map10.put("additionalCost", new TableInfo.Column("additionalCost", "INTEGER", true, 0, null, 1));
                                            map10.put("additionalCostLabel", new TableInfo.Column("additionalCostLabel", "TEXT", false, 0, null, 1));
                                            map10.put("tax", new TableInfo.Column("tax", "INTEGER", true, 0, null, 1));
                                            map10.put("profit", new TableInfo.Column("profit", "INTEGER", false, 0, null, 1));
                                            Set<TableInfo.ForeignKey> set17 = new LinkedHashSet<TableInfo.ForeignKey>();
                                            Set<TableInfo.Index> set18 = new LinkedHashSet<TableInfo.Index>();
                                            TableInfo tableInfo10 = new TableInfo("Invoice", map10, set17, set18);
                                            TableInfo invoiceTableInfo = TableInfo.read(connection, "Invoice");
                                            if (!tableInfo10.equals(invoiceTableInfo)) {
                                                return new RoomOpenDelegate.ValidationResult(false, "Invoice(net.galrevo.booking.entities.Invoice).\n Expected:\n" + tableInfo10 + "\n Found:\n" + invoiceTableInfo);
                                            } else {
                                                // Expected cheque columns, with the lowercase table
                                                // name exactly as created.
                                                Map<String, TableInfo.Column> map11 = new LinkedHashMap<String, TableInfo.Column>();
                                                map11.put("chequeId", new TableInfo.Column("chequeId", "TEXT", true, 1, null, 1));
                                                map11.put("v", new TableInfo.Column("v", "TEXT", true, 0, null, 1));
                                                map11.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                                                map11.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                                                map11.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, 1));
                                                map11.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", false, 0, null, 1));
                                                map11.put("sayadiId", new TableInfo.Column("sayadiId", "TEXT", false, 0, null, 1));
                                                // bankId is expected as INTEGER, matching the DDL;
                                                // the other id columns in this table are TEXT.
                                                map11.put("bankId", new TableInfo.Column("bankId", "INTEGER", true, 0, null, 1));
                                                map11.put("issuerNationalCode", new TableInfo.Column("issuerNationalCode", "TEXT", false, 0, null, 1));
                                                map11.put("receiverNationalCode", new TableInfo.Column("receiverNationalCode", "TEXT", false, 0, null, 1));
                                                map11.put("issueDate", new TableInfo.Column("issueDate", "TEXT", true, 0, null, 1));
                                                map11.put("dueDate", new TableInfo.Column("dueDate", "TEXT", true, 0, null, 1));
                                                Set<TableInfo.ForeignKey> set19 = new LinkedHashSet<TableInfo.ForeignKey>();
                                                Set<TableInfo.Index> set20 = new LinkedHashSet<TableInfo.Index>();
                                                TableInfo tableInfo11 = new TableInfo("cheque", map11, set19, set20);
                                                TableInfo chequeTableInfo = TableInfo.read(connection, "cheque");
                                                if (!tableInfo11.equals(chequeTableInfo)) {
                                                    return new RoomOpenDelegate.ValidationResult(false, "cheque(net.galrevo.booking.cheque.data.local.model.entity.ChequeEntity).\n Expected:\n" + tableInfo11 + "\n Found:\n" + chequeTableInfo);
                                                } else {
                                                    // Composite key positions follow the PRIMARY KEY
                                                    // clause order, not the column order: the DDL lists
                                                    // `billId`, `chequeId`, so billId gets position 1
                                                    // and chequeId position 2, even though chequeId is
                                                    // declared first. Giving both a 1, or swapping them,
                                                    // would not match the live table.
                                                    Map<String, TableInfo.Column> map12 = new LinkedHashMap<String, TableInfo.Column>();
                                                    map12.put("chequeId", new TableInfo.Column("chequeId", "TEXT", true, 2, null, 1));
                                                    map12.put("billId", new TableInfo.Column("billId", "TEXT", true, 1, null, 1));
                                                    map12.put("partnerId", new TableInfo.Column("partnerId", "TEXT", true, 0, null, 1));
                                                    map12.put("v", new TableInfo.Column("v", "TEXT", true, 0, null, 1));
                                                    map12.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                                                    Set<TableInfo.ForeignKey> set21 = new LinkedHashSet<TableInfo.ForeignKey>();
                                                    Set<TableInfo.Index> set22 = new LinkedHashSet<TableInfo.Index>();
                                                    // Single-column index, so listOf takes the one
                                                    // column name and the one sort order directly.
                                                    set22.add(new TableInfo.Index("idx_cheque_bill_chequeId", false, CollectionsKt.listOf("chequeId"), CollectionsKt.listOf("ASC")));
                                                    TableInfo tableInfo12 = new TableInfo("cheque_bill", map12, set21, set22);
                                                    TableInfo chequeBillTInfo = TableInfo.read(connection, "cheque_bill");
                                                    if (!tableInfo12.equals(chequeBillTInfo)) {
                                                        return new RoomOpenDelegate.ValidationResult(false, "cheque_bill(net.galrevo.booking.cheque.data.local.model.entity.ChequeBillEntity).\n Expected:\n" + tableInfo12 + "\n Found:\n" + chequeBillTInfo);
                                                    } else {
                                                        // Expected income_expense_record columns; categoryId
                                                        // and photos are NOT NULL.
                                                        Map<String, TableInfo.Column> map13 = new LinkedHashMap<String, TableInfo.Column>();
                                                        map13.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                        map13.put("v", new TableInfo.Column("v", "TEXT", true, 0, null, 1));
                                                        map13.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
                                                        map13.put("credit", new TableInfo.Column("credit", "INTEGER", true, 0, null, 1));
                                                        map13.put("connectingId", new TableInfo.Column("connectingId", "TEXT", false, 0, null, 1));
                                                        map13.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                                                        map13.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, 1));
                                                        map13.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                                                        map13.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                                                        Set<TableInfo.ForeignKey> set23 = new LinkedHashSet<TableInfo.ForeignKey>();
                                                        Set<TableInfo.Index> set24 = new LinkedHashSet<TableInfo.Index>();
                                                        TableInfo tableInfo13 = new TableInfo("income_expense_record", map13, set23, set24);
                                                        TableInfo incomeExpenseItemEntityTInfo = TableInfo.read(connection, "income_expense_record");
                                                        if (!tableInfo13.equals(incomeExpenseItemEntityTInfo)) {
                                                            return new RoomOpenDelegate.ValidationResult(false, "income_expense_record(net.galrevo.booking.feature.income_expense.records.data.local.entity.IncomeExpenseRecordEntity).\n Expected:\n" + tableInfo13 + "\n Found:\n" + incomeExpenseItemEntityTInfo);
                                                        } else {
                                                            // Expected income_expense_category columns;
                                                            // lastItemCreatedAt is the only nullable one.
                                                            Map<String, TableInfo.Column> map14 = new LinkedHashMap<String, TableInfo.Column>();
                                                            map14.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                            map14.put("v", new TableInfo.Column("v", "TEXT", true, 0, null, 1));
                                                            map14.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                                                            map14.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                                                            map14.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                                                            map14.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
                                                            map14.put("lastItemCreatedAt", new TableInfo.Column("lastItemCreatedAt", "TEXT", false, 0, null, 1));
                                                            map14.put("balance", new TableInfo.Column("balance", "INTEGER", true, 0, null, 1));
                                                            map14.put("recordsCount", new TableInfo.Column("recordsCount", "INTEGER", true, 0, null, 1));
                                                            map14.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, 1));
                                                            Set<TableInfo.ForeignKey> set25 = new LinkedHashSet<TableInfo.ForeignKey>();
                                                            Set<TableInfo.Index> set26 = new LinkedHashSet<TableInfo.Index>();
                                                            TableInfo tableInfo14 = new TableInfo("income_expense_category", map14, set25, set26);
                                                            TableInfo incomeExpenseCategoryEntityTInfo = TableInfo.read(connection, "income_expense_category");
                                                            if (!tableInfo14.equals(incomeExpenseCategoryEntityTInfo)) {
                                                                return new RoomOpenDelegate.ValidationResult(false, "income_expense_category(net.galrevo.booking.feature.income_expense.categories.data.local.entity.IncomeExpenseCategoryEntity).\n Expected:\n" + tableInfo14 + "\n Found:\n" + incomeExpenseCategoryEntityTInfo);
                                                            } else {
                                                                // ViewInfo holds only a view's name and its SQL.
                                                                // Equality compares that text with the SQL SQLite
                                                                // stored for the view, so this string must match the
                                                                // one in createAllTables character for character,
                                                                // including newlines and runs of spaces. A
                                                                // whitespace-only edit to one side fails validation.
                                                                ViewInfo viewInfo = new ViewInfo("PartnersView", "CREATE VIEW `PartnersView` AS SELECT \n                    partner.partnerId, \n                    partner.v as partnerV, \n                    partner.deleted as deleted, \n                    partner.partnerBookDeleted as partnerBookDeleted, \n                    partner.name as partnerName, \n                    partner.phone as partnerPhone, \n                    partner.isRegistered as isRegistered, \n                    sum(bill.credit) as partnerNetBalance, \n                    total(case when bill.credit > 0 then bill.credit else 0 end) as partnerNetPositiveBalance, \n                    total(case when bill.credit > 0 then 0 else bill.credit end) as partnerNetNegativeBalance, \n                    bookId \n                FROM \n                    partner \n                LEFT OUTER JOIN bill ON partner.partnerId = bill.partnerId AND bill.deleted = 0 AND bill.billPartnerDeleted = 0\n                WHERE \n                    partner.deleted = 0\n                GROUP BY \n                    partner.partnerId");
                                                                // Evaluating the companion reference has no effect
                                                                // on the result; the static read below does the
                                                                // work.
                                                                ViewInfo.Companion.getClass();
                                                                // Reads PartnersView's stored name and SQL from the
                                                                // live database.
                                                                ViewInfo partnersViewInfo = ViewInfo.read(connection, "PartnersView");
                                                                if (!viewInfo.equals(partnersViewInfo)) {
                                                                    // View mismatches are reported in the same
                                                                    // Expected / Found layout.
                                                                    return new RoomOpenDelegate.ValidationResult(false, "PartnersView(net.galrevo.booking.entities.PartnersView).\n Expected:\n" + viewInfo + "\n Found:\n" + partnersViewInfo);
                                                                } else {
                                                                    // Same rule as for PartnersView: this text and the
                                                                    // CREATE VIEW string in createAllTables must be
                                                                    // identical.
                                                                    ViewInfo viewInfo2 = new ViewInfo("ArchivedPartnersView", "CREATE VIEW `ArchivedPartnersView` AS SELECT \n                    partner.partnerId as archived_partnerId, \n                    partner.v as archived_partnerV, \n                    partner.deleted as archived_deleted, \n                    partner.partnerBookDeleted as archived_partnerBookDeleted, \n                    partner.name as archived_partnerName, \n                    partner.phone as archived_partnerPhone, \n                    partner.isRegistered as archived_isRegistered, \n                    sum(bill.credit) as archived_partnerNetBalance, \n                    total(case when bill.credit > 0 then bill.credit else 0 end) as archived_partnerNetNegativeBalance, \n                    total(case when bill.credit > 0 then 0 else bill.credit end) as archived_partnerNetPositiveBalance, \n                    bookId as archived_bookId\n                FROM \n                    partner \n                LEFT OUTER JOIN bill ON partner.partnerId = bill.partnerId AND bill.deleted = 0 AND bill.billPartnerDeleted = 1\n                WHERE \n                    partner.partnerBookDeleted = 1\n                GROUP BY \n                    archived_partnerId");
                                                                    // Reads ArchivedPartnersView's stored name and SQL
                                                                    // from the live database.
                                                                    ViewInfo archivedPartnersViewInfo = ViewInfo.read(connection, "ArchivedPartnersView");
                                                                    if (!viewInfo2.equals(archivedPartnersViewInfo)) {
                                                                        return new RoomOpenDelegate.ValidationResult(false, "ArchivedPartnersView(net.galrevo.booking.entities.ArchivedPartnersView).\n Expected:\n" + viewInfo2 + "\n Found:\n" + archivedPartnersViewInfo);
                                                                    } else {
                                                                        // Worked cases for the derived columns. A single
                                                                        // 'bill' link with credit 500 is the issuer, giving
                                                                        // credit 500, isDepositToBankAccount 1 and
                                                                        // chequeType 'RECEIVED'. A 'bill' link with credit
                                                                        // -200 is the receiver, giving credit -200, deposit
                                                                        // 0 and 'PAID'. An 'invoice' link with paid 400 is
                                                                        // the receiver, giving credit 400, deposit 1 and
                                                                        // 'PAID'. A cheque with no usable link gets credit
                                                                        // 0, deposit 0 and chequeType NULL. The bank
                                                                        // subqueries use LIMIT 1 with no ORDER BY, so with
                                                                        // several matching transactions any one of them may
                                                                        // be returned.
                                                                        ViewInfo viewInfo3 = new ViewInfo("ChequeView", "CREATE VIEW `ChequeView` AS WITH cheque_info AS (\n        SELECT\n            cb.chequeId,\n            cb.billId,\n            cb.partnerId,\n            CASE\n                WHEN b.type = 'bill' THEN b.credit\n                WHEN b.type = 'invoice' THEN b.paid\n            END AS credit,\n            CASE\n                WHEN (b.type = 'bill' AND b.credit > 0) OR (b.type = 'invoice' AND b.paid < 0) THEN 'issuer'\n                WHEN (b.type = 'bill' AND b.credit < 0) OR (b.type = 'invoice' AND b.paid > 0) THEN 'receiver'\n            END AS partner_type\n        FROM cheque_bill cb\n        INNER JOIN Bill b ON b.billId = cb.billId AND b.deleted = 0\n        WHERE cb.deleted = 0\n    )\n    SELECT\n        c.chequeId              AS cheque_chequeId,\n        c.v                     AS cheque_v,\n        c.deleted               AS cheque_deleted,\n        c.status                AS cheque_status,\n        c.photos                AS cheque_photos,\n        c.serialNumber          AS cheque_serialNumber,\n        c.sayadiId              AS cheque_sayadiId,\n        c.bankId                AS cheque_bankId,\n        c.issuerNationalCode    AS cheque_issuerNationalCode,\n        c.receiverNationalCode  AS cheque_receiverNationalCode,\n        c.issueDate             AS cheque_issueDate,\n        c.dueDate               AS cheque_dueDate,\n\n        ib.billId               AS issuer_bill_billId,\n        ib.partnerId            AS issuer_bill_partnerId,\n        ib.credit               AS issuer_bill_credit,\n        ib.deleted              AS issuer_bill_deleted,\n        ib.billPartnerDeleted   AS issuer_bill_billPartnerDeleted,\n        ib.billBookDeleted      AS issuer_bill_billBookDeleted,\n        ib.type                 AS issuer_bill_type,\n        ib.description          AS issuer_bill_description,\n        ib.createdAt            AS issuer_bill_createdAt,\n        ib.photos               AS issuer_bill_photos,\n        ib.paid                 AS issuer_bill_paid,\n\n        ip.partnerId            AS issuer_partner_partnerId,\n        ip.v                    AS issuer_partner_v,\n        ip.deleted              AS issuer_partner_deleted,\n        ip.partnerBookDeleted   AS issuer_partner_partnerBookDeleted,\n        ip.balance              AS issuer_partner_balance,\n        ip.positiveBalance      AS issuer_partner_positiveBalance,\n        ip.negativeBalance      AS issuer_partner_negativeBalance,\n        ip.observerId           AS issuer_partner_observerId,\n        ip.name                 AS issuer_partner_name,\n        ip.bookId               AS issuer_partner_bookId,\n        ip.phone                AS issuer_partner_phone,\n        ip.isRegistered         AS issuer_partner_isRegistered,\n\n        ibk.bookId              AS issuer_book_bookId,\n        ibk.v                   AS issuer_book_v,\n        ibk.deleted             AS issuer_book_deleted,\n        ibk.name                AS issuer_book_name,\n        ibk.bookBalance         AS issuer_book_bookBalance,\n        ibk.positiveBalance     AS issuer_book_positiveBalance,\n        ibk.negativeBalance     AS issuer_book_negativeBalance,\n\n        rb.billId               AS receiver_bill_billId,\n        rb.partnerId            AS receiver_bill_partnerId,\n        rb.credit               AS receiver_bill_credit,\n        rb.deleted              AS receiver_bill_deleted,\n        rb.billPartnerDeleted   AS receiver_bill_billPartnerDeleted,\n        rb.billBookDeleted      AS receiver_bill_billBookDeleted,\n        rb.type                 AS receiver_bill_type,\n        rb.description          AS receiver_bill_description,\n        rb.createdAt            AS receiver_bill_createdAt,\n        rb.photos               AS receiver_bill_photos,\n        rb.paid                 AS receiver_bill_paid,\n\n        rp.partnerId            AS receiver_partner_partnerId,\n        rp.v                    AS receiver_partner_v,\n        rp.deleted              AS receiver_partner_deleted,\n        rp.partnerBookDeleted   AS receiver_partner_partnerBookDeleted,\n        rp.balance              AS receiver_partner_balance,\n        rp.positiveBalance      AS receiver_partner_positiveBalance,\n        rp.negativeBalance      AS receiver_partner_negativeBalance,\n        rp.observerId           AS receiver_partner_observerId,\n        rp.name                 AS receiver_partner_name,\n        rp.bookId               AS receiver_partner_bookId,\n        rp.phone                AS receiver_partner_phone,\n        rp.isRegistered         AS receiver_partner_isRegistered,\n\n        rbk.bookId              AS receiver_book_bookId,\n        rbk.v                   AS receiver_book_v,\n        rbk.deleted             AS receiver_book_deleted,\n        rbk.name                AS receiver_book_name,\n        rbk.bookBalance         AS receiver_book_bookBalance,\n        rbk.positiveBalance     AS receiver_book_positiveBalance,\n        rbk.negativeBalance     AS receiver_book_negativeBalance,\n\n        COALESCE(ci_issuer.credit, ci_receiver.credit, 0) AS credit,\n        (\n            SELECT ba.bankAccountId\n            FROM cheque_info ci\n            INNER JOIN Bill b ON b.billId = ci.billId\n            LEFT JOIN BankTransaction bt\n            ON bt.transactionConnectingId =  b.billId\n                AND bt.transactionDeleted = 0\n            LEFT JOIN BankAccount ba\n                ON ba.bankAccountId = bt.transactionBankId\n            WHERE ci.chequeId = c.chequeId\n                AND ba.bankAccountId IS NOT NULL\n            LIMIT 1\n        ) AS bankAccountId,\n        (\n            SELECT ba.bankAccountName\n            FROM cheque_info ci\n            INNER JOIN Bill b ON b.billId = ci.billId\n            LEFT JOIN BankTransaction bt\n                ON bt.transactionConnectingId = b.billId\n                AND bt.transactionDeleted = 0\n            LEFT JOIN BankAccount ba\n                ON ba.bankAccountId = bt.transactionBankId\n            WHERE ci.chequeId = c.chequeId\n                AND ba.bankAccountName IS NOT NULL\n            LIMIT 1\n        ) AS bankAccountName,\n        (\n            SELECT bt.transactionId\n            FROM cheque_info ci\n            INNER JOIN Bill b ON b.billId = ci.billId\n            LEFT JOIN BankTransaction bt\n            ON bt.transactionConnectingId =  b.billId\n                AND bt.transactionDeleted = 0\n            WHERE ci.chequeId = c.chequeId\n                AND bt.transactionId IS NOT NULL\n            LIMIT 1\n        ) AS transactionId,\n        (\n            SELECT bt.transactionCredit\n            FROM cheque_info ci\n            INNER JOIN Bill b ON b.billId = ci.billId\n            LEFT JOIN BankTransaction bt\n            ON bt.transactionConnectingId =  b.billId\n                AND bt.transactionDeleted = 0\n            WHERE ci.chequeId = c.chequeId\n                AND bt.transactionCredit IS NOT NULL\n            LIMIT 1\n        ) AS transactionCredit,\n        (\n            SELECT bt.transactionDate\n            FROM cheque_info ci\n            INNER JOIN Bill b ON b.billId = ci.billId\n            LEFT JOIN BankTransaction bt\n                ON bt.transactionConnectingId = b.billId\n                AND bt.transactionDeleted = 0\n            WHERE ci.chequeId = c.chequeId\n                AND COALESCE(bt.transactionDate, bt.transactionCreatedAt) IS NOT NULL\n            LIMIT 1\n        ) AS transactionDate,\n        CASE\n            WHEN COALESCE(ci_issuer.credit, ci_receiver.credit, 0) > 0 THEN 1\n            ELSE 0\n        END AS isDepositToBankAccount,\n        CASE\n            WHEN (COALESCE(ib.type, rb.type) = 'bill'   AND COALESCE(ci_issuer.credit, ci_receiver.credit, 0) < 0)\n              OR (COALESCE(ib.type, rb.type) = 'invoice' AND COALESCE(ci_issuer.credit, ci_receiver.credit, 0) > 0) THEN 'PAID'\n            WHEN (COALESCE(ib.type, rb.type) = 'bill'   AND COALESCE(ci_issuer.credit, ci_receiver.credit, 0) > 0)\n              OR (COALESCE(ib.type, rb.type) = 'invoice' AND COALESCE(ci_issuer.credit, ci_receiver.credit, 0) < 0) THEN 'RECEIVED'\n            ELSE NULL\n        END AS chequeType\n\n    FROM cheque c\n\n    LEFT JOIN cheque_info ci_issuer\n        ON ci_issuer.chequeId = c.chequeId AND ci_issuer.partner_type = 'issuer'\n    LEFT JOIN Bill ib ON ib.billId = ci_issuer.billId\n    LEFT JOIN Partner ip ON ip.partnerId = ci_issuer.partnerId\n    LEFT JOIN Book ibk ON ibk.bookId = ip.bookId\n\n    LEFT JOIN cheque_info ci_receiver\n        ON ci_receiver.chequeId = c.chequeId AND ci_receiver.partner_type = 'receiver'\n    LEFT JOIN Bill rb ON rb.billId = ci_receiver.billId\n    LEFT JOIN Partner rp ON rp.partnerId = ci_receiver.partnerId\n    LEFT JOIN Book rbk ON rbk.bookId = rp.bookId\n\n    WHERE c.deleted = 0");
                                                                        // Reads ChequeView's stored SQL, which includes its
                                                                        // WITH clause, for the same exact-text comparison.
                                                                        ViewInfo chequeViewInfo = ViewInfo.read(connection, "ChequeView");
                                                                        // This is the last check, so a mismatch here means
                                                                        // all fourteen tables and the other two views
                                                                        // matched.
                                                                        if (!viewInfo3.equals(chequeViewInfo)) {
                                                                            return new RoomOpenDelegate.ValidationResult(false, "ChequeView(net.galrevo.booking.cheque.data.local.model.entity.ChequeView).\n Expected:\n" + viewInfo3 + "\n Found:\n" + chequeViewInfo);
                                                                        } else {
                                                                            // Reached only when every table and view matched;
                                                                            // the message is null because there is nothing to
                                                                            // report.
                                                                            return new RoomOpenDelegate.ValidationResult(true, null);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
