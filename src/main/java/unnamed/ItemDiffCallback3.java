/*
 * Gives DiffUtil both of its per-item checks for many list item types from a single class, and the
 * kind fixed at construction picks the item type. areItemsTheSame decides whether an old and a new
 * item are the same entry, mostly by an id, key, cheque number or date. areContentsTheSame then
 * decides whether that entry's shown data changed, mostly by equals() or a chosen set of fields.
 * DiffUtil asks the content question only for pairs the identity check accepted, so both switches
 * must expect the same item type for each kind. Every branch casts both arguments to that type, so
 * a list holding any other type fails with ClassCastException.
 */
package unnamed;

import net.galrevo.booking.entities.bill.BillEntity;
import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;

import net.galrevo.booking.entities.Plan;
import net.galrevo.booking.utilModule.AttachmentItem;
import net.galrevo.booking.utilModule.EmptyAttachment;
import net.galrevo.booking.utilModule.LocalAttachmentItem;
import org.bson.types.ObjectId;

public final class ItemDiffCallback3 extends DiffUtil.ItemCallback {
    /**
     * Picks the branch in both methods. Because it is final, one instance serves only lists of the
     * one item type its kind expects.
     */
    public final int kind;

    /**
     * kind is fixed here. Values 0 to 25 but 21 (now SortablePartnerDiffCallback) select their own
     * branch. Any other value, for example 26 (now SharedInvoiceItemDiffCallback) or -1, falls to default, which treats items as SharedInvoiceItem2 exactly like kind 24.
     */
    public ItemDiffCallback3(int i) {
        this.kind = i;
    }

