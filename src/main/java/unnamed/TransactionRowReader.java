/*
 * Turns the rows of one prepared SQLite query into a list of bill records, acting as a Kotlin
 * Function1 that receives the database connection as its single argument. The constructor fixes
 * the SQL text, a bound-query holder whose bindArgs callback fills in the parameters, the DAO
 * whose transaction-type converter is used, and a mode. invoke uses the mode to pick one of three
 * readers. Each reader prepares a fresh statement, binds the arguments, resolves every column
 * index by name once, then steps through the rows, building nested objects from flat columns and
 * appending them to an ArrayList. Mode 0 yields BillHolder entries with an embedded partner; any
 * other mode yields BillItem entries with optional invoice, bank account and cheque parts, and the
 * statement is closed whether reading ends normally or by an exception.
 */
package unnamed;

import net.galrevo.booking.entities.bill.BillEntity;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.cheque.domain.model.ChequeStatus;
import net.galrevo.booking.entities.AccountType;
import org.bson.types.ObjectId;

/**
 * Nothing is kept between calls apart from the four final fields set at construction, because each
 * invoke prepares, binds, reads and closes its own statement; the same instance can therefore run
 * its query again and read the current rows afresh.
 */
public final class TransactionRowReader implements Function1 {
    /**
     * Picks the reader in invoke: 0 and 1 each have their own reader, and every other value,
     * negative ones included, goes to the last reader.
     */
    public final int mode;
    /**
     * Prepared anew on every invoke; the names of the result columns it returns must match the
     * names the chosen reader looks up, since lookups are by name and not by position.
     */
    public final String sql;
    /**
     * Its bindArgs callback is run on each newly prepared statement before the first step, so
     * placeholders are filled before any row is read.
     */
    public final BoundQuery query;
    /**
     * Only its transactionTypeConverter is used here, to turn the transactionType text of each row
     * into a TransactionType.
     */
    public final BillDao dao;

    /**
     * The parameter order differs from the field order: mode is declared first among the fields
     * but comes last here, so positional callers must pass sql, query, dao and then the mode
     * number.
     */
    public TransactionRowReader(String sql, BoundQuery query, BillDao dao, int mode) {
        this.mode = mode;
        this.sql = sql;
        this.query = query;
        this.dao = dao;
    }

