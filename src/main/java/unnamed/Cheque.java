/*
 * Holds one cheque record as an immutable value: an id, a deleted flag, a required status,
 * optional photo paths, and optional identity, party, date and amount fields kept as raw strings
 * and boxed numbers. The second constructor fills selected fields with defaults from a bit mask
 * and then delegates to the first, which rejects a null status. equals and hashCode cover all
 * twelve fields, and toString prints the id wrapped as ChequeId(value=...) under the label
 * ChequeModel.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.galrevo.booking.cheque.domain.model.ChequeId;
import net.galrevo.booking.cheque.domain.model.ChequeStatus;

// Class: ChequeModel
public final class Cheque {
   /**
    * May be null; equals, hashCode and toString each handle a missing id.
    */
   public final String chequeId;

   public final boolean deleted;

   public final ChequeStatus status;

   public final List<String> photos;

   public final String serialNumber;

   public final String sayadiId;

   public final Integer bankId;

   public final String issuerNationalCode;

   public final String receiverNationalCode;

   public final String issueDate;

   public final String dueDate;

   public final Long amount;

   /**
    * Only status is checked here; every other reference argument, including chequeId and amount,
    * may be null.
    */
   public Cheque(String chequeId, boolean deleted, ChequeStatus status, List<String> photos, String serialNumber, String sayadiId, Integer bankId, String issuerNationalCode, String receiverNationalCode, String issueDate, String dueDate, Long amount) {
      // getClass() serves as a null check: a null status throws NullPointerException here, before
      // any field is set, which lets hashCode call status.hashCode() without a guard.
      status.getClass();
      this.chequeId = chequeId;
      this.deleted = deleted;
      this.status = status;
      this.photos = photos;
      this.serialNumber = serialNumber;
      this.sayadiId = sayadiId;
      this.bankId = bankId;
      this.issuerNationalCode = issuerNationalCode;
      this.receiverNationalCode = receiverNationalCode;
      this.issueDate = issueDate;
      this.dueDate = dueDate;
      this.amount = amount;
   }

   // Fields whose bit is set in defaultsMask take their default value instead of the argument
   public Cheque(String chequeId, boolean deleted, ChequeStatus status, List<String> photos, String serialNumber, String sayadiId, Integer bankId, String issuerNationalCode, String receiverNationalCode, String issueDate, String dueDate, Long amount, int defaultsMask) {
      // Bits tested are 2 (deleted to false), 4 (status to PENDING), 8 (photos), 0x10
      // (serialNumber), 0x200 (issueDate) and 0x800 (amount), the last four becoming null; the
      // other fields pass through unchanged. Example: mask 0x804 with a null status yields a
      // PENDING cheque with no amount instead of throwing.
      this(chequeId, (defaultsMask & 2) != 0 ? false : deleted, (defaultsMask & 4) != 0 ? ChequeStatus.PENDING : status, (defaultsMask & 8) != 0 ? null : photos, (defaultsMask & 0x10) != 0 ? null : serialNumber, sayadiId, bankId, issuerNationalCode, receiverNationalCode, (defaultsMask & 0x200) != 0 ? null : issueDate, dueDate, (defaultsMask & 0x800) != 0 ? null : amount);
   }

   /**
    * Fields are compared in declaration order and the first mismatch returns false; status is
    * compared by identity, and the rest through Intrinsics.areEqual, which treats two nulls as
    * equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof Cheque)) {
         return false;
      }
      Cheque that = (Cheque) other;
      String otherId = that.chequeId;
      String ownId = this.chequeId;
      boolean idsEqual;
      // Two null ids count as equal; a null and a non-null id never do.
      if (ownId == null) {
         idsEqual = otherId == null;
      } else if (otherId != null) {
         idsEqual = ownId.equals(otherId);
      } else {
         idsEqual = false;
      }
      if (!idsEqual) {
         return false;
      }
      if (this.deleted != that.deleted) {
         return false;
      }
      if (this.status != that.status) {
         return false;
      }
      if (!Intrinsics.areEqual(this.photos, that.photos)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.serialNumber, that.serialNumber)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.sayadiId, that.sayadiId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.bankId, that.bankId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.issuerNationalCode, that.issuerNationalCode)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.receiverNationalCode, that.receiverNationalCode)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.issueDate, that.issueDate)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.dueDate, that.dueDate)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.amount, that.amount)) {
         return false;
      }
      return true;
   }

   /**
    * Folds the fields in the same order as equals with a multiplier of 31, counting each null as
    * 0, so cheques that are equal hash the same.
    */
   @Override
   public final int hashCode() {
      String id = this.chequeId;
      int result = (Boolean.hashCode(this.deleted) + (id == null ? 0 : id.hashCode()) * 31) * 31;
      result = (this.status.hashCode() + result) * 31;
      List photos = this.photos;
      result = (result + (photos == null ? 0 : photos.hashCode())) * 31;
      String serialNumber = this.serialNumber;
      result = (result + (serialNumber == null ? 0 : serialNumber.hashCode())) * 31;
      String sayadiId = this.sayadiId;
      result = (result + (sayadiId == null ? 0 : sayadiId.hashCode())) * 31;
      Integer bankId = this.bankId;
      result = (result + (bankId == null ? 0 : bankId.hashCode())) * 31;
      String issuerNationalCode = this.issuerNationalCode;
      result = (result + (issuerNationalCode == null ? 0 : issuerNationalCode.hashCode())) * 31;
      String receiverNationalCode = this.receiverNationalCode;
      result = (result + (receiverNationalCode == null ? 0 : receiverNationalCode.hashCode())) * 31;
      String issueDate = this.issueDate;
      result = (result + (issueDate == null ? 0 : issueDate.hashCode())) * 31;
      String dueDate = this.dueDate;
      result = (result + (dueDate == null ? 0 : dueDate.hashCode())) * 31;
      Long amount = this.amount;
      return result + (amount == null ? 0 : amount.hashCode());
   }

   @Override
   public final String toString() {
      String id = this.chequeId;
      String idText;
      if (id == null) {
         idText = "null";
      } else {
         // A null id prints as plain null; otherwise the raw string is wrapped, so an id of abc
         // prints ChequeModel(id=ChequeId(value=abc), ...).
         idText = "ChequeId(value=" + id + ")";
      }

      StringBuilder builder = new StringBuilder("ChequeModel(id=");
      builder.append(idText);
      builder.append(", deleted=");
      builder.append(this.deleted);
      builder.append(", status=");
      builder.append(this.status);
      builder.append(", photos=");
      builder.append(this.photos);
      builder.append(", serialNumber=");
      builder.append(this.serialNumber).append(", sayadiId=").append(this.sayadiId).append(", bankId=");
      builder.append(this.bankId);
      builder.append(", issuerNationalCode=");
      builder.append(this.issuerNationalCode);
      builder.append(", receiverNationalCode=");
      builder.append(this.receiverNationalCode).append(", issueDate=").append(this.issueDate).append(", dueDate=");
      return builder.append(this.dueDate).append(", amount=").append(this.amount).append(")").toString();
   }
}
