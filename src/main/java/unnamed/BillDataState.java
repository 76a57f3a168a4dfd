package unnamed;

import java.util.Objects;
import java.util.List;

/**
 * Immutable form state; changes build a new instance through copy$default.
 */
public final class BillDataState {
   public final String partnerName;
   public final String partnerId;
   public final BankAccountInfo paymentTypeData;
   public final boolean selectedItem;
   public final String phoneNumber;
   public final JalaliDate inputDate;
   public final long totalBalance;
   public final String credit;
   public final String description;
   public final Cheque chequeModel;
   public final List attachmentList;

   public BillDataState(String partnerName, String partnerId, BankAccountInfo paymentTypeData, boolean selectedItem, String phoneNumber, JalaliDate inputDate, long totalBalance, String credit, String description, Cheque chequeModel, List attachmentList) {
      this.partnerName = partnerName;
      this.partnerId = partnerId;
      this.paymentTypeData = paymentTypeData;
      this.selectedItem = selectedItem;
      this.phoneNumber = phoneNumber;
      this.inputDate = inputDate;
      this.totalBalance = totalBalance;
      this.credit = credit;
      this.description = description;
      this.chequeModel = chequeModel;
      this.attachmentList = attachmentList;
   }

   /**
    * A set bit in i keeps that field from the source, in parameter order. 1 is partnerName, 2
    * partnerId, 4 paymentTypeData, 8 selectedItem, 16 phoneNumber, 32 inputDate, 64 totalBalance,
    * 128 credit, 256 description, 512 chequeModel. For example, i = 1023 keeps all ten, so the
    * result equals the source.
    */
   public static BillDataState copy$default(BillDataState billDataState, String partnerName, String partnerId, BankAccountInfo paymentTypeData, boolean selectedItem, String phoneNumber, JalaliDate inputDate, long totalBalance, String credit, String description, Cheque chequeModel, int i) {
      if ((i & 1) != 0) {
         partnerName = billDataState.partnerName;
      }

      if ((i & 2) != 0) {
         partnerId = billDataState.partnerId;
      }

      if ((i & 4) != 0) {
         paymentTypeData = billDataState.paymentTypeData;
      }

      if ((i & 8) != 0) {
         selectedItem = billDataState.selectedItem;
      }

      if ((i & 16) != 0) {
         phoneNumber = billDataState.phoneNumber;
      }

      if ((i & 32) != 0) {
         inputDate = billDataState.inputDate;
      }

      if ((i & 64) != 0) {
         totalBalance = billDataState.totalBalance;
      }

      if ((i & 128) != 0) {
         credit = billDataState.credit;
      }

      if ((i & 256) != 0) {
         description = billDataState.description;
      }

      if ((i & 512) != 0) {
         chequeModel = billDataState.chequeModel;
      }

      // There is no attachment parameter or bit, so the copy always carries over the source's
      // attachmentList.
      List attachments = billDataState.attachmentList;
      return new BillDataState(partnerName, partnerId, paymentTypeData, selectedItem, phoneNumber, inputDate, totalBalance, credit, description, chequeModel, attachments);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BillDataState)) {
         return false;
      } else {
         BillDataState state = (BillDataState) other;
         if (!Objects.equals(this.partnerName, state.partnerName)) {
            return false;
         } else if (!Objects.equals(this.partnerId, state.partnerId)) {
            return false;
         } else if (!Objects.equals(this.paymentTypeData, state.paymentTypeData)) {
            return false;
         } else if (this.selectedItem != state.selectedItem) {
            return false;
         } else if (!Objects.equals(this.phoneNumber, state.phoneNumber)) {
            return false;
         } else if (!Objects.equals(this.inputDate, state.inputDate)) {
            return false;
         } else if (this.totalBalance != state.totalBalance) {
            return false;
         } else if (!Objects.equals(this.credit, state.credit)) {
            return false;
         } else if (!Objects.equals(this.description, state.description)) {
            return false;
         } else if (!Objects.equals(this.chequeModel, state.chequeModel)) {
            return false;
         } else if (!Objects.equals(this.attachmentList, state.attachmentList)) {
            // attachmentList takes part in equality, so two states that differ only in attachments
            // are not equal.
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each step multiplies by 31 before adding the next field, so changing the field order
      // changes the hash. Nullable fields add 0 when null.
      String partnerName = this.partnerName;
      int partnerNameHash = (partnerName == null ? 0 : partnerName.hashCode()) * 31;
      String partnerId = this.partnerId;
      int partnerIdHash = (partnerNameHash + (partnerId == null ? 0 : partnerId.hashCode())) * 31;
      BankAccountInfo paymentTypeData = this.paymentTypeData;
      int selectedHash = HashCodes.combineBoolean((partnerIdHash + (paymentTypeData == null ? 0 : paymentTypeData.hashCode())) * 31, 31, this.selectedItem);
      String phoneNumber = this.phoneNumber;
      int phoneHash = (selectedHash + (phoneNumber == null ? 0 : phoneNumber.hashCode())) * 31;
      // inputDate is dereferenced without a null check, so hashCode throws if it is null.
      int descriptionHash = HashMixer.combineString(HashMixer.combineString(DataClassHelpers.combineLong((inputDate.hashCode() + phoneHash) * 31, 31, totalBalance), 31, credit), 31, this.description);
      Cheque chequeModel = this.chequeModel;
      int chequeHash = (descriptionHash + (chequeModel != null ? chequeModel.hashCode() : 0)) * 31;
      // attachmentList must be non-null for hashCode.
      return attachmentList.hashCode() + chequeHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = ToStringHelpers.builderOf("BillDataState(partnerName=", partnerName, ", partnerId=", partnerId, ", paymentTypeData=");
      builder.append(paymentTypeData);
      builder.append(", selectedItem=");
      builder.append(selectedItem);
      builder.append(", phoneNumber=");
      builder.append(phoneNumber);
      builder.append(", inputDate=");
      builder.append(inputDate);
      builder.append(", totalBalance=");
      // The totalBalance value and the ", credit=" separator are appended together by this helper.
      ToStringHelpers.appendLongPair(totalBalance, ", credit=", credit, builder);
      return builder.append(", description=").append(description).append(", chequeModel=").append(chequeModel).append(", attachmentList=")
            .append(attachmentList).append(")").toString();
   }

   /**
    * Defaults are null partner, payment and phone fields, and false selection. They also include a
    * zero balance, empty credit and description, no cheque, and an empty attachment list.
    */
   public BillDataState() {
      this(null, null, null, false, null, new JalaliDate(), 0L, "", "", null, kotlin.collections.CollectionsKt.emptyList());
   }
}
