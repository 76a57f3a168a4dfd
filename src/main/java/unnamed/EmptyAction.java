/*
 * Action that does nothing when run; toString names it EmptyAction.
 */
package unnamed;

public final class EmptyAction implements Action {

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return "EmptyAction";
    }
}
