/*
 * Merges the CameraControlBase and ProtoMetadataContainer contracts into one type with no members
 * of its own.
 */
package unnamed;

public interface CameraCombinedInterface extends CameraControlBase, ProtoMetadataContainer {}