    /**
     * obj is the old item and obj2 the new one, as DiffUtil passes them. Outside kinds 5 and 23,
     * every branch calls getClass() on both casts, so a null item throws NullPointerException. A
     * false result here makes DiffUtil treat the pair as a removal plus an insertion rather than a
     * change.
     */
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        // Only kind 12 assigns z; it stays false when the second item is SharedBillItem and the first
        // is not.
        boolean z = false;
        switch (this.kind) {
            case 0:
                // Dispatch runs on the new item. Two local attachments match by uri, two empty
                // placeholders always match, and an empty new item with a local old item does not
                // match.
                AttachmentItem attachmentItem = (AttachmentItem) obj;
                AttachmentItem attachmentItem2 = (AttachmentItem) obj2;
                attachmentItem.getClass();
                attachmentItem2.getClass();
                boolean z3 = attachmentItem2 instanceof LocalAttachmentItem;
                if (z3) {
                    if (attachmentItem instanceof LocalAttachmentItem) {
                        return Objects.equals(((LocalAttachmentItem) attachmentItem2).uri, ((LocalAttachmentItem) attachmentItem).uri);
                    }
                    // A local new item with an empty old item skips this check and ends at return
                    // false. Any other old type goes to throwQuirkError.
                    if (!(attachmentItem instanceof EmptyAttachment)) {
                        FailureThrower.throwQuirkError();
                    }
                } else if (attachmentItem2 instanceof EmptyAttachment) {
                    if (attachmentItem instanceof LocalAttachmentItem) {
                        return false;
                    }
                    if (attachmentItem instanceof EmptyAttachment) {
                        return true;
                    }
                    FailureThrower.throwQuirkError();
                } else {
                    FailureThrower.throwQuirkError();
                }
                // Shared exit for the mismatched pairs above, also reached if throwQuirkError
                // returns.
                return false;
            case 1:
                // Objects.equals on getId() means two history items whose ids are both null count
                // as the same entry.
                HistoryItem historyItem = (HistoryItem) obj;
                HistoryItem historyItem2 = (HistoryItem) obj2;
                historyItem.getClass();
                historyItem2.getClass();
                return Objects.equals(historyItem.getId(), historyItem2.getId());
            case 2:
                // Kinds 2 and 10 identify items by getKey(). As in the other Objects.equals
                // branches, two null keys match.
                SectionItem sectionItem = (SectionItem) obj;
                SectionItem sectionItem2 = (SectionItem) obj2;
                sectionItem.getClass();
                sectionItem2.getClass();
                return Objects.equals(sectionItem.getKey(), sectionItem2.getKey());
            case 3:
                // Two headers match by title and two entries by the id of their value. A header
                // paired with an entry is never the same item, whichever side it is on.
                PickerItem pickerItem = (PickerItem) obj;
                PickerItem pickerItem2 = (PickerItem) obj2;
                pickerItem.getClass();
                pickerItem2.getClass();
                if ((pickerItem instanceof PickerHeader) && (pickerItem2 instanceof PickerHeader)) {
                    return Objects.equals(((PickerHeader) pickerItem).title, ((PickerHeader) pickerItem2).title);
                }
                if ((pickerItem instanceof PickerEntry) && (pickerItem2 instanceof PickerEntry)) {
                    return Objects.equals(((PickerEntry) pickerItem).value.getId(), ((PickerEntry) pickerItem2).value.getId());
                }
                return false;
            case 4:
                // Identity here is full equals(), so any edited field makes DiffUtil drop and
                // re-insert the entry. Kind 8 does the same for bill rows, and the content checks
                // of both kinds only ever see pairs that equals() already accepted.
                DescriptionEntry descriptionEntry = (DescriptionEntry) obj;
                DescriptionEntry descriptionEntry2 = (DescriptionEntry) obj2;
                descriptionEntry.getClass();
                descriptionEntry2.getClass();
                return descriptionEntry.equals(descriptionEntry2);
            case 5:
                // Kind 5 never compares anything. A null old item leads to getClass() on the new
                // one, which throws NullPointerException when that is null too, and every other
                // path throws ClassCastException. Kind 23 and the matching branches in
                // areContentsTheSame behave the same way.
                if (obj == null) {
                    obj2.getClass();
                    throw new ClassCastException();
                }
                throw new ClassCastException();
            case 6:
                // Kinds 6 and 17 to 20 compare their ids with == rather than with Objects.equals.
                JobTitle jobTitle = (JobTitle) obj;
                JobTitle jobTitle2 = (JobTitle) obj2;
                jobTitle.getClass();
                jobTitle2.getClass();
                return jobTitle.getJobId() == jobTitle2.getJobId();
            case 7:
                // A bill item's identity is the id of ChequeHelper.summaryOf applied to its bill,
                // and kind 9 uses the same rule for bill holders. Kind 7's content check leaves
                // the bill out and looks at the bank account and the selection instead.
                BillItem billItem = (BillItem) obj;
                BillItem billItem2 = (BillItem) obj2;
                billItem.getClass();
                billItem2.getClass();
                return Objects.equals(ChequeHelper.summaryOf(billItem.bill).id, ChequeHelper.summaryOf(billItem2.bill).id);
            case 8:
                BillRow billRow = (BillRow) obj;
                BillRow billRow2 = (BillRow) obj2;
                billRow.getClass();
                billRow2.getClass();
                return billRow.equals(billRow2);
            case 9:
                BillHolder billHolder = (BillHolder) obj;
                BillHolder billHolder2 = (BillHolder) obj2;
                billHolder.getClass();
                billHolder2.getClass();
                return Objects.equals(ChequeHelper.summaryOf(billHolder.bill).id, ChequeHelper.summaryOf(billHolder2.bill).id);
            case 10:
                ConfigSource configSource = (ConfigSource) obj;
                ConfigSource configSource2 = (ConfigSource) obj2;
                configSource.getClass();
                configSource2.getClass();
                return Objects.equals(configSource.getKey(), configSource2.getKey());
            case 11:
                // Records are identified by the bill id of their attached bill, while their
                // content check compares the bill summary instead.
                ProductRecordWithBill productRecordWithBill = (ProductRecordWithBill) obj;
                ProductRecordWithBill productRecordWithBill2 = (ProductRecordWithBill) obj2;
                productRecordWithBill.getClass();
                productRecordWithBill2.getClass();
                return Objects.equals(productRecordWithBill.bill.getBillId(), productRecordWithBill2.bill.getBillId());
            case 12:
                TimelineItem timelineItem = (TimelineItem) obj;
                TimelineItem timelineItem2 = (TimelineItem) obj2;
                timelineItem.getClass();
                timelineItem2.getClass();
                // Dispatch runs on the second item. SharedBillItem pairs compare by bill key and
                // SharedBillDateItem pairs by date. A mixed pair yields false, and any other second item
                // goes to throwQuirkError.
                if (timelineItem2 instanceof SharedBillItem) {
                    if (timelineItem instanceof SharedBillItem) {
                        z = Objects.equals(((SharedBillItem) timelineItem).bill.getBillKey(), ((SharedBillItem) timelineItem2).bill.getBillKey());
                    }
                } else if (timelineItem2 instanceof SharedBillDateItem) {
                    if (timelineItem instanceof SharedBillDateItem) {
                        return Objects.equals(((SharedBillDateItem) timelineItem).date, ((SharedBillDateItem) timelineItem2).date);
                    }
                } else {
                    FailureThrower.throwQuirkError();
                }
                // Reached for a bill pair, with z holding the key comparison, or for a mixed pair,
                // with z still false. It is also reached if throwQuirkError returns.
                return z;
            case 13:
                // Shared cheque items match by cheque id, and their content check is the whole
                // item's equals().
                SharedChequeItem sharedChequeItem = (SharedChequeItem) obj;
                SharedChequeItem sharedChequeItem2 = (SharedChequeItem) obj2;
                sharedChequeItem.getClass();
                sharedChequeItem2.getClass();
                return Objects.equals(sharedChequeItem.cheque.getChequeId(), sharedChequeItem2.cheque.getChequeId());
            case 14:
                RecordItem recordItem = (RecordItem) obj;
                RecordItem recordItem2 = (RecordItem) obj2;
                recordItem.getClass();
                recordItem2.getClass();
                return Objects.equals(recordItem.getId(), recordItem2.getId());
            case 15:
                // Two date headers match when IsoDateTimeKt.isSameDay accepts their dates, and two
                // rows match by cheque number. A header against a row is always false, so a row
                // whose number changes is removed and re-inserted rather than updated.
                ChequeListItem chequeListItem = (ChequeListItem) obj;
                ChequeListItem chequeListItem2 = (ChequeListItem) obj2;
                chequeListItem.getClass();
                chequeListItem2.getClass();
                if ((chequeListItem instanceof ChequeDateHeader) && (chequeListItem2 instanceof ChequeDateHeader)) {
                    return IsoDateTimeKt.isSameDay(((ChequeDateHeader) chequeListItem).date, ((ChequeDateHeader) chequeListItem2).date);
                }
                if ((chequeListItem instanceof ChequeRow) && (chequeListItem2 instanceof ChequeRow)) {
                    return Objects.equals(((ChequeRow) chequeListItem).details.number, ((ChequeRow) chequeListItem2).details.number);
                }
                return false;
            case 16:
                Plan plan = (Plan) obj;
                Plan plan2 = (Plan) obj2;
                plan.getClass();
                plan2.getClass();
                return Objects.equals(plan.getId(), plan2.getId());
            case 17:
                TutorialItem tutorialItem = (TutorialItem) obj;
                TutorialItem tutorialItem2 = (TutorialItem) obj2;
                tutorialItem.getClass();
                tutorialItem2.getClass();
                return tutorialItem.getId() == tutorialItem2.getId();
            case 18:
                City city = (City) obj;
                City city2 = (City) obj2;
                city.getClass();
                city2.getClass();
                return city.getId() == city2.getId();
            case 19:
                Province province = (Province) obj;
                Province province2 = (Province) obj2;
                province.getClass();
                province2.getClass();
                return province.getId() == province2.getId();
            case 20:
                FaqItem2 faqItem2 = (FaqItem2) obj;
                FaqItem2 faqItem22 = (FaqItem2) obj2;
                faqItem2.getClass();
                faqItem22.getClass();
                return faqItem2.id == faqItem22.id;
            case 22:
                // A null product counts as a null id. So two items without a product match each
                // other, and an item with a product never matches one without.
                InvoiceItemModel invoiceItemModel = (InvoiceItemModel) obj;
                InvoiceItemModel invoiceItemModel2 = (InvoiceItemModel) obj2;
                invoiceItemModel.getClass();
                invoiceItemModel2.getClass();
                Product3 product3 = invoiceItemModel.product;
                ObjectId id = product3 != null ? product3.getId() : null;
                Product3 product32 = invoiceItemModel2.product;
                return Objects.equals(id, product32 != null ? product32.getId() : null);
            case 23:
                // Always throws, exactly like kind 5.
                if (obj == null) {
                    obj2.getClass();
                    throw new ClassCastException();
                }
                throw new ClassCastException();
            case 24:
                // Same null-product rule as kind 22, with the product read through getProduct().
                SharedInvoiceItem2 sharedInvoiceItem2 = (SharedInvoiceItem2) obj;
                SharedInvoiceItem2 sharedInvoiceItem22 = (SharedInvoiceItem2) obj2;
                sharedInvoiceItem2.getClass();
                sharedInvoiceItem22.getClass();
                Product3 product33 = sharedInvoiceItem2.getProduct();
                ObjectId id2 = product33 != null ? product33.getId() : null;
                Product3 product34 = sharedInvoiceItem22.getProduct();
                return Objects.equals(id2, product34 != null ? product34.getId() : null);
            case 25:
                ProductRecordWithProduct productRecordWithProduct = (ProductRecordWithProduct) obj;
                ProductRecordWithProduct productRecordWithProduct2 = (ProductRecordWithProduct) obj2;
                productRecordWithProduct.getClass();
                productRecordWithProduct2.getClass();
                return Objects.equals(productRecordWithProduct.product.getId(), productRecordWithProduct2.product.getId());
            default:
                // Any change to kind 24's rule must be repeated here, because every unknown kind
                // relies on this copy.
                SharedInvoiceItem2 sharedInvoiceItem23 = (SharedInvoiceItem2) obj;
                SharedInvoiceItem2 sharedInvoiceItem24 = (SharedInvoiceItem2) obj2;
                sharedInvoiceItem23.getClass();
                sharedInvoiceItem24.getClass();
                Product3 product35 = sharedInvoiceItem23.getProduct();
                ObjectId id3 = product35 != null ? product35.getId() : null;
                Product3 product36 = sharedInvoiceItem24.getProduct();
                return Objects.equals(id3, product36 != null ? product36.getId() : null);
        }
    }

    /**
     * Compares items more fully than areItemsTheSame. Most kinds use equals(); kinds 4, 7, 8,
     * 9, 12 and 15 compare selected fields. The same null rule applies: getClass() on a null
     * item throws NullPointerException.
     */
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        // DiffUtil calls this only after areItemsTheSame returned true for the pair. A false
        // result reports a change, so the existing row is rebound with the new item. obj is again
        // the old item and obj2 the new one, and in this method too only kind 12 sets z.
        boolean z = false;
        switch (this.kind) {
            case 0:
                // Kinds 0, 1, 2, 6, 10, 13, 14 and 16 onward compare with the item's own equals(),
                // so those classes decide what counts as a visible change.
                AttachmentItem attachmentItem = (AttachmentItem) obj;
                AttachmentItem attachmentItem2 = (AttachmentItem) obj2;
                attachmentItem.getClass();
                attachmentItem2.getClass();
                return attachmentItem.equals(attachmentItem2);
            case 1:
                HistoryItem historyItem = (HistoryItem) obj;
                HistoryItem historyItem2 = (HistoryItem) obj2;
                historyItem.getClass();
                historyItem2.getClass();
                return historyItem.equals(historyItem2);
            case 2:
                SectionItem sectionItem = (SectionItem) obj;
                SectionItem sectionItem2 = (SectionItem) obj2;
                sectionItem.getClass();
                sectionItem2.getClass();
                return sectionItem.equals(sectionItem2);
            case 3:
                // Headers are compared by title again, so two headers that matched as items are
                // always unchanged. Entries now compare their whole value with equals() instead of
                // only its id.
                PickerItem pickerItem = (PickerItem) obj;
                PickerItem pickerItem2 = (PickerItem) obj2;
                pickerItem.getClass();
                pickerItem2.getClass();
                if ((pickerItem instanceof PickerHeader) && (pickerItem2 instanceof PickerHeader)) {
                    return Objects.equals(((PickerHeader) pickerItem).title, ((PickerHeader) pickerItem2).title);
                }
                if ((pickerItem instanceof PickerEntry) && (pickerItem2 instanceof PickerEntry)) {
                    return ((PickerEntry) pickerItem).value.equals(((PickerEntry) pickerItem2).value);
                }
                return false;
            case 4:
                DescriptionEntry descriptionEntry = (DescriptionEntry) obj;
                DescriptionEntry descriptionEntry2 = (DescriptionEntry) obj2;
                descriptionEntry.getClass();
                descriptionEntry2.getClass();
                // Dispatch runs on the new item. Two headers compare by title and two descriptions
                // by their description text. A header new item with a description old item, or the
                // reverse, returns false.
                boolean z2 = descriptionEntry2 instanceof DescriptionHeader;
                if (z2) {
                    if (descriptionEntry instanceof DescriptionHeader) {
                        return ((DescriptionHeader) descriptionEntry2).title.equals(((DescriptionHeader) descriptionEntry).title);
                    }
                    if (!(descriptionEntry instanceof Description)) {
                        FailureThrower.throwQuirkError();
                    }
                } else if (descriptionEntry2 instanceof Description) {
                    if (descriptionEntry instanceof DescriptionHeader) {
                        return false;
                    }
                    if (descriptionEntry instanceof Description) {
                        return Objects.equals(((Description) descriptionEntry).description, ((Description) descriptionEntry2).description);
                    }
                    FailureThrower.throwQuirkError();
                } else {
                    FailureThrower.throwQuirkError();
                }
                return false;
            case 5:
                if (obj == null) {
                    obj2.getClass();
                    throw new ClassCastException();
                }
                throw new ClassCastException();
            case 6:
                JobTitle jobTitle = (JobTitle) obj;
                JobTitle jobTitle2 = (JobTitle) obj2;
                jobTitle.getClass();
                jobTitle2.getClass();
                return jobTitle.equals(jobTitle2);
            case 7:
                BillItem billItem = (BillItem) obj;
                BillItem billItem2 = (BillItem) obj2;
                billItem.getClass();
                billItem2.getClass();
                // Content is the bank account name and id plus the selected flag. A missing
                // account gives null for both, so two items without an account differ only by
                // selection. For example, toggling selected on an item whose account stays the
                // same makes this false, and the row is rebound.
                BankAccount bankAccount = billItem2.bankAccount;
                BankAccount bankAccount2 = billItem.bankAccount;
                return Objects.equals(bankAccount2 != null ? bankAccount2.getName() : null, bankAccount != null ? bankAccount.getName() : null) && billItem.selected == billItem2.selected && Objects.equals(bankAccount2 != null ? bankAccount2.getId() : null, bankAccount != null ? bankAccount.getId() : null);
            case 8:
                BillRow billRow = (BillRow) obj;
                BillRow billRow2 = (BillRow) obj2;
                billRow.getClass();
                billRow2.getClass();
                // A header paired with a row never matches. Otherwise, unless both rows are
                // headers, both are cast to BillRowItem. Two headers compare by header text.
                if ((billRow instanceof BillRowHeader) != (billRow2 instanceof BillRowHeader)) {
                    return false;
                }
                if (!(billRow instanceof BillRowHeader) || !(billRow2 instanceof BillRowHeader)) {
                    BillRowItem billRowItem = (BillRowItem) billRow;
                    BillRowItem billRowItem2 = (BillRowItem) billRow2;
                    BillItem billItem3 = billRowItem.bill;
                    BillItem billItem4 = billRowItem2.bill;
                    BillEntity accountInfo2 = billItem3.bill;
                    // Item rows stay unchanged only when the summary id, serial and status of both
                    // bills agree, and then the bank account id (null without an account) and the
                    // selected flag. Any earlier mismatch returns false at once.
                    if (Objects.equals(ChequeHelper.summaryOf(accountInfo2).id, ChequeHelper.summaryOf(billItem4.bill).id)) {
                        BillEntity accountInfo22 = billItem4.bill;
                        if (Objects.equals(ChequeHelper.summaryOf(accountInfo2).serial, ChequeHelper.summaryOf(accountInfo22).serial) && ChequeHelper.summaryOf(accountInfo2).status == ChequeHelper.summaryOf(accountInfo22).status) {
                            BankAccount bankAccount3 = billItem3.bankAccount;
                            ObjectId id = bankAccount3 != null ? bankAccount3.getId() : null;
                            BankAccount bankAccount4 = billItem4.bankAccount;
                            return Objects.equals(id, bankAccount4 != null ? bankAccount4.getId() : null) && billItem3.selected == billItem4.selected;
                        }
                        return false;
                    }
                    return false;
                }
                return Objects.equals(((BillRowHeader) billRow).header, ((BillRowHeader) billRow2).header);
            case 9:
                BillHolder billHolder = (BillHolder) obj;
                BillHolder billHolder2 = (BillHolder) obj2;
                billHolder.getClass();
                billHolder2.getClass();
                // Holder content is the bill's getSummary(), the selected flag and the amount, and
                // all three must agree. The amount goes through Objects.equals, so two null
                // amounts agree.
                return Objects.equals(billHolder.bill.getSummary(), billHolder2.bill.getSummary()) && billHolder.selected == billHolder2.selected && Objects.equals(billHolder.amount, billHolder2.amount);
            case 10:
                ConfigSource configSource = (ConfigSource) obj;
                ConfigSource configSource2 = (ConfigSource) obj2;
                configSource.getClass();
                configSource2.getClass();
                return configSource.equals(configSource2);
            case 11:
                ProductRecordWithBill productRecordWithBill = (ProductRecordWithBill) obj;
                ProductRecordWithBill productRecordWithBill2 = (ProductRecordWithBill) obj2;
                productRecordWithBill.getClass();
                productRecordWithBill2.getClass();
                // Only the bill summary is compared, so changes elsewhere in the record are not
                // reported as content changes.
                return Objects.equals(productRecordWithBill.bill.getSummary(), productRecordWithBill2.bill.getSummary());
            case 12:
                TimelineItem timelineItem = (TimelineItem) obj;
                TimelineItem timelineItem2 = (TimelineItem) obj2;
                timelineItem.getClass();
                timelineItem2.getClass();
                if (timelineItem2 instanceof SharedBillItem) {
                    if (timelineItem instanceof SharedBillItem) {
                        // Unlike areItemsTheSame, bill pairs here compare the bill content
                        // rather than the bill key.
                        z = Objects.equals(((SharedBillItem) timelineItem).bill.getContent(), ((SharedBillItem) timelineItem2).bill.getContent());
                    }
                } else if (timelineItem2 instanceof SharedBillDateItem) {
                    if (timelineItem instanceof SharedBillDateItem) {
                        return Objects.equals(((SharedBillDateItem) timelineItem).date, ((SharedBillDateItem) timelineItem2).date);
                    }
                } else {
                    FailureThrower.throwQuirkError();
                }
                return z;
            case 13:
                SharedChequeItem sharedChequeItem = (SharedChequeItem) obj;
                SharedChequeItem sharedChequeItem2 = (SharedChequeItem) obj2;
                sharedChequeItem.getClass();
                sharedChequeItem2.getClass();
                return sharedChequeItem.equals(sharedChequeItem2);
            case 14:
                RecordItem recordItem = (RecordItem) obj;
                RecordItem recordItem2 = (RecordItem) obj2;
                recordItem.getClass();
                recordItem2.getClass();
                return recordItem.equals(recordItem2);
            case 15:
                ChequeListItem chequeListItem = (ChequeListItem) obj;
                ChequeListItem chequeListItem2 = (ChequeListItem) obj2;
                chequeListItem.getClass();
                chequeListItem2.getClass();
                // Unlike the identity branch, dispatch here runs on the new item. Two headers call
                // isSameDay with the new date first. A row old item with a header new item falls
                // through to return false.
                if (chequeListItem2 instanceof ChequeDateHeader) {
                    if (chequeListItem instanceof ChequeDateHeader) {
                        return IsoDateTimeKt.isSameDay(((ChequeDateHeader) chequeListItem2).date, ((ChequeDateHeader) chequeListItem).date);
                    }
                    if (!(chequeListItem instanceof ChequeRow)) {
                        FailureThrower.throwQuirkError();
                    }
                } else if (chequeListItem2 instanceof ChequeRow) {
                    if (!(chequeListItem instanceof ChequeDateHeader)) {
                        if (chequeListItem instanceof ChequeRow) {
                            ChequeRow chequeRow = (ChequeRow) chequeListItem;
                            PartnerDto2 partnerDto2 = chequeRow.partner;
                            ChequeDetails chequeDetails = chequeRow.details;
                            String str = chequeDetails.number;
                            ChequeRow chequeRow2 = (ChequeRow) chequeListItem2;
                            PartnerDto2 partnerDto22 = chequeRow2.partner;
                            ChequeDetails chequeDetails2 = chequeRow2.details;
                            // A row is unchanged only if number, due date, price, state, bank id,
                            // partner id, partner name and selected flag all agree, and then the
                            // sms id and the amount id. A missing partner, sms or amount counts as
                            // null on both sides. For example, a cheque whose state changes keeps
                            // its number, so it passes areItemsTheSame, fails here, and its row is
                            // rebound.
                            if (Objects.equals(str, chequeDetails2.number) && Objects.equals(chequeDetails.dueDate, chequeDetails2.dueDate) && chequeDetails.price == chequeDetails2.price && chequeDetails.state == chequeDetails2.state
                                    && Objects.equals(chequeDetails.bankId, chequeDetails2.bankId)
                                    && Objects.equals(partnerDto2 != null ? partnerDto2.getPartnerId() : null, partnerDto22 != null ? partnerDto22.getPartnerId() : null)
                                    && Objects.equals(partnerDto2 != null ? partnerDto2.getName() : null, partnerDto22 != null ? partnerDto22.getName() : null)
                                    && chequeRow.selected == chequeRow2.selected) {
                                IncomeExpenseRecordSms incomeExpenseRecordSms = chequeRow.sms;
                                ObjectId smsId = incomeExpenseRecordSms != null ? incomeExpenseRecordSms.id : null;
                                IncomeExpenseRecordSms incomeExpenseRecordSms2 = chequeRow2.sms;
                                if (Objects.equals(smsId, incomeExpenseRecordSms2 != null ? incomeExpenseRecordSms2.id : null)) {
                                    ChequeAmount chequeAmount = chequeRow.amount;
                                    ObjectId amountId = chequeAmount != null ? chequeAmount.id : null;
                                    ChequeAmount chequeAmount2 = chequeRow2.amount;
                                    if (Objects.equals(amountId, chequeAmount2 != null ? chequeAmount2.id : null)) {
                                        return true;
                                    }
                                }
                            }
                        } else {
                            // Reached when the new item is a row and the old item is neither a
                            // header nor a row.
                            FailureThrower.throwQuirkError();
                        }
                    }
                } else {
                    FailureThrower.throwQuirkError();
                }
                // Common exit for every mismatch in this kind, and for paths where throwQuirkError
                // returns.
                return false;
            case 16:
                // Plans, like kinds 17 to 25, compare as whole objects here, although their
                // identity used only an id.
                Plan plan = (Plan) obj;
                Plan plan2 = (Plan) obj2;
                plan.getClass();
                plan2.getClass();
                return plan.equals(plan2);
            case 17:
                TutorialItem tutorialItem = (TutorialItem) obj;
                TutorialItem tutorialItem2 = (TutorialItem) obj2;
                tutorialItem.getClass();
                tutorialItem2.getClass();
                return tutorialItem.equals(tutorialItem2);
            case 18:
                City city = (City) obj;
                City city2 = (City) obj2;
                city.getClass();
                city2.getClass();
                return city.equals(city2);
            case 19:
                Province province = (Province) obj;
                Province province2 = (Province) obj2;
                province.getClass();
                province2.getClass();
                return province.equals(province2);
            case 20:
                FaqItem2 faqItem2 = (FaqItem2) obj;
                FaqItem2 faqItem22 = (FaqItem2) obj2;
                faqItem2.getClass();
                faqItem22.getClass();
                return faqItem2.equals(faqItem22);
            case 22:
                InvoiceItemModel invoiceItemModel = (InvoiceItemModel) obj;
                InvoiceItemModel invoiceItemModel2 = (InvoiceItemModel) obj2;
                invoiceItemModel.getClass();
                invoiceItemModel2.getClass();
                return invoiceItemModel.equals(invoiceItemModel2);
            // Throws exactly like kind 5.
            case 23:
                if (obj == null) {
                    obj2.getClass();
                    throw new ClassCastException();
                }
                throw new ClassCastException();
            case 24:
                SharedInvoiceItem2 sharedInvoiceItem2 = (SharedInvoiceItem2) obj;
                SharedInvoiceItem2 sharedInvoiceItem22 = (SharedInvoiceItem2) obj2;
                sharedInvoiceItem2.getClass();
                sharedInvoiceItem22.getClass();
                return sharedInvoiceItem2.equals(sharedInvoiceItem22);
            case 25:
                ProductRecordWithProduct productRecordWithProduct = (ProductRecordWithProduct) obj;
                ProductRecordWithProduct productRecordWithProduct2 = (ProductRecordWithProduct) obj2;
                productRecordWithProduct.getClass();
                productRecordWithProduct2.getClass();
                return productRecordWithProduct.equals(productRecordWithProduct2);
            default:
                // Mirrors kind 24, just as the default identity branch mirrors its own kind 24.
                SharedInvoiceItem2 sharedInvoiceItem23 = (SharedInvoiceItem2) obj;
                SharedInvoiceItem2 sharedInvoiceItem24 = (SharedInvoiceItem2) obj2;
                sharedInvoiceItem23.getClass();
                sharedInvoiceItem24.getClass();
                return sharedInvoiceItem23.equals(sharedInvoiceItem24);
        }
    }
}
