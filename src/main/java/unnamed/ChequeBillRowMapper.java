/*
 * Reads one row from SQLite and maps it into domain objects for the cheque screens, as a Function1
 * that a caller runs with a SQLiteConnection. invoke uses queryType to pick one of two paths: a
 * bill joined with its cheque link, invoice, bank transaction and partner, or a flattened cheque
 * row from ChequeView. Both paths bind id as the only parameter, step once, and map that row or
 * return null when nothing matches. Each prepared statement is closed in a finally block, so it is
 * released even when mapping throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.google.gson.Gson;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.cheque.domain.model.ChequeStatus;
import net.galrevo.booking.entities.AccountType;
import net.galrevo.booking.entities.bill.BillEntity;
import org.bson.types.ObjectId;

/**
 * Runs one of two read queries against the SQLiteConnection given to invoke, binding id as its
 * only parameter, and maps the first row, or returns null when no row matches.
 */
public final class ChequeBillRowMapper implements Function1<SQLiteConnection, Object> {
  // 0 loads the bill detail of a bill id, anything else the cheque summary of a cheque id
  public final int queryType;
  /**
   * Bound as text to the single ? of the chosen query, so it holds a bill id when queryType is 0
   * and a cheque id otherwise.
   */
  public final String id;
  /**
   * Supplies typeConverter, which turns the transactionType column into a TransactionType in the
   * bill path, and holds the chequeStatusConverter field read in the summary path.
   */
  public final ChequeDao_Impl converters;

  /**
   * The argument order differs from the field order: id comes first and queryType last.
   */
  public ChequeBillRowMapper(String str, ChequeDao_Impl converters, int queryType) {
    this.queryType = queryType;
    this.id = str;
    this.converters = converters;
  }

