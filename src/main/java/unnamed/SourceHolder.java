/*
 * Descriptor owner that also exposes a Presentable source through getSource.
 */
package unnamed;

public interface SourceHolder extends DescriptorOwner {
    Presentable getSource();
}
