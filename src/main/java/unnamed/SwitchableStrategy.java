/*
 * A single class that implements many one-method interfaces. It is shared as static instances told
 * apart by an int kind. Only children, areEqual and toString branch on kind; every other override
 * acts the same for any instance. A static factory also builds a preferences DataStore around a
 * file supplier.
 */
package unnamed;

import java.util.Objects;
import kotlinx.coroutines.Dispatchers;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.ui.graphics.shadow.DropShadowRenderer;
import androidx.compose.ui.graphics.shadow.Shadow;
import androidx.compose.ui.unit.Density;
import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.FileStorage;
import androidx.datastore.preferences.core.PreferencesFileSerializer;
import androidx.window.area.WindowAreaController;
import androidx.window.area.WindowAreaControllerDecorator;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.full.KClasses;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

public final class SwitchableStrategy implements PageSizeStrategy, Configurer, HierarchyErrorReporter, DeclarationFilter, NeighborsProvider, DropShadowRendererProvider, WindowAreaControllerDecorator, EqualityPolicy, VisualTransformation, OptionalBooleanSource, AnimatedVisibilityState, AnimationStatus, VisibilityStatus, MutationPolicy, TimeConverter, TextBoundaryResolver {

    public static boolean enabled = true;

    /**
     * Shared instances, one per kind. Kind 6 selects the descriptor path in children, kind 18 is
     * the never-equal policy and kind 27 is the structural policy in toString.
     */
    public static final SwitchableStrategy kindOne = new SwitchableStrategy(1);
    public static final SwitchableStrategy kindTwo = new SwitchableStrategy(2);
    public static final SwitchableStrategy kindThree = new SwitchableStrategy(3);
    public static final SwitchableStrategy kindFive = new SwitchableStrategy(5);
    public static final SwitchableStrategy kindSix = new SwitchableStrategy(6);
    public static final SwitchableStrategy kindSeven = new SwitchableStrategy(7);
    public static final SwitchableStrategy kindEight = new SwitchableStrategy(8);
    public static final SwitchableStrategy kindNine = new SwitchableStrategy(9);
    public static final SwitchableStrategy kindTen = new SwitchableStrategy(10);
    public static final SwitchableStrategy kindEleven = new SwitchableStrategy(11);
    public static final SwitchableStrategy kindTwelve = new SwitchableStrategy(12);
    public static final SwitchableStrategy kindThirteen = new SwitchableStrategy(13);
    public static final SwitchableStrategy kindFourteen = new SwitchableStrategy(14);
    public static final SwitchableStrategy kindFifteen = new SwitchableStrategy(15);
    public static final SwitchableStrategy kindSixteen = new SwitchableStrategy(16);
    public static final SwitchableStrategy kindSeventeen = new SwitchableStrategy(17);
    public static final SwitchableStrategy kindEighteen = new SwitchableStrategy(18);
    public static final SwitchableStrategy kindNineteen = new SwitchableStrategy(19);
    public static final SwitchableStrategy kindTwenty = new SwitchableStrategy(20);
    public static final SwitchableStrategy kindTwentyOne = new SwitchableStrategy(21);
    public static final SwitchableStrategy kindTwentyThree = new SwitchableStrategy(23);
    public static final SwitchableStrategy kindTwentyFour = new SwitchableStrategy(24);
    public static final SwitchableStrategy kindTwentyFive = new SwitchableStrategy(25);
    public static final SwitchableStrategy kindTwentySix = new SwitchableStrategy(26);
    public static final SwitchableStrategy kindTwentySeven = new SwitchableStrategy(27);
    public static final SwitchableStrategy kindTwentyEight = new SwitchableStrategy(28);
    public static final SwitchableStrategy kindTwentyNine = new SwitchableStrategy(29);
    /**
     * Read only by children, areEqual and toString.
     */
    public final int kind;

    public SwitchableStrategy(int i) {
        this.kind = i;
    }

