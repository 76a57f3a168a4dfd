/*
 * The constructor derives shift distances and step interpolation points once, from the start and
 * end keyline lists and the paddings. keylinesAt uses those derived values to pick, for a scroll
 * offset, either the default keylines or a list interpolated or snapped between steps.
 * trimmedKeylines is filled in lazily by keylinesAt, so an instance is not fully immutable. equals
 * and hashCode treat all states without a focal keyline as equal.
 */
package unnamed;

import java.util.Objects;
import androidx.collection.FloatList;
import androidx.compose.material3.carousel.KeylineList;
import androidx.compose.material3.carousel.KeylineListKt;
import androidx.compose.material3.carousel.StrategyKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stores a list of all the different [KeylineList]s that are used to interpolate between visual
 * keylines positions, as well as the steps required to reach one keylineList to the next
 */
public final class KeylineState {
    public final KeylineList keylines;
    public final List startKeylines;
    public final List endKeylines;
    public final float minSize;
    public final float maxSize;
    public final float startPadding;
    public final float endPadding;
    public final float startShiftDistance;
    public final float endShiftDistance;
    public final FloatList startInterpolation;
    public final FloatList endInterpolation;
    /**
     * This is true only when keylines is non-empty, minSize is nonzero and the first focal
     * position is nonzero.
     */
    public final boolean hasFocal;

    // Lazily built list of the last start and the last end keylines
    public List trimmedKeylines;

    /**
     * Has no keylines, so hasFocal is false and this state equals every other state that lacks a
     * focal keyline.
     */
    public static final KeylineState EMPTY_STATE = new KeylineState(
            KeylineListKt.emptyKeylineList(),
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            0f,
            0f,
            0f,
            0f
    );

    public KeylineState (KeylineList keylines, List startKeylines, List endKeylines, float minSize, float maxSize, float startPadding, float endPadding) {
        this.keylines = keylines;
        this.startKeylines = startKeylines;
        this.endKeylines = endKeylines;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        // The shift distances must be computed before the interpolation points, because those
        // calls take the distances as input.
        this.startShiftDistance = StrategyKt.getStartShiftDistance(startKeylines, startPadding);
        this.endShiftDistance = StrategyKt.getEndShiftDistance(endKeylines, endPadding);
        this.startInterpolation = StrategyKt.getStepInterpolationPoints(
                startShiftDistance,
                startKeylines,
                true);
        this.endInterpolation = StrategyKt.getStepInterpolationPoints(
                endShiftDistance,
                endKeylines,
                false);
        // "^ true" negates isEmpty. Because && short-circuits, getFocalPosition runs only after
        // the list is known to be non-empty and minSize is nonzero.
        this.hasFocal = keylines.isEmpty() ^ true
                && minSize != 0f
                && getFocalPosition() != 0f;
    }

    /**
     * Reads field a of the first focal keyline.
     */
    public final float getFocalPosition() {
        return keylines.getFirstFocal().a;
    }

