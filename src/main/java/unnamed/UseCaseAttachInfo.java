/*
 * Holds one use case's session config, use case config, stream spec and capture types, together
 * with mutable attached and active flags that both start false.
 */
package unnamed;

import java.util.List;

public final class UseCaseAttachInfo {
    public final CameraConfigOption useCaseConfig;
    public final SessionConfig2 sessionConfig;
    public final StreamSpec streamSpec;
    public final List captureTypes;
    /**
     * The attached and active flags are set independently; this class does not tie one to the
     * other.
     */
    public boolean attached = false;
    public boolean active = false;

    public UseCaseAttachInfo(SessionConfig2 sessionConfig, CameraConfigOption useCaseConfig, StreamSpec streamSpec, List captureTypes) {
        this.sessionConfig = sessionConfig;
        this.useCaseConfig = useCaseConfig;
        this.streamSpec = streamSpec;
        this.captureTypes = captureTypes;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UseCaseAttachInfo");
        sb.append("{mSessionConfig=");
        sb.append(this.sessionConfig);
        sb.append(", mUseCaseConfig=");
        sb.append(this.useCaseConfig);
        sb.append(", mStreamSpec=");
        sb.append(this.streamSpec);
        sb.append(", mCaptureTypes=");
        sb.append(this.captureTypes);
        sb.append(", mAttached=");
        sb.append(this.attached);
        sb.append(", mActive=");
        // The helper appends the active flag and the closing brace and returns the finished text,
        // e.g. "..., mAttached=true, mActive=false}".
        return StringBuilderUtils.appendBooleanAndChar(sb, this.active, '}');
    }
}
