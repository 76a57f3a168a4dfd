/*
 * Immutable value object holding twelve Android device and build descriptors, all set once in the
 * constructor. equals, hashCode and toString each walk all twelve fields in declaration order, so
 * two instances act as the same map key only when every field matches. equals and hashCode
 * dereference every field, so none may be null when those methods run.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfoBase {
    /**
     * Boxed Integer rather than int, so equals below compares it with equals, not ==.
     */
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    public AndroidClientInfo(final Integer sdkVersion, final String model, final String hardware, final String device, final String product, final String osBuild, final String manufacturer, final String fingerprint, final String locale, final String country, final String mccMnc, final String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public final boolean equals(final Object o) {
        // The same reference skips the twelve field comparisons.
        if (o == this) {
            return true;
        }
        // Any ClientInfoBase passes this test and is then read as an AndroidClientInfo. Fields are
        // compared in declaration order, and the first mismatch ends the check.
        if (o instanceof ClientInfoBase) {
            final AndroidClientInfo other = (AndroidClientInfo) (ClientInfoBase) o;
            return this.sdkVersion.equals(other.sdkVersion) && this.model.equals(other.model) && this.hardware.equals(other.hardware) && this.device.equals(other.device) && this.product.equals(other.product) && this.osBuild.equals(other.osBuild) && this.manufacturer.equals(other.manufacturer) && this.fingerprint.equals(other.fingerprint) && this.locale.equals(other.locale) && this.country.equals(other.country) && this.mccMnc.equals(other.mccMnc) && this.applicationBuild.equals(other.applicationBuild);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order. It starts with sdkVersion's hash XOR 1000003,
        // then for each later field multiplies by 1000003 and XORs that field's hash. With two
        // fields hashing to 1 and 2, the result would be ((1 ^ 1000003) * 1000003) ^ 2. Overflow
        // wraps in int arithmetic, so the value stays deterministic.
        return (((((((((((this.sdkVersion.hashCode() ^ 1000003) * 1000003 ^ this.model.hashCode()) * 1000003 ^ this.hardware.hashCode()) * 1000003 ^ this.device.hashCode()) * 1000003 ^ this.product.hashCode()) * 1000003 ^ this.osBuild.hashCode()) * 1000003 ^ this.manufacturer.hashCode()) * 1000003 ^ this.fingerprint.hashCode()) * 1000003 ^ this.locale.hashCode()) * 1000003 ^ this.country.hashCode()) * 1000003 ^ this.mccMnc.hashCode()) * 1000003 ^ this.applicationBuild.hashCode();
    }

    @Override
    public final String toString() {
        // Builds AndroidClientInfo{sdkVersion=..., model=..., ...} in declaration order.
        // TextBuilder.finish is given the last value and the closing brace.
        final StringBuilder sb = new StringBuilder("AndroidClientInfo{sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", hardware=");
        sb.append(this.hardware);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", osBuild=");
        sb.append(this.osBuild);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", fingerprint=");
        sb.append(this.fingerprint);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", mccMnc=");
        sb.append(this.mccMnc);
        sb.append(", applicationBuild=");
        return TextBuilder.finish(sb, this.applicationBuild, "}");
    }
}