    /**
     * Builds the DataStore from a FileStorage using PreferencesFileSerializer and a lambda over
     * produceFile, a migration list made by the initializer holder from an empty list, a
     * ResourceAdapter and a scope on the default dispatcher with a new job.
     */
    public static DataStoreWrapper createDataStore(Function0 produceFile) {
        List noMigrations = kotlin.collections.CollectionsKt.emptyList();
        CoroutineDispatcher2 dispatcher = Dispatchers.dispatcher;
        // A fresh job per call gives each store its own scope that can be cancelled.
        CoroutineScopeHandle scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(BackPressBinder.newJob()));
        noMigrations.getClass();
        FileStorage storage = new FileStorage<>(PreferencesFileSerializer.INSTANCE, null, new ActionLambda2(9, produceFile), 2, null);
        ResourceAdapter adapter = new ResourceAdapter(28);
        List migrations = kotlin.collections.CollectionsKt.listOf(MigrationInitializerHolder.INSTANCE.getInitializer(noMigrations));
        DataStoreImpl impl = new DataStoreImpl<>(storage, migrations, adapter, scope);
        DataStoreWrapper inner = new DataStoreWrapper(impl);
        // The impl is wrapped twice; callers get the outer wrapper.
        return new DataStoreWrapper(inner);
    }

    @Override
    public long toMillis(TextLayoutData layout, int value) {
        return layout.multiParagraph.getWordBoundary__jx7JFs(value);
    }

    @Override
    public Boolean defaultValue() {
        // Null stands for no default value at all, neither true nor false.
        return null;
    }

    @Override
    public int calculateMainAxisPageSize(Density density, int pageSize, int itemCount) {
        return pageSize;
    }

    /**
     * Each of six encoders is registered under both a base type and its concrete class, so a
     * lookup by either type finds the same encoder.
     */
    @Override
    public void configure(EncoderRegistry registry) {
        Class<BatchedLogRequest> type1 = BatchedLogRequest.class;
        BatchedLogRequestEncoder encoder1 = BatchedLogRequestEncoder.INSTANCE;
        registry.registerEncoder(type1, encoder1);
        registry.registerEncoder(BatchedLogRequestImpl.class, encoder1);

        Class<LogRequestBase> type2 = LogRequestBase.class;
        LogRequestEncoder encoder2 = LogRequestEncoder.INSTANCE;
        registry.registerEncoder(type2, encoder2);
        registry.registerEncoder(LogRequest.class, encoder2);

        Class<ClientInfoBase> type3 = ClientInfoBase.class;
        ClientInfoEncoder encoder3 = ClientInfoEncoder.INSTANCE;
        registry.registerEncoder(type3, encoder3);
        registry.registerEncoder(ClientInfo.class, encoder3);

        Class<AndroidClientInfoBase> type4 = AndroidClientInfoBase.class;
        AndroidClientInfoEncoder encoder4 = AndroidClientInfoEncoder.INSTANCE;
        registry.registerEncoder(type4, encoder4);
        registry.registerEncoder(AndroidClientInfo.class, encoder4);

        Class<LogEventBase> type5 = LogEventBase.class;
        LogEventEncoder encoder5 = LogEventEncoder.INSTANCE;
        registry.registerEncoder(type5, encoder5);
        registry.registerEncoder(LogEvent.class, encoder5);

        Class<NetworkConnectionInfoBase> type6 = NetworkConnectionInfoBase.class;
        NetworkConnectionInfoEncoder encoder6 = NetworkConnectionInfoEncoder.INSTANCE;
        registry.registerEncoder(type6, encoder6);
        registry.registerEncoder(NetworkConnectionInfo.class, encoder6);
    }

    @Override
    public WindowAreaController decorate(WindowAreaController controller) {
        controller.getClass();
        return controller;
    }

    @Override
    public void reportIncompleteHierarchy(ClassDescriptor classDescriptor, ArrayList unresolved) {
        classDescriptor.getClass();
        throw new IllegalStateException("Incomplete hierarchy for class " + classDescriptor.getName() + ", unresolved classes " + unresolved);
    }

    @Override
    public boolean isAnimating() {
        return false;
    }

    @Override
    public boolean isFunctionAvailable(ClassDescriptor descriptor, JavaClassScopeHelper scope) {
        descriptor.getClass();
        return true;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void transformInput(TextFieldBuffer buffer) {
    }

    @Override
    public Iterable children(Object value) {
        // Kind 6 casts value to TypeDescriptor; any other kind casts it to KotlinType2, so a value
        // of the other type throws ClassCastException.
        switch (kind) {
            case 6 -> {
                return DescriptorUtilsKt.accessor$DescriptorUtilsKt$lambda0((TypeDescriptor) value);
            }
            default -> {
                return KClasses.accessor$KClasses$lambda0((KotlinType2) value);
            }
        }
    }

    @Override
    public boolean areEqual(Object first, Object second) {
        // Kind 18 reports inequality even for the same object, which forces every comparison to
        // count as a change. Any other kind uses Objects.equals, which is null-safe.
        switch (kind) {
            case 18 -> {
                return false;
            }
            default -> {
                return Objects.equals(first, second);
            }
        }
    }

    @Override
    public DropShadowRenderer obtainDropShadowRenderer_eZhPAX0(Shape shape, long size, LayoutDirection layoutDirection, Density density, Shadow shadow) {
        return new DropShadowRenderer(shadow, shape.createOutline_Pq9zytI(size, layoutDirection, density));
    }

    @Override
    public void reportVisibilityError(CameraControlBase control) {
        control.getClass();
        throw new IllegalStateException("Cannot infer visibility for " + control);
    }

    @Override
    public String toString() {
        // Only kinds 18 and 27 have readable names; any other kind falls back to Object.toString.
        switch (kind) {
            case 18 -> {
                return "NeverEqualPolicy";
            }
            case 27 -> {
                return "StructuralEqualityPolicy";
            }
            default -> {
                return super.toString();
            }
        }
    }
}
