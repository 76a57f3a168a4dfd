/*
 * Holds the whole screen state for creating an income or expense record as one immutable value,
 * covering type, date, category and account selection with their search texts, loading flags,
 * amount and description text, per-field error messages and a few one-time display flags. The main
 * constructor rejects a null type, categories, amount, description or categoryIcons. The
 * three-argument constructor builds a preview state, and the static copy builds an updated state
 * from an existing one plus a bit mask that picks which fields keep their old value. equals,
 * hashCode and toString all walk the fields in declaration order.
 */
package unnamed;

import java.util.Objects;
import java.util.List;

import kotlin.collections.CollectionsKt;
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;

// Class: CreateIncomeExpenseUiState
public final class CreateIncomeExpenseUiState {
   public final String recordId;

   public final IncomeExpenseCategoryType type;

   /**
    * May be null; it is compared and hashed through the Objects helpers, so a null date is
    * allowed.
    */
   public final JalaliDate inputDate;

   /**
    * Raw list that copy always carries over from the old state; copy has no argument to replace
    * it.
    */
   public final List categories;

   public final String categorySearchText;

   public final CategoryEntry selectedCategory;

   public final BankAccountInfo selectedAccount;

   public final String accountSearchText;

   public final boolean isAccountSearchLoading;

   public final boolean isCreateAccountLoading;

   public final boolean isCreatingCategory;

   /**
    * Changed through copy on bit 4096; equals compares it with ==.
    */
   public final boolean isSubmitLoading;

   public final SuccessSheetState2 successSheetState;

   /**
    * Kept as text rather than a number, and never null, since the constructor rejects null.
    */
   public final String amount;

   public final String description;

   /**
    * The error fields are nullable; equals treats null like any other value and toString prints it
    * as null.
    */
   public final String categoryError;

   public final String amountError;

   public final String dateError;

   public final boolean twentySubscriptionWarning;

   /**
    * Primitive int, so the preview constructor sets it to 0 and equals compares it with ==.
    */
   public final int remainingBills;

   public final String smsId;

   public final boolean showCategorySheetOnInit;

   public final boolean showAmountSheetOnInit;

   /**
    * Changed through copy on bit 16777216; the preview constructor sets it to false.
    */
   public final boolean showExpenseOptions;

   public final List categoryIcons;

   public CreateIncomeExpenseUiState(String recordId, IncomeExpenseCategoryType type, JalaliDate inputDate, List categories, String categorySearchText, CategoryEntry selectedCategory, BankAccountInfo selectedAccount, String accountSearchText, boolean isAccountSearchLoading, boolean isCreateAccountLoading, boolean isCreatingCategory, boolean isSubmitLoading, SuccessSheetState2 successSheetState, String amount, String description, String categoryError, String amountError, String dateError, boolean twentySubscriptionWarning, int remainingBills, String smsId, boolean showCategorySheetOnInit, boolean showAmountSheetOnInit, boolean showExpenseOptions, List categoryIcons) {
      // getClass() calls act as null checks: if any of these five arguments is null, a
      // NullPointerException is thrown before any field is assigned, so copy also fails if it
      // passes a null type, amount, description or categoryIcons.
      type.getClass();
      categories.getClass();
      amount.getClass();
      description.getClass();
      categoryIcons.getClass();
      this.recordId = recordId;
      this.type = type;
      this.inputDate = inputDate;
      this.categories = categories;
      this.categorySearchText = categorySearchText;
      this.selectedCategory = selectedCategory;
      this.selectedAccount = selectedAccount;
      this.accountSearchText = accountSearchText;
      this.isAccountSearchLoading = isAccountSearchLoading;
      this.isCreateAccountLoading = isCreateAccountLoading;
      this.isCreatingCategory = isCreatingCategory;
      this.isSubmitLoading = isSubmitLoading;
      this.successSheetState = successSheetState;
      this.amount = amount;
      this.description = description;
      this.categoryError = categoryError;
      this.amountError = amountError;
      this.dateError = dateError;
      this.twentySubscriptionWarning = twentySubscriptionWarning;
      this.remainingBills = remainingBills;
      this.smsId = smsId;
      this.showCategorySheetOnInit = showCategorySheetOnInit;
      this.showAmountSheetOnInit = showAmountSheetOnInit;
      this.showExpenseOptions = showExpenseOptions;
      this.categoryIcons = categoryIcons;
   }

