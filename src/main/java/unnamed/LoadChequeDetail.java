/*
 * Acts as a cheque-list intent that carries a cheque id in hex, a bank name and a bank logo
 * resource, with value equality, hashing and a readable string over all three fields.
 */
package unnamed;

import java.util.Objects;

public final class LoadChequeDetail implements ChequeListIntent {
   public final String chequeIdHex;
   public final String bankName;
   public final Integer bankLogoRes;

   public LoadChequeDetail(String chequeIdHex, String bankName, Integer bankLogoRes) {
      super();
      this.chequeIdHex = chequeIdHex;
      this.bankName = bankName;
      this.bankLogoRes = bankLogoRes;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoadChequeDetail)) {
         return false;
      } else {
         LoadChequeDetail detail = (LoadChequeDetail)other;
         if (!Objects.equals(this.chequeIdHex, detail.chequeIdHex)) {
            return false;
         } else if (!this.bankName.equals(detail.bankName)) {
            return false;
         } else {
            // Integer.equals compares numeric values, so two distinct boxed logos with the same id
            // are equal.
            return this.bankLogoRes.equals(detail.bankLogoRes);
         }
      }
   }

   @Override
   public final int hashCode() {
      // chequeIdHex's hash is multiplied by 31 and combined with bankName through
      // HashCombiner2.combine, then bankLogoRes's hash is added, so all three fields that equals
      // checks feed the hash.
      int hash = HashCombiner2.combine(this.chequeIdHex.hashCode() * 31, 31, this.bankName);
      return this.bankLogoRes.hashCode() + hash;
   }

   @Override
   public final String toString() {
      // Produces text such as LoadChequeDetail(chequeIdHex=…, bankName=…, bankLogoRes=…), and
      // StringBuilder.append prints a null logo as "null".
      return StringBuilderHelper.concatParts("LoadChequeDetail(chequeIdHex=", this.chequeIdHex, ", bankName=", this.bankName, ", bankLogoRes=").append(this.bankLogoRes).append(")").toString();
   }
}
