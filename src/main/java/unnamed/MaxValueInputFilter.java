/*
 * Input filter that accepts an edit only if the text it would produce is an int no greater than
 * maxValue. It rebuilds that text by replacing dest's dstart to dend range with source's start to
 * end range. It returns null to keep the edit or "" to block it. Both kind branches run identical
 * code.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public final class MaxValueInputFilter implements InputFilter {

    public final int kind;
    public final int maxValue;

    public MaxValueInputFilter(int maxValue, int kind) {
        this.kind = kind;
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int kind0 = this.kind;
        int max = this.maxValue;
        switch (kind0) {
            case 0: {
                try {
                    StringBuilder builder = new StringBuilder(dest);
                    String replaced = source.subSequence(start, end).toString();
                    builder.replace(dstart, dend, replaced);
                    // For example, dest "12" with "3" typed at the end gives "123"; with maxValue
                    // 100 that is rejected. Empty, non-numeric or beyond-int results throw
                    // NumberFormatException and are also blocked.
                    int value = Integer.parseInt(builder.toString());
                    return value <= max ? null : "";
                } catch (NumberFormatException ex) {
                    return "";
                }
            }
            default: {
                try {
                    StringBuilder builder = new StringBuilder(dest);
                    String replaced = source.subSequence(start, end).toString();
                    builder.replace(dstart, dend, replaced);
                    int value = Integer.parseInt(builder.toString());
                    return value <= max ? null : "";
                } catch (NumberFormatException ex) {
                    return "";
                }
            }
        }
    }
}
