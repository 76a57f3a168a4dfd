/*
 * Immutable snapshot of bill data: the chosen partner with contact, balance, nickname and image,
 * the payment method, date, amount and description as text, an optional cheque and the
 * attachments. copy$default replaces only the first ten fields, equality covers all thirteen, the
 * hash and text form skip nickname and image, and the no-argument constructor gives a blank state.
 */
package unnamed;

import java.util.Objects;
import java.util.List;

public final class BillDataState {
   public final String partnerName;
   public final String partnerId;
   public final BankAccountInfo paymentMethod;
   public final boolean isPartnerSelected;
   public final String partnerMobile;
   public final JalaliDate date;
   /**
    * Kept as a long and compared with !=, unlike amount, which is free text compared with
    * Objects.equals.
    */
   public final long partnerBalance;
   public final String amount;
   public final String description;
   public final Cheque cheque;
   public final List attachmentList;
   public final String partnerNickname;
   public final String partnerImage;

   /**
    * Stores every argument as given with no checks, so the caller's list instance becomes
    * attachmentList.
    */
   public BillDataState(String partnerName, String partnerId, BankAccountInfo paymentMethod, boolean isPartnerSelected, String partnerMobile, JalaliDate date, long partnerBalance, String amount, String description, Cheque cheque, List attachmentList, String partnerNickname, String partnerImage) {
      this.partnerName = partnerName;
      this.partnerId = partnerId;
      this.paymentMethod = paymentMethod;
      this.isPartnerSelected = isPartnerSelected;
      this.partnerMobile = partnerMobile;
      this.date = date;
      this.partnerBalance = partnerBalance;
      this.amount = amount;
      this.description = description;
      this.cheque = cheque;
      this.attachmentList = attachmentList;
      this.partnerNickname = partnerNickname;
      this.partnerImage = partnerImage;
   }

   /**
    * A set bit in i keeps that field from the source, in parameter order. 1 is partnerName, 2
    * partnerId, 4 paymentMethod, 8 isPartnerSelected, 16 partnerMobile, 32 date, 64 partnerBalance,
    * 128 amount, 256 description, 512 cheque. For example, i = 1023 keeps all ten, so the
    * result equals the source.
    */
   public static BillDataState copy$default(BillDataState billDataState, String partnerName, String partnerId, BankAccountInfo paymentMethod, boolean isPartnerSelected, String partnerMobile, JalaliDate date, long partnerBalance, String amount, String description, Cheque cheque, int i) {
      // Each test reads one bit; bits above 512 change nothing.
      if ((i & 1) != 0) {
         partnerName = billDataState.partnerName;
      }

      if ((i & 2) != 0) {
         partnerId = billDataState.partnerId;
      }

      if ((i & 4) != 0) {
         paymentMethod = billDataState.paymentMethod;
      }

      if ((i & 8) != 0) {
         isPartnerSelected = billDataState.isPartnerSelected;
      }

      if ((i & 16) != 0) {
         partnerMobile = billDataState.partnerMobile;
      }

      if ((i & 32) != 0) {
         date = billDataState.date;
      }

      if ((i & 64) != 0) {
         partnerBalance = billDataState.partnerBalance;
      }

      if ((i & 128) != 0) {
         amount = billDataState.amount;
      }

      if ((i & 256) != 0) {
         description = billDataState.description;
      }

      if ((i & 512) != 0) {
         cheque = billDataState.cheque;
      }

      // The last three fields always come from the source, since no parameter or bit covers them;
      // for example, i = 0 replaces all ten earlier fields yet still keeps the source's
      // attachments, nickname and image.
      List attachments = billDataState.attachmentList;
      return new BillDataState(partnerName, partnerId, paymentMethod, isPartnerSelected, partnerMobile, date, partnerBalance, amount, description, cheque, attachments, billDataState.partnerNickname, billDataState.partnerImage);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BillDataState)) {
         return false;
      } else {
         BillDataState state = (BillDataState) other;
         // Fields are compared in declaration order and the first mismatch returns false.
         if (!Objects.equals(this.partnerName, state.partnerName)) {
            return false;
         } else if (!Objects.equals(this.partnerId, state.partnerId)) {
            return false;
         } else if (!Objects.equals(this.paymentMethod, state.paymentMethod)) {
            return false;
         } else if (this.isPartnerSelected != state.isPartnerSelected) {
            return false;
         } else if (!Objects.equals(this.partnerMobile, state.partnerMobile)) {
            return false;
         } else if (!Objects.equals(this.date, state.date)) {
            return false;
         } else if (this.partnerBalance != state.partnerBalance) {
            return false;
         } else if (!Objects.equals(this.amount, state.amount)) {
            return false;
         } else if (!Objects.equals(this.description, state.description)) {
            return false;
         } else if (!Objects.equals(this.cheque, state.cheque)) {
            return false;
         } else if (!Objects.equals(this.partnerNickname, state.partnerNickname) || !Objects.equals(this.partnerImage, state.partnerImage)) {
            return false;
         } else if (!Objects.equals(this.attachmentList, state.attachmentList)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Hashes eleven fields and leaves out nickname and image, which stays consistent because equal
    * objects still agree on every hashed field; Objects.hash boxes the boolean and the long.
    */
   @Override
   public final int hashCode() {
      // date and attachmentList must be non-null for hashCode, as in the data class.
      return Objects.hash(partnerName, partnerId, paymentMethod, isPartnerSelected, partnerMobile, date.hashCode(), partnerBalance, amount, description, cheque, attachmentList.hashCode());
   }

   @Override
   public final String toString() {
      // Omits partnerNickname and partnerImage, so two unequal states can print the same text.
      return "BillDataState(partnerName=" + partnerName + ", partnerId=" + partnerId + ", paymentMethod=" + paymentMethod
            + ", isPartnerSelected=" + isPartnerSelected + ", partnerMobile=" + partnerMobile + ", date=" + date
            + ", partnerBalance=" + partnerBalance + ", amount=" + amount + ", description=" + description
            + ", cheque=" + cheque + ", attachmentList=" + attachmentList + ")";
   }

   /**
    * Defaults are null partner, payment and phone fields, and false selection. They also include a
    * zero balance, empty amount and description, no cheque, and an empty attachment list.
    */
   public BillDataState() {
      // date gets a fresh JalaliDate and attachmentList a non-null empty list, so hashCode can run
      // on a default instance; nickname and image start null.
      this(null, null, null, false, null, new JalaliDate(), 0L, "", "", null, kotlin.collections.CollectionsKt.emptyList(), null, null);
   }
}
