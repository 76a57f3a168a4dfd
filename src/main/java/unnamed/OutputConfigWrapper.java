/*
 * Pairs a camera OutputConfiguration with a mutable enabled flag, a stream use case and a physical
 * camera id, and compares and hashes on all four.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.Objects;

public final class OutputConfigWrapper {
    public final OutputConfiguration mOutputConfiguration;
    public boolean mEnabled = false;
    /**
     * Defaults to 1; equals compares it as a raw long.
     */
    public long mStreamUseCase = 1;
    public String mPhysicalCameraId = null;

    public OutputConfigWrapper(OutputConfiguration outputConfiguration) {
        this.mOutputConfiguration = outputConfiguration;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof OutputConfigWrapper) {
            OutputConfigWrapper outputConfigWrapper = (OutputConfigWrapper) obj;
            // Objects.equals lets both the configuration and the camera id be null on either side
            // without throwing.
            if (Objects.equals(this.mOutputConfiguration, outputConfigWrapper.mOutputConfiguration) && this.mEnabled == outputConfigWrapper.mEnabled && this.mStreamUseCase == outputConfigWrapper.mStreamUseCase && Objects.equals(this.mPhysicalCameraId, outputConfigWrapper.mPhysicalCameraId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields with XOR, using (h << 5) - h, which equals h * 31. Unlike equals, this
        // dereferences the configuration directly, so it must be non-null here.
        int hashCode = this.mOutputConfiguration.hashCode() ^ 31;
        int enabledHash = (this.mEnabled ? 1 : 0) ^ ((hashCode << 5) - hashCode);
        int idHash = (this.mPhysicalCameraId == null ? 0 : this.mPhysicalCameraId.hashCode()) ^ ((enabledHash << 5) - enabledHash);
        int combined = (idHash << 5) - idHash;
        return Long.hashCode(this.mStreamUseCase) ^ combined;
    }
}
