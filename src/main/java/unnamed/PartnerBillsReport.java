package unnamed;

import java.util.Objects;

public final class PartnerBillsReport extends ReportType {
   public final String partnerName;

   public PartnerBillsReport(String partnerName) {
      super("\u06af\u0632\u0627\u0631\u0634 \u062a\u0631\u0627\u06a9\u0646\u0634\u200c\u0647\u0627\u06cc " + partnerName);
      this.partnerName = partnerName;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PartnerBillsReport)) {
         return false;
      } else if (!Objects.equals(this.partnerName, ((PartnerBillsReport)other).partnerName)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.partnerName == null ? 0 : this.partnerName.hashCode();
   }

   @Override
   public String toString() {
      return "PartnerBills(partnerName=" + this.partnerName + ")";
   }
}
