/*
 * MessageBuilder3 subtype that only passes its parent to the superclass.
 */
package unnamed;

public final class ForwardingWrapper2 extends MessageBuilder3 {
   public ForwardingWrapper2(MessageBuilderParent parent) {
      super(parent);
   }
}
