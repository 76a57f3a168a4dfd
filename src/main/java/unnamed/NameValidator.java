/*
 * Trims a name and returns a Kotlin Result failure for a blank, too short or too long name, or
 * Unit when it passes.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class NameValidator {
    public static Object validate(String it) {
        String obj = StringsKt.trim(it).toString();
        if (StringsKt.isBlank(obj)) {
            return ResultKt.createFailure(new IllegalArgumentException("نام دسته‌بندی نمی‌تواند خالی باشد"));
        }
        if (obj.length() < 3) {
            return ResultKt.createFailure(new IllegalArgumentException("نام دسته‌بندی خیلی کوتاه است"));
        }
        // Trimmed lengths 3 through 32 pass.
        return obj.length() > 32 ? ResultKt.createFailure(new IllegalArgumentException("نام دسته‌بندی بیش از حد طولانی است")) : Unit.INSTANCE;
    }
}