   // Fields whose bit is set in defaultsMask take their default value; otherwise sample preview values are used
   public CreateIncomeExpenseUiState(IncomeExpenseCategoryType type, CategoryEntry selectedCategory, int defaultsMask) {
      // Besides the masked fields, the preview sets recordId, selectedAccount, the error texts and
      // smsId to null, the search texts to empty, every flag to false, remainingBills to 0, both
      // lists to empty, and the date and success sheet to new no-argument instances. Example: mask
      // 0xC002 gives an INCOME state with empty amount and description and the passed
      // selectedCategory.
      this(null, (defaultsMask & 2) != 0 ? IncomeExpenseCategoryType.INCOME : type, new JalaliDate(), CollectionsKt.emptyList(), "", (defaultsMask & 0x20) != 0 ? null : selectedCategory, null, "", false, false, false, false, new SuccessSheetState2(), (defaultsMask & 0x4000) != 0 ? "" : "\u06f2\u06f5\u06f0\u06f0\u06f0\u06f0\u06f0", (defaultsMask & 0x8000) != 0 ? "" : "\u062a\u0648\u0636\u06cc\u062d\u0627\u062a \u0646\u0645\u0648\u0646\u0647 \u0628\u0631\u0627\u06cc \u067e\u06cc\u0634\u200c\u0646\u0645\u0627\u06cc\u0634", null, null, null, false, 0, null, false, false, false, CollectionsKt.emptyList());
   }

   /**
    * Each tested bit that is set keeps the field from state, and a clear bit takes the argument,
    * so changing only some fields means passing a mask with every bit set except theirs. Bits run
    * in field order from 1 for recordId up to 33554432 for categoryIcons; 8 and 2048 are never
    * tested. Example: with every bit except 16384 set, the result equals state except that amount
    * is the new argument.
    */
   public static CreateIncomeExpenseUiState copy(CreateIncomeExpenseUiState state, String recordId, IncomeExpenseCategoryType type, JalaliDate inputDate, String categorySearchText, CategoryEntry selectedCategory, BankAccountInfo selectedAccount, String accountSearchText, boolean isAccountSearchLoading, boolean isCreateAccountLoading, boolean isCreatingCategory, boolean isSubmitLoading, SuccessSheetState2 successSheetState, String amount, String description, String categoryError, String amountError, boolean twentySubscriptionWarning, int remainingBills, String smsId, boolean showCategorySheetOnInit, boolean showAmountSheetOnInit, boolean showExpenseOptions, List categoryIcons, int mask) {
      String newRecordId;
      if ((mask & 1) != 0) {
         newRecordId = state.recordId;
      } else {
         newRecordId = recordId;
      }

      IncomeExpenseCategoryType newType;
      if ((mask & 2) != 0) {
         newType = state.type;
      } else {
         newType = type;
      }

      JalaliDate newInputDate;
      if ((mask & 4) != 0) {
         newInputDate = state.inputDate;
      } else {
         newInputDate = inputDate;
      }

      // Categories come from state whatever the mask holds.
      List newCategories = state.categories;
      String newCategorySearchText;
      if ((mask & 16) != 0) {
         newCategorySearchText = state.categorySearchText;
      } else {
         newCategorySearchText = categorySearchText;
      }

      CategoryEntry newSelectedCategory;
      if ((mask & 32) != 0) {
         newSelectedCategory = state.selectedCategory;
      } else {
         newSelectedCategory = selectedCategory;
      }

      BankAccountInfo newSelectedAccount;
      if ((mask & 64) != 0) {
         newSelectedAccount = state.selectedAccount;
      } else {
         newSelectedAccount = selectedAccount;
      }

      String newAccountSearchText;
      if ((mask & 128) != 0) {
         newAccountSearchText = state.accountSearchText;
      } else {
         newAccountSearchText = accountSearchText;
      }

      boolean newIsAccountSearchLoading;
      if ((mask & 256) != 0) {
         newIsAccountSearchLoading = state.isAccountSearchLoading;
      } else {
         newIsAccountSearchLoading = isAccountSearchLoading;
      }

      boolean newIsCreateAccountLoading;
      if ((mask & 512) != 0) {
         newIsCreateAccountLoading = state.isCreateAccountLoading;
      } else {
         newIsCreateAccountLoading = isCreateAccountLoading;
      }

      boolean newIsCreatingCategory;
      if ((mask & 1024) != 0) {
         newIsCreatingCategory = state.isCreatingCategory;
      } else {
         newIsCreatingCategory = isCreatingCategory;
      }

      // The same keep-or-take rule applies to bit 4096, written by overwriting the parameter
      // rather than using a separate local.
      if ((mask & 4096) != 0) {
         isSubmitLoading = state.isSubmitLoading;
      }

      SuccessSheetState2 newSuccessSheetState;
      if ((mask & 8192) != 0) {
         newSuccessSheetState = state.successSheetState;
      } else {
         newSuccessSheetState = successSheetState;
      }

      String newAmount;
      if ((mask & 16384) != 0) {
         newAmount = state.amount;
      } else {
         newAmount = amount;
      }

      String newDescription;
      // The character literal is used as its int code, the 0x8000 bit that the preview constructor
      // also uses for description.
      if ((mask & '耀') != 0) {
         newDescription = state.description;
      } else {
         newDescription = description;
      }

      String newCategoryError;
      if ((mask & 65536) != 0) {
         newCategoryError = state.categoryError;
      } else {
         newCategoryError = categoryError;
      }

      String newAmountError;
      if ((mask & 131072) != 0) {
         newAmountError = state.amountError;
      } else {
         newAmountError = amountError;
      }

      String newDateError;
      if ((mask & 262144) != 0) {
         newDateError = state.dateError;
      } else {
         // copy takes no dateError argument, so clearing bit 262144 resets dateError to null
         // rather than setting a new message.
         newDateError = null;
      }

      boolean newTwentySubscriptionWarning;
      if ((mask & 524288) != 0) {
         newTwentySubscriptionWarning = state.twentySubscriptionWarning;
      } else {
         newTwentySubscriptionWarning = twentySubscriptionWarning;
      }

      int newRemainingBills;
      if ((mask & 1048576) != 0) {
         newRemainingBills = state.remainingBills;
      } else {
         newRemainingBills = remainingBills;
      }

      String newSmsId;
      if ((mask & 2097152) != 0) {
         newSmsId = state.smsId;
      } else {
         newSmsId = smsId;
      }

      boolean newShowCategorySheetOnInit;
      if ((mask & 4194304) != 0) {
         newShowCategorySheetOnInit = state.showCategorySheetOnInit;
      } else {
         newShowCategorySheetOnInit = showCategorySheetOnInit;
      }

      boolean newShowAmountSheetOnInit;
      if ((mask & 8388608) != 0) {
         newShowAmountSheetOnInit = state.showAmountSheetOnInit;
      } else {
         newShowAmountSheetOnInit = showAmountSheetOnInit;
      }

      if ((mask & 16777216) != 0) {
         showExpenseOptions = state.showExpenseOptions;
      }

      List newCategoryIcons;
      if ((mask & 33554432) != 0) {
         newCategoryIcons = state.categoryIcons;
      } else {
         newCategoryIcons = categoryIcons;
      }

      // Goes back through the full constructor, so its null checks also apply to the merged
      // values.
      return new CreateIncomeExpenseUiState(newRecordId, newType, newInputDate, newCategories, newCategorySearchText, newSelectedCategory, newSelectedAccount, newAccountSearchText, newIsAccountSearchLoading, newIsCreateAccountLoading, newIsCreatingCategory, isSubmitLoading, newSuccessSheetState, newAmount, newDescription, newCategoryError, newAmountError, newDateError, newTwentySubscriptionWarning, newRemainingBills, newSmsId, newShowCategorySheetOnInit, newShowAmountSheetOnInit, showExpenseOptions, newCategoryIcons);
   }

