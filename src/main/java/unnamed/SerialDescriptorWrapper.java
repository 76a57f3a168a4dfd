package unnamed;

import java.util.List;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

public final class SerialDescriptorWrapper implements ElementDescriptor {
    public final String serialName;
    public final ElementDescriptor descriptor;

    public SerialDescriptorWrapper(ElementDescriptor elementDescriptor, String serialName) {
        this.serialName = serialName;
        this.descriptor = elementDescriptor;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SerialDescriptorWrapper) && this.serialName.equals(((SerialDescriptorWrapper) obj).serialName) && this.descriptor.equals(((SerialDescriptorWrapper) obj).descriptor);
        }
        return true;
    }

    public final List getElementAnnotations(int i) {
        return this.descriptor.getElementAnnotations(i);
    }

    public final ElementDescriptor getElementDescriptor(int i) {
        return this.descriptor.getElementDescriptor(i);
    }

    public final String getElementName(int i) {
        return this.descriptor.getElementName(i);
    }

    public final int getElementsCount() {
        return this.descriptor.getElementsCount();
    }

    public final FormatBase getKind() {
        return this.descriptor.getKind();
    }

    public final String getSerialName() {
        return this.serialName;
    }

    public final int hashCode() {
        return this.descriptor.hashCode() + (this.serialName.hashCode() * 31);
    }

    public final boolean isElementOptional(int i) {
        return this.descriptor.isElementOptional(i);
    }

    public final boolean isInline() {
        return this.descriptor.isInline();
    }

    public final boolean isNullable() {
        return this.descriptor.isNullable();
    }

    public final String toString() {
        return PluginGeneratedSerialDescriptorKt.toStringImpl(this);
    }
}