    /**
     * Mode 0 reader: returns an ArrayList of BillHolder, one per result row in step order, each
     * holding a partner, its bill, an optional invoice, and the row's transaction type, bank name
     * and cheque status. An empty result gives an empty list. Any required column that is missing,
     * or any required id that converts to null, aborts the whole read with IllegalStateException,
     * and rows mapped before it are discarded with the list.
     */
    private final Object readPartnerBills(Object connection) {
        // The connection arrives as Object because of the Function1 signature; anything other than
        // a DbConnection fails here with ClassCastException before a statement exists.
        DbConnection dbConnection = (DbConnection) connection;
        // Prepared before the try, so if prepare itself fails there is no statement to close and
        // the exception leaves directly.
        SQLiteStatement statement = dbConnection.prepare(this.sql);
        ArrayList list;
        try {
            // Parameters are bound before any step; if binding throws, the catch below still
            // closes the statement.
            this.query.bindArgs.invoke(statement);
            // getColumnIndex returns -1 when the result has no column of that name. Every read
            // below tests for -1 first: optional columns then fall back to null, false or 0, while
            // required columns throw. Each index is resolved once here instead of once per row.
            int transactionTypeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "transactionType");
            int bankNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "bankName");
            int chequeStatusIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "chequeStatus");
            // The partner_ prefix marks the embedded partner's columns, which keeps
            // partner_partnerId apart from the bill's own partnerId column looked up further down.
            int partnerIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "partner_partnerId");
            int partnerVIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "partner_v");
            int partnerDeletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "partner_deleted");
            int partnerBookDeletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "partner_partnerBookDeleted");
            int partnerBalanceIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "partner_balance");
            int partnerPositiveBalanceIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "partner_positiveBalance");
            int partnerNegativeBalanceIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "partner_negativeBalance");
            int partnerObserverIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "partner_observerId");
            int partnerNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "partner_name");
            int partnerBookIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "partner_bookId");
            int partnerPhoneIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "partner_phone");
            int partnerIsRegisteredIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "partner_isRegistered");
            int partnerNationalCodeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "partner_nationalCode");
            int partnerPostalCodeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "partner_postalCode");
            int partnerAddressIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "partner_address");
            // Bill columns have bare names such as billId, partnerId and credit; the mode 1 and
            // other-mode readers look up the same bare names.
            int billIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "billId");
            int billPartnerIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "partnerId");
            int creditIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "credit");
            int paidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "paid");
            int deletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "deleted");
            int billPartnerDeletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "billPartnerDeleted");
            int billBookDeletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "billBookDeleted");
            int typeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "type");
            int descriptionIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "description");
            int createdAtIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "createdAt");
            int photosIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "photos");
            int invoiceIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "invoiceId");
            int invoiceVIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "invoiceV");
            int numberIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "number");
            int invoiceDeletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "invoiceDeleted");
            int additionalCostIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "additionalCost");
            int additionalCostLabelIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "additionalCostLabel");
            int taxIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "tax");
            int profitIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "profit");
            // Created only after binding and index lookup have succeeded; if no row comes back,
            // the loop never runs and this empty list is returned.
            list = new ArrayList();
            // step moves to the next row and returns false after the last one, so each pass maps
            // exactly one row to exactly one BillHolder.
            while (statement.step()) {
                BillDao dao = this.dao;
                TransactionType transactionType;
                // A missing transactionType column gives null without calling the converter; a
                // present column, even a NULL one, always goes through the DAO converter, and for
                // NULL it passes null text.
                if (transactionTypeIndex == -1) {
                    transactionType = null;
                } else {
                    String transactionTypeText = statement.isNull(transactionTypeIndex) ? null : statement.getText(transactionTypeIndex);
                    transactionType = dao.transactionTypeConverter.stringToTransactiontype(transactionTypeText);
                }
                // Optional text: a missing column or a NULL cell both give null, and the isNull
                // check means getText is only called on a cell that holds a value.
                String bankName = bankNameIndex == -1 || statement.isNull(bankNameIndex) ? null : statement.getText(bankNameIndex);
                ChequeStatus chequeStatus;
                if (chequeStatusIndex == -1) {
                    chequeStatus = null;
                } else {
                    Integer chequeStatusValue;
                    // Read in two stages: the cell is boxed as an Integer so that NULL stays apart
                    // from 0, and only a non-null number reaches ChequeStatus.fromValue, so a NULL
                    // status yields a null ChequeStatus instead of whatever 0 would map to.
                    if (statement.isNull(chequeStatusIndex)) {
                        chequeStatusValue = null;
                    } else {
                        // The long is narrowed to int before the lookup, so values outside int
                        // range wrap; for example 4294967297 becomes 1.
                        chequeStatusValue = (int) statement.getLong(chequeStatusIndex);
                    }
                    if (chequeStatusValue == null) {
                        chequeStatus = null;
                    } else {
                        chequeStatus = ChequeStatus.Companion.fromValue(chequeStatusValue);
                    }
                }
                // Required column: unlike the optional reads, a missing partner_partnerId fails
                // the whole read and does not default, and the exception passes through the catch
                // that closes the statement.
                if (partnerIdIndex == -1) {
                    throw new IllegalStateException("Missing column 'partner_partnerId' for a NON-NULL value, column not found in result.");
                }
                // A NULL cell reaches fromString as null; whatever comes back null is rejected
                // just below, so every BillHolder that is built carries a non-null partner id.
                ObjectId partnerId = EntityIdConverter.fromString(statement.isNull(partnerIdIndex) ? null : statement.getText(partnerIdIndex));
                if (partnerId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                }
                if (partnerVIndex == -1) {
                    throw new IllegalStateException("Missing column 'partner_v' for a NON-NULL value, column not found in result.");
                }
                // Same rule as the partner id: partner_v must exist as a column and its converted
                // value must not be null.
                ObjectId partnerV = EntityIdConverter.fromString(statement.isNull(partnerVIndex) ? null : statement.getText(partnerVIndex));
                if (partnerV == null) {
                    throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                }
                // Flags default to false when the column is missing; otherwise the long is
                // narrowed to int and any non-zero result is true, so 1 and -1 both read as true.
                // Narrowing happens first, so 4294967296 becomes 0 and reads as false.
                boolean partnerDeleted = partnerDeletedIndex == -1 ? false : (int) statement.getLong(partnerDeletedIndex) != 0;
                boolean partnerBookDeleted = partnerBookDeletedIndex == -1 ? false : (int) statement.getLong(partnerBookDeletedIndex) != 0;
                // The three balances fall back to 0 when their column is missing; no isNull branch
                // is taken here, so these values are always primitive numbers and never null.
                long partnerBalance = partnerBalanceIndex == -1 ? 0L : statement.getLong(partnerBalanceIndex);
                long partnerPositiveBalance = partnerPositiveBalanceIndex == -1 ? 0L : statement.getLong(partnerPositiveBalanceIndex);
                long partnerNegativeBalance = partnerNegativeBalanceIndex == -1 ? 0L : statement.getLong(partnerNegativeBalanceIndex);
                // Optional id: a missing column gives null without calling the converter, while a
                // present column goes through fromString. No null check follows, so a null
                // observer id is accepted, unlike partner_partnerId and partner_v.
                ObjectId partnerObserverId = partnerObserverIdIndex == -1 ? null
                        : EntityIdConverter.fromString(statement.isNull(partnerObserverIdIndex) ? null : statement.getText(partnerObserverIdIndex));
                String partnerName = partnerNameIndex == -1 || statement.isNull(partnerNameIndex) ? null : statement.getText(partnerNameIndex);
                // partner_bookId is required like partner_partnerId, though partner_name, read
                // just before it, may be null.
                if (partnerBookIdIndex == -1) {
                    throw new IllegalStateException("Missing column 'partner_bookId' for a NON-NULL value, column not found in result.");
                }
                ObjectId partnerBookId = EntityIdConverter.fromString(statement.isNull(partnerBookIdIndex) ? null : statement.getText(partnerBookIdIndex));
                if (partnerBookId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                }
                // The phone, national code, postal code and address are all optional: a missing
                // column or a NULL cell becomes null, and a missing isRegistered column becomes
                // false.
                String partnerPhone = partnerPhoneIndex == -1 || statement.isNull(partnerPhoneIndex) ? null : statement.getText(partnerPhoneIndex);
                boolean partnerIsRegistered = partnerIsRegisteredIndex == -1 ? false : (int) statement.getLong(partnerIsRegisteredIndex) != 0;
                String partnerNationalCode = partnerNationalCodeIndex == -1 || statement.isNull(partnerNationalCodeIndex) ? null : statement.getText(partnerNationalCodeIndex);
                String partnerPostalCode = partnerPostalCodeIndex == -1 || statement.isNull(partnerPostalCodeIndex) ? null : statement.getText(partnerPostalCodeIndex);
                String partnerAddress = partnerAddressIndex == -1 || statement.isNull(partnerAddressIndex) ? null : statement.getText(partnerAddressIndex);
                // Arguments are positional and follow PartnerDto2's parameter order. Several
                // neighbours share a type (three long balances, several strings, two flags), so
                // swapping two of them would still compile and silently mix the fields up.
                PartnerDto2 partnerDto2 = new PartnerDto2(partnerId, partnerV, partnerDeleted, partnerBookDeleted, partnerBalance, partnerPositiveBalance,
                        partnerNegativeBalance, partnerObserverId, partnerName, partnerBookId, partnerPhone, partnerIsRegistered,
                        partnerNationalCode, partnerPostalCode, partnerAddress);
                // The bill id is required whether or not the embedded partner and invoice have
                // values; a missing column or a null conversion aborts the read.
                if (billIdIndex == -1) {
                    throw new IllegalStateException("Missing column 'billId' for a NON-NULL value, column not found in result.");
                }
                ObjectId billId = EntityIdConverter.fromString(statement.isNull(billIdIndex) ? null : statement.getText(billIdIndex));
                if (billId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                }
                // This partnerId is the bill's own reference and is checked separately from
                // partner_partnerId; nothing here requires the two ids to be equal.
                if (billPartnerIdIndex == -1) {
                    throw new IllegalStateException("Missing column 'partnerId' for a NON-NULL value, column not found in result.");
                }
                ObjectId billPartnerId = EntityIdConverter.fromString(statement.isNull(billPartnerIdIndex) ? null : statement.getText(billPartnerIdIndex));
                if (billPartnerId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                }
                // credit and paid fall back to 0 when their column is missing, so a result without
                // them still builds bills with zero amounts.
                long credit = creditIndex == -1 ? 0L : statement.getLong(creditIndex);
                long paid = paidIndex == -1 ? 0L : statement.getLong(paidIndex);
                boolean deleted = deletedIndex == -1 ? false : (int) statement.getLong(deletedIndex) != 0;
                boolean billPartnerDeleted = billPartnerDeletedIndex == -1 ? false : (int) statement.getLong(billPartnerDeletedIndex) != 0;
                boolean billBookDeleted = billBookDeletedIndex == -1 ? false : (int) statement.getLong(billBookDeletedIndex) != 0;
                // type is required: a missing column throws, and a present one is read directly as
                // text with no null fallback.
                if (typeIndex == -1) {
                    throw new IllegalStateException("Missing column 'type' for a NON-NULL value, column not found in result.");
                }
                String type = statement.getText(typeIndex);
                String description = descriptionIndex == -1 || statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
                String createdAt = createdAtIndex == -1 || statement.isNull(createdAtIndex) ? null : statement.getText(createdAtIndex);
                if (photosIndex == -1) {
                    throw new IllegalStateException("Missing column 'photos' for a NON-NULL value, column not found in result.");
                }
                // The photos text is decoded by a new JsonConverter, created for each row, into a
                // String[] and then turned into a List with the same order and length; for example
                // a three-element array gives a three-element list.
                String photosJson = statement.getText(photosIndex);
                Object photosArray = new JsonConverter().decode(String[].class, photosJson);
                List photos = kotlin.collections.ArraysKt.toList((Object[]) photosArray);
                // Positional, matching `BillEntity`: `credit` and `paid` are both long and the
                // three deleted flags are adjacent booleans, so order is what keeps them apart.
                BillEntity accountInfo2 = new BillEntity(billId, billPartnerId, credit, paid, deleted, billPartnerDeleted, billBookDeleted,
                        type, description, createdAt, photos);
                // The embedded invoice is absent when every one of its columns is missing or null.
                Invoice3 invoice3;
                if ((invoiceIdIndex == -1 || statement.isNull(invoiceIdIndex)) && (invoiceVIndex == -1 || statement.isNull(invoiceVIndex))
                        && (numberIndex == -1 || statement.isNull(numberIndex)) && (invoiceDeletedIndex == -1 || statement.isNull(invoiceDeletedIndex))
                        && (additionalCostIndex == -1 || statement.isNull(additionalCostIndex))
                        && (additionalCostLabelIndex == -1 || statement.isNull(additionalCostLabelIndex))
                        && (taxIndex == -1 || statement.isNull(taxIndex)) && (profitIndex == -1 || statement.isNull(profitIndex))) {
                    invoice3 = null;
                } else {
                    // Getting here means at least one invoice column holds a value. If that value
                    // is, say, tax = 5 while invoiceId is NULL, the id check below throws instead
                    // of building a partial invoice.
                    if (invoiceIdIndex == -1) {
                        throw new IllegalStateException("Missing column 'invoiceId' for a NON-NULL value, column not found in result.");
                    }
                    ObjectId invoiceId = EntityIdConverter.fromString(statement.isNull(invoiceIdIndex) ? null : statement.getText(invoiceIdIndex));
                    if (invoiceId == null) {
                        throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                    }
                    if (invoiceVIndex == -1) {
                        throw new IllegalStateException("Missing column 'invoiceV' for a NON-NULL value, column not found in result.");
                    }
                    ObjectId invoiceV = EntityIdConverter.fromString(statement.isNull(invoiceVIndex) ? null : statement.getText(invoiceVIndex));
                    if (invoiceV == null) {
                        throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                    }
                    // number and profit are boxed Longs, so NULL or a missing column stays null;
                    // additionalCost and tax just below use primitive 0 instead, so for those two
                    // a stored 0 and no value cannot be told apart.
                    Long number = numberIndex == -1 || statement.isNull(numberIndex) ? null : Long.valueOf(statement.getLong(numberIndex));
                    boolean invoiceDeleted = invoiceDeletedIndex == -1 ? false : (int) statement.getLong(invoiceDeletedIndex) != 0;
                    long additionalCost = additionalCostIndex == -1 ? 0L : statement.getLong(additionalCostIndex);
                    String additionalCostLabel = additionalCostLabelIndex == -1 || statement.isNull(additionalCostLabelIndex) ? null : statement.getText(additionalCostLabelIndex);
                    long tax = taxIndex == -1 ? 0L : statement.getLong(taxIndex);
                    Long profit = profitIndex == -1 || statement.isNull(profitIndex) ? null : Long.valueOf(statement.getLong(profitIndex));
                    // Positional, following Invoice3's parameter order: the two nullable Longs sit
                    // at either end, with the flag, the long amounts and the label between them.
                    invoice3 = new Invoice3(invoiceId, invoiceV, number, invoiceDeleted, additionalCost, additionalCostLabel, tax, profit);
                }
                // Partner and bill are always present in each entry; invoice, transaction type,
                // bank name and cheque status may each be null, independently of one another.
                list.add(new BillHolder(partnerDto2, accountInfo2, invoice3, transactionType, bankName, chequeStatus));
            }
        } catch (Throwable th) {
            statement.close();
            throw th;
        }
        // Reached only when the loop ends normally; the catch path closes on its own, so each path
        // closes the statement once.
        statement.close();
        return list;
    }

    /**
     * Mode 1 reader: returns an ArrayList of BillItem, one per row, each holding the bill, an
     * optional invoice, an optional bank account, an optional cheque and the transaction type. No
     * partner columns are read. Cheque status comes from cheque_status inside the embedded cheque,
     * not from a top-level column as in the mode 0 reader.
     */
    private final Object readBillDetails(Object connection) {
        // Fails with ClassCastException, before any statement is prepared, when given anything
        // other than a DbConnection.
        DbConnection dbConnection = (DbConnection) connection;
        SQLiteStatement statement = dbConnection.prepare(this.sql);
        ArrayList list;
        try {
            // Bound before any step; a failure here is caught below and closes the statement.
            this.query.bindArgs.invoke(statement);
            // Resolved once per call; -1 marks a column the SQL does not return, and only the
            // bill, invoice, bank-account and cheque rules below decide whether that is allowed.
            int transactionTypeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "transactionType");
            int billIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "billId");
            int billPartnerIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "partnerId");
            int creditIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "credit");
            int paidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "paid");
            int deletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "deleted");
            int billPartnerDeletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "billPartnerDeleted");
            int billBookDeletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "billBookDeleted");
            int typeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "type");
            int descriptionIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "description");
            int createdAtIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "createdAt");
            int photosIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "photos");
            int invoiceIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "invoiceId");
            int invoiceVIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "invoiceV");
            int numberIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "number");
            int invoiceDeletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "invoiceDeleted");
            int additionalCostIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "additionalCost");
            int additionalCostLabelIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "additionalCostLabel");
            int taxIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "tax");
            int profitIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "profit");
            // Bank account columns are looked up by full name. None of them is needed unless some
            // bank-account column in the row holds a value.
            int bankAccountIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "bankAccountId");
            int bankAccountVIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "bankAccountV");
            int bankAccountNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "bankAccountName");
            int bankAccountTypeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "bankAccountType");
            int bankAccountDescriptionIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "bankAccountDescription");
            int bankAccountDeletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "bankAccountDeleted");
            int bankAccountLocalIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "bankAccountLocalId");
            // The cheque_ prefix marks the embedded cheque's columns; cheque_status here is a
            // different column from the chequeStatus read by the mode 0 reader.
            int chequeIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_chequeId");
            int chequeVIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_v");
            int chequeDeletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_deleted");
            int chequeStatusIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_status");
            int chequePhotosIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_photos");
            int chequeSerialNumberIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_serialNumber");
            int chequeSayadiIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_sayadiId");
            int chequeBankIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_bankId");
            int chequeIssuerNationalCodeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_issuerNationalCode");
            int chequeReceiverNationalCodeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_receiverNationalCode");
            int chequeIssueDateIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_issueDate");
            int chequeDueDateIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_dueDate");
            // Rows are appended in step order with no sorting or merging, so duplicate rows in the
            // result give duplicate items.
            list = new ArrayList();
            while (statement.step()) {
                BillDao dao = this.dao;
                TransactionType transactionType;
                // Same rule as in mode 0: a missing column gives null, and a present column, NULL
                // or not, goes through the DAO converter.
                if (transactionTypeIndex == -1) {
                    transactionType = null;
                } else {
                    String transactionTypeText = statement.isNull(transactionTypeIndex) ? null : statement.getText(transactionTypeIndex);
                    transactionType = dao.transactionTypeConverter.stringToTransactiontype(transactionTypeText);
                }
                // The bill's id and partner id are required on every row, whichever embedded parts
                // are present.
                if (billIdIndex == -1) {
                    throw new IllegalStateException("Missing column 'billId' for a NON-NULL value, column not found in result.");
                }
                ObjectId billId = EntityIdConverter.fromString(statement.isNull(billIdIndex) ? null : statement.getText(billIdIndex));
                if (billId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                }
                if (billPartnerIdIndex == -1) {
                    throw new IllegalStateException("Missing column 'partnerId' for a NON-NULL value, column not found in result.");
                }
                ObjectId billPartnerId = EntityIdConverter.fromString(statement.isNull(billPartnerIdIndex) ? null : statement.getText(billPartnerIdIndex));
                if (billPartnerId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                }
                // Fallbacks when a column is missing: 0 for credit and paid, false for the three
                // deletion flags.
                long credit = creditIndex == -1 ? 0L : statement.getLong(creditIndex);
                long paid = paidIndex == -1 ? 0L : statement.getLong(paidIndex);
                boolean deleted = deletedIndex == -1 ? false : (int) statement.getLong(deletedIndex) != 0;
                boolean billPartnerDeleted = billPartnerDeletedIndex == -1 ? false : (int) statement.getLong(billPartnerDeletedIndex) != 0;
                boolean billBookDeleted = billBookDeletedIndex == -1 ? false : (int) statement.getLong(billBookDeletedIndex) != 0;
                if (typeIndex == -1) {
                    throw new IllegalStateException("Missing column 'type' for a NON-NULL value, column not found in result.");
                }
                String type = statement.getText(typeIndex);
                String description = descriptionIndex == -1 || statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
                String createdAt = createdAtIndex == -1 || statement.isNull(createdAtIndex) ? null : statement.getText(createdAtIndex);
                if (photosIndex == -1) {
                    throw new IllegalStateException("Missing column 'photos' for a NON-NULL value, column not found in result.");
                }
                // Bill photos are decoded with a new JsonConverter for each row and wrapped as a
                // List in array order.
                String photosJson = statement.getText(photosIndex);
                Object photosArray = new JsonConverter().decode(String[].class, photosJson);
                List photos = kotlin.collections.ArraysKt.toList((Object[]) photosArray);
                BillEntity accountInfo2 = new BillEntity(billId, billPartnerId, credit, paid, deleted, billPartnerDeleted, billBookDeleted,
                        type, description, createdAt, photos);
                // Each embedded entity is absent when every one of its columns is missing or null.
                Invoice3 invoice3;
                if ((invoiceIdIndex == -1 || statement.isNull(invoiceIdIndex)) && (invoiceVIndex == -1 || statement.isNull(invoiceVIndex))
                        && (numberIndex == -1 || statement.isNull(numberIndex)) && (invoiceDeletedIndex == -1 || statement.isNull(invoiceDeletedIndex))
                        && (additionalCostIndex == -1 || statement.isNull(additionalCostIndex))
                        && (additionalCostLabelIndex == -1 || statement.isNull(additionalCostLabelIndex))
                        && (taxIndex == -1 || statement.isNull(taxIndex)) && (profitIndex == -1 || statement.isNull(profitIndex))) {
                    invoice3 = null;
                } else {
                    // An invoice whose only value is additionalCostLabel still comes here, and
                    // then fails on the invoiceId check, because id and v must both be present and
                    // convert to non-null values.
                    if (invoiceIdIndex == -1) {
                        throw new IllegalStateException("Missing column 'invoiceId' for a NON-NULL value, column not found in result.");
                    }
                    ObjectId invoiceId = EntityIdConverter.fromString(statement.isNull(invoiceIdIndex) ? null : statement.getText(invoiceIdIndex));
                    if (invoiceId == null) {
                        throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                    }
                    if (invoiceVIndex == -1) {
                        throw new IllegalStateException("Missing column 'invoiceV' for a NON-NULL value, column not found in result.");
                    }
                    ObjectId invoiceV = EntityIdConverter.fromString(statement.isNull(invoiceVIndex) ? null : statement.getText(invoiceVIndex));
                    if (invoiceV == null) {
                        throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                    }
                    // A present, non-NULL number is boxed with Long.valueOf; a missing column or a
                    // NULL cell gives null rather than 0.
                    Long number = numberIndex == -1 || statement.isNull(numberIndex) ? null : Long.valueOf(statement.getLong(numberIndex));
                    boolean invoiceDeleted = invoiceDeletedIndex == -1 ? false : (int) statement.getLong(invoiceDeletedIndex) != 0;
                    long additionalCost = additionalCostIndex == -1 ? 0L : statement.getLong(additionalCostIndex);
                    String additionalCostLabel = additionalCostLabelIndex == -1 || statement.isNull(additionalCostLabelIndex) ? null : statement.getText(additionalCostLabelIndex);
                    long tax = taxIndex == -1 ? 0L : statement.getLong(taxIndex);
                    Long profit = profitIndex == -1 || statement.isNull(profitIndex) ? null : Long.valueOf(statement.getLong(profitIndex));
                    invoice3 = new Invoice3(invoiceId, invoiceV, number, invoiceDeleted, additionalCost, additionalCostLabel, tax, profit);
                }
                BankAccount bankAccount;
                if ((bankAccountIdIndex == -1 || statement.isNull(bankAccountIdIndex)) && (bankAccountVIndex == -1 || statement.isNull(bankAccountVIndex))
                        && (bankAccountNameIndex == -1 || statement.isNull(bankAccountNameIndex))
                        && (bankAccountTypeIndex == -1 || statement.isNull(bankAccountTypeIndex))
                        && (bankAccountDescriptionIndex == -1 || statement.isNull(bankAccountDescriptionIndex))
                        && (bankAccountDeletedIndex == -1 || statement.isNull(bankAccountDeletedIndex))
                        && (bankAccountLocalIdIndex == -1 || statement.isNull(bankAccountLocalIdIndex))) {
                    bankAccount = null;
                } else {
                    // Once any bank-account column holds a value, id, v, name and type become
                    // required, while description, the deleted flag and local id stay optional
                    // with null or false fallbacks.
                    if (bankAccountIdIndex == -1) {
                        throw new IllegalStateException("Missing column 'bankAccountId' for a NON-NULL value, column not found in result.");
                    }
                    ObjectId bankAccountId = EntityIdConverter.fromString(statement.isNull(bankAccountIdIndex) ? null : statement.getText(bankAccountIdIndex));
                    if (bankAccountId == null) {
                        throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                    }
                    if (bankAccountVIndex == -1) {
                        throw new IllegalStateException("Missing column 'bankAccountV' for a NON-NULL value, column not found in result.");
                    }
                    ObjectId bankAccountV = EntityIdConverter.fromString(statement.isNull(bankAccountVIndex) ? null : statement.getText(bankAccountVIndex));
                    if (bankAccountV == null) {
                        throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                    }
                    if (bankAccountNameIndex == -1) {
                        throw new IllegalStateException("Missing column 'bankAccountName' for a NON-NULL value, column not found in result.");
                    }
                    String bankAccountName = statement.getText(bankAccountNameIndex);
                    if (bankAccountTypeIndex == -1) {
                        throw new IllegalStateException("Missing column 'bankAccountType' for a NON-NULL value, column not found in result.");
                    }
                    // The stored type is narrowed to int and mapped by AccountType.fromValue, so a
                    // stored 3 is looked up as fromValue(3).
                    int accountTypeValue = (int) statement.getLong(bankAccountTypeIndex);
                    AccountType accountType = AccountType.Companion.fromValue(accountTypeValue);
                    String bankAccountDescription = bankAccountDescriptionIndex == -1 || statement.isNull(bankAccountDescriptionIndex) ? null : statement.getText(bankAccountDescriptionIndex);
                    boolean bankAccountDeleted = bankAccountDeletedIndex == -1 ? false : (int) statement.getLong(bankAccountDeletedIndex) != 0;
                    // A missing local-id column gives null without conversion; a present one goes
                    // through fromString and is accepted even if the result is null.
                    ObjectId bankAccountLocalId = bankAccountLocalIdIndex == -1 ? null
                            : EntityIdConverter.fromString(statement.isNull(bankAccountLocalIdIndex) ? null : statement.getText(bankAccountLocalIdIndex));
                    // Positional, following BankAccount's parameter order: name and description
                    // are both strings, kept apart by accountType, so their places must not be
                    // swapped.
                    bankAccount = new BankAccount(bankAccountId, bankAccountV, bankAccountName, accountType, bankAccountDescription, bankAccountDeleted, bankAccountLocalId);
                }
                ChequeEntity cheque2;
                if ((chequeIdIndex == -1 || statement.isNull(chequeIdIndex)) && (chequeVIndex == -1 || statement.isNull(chequeVIndex))
                        && (chequeDeletedIndex == -1 || statement.isNull(chequeDeletedIndex))
                        && (chequeStatusIndex == -1 || statement.isNull(chequeStatusIndex))
                        && (chequePhotosIndex == -1 || statement.isNull(chequePhotosIndex))
                        && (chequeSerialNumberIndex == -1 || statement.isNull(chequeSerialNumberIndex))
                        && (chequeSayadiIdIndex == -1 || statement.isNull(chequeSayadiIdIndex))
                        && (chequeBankIdIndex == -1 || statement.isNull(chequeBankIdIndex))
                        && (chequeIssuerNationalCodeIndex == -1 || statement.isNull(chequeIssuerNationalCodeIndex))
                        && (chequeReceiverNationalCodeIndex == -1 || statement.isNull(chequeReceiverNationalCodeIndex))
                        && (chequeIssueDateIndex == -1 || statement.isNull(chequeIssueDateIndex))
                        && (chequeDueDateIndex == -1 || statement.isNull(chequeDueDateIndex))) {
                    cheque2 = null;
                } else {
                    // Any non-empty cheque column makes id, v, status, photos, issue date and due
                    // date required, each checked in that order; serial number, sayadiId, bank id,
                    // both national codes and the deleted flag stay optional.
                    if (chequeIdIndex == -1) {
                        throw new IllegalStateException("Missing column 'cheque_chequeId' for a NON-NULL value, column not found in result.");
                    }
                    // Read as text and passed on without the ObjectId conversion applied to the
                    // bill, invoice and bank-account ids, so no null check follows.
                    String chequeId = statement.getText(chequeIdIndex);
                    if (chequeVIndex == -1) {
                        throw new IllegalStateException("Missing column 'cheque_v' for a NON-NULL value, column not found in result.");
                    }
                    String chequeV = statement.getText(chequeVIndex);
                    boolean chequeDeleted = chequeDeletedIndex == -1 ? false : (int) statement.getLong(chequeDeletedIndex) != 0;
                    if (chequeStatusIndex == -1) {
                        throw new IllegalStateException("Missing column 'cheque_status' for a NON-NULL value, column not found in result.");
                    }
                    // Here the status is required and read as a plain int, unlike the mode 0
                    // reader, which keeps NULL apart from 0 with a boxed Integer before calling
                    // fromValue.
                    int chequeStatusValue = (int) statement.getLong(chequeStatusIndex);
                    ChequeStatus chequeStatus = ChequeStatus.Companion.fromValue(chequeStatusValue);
                    if (chequePhotosIndex == -1) {
                        throw new IllegalStateException("Missing column 'cheque_photos' for a NON-NULL value, column not found in result.");
                    }
                    // Cheque photos are decoded the same way as bill photos, by another new
                    // JsonConverter, into a String[] wrapped as a List.
                    String chequePhotosJson = statement.getText(chequePhotosIndex);
                    Object chequePhotosArray = new JsonConverter().decode(String[].class, chequePhotosJson);
                    List chequePhotos = kotlin.collections.ArraysKt.toList((Object[]) chequePhotosArray);
                    String serialNumber = chequeSerialNumberIndex == -1 || statement.isNull(chequeSerialNumberIndex) ? null : statement.getText(chequeSerialNumberIndex);
                    String sayadiId = chequeSayadiIdIndex == -1 || statement.isNull(chequeSayadiIdIndex) ? null : statement.getText(chequeSayadiIdIndex);
                    // bankId falls back to 0 when its column is missing; it is the only optional
                    // numeric cheque field and has no null state.
                    int bankId = chequeBankIdIndex == -1 ? 0 : (int) statement.getLong(chequeBankIdIndex);
                    String issuerNationalCode = chequeIssuerNationalCodeIndex == -1 || statement.isNull(chequeIssuerNationalCodeIndex) ? null : statement.getText(chequeIssuerNationalCodeIndex);
                    String receiverNationalCode = chequeReceiverNationalCodeIndex == -1 || statement.isNull(chequeReceiverNationalCodeIndex) ? null : statement.getText(chequeReceiverNationalCodeIndex);
                    if (chequeIssueDateIndex == -1) {
                        throw new IllegalStateException("Missing column 'cheque_issueDate' for a NON-NULL value, column not found in result.");
                    }
                    // Issue and due dates are required columns and stay as text; no date parsing
                    // happens in this reader.
                    String issueDate = statement.getText(chequeIssueDateIndex);
                    if (chequeDueDateIndex == -1) {
                        throw new IllegalStateException("Missing column 'cheque_dueDate' for a NON-NULL value, column not found in result.");
                    }
                    String dueDate = statement.getText(chequeDueDateIndex);
                    // `ChequeEntity` takes its arguments in a different order from the column list:
                    // `bankId` first, status and deleted last. Arguments are positional and
                    // several are strings, so swapping two compiles silently.
                    cheque2 = new ChequeEntity(bankId, chequeId, chequeV, serialNumber, sayadiId, issuerNationalCode, receiverNationalCode,
                            issueDate, dueDate, chequePhotos, chequeStatus, chequeDeleted);
                }
                // Each row gives one item; invoice, bank account and cheque are null exactly when
                // all of their own columns were missing or NULL, and the transaction type may be
                // null as well.
                list.add(new BillItem(accountInfo2, invoice3, bankAccount, cheque2, transactionType));
            }
        } catch (Throwable th) {
            statement.close();
            throw th;
        }
        // Normal-path close; invoke returns the list as a plain Object, so callers must know the
        // mode to treat its elements as BillItem.
        statement.close();
        return list;
    }

    /**
     * Reader for every mode other than 0 and 1: it looks up the same column names as the mode 1
     * reader and builds BillItem entries by the same rules, so for the same SQL and arguments both
     * produce equal lists. Required-column failures abort the read, and an empty result gives an
     * empty list.
     */
    private final Object readBillDetailsForOtherModes(Object connection) {
        // The cast fails with ClassCastException for any argument that is not a DbConnection.
        DbConnection dbConnection = (DbConnection) connection;
        SQLiteStatement statement = dbConnection.prepare(this.sql);
        ArrayList list;
        try {
            // Arguments are bound before any column lookup or step, inside the try, so a binding
            // failure still closes the statement.
            this.query.bindArgs.invoke(statement);
            int transactionTypeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "transactionType");
            int billIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "billId");
            int billPartnerIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "partnerId");
            int creditIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "credit");
            int paidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "paid");
            int deletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "deleted");
            int billPartnerDeletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "billPartnerDeleted");
            int billBookDeletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "billBookDeleted");
            int typeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "type");
            int descriptionIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "description");
            int createdAtIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "createdAt");
            int photosIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "photos");
            int invoiceIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "invoiceId");
            int invoiceVIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "invoiceV");
            int numberIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "number");
            int invoiceDeletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "invoiceDeleted");
            int additionalCostIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "additionalCost");
            int additionalCostLabelIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "additionalCostLabel");
            int taxIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "tax");
            int profitIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "profit");
            int bankAccountIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "bankAccountId");
            int bankAccountVIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "bankAccountV");
            int bankAccountNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "bankAccountName");
            int bankAccountTypeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "bankAccountType");
            int bankAccountDescriptionIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "bankAccountDescription");
            int bankAccountDeletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "bankAccountDeleted");
            int bankAccountLocalIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "bankAccountLocalId");
            int chequeIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_chequeId");
            int chequeVIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_v");
            int chequeDeletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_deleted");
            int chequeStatusIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_status");
            int chequePhotosIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_photos");
            int chequeSerialNumberIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_serialNumber");
            int chequeSayadiIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_sayadiId");
            int chequeBankIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_bankId");
            int chequeIssuerNationalCodeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_issuerNationalCode");
            int chequeReceiverNationalCodeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_receiverNationalCode");
            int chequeIssueDateIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_issueDate");
            int chequeDueDateIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(statement, "cheque_dueDate");
            list = new ArrayList();
            // One BillItem per row; the loop stops when step returns false.
            while (statement.step()) {
                BillDao dao = this.dao;
                TransactionType transactionType;
                if (transactionTypeIndex == -1) {
                    transactionType = null;
                } else {
                    String transactionTypeText = statement.isNull(transactionTypeIndex) ? null : statement.getText(transactionTypeIndex);
                    transactionType = dao.transactionTypeConverter.stringToTransactiontype(transactionTypeText);
                }
                // The bill id is required: a missing column, or a conversion that yields null,
                // aborts the read and closes the statement through the catch below.
                if (billIdIndex == -1) {
                    throw new IllegalStateException("Missing column 'billId' for a NON-NULL value, column not found in result.");
                }
                ObjectId billId = EntityIdConverter.fromString(statement.isNull(billIdIndex) ? null : statement.getText(billIdIndex));
                if (billId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                }
                if (billPartnerIdIndex == -1) {
                    throw new IllegalStateException("Missing column 'partnerId' for a NON-NULL value, column not found in result.");
                }
                ObjectId billPartnerId = EntityIdConverter.fromString(statement.isNull(billPartnerIdIndex) ? null : statement.getText(billPartnerIdIndex));
                if (billPartnerId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                }
                long credit = creditIndex == -1 ? 0L : statement.getLong(creditIndex);
                long paid = paidIndex == -1 ? 0L : statement.getLong(paidIndex);
                boolean deleted = deletedIndex == -1 ? false : (int) statement.getLong(deletedIndex) != 0;
                boolean billPartnerDeleted = billPartnerDeletedIndex == -1 ? false : (int) statement.getLong(billPartnerDeletedIndex) != 0;
                boolean billBookDeleted = billBookDeletedIndex == -1 ? false : (int) statement.getLong(billBookDeletedIndex) != 0;
                if (typeIndex == -1) {
                    throw new IllegalStateException("Missing column 'type' for a NON-NULL value, column not found in result.");
                }
                // type is read directly as text once its column is known to exist; there is no
                // null fallback as there is for description and createdAt.
                String type = statement.getText(typeIndex);
                String description = descriptionIndex == -1 || statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
                String createdAt = createdAtIndex == -1 || statement.isNull(createdAtIndex) ? null : statement.getText(createdAtIndex);
                if (photosIndex == -1) {
                    throw new IllegalStateException("Missing column 'photos' for a NON-NULL value, column not found in result.");
                }
                // Bill photos come out as a List in the order of the decoded array, one fresh
                // JsonConverter per row.
                String photosJson = statement.getText(photosIndex);
                Object photosArray = new JsonConverter().decode(String[].class, photosJson);
                List photos = kotlin.collections.ArraysKt.toList((Object[]) photosArray);
                BillEntity accountInfo2 = new BillEntity(billId, billPartnerId, credit, paid, deleted, billPartnerDeleted, billBookDeleted,
                        type, description, createdAt, photos);
                // Each embedded entity is absent when every one of its columns is missing or null.
                Invoice3 invoice3;
                if ((invoiceIdIndex == -1 || statement.isNull(invoiceIdIndex)) && (invoiceVIndex == -1 || statement.isNull(invoiceVIndex))
                        && (numberIndex == -1 || statement.isNull(numberIndex)) && (invoiceDeletedIndex == -1 || statement.isNull(invoiceDeletedIndex))
                        && (additionalCostIndex == -1 || statement.isNull(additionalCostIndex))
                        && (additionalCostLabelIndex == -1 || statement.isNull(additionalCostLabelIndex))
                        && (taxIndex == -1 || statement.isNull(taxIndex)) && (profitIndex == -1 || statement.isNull(profitIndex))) {
                    invoice3 = null;
                } else {
                    // An invoice is built only when some invoice column has a value; id and v must
                    // then both convert to non-null ObjectIds. For example, a row with number 7
                    // and a NULL invoiceId throws.
                    if (invoiceIdIndex == -1) {
                        throw new IllegalStateException("Missing column 'invoiceId' for a NON-NULL value, column not found in result.");
                    }
                    ObjectId invoiceId = EntityIdConverter.fromString(statement.isNull(invoiceIdIndex) ? null : statement.getText(invoiceIdIndex));
                    if (invoiceId == null) {
                        throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                    }
                    if (invoiceVIndex == -1) {
                        throw new IllegalStateException("Missing column 'invoiceV' for a NON-NULL value, column not found in result.");
                    }
                    ObjectId invoiceV = EntityIdConverter.fromString(statement.isNull(invoiceVIndex) ? null : statement.getText(invoiceVIndex));
                    if (invoiceV == null) {
                        throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                    }
                    // profit and number stay null when missing, while tax and additionalCost
                    // become 0, so those two cannot show the difference between a stored 0 and no
                    // value.
                    Long number = numberIndex == -1 || statement.isNull(numberIndex) ? null : Long.valueOf(statement.getLong(numberIndex));
                    boolean invoiceDeleted = invoiceDeletedIndex == -1 ? false : (int) statement.getLong(invoiceDeletedIndex) != 0;
                    long additionalCost = additionalCostIndex == -1 ? 0L : statement.getLong(additionalCostIndex);
                    String additionalCostLabel = additionalCostLabelIndex == -1 || statement.isNull(additionalCostLabelIndex) ? null : statement.getText(additionalCostLabelIndex);
                    long tax = taxIndex == -1 ? 0L : statement.getLong(taxIndex);
                    Long profit = profitIndex == -1 || statement.isNull(profitIndex) ? null : Long.valueOf(statement.getLong(profitIndex));
                    invoice3 = new Invoice3(invoiceId, invoiceV, number, invoiceDeleted, additionalCost, additionalCostLabel, tax, profit);
                }
                BankAccount bankAccount;
                if ((bankAccountIdIndex == -1 || statement.isNull(bankAccountIdIndex)) && (bankAccountVIndex == -1 || statement.isNull(bankAccountVIndex))
                        && (bankAccountNameIndex == -1 || statement.isNull(bankAccountNameIndex))
                        && (bankAccountTypeIndex == -1 || statement.isNull(bankAccountTypeIndex))
                        && (bankAccountDescriptionIndex == -1 || statement.isNull(bankAccountDescriptionIndex))
                        && (bankAccountDeletedIndex == -1 || statement.isNull(bankAccountDeletedIndex))
                        && (bankAccountLocalIdIndex == -1 || statement.isNull(bankAccountLocalIdIndex))) {
                    bankAccount = null;
                } else {
                    // From here on, a row with any bank-account value needs id, v, name and type;
                    // the other three columns fall back to null or false.
                    if (bankAccountIdIndex == -1) {
                        throw new IllegalStateException("Missing column 'bankAccountId' for a NON-NULL value, column not found in result.");
                    }
                    ObjectId bankAccountId = EntityIdConverter.fromString(statement.isNull(bankAccountIdIndex) ? null : statement.getText(bankAccountIdIndex));
                    if (bankAccountId == null) {
                        throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                    }
                    if (bankAccountVIndex == -1) {
                        throw new IllegalStateException("Missing column 'bankAccountV' for a NON-NULL value, column not found in result.");
                    }
                    ObjectId bankAccountV = EntityIdConverter.fromString(statement.isNull(bankAccountVIndex) ? null : statement.getText(bankAccountVIndex));
                    if (bankAccountV == null) {
                        throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                    }
                    if (bankAccountNameIndex == -1) {
                        throw new IllegalStateException("Missing column 'bankAccountName' for a NON-NULL value, column not found in result.");
                    }
                    String bankAccountName = statement.getText(bankAccountNameIndex);
                    if (bankAccountTypeIndex == -1) {
                        throw new IllegalStateException("Missing column 'bankAccountType' for a NON-NULL value, column not found in result.");
                    }
                    // The type is narrowed to int before the lookup; values outside int range
                    // wrap, for example 4294967299 becomes 3.
                    int accountTypeValue = (int) statement.getLong(bankAccountTypeIndex);
                    AccountType accountType = AccountType.Companion.fromValue(accountTypeValue);
                    String bankAccountDescription = bankAccountDescriptionIndex == -1 || statement.isNull(bankAccountDescriptionIndex) ? null : statement.getText(bankAccountDescriptionIndex);
                    boolean bankAccountDeleted = bankAccountDeletedIndex == -1 ? false : (int) statement.getLong(bankAccountDeletedIndex) != 0;
                    ObjectId bankAccountLocalId = bankAccountLocalIdIndex == -1 ? null
                            : EntityIdConverter.fromString(statement.isNull(bankAccountLocalIdIndex) ? null : statement.getText(bankAccountLocalIdIndex));
                    bankAccount = new BankAccount(bankAccountId, bankAccountV, bankAccountName, accountType, bankAccountDescription, bankAccountDeleted, bankAccountLocalId);
                }
                ChequeEntity cheque2;
                if ((chequeIdIndex == -1 || statement.isNull(chequeIdIndex)) && (chequeVIndex == -1 || statement.isNull(chequeVIndex))
                        && (chequeDeletedIndex == -1 || statement.isNull(chequeDeletedIndex))
                        && (chequeStatusIndex == -1 || statement.isNull(chequeStatusIndex))
                        && (chequePhotosIndex == -1 || statement.isNull(chequePhotosIndex))
                        && (chequeSerialNumberIndex == -1 || statement.isNull(chequeSerialNumberIndex))
                        && (chequeSayadiIdIndex == -1 || statement.isNull(chequeSayadiIdIndex))
                        && (chequeBankIdIndex == -1 || statement.isNull(chequeBankIdIndex))
                        && (chequeIssuerNationalCodeIndex == -1 || statement.isNull(chequeIssuerNationalCodeIndex))
                        && (chequeReceiverNationalCodeIndex == -1 || statement.isNull(chequeReceiverNationalCodeIndex))
                        && (chequeIssueDateIndex == -1 || statement.isNull(chequeIssueDateIndex))
                        && (chequeDueDateIndex == -1 || statement.isNull(chequeDueDateIndex))) {
                    cheque2 = null;
                } else {
                    // Required cheque fields are checked in the order id, v, status, photos, issue
                    // date, due date, so the exception message names the first missing one in that
                    // order.
                    if (chequeIdIndex == -1) {
                        throw new IllegalStateException("Missing column 'cheque_chequeId' for a NON-NULL value, column not found in result.");
                    }
                    // Cheque id and v stay plain text and are not converted to `ObjectId`.
                    String chequeId = statement.getText(chequeIdIndex);
                    if (chequeVIndex == -1) {
                        throw new IllegalStateException("Missing column 'cheque_v' for a NON-NULL value, column not found in result.");
                    }
                    String chequeV = statement.getText(chequeVIndex);
                    boolean chequeDeleted = chequeDeletedIndex == -1 ? false : (int) statement.getLong(chequeDeletedIndex) != 0;
                    if (chequeStatusIndex == -1) {
                        throw new IllegalStateException("Missing column 'cheque_status' for a NON-NULL value, column not found in result.");
                    }
                    // The status is narrowed to int and mapped through ChequeStatus.fromValue; no
                    // NULL check is made first, unlike the mode 0 reader.
                    int chequeStatusValue = (int) statement.getLong(chequeStatusIndex);
                    ChequeStatus chequeStatus = ChequeStatus.Companion.fromValue(chequeStatusValue);
                    if (chequePhotosIndex == -1) {
                        throw new IllegalStateException("Missing column 'cheque_photos' for a NON-NULL value, column not found in result.");
                    }
                    String chequePhotosJson = statement.getText(chequePhotosIndex);
                    Object chequePhotosArray = new JsonConverter().decode(String[].class, chequePhotosJson);
                    List chequePhotos = kotlin.collections.ArraysKt.toList((Object[]) chequePhotosArray);
                    String serialNumber = chequeSerialNumberIndex == -1 || statement.isNull(chequeSerialNumberIndex) ? null : statement.getText(chequeSerialNumberIndex);
                    String sayadiId = chequeSayadiIdIndex == -1 || statement.isNull(chequeSayadiIdIndex) ? null : statement.getText(chequeSayadiIdIndex);
                    // A missing bankId column gives 0.
                    int bankId = chequeBankIdIndex == -1 ? 0 : (int) statement.getLong(chequeBankIdIndex);
                    String issuerNationalCode = chequeIssuerNationalCodeIndex == -1 || statement.isNull(chequeIssuerNationalCodeIndex) ? null : statement.getText(chequeIssuerNationalCodeIndex);
                    String receiverNationalCode = chequeReceiverNationalCodeIndex == -1 || statement.isNull(chequeReceiverNationalCodeIndex) ? null : statement.getText(chequeReceiverNationalCodeIndex);
                    if (chequeIssueDateIndex == -1) {
                        throw new IllegalStateException("Missing column 'cheque_issueDate' for a NON-NULL value, column not found in result.");
                    }
                    // Issue and due dates remain text.
                    String issueDate = statement.getText(chequeIssueDateIndex);
                    if (chequeDueDateIndex == -1) {
                        throw new IllegalStateException("Missing column 'cheque_dueDate' for a NON-NULL value, column not found in result.");
                    }
                    String dueDate = statement.getText(chequeDueDateIndex);
                    // Keep the positional order of `ChequeEntity`'s constructor, which differs from the
                    // column order.
                    cheque2 = new ChequeEntity(bankId, chequeId, chequeV, serialNumber, sayadiId, issuerNationalCode, receiverNationalCode,
                            issueDate, dueDate, chequePhotos, chequeStatus, chequeDeleted);
                }
                // Appended in row order; invoice, bank account and cheque may each be null,
                // independently of one another.
                list.add(new BillItem(accountInfo2, invoice3, bankAccount, cheque2, transactionType));
            }
        } catch (Throwable th) {
            // Closed before rethrowing, so a row that fails to map does not leave the statement
            // open.
            statement.close();
            throw th;
        }
        // Closed here only on the normal path, after the last row.
        statement.close();
        return list;
    }

    /**
     * Function1 entry point: dispatches on mode and returns the chosen reader's list as an Object.
     * Each call prepares, binds, reads and closes a new statement. For example, mode 0 yields
     * BillHolder items, while mode 1 or mode 7 yields BillItem items.
     */
    @Override
    public final Object invoke(Object obj) {
        // mode is final, so the reader chosen is fixed for this instance's whole lifetime.
        switch (this.mode) {
            case 0:
                return readPartnerBills(obj);
            case 1:
                return readBillDetails(obj);
            // default takes every value other than 0 and 1, negative ones included, so no mode
            // value fails to dispatch.
            default:
                return readBillDetailsForOtherModes(obj);
        }
    }
}
