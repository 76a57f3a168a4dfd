package unnamed;

/**
 * Single-method callback that receives a ViewHolder2 and an untyped result value.
 */
public interface ResultListener {
    void accept(ViewHolder2 resultInterface, Object obj);
}
