/*
 * Holds the invoice-creation screen state in seventeen final fields. The static method a builds a
 * modified copy, with a bitmask deciding which fields keep the source's value and which take the
 * passed argument. equals, hashCode and toString all walk every field in declaration order, so two
 * states with the same values compare equal and hash alike.
 */
package unnamed;

import java.util.Objects;
import java.util.List;
import org.bson.types.ObjectId;

public final class CreateInvoiceUiState2 {

    // Selected book.
    public final BookDto activeBook;
    /**
     * Compared by identity in equals, and hashCode dereferences it directly, so a null currency
     * makes hashCode throw.
     */
    public final CurrencyUnit currency;
    public final boolean showInvoiceOptions;
    public final boolean showInvoiceAdditionalCosts;
    /**
     * Like currency and settlementType, compared by identity and must be non-null for hashCode.
     */
    public final InvoiceMode invoiceMode;
    public final ObjectId invoiceId;
    public final boolean addNewPartner;
    public final boolean shouldShowPhoneNumberField;
    public final String userPhoneNumber;
    public final boolean twentySubscriptionWarning;

    /**
     * Plain int, compared by value and folded into the hash through StringFormatter2.combineInts.
     */
    public final int remainingBills;

    // How to settle the bill.
    public final PaymentType settlementType;
    public final boolean createInvoiceFromPartner;
    public final String invoiceNumber;
    /**
     * Compared with Objects.equals, which delegates to the list's own equals.
     */
    public final List bankList;
    public final String username;
    public final String localId;

    /**
     * Stores every argument as given, with no null checks or copies, so the bankList reference is
     * shared with the caller.
     */
    public CreateInvoiceUiState2(BookDto bookDto, CurrencyUnit currencyUnit, boolean z, boolean z2, InvoiceMode invoiceMode, ObjectId entityId, boolean z3, boolean z4, String str, boolean z5, int i, PaymentType paymentType, boolean z6, String str2, List list, String str3, String str4) {
        this.activeBook = bookDto;
        this.currency = currencyUnit;
        this.showInvoiceOptions = z;
        this.showInvoiceAdditionalCosts = z2;
        this.invoiceMode = invoiceMode;
        this.invoiceId = entityId;
        this.addNewPartner = z3;
        this.shouldShowPhoneNumberField = z4;
        this.userPhoneNumber = str;
        this.twentySubscriptionWarning = z5;
        this.remainingBills = i;
        this.settlementType = paymentType;
        this.createInvoiceFromPartner = z6;
        this.invoiceNumber = str2;
        this.bankList = list;
        this.username = str3;
        this.localId = str4;
    }

