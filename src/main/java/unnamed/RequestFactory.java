/*
 * Adds to ResourceSupplier a single method that turns a RequestSource into a SourceKind.
 */
package unnamed;

public interface RequestFactory extends ResourceSupplier {

    SourceKind createRequest(RequestSource request);
}
