package unnamed;

/**
 * A Presentable that can also give its presentable string.
 */
public interface PresentableItem  extends Presentable {
    public String getPresentableString();
}
