/*
 * Holds SurfaceConfig entries and matches them one-to-one against a requested list.
 * findSupportedConfigs has fillCombinations enumerate every permutation of the held indices. It
 * then returns the first pairing in which each held config reports isSupported for the requested
 * config at its assigned position. Configs come from the varargs constructor or from addConfig.
 */
package unnamed;

import androidx.camera.core.impl.SurfaceConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SurfaceConfigCombiner {
    /**
     * Held configs in insertion order; entry i is paired with requested position ordering[i].
     */
    public final ArrayList configs = new ArrayList();

    public SurfaceConfigCombiner(SurfaceConfig... surfaceConfigs) {
        Collections.addAll(this.configs, surfaceConfigs);
    }

    // Adds every ordering of the indices 0..count-1 to results.
    public static void fillCombinations(ArrayList results, int count, int[] indices, int position) {
        if (position >= indices.length) {
            results.add(indices.clone());
            return;
        }
        outer:
        for (int i = 0; i < count; ++i) {
            for (int j = 0; j < position; ++j) {
                if (i == indices[j]) {
                    continue outer;
                }
            }
            indices[position] = i;
            SurfaceConfigCombiner.fillCombinations(results, count, indices, position + 1);
        }
    }

    public final void addConfig(SurfaceConfig surfaceConfig) {
        this.configs.add(surfaceConfig);
    }

    // Returns the configs ordered to match the given list, or null when no ordering supports it.
    public final List findSupportedConfigs(List list) {
        // An empty request always matches, even when configs are held.
        if (list.isEmpty()) {
            return new ArrayList();
        }
        // A request whose size differs from the held list returns null without trying any
        // ordering.
        if (list.size() != this.configs.size()) {
            return null;
        }
        int count = this.configs.size();
        ArrayList orderings = new ArrayList();
        SurfaceConfigCombiner.fillCombinations(orderings, count, new int[count], 0);
        SurfaceConfig[] matched = new SurfaceConfig[list.size()];
        for (int[] ordering : (ArrayList<int[]>) orderings) {
            boolean supported = true;
            for (int i = 0; i < this.configs.size(); ++i) {
                if (ordering[i] >= list.size()) continue;
                // The first unsupported pair abandons the ordering. Slots written by an abandoned
                // ordering are overwritten by a successful one, because each ordering covers every
                // position.
                supported &= ((SurfaceConfig)this.configs.get(i)).isSupported((SurfaceConfig)list.get(ordering[i]));
                if (!supported) break;
                matched[ordering[i]] = (SurfaceConfig)this.configs.get(i);
            }
            if (supported) {
                // Arrays.asList wraps the array, so the returned list is fixed-size.
                return Arrays.asList(matched);
            }
        }
        return null;
    }

    public SurfaceConfigCombiner() {}
}