  /**
   * Because the cheque_bill, cheque and Partner joins are INNER, a bill with no live cheque link,
   * no live cheque or no partner row yields no row and so null. Invoice, transaction and bank
   * account are LEFT joined and may come back as all-NULL groups. LIMIT 1 with no ORDER BY means
   * that when a bill matches several live transactions, the query does not fix which row is
   * mapped. Throws IllegalStateException when a required id column is NULL or does not convert to
   * an ObjectId.
   */
  private ChequeLinkedBillEntity queryBillDetail(SQLiteConnection connection) {
    ChequeLinkedBillEntity billDetail;
    String str;
    String str2;
    BillEntity billEntity;
    Invoice3 inVoice;
    ChequeEntity chequeEntity;
    SortablePartner partnerEntity;
    BankAccount bankAccountEntity;
    // Joined columns get prefixed aliases because b.* already contains names such as deleted and
    // photos that the cheque table also has; the prefixes keep each lookup by name below
    // unambiguous. partner_bookName is always NULL and partner_updatedAt is p.v cast to text.
    SQLiteStatement prepare = connection.prepare("\n        SELECT\n            b.*,\n\n            i.invoiceId AS invoice_invoiceId,\n            i.invoiceV AS invoice_invoiceV,\n            i.number AS invoice_number,\n            i.invoiceDeleted AS invoice_invoiceDeleted,\n            i.additionalCost AS invoice_additionalCost,\n            i.additionalCostLabel AS invoice_additionalCostLabel,\n            i.tax AS invoice_tax,\n            i.profit AS invoice_profit,\n\n            ba.bankAccountId AS bank_account_bankAccountId,\n            ba.bankAccountV AS bank_account_bankAccountV,\n            ba.bankAccountName AS bank_account_bankAccountName,\n            ba.bankAccountType AS bank_account_bankAccountType,\n            ba.bankAccountDescription AS bank_account_bankAccountDescription,\n            ba.bankAccountDeleted AS bank_account_bankAccountDeleted,\n            ba.bankAccountLocalId AS bank_account_bankAccountLocalId,\n\n            c.chequeId AS cheque_chequeId,\n            c.v AS cheque_v,\n            c.deleted AS cheque_deleted,\n            c.status AS cheque_status,\n            c.photos AS cheque_photos,\n            c.serialNumber AS cheque_serialNumber,\n            c.sayadiId AS cheque_sayadiId,\n            c.bankId AS cheque_bankId,\n            c.issuerNationalCode AS cheque_issuerNationalCode,\n            c.receiverNationalCode AS cheque_receiverNationalCode,\n            c.issueDate AS cheque_issueDate,\n            c.dueDate AS cheque_dueDate,\n\n            p.partnerId AS partner_partnerId,\n            p.observerId AS partner_observerId,\n            p.deleted AS partner_deleted,\n            p.partnerBookDeleted AS partner_partnerBookDeleted,\n            p.balance AS partner_balance,\n            p.name AS partner_name,\n            p.bookId AS partner_bookId,\n            p.phone AS partner_phone,\n            p.isRegistered AS partner_isRegistered,\n            CAST(p.v AS TEXT) AS partner_updatedAt,\n            NULL AS partner_bookName,\n\n            bt.transactionType AS transactionType\n        FROM Bill b\n        INNER JOIN cheque_bill cb ON cb.billId = b.billId AND cb.deleted = 0\n        INNER JOIN cheque c ON c.chequeId = cb.chequeId AND c.deleted = 0\n        INNER JOIN Partner p ON p.partnerId = b.partnerId\n        LEFT JOIN Invoice i ON i.invoiceId = b.billId\n        LEFT JOIN BankTransaction bt ON bt.transactionConnectingId = b.billId AND bt.transactionDeleted = 0\n        LEFT JOIN BankAccount ba ON ba.bankAccountId = bt.transactionBankId\n        WHERE b.billId = ?\n        LIMIT 1\n    ");
    try {
      prepare.bindText(1, this.id);
      // Indexes are resolved by name before stepping, so renaming a column in the SQL or the Bill
      // table makes this throw even when no row would match.
      int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "billId");
      int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "partnerId");
      int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "credit");
      int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "paid");
      int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "deleted");
      int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "billPartnerDeleted");
      int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "billBookDeleted");
      int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "type");
      int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "description");
      int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "createdAt");
      int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "photos");
      int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "invoice_invoiceId");
      int columnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "invoice_invoiceV");
      int columnIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "invoice_number");
      int columnIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "invoice_invoiceDeleted");
      int columnIndexOrThrow16 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "invoice_additionalCost");
      int columnIndexOrThrow17 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "invoice_additionalCostLabel");
      int columnIndexOrThrow18 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "invoice_tax");
      int columnIndexOrThrow19 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "invoice_profit");
      int columnIndexOrThrow20 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bank_account_bankAccountId");
      int columnIndexOrThrow21 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bank_account_bankAccountV");
      int columnIndexOrThrow22 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bank_account_bankAccountName");
      int columnIndexOrThrow23 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bank_account_bankAccountType");
      int columnIndexOrThrow24 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bank_account_bankAccountDescription");
      int columnIndexOrThrow25 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bank_account_bankAccountDeleted");
      int columnIndexOrThrow26 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bank_account_bankAccountLocalId");
      int columnIndexOrThrow27 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cheque_chequeId");
      int columnIndexOrThrow28 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cheque_v");
      int columnIndexOrThrow29 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cheque_deleted");
      int columnIndexOrThrow30 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cheque_status");
      int columnIndexOrThrow31 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cheque_photos");
      int columnIndexOrThrow32 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cheque_serialNumber");
      int columnIndexOrThrow33 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cheque_sayadiId");
      int columnIndexOrThrow34 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cheque_bankId");
      int columnIndexOrThrow35 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cheque_issuerNationalCode");
      int columnIndexOrThrow36 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cheque_receiverNationalCode");
      int columnIndexOrThrow37 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cheque_issueDate");
      int columnIndexOrThrow38 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cheque_dueDate");
      int columnIndexOrThrow39 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "partner_partnerId");
      int columnIndexOrThrow40 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "partner_observerId");
      int columnIndexOrThrow41 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "partner_deleted");
      int columnIndexOrThrow42 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "partner_partnerBookDeleted");
      int columnIndexOrThrow43 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "partner_balance");
      int columnIndexOrThrow44 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "partner_name");
      int columnIndexOrThrow45 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "partner_bookId");
      int columnIndexOrThrow46 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "partner_phone");
      int columnIndexOrThrow47 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "partner_isRegistered");
      int columnIndexOrThrow48 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "partner_updatedAt");
      int columnIndexOrThrow49 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "partner_bookName");
      int columnIndexOrThrow50 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "transactionType");
      // step() returns false when no bill row survives the joins, which leads to the null result
      // at the end.
      if (prepare.step()) {
        String str3 = null;
        if (prepare.isNull(columnIndexOrThrow50)) {
          str2 = null;
        } else {
          str2 = prepare.getText(columnIndexOrThrow50);
        }
        // When no live transaction matched, str2 is null and that null is what the converter
        // receives.
        TransactionType transactiontype = this.converters.typeConverter.stringToTransactiontype(str2);
        if (prepare.isNull(columnIndexOrThrow)) {
            str = null;
        } else {
            str = prepare.getText(columnIndexOrThrow);
        }
        // A bill id that is NULL or fails to convert ends in the IllegalStateException thrown in
        // the outer else branch.
        ObjectId billId = ObjectIdConverter.toObjectId(str);
        if (billId != null) {
          // str3 starts as null, so a NULL partnerId leaves it null; the same variable is reused
          // as scratch text for several later id columns.
          if (!prepare.isNull(columnIndexOrThrow2)) {
            str3 = prepare.getText(columnIndexOrThrow2);
          }
          ObjectId partnerId = ObjectIdConverter.toObjectId(str3);
          if (partnerId != null) {
            long j = prepare.getLong(columnIndexOrThrow3);
            long j2 = prepare.getLong(columnIndexOrThrow4);
            // Flags are stored as integers, so any non-zero value reads as true, for example 2
            // becomes true and 0 false.
            boolean z = ((int) prepare.getLong(columnIndexOrThrow5)) != 0;
            boolean z2 = ((int) prepare.getLong(columnIndexOrThrow6)) != 0;
            boolean z3 = ((int) prepare.getLong(columnIndexOrThrow7)) != 0;
            // type is read with no null check, while description and createdAt may be null; photos
            // is a JSON string array decoded with Gson, so ["a.jpg","b.jpg"] becomes a two-element
            // list.
            BillEntity billEntity2 = new BillEntity(billId, partnerId, j, j2, z, z2, z3, prepare.getText(columnIndexOrThrow8), prepare.isNull(columnIndexOrThrow9) ? null : prepare.getText(columnIndexOrThrow9), prepare.isNull(columnIndexOrThrow10) ? null : prepare.getText(columnIndexOrThrow10), ArraysKt.toList(new Gson().fromJson(prepare.getText(columnIndexOrThrow11), String[].class)));
            // All invoice columns are NULL when the LEFT JOIN found no invoice, and then inVoice
            // stays null. If even one of them is non-NULL, both invoiceId and invoiceV must
            // convert to ObjectIds, or an IllegalStateException is thrown.
            if (!prepare.isNull(columnIndexOrThrow12) || !prepare.isNull(columnIndexOrThrow13) || !prepare.isNull(columnIndexOrThrow14) || !prepare.isNull(columnIndexOrThrow15) || !prepare.isNull(columnIndexOrThrow16) || !prepare.isNull(columnIndexOrThrow17) || !prepare.isNull(columnIndexOrThrow18) || !prepare.isNull(columnIndexOrThrow19)) {
              if (prepare.isNull(columnIndexOrThrow12)) {
                str3 = null;
              } else {
                str3 = prepare.getText(columnIndexOrThrow12);
              }
              ObjectId invoiceId = ObjectIdConverter.toObjectId(str3);
              if (invoiceId != null) {
                if (prepare.isNull(columnIndexOrThrow13)) {
                  str3 = null;
                } else {
                  str3 = prepare.getText(columnIndexOrThrow13);
                }
                // invoiceV is converted to an ObjectId the same way as the id, so it also has to
                // hold valid ObjectId text.
                ObjectId invoiceVersion = ObjectIdConverter.toObjectId(str3);
                if (invoiceVersion != null) {
                  billEntity = billEntity2;
                  // number and profit may be NULL and are boxed to Long, while additionalCost and
                  // tax are read as primitive longs; invoiceDeleted follows the same
                  // non-zero-is-true rule as the bill flags.
                  inVoice = new Invoice3(invoiceId, invoiceVersion, (prepare.isNull(columnIndexOrThrow14) ? null : Long.valueOf(prepare.getLong(columnIndexOrThrow14))), ((int) prepare.getLong(columnIndexOrThrow15)) != 0, prepare.getLong(columnIndexOrThrow16), prepare.isNull(columnIndexOrThrow17) ? null : prepare.getText(columnIndexOrThrow17), prepare.getLong(columnIndexOrThrow18), prepare.isNull(columnIndexOrThrow19) ? null : Long.valueOf(prepare.getLong(columnIndexOrThrow19)));
                } else {
                  throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                }
              } else {
                throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
              }
            } else {
              billEntity = billEntity2;
              inVoice = null;
            }
            // This follows the invoice rule: no bank account when every bank column is NULL,
            // otherwise the id and the version are both required.
            if (!prepare.isNull(columnIndexOrThrow20) || !prepare.isNull(columnIndexOrThrow21) || !prepare.isNull(columnIndexOrThrow22) || !prepare.isNull(columnIndexOrThrow23) || !prepare.isNull(columnIndexOrThrow24) || !prepare.isNull(columnIndexOrThrow25) || !prepare.isNull(columnIndexOrThrow26)) {
              if (prepare.isNull(columnIndexOrThrow20)) {
                str3 = null;
              } else {
                str3 = prepare.getText(columnIndexOrThrow20);
              }
              ObjectId bankAccountId = ObjectIdConverter.toObjectId(str3);
              if (bankAccountId != null) {
                if (prepare.isNull(columnIndexOrThrow21)) {
                  str3 = null;
                } else {
                  str3 = prepare.getText(columnIndexOrThrow21);
                }
                ObjectId bankAccountVersion = ObjectIdConverter.toObjectId(str3);
                if (bankAccountVersion != null) {
                  String text = prepare.getText(columnIndexOrThrow22);
                  // The stored integer account type is mapped to an AccountType through
                  // AccountType.Companion.fromValue.
                  AccountType accountType = AccountType.Companion.fromValue((int) prepare.getLong(columnIndexOrThrow23));
                  String text2 = prepare.isNull(columnIndexOrThrow24) ? null : prepare.getText(columnIndexOrThrow24);
                  boolean z4 = ((int) prepare.getLong(columnIndexOrThrow25)) != 0;
                  // bankAccountLocalId is optional, so a NULL here passes a null ObjectId to the
                  // BankAccount instead of throwing.
                  if (prepare.isNull(columnIndexOrThrow26)) {
                      str = null;
                  } else {
                      str = prepare.getText(columnIndexOrThrow26);
                  }
                  bankAccountEntity = new BankAccount(bankAccountId, bankAccountVersion, text, accountType, text2, z4, ObjectIdConverter.toObjectId(str));
                } else {
                  throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                }
              } else {
                throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
              }
            } else {
                bankAccountEntity = null;
            }
            // The INNER JOIN on c.chequeId = cb.chequeId makes cheque_chequeId non-NULL on every
            // returned row, so this branch always runs and chequeEntity is never null here.
            if (!prepare.isNull(columnIndexOrThrow27) || !prepare.isNull(columnIndexOrThrow28) || !prepare.isNull(columnIndexOrThrow29) || !prepare.isNull(columnIndexOrThrow30) || !prepare.isNull(columnIndexOrThrow31) || !prepare.isNull(columnIndexOrThrow32) || !prepare.isNull(columnIndexOrThrow33) || !prepare.isNull(columnIndexOrThrow34) || !prepare.isNull(columnIndexOrThrow35) || !prepare.isNull(columnIndexOrThrow36) || !prepare.isNull(columnIndexOrThrow37) || !prepare.isNull(columnIndexOrThrow38)) {
              // Unlike the other entities, the cheque id and version stay plain strings and are
              // read without a null check.
              String text3 = prepare.getText(columnIndexOrThrow27);
              String text4 = prepare.getText(columnIndexOrThrow28);
              boolean z5 = ((int) prepare.getLong(columnIndexOrThrow29)) != 0;
              ChequeStatus chequeStatus = ChequeStatus.Companion.fromValue((int) prepare.getLong(columnIndexOrThrow30));
              List photos = ArraysKt.toList(new Gson().fromJson(prepare.getText(columnIndexOrThrow31), String[].class));
              String text5 = prepare.isNull(columnIndexOrThrow32) ? null : prepare.getText(columnIndexOrThrow32);
              String text6 = prepare.isNull(columnIndexOrThrow33) ? null : prepare.getText(columnIndexOrThrow33);
              // bankId is read as an int and is the first argument to ChequeEntity.fromRow, ahead
              // of the id and version.
              int i2 = (int) prepare.getLong(columnIndexOrThrow34);
              if (prepare.isNull(columnIndexOrThrow35)) {
                  str = null;
              } else {
                  str = prepare.getText(columnIndexOrThrow35);
              }
              String receiverNationalCode = prepare.isNull(columnIndexOrThrow36) ? null : prepare.getText(columnIndexOrThrow36);
              // Issue and due dates are read without null checks; the argument order follows
              // fromRow, not the column order of the SELECT.
              chequeEntity = ChequeEntity.fromRow(i2, text3, text4, text5, text6, str, receiverNationalCode, prepare.getText(columnIndexOrThrow37), prepare.getText(columnIndexOrThrow38), photos, chequeStatus, z5);
            } else {
              chequeEntity = null;
            }
            // The INNER JOIN on p.partnerId = b.partnerId guarantees a non-NULL partner id, so the
            // partner is always built on a returned row.
            if (!prepare.isNull(columnIndexOrThrow39) || !prepare.isNull(columnIndexOrThrow40) || !prepare.isNull(columnIndexOrThrow41) || !prepare.isNull(columnIndexOrThrow42) || !prepare.isNull(columnIndexOrThrow43) || !prepare.isNull(columnIndexOrThrow44) || !prepare.isNull(columnIndexOrThrow45) || !prepare.isNull(columnIndexOrThrow46) || !prepare.isNull(columnIndexOrThrow47) || !prepare.isNull(columnIndexOrThrow48) || !prepare.isNull(columnIndexOrThrow49)) {
              if (prepare.isNull(columnIndexOrThrow39)) {
                str3 = null;
              } else {
                str3 = prepare.getText(columnIndexOrThrow39);
              }
              ObjectId partnerPartnerId = ObjectIdConverter.toObjectId(str3);
              if (partnerPartnerId != null) {
                if (prepare.isNull(columnIndexOrThrow40)) {
                  str3 = null;
                } else {
                  str3 = prepare.getText(columnIndexOrThrow40);
                }
                // observerId is optional: a NULL or unconvertible value becomes a null ObjectId
                // rather than an exception.
                ObjectId observerId = ObjectIdConverter.toObjectId(str3);
                boolean z6 = ((int) prepare.getLong(columnIndexOrThrow41)) != 0;
                boolean z7 = ((int) prepare.getLong(columnIndexOrThrow42)) != 0;
                long j3 = prepare.getLong(columnIndexOrThrow43);
                String text7 = prepare.isNull(columnIndexOrThrow44) ? null : prepare.getText(columnIndexOrThrow44);
                if (prepare.isNull(columnIndexOrThrow45)) {
                  str2 = null;
                } else {
                  str2 = prepare.getText(columnIndexOrThrow45);
                }
                // bookId, in contrast, is required, and a missing or bad value makes the
                // IllegalStateException in the matching else branch fire.
                ObjectId bookId = ObjectIdConverter.toObjectId(str2);
                if (bookId != null) {
                  // The three trailing nulls fill values that this query does not select, and the
                  // bookName argument is always null because the SQL selects NULL for it.
                  partnerEntity = new SortablePartner(partnerPartnerId, observerId, z6, z7, j3, text7, bookId, prepare.isNull(columnIndexOrThrow46) ? null : prepare.getText(columnIndexOrThrow46), ((int) prepare.getLong(columnIndexOrThrow47)) != 0, prepare.isNull(columnIndexOrThrow48) ? null : prepare.getText(columnIndexOrThrow48), prepare.isNull(columnIndexOrThrow49) ? null : prepare.getText(columnIndexOrThrow49), null, null, null);
                } else {
                  throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                }
              } else {
                throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
              }
            } else {
                partnerEntity = null;
            }
            billDetail = new ChequeLinkedBillEntity(billEntity, inVoice, bankAccountEntity, chequeEntity, partnerEntity, transactiontype);
            return billDetail;
          } else {
            // Reached when the bill row's partnerId is NULL or not valid ObjectId text.
            throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
          }
        } else {
          throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
        }
      } else {
        billDetail = null;
      }
      return billDetail;
    } finally {
      // The statement is closed on every exit path, including a null result and every
      // IllegalStateException thrown above.
      prepare.close();
    }
  }

  /**
   * Reads ChequeView by cheque id. Even without a LIMIT, only the first row is mapped because
   * step() is called once, and null is returned when no row matches. Every column is read by
   * position (0 to 19) in the order of the SELECT list, so reordering or inserting a column there
   * silently shifts every value unless the reads below change too.
   */
  private ChequeDetailRow queryChequeSummary(SQLiteConnection connection) {
      ChequeDetailRow o;
    SQLiteStatement prepare = connection.prepare("\n        SELECT\n            cheque_chequeId                                     AS chequeId,\n            cheque_status                                       AS chequeStatus,\n            cheque_bankId                                       AS chequeBankId,\n            cheque_serialNumber                                 AS serialNumber,\n            cheque_sayadiId                                     AS sayadiId,\n            cheque_dueDate                                      AS dueDate,\n            cheque_issueDate                                    AS issueDate,\n            cheque_issuerNationalCode                           AS issuerNationalCode,\n            cheque_receiverNationalCode                         AS receiverNationalCode,\n            credit,\n            issuer_partner_name                                 AS issuerPartnerName,\n            receiver_partner_name                               AS receiverPartnerName,\n            issuer_bill_billId                                  AS issuerBillId,\n            receiver_bill_billId                                AS receiverBillId,\n            issuer_bill_createdAt                               AS issuerBillDate,\n            receiver_bill_createdAt                             AS receiverBillDate,\n            bankAccountName,\n            transactionDate                                     AS transactionDate,\n            cheque_photos                                       AS photos,\n            COALESCE(issuer_bill_type,  receiver_bill_type)     AS billType\n        FROM ChequeView\n        WHERE cheque_chequeId = ?\n    ");
    try {
      prepare.bindText(1, this.id);
      if (prepare.step()) {
        String text = prepare.getText(0);
        // A NULL status stays null; any other value is mapped through
        // ChequeStatus.Companion.fromValue.
        Integer statusValue = prepare.isNull(1) ? null : Integer.valueOf((int) prepare.getLong(1));
        ChequeStatus chequeStatus;
        if (statusValue == null) {
            chequeStatus = null;
        } else {
            ChequeStatusMapper statusConverter = this.converters.chequeStatusConverter;
            chequeStatus = ChequeStatus.Companion.fromValue(statusValue.intValue());
        }
        Integer bankId = prepare.isNull(2) ? null : Integer.valueOf((int) prepare.getLong(2));
        String text2 = prepare.isNull(3) ? null : prepare.getText(3);
        String text3 = prepare.isNull(4) ? null : prepare.getText(4);
        String text4 = prepare.isNull(5) ? null : prepare.getText(5);
        String text5 = prepare.isNull(6) ? null : prepare.getText(6);
        String text6 = prepare.isNull(7) ? null : prepare.getText(7);
        String text7 = prepare.isNull(8) ? null : prepare.getText(8);
        // Column 9 is credit, read as a primitive long with no null check, unlike the nullable
        // text columns around it.
        long j = prepare.getLong(9);
        String text8 = prepare.isNull(10) ? null : prepare.getText(10);
        String text9 = prepare.isNull(11) ? null : prepare.getText(11);
        String text10 = prepare.isNull(12) ? null : prepare.getText(12);
        String text11 = prepare.isNull(13) ? null : prepare.getText(13);
        String text12 = prepare.isNull(14) ? null : prepare.getText(14);
        String text13 = prepare.isNull(15) ? null : prepare.getText(15);
        String text14 = prepare.isNull(16) ? null : prepare.getText(16);
        String text15 = prepare.isNull(17) ? null : prepare.getText(17);
        // Column 18 is the photos JSON array, read without a null check and decoded with Gson the
        // same way as in the bill path.
        List list = ArraysKt.toList(new Gson().fromJson(prepare.getText(18), String[].class));
        // Column 15, the receiver bill date, is passed before column 14, the issuer bill date.
        // billType (column 19), which COALESCE takes from the issuer bill type or else the
        // receiver bill type, goes next, and the photos list comes last.
        o = new ChequeDetailRow(text,
                chequeStatus,
                bankId,
                text2,
                text3,
                text4,
                text5,
                text6,
                text7,
                j,
                text8,
                text9,
                text10,
                text11,
                text13,
                text12,
                text14,
                text15,
                prepare.isNull(19) ? null : prepare.getText(19),
                list);
      } else {
        // The view holds no row for this cheque id.
        o = null;
      }
      return o;
    } finally {
      prepare.close();
    }
  }

  /**
   * The result is a ChequeLinkedBillEntity or a ChequeDetailRow depending on queryType, or null
   * when no row matched, so callers must cast to the type that matches the queryType they passed
   * to the constructor.
   */
  @Override
  public Object invoke(SQLiteConnection obj) {
    // Any value other than 0 selects the cheque summary. The argument must be a
    // SQLiteConnection, or the cast throws ClassCastException.
    switch (this.queryType) {
      case 0:
        return queryBillDetail((SQLiteConnection) obj);
      default:
        return queryChequeSummary((SQLiteConnection) obj);
    }
  }
}
