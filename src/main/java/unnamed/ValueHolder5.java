/*
 * o27 subtype holding one final hha value given at construction.
 */
package unnamed;

public final class ValueHolder5
extends o27 {
    public final hha value;

    public ValueHolder5(hha hha2) {
        this.value = hha2;
    }
}
