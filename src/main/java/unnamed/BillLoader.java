/*
 * Loads one bill by id from a SqlConnection and maps the first matching row into entity objects,
 * returning null when nothing matches. The kind fixed at construction picks one of two queries:
 * the bill with its invoice, bank account and transaction type, or the bill with its cheque. Each
 * branch binds the id and reads the column positions of the result. It then steps once and turns
 * text ids into ObjectId through IdConverters. A nested entity is built only when its joined
 * columns hold data, and the statement is closed on every exit.
 */
package unnamed;

import net.galrevo.booking.entities.bill.BillEntity;

import com.google.gson.Gson;

import androidx.room.util.e;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.cheque.domain.model.ChequeStatus;
import net.galrevo.booking.entities.AccountType;
import org.bson.types.ObjectId;

public final class BillLoader implements Function1 {
    /**
     * Only 0 is singled out in invoke; every other value takes the cheque query, so 1 and 7 behave
     * the same.
     */
    public final int kind;
    /**
     * Bound as the single query parameter in both branches and compared with billId as text.
     */
    public final String billId;
    /**
     * Only its converters field is used, to turn the transactionType text into a TransactionType
     * in kind 0.
     */
    public final BankDao bankDao;

    public BillLoader(String str, BankDao bankDao, int i) {
        this.kind = i;
        this.billId = str;
        this.bankDao = bankDao;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        BankDao bankDao = this.bankDao;
        String str = this.billId;
        // kind 0 loads the bill with its invoice and bank account, any other kind the bill with its cheque
        switch (i) {
            case 0:
                // The argument must be a SqlConnection; anything else fails this cast with
                // ClassCastException before a statement is prepared.
                SqlConnection connection = (SqlConnection) obj;
                // The LEFT OUTER JOINs keep the bill even when it has no invoice, transaction or
                // bank account. The invoice matches by sharing the bill's id, the transaction by
                // its connecting id, and the bank account through the transaction's bank id. Only
                // bills with deleted = 0 match.
                SQLiteStatement prepare = connection.prepare("SELECT bill.*, invoice.*, BankAccount.*, bankTransaction.transactionType AS transactionType FROM bill LEFT OUTER JOIN Invoice ON invoice.invoiceId = bill.billId LEFT OUTER JOIN BankTransaction ON bill.billId = BankTransaction.transactionConnectingId LEFT OUTER JOIN bankaccount ON transactionBankId = bankAccountId WHERE bill.deleted = 0 AND billId = ? ");
                try {
                    // Parameter positions start at 1, so 1 fills the single ?.
                    prepare.bindText(1, str);
                    // Each cN below is later passed as the column position for the column named
                    // beside it, so these names must match what the SELECT yields, including the
                    // transactionType alias.
                    int c = e.c(prepare, "billId");
                    int c2 = e.c(prepare, "partnerId");
                    int c3 = e.c(prepare, "credit");
                    int c4 = e.c(prepare, "paid");
                    int c5 = e.c(prepare, "deleted");
                    int c6 = e.c(prepare, "billPartnerDeleted");
                    int c7 = e.c(prepare, "billBookDeleted");
                    int c8 = e.c(prepare, "type");
                    int c9 = e.c(prepare, "description");
                    int c10 = e.c(prepare, "createdAt");
                    int c11 = e.c(prepare, "photos");
                    int c12 = e.c(prepare, "invoiceId");
                    int c13 = e.c(prepare, "invoiceV");
                    int c14 = e.c(prepare, "number");
                    int c15 = e.c(prepare, "invoiceDeleted");
                    int c16 = e.c(prepare, "additionalCost");
                    int c17 = e.c(prepare, "additionalCostLabel");
                    int c18 = e.c(prepare, "tax");
                    int c19 = e.c(prepare, "profit");
                    int c20 = e.c(prepare, "bankAccountId");
                    int c21 = e.c(prepare, "bankAccountV");
                    int c22 = e.c(prepare, "bankAccountName");
                    int c23 = e.c(prepare, "bankAccountType");
                    int c24 = e.c(prepare, "bankAccountDescription");
                    int c25 = e.c(prepare, "bankAccountDeleted");
                    int c26 = e.c(prepare, "bankAccountLocalId");
                    int c27 = e.c(prepare, "transactionType");
                    // step is called once, so only the first row is mapped; if the joins yield
                    // several rows, for example a bill linked to two bank transactions, the others
                    // are ignored.
                    if (prepare.step()) {
                        // Read before the bill itself; a bill with no joined transaction passes
                        // null to the converter.
                        TransactionType paymentMethod = bankDao.converters.stringToTransactiontype(prepare.isNull(c27) ? null : prepare.getText(c27));
                        // The bill id and partner id are mandatory, so a null ObjectId aborts with
                        // IllegalStateException; the catch below then closes the statement and
                        // rethrows.
                        ObjectId billEntityId = IdConverters.fromString(prepare.isNull(c) ? null : prepare.getText(c));
                        if (billEntityId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        ObjectId partnerId = IdConverters.fromString(prepare.isNull(c2) ? null : prepare.getText(c2));
                        if (partnerId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        // Integer flag columns become booleans by comparing with zero, so 1 gives
                        // true and 0 gives false. Gson parses the photos column as a JSON string
                        // array, so ["a","b"] becomes a two-element list. type is read without a
                        // null check, while description and createdAt map SQL NULL to null.
                        BillEntity accountInfo = new BillEntity(billEntityId, partnerId, prepare.getLong(c3), prepare.getLong(c4), ((int) prepare.getLong(c5)) != 0, ((int) prepare.getLong(c6)) != 0, ((int) prepare.getLong(c7)) != 0, prepare.getText(c8), prepare.isNull(c9) ? null : prepare.getText(c9), prepare.isNull(c10) ? null : prepare.getText(c10), ArraysKt.toList((Object[]) new Gson().fromJson(prepare.getText(c11), String[].class)));
                        Invoice3 invoice3;
                        // without a joined invoice every invoice column is null
                        if (prepare.isNull(c12) && prepare.isNull(c13) && prepare.isNull(c14) && prepare.isNull(c15) && prepare.isNull(c16) && prepare.isNull(c17) && prepare.isNull(c18) && prepare.isNull(c19)) {
                            invoice3 = null;
                        } else {
                            // Once any invoice column holds data, the id and version must both
                            // convert to a non-null ObjectId or the load fails.
                            ObjectId invoiceId = IdConverters.fromString(prepare.isNull(c12) ? null : prepare.getText(c12));
                            if (invoiceId == null) {
                                throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                            }
                            ObjectId invoiceVersion = IdConverters.fromString(prepare.isNull(c13) ? null : prepare.getText(c13));
                            if (invoiceVersion == null) {
                                throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                            }
                            // number and profit are boxed so that SQL NULL stays null;
                            // additionalCost and tax are read as plain longs.
                            invoice3 = new Invoice3(invoiceId, invoiceVersion, prepare.isNull(c14) ? null : Long.valueOf(prepare.getLong(c14)), ((int) prepare.getLong(c15)) != 0, prepare.getLong(c16), prepare.isNull(c17) ? null : prepare.getText(c17), prepare.getLong(c18), prepare.isNull(c19) ? null : Long.valueOf(prepare.getLong(c19)));
                        }
                        BankAccount bankAccount;
                        // without a joined bank account every bank account column is null
                        if (prepare.isNull(c20) && prepare.isNull(c21) && prepare.isNull(c22) && prepare.isNull(c23) && prepare.isNull(c24) && prepare.isNull(c25) && prepare.isNull(c26)) {
                            bankAccount = null;
                        } else {
                            // As with the invoice, the account id and version are mandatory once
                            // any account column holds data, while the local id passes through the
                            // converter even when NULL.
                            ObjectId accountId = IdConverters.fromString(prepare.isNull(c20) ? null : prepare.getText(c20));
                            if (accountId == null) {
                                throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                            }
                            ObjectId accountVersion = IdConverters.fromString(prepare.isNull(c21) ? null : prepare.getText(c21));
                            if (accountVersion == null) {
                                throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                            }
                            // The stored account type integer is mapped through
                            // AccountType.Companion.fromValue, and a NULL description stays null.
                            bankAccount = new BankAccount(accountId, accountVersion, prepare.getText(c22), AccountType.Companion.fromValue((int) prepare.getLong(c23)), prepare.isNull(c24) ? null : prepare.getText(c24), ((int) prepare.getLong(c25)) != 0, IdConverters.fromString(prepare.isNull(c26) ? null : prepare.getText(c26)));
                        }
                        // Closed before returning because every needed value has already been
                        // copied into the entities.
                        prepare.close();
                        // The fourth BillItem argument is always null on this path.
                        return new BillItem(accountInfo, invoice3, bankAccount, null, paymentMethod);
                    }
                    prepare.close();
                    // No matching row gives null rather than an exception, and that includes a
                    // bill whose deleted flag is set.
                    return null;
                } catch (Throwable th) {
                    // Closing here as well means a failed conversion inside the try does not leave
                    // the statement open; the original throwable is rethrown unchanged.
                    prepare.close();
                    throw th;
                }
            default:
                SqlConnection connection2 = (SqlConnection) obj;
                // Unlike the first query, this one does not filter on Bill.deleted, so a deleted
                // bill is still returned with its flag set. Deleted links and deleted cheques are
                // excluded inside the join conditions, so they leave the cheque columns null
                // instead of dropping the bill. The cheque_ aliases keep cheque columns apart from
                // Bill columns of the same name, such as deleted and photos.
                SQLiteStatement prepare2 = connection2.prepare("\n    SELECT\n        Bill.*,\n        Cheque.chequeId as cheque_chequeId,\n        Cheque.v as cheque_v,\n        Cheque.deleted as cheque_deleted,\n        Cheque.status as cheque_status,\n        Cheque.photos as cheque_photos,\n        Cheque.serialNumber as cheque_serialNumber,\n        Cheque.sayadiId as cheque_sayadiId,\n        Cheque.bankId as cheque_bankId,\n        Cheque.issuerNationalCode as cheque_issuerNationalCode,\n        Cheque.receiverNationalCode as cheque_receiverNationalCode,\n        Cheque.issueDate as cheque_issueDate,\n        Cheque.dueDate as cheque_dueDate\n    FROM Bill\n    LEFT JOIN cheque_bill ON Bill.billId = cheque_bill.billId\n        AND cheque_bill.deleted = 0\n    LEFT JOIN cheque ON cheque_bill.chequeId = cheque.chequeId\n        AND cheque.deleted = 0\n    WHERE Bill.billId = ?\n");
                try {
                    prepare2.bindText(1, str);
                    int c28 = e.c(prepare2, "billId");
                    int c29 = e.c(prepare2, "partnerId");
                    int c30 = e.c(prepare2, "credit");
                    int c31 = e.c(prepare2, "paid");
                    int c32 = e.c(prepare2, "deleted");
                    int c33 = e.c(prepare2, "billPartnerDeleted");
                    int c34 = e.c(prepare2, "billBookDeleted");
                    int c35 = e.c(prepare2, "type");
                    int c36 = e.c(prepare2, "description");
                    int c37 = e.c(prepare2, "createdAt");
                    int c38 = e.c(prepare2, "photos");
                    int c39 = e.c(prepare2, "cheque_chequeId");
                    int c40 = e.c(prepare2, "cheque_v");
                    int c41 = e.c(prepare2, "cheque_deleted");
                    int c42 = e.c(prepare2, "cheque_status");
                    int c43 = e.c(prepare2, "cheque_photos");
                    int c44 = e.c(prepare2, "cheque_serialNumber");
                    int c45 = e.c(prepare2, "cheque_sayadiId");
                    int c46 = e.c(prepare2, "cheque_bankId");
                    int c47 = e.c(prepare2, "cheque_issuerNationalCode");
                    int c48 = e.c(prepare2, "cheque_receiverNationalCode");
                    int c49 = e.c(prepare2, "cheque_issueDate");
                    int c50 = e.c(prepare2, "cheque_dueDate");
                    // As in the first branch, only the first row is mapped.
                    if (prepare2.step()) {
                        ObjectId billEntityId2 = IdConverters.fromString(prepare2.isNull(c28) ? null : prepare2.getText(c28));
                        if (billEntityId2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        ObjectId partnerId2 = IdConverters.fromString(prepare2.isNull(c29) ? null : prepare2.getText(c29));
                        if (partnerId2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                        }
                        BillEntity accountInfo2 = new BillEntity(billEntityId2, partnerId2, prepare2.getLong(c30), prepare2.getLong(c31), ((int) prepare2.getLong(c32)) != 0, ((int) prepare2.getLong(c33)) != 0, ((int) prepare2.getLong(c34)) != 0, prepare2.getText(c35), prepare2.isNull(c36) ? null : prepare2.getText(c36), prepare2.isNull(c37) ? null : prepare2.getText(c37), ArraysKt.toList((Object[]) new Gson().fromJson(prepare2.getText(c38), String[].class)));
                        ChequeEntity cheque2;
                        // without a joined cheque every cheque column is null
                        if (prepare2.isNull(c39) && prepare2.isNull(c40) && prepare2.isNull(c41) && prepare2.isNull(c42) && prepare2.isNull(c43) && prepare2.isNull(c44) && prepare2.isNull(c45) && prepare2.isNull(c46) && prepare2.isNull(c47) && prepare2.isNull(c48) && prepare2.isNull(c49) && prepare2.isNull(c50)) {
                            cheque2 = null;
                        } else {
                            // The cheque id and version stay plain text and are not converted to
                            // ObjectId. The id, version, photos, issueDate and dueDate are read
                            // without null checks.
                            String chequeId = prepare2.getText(c39);
                            String chequeVersion = prepare2.getText(c40);
                            boolean chequeDeleted = ((int) prepare2.getLong(c41)) != 0;
                            // The stored status integer is mapped through
                            // ChequeStatus.Companion.fromValue.
                            ChequeStatus status = ChequeStatus.Companion.fromValue((int) prepare2.getLong(c42));
                            List photos = ArraysKt.toList((Object[]) new Gson().fromJson(prepare2.getText(c43), String[].class));
                            String serialNumber = prepare2.isNull(c44) ? null : prepare2.getText(c44);
                            String sayadiId = prepare2.isNull(c45) ? null : prepare2.getText(c45);
                            // Read as a long and narrowed to a primitive int.
                            int bankId = (int) prepare2.getLong(c46);
                            String issuerNationalCode = prepare2.isNull(c47) ? null : prepare2.getText(c47);
                            String receiverNationalCode = prepare2.isNull(c48) ? null : prepare2.getText(c48);
                            String issueDate = prepare2.getText(c49);
                            String dueDate = prepare2.getText(c50);
                            // The constructor order differs from the column order: bankId comes
                            // first, and the status and deleted flag come last.
                            cheque2 = new ChequeEntity(bankId, chequeId, chequeVersion, serialNumber, sayadiId, issuerNationalCode, receiverNationalCode, issueDate, dueDate, photos, status, chequeDeleted);
                        }
                        // cheque2 is null when the bill has no live cheque link, so the result
                        // then carries the bill alone.
                        BillWithChequeInfo billWithChequeInfo = new BillWithChequeInfo(accountInfo2, cheque2);
                        prepare2.close();
                        return billWithChequeInfo;
                    }
                    prepare2.close();
                    // No bill with this id gives null.
                    return null;
                } catch (Throwable th2) {
                    prepare2.close();
                    throw th2;
                }
        }
    }
}
