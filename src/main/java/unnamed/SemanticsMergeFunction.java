/*
 * Thirty shared two-argument functions, one for each kind, covering merge policies, comparators, a
 * state saver, intrinsic size queries and vector group setters. Kinds 0 to 3, 6 and 8 to 13 cast
 * both arguments and keep the first. Kinds 4, 5 and 7 reject every merge with
 * IllegalStateException, and kind 14 keeps the first non-null value. Kinds 15 and 16 compare, 17
 * returns a swipeable state's current value, and 19 to 22 query intrinsic sizes. Kind 23 and every
 * higher kind sets one property on a GroupComponent and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.SwipeableState;
import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Each shared instance is one two-argument function chosen by kind. Every instance passes 2
 * unchanged to Lambda.
 */
public final class SemanticsMergeFunction extends Lambda implements Function2 {
    /**
     * MERGE_n is built with kind n, so each constant's suffix names the branch of invoke that it
     * runs.
     */
    public static final SemanticsMergeFunction MERGE_0 = new SemanticsMergeFunction(2, 0);
    public static final SemanticsMergeFunction MERGE_1 = new SemanticsMergeFunction(2, 1);
    public static final SemanticsMergeFunction MERGE_2 = new SemanticsMergeFunction(2, 2);
    public static final SemanticsMergeFunction MERGE_3 = new SemanticsMergeFunction(2, 3);
    public static final SemanticsMergeFunction MERGE_4 = new SemanticsMergeFunction(2, 4);
    public static final SemanticsMergeFunction MERGE_5 = new SemanticsMergeFunction(2, 5);
    public static final SemanticsMergeFunction MERGE_6 = new SemanticsMergeFunction(2, 6);
    public static final SemanticsMergeFunction MERGE_7 = new SemanticsMergeFunction(2, 7);
    public static final SemanticsMergeFunction MERGE_8 = new SemanticsMergeFunction(2, 8);
    public static final SemanticsMergeFunction MERGE_9 = new SemanticsMergeFunction(2, 9);
    public static final SemanticsMergeFunction MERGE_10 = new SemanticsMergeFunction(2, 10);
    public static final SemanticsMergeFunction MERGE_11 = new SemanticsMergeFunction(2, 11);
    public static final SemanticsMergeFunction MERGE_12 = new SemanticsMergeFunction(2, 12);
    public static final SemanticsMergeFunction MERGE_13 = new SemanticsMergeFunction(2, 13);
    public static final SemanticsMergeFunction MERGE_14 = new SemanticsMergeFunction(2, 14);
    public static final SemanticsMergeFunction MERGE_15 = new SemanticsMergeFunction(2, 15);
    public static final SemanticsMergeFunction MERGE_16 = new SemanticsMergeFunction(2, 16);
    public static final SemanticsMergeFunction MERGE_17 = new SemanticsMergeFunction(2, 17);
    public static final SemanticsMergeFunction MERGE_18 = new SemanticsMergeFunction(2, 18);
    public static final SemanticsMergeFunction MERGE_19 = new SemanticsMergeFunction(2, 19);
    public static final SemanticsMergeFunction MERGE_20 = new SemanticsMergeFunction(2, 20);
    public static final SemanticsMergeFunction MERGE_21 = new SemanticsMergeFunction(2, 21);
    public static final SemanticsMergeFunction MERGE_22 = new SemanticsMergeFunction(2, 22);
    public static final SemanticsMergeFunction MERGE_23 = new SemanticsMergeFunction(2, 23);
    public static final SemanticsMergeFunction MERGE_24 = new SemanticsMergeFunction(2, 24);
    public static final SemanticsMergeFunction MERGE_25 = new SemanticsMergeFunction(2, 25);
    public static final SemanticsMergeFunction MERGE_26 = new SemanticsMergeFunction(2, 26);
    public static final SemanticsMergeFunction MERGE_27 = new SemanticsMergeFunction(2, 27);
    public static final SemanticsMergeFunction MERGE_28 = new SemanticsMergeFunction(2, 28);
    public static final SemanticsMergeFunction MERGE_29 = new SemanticsMergeFunction(2, 29);
    /**
     * Selects the switch branch in invoke; any value with no matching case, such as 29, runs the
     * default translation-X setter.
     */
    public final int kind;