    /**
     * Each bit of i2 selects one field in declaration order, from 1 for activeBook up to 65536 for
     * localId: a set bit keeps the source's value, a clear bit takes the argument. For example i2
     * = 3 keeps activeBook and currency and takes the other fields from the arguments, except
     * createInvoiceFromPartner, which becomes true.
     */
    public static CreateInvoiceUiState2 a(CreateInvoiceUiState2 createInvoiceUiState, BookDto bookDto, CurrencyUnit currencyUnit, boolean z, boolean z2, InvoiceMode invoiceMode, ObjectId entityId, boolean z3, boolean z4, String str, boolean z5, int i, PaymentType paymentType, String str2, List list, String str3, String str4, int i2) {
        BookDto bookDto2 = (i2 & 1) != 0 ? createInvoiceUiState.activeBook : bookDto;
        CurrencyUnit currencyUnit2 = (i2 & 2) != 0 ? createInvoiceUiState.currency : currencyUnit;
        boolean z6 = (i2 & 4) != 0 ? createInvoiceUiState.showInvoiceOptions : z;
        boolean z7 = (i2 & 8) != 0 ? createInvoiceUiState.showInvoiceAdditionalCosts : z2;
        InvoiceMode invoiceMode2 = (i2 & 16) != 0 ? createInvoiceUiState.invoiceMode : invoiceMode;
        ObjectId entityId2 = (i2 & 32) != 0 ? createInvoiceUiState.invoiceId : entityId;
        boolean z8 = (i2 & 64) != 0 ? createInvoiceUiState.addNewPartner : z3;
        boolean z9 = (i2 & 128) != 0 ? createInvoiceUiState.shouldShowPhoneNumberField : z4;
        // userPhoneNumber may be null: hashCode counts it as 0 and toString prints null.
        String str5 = (i2 & 256) != 0 ? createInvoiceUiState.userPhoneNumber : str;
        boolean z10 = (i2 & 512) != 0 ? createInvoiceUiState.twentySubscriptionWarning : z5;
        // No range check here; any int, negative included, is copied as given.
        int i3 = (i2 & 1024) != 0 ? createInvoiceUiState.remainingBills : i;
        PaymentType paymentType2 = (i2 & 2048) != 0 ? createInvoiceUiState.settlementType : paymentType;
        // No argument exists for this field, so a clear bit 4096 forces true instead of taking a
        // caller value.
        boolean z11 = (i2 & 4096) != 0 ? createInvoiceUiState.createInvoiceFromPartner : true;
        String str6 = (i2 & 8192) != 0 ? createInvoiceUiState.invoiceNumber : str2;
        List list2 = (i2 & 16384) != 0 ? createInvoiceUiState.bankList : list;
        String str7 = (i2 & 32768) != 0 ? createInvoiceUiState.username : str3;
        String str8 = (i2 & 65536) != 0 ? createInvoiceUiState.localId : str4;
        // getClass on the source throws NullPointerException when it is null, even if every bit
        // was clear and no field was read above.
        createInvoiceUiState.getClass();
        return new CreateInvoiceUiState2(bookDto2, currencyUnit2, z6, z7, invoiceMode2, entityId2, z8, z9, str5, z10, i3, paymentType2, z11, str6, list2, str7, str8);
    }

