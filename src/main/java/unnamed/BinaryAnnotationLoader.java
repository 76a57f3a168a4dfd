/*
 * Loads annotations for Kotlin reflection from two kinds of input. For binary class files,
 * loadAnnotation resolves the annotation class across module dependencies and returns an argument
 * visitor built around that descriptor. For serialized metadata messages, it delegates to an
 * AnnotationDeserializer created from the same module descriptor and storage manager.
 * createAnnotationValue turns a raw argument value into a constant value and substitutes an error
 * constant when the value cannot be converted. The metadata version starts at the base class's
 * default and, unlike the other fields, can be reassigned.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.load.kotlin.BinaryClassAnnotationAndConstantLoaderImpl$loadAnnotation$1;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValueFactory;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationDeserializer;

public final class BinaryAnnotationLoader extends kotlin.reflect.jvm.internal.impl.load.kotlin.a_2 {
    public final AnnotationDeserializer annotationDeserializer;
    public final ModuleDescriptorImpl moduleDescriptor;
    public kotlin.reflect.jvm.internal.impl.metadata.deserialization.a_2 metadataVersion;
    public final StorageManager2 storage;

    public BinaryAnnotationLoader(ModuleDescriptorImpl moduleDescriptorImpl, StorageManager2 storageManager2, StorageProvider storageProvider, ReflectKotlinClassFinder rkcf) {
        super(storageProvider, rkcf);
        this.moduleDescriptor = moduleDescriptorImpl;
        this.storage = storageManager2;
        this.annotationDeserializer = new AnnotationDeserializer(moduleDescriptorImpl, storageManager2);
        // Starts from the deserialization default; the field is not final, so other code can swap
        // in a different version.
        this.metadataVersion = kotlin.reflect.jvm.internal.impl.metadata.deserialization.a_2.b;
    }

    /**
     * Asks the shared ConstantValueFactory to convert the value within this loader's module. A
     * null result becomes an ErrorConstant that names the member context, so callers always
     * receive a constant and never null.
     */
    public static final ConstantValueBase createAnnotationValue(BinaryAnnotationLoader loader, JavaMemberContext javaMemberContext, Object value) {
        // getClass() is used as a null check: a null loader throws NullPointerException before the
        // factory call.
        loader.getClass();
        ConstantValueBase createConstantValue = ConstantValueFactory.INSTANCE.createConstantValue(value, loader.moduleDescriptor);
        if (createConstantValue == null) {
            return new ErrorConstant("Unsupported annotation argument: " + javaMemberContext);
        }
        return createConstantValue;
    }

    @Override
    public final kotlin.reflect.jvm.internal.impl.metadata.deserialization.a_2 getMetadataVersion() {
        return this.metadataVersion;
    }

    @Override
    public final AnnotationArgumentVisitor loadAnnotation(ClassId classId, Presentable presentable, List list) {
        // These getClass() calls make null arguments fail immediately rather than inside the
        // visitor.
        classId.getClass();
        presentable.getClass();
        list.getClass();
        // Searches this module and its dependencies through the loader's storage manager. The
        // resolved descriptor is handed to the visitor together with the original class id.
        ClassDescriptor findNonGenericClassAcrossDependencies = FindClassInModuleKt.findNonGenericClassAcrossDependencies(this.moduleDescriptor, classId, this.storage);
        // The visitor is built with this loader, the resolved class, the class id, the caller's
        // list and the presentable, so the annotation's arguments are handled against that target.
        return new BinaryClassAnnotationAndConstantLoaderImpl$loadAnnotation$1(this, findNonGenericClassAcrossDependencies, classId, list, presentable);
    }

    @Override
    public final Object loadAnnotation(SettingsMessage settingsMessage, NameResolver nameResolver) {
        settingsMessage.getClass();
        nameResolver.getClass();
        // The metadata path needs no class lookup here, because the deserializer was already bound
        // to this module and storage manager in the constructor.
        return this.annotationDeserializer.deserializeAnnotation(settingsMessage, nameResolver);
    }
}
