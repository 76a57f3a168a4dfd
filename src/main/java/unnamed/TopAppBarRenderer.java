/*
 * Single abstract method taking a TopBarHolder, a ComposeContext and an int.
 */
package unnamed;

public interface TopAppBarRenderer {

    abstract void SingleRowTopAppBar(TopBarHolder state, ComposeContext composer, int changed);
}
