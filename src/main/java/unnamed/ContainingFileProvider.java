/*
 * Wraps a source element. getContainingFile returns ContainingFile.NULL whatever the element is,
 * and toString prints the class name followed by the element.
 */
package unnamed;

public final class ContainingFileProvider implements MarkerInterface {
    public final SourceElement element;

    public ContainingFileProvider(SourceElement sourceElement) {
        this.element = sourceElement;
    }

    @Override
    public final ContainingFile getContainingFile() {
        return ContainingFile.NULL;
    }

    @Override
    public final String toString() {
        return getClass().getName() + ": " + this.element;
    }
}
