package unnamed;

public abstract class HolderBase {
    public final Object value;
    public HolderListener listener;

    public HolderBase(Object obj, HolderListenerImpl holderListener) {
        this.value = obj;
        this.listener = holderListener;
    }
}
