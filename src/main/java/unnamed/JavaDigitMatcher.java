/*
 * A singleton Guava CharMatcher that accepts every character Character.isDigit reports as a digit,
 * including non-ASCII Unicode digits.
 */
package unnamed;

import com.google.common.base.CharMatcher;

public final class JavaDigitMatcher extends CharMatcher
{
    public static final JavaDigitMatcher INSTANCE = new JavaDigitMatcher();

    @Override
    public final boolean matches(char c)
    {
        return Character.isDigit(c);
    }

    @Override
    public final String toString()
    {
        return "CharMatcher.javaDigit()";
    }
}
