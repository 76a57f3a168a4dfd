/*
 * Abstract ConstantValueBase subclass that passes its value straight to the superclass
 * constructor.
 */
package unnamed;

public abstract class ValueWrapper2 extends ConstantValueBase {
   public ValueWrapper2(Object value) {
      super(value);
   }
}
