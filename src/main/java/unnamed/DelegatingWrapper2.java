/*
 * Implements poc by holding the soc passed in as delegate.
 */
package unnamed;

public final class DelegatingWrapper2 implements poc {
    public final soc delegate;


    public DelegatingWrapper2(soc delegate) {
        this.delegate = delegate;
    }

}
