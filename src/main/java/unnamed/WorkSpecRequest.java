/*
 * Concrete work request that passes its UUID, WorkSpec and string set to the base class and adds
 * no behaviour.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.Set;
import java.util.UUID;

public final class WorkSpecRequest extends BaseWorkRequest {
    public WorkSpecRequest(UUID uuid, WorkSpec workSpec, Set<String> set) {
        super(uuid, workSpec, set);
    }
}
