/*
 * Holds nine Compose colors as longs for a selectable chip: background, content and leading colors
 * for the enabled, disabled and selected cases. backgroundColor picks one of the three background
 * colors and returns it as composition state inside a replace group. equals and hashCode cover all
 * nine colors, so instances with the same colors compare and hash alike.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

public final class SelectableChipColors2 implements SelectableColors {
    public final long enabledBackground;
    public final long enabledContent;
    public final long enabledLeading;
    public final long disabledBackground;
    public final long disabledContent;
    public final long disabledLeading;
    public final long selectedBackground;
    public final long selectedContent;
    public final long selectedLeading;

    public SelectableChipColors2(long enabledBackground, long enabledContent, long enabledLeading, long disabledBackground, long disabledContent, long disabledLeading, long selectedBackground, long selectedContent, long selectedLeading) {
        this.enabledBackground = enabledBackground;
        this.enabledContent = enabledContent;
        this.enabledLeading = enabledLeading;
        this.disabledBackground = disabledBackground;
        this.disabledContent = disabledContent;
        this.disabledLeading = disabledLeading;
        this.selectedBackground = selectedBackground;
        this.selectedContent = selectedContent;
        this.selectedLeading = selectedLeading;
    }

    public final StateHolder4 backgroundColor(boolean enabled, boolean selected, Composer composer, int i) {
        // This start call is matched by endReplaceGroup below on every path. The fixed key
        // identifies this group in the composition.
        composer.startReplaceGroup(-403836585);
        // Trace events are emitted only while a trace is running, with start and end checked
        // separately.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-403836585, i, -1, "androidx.compose.material.DefaultSelectableChipColors.backgroundColor (Chip.kt:638)");
        }
        // Disabled wins over selection. enabled=false gives disabledBackground whatever selected
        // is; enabled=true with selected=false gives enabledBackground; enabled=true with
        // selected=true gives selectedBackground. The boxed color goes to
        // androidx.compose.runtime.l.p with the composer.
        StateHolder4 state = androidx.compose.runtime.l.p(Color.box_impl(!enabled ? this.disabledBackground : !selected ? this.enabledBackground : this.selectedBackground), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceGroup();
        return state;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;

        } else if (other != null && SelectableChipColors2.class == other.getClass()) {
            SelectableChipColors2 chipColors = (SelectableChipColors2) other;
            // Colors are checked in field order, and the first mismatch returns false.
            if (!Color.equals_impl0(this.enabledBackground, chipColors.enabledBackground)) {
                return false;
            } else if (!Color.equals_impl0(this.enabledContent, chipColors.enabledContent)) {
                return false;
            } else if (!Color.equals_impl0(this.enabledLeading, chipColors.enabledLeading)) {
                return false;
            } else if (!Color.equals_impl0(this.disabledBackground, chipColors.disabledBackground)) {
                return false;
            } else if (!Color.equals_impl0(this.disabledContent, chipColors.disabledContent)) {
                return false;
            } else if (!Color.equals_impl0(this.disabledLeading, chipColors.disabledLeading)) {
                return false;
            } else if (!Color.equals_impl0(this.selectedBackground, chipColors.selectedBackground)) {
                return false;
            } else if (!Color.equals_impl0(this.selectedContent, chipColors.selectedContent)) {
                return false;
            } else if (!Color.equals_impl0(this.selectedLeading, chipColors.selectedLeading)) {
                return false;
            } else {
                return true;
            }

        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Starts from the first color's hash times 31, then folds in the next seven raw color
        // values with HashCombiner2.combine and 31. The ninth color's hash is added last.
        int combine = HashCombiner2.combine(HashCombiner2.combine(HashCombiner2.combine(HashCombiner2.combine(HashCombiner2.combine(HashCombiner2.combine(HashCombiner2.combine(Color.hashCode_impl(this.enabledBackground) * 31, 31, this.enabledContent), 31, this.enabledLeading), 31, this.disabledBackground), 31, this.disabledContent), 31, this.disabledLeading), 31, this.selectedBackground), 31, this.selectedContent);
        return Color.hashCode_impl(this.selectedLeading) + combine;
    }
}