    /**
     * i is the arity handed to Lambda, and i2 becomes kind.
     */
    public SemanticsMergeFunction(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object current_element, Object num) {
        switch (this.kind) {
            // The second argument is still cast, so a value of the wrong type throws
            // ClassCastException even though only the first value is returned.
            case 0:
                SemanticsValue semanticsValue = (SemanticsValue) current_element;
                SemanticsValue otherValue = (SemanticsValue) num;
                return semanticsValue;
            case 1:
                FormValueSource formValueSource = (FormValueSource) current_element;
                FormValueSource other = (FormValueSource) num;
                return formValueSource;
            case 2:
                Unit unit = (Unit) current_element;
                Unit unit2 = (Unit) num;
                return unit;
            case 3:
                Unit unit3 = (Unit) current_element;
                Unit unit5 = (Unit) num;
                return unit3;
            case 4:
                Unit unit6 = (Unit) current_element;
                Unit unit7 = (Unit) num;
                // Merging IsDialog is an error: once both Unit casts pass, this branch throws on
                // every call.
                throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
            case 5:
                Unit unit8 = (Unit) current_element;
                Unit unit9 = (Unit) num;
                throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
            case 6:
                Unit unit10 = (Unit) current_element;
                Unit unit11 = (Unit) num;
                return unit10;
            case 7:
                String paneTitle = (String) current_element;
                String paneTitle2 = (String) num;
                // Pane titles never merge; any call throws, whatever the two strings hold.
                throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
            case 8:
                RoleValue role = (RoleValue) current_element;
                // The second role's value is read only to force its cast and unboxing; the first
                // role is kept.
                int i2 = ((RoleValue) num).value;
                return role;
            case 9:
                SemanticsShape shape = (SemanticsShape) current_element;
                SemanticsShape shape2 = (SemanticsShape) num;
                return shape;
            case 10:
                String action = (String) current_element;
                String action2 = (String) num;
                return action;
            case 11:
                Float value = (Float) current_element;
                ((Number) num).floatValue();
                return value;
            case 12:
                String action3 = (String) current_element;
                String action4 = (String) num;
                return action3;
            case 13:
                Boolean flag = (Boolean) current_element;
                ((Boolean) num).booleanValue();
                return flag;
            case 14:
                // The only kind that accepts a null first value: it returns the second value
                // instead, and returns null when both are null.
                return current_element == null ? num : current_element;
            case 15:
                SemanticsNode first = (SemanticsNode) current_element;
                SemanticsNode node = (SemanticsNode) num;
                SemanticsConfiguration config = first.getUnmergedConfig$ui();
                SemanticsProperties properties = SemanticsProperties.INSTANCE;
                // Each node's traversal index comes from its unmerged configuration; when the
                // index is unset, a DefaultValueLambda constant supplies the fallback.
                float firstIndex = ((Number) config.getOrElse(properties.getTraversalIndex(), DefaultValueLambda.TRAVERSAL_INDEX_FIRST)).floatValue();
                float c = ((Number) node.getUnmergedConfig$ui().getOrElse(properties.getTraversalIndex(), DefaultValueLambda.TRAVERSAL_INDEX_SECOND)).floatValue();
                // Float.compare orders ascending: index 0.5 against 1.0 gives -1, so the first
                // node sorts earlier, and NaN sorts after every other value.
                return Float.compare(firstIndex, c);
            case 16:
                // getClass serves only as a null check on both arguments; every non-null pair
                // returns 1.
                current_element.getClass();
                num.getClass();
                return 1;
            case 17:
                StateSaverScope saverScope = (StateSaverScope) current_element;
                SwipeableState swipeableState = (SwipeableState) num;
                // The saver scope is not used; the function returns the swipeable state's current
                // value.
                return swipeableState.getCurrentValue();
            case 18:
                // Both numbers are unboxed, which checks their type and rejects null, but the
                // result is always 0f.
                float a = ((Number) current_element).floatValue();
                float b = ((Number) num).floatValue();
                return Float.valueOf(0.0f);
            case 19:
                // Kinds 19 to 22 each run one intrinsic query on the measurable, with the second
                // argument as the given size in the other dimension, and box the int result.
                return Integer.valueOf(((IntrinsicSizeMeasurable) current_element).maxIntrinsicHeight(((Number) num).intValue()));
            case 20:
                return Integer.valueOf(((IntrinsicSizeMeasurable) current_element).maxIntrinsicWidth(((Number) num).intValue()));
            case 21:
                return Integer.valueOf(((IntrinsicSizeMeasurable) current_element).minIntrinsicHeight(((Number) num).intValue()));
            case 22:
                return Integer.valueOf(((IntrinsicSizeMeasurable) current_element).minIntrinsicWidth(((Number) num).intValue()));
            // The setter kinds change the group in place and then leave the switch so that
            // Unit.INSTANCE is returned.
            case 23:
                ((GroupComponent) current_element).setName((String) num);
                break;
            case 24:
                ((GroupComponent) current_element).setRotation(((Number) num).floatValue());
                break;
            case 25:
                ((GroupComponent) current_element).setPivotX(((Number) num).floatValue());
                break;
            case 26:
                ((GroupComponent) current_element).setPivotY(((Number) num).floatValue());
                break;
            case 27:
                ((GroupComponent) current_element).setScaleX(((Number) num).floatValue());
                break;
            case 28:
                ((GroupComponent) current_element).setScaleY(((Number) num).floatValue());
                break;
            // Kind 29 and every kind without a case set translation X.
            default:
                ((GroupComponent) current_element).setTranslationX(((Number) num).floatValue());
                break;
        }
        // Reached only by kinds 23 and above; every other kind returns or throws inside the
        // switch.
        return Unit.INSTANCE;
    }
}
