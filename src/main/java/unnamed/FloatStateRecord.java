package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateRecord;

public final class FloatStateRecord extends StateRecord {
    public float value;

    public FloatStateRecord(float f, long j) {
        super(j);
        this.value = f;
    }

    @Override
    public final void assign(StateRecord record) {
        record.getClass();
        this.value = ((FloatStateRecord) record).value;
    }

    @Override
    public final StateRecord create() {
        return create(SnapshotKt.currentSnapshot().getSnapshotId());
    }

    @Override
    public final StateRecord create(long j) {
        return new FloatStateRecord(this.value, j);
    }
}
