/*
 * Value object made of search text, a bank-name filter list and an SMS permission flag. It defines
 * equals, hashCode and toString over all three fields, and copy$default builds a changed copy.
 */
package unnamed;

import java.util.Objects;
import java.util.List;

public final class SmsTransactionsConfig {
   public final List<String> bankNamesFilter;
   public final boolean smsAccessPermission;
   public final String searchText;

   public SmsTransactionsConfig(String searchText, List<String> bankNamesFilter, boolean smsAccessPermission) {
      this.smsAccessPermission = smsAccessPermission;
      this.searchText = searchText;
      this.bankNamesFilter = bankNamesFilter;
   }

   // Each set bit of mask takes the matching value from config instead of the argument.
   public static SmsTransactionsConfig copy$default(SmsTransactionsConfig config, boolean smsAccessPermission, String searchText, List bankNamesFilter, int mask) {
      // Bit 1 selects the permission, bit 2 the search text and bit 4 the filter; mask 5 keeps
      // config's permission and filter and takes searchText from the argument.
      if ((mask & 1) != 0) {
         smsAccessPermission = config.smsAccessPermission;

      }
      if ((mask & 2) != 0) {
         searchText = config.searchText;

      }
      if ((mask & 4) != 0) {
         bankNamesFilter = config.bankNamesFilter;

      }
      // The constructor takes searchText, filter, permission, which is not the order copy$default
      // uses.
      return new SmsTransactionsConfig(searchText, bankNamesFilter, smsAccessPermission);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SmsTransactionsConfig)) {
         return false;
      } else {
         SmsTransactionsConfig config = (SmsTransactionsConfig)other;
         if (this.smsAccessPermission != config.smsAccessPermission) {
            return false;
         } else if (!this.searchText.equals(config.searchText)) {
            return false;
         } else {
            return Objects.equals(this.bankNamesFilter, config.bankNamesFilter);
         }
      }
   }

   @Override
   public int hashCode() {
      int permissionHash = Boolean.hashCode(this.smsAccessPermission);
      // Boolean.hashCode gives 1231 for true and 1237 for false, so true contributes 38161 before
      // HashCombiner2 mixes in searchText; the filter hash is then added, so the filter must be
      // non-null here.
      return this.bankNamesFilter.hashCode() + HashCombiner2.combine(permissionHash * 31, 31, this.searchText);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("SmsTransactionsConfig(smsAccessPermission=").append(this.smsAccessPermission)
            .append(", searchText=").append(this.searchText).append(", bankNamesFilter=");
      // The text so far reads "SmsTransactionsConfig(smsAccessPermission=true, searchText=abc,
      // bankNamesFilter=", and PathBuilder.finish adds the filter and ")".
      return PathBuilder.finish(builder, this.bankNamesFilter, ")");
   }
}
