/*
 * Interface over the state of a text selection. It exposes the start, end, current and first
 * selectable text infos with their start and end slots, lets callers visit the middle infos, and
 * gives the previous selection, the cross status and the info count. isStartHandle reports whether
 * the state is for the start handle. It also builds sub-selections in a map keyed by long values
 * and reports whether another state requires the selection to be recomputed.
 */
package unnamed;

import androidx.collection.LongObjectMap;

import kotlin.jvm.functions.Function1;

public interface SelectionHandleState {
    LongObjectMap createSubSelections(SelectionSnapshot selection);

    void forEachMiddleInfo(Function1 block);

    SelectionCrossStatus getCrossStatus();

    SelectableTextInfo getCurrentInfo();

    SelectableTextInfo getEndInfo();

    int getEndSlot();

    SelectableTextInfo getFirstInfo();

    SelectionSnapshot getPreviousSelection();

    int getSize();

    SelectableTextInfo getStartInfo();

    int getStartSlot();

    boolean isStartHandle();

    boolean shouldRecomputeSelection(SelectionHandleState other);
}
