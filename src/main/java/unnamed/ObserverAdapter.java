package unnamed;

import androidx.compose.runtime.livedata.LiveDataAdapterKt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import net.galrevo.booking.ui.catalog.fragments.FragmentCatalog;

public final class ObserverAdapter implements LiveDataObserver {
    public final int kind;
    public final Object target;

    public ObserverAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.LiveDataObserver
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((MutableChannel) obj2).trySend_JP2dKIU(obj);
                return;
            case 1:
                FragmentCatalog.onCategorySelected((FragmentCatalog) obj2, (CatalogState) obj);
                return;
            case 2:
                LiveDataAdapterKt.a((ValueWithSetter) obj2, obj);
                return;
            case 3:
                {
                    CanvasWrapper wrapper = (CanvasWrapper) obj2;
                    ChangeInfo2 change = (ChangeInfo2) obj;
                    HashMap map;
                    // copy under the lock, then dispatch on each listener's executor
                    synchronized ((HashMap) wrapper.listeners) {
                        map = new HashMap<>((HashMap) wrapper.listeners);
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        ((Executor) entry.getValue()).execute(new TaskRunnable(19, entry, change));
                    }
                    return;
                }
            case 4:
                ((BoundReferenceInvoker) obj2).invoke(obj);
                return;
            default:
                ((LifecycleScope) obj2).setValue(obj);
                return;
        }
    }
}
