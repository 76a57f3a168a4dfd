/*
 * Immutable UI value that holds an OverallStatusData, three packed Compose colors and a separated
 * flag. Equality, hashing and printing are all based on these values. The colors are stored as raw
 * long values and are compared and printed through the Color inline-class helpers.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;

public final class DecimalOverallStatusUiData {
    public final OverallStatusData overallStatusData;
    public final boolean separated;
    public final long leftTitleColor;
    public final long rightTextColor;
    public final long rightTitleColor;

    /**
     * The parameter order differs from the field declaration order: right title color, then left
     * title color, then right text color, then separated.
     */
    public DecimalOverallStatusUiData(OverallStatusData overallStatusData, long rightTitleColor, long leftTitleColor, long rightTextColor, boolean separated) {
        this.overallStatusData = overallStatusData;
        this.rightTitleColor = rightTitleColor;
        this.leftTitleColor = leftTitleColor;
        this.rightTextColor = rightTextColor;
        this.separated = separated;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DecimalOverallStatusUiData) {
                DecimalOverallStatusUiData decimalOverallStatusUiData = (DecimalOverallStatusUiData) obj;
                // Two values are equal only when the status data is equal by its own equals, all
                // three packed colors match and the separated flag matches.
                if (this.overallStatusData.equals(decimalOverallStatusUiData.overallStatusData) && Color.equals_impl0(this.rightTitleColor, decimalOverallStatusUiData.rightTitleColor) && Color.equals_impl0(this.leftTitleColor, decimalOverallStatusUiData.leftTitleColor) && Color.equals_impl0(this.rightTextColor, decimalOverallStatusUiData.rightTextColor) && this.separated == decimalOverallStatusUiData.separated) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the status data hash times 31 and folds in each color with
        // multiplier 31, in constructor order. The flag's hash is added last. Because it uses only
        // the fields that equals compares, equal objects hash alike.
        return Boolean.hashCode(this.separated) + HashCombiner2.combine(HashCombiner2.combine(HashCombiner2.combine(this.overallStatusData.hashCode() * 31, 31, this.rightTitleColor), 31, this.leftTitleColor), 31, this.rightTextColor);
    }

    @Override
    public final String toString() {
        String impl = Color.toString_impl(this.rightTitleColor);
        String impl2 = Color.toString_impl(this.leftTitleColor);
        String impl3 = Color.toString_impl(this.rightTextColor);
        StringBuilder sb = new StringBuilder("DecimalOverallStatusUiData(overallStatusData=");
        sb.append(this.overallStatusData);
        sb.append(", rightTitleColor=");
        sb.append(impl);
        sb.append(", leftTitleColor=");
        // One call appends the left title color, then the right-text label and value, then the
        // separated label. The flag and the closing parenthesis follow.
        StringBuilderHelper.appendPairs(sb, impl2, ", rightTextColor=", impl3, ", separated=");
        return PathBuilders.appendBooleanAndString(sb, this.separated, ")");
    }
}
