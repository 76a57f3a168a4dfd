package unnamed;

/**
 * Single-method callback that receives a BinderViewHolder and an untyped result value.
 */
public interface ResultListener {
    void accept(BinderViewHolder resultInterface, Object obj);
}
