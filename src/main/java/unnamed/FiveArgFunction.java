/*
 * Function of five untyped arguments returning an untyped result, also usable as a
 * ComposeStateHolder.
 */
package unnamed;

public interface FiveArgFunction extends ComposeStateHolder {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5);
}
