/*
 * Declares one accessor through which an implementation exposes its DescriptorRef.
 */
package unnamed;

public interface DescriptorHolder {

    DescriptorRef getDescriptor();
}
