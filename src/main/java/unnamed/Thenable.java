/*
 * Single-method contract that turns a result into a follow-up Task.
 */
package unnamed;

public interface Thenable {

    Task then(Object result);
}
