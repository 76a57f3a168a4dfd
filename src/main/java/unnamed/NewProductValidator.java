/*
 * Checks a new invoice product's input in a fixed order. It returns an InvalidResult with a
 * message for the first check that fails, or ValidationSuccess when every check passes.
 */
package unnamed;

import java.util.Objects;
import java.math.BigDecimal;

import net.galrevo.booking.ui.create_bill_invoice.viewmodel.add_new_product.NewProductDataState;

public final class NewProductValidator {
    public static ValidationOutcome validate(NewProductDataState state, boolean z, Integer num) {
        // A null num passes. A num of 127 or more is rejected before any field is looked at, so
        // 126 goes on and 127 does not.
        if (num == null || num.intValue() < 127) {
            String productName = state.getProductName();
            if (productName != null && productName.length() != 0) {
                // z is tested right after the name, so a true value rejects the product even when
                // the later fields are empty.
                if (z) {
                    return new InvalidResult("این محصول قبلاً به فاکتور اضافه شده است");
                }
                // compareTo treats zero at any scale, such as 0.00, as zero, whereas
                // BigDecimal.equals would not.
                if (state.getAmount() == null || state.getAmount().compareTo(BigDecimal.ZERO) == 0) {
                    return new InvalidResult("مقدار را وارد کنید");
                }
                String unit = state.getUnit();
                if (unit != null && unit.length() != 0) {
                    if (state.getUnitPriceRials() == null) {
                        return new InvalidResult("فی را وارد کنید");
                    }
                    if (state.isTotalPriceInvalid()) {
                        return new InvalidResult("مبلغ کل مجاز نیست");
                    }
                    Long totalPriceRials = state.getTotalPriceRials();
                    // A null total counts as 0, so it fails the less-than-1 test.
                    if ((totalPriceRials != null ? totalPriceRials.longValue() : 0L) < 1) {
                        return new InvalidResult("مبلغ کل باید بیش از یک تومان باشد");
                    }
                    // The unit price is compared only after its null check and both total checks
                    // have passed.
                    if (state.getUnitPriceRials() < 1) {
                        return new InvalidResult("فی فروش باید بیش از یک تومان باشد");
                    }
                    if (state.getPurchasePrice() == null) {
                        return new InvalidResult("قیمت خرید را وارد کنید");
                    }
                    return ValidationSuccess.INSTANCE;
                }
                return new InvalidResult("واحد را وارد کنید");
            }
            return new InvalidResult("نام محصول را وارد کنید");
        }
        return new InvalidResult("حداکثر تعداد محصول در فاکتور 127 عدد است");
    }
}
