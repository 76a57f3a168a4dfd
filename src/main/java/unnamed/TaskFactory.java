/*
 * Factory whose create returns a new ArrayKey built with this factory on each call.
 */
package unnamed;

public final class TaskFactory extends TaskFactoryBase {
    @Override
    public final Task create() {
        return new ArrayKey(this);
    }
}
