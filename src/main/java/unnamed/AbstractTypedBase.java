/*
 * Abstract TypeToken2 base whose two constructors do nothing; the int is ignored.
 */
package unnamed;

public abstract class AbstractTypedBase implements TypeToken2 {
    public AbstractTypedBase( final int ignored ) {
    }

    public AbstractTypedBase() {
    }

}
