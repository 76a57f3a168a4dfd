/*
 * Helpers for variance mapping, a package-name check, undo recording for text edits and a bounded
 * index step.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextUndoManager;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;

public abstract class TextEditUtilsKt {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_MASK = 0;

    public static final VarianceMarker mapVariance(VarianceKind variance) {
        // IN_VARIANCE, INVARIANT and OUT_VARIANCE map to IN, INV and OUT; any other kind goes to
        // FailureThrower.throwQuirkError.
        switch (variance) {
            case IN_VARIANCE:
                return VarianceMarker.IN;
            case INVARIANT:
                return VarianceMarker.INV;
            case OUT_VARIANCE:
                return VarianceMarker.OUT;
            default:
                FailureThrower.throwQuirkError();
                return null;
        }
    }

    public static final void checkFqName(SwitchableStrategy kind, LookupSite descriptor, PackageDeclaration expression, JavaMemberContext name) {
        String fqNameAsString = expression.getFqName().asString();
        name.asString();
        // The name strings are read before the DISABLED check; only a kind that is not DISABLED
        // goes on to read the descriptor location.
        if (kind == SwitchableStrategy.DISABLED) {
            return;
        }
        descriptor.getLocation();
    }

    public static final void recordTextChange(TextUndoManager textUndoManager, EditableTextSequence editableTextSequence, EditableTextSequence editableTextSequence2, ChangeSet changes, boolean z) {
        // Several changes are recorded as one entry that replaces the whole old text with the
        // whole new text at index 0. This entry passes false where a single change passes z.
        if (changes.getChangeCount() > 1) {
            textUndoManager.record(new UndoEntry(0, editableTextSequence.text.toString(), editableTextSequence2.text.toString(), editableTextSequence.selection, editableTextSequence2.selection, 0L, false, 32));
            return;
        }
        if (changes.getChangeCount() == 1) {
            long originalRange = changes.getOriginalRange__jx7JFs(0);
            long range = changes.getRange__jx7JFs(0);
            // A change whose old and new ranges are both empty alters nothing, so no entry is
            // recorded; zero changes also record nothing.
            if (TextRange.getCollapsed_impl(originalRange) && TextRange.getCollapsed_impl(range)) {
                return;
            }
            // Example: replacing "ab" at 3..5 with "x" records start 3, old text "ab", new text
            // "x" and both selections.
            textUndoManager.record(new UndoEntry(TextRange.getMin_impl(originalRange), TextRangeKt.substring_FDrldGo(editableTextSequence, originalRange), TextRangeKt.substring_FDrldGo(editableTextSequence2, range), editableTextSequence.selection, editableTextSequence2.selection, 0L, z, 32));
        }
    }

    /**
     * Steps 0 to 12 up by one and 13 to 14; 14 and any other value, negatives included, wrap to 0.
     */
    public static int nextIndex(int index) {
        return switch (index) {
            case 0 -> 1;
            case 1 -> 2;
            case 2 -> 3;
            case 3 -> 4;
            case 4 -> 5;
            case 5 -> 6;
            case 6 -> 7;
            case 7 -> 8;
            case 8 -> 9;
            case 9 -> 10;
            case 10 -> 11;
            case 11 -> 12;
            case 12 -> 13;
            case 13 -> 14;
            default -> 0;
        };
    }
}
