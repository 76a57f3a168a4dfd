package unnamed;

/**
 * isLoading is always false. toString prints it as a constant, and hashCode folds in
 * Boolean.hashCode(false).
 */
public final class LiveBillUiState {
    public final Flow billList;
    public final LiveBillStatus liveBillDetail;
    public final LiveBillStatus sharedPartnerSummary;
    public final LiveBillStatus unArchiveWriterPartner;
    public final LiveBillStatus visitBillList;

    /**
     * Parameter names do not match the fields: sharedPartnerId goes to sharedPartnerSummary,
     * unArchivePartnerId to unArchiveWriterPartner, and liveBillList to visitBillList.
     */
    public LiveBillUiState(Flow liveBillDtoList, LiveBillStatus sharedPartnerId, LiveBillStatus unArchivePartnerId, LiveBillStatus liveBillList, LiveBillStatus liveBillDetail2) {
        this.billList = liveBillDtoList;
        this.sharedPartnerSummary = sharedPartnerId;
        this.unArchiveWriterPartner = unArchivePartnerId;
        this.visitBillList = liveBillList;
        this.liveBillDetail = liveBillDetail2;
    }

    // each set bit of i keeps the current value of the matching field
    public static LiveBillUiState copy(LiveBillUiState obj, Flow billList2, LiveBillStatus sharedPartnerId, LiveBillStatus unArchivePartnerId, LiveBillStatus liveBillList, LiveBillStatus liveBillDetail2, int i) {
        // Bits 2, 4, 8, 16 and 32 map to the five fields in order, and bit 1 is ignored. Example:
        // i = 34 (2 + 32) keeps billList and liveBillDetail and takes the other three from the
        // arguments.
        if ((i & 2) != 0) {
            billList2 = obj.billList;
        }
        if ((i & 4) != 0) {
            sharedPartnerId = obj.sharedPartnerSummary;
        }
        if ((i & 8) != 0) {
            unArchivePartnerId = obj.unArchiveWriterPartner;
        }
        if ((i & 16) != 0) {
            liveBillList = obj.visitBillList;
        }
        if ((i & 32) != 0) {
            liveBillDetail2 = obj.liveBillDetail;
        }
        return new LiveBillUiState(billList2, sharedPartnerId, unArchivePartnerId, liveBillList, liveBillDetail2);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveBillUiState)) {
            return false;
        }
        LiveBillUiState liveBillUiState = (LiveBillUiState) obj;
        if (!ObjectUtils.areEqual(this.billList, liveBillUiState.billList)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.sharedPartnerSummary, liveBillUiState.sharedPartnerSummary)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.unArchiveWriterPartner, liveBillUiState.unArchiveWriterPartner)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.visitBillList, liveBillUiState.visitBillList)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.liveBillDetail, liveBillUiState.liveBillDetail)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Every field may be null and counts as 0. The constant leading term 1237 * 31 stands for
        // the fixed isLoading flag.
        int i = Boolean.hashCode(false) * 31;
        Flow flow = this.billList;
        int i1 = (i + (flow == null ? 0 : flow.hashCode())) * 31;
        LiveBillStatus liveBillStatus = this.sharedPartnerSummary;
        int i2 = (i1 + (liveBillStatus == null ? 0 : liveBillStatus.hashCode())) * 31;
        LiveBillStatus liveBillStatus1 = this.unArchiveWriterPartner;
        int i3 = (i2 + (liveBillStatus1 == null ? 0 : liveBillStatus1.hashCode())) * 31;
        LiveBillStatus liveBillStatus2 = this.visitBillList;
        int i4 = (i3 + (liveBillStatus2 == null ? 0 : liveBillStatus2.hashCode())) * 31;
        LiveBillStatus liveBillStatus3 = this.liveBillDetail;
        return i4 + (liveBillStatus3 == null ? 0 : liveBillStatus3.hashCode());
    }

    public final String toString() {
        return "LiveBillUiState(isLoading=false, billList=" + this.billList + ", sharedPartnerSummary=" + this.sharedPartnerSummary + ", unArchiveWriterPartner=" + this.unArchiveWriterPartner + ", visitBillList=" + this.visitBillList + ", liveBillDetail=" + this.liveBillDetail + ")";
    }
}
