/*
 * Adds to ModifierHolder a getter for modifiers held as an int.
 */
package unnamed;

public interface ModifierHolder2 extends ModifierHolder
{
    int getModifiers();
}
