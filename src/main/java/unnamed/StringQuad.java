/*
 * Mutable holder of four strings on top of ModelBase; each field starts null.
 */
package unnamed;

public final class StringQuad extends ModelBase {
    public String first;
    public String second;
    public String third;
    public String fourth;
}