    /**
     * containerWidth serves as the content size, and a negative scrollOffset is clamped to 0.
     */
    public final KeylineList keylinesAt(float scrollOffset, float containerWidth, boolean snapToStep) {
        float contentSize = containerWidth;
        // For example, with containerWidth 1000, endShiftDistance 200 and startShiftDistance 100,
        // offsets from 100 to 800 return the default keylines.
        float scrollShiftRange = Math.max(0f, contentSize - endShiftDistance);
        float scrollOffsetCoerced = Math.max(0f, scrollOffset);
        if (startShiftDistance <= scrollOffsetCoerced && scrollOffsetCoerced <= scrollShiftRange) {
            // Between both shift ranges the regular keylines apply
            return keylines;
        } else {
            FloatList stepInterpolationPoints;
            List keylines;
            float f;
            // The offset lies outside [startShiftDistance, scrollShiftRange], so reaching this
            // branch means it is below startShiftDistance.
            if (scrollOffsetCoerced <= scrollShiftRange) {
                // Inside the start shift range
                f = StrategyKt.lerp(
                        1f,
                        0f,
                        0f,
                        startShiftDistance,
                        scrollOffsetCoerced
                );
                stepInterpolationPoints = startInterpolation;
                keylines = startKeylines;
            } else {
                // Past the start of the end shift range
                float inMin = Math.max(0f, scrollShiftRange);
                // Maps inMin to 0 and containerWidth to 1. With a range of 800 and a width of
                // 1000, an offset of 900 gives 0.5.
                f = StrategyKt.lerp(
                        0f,
                        1f,
                        inMin,
                        containerWidth,
                        scrollOffsetCoerced);
                stepInterpolationPoints = endInterpolation;
                keylines = endKeylines;

                // Close to the very end, step only between the last start and the last end keylines
                if (scrollShiftRange < 0.01f
                        && startKeylines.size() == 2 && keylines.size() == 2) {
                    if (trimmedKeylines == null) {
                        KeylineList startLastKeyline = (KeylineList) CollectionsKt.last(startKeylines);
                        KeylineList endFirstKeyline = (KeylineList) CollectionsKt.last(endKeylines);
                        List trimmedKeylines = CollectionsKt.listOf(startLastKeyline, endFirstKeyline);
                        this.trimmedKeylines = trimmedKeylines;
                    }
                    keylines = trimmedKeylines;
                }
            }
            // Turns the overall fraction into a from index, a to index and a fraction between
            // those two steps.
            ShiftStepRange shiftStepRange = StrategyKt.getShiftPointRange(
                    keylines.size(),
                    stepInterpolationPoints,
                    f);

            // Without snapping, the result blends the two step lists by the stepped fraction.
            if (!snapToStep) {
                return KeylineListKt.lerp(
                        (KeylineList) (keylines.get(shiftStepRange.fromStepIndex)),
                        (KeylineList) (keylines.get(shiftStepRange.toStepIndex)),
                        shiftStepRange.steppedInterpolation);
            } else {
                // With snapping, a stepped fraction that rounds to 0 picks the from step; any
                // other rounded value picks the to step.
                int index = CommonUtils2.roundFloat(shiftStepRange.steppedInterpolation) == 0 ?
                        shiftStepRange.fromStepIndex : shiftStepRange.toStepIndex;
                return (KeylineList) keylines.get(index);
            }
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof KeylineState)) {
            return false;
        }

        // Two states without a focal keyline fall through and compare equal whatever their other
        // fields. startKeylines, endKeylines and trimmedKeylines are never compared directly, only
        // through the values derived from them.
        if (hasFocal || ((KeylineState) other).hasFocal) {
            KeylineState otherState = (KeylineState) other;
            if (hasFocal != otherState.hasFocal ||
                    minSize != otherState.minSize ||
                    maxSize != otherState.maxSize ||
                    startPadding != otherState.startPadding ||
                    endPadding != otherState.endPadding ||
                    getFocalPosition() != otherState.getFocalPosition() ||
                    startShiftDistance != otherState.startShiftDistance ||
                    endShiftDistance != otherState.endShiftDistance ||
                    !Objects.equals(startInterpolation, otherState.startInterpolation) ||
                    !Objects.equals(endInterpolation, otherState.endInterpolation) ||
                    !Objects.equals(keylines, otherState.keylines)
            ) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Every state without a focal keyline gets the same hash, which matches equals treating
        // all such states as equal.
        if (!hasFocal) {
            return Boolean.hashCode(hasFocal);
        } else {
            var result = Boolean.hashCode(hasFocal);
            result = 31 * result + Float.hashCode(minSize);
            result = 31 * result + Float.hashCode(maxSize);
            result = 31 * result + Float.hashCode(startPadding);
            result = 31 * result + Float.hashCode(endPadding);
            result = 31 * result + Float.hashCode(getFocalPosition());
            result = 31 * result + Float.hashCode(startShiftDistance);
            result = 31 * result + Float.hashCode(endShiftDistance);
            result = 31 * result + startInterpolation.hashCode();
            result = 31 * result + endInterpolation.hashCode();
            return 31 * result + keylines.hashCode();
        }
    }

}
