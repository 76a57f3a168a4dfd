/*
 * Callback given a ChipGroup and a list of its selected chip ids.
 */
package unnamed;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

public interface ChipSelectionListener {
    void onChipsChanged(ChipGroup chipGroup, List selectedChipIds);
}
