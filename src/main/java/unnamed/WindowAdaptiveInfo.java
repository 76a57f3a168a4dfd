/*
 * Immutable pair of a window size category and a device posture with value equality. Two instances
 * are equal when both fields match under Objects.equals, and hashCode is windowSizeClass * 31 +
 * windowPosture.
 */
package unnamed;

import java.util.Objects;

public final class WindowAdaptiveInfo {

    public final WindowSizeCategory windowSizeClass;
    public final DevicePosture windowPosture;

    public WindowAdaptiveInfo(WindowSizeCategory windowSizeClass, DevicePosture windowPosture) {
        this.windowSizeClass = windowSizeClass;
        this.windowPosture = windowPosture;
    }

    public boolean equals(Object object){
        if (this == object) {
            return true;
        }

        if (!(object instanceof WindowAdaptiveInfo)) {
            return false;
        }

        WindowAdaptiveInfo other = (WindowAdaptiveInfo) object;
        if (!Objects.equals(this.windowSizeClass, other.windowSizeClass)) {
            return false;
        }

        if (!Objects.equals(this.windowPosture, other.windowPosture)) {
            return false;
        }

        return true;
    }

    /**
     * Unlike equals, this calls hashCode on both fields directly, so both must be non-null for an
     * instance to be hashed.
     */
    public int hashCode() {
        return (windowSizeClass.hashCode() * 31) + windowPosture.hashCode();
    }

    public String toString() {
        return "WindowAdaptiveInfo(windowSizeClass=" + this.windowSizeClass + ", windowPosture=" + this.windowPosture + ")";
    }
}
