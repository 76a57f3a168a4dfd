/*
 * Answers Compose stack-trace queries for a slot anchor from one of two slot views: kind 0 reads
 * through a SlotReader, and any other kind reads through a SlotWriter. Both methods first turn the
 * anchor into a group index, then read the group key or the source information at that index.
 */
package unnamed;

import androidx.compose.runtime.GroupSourceInformation;
import androidx.compose.runtime.SlotReader;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.tooling.ComposeStackTraceBuilder;

public final class SlotGroupInfoBuilder extends ComposeStackTraceBuilder {
    public final int kind;
    /**
     * Must be a SlotReader when kind is 0 and a SlotWriter otherwise, or the casts throw
     * ClassCastException.
     */
    public final Object slots;

    public SlotGroupInfoBuilder(Object obj, int i) {
        super();
        this.kind = i;
        this.slots = obj;
    }

    @Override // androidx.compose.runtime.tooling.ComposeStackTraceBuilder
    public final int groupKeyOf(SlotAnchor identity) {
        switch (this.kind) {
            case 0:
                SlotReader slotReader = (SlotReader) this.slots;
                // The reader resolves the anchor through its table, while the writer resolves it
                // itself below.
                return slotReader.groupKey(slotReader.getTable$runtime().anchorIndex(identity));
            default:
                SlotWriter slotWriter = (SlotWriter) this.slots;
                return slotWriter.groupKey(slotWriter.anchorIndex(identity));
        }
    }

    @Override // androidx.compose.runtime.tooling.ComposeStackTraceBuilder
    public final GroupSourceInformation sourceInformationOf(SlotAnchor identity) {
        switch (this.kind) {
            case 0:
                SlotReader slotReader = (SlotReader) this.slots;
                return slotReader.getTable$runtime().sourceInformationOf(slotReader.getTable$runtime().anchorIndex(identity));
            default:
                SlotWriter slotWriter = (SlotWriter) this.slots;
                return slotWriter.sourceInformationOf$runtime(slotWriter.anchorIndex(identity));
        }
    }
}
