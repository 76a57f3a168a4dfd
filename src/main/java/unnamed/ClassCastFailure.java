/*
 * A ClassCastException that carries only the given message.
 */
package unnamed;

public final class ClassCastFailure extends ClassCastException {

    public ClassCastFailure(String str) {
        super(str);
    }
}
