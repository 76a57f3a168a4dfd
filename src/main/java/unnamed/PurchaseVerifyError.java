/*
 * Error result for a failed purchase verification. It passes the base class a fixed title, a
 * message made of the token constant followed by a fixed suffix, and the flag true. Equality and
 * hashing use token and exception, and toString labels the error ERROR_VERIFY_ERROR.
 */
package unnamed;

import java.util.Objects;

public final class PurchaseVerifyError extends ErrorResult2 {
    public final String token = "123_PURCHASE_TOKEN_321";
    public final String exception;

    public PurchaseVerifyError(String str) {
        super("\u0627\u0634\u06a9\u0627\u0644 \u062f\u0631 \u067e\u0631\u062f\u0627\u062e\u062a", "123_PURCHASE_TOKEN_321".concat("\n \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f"), true);
        this.exception = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseVerifyError)) {
            return false;
        }
        PurchaseVerifyError purchaseVerifyError = (PurchaseVerifyError) obj;
        // Objects.equals accepts null on either side. Because the token is the same constant in
        // every instance, in practice only exception decides equality.
        if (!Objects.equals(this.token, purchaseVerifyError.token)) {
            return false;
        }
        return Objects.equals(this.exception, purchaseVerifyError.exception);
    }

    @Override
    public final int hashCode() {
        // Computes token hash times 31 plus exception hash. A null exception makes this throw
        // NullPointerException.
        return this.exception.hashCode() + (this.token.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ERROR_VERIFY_ERROR(token=" + this.token + ", exception=" + this.exception + ")";
    }
}
