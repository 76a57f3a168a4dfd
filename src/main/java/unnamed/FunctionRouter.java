/*
 * Packs many single-argument callbacks into one Function1 class: the id given at construction
 * picks which static function invoke forwards its argument to. Each case casts the argument to the
 * parameter type its target expects and returns that target's result unchanged. A caller must
 * therefore pair an id with a matching argument type, or a ClassCastException follows. Ids 0
 * through 0x1C each have their own case, and every other id reaches the default case.
 */
package unnamed;

import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.navigation.NavOptionsBuilder;

import java.io.File;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import net.galrevo.booking.RoomDatabases.SealedLocalDateRange;
import net.galrevo.booking.cheque.addedit.presentation.components.SerialNumberFieldKt;
import net.galrevo.booking.cheque.addedit.presentation.components.SimpleShowDateFieldKt;
import net.galrevo.booking.compose.components.FilterOption;
import net.galrevo.booking.compose.components.datepicker.shamsi_datepicker.ShamsiDatePickerKt;
import net.galrevo.booking.compose.components.datepicker.shamsi_datepicker.ShamsiRangedDatePickerKt;
import net.galrevo.booking.compose.components.drawingcanvas.SignatureSheetKt;
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.SingleCategoryAnalyticHeaderKt;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.SingleCategoryFilterBottomSheetKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.section.SettlementMethodKt;
import net.galrevo.booking.ui.sharedpartner_compose.navigation.SharedPartnerNavHostKt;
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile;

public final class FunctionRouter implements Function1 {
    /**
     * Selects the switch case in invoke. It never changes after construction, so one instance
     * always calls the same target.
     */
    public final int id;

    public FunctionRouter(int k) {
        this.id = k;
    }

    @Override
    public final Object invoke(Object typeParamObject) {
        // No two cases share a target, so id alone decides the behaviour, and a failed cast is not
        // caught here.
        switch (this.id) {
            // Ids 0 and 1 both take a ClassSerialDescriptorBuilder but call different functions, a
            // and b.
            case 0x0000: {
                return SerialDescriptorsKt.a((ClassSerialDescriptorBuilder) typeParamObject);
            }

            case 0x0001: {
                return SerialDescriptorsKt.b((ClassSerialDescriptorBuilder) typeParamObject);
            }

            case 0x0002: {
                return SerialNumberFieldKt.consumeText((String) typeParamObject);
            }

            // Ids 3 and 4 pass a KClass to the two serializer-cache functions a and b.
            case 0x0003: {
                return SerializersCacheKt.a((KClass) typeParamObject);
            }

            case 0x0004: {
                return SerializersCacheKt.b((KClass) typeParamObject);
            }

            // Ids 5 to 7 route three different settlement type values to separate
            // SettlementMethodKt functions, one per type.
            case 0x0005: {
                return SettlementMethodKt.billSettlementTypeNoOp((SettlementPaymentType) typeParamObject);
            }

            case 0x0006: {
                return SettlementMethodKt.incomeExpenseSettlementTypeNoOp((IncomeExpenseCategoryType) typeParamObject);
            }

            case 0x0007: {
                return SettlementMethodKt.invoiceSettlementTypeNoOp((PaymentType) typeParamObject);
            }

            // Ids 8 and 9 pass a Map and a DateInfo, respectively, to the Shamsi date picker.
            case 0x0008: {
                return ShamsiDatePickerKt.ignoreMap((Map) typeParamObject);
            }

            case 0x0009: {
                return ShamsiDatePickerKt.ignoreMode((DateInfo) typeParamObject);
            }

            // Ids 0x0A and 0x0C to 0x0E take a boxed Integer. The cast lets null through
            // unchanged, while a value of another type throws.
            case 0x000A: {
                return ShamsiRangedDatePickerKt.onValueSelected((Integer) typeParamObject);
            }

            case 0x000B: {
                return ShamsiRangedDatePickerKt.gridContent((LazyGridScope) typeParamObject);
            }

            case 0x000C: {
                return ShamsiRangedDatePickerKt.onStartValueSelected((Integer) typeParamObject);
            }

            case 0x000D: {
                return ShamsiRangedDatePickerKt.onEndValueSelected((Integer) typeParamObject);
            }

            case 0x000E: {
                return ShamsiRangedDatePickerKt.onRangeValueSelected((Integer) typeParamObject);
            }

            // Ids 0x0F to 0x12 serve the shared-partner navigation host. 0x0F and 0x11 take a
            // FlagPair, and 0x10 and 0x12 take a NavOptionsBuilder.
            case 0x000F: {
                return SharedPartnerNavHostKt.setPopUpInclusiveForList((FlagPair) typeParamObject);
            }

            case 0x0010: {
                return SharedPartnerNavHostKt.popUpToPartnerList((NavOptionsBuilder) typeParamObject);
            }

            case 0x0011: {
                return SharedPartnerNavHostKt.setPopUpInclusiveForDetails((FlagPair) typeParamObject);
            }

            case 0x0012: {
                return SharedPartnerNavHostKt.popUpToPartnerListFromLiveBills((NavOptionsBuilder) typeParamObject);
            }

            case 0x0013: {
                return SharedPreferencesSettingFile.parseJobTitle((String) typeParamObject);
            }

            // Ids 0x14 to 0x16 all take a SheetValue but call three different functions.
            case 0x0014: {
                return SheetDefaultsKt.b((SheetValue) typeParamObject);
            }

            case 0x0015: {
                return SheetState.a((SheetValue) typeParamObject);
            }

            case 0x0016: {
                return SheetState.e((SheetValue) typeParamObject);
            }

            // Id 0x17 hands a File to the signature sheet.
            case 0x0017: {
                return SignatureSheetKt.onFileReady((File) typeParamObject);
            }

            case 0x0018: {
                return SimpleShowDateFieldKt.noopDateCallback((JalaliDate) typeParamObject);
            }

            case 0x0019: {
                return SingleCategoryAnalyticHeaderKt.ignoreFilterOption((FilterOption) typeParamObject);
            }

            // Ids 0x1A to 0x1C and the default case all target the single-category filter bottom
            // sheet, each with its own argument type.
            case 0x001A: {
                return SingleCategoryFilterBottomSheetKt.consumeFilterState((FilterState) typeParamObject);
            }

            case 0x001B: {
                return SingleCategoryFilterBottomSheetKt.sortOrderTitle((TransactionListSortOrder) typeParamObject);
            }

            case 0x001C: {
                return SingleCategoryFilterBottomSheetKt.rangeTitle((SealedLocalDateRange) typeParamObject);
            }

            // Any id above 0x1C or below 0 lands here, so the argument must then be a
            // TransactionListSortOrder.
            default: {
                return SingleCategoryFilterBottomSheetKt.consumeSortOrder((TransactionListSortOrder) typeParamObject);
            }
        }
    }
}