   /**
    * type and the primitive fields are compared with ==, all others with Objects.equals, which
    * treats two nulls as equal; another class, or a mismatch in any of the 25 fields, gives false.
    */
   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      // The same reference short-circuits to true; otherwise result is cleared unless every
      // comparison below holds.
      if (this != other) {
         if (other instanceof CreateIncomeExpenseUiState) {
            CreateIncomeExpenseUiState that = (CreateIncomeExpenseUiState)other;
            if (Objects.equals(this.recordId, that.recordId) && this.type == that.type && Objects.equals(this.inputDate, that.inputDate) && Objects.equals(this.categories, that.categories) && Objects.equals(this.categorySearchText, that.categorySearchText) && Objects.equals(this.selectedCategory, that.selectedCategory) && Objects.equals(this.selectedAccount, that.selectedAccount) && Objects.equals(this.accountSearchText, that.accountSearchText) && this.isAccountSearchLoading == that.isAccountSearchLoading && this.isCreateAccountLoading == that.isCreateAccountLoading && this.isCreatingCategory == that.isCreatingCategory && this.isSubmitLoading == that.isSubmitLoading && Objects.equals(this.successSheetState, that.successSheetState) && Objects.equals(this.amount, that.amount) && Objects.equals(this.description, that.description) && Objects.equals(this.categoryError, that.categoryError) && Objects.equals(this.amountError, that.amountError) && Objects.equals(this.dateError, that.dateError) && this.twentySubscriptionWarning == that.twentySubscriptionWarning && this.remainingBills == that.remainingBills && Objects.equals(this.smsId, that.smsId) && this.showCategorySheetOnInit == that.showCategorySheetOnInit && this.showAmountSheetOnInit == that.showAmountSheetOnInit && this.showExpenseOptions == that.showExpenseOptions && Objects.equals(this.categoryIcons, that.categoryIcons)) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   /**
    * Folds the fields in declaration order, passing 31 as the multiplier to each combining helper;
    * fields hashed inline count as 0 when null.
    */
   @Override
   public final int hashCode() {
      String recordId = this.recordId;
      int result = (recordId == null ? 0 : recordId.hashCode()) * 31;
      // type is hashed without a null guard because the constructor guarantees it is set.
      result = (this.type.hashCode() + result) * 31;
      result = (Objects.hashCode(this.inputDate) + result) * 31;
      // categories and categorySearchText are folded into the running result here by the helper
      // calls.
      int withSearchText = HashCombiner2.hashString(StringBuilderHelper.mixHash(this.categories, result, 31), 31, this.categorySearchText);
      CategoryEntry selectedCategory = this.selectedCategory;
      result = (withSearchText + (selectedCategory == null ? 0 : selectedCategory.hashCode())) * 31;
      BankAccountInfo selectedAccount = this.selectedAccount;
      // the constant false stands for the always-false category loading flag
      int withFlags = BuilderUtils.combineHash(BuilderUtils.combineHash(BuilderUtils.combineHash(BuilderUtils.combineHash(BuilderUtils.combineHash(HashCombiner2.hashString((result + (selectedAccount == null ? 0 : selectedAccount.hashCode())) * 31, 31, this.accountSearchText), 31, this.isAccountSearchLoading), 31, this.isCreateAccountLoading), 31, this.isCreatingCategory), 31, false), 31, this.isSubmitLoading);
      int withTexts = HashCombiner2.hashString(HashCombiner2.hashString((Objects.hashCode(this.successSheetState) + withFlags) * 31, 31, this.amount), 31, this.description);
      String categoryError = this.categoryError;
      result = (withTexts + (categoryError == null ? 0 : categoryError.hashCode())) * 31;
      String amountError = this.amountError;
      result = (result + (amountError == null ? 0 : amountError.hashCode())) * 31;
      String dateError = this.dateError;
      int withWarning = BuilderUtils.combineHash((result + (dateError == null ? 0 : dateError.hashCode())) * 31, 31, this.twentySubscriptionWarning);
      int withBills = StringFormatter2.hashInt(this.remainingBills, withWarning, 31);
      String smsId = this.smsId;
      int tail = BuilderUtils.combineHash(BuilderUtils.combineHash(BuilderUtils.combineHash((withBills + (smsId != null ? smsId.hashCode() : 0)) * 31, 31, this.showCategorySheetOnInit), 31, this.showAmountSheetOnInit), 31, this.showExpenseOptions);
      // categoryIcons is added last, with no trailing multiply and no null guard, relying on the
      // constructor check.
      return this.categoryIcons.hashCode() + tail;
   }

   /**
    * Prints ClassName(field=value, ...) in declaration order; label text is handed in pieces to
    * the append helpers, together with the value that follows each label.
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CreateIncomeExpenseUiState(recordId=");
      builder.append(this.recordId);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", inputDate=");
      builder.append(this.inputDate);
      builder.append(", categories=");
      builder.append(this.categories);
      builder.append(", categorySearchText=");
      builder.append(this.categorySearchText);
      builder.append(", selectedCategory=");
      builder.append(this.selectedCategory);
      builder.append(", selectedAccount=");
      builder.append(this.selectedAccount);
      builder.append(", accountSearchText=");
      builder.append(this.accountSearchText);
      builder.append(", isAccountSearchLoading=");
      TextJoiner.appendBooleans(builder, this.isAccountSearchLoading, ", isCreateAccountLoading=", this.isCreateAccountLoading, ", isCreatingCategory=");
      // isCategoryLoading is printed as a literal false, the same constant the hash folds in,
      // although no such field exists.
      TextJoiner.appendBooleans(builder, this.isCreatingCategory, ", isCategoryLoading=false, isSubmitLoading=", this.isSubmitLoading, ", successSheetState=");
      builder.append(this.successSheetState);
      builder.append(", amount=");
      builder.append(this.amount);
      builder.append(", description=");
      StringBuilderHelper.appendStrings(builder, this.description, ", categoryError=", this.categoryError, ", amountError=");
      StringBuilderHelper.appendStrings(builder, this.amountError, ", dateError=", this.dateError, ", twentySubscriptionWarning=");
      builder.append(this.twentySubscriptionWarning);
      builder.append(", remainingBills=");
      builder.append(this.remainingBills);
      builder.append(", smsId=");
      builder.append(this.smsId);
      builder.append(", showCategorySheetOnInit=");
      builder.append(this.showCategorySheetOnInit);
      builder.append(", showAmountSheetOnInit=");
      TextJoiner.appendBooleans(builder, this.showAmountSheetOnInit, ", showExpenseOptions=", this.showExpenseOptions, ", categoryIcons=");
      return BuilderFinisher.finish(builder, this.categoryIcons, ")");
   }
}
