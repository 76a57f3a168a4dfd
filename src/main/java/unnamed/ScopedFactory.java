/*
 * An IndicationNone that resolves a value from an interactions provider and redeclares hashCode.
 */
package unnamed;

public interface ScopedFactory extends IndicationNone {
    ResolvedValue resolve(InteractionsProvider interactionsProvider);

    @Override
    int hashCode();
}
