/*
 * Callbacks for acting on a bill with its partner, or on a note.
 */
package unnamed;

public interface BillActionListener {
    void onBillAction(BillItem billItem, SortablePartner sortablePartnerItem);

    void onNoteAction(BillModel billModel);
}
