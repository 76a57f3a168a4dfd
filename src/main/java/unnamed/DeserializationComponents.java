/*
 * Bundles the services that deserialization needs into one object and, as the last step of
 * construction, builds the ClassDeserializer that receives this bundle. The primary constructor
 * takes most services explicitly, but contractProvider, typeTable and errorReporter are always set
 * to fixed defaults whatever the arguments are. The secondary constructor fills in empty version
 * requirements, a default version table and a one-element fictitious type list. It also reads bit
 * flags in mask to choose between caller-supplied values and defaults for the type checker and the
 * class parts provider.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolverImpl;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedClassDataFinder;

/**
 * Holds the components shared by deserialization and creates the {@link ClassDeserializer}.
 */
public final class DeserializationComponents {
    public final StorageManager storageManager;
    public final DeclarationContainer moduleDescriptor;
    public final SelectionAdjustment contractProvider;
    public final ClassDataSource classDataSource;
    public final AnnotationResolver annotationResolver;
    public final PackageFragmentSource packageFragmentProvider;
    public final VersionRequirements versionRequirementTable;
    public final SwitchableStrategy typeTable;
    public final VersionTable versionTable;
    public final Iterable fileSourceIterable;
    public final StorageManager2 protocol;
    public final CompatHelper errorReporter;
    public final MemberProvider lookupTracker;
    public final ContextProvider contextProvider;
    public final ClassifierResolver localClassifierResolver;
    public final KotlinTypeChecker classifierFactory;
	public final List fictitiousTypes;
    public final ClassPartsProvider additionalClassPartsProvider;
    public final ClassDeserializer classDeserializer;

    public DeserializationComponents(
        StorageManager storageManager,
        DeclarationContainer moduleDescriptor,
        ClassDataSource classDataSource,
        AnnotationResolver annotationResolver,
        PackageFragmentSource packageFragmentProvider,
        VersionRequirements versionRequirementTable,
        VersionTable versionTable,
        Iterable fileSourceIterable,
        StorageManager2 protocol,
        MemberProvider lookupTracker,
        ContextProvider contextProvider,
        ClassifierResolver localClassifierResolver,
        KotlinTypeChecker classifierFactory,
        SamConversionResolverImpl samResolver,
        List fictitiousTypes,
        ClassPartsProvider additionalClassPartsProvider
    ) {
        this.storageManager = storageManager;
        this.moduleDescriptor = moduleDescriptor;
        // Fixed to the default contract rather than taken from a parameter, the same as typeTable
        // and errorReporter below.
        this.contractProvider = SelectionAdjustment.DEFAULT_CONTRACT;
        this.classDataSource = classDataSource;
        this.annotationResolver = annotationResolver;
        this.packageFragmentProvider = packageFragmentProvider;
        this.versionRequirementTable = versionRequirementTable;
        this.typeTable = SwitchableStrategy.DEFAULT_TYPE_TABLE;
        this.versionTable = versionTable;
        this.fileSourceIterable = fileSourceIterable;
        this.protocol = protocol;
        this.errorReporter = ErrorReporters.DEFAULT;
        this.lookupTracker = lookupTracker;
        this.contextProvider = contextProvider;
        this.localClassifierResolver = localClassifierResolver;
        this.classifierFactory = classifierFactory;
        this.fictitiousTypes = fictitiousTypes;
        this.additionalClassPartsProvider = additionalClassPartsProvider;
        // Built last because the ClassDeserializer receives this object, so every other field is
        // already assigned when it first sees them.
        this.classDeserializer = new ClassDeserializer(this);
    }

    /**
     * mask is a bit set: bit 0x10000 picks the default type checker over classifierFactory, and
     * bit 0x80000 picks the default class parts provider over the no-additional-parts one. For
     * example, mask 0x10000 ignores classifierFactory and still uses no additional parts, while
     * mask 0 keeps classifierFactory.
     */
    public DeserializationComponents(
        StorageManager storageManager,
        DeclarationContainer moduleDescriptor,
        DeserializedClassDataFinder classDataSource,
        AnnotationResolverImpl annotationResolver,
        PackageFragmentSource packageFragmentProvider,
        Iterable fileSourceIterable,
        StorageManager2 protocol,
        MemberProvider lookupTracker,
        ContextProvider contextProvider,
        ClassifierResolver localClassifierResolver,
        KotlinTypeChecker classifierFactory,
        SamConversionResolverImpl samResolver,
        int mask
    ) {
        // Delegates to the primary constructor with empty version requirements, the default
        // version table and a single-element fictitious type list.
        this(
            storageManager,
            moduleDescriptor,
            classDataSource,
            annotationResolver,
            packageFragmentProvider,
            VersionRequirements.EMPTY,
            SelectionAdjustment.DEFAULT_VERSION_TABLE,
            fileSourceIterable,
            protocol,
            lookupTracker,
            contextProvider,
            localClassifierResolver,
            (mask & 0x10000) != 0 ? TypeCheckerDefaults.DEFAULT : classifierFactory,
            samResolver,
            kotlin.collections.CollectionsKt.listOf(kotlin.reflect.jvm.internal.impl.types.b.a),
            (mask & 0x80000) != 0 ? SwitchableStrategy.DEFAULT_PARTS_PROVIDER : PickerDialogs.NO_ADDITIONAL_PARTS
        );
    }
}
