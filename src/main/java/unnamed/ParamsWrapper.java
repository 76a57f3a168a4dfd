/*
 * Holds the CustomerDataSource passed in, exposed as delegate.
 */
package unnamed;

public final class ParamsWrapper {
    public final CustomerDataSource delegate;


    public ParamsWrapper(CustomerDataSource delegate) {
        this.delegate = delegate;
    }

}
