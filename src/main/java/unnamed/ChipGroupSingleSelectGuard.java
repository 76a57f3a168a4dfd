/*
 * Reacts to chip changes on the ChipGroup given at construction, and only while that group is in
 * single-selection mode. The group and list passed to the callback are not consulted.
 */
package unnamed;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

public final class ChipGroupSingleSelectGuard implements CheckedChangeListener, ChipSelectionListener {
    public final ChipGroup chipGroup;

    public ChipGroupSingleSelectGuard(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public void onChipsChanged(ChipGroup chipGroup, List list) {
        ChipGroup chipGroup2 = this.chipGroup;
        if (chipGroup2.v.isSingleSelection()) {
            chipGroup2.getCheckedChipId();
            throw null;
        }
    }
}
