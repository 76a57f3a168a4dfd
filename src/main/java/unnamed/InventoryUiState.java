/*
 * Immutable value holding the selection and date-range settings of an inventory screen: two
 * selection indexes, a summary type, a separated flag, an optional date span and four date
 * strings. copy$default builds a new instance whose values come either from its arguments or from
 * a source instance, as a bit mask picks, and it always goes through the constructor. equals,
 * hashCode and toString each cover all nine fields, so states with equal fields compare equal and
 * hash alike.
 */
package unnamed;

public final class InventoryUiState {

   public final int selectedSubjectIndex;

   public final int selectedFilterIndex;

   public final SummaryType summaryType;

   public final boolean isSeparated;

   public final DateSpan selectedDateSpan;

   public final String startDate;

   public final String startDateUtc;

   public final String endDate;

   public final String endDateUtc;

   /**
    * The parameter order differs from both the field order and copy$default: the two indexes come
    * first and isSeparated comes last, so positional callers must follow this order.
    */
   public InventoryUiState(final int selectedSubjectIndex, final int selectedFilterIndex,
                           final SummaryType summaryType, final DateSpan selectedDateSpan,
                           final String startDate, final String startDateUtc, final String endDate,
                           final String endDateUtc, final boolean isSeparated) {
      this.summaryType = summaryType;
      this.isSeparated = isSeparated;
         this.selectedDateSpan = selectedDateSpan;
         this.startDate = startDate;
         this.startDateUtc = startDateUtc;
         this.endDate = endDate;
         this.endDateUtc = endDateUtc;
         this.selectedSubjectIndex = selectedSubjectIndex;
         this.selectedFilterIndex = selectedFilterIndex;
   }

    // Each set bit in mask keeps the corresponding value of source instead of the argument.
    public static InventoryUiState copy$default(InventoryUiState source, SummaryType summaryType, boolean isSeparated,
                                                DateSpan dateSpan, String startDate, String startDateUtc,
                                                String endDate, String endDateUtc, int selectedSubjectIndex,
                                                int selectedFilterIndex, int mask) {
        // Bits follow copy$default's parameter list: 1 summaryType, 2 isSeparated, 4 dateSpan, 8,
        // 16, 32 and 64 for the four date strings, 128 subject index, 256 filter index. For
        // example, a mask of 510 (every bit but 1) keeps all of source except summaryType, so the
        // copy differs only in the summaryType argument, while a mask of 0 takes every value from
        // the arguments.
        if ((mask & 1) != 0) {
            summaryType = source.summaryType;
        }
        if ((mask & 2) != 0) {
            isSeparated = source.isSeparated;
        }
        if ((mask & 4) != 0) {
            dateSpan = source.selectedDateSpan;
        }
        if ((mask & 8) != 0) {
            startDate = source.startDate;
        }
        if ((mask & 16) != 0) {
            startDateUtc = source.startDateUtc;
        }
        if ((mask & 32) != 0) {
            endDate = source.endDate;
        }
        if ((mask & 64) != 0) {
            endDateUtc = source.endDateUtc;
        }
        if ((mask & 128) != 0) {
            selectedSubjectIndex = source.selectedSubjectIndex;
        }
        if ((mask & 256) != 0) {
            selectedFilterIndex = source.selectedFilterIndex;
        }
        // The arguments are reordered here to fit the constructor, with the indexes first and
        // isSeparated last.
        return new InventoryUiState(selectedSubjectIndex, selectedFilterIndex, summaryType, dateSpan, startDate,
                startDateUtc, endDate, endDateUtc, isSeparated);
    }

      @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InventoryUiState)) {
            return false;
        }
        InventoryUiState inventoryUiState = (InventoryUiState) other;
          // The four date strings are compared by calling equals on this instance's values, so
          // they must be non-null here; selectedDateSpan alone may be null, and two null spans
          // count as equal.
          return this.summaryType == inventoryUiState.summaryType &&
                  this.isSeparated == inventoryUiState.isSeparated &&
                  Intrinsics.areEqual(
                          this.selectedDateSpan,
                          inventoryUiState.selectedDateSpan) &&
                  this.startDate.equals(inventoryUiState.startDate)&&
                  this.startDateUtc.equals(inventoryUiState.startDateUtc)&&
                  this.endDate.equals(inventoryUiState.endDate)&&
                  this.endDateUtc.equals(inventoryUiState.endDateUtc)&&
                  this.selectedSubjectIndex == inventoryUiState.selectedSubjectIndex&&
                  this.selectedFilterIndex == inventoryUiState.selectedFilterIndex;
      }

        @Override
    public int hashCode() {
        // Uses the same 31-multiplier scheme over the same fields as equals: a null
        // selectedDateSpan contributes 0, while summaryType and the date strings are dereferenced
        // and must be non-null. For example, with summaryType hash h, isSeparated true
        // (Boolean.hashCode gives 1231) and a null span, the first value is (h*31+1231)*31.
        int hashCode = ((((this.summaryType.hashCode() * 31) + Boolean.hashCode(this.isSeparated)) * 31) + (this.selectedDateSpan == null ? 0 : this.selectedDateSpan.hashCode()));
          int hashCode2 = hashCode;
          hashCode2 = hashCode2 * 31 + startDate.hashCode();
          hashCode2 = hashCode2 * 31 + startDateUtc.hashCode();
          hashCode2 = hashCode2 * 31 + endDate.hashCode();
          hashCode2 = hashCode2 * 31 + endDateUtc.hashCode();
          hashCode2 = hashCode2 * 31 + Integer.hashCode(selectedSubjectIndex);
          hashCode2 = hashCode2 * 31 + Integer.hashCode(selectedFilterIndex);
        return hashCode2;
    }

        @Override
    public String toString() {
        return "InventoryUiState(summaryType=" + this.summaryType + ", isSeparated=" + this.isSeparated + ", selectedDateSpan=" + this.selectedDateSpan + ", startDate=" + startDate + ", startDateUtc=" + startDateUtc + ", endDate=" + endDate + ", endDateUtc=" + endDateUtc + ", selectedSubjectIndex=" + selectedSubjectIndex + ", selectedFilterIndex=" + selectedFilterIndex + ")";
    }
}
