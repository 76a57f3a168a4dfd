/*
 * A single Function1 whose behaviour depends on the variant fixed at construction. invoke casts
 * its argument to the type that case expects, then either delegates to a Compose, navigation or
 * interceptor helper or does the work inline. Three cases query the product table through a
 * SqlConnection. Each of them steps a prepared statement and closes it in a finally block, so the
 * statement is released even if reading a row throws. The result is returned as Object, and its
 * type depends on the case: a list, a boxed Integer, Unit or the helper's own return value.
 */
package unnamed;

import android.content.Context;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.navigation3.runtime.ReflectivePolymorphicSerializer;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.utils.PreferenceUtils;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

import net.galrevo.booking.cheque.statusChange.presentation.bottomsheetSelectingPartnerChangeChequeStateToSpent.ReceiverNationalCodeFieldKt;
import net.galrevo.booking.compose.components.PhoneImporterKt;
import net.galrevo.booking.compose.components.PhoneInputKt;
import net.galrevo.booking.compose.components.itemselector.productSelector.ProductSelectorSectionKt;
import net.galrevo.booking.compose.components.paymenttype.PaymentTypeBottomSheetKt;
import net.galrevo.booking.server.RefreshTokenInterceptor;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.section.PurchasePriceSectionKt;
import net.galrevo.booking.ui.view.compose.ReferralScreenKt;
import net.galrevo.booking.ui.view.fragments.product.ProductsFragment;

public final class CallbackDispatcher2 implements Function1 {
    /**
     * Values 0 to 28 each have their own case. Any other value, including 29, runs the default
     * branch.
     */
    public final int variant;

    public CallbackDispatcher2(int variant) {
        this.variant = variant;
    }

    public final Object invoke(Object obj) {
        int variant = this.variant;
        // Used only by case 15. It stays 0 when the count query returns no row.
        int count = 0;
        switch (variant) {
            case 0:
                return PaymentTypeBottomSheetKt.enterTransition((AnimatedTransitionState) obj);
            case 1:
                return PaymentTypeBottomSheetKt.exitTransition((AnimatedTransitionState) obj);
            case 2:
                return PaymentTypeBottomSheetKt.initialOffset((Integer) obj);
            case 3:
                return PaymentTypeBottomSheetKt.targetOffset((Integer) obj);
            case 4:
                return PaymentTypeBottomSheetKt.reverseInitialOffset((Integer) obj);
            case 5:
                return PaymentTypeBottomSheetKt.reverseTargetOffset((Integer) obj);
            case 6:
                return PaymentTypeBottomSheetKt.popInitialOffset((Integer) obj);
            case 7:
                return PaymentTypeBottomSheetKt.popTargetOffset((Integer) obj);
            case 8:
                return PhoneImporterKt.onPhoneImported((String) obj);
            case 9:
                return PhoneInputKt.onPhoneInputChanged((String) obj);
            // The Context is only null-checked, and the result is always an empty list whatever
            // the context holds.
            case 10:
                ((Context) obj).getClass();
                return CollectionsKt.emptyList();
            case 11:
                return PreferenceUtils.a((Long) obj);
            case 12:
                return ((ProcessCameraProvider.Companion) null).b((Void) obj);
            case 13:
                return ProcessTextApi23Impl.a((Context) obj);
            case 14:
                SqlConnection connection = (SqlConnection) obj;
                // getClass() throws NullPointerException on a null connection before any SQL runs.
                connection.getClass();
                // Collects each distinct non-null category of products not marked deleted, in the
                // order the rows are stepped. If there are no such products, the result is an
                // empty list.
                SQLiteStatement statement = connection.prepare("select distinct Product.category from Product where Product.deleted = 0 and Product.category is not null");
                try {
                    ArrayList categories = new ArrayList();
                    while (statement.step()) {
                        categories.add(statement.getText(0));
                    }
                    return categories;
                } finally {
                    statement.close();
                }
            case 15:
                SqlConnection countConnection = (SqlConnection) obj;
                countConnection.getClass();
                // Counts non-deleted products by id. The long result is narrowed to int.
                SQLiteStatement countStatement = countConnection.prepare("SELECT COUNT(id) FROM product WHERE  product.deleted = 0 ");
                try {
                    // A single step is enough because COUNT returns one row. If no row is
                    // produced, the boxed result is 0.
                    if (countStatement.step()) {
                        count = (int) countStatement.getLong(0);
                    }
                    return Integer.valueOf(count);
                } finally {
                    countStatement.close();
                }
            case 16:
                SqlConnection categoryConnection = (SqlConnection) obj;
                categoryConnection.getClass();
                // Runs the same category query as case 14 and returns a new list of the same
                // shape.
                SQLiteStatement categoryStatement = categoryConnection.prepare("select distinct Product.category from Product where Product.deleted = 0 and Product.category is not null");
                try {
                    ArrayList categoryList = new ArrayList();
                    while (categoryStatement.step()) {
                        categoryList.add(categoryStatement.getText(0));
                    }
                    return categoryList;
                } finally {
                    categoryStatement.close();
                }
            case 17:
                return ProductSelectorSectionKt.onProductQueryChanged((String) obj);
            case 18:
                return ProductsFragment.onProductCountChanged((Integer) obj);
            case 19:
                FieldSetter fieldSetter = (FieldSetter) obj;
                ProgressBarRangeInfo.Companion.getClass();
                // Marks the receiver's progress semantics as indeterminate, meaning there is no
                // range. The case returns Unit rather than a value.
                SemanticsPropertiesKt.setProgressBarRangeInfo(fieldSetter, ProgressBarRangeInfo.Indeterminate);
                return Unit.INSTANCE;
            case 20:
                return PullToRefreshDefaults.c((CaptureDrawScope) obj);
            case 21:
                Float initialValue = (Float) obj;
                // A null Float fails here, before the Animatable is built around the unboxed
                // value.
                initialValue.getClass();
                return new AnimatableValueHolder(new Animatable(initialValue, VectorConvertersKt.getVectorConverter(FloatCompanion.INSTANCE), null, null, 12, null));
            case 22:
                return PurchasePriceSectionKt.onPurchasePriceChanged((Long) obj);
            case 23:
                return ReceiverNationalCodeFieldKt.onNationalCodeChanged((String) obj);
            case 24:
                return ReferralScreenKt.invitationKey((InvitationUiModel) obj);
            case 25:
                return ReferralScreenKt.slideInOffset((Integer) obj);
            case 26:
                return ReferralScreenKt.slideOutOffset((Integer) obj);
            case 27:
                return ReflectivePolymorphicSerializer.c((ClassSerialDescriptorBuilder) obj);
            case 28:
                return RefreshTokenInterceptor.formatHeader((Pair) obj);
            // Catches variant 29 and any value outside 0 to 28, so an unexpected variant formats a
            // refreshed header instead of failing.
            default:
                return RefreshTokenInterceptor.formatRefreshedHeader((Pair) obj);
        }
    }
}
