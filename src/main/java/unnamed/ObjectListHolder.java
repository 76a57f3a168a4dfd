package unnamed;

import androidx.collection.MutableObjectList;

public final class ObjectListHolder {
    public final MutableObjectList list;

    public ObjectListHolder(MutableObjectList list) {
        this.list = list;
    }
}
