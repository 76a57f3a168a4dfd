/*
 * Holds the details of one version mismatch for a file as a value: four versions and the file
 * path, all set once in the constructor. equals and hashCode use the same five fields in the same
 * order, so equal instances collapse into one in sets and maps. toString prints each field by
 * name.
 */
package unnamed;

import java.util.Objects;

public final class IncompatibleVersionErrorData {
    public final Object actualVersion;
    public final Object compilerVersion;
    public final kotlin.reflect.jvm.internal.impl.metadata.deserialization.a_2 expectedVersion;
    public final String filePath;
    public final Object languageVersion;

    /**
     * Arguments come as actual, compiler, language and expected version, then the path, which is
     * also the order that equals, hashCode and toString follow.
     */
    public IncompatibleVersionErrorData(kotlin.reflect.jvm.internal.impl.metadata.deserialization.a_2 actualVersion, Object obj,
            kotlin.reflect.jvm.internal.impl.metadata.deserialization.a_2 languageVersion,
            kotlin.reflect.jvm.internal.impl.metadata.deserialization.a_2 expectedVersion, String str) {
        this.actualVersion = actualVersion;
        this.compilerVersion = obj;
        this.languageVersion = languageVersion;
        this.expectedVersion = expectedVersion;
        this.filePath = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof IncompatibleVersionErrorData) {
            IncompatibleVersionErrorData incompatibleVersionErrorData = (IncompatibleVersionErrorData) obj;
            // The actual, compiler and language versions may be null and compare through
            // Objects.equals. expectedVersion and filePath are called directly, so both must be
            // non-null.
            if (Objects.equals(this.actualVersion, incompatibleVersionErrorData.actualVersion) && Objects.equals(this.compilerVersion, incompatibleVersionErrorData.compilerVersion) && Objects.equals(this.languageVersion, incompatibleVersionErrorData.languageVersion) && this.expectedVersion.equals(incompatibleVersionErrorData.expectedVersion) && this.filePath.equals(incompatibleVersionErrorData.filePath)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the hashes as (((a*31 + c)*31 + l)*31 + e)*31 + p, counting a null actual,
        // compiler or language version as 0. With those three null it reduces to e*31 + p, where e
        // and p are the hashes of the expected version and the path.
        int hashCode;
        Object obj = this.actualVersion;
        int i = 0;
        if (obj == null) {
            hashCode = 0;
        } else {
            hashCode = obj.hashCode();
        }
        int i2 = hashCode * 31;
        Object obj2 = this.compilerVersion;
        int hashCode2 = (i2 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Object obj3 = this.languageVersion;
        if (obj3 != null) {
            i = obj3.hashCode();
        }
        return this.filePath.hashCode() + ((this.expectedVersion.hashCode() + ((hashCode2 + i) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("IncompatibleVersionErrorData(actualVersion=");
        sb.append(this.actualVersion);
        sb.append(", compilerVersion=");
        sb.append(this.compilerVersion);
        sb.append(", languageVersion=");
        sb.append(this.languageVersion);
        sb.append(", expectedVersion=");
        sb.append(this.expectedVersion);
        sb.append(", filePath=");
        // The path and the closing parenthesis go to StringBuilderHelper.appendWithSuffix, and its
        // result is returned.
        return StringBuilderHelper.appendWithSuffix(sb, this.filePath, ')');
    }
}