    /**
     * Checks the fields in declaration order and returns false at the first mismatch; the identity
     * checks on currency, invoiceMode and settlementType match only the same instance, while
     * nullable references go through Objects.equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateInvoiceUiState2)) {
            return false;
        }
        CreateInvoiceUiState2 createInvoiceUiState = (CreateInvoiceUiState2) obj;
        if (!Objects.equals(this.activeBook, createInvoiceUiState.activeBook)) {
            return false;
        }
        if (this.currency != createInvoiceUiState.currency) {
            return false;
        }
        if (this.showInvoiceOptions != createInvoiceUiState.showInvoiceOptions) {
            return false;
        }
        if (this.showInvoiceAdditionalCosts != createInvoiceUiState.showInvoiceAdditionalCosts) {
            return false;
        }
        if (this.invoiceMode != createInvoiceUiState.invoiceMode) {
            return false;
        }
        if (!Objects.equals(this.invoiceId, createInvoiceUiState.invoiceId)) {
            return false;
        }
        if (this.addNewPartner != createInvoiceUiState.addNewPartner) {
            return false;
        }
        if (this.shouldShowPhoneNumberField != createInvoiceUiState.shouldShowPhoneNumberField) {
            return false;
        }
        if (!Objects.equals(this.userPhoneNumber, createInvoiceUiState.userPhoneNumber)) {
            return false;
        }
        if (this.twentySubscriptionWarning != createInvoiceUiState.twentySubscriptionWarning) {
            return false;
        }
        if (this.remainingBills != createInvoiceUiState.remainingBills) {
            return false;
        }
        if (this.settlementType != createInvoiceUiState.settlementType) {
            return false;
        }
        if (this.createInvoiceFromPartner != createInvoiceUiState.createInvoiceFromPartner) {
            return false;
        }
        if (!Objects.equals(this.invoiceNumber, createInvoiceUiState.invoiceNumber)) {
            return false;
        }
        if (!Objects.equals(this.bankList, createInvoiceUiState.bankList)) {
            return false;
        }
        if (!Objects.equals(this.username, createInvoiceUiState.username)) {
            return false;
        }
        if (!Objects.equals(this.localId, createInvoiceUiState.localId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        BookDto bookDto = this.activeBook;
        // Fields are folded with a multiplier of 31: the explicit steps add a field's hash to the
        // running value and multiply by 31, and the helper calls receive 31 as their multiplier
        // too. Null-checked fields add 0, so a null activeBook starts the fold at 0 * 31 = 0
        // before the currency hash is added.
        int bookHash = (bookDto == null ? 0 : bookDto.hashCode()) * 31;
        int combineHash = BuilderUtils.combineHash(BuilderUtils.combineHash((this.currency.hashCode() + bookHash) * 31, 31, this.showInvoiceOptions), 31, this.showInvoiceAdditionalCosts);
        int modeHash = (this.invoiceMode.hashCode() + combineHash) * 31;
        ObjectId entityId = this.invoiceId;
        int flagsHash = BuilderUtils.combineHash(BuilderUtils.combineHash((modeHash + (entityId == null ? 0 : entityId.hashCode())) * 31, 31, this.addNewPartner), 31, this.shouldShowPhoneNumberField);
        String phoneNumber = this.userPhoneNumber;
        int warningHash = BuilderUtils.combineHash((flagsHash + (phoneNumber == null ? 0 : phoneNumber.hashCode())) * 31, 31, this.twentySubscriptionWarning);
        int billsHash = StringFormatter2.combineInts(this.remainingBills, warningHash, 31);
        // settlementType.hashCode is called without a null check, like currency and invoiceMode,
        // so all three must be set for hashing to work.
        int partnerHash = BuilderUtils.combineHash((this.settlementType.hashCode() + billsHash) * 31, 31, this.createInvoiceFromPartner);
        String number = this.invoiceNumber;
        int numberHash = (partnerHash + (number == null ? 0 : number.hashCode())) * 31;
        int bankHash = StringBuilderHelper.combineList(this.bankList, numberHash, 31);
        String name = this.username;
        int usernameHash = (bankHash + (name == null ? 0 : name.hashCode())) * 31;
        String id = this.localId;
        // localId is the last field, so it is added without a final multiply by 31.
        return usernameHash + (id == null ? 0 : id.hashCode());
    }

    /**
     * Fields are read into locals, then appended in declaration order after the
     * CreateInvoiceUiState( prefix; HashCombiner.closeWith appends localId and the closing
     * parenthesis and returns the text.
     */
    public final String toString() {
        boolean z = this.showInvoiceOptions;
        boolean z2 = this.showInvoiceAdditionalCosts;
        InvoiceMode invoiceMode = this.invoiceMode;
        ObjectId entityId = this.invoiceId;
        boolean z3 = this.addNewPartner;
        boolean z4 = this.shouldShowPhoneNumberField;
        String str = this.userPhoneNumber;
        boolean z5 = this.twentySubscriptionWarning;
        int i = this.remainingBills;
        PaymentType paymentType = this.settlementType;
        boolean z6 = this.createInvoiceFromPartner;
        String str2 = this.invoiceNumber;
        List list = this.bankList;
        String str3 = this.username;
        String str4 = this.localId;
        StringBuilder sb = new StringBuilder("CreateInvoiceUiState(activeBook=");
        sb.append(this.activeBook);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(", showInvoiceOptions=");
        // The label passed here is shouldShowInvoiceAdditionalCosts, not the field name
        // showInvoiceAdditionalCosts, so printed output uses that label.
        TextJoiner.appendFlagPair(sb, z, ", shouldShowInvoiceAdditionalCosts=", z2, ", invoiceMode=");
        sb.append(invoiceMode);
        sb.append(", invoiceId=");
        sb.append(entityId);
        sb.append(", addNewPartner=");
        TextJoiner.appendFlagPair(sb, z3, ", shouldShowPhoneNumberField=", z4, ", userPhoneNumber=");
        sb.append(str);
        sb.append(", twentySubscriptionWarning=");
        sb.append(z5);
        sb.append(", remainingBills=");
        sb.append(i);
        sb.append(", settlementType=");
        sb.append(paymentType);
        sb.append(", createInvoiceFromPartner=");
        BuilderUtils.appendFields(sb, z6, ", invoiceNumber=", str2, ", bankList=");
        sb.append(list).append(", username=").append(str3).append(", localId=");
        return HashCombiner.closeWith(sb, str4, ")");
    }
}
