/*
 * Wraps one untyped target object and implements many unrelated callback interfaces by casting
 * target to whatever each method needs. The type chosen at construction picks the branch in the
 * methods that switch on it. The constructors pair type with target: 3 and 4 bind a proto-style
 * output and register this holder as its wrapper, 0 holds a transport provider, and the single-int
 * constructor stores a camera quirk for 21 or a CompatHelper otherwise. A caller must use only the
 * methods that match the target it supplied, or the cast fails. Every set method ignores its
 * argument and returns this.
 */
package unnamed

import android.os.Bundle
import android.view.View

import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.compose.animation.core.AnimationState
import androidx.compose.foundation.gestures.snapping.animateDecay
import androidx.compose.runtime.mutableStateOf
import androidx.constraintlayout.compose.BaselineAnchorable
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.emoji2.text.EmojiCompat
import androidx.room.RoomSQLiteQuery
import androidx.room.util.performSuspending

import coil3.util.println

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.common.base.Preconditions
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Objects
import java.util.concurrent.locks.ReentrantLock

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl

import net.galrevo.booking.ui.viewModel.CustomerViewModel
import androidx.sqlite.db.SimpleSQLiteQuery as ProductQuery

class DelegatingHolder : Source, WindowInsetsListener, ResultCallback3, CompletionObserver, BaselineAnchorable, Holder,
    Callback, ComponentBuilderFactory, EventSubscriber, AnimationRunner, Lockable, Visitor, ConfigBuilder,
    AnalyticsConnectorListener, Handler, Mapper {

    /**
     * Fixed at construction. onApplyWindowInsets reads it as 5 or anything else, and the observer
     * callbacks read it as 6, 7 or anything else.
     */
    val type: Int
    /**
     * Untyped delegate that each method casts to the type its work needs. Because it is a var, it
     * can be replaced after construction.
     */
    var target: Any? = null

    /**
     * For type 21, target is the SmallDisplaySizeQuirk looked up in CameraQuirks.quirks, which may
     * be null. Any other type gets a new CompatHelper(27).
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            21 -> target = CameraQuirks.quirks.get(SmallDisplaySizeQuirk::class.java) as SmallDisplaySizeQuirk?
            else -> target = CompatHelper(27)
        }
    }

    /**
     * Stores target as given, without checks, so the caller must pair the type with a matching
     * target.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * After the null check, this holder becomes output.wrapper, which lets visitGroupField hand
     * the same holder to a nested schema through writer.wrapper.
     */
    constructor(output: AltProtoOutput) {
        type = 4
        AltProtoChecks.checkNotNull(output, "output")
        target = output
        output.wrapper = this
    }

    /**
     * Mirrors the AltProtoOutput constructor for ProtoOutput, with type 3. visitGroup later reads
     * this wrapper link.
     */
    constructor(output: ProtoOutput) {
        type = 3
        ProtoChecks.checkNotNull(output, "output")
        target = output
        output.wrapper = this
    }

    /**
     * Leaves target null until it is assigned. In that state build() returns null and
     * buildScreenState throws IllegalStateException.
     */
    constructor(type: Int, unused: Boolean) {
        this.type = type
    }

    /**
     * Preconditions.checkNotNull rejects a null provider with the message "transportFactory", and
     * the provider must then also be a TransportProviderImpl, or the cast fails.
     */
    constructor(transportFactory: TransportProvider) {
        type = 0
        target = Preconditions.checkNotNull(transportFactory, "transportFactory") as TransportProviderImpl
    }

    override fun setPreserveSourceElement(): ConfigBuilder? {
        return this
    }

    /**
     * Wraps target, read as a nullable CompatHelper, in a new CompatLoader with the value 1.
     */
    override fun build(srcLoader: BuilderRegistry): LoaderComponent? {
        val holder = target as CompatHelper?
        return CompatLoader(holder, 1)
    }

    override fun build(): FunctionDescriptor? {
        return target as NullableTarget?
    }

    /**
     * Invokes the no-argument Constructor held in target. An InstantiationException becomes a
     * RuntimeException that names the constructor. An InvocationTargetException goes to
     * ErrorHelper.raise with its cause, and an IllegalAccessException goes there with an
     * explanatory message. Those two paths return null only if raise returns normally.
     */
    override fun construct(): Any? {
        val constructor = target as Constructor<*>?
        try {
            // A null target fails here with a NullPointerException from !!, which none of the
            // catch clauses handle.
            return constructor!!.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '" + ReflectionUtils2.constructorToString(constructor) + "' with no args", e)
        } catch (e: InvocationTargetException) {
            ErrorHelper.raise(
                "Failed to invoke constructor '" + ReflectionUtils2.constructorToString(constructor) + "' with no args",
                e.cause
            )
            return null
        } catch (e: IllegalAccessException) {
            val recordSupport = ReflectionUtils2.recordHelper
            ErrorHelper.raise(
                "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
            return null
        }
    }

    /**
     * Boxes the single argument into a one-element array for the ArrayFunctionAdapter target's
     * function, so apply(5) calls function.apply(arrayOf(5)).
     */
    override fun apply(any: Any?): Any? = (target as ArrayFunctionAdapter).function.apply(arrayOf(any))

    override fun setVisibility(visibility: VisibilityRef?): ConfigBuilder? {
        return this
    }

    override fun setCopyOverrides(copyOverrides: Boolean): ConfigBuilder? {
        return this
    }

    override fun setHiddenToOvercomeSignatureClash(): ConfigBuilder? {
        return this
    }

    override fun setName(name: NameRef?): ConfigBuilder? {
        return this
    }

    override fun setKind(kind: CallableKind): ConfigBuilder? {
        return this
    }

    override fun setAdditionalAnnotations(annotations: AnnotationsSource): ConfigBuilder? {
        return this
    }

    override fun setSubstitution(substitution: SubstitutionSpec): ConfigBuilder? {
        return this
    }

    override fun setValueParameters(parameters: List<*>): ConfigBuilder? {
        return this
    }

    override fun setTypeParameters(parameters: List<*>): ConfigBuilder? {
        return this
    }

    override fun setModality(modality: ModalityKind): ConfigBuilder? {
        return this
    }

    override fun setDispatchReceiverParameter(receiver: ReceiverParameterDescriptor?): ConfigBuilder? {
        return this
    }

    override fun setJustForTypeSubstitution(): ConfigBuilder? {
        return this
    }

    /**
     * Each renderer-backed visit casts add to StringBuilder, lets the DescriptorRendererImpl
     * target append the rendering, and returns Unit as the visitor result. Any other builder type
     * fails at the cast.
     */
    override fun visitTypeAliasDescriptor(
        typeAliasDescriptor: ValueClassType,
        add: Any
    ): Any {
        (add as StringBuilder)
        (target as DescriptorRendererImpl).renderTypeAlias(typeAliasDescriptor, add)
        return Unit
    }

    /**
     * Unlike the other visits, this one bypasses the renderer and appends only the receiver's
     * name.
     */
    override fun visitReceiverParameterDescriptor(
        receiverParameterDescriptor: ReceiverParameterDescriptor,
        add: Any
    ): Any {
        (add as StringBuilder).append((receiverParameterDescriptor as NamedDeclaration).getName())
        return Unit
    }

    override fun visitClassDescriptor(
        klass: ClassDescriptor,
        add: Any
    ): Any {
        (add as StringBuilder)
        (target as DescriptorRendererImpl).renderClass(klass, add)
        return Unit
    }

    override fun visitPackageViewDescriptor(
        descriptor: PackageViewDescriptor,
        add: Any
    ): Any {
        (add as StringBuilder)
        (target as DescriptorRendererImpl).renderPackageView(descriptor, add)
        return Unit
    }

    override fun visitPropertySetterDescriptor(
        descriptor: PropertySetterDescriptor,
        add: Any
    ): Any {
        // Setters and getters share renderPropertyAccessor, and only the word passed, "setter" or
        // "getter", differs.
        renderPropertyAccessor(descriptor as AccessorDescriptor, add as StringBuilder, "setter")
        return Unit
    }

    override fun visitValueParameterDescriptor(
        descriptor: TypeDescriptor,
        add: Any
    ): Any {
        (add as StringBuilder)
        (target as DescriptorRendererImpl).renderValueParameter(descriptor, true, add, true)
        return Unit
    }

    override fun visitPackageFragmentDescriptor(
        descriptor: PackageDeclaration,
        add: Any
    ): Any {
        (add as StringBuilder)
        (target as DescriptorRendererImpl).renderPackageFragment(descriptor, add)
        return Unit
    }

    override fun visitTypeParameterDescriptor(
        descriptor: TypeParameterDescriptor,
        add: Any
    ): Any {
        (add as StringBuilder)
        (target as DescriptorRendererImpl).renderTypeParameter(descriptor, add, true)
        return Unit
    }

    override fun visitModuleDeclaration(
        descriptor: DeclarationContainer,
        add: Any
    ): Any {
        (add as StringBuilder)
        (target as DescriptorRendererImpl).renderName(descriptor, add, true)
        return Unit
    }

    override fun visitFunctionDescriptor(
        descriptor: FunctionDescriptor,
        add: Any
    ): Any {
        (add as StringBuilder)
        (target as DescriptorRendererImpl).renderFunction(descriptor, add)
        return Unit
    }

    override fun visitConstructorDescriptor(
        constructorDescriptor: ConstructorDescriptor,
        add: Any
    ): Any {
        (add as StringBuilder)
        (target as DescriptorRendererImpl).renderConstructor(constructorDescriptor, add)
        return Unit
    }

    override fun visitPropertyGetterDescriptor(
        descriptor: PropertyGetterDescriptor,
        add: Any
    ): Any {
        renderPropertyAccessor(descriptor as AccessorDescriptor, add as StringBuilder, "getter")
        return Unit
    }

    override fun visitPropertyDescriptor(
        descriptor: PropertyDescriptor,
        add: Any
    ): Any {
        (add as StringBuilder)
        (target as DescriptorRendererImpl).renderProperty(descriptor, add)
        return Unit
    }

    /**
     * The output depends on the renderer's propertyAccessorRenderingPolicy. PRETTY writes the
     * accessor's modifiers, then text such as "getter for ", then the owning property. DEBUG
     * renders the accessor as a function, and NONE writes nothing. Any other value throws through
     * noWhenBranchMatched.
     */
    fun renderPropertyAccessor(
        descriptor: AccessorDescriptor,
        add: StringBuilder,
        prefix: String
    ) {
        val outer = target as DescriptorRendererImpl
        when (outer.propertyAccessorRenderingPolicy) {
            LogFormat.PRETTY -> {
                outer.renderAccessorModifiers(descriptor, add) // render modifiers of the accessor
                add.append("$prefix for ")
                outer.renderProperty(descriptor.correspondingProperty(), add)
            }

            LogFormat.DEBUG -> outer.renderFunction(descriptor, add)
            LogFormat.NONE -> {}
            else -> FailureThrower.noWhenBranchMatched()
        }
    }

    override fun setHiddenForResolutionEverywhereBesideSupercalls(): ConfigBuilder? {
        return this
    }

    override fun setSignatureChange(): ConfigBuilder? {
        return this
    }

    override fun setReturnType(returnType: ReturnTypeRef): ConfigBuilder? {
        return this
    }

    override fun setMemberContext(context: JavaMemberContext): ConfigBuilder? {
        return this
    }

    override fun setOwner(owner: DescriptorOwner): ConfigBuilder? {
        return this
    }

    override fun setItemType(itemType: ItemType): ConfigBuilder? {
        return this
    }

    override fun setDropOriginalInContainingParts(): ConfigBuilder? {
        return this
    }

    /**
     * Writes a bytes field through the ProtoOutput target. The overload below does the same for
     * AltProtoOutput, so the overload chosen by the value's type must match the target.
     */
    @Throws(IOException::class)
    fun visitBytes(fieldNumber: Int, value: ProtoBytes) {
        (target as ProtoOutput).writeBytes(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun visitBytes(fieldNumber: Int, value: AltProtoBytes) {
        (target as AltProtoOutput).writeBytes(fieldNumber, value)
    }

    // Tag kind 3 opens the group, 4 closes it
    @Throws(IOException::class)
    fun visitGroup(
        fieldNumber: Int,
        `object`: Any?,
        serializer: ProtoSchema
    ) {
        val writer = target as ProtoOutput
        val message = `object` as ProtoMessage?
        writer.writeTag(fieldNumber, 3)
        // The nested schema writes through writer.wrapper rather than the raw writer. With the
        // ProtoOutput constructor, that wrapper is this holder, and a null message is passed on as
        // is.
        serializer.writeTo(message, writer.wrapper)
        writer.writeTag(fieldNumber, 4)
    }

    @Throws(IOException::class)
    fun visitGroupField(
        fieldNumber: Int,
        `object`: Any?,
        serializer: AltProtoSchema
    ) {
        val writer = target as AltProtoOutput
        val message = `object` as AltProtoMessage?
        writer.writeTag(fieldNumber, 3)
        // Uses the same tag order as visitGroup, for the AltProto types. The end tag has to follow
        // the nested write, or the group stays open in the output.
        serializer.writeTo(message, writer.wrapper)
        writer.writeTag(fieldNumber, 4)
    }

    override fun linkTo_VpY3zN4(
        baseline: BaselineAnchorRef?,
        goneMargin: Float,
        margin: Float
    ) {
        ArrayList<Any>()
        throw NullPointerException()
    }

    /**
     * Stores the anchor as a four-element JSON array under "baseline" in the Owner2 target: the id
     * text, the side name, then both margins. Index 0 gives "top", 1 gives "bottom", and any other
     * index falls back to "top". For example, index 1 with margins 8 and 4 yields [id, "bottom",
     * 8, 4].
     */
    override fun linkTo_VpY3zN4_2(baseline: HorizontalAnchorRef, topMargin: Float, bottomMargin: Float) {
        val s = when (baseline.index) {
            0 -> "top"
            1 -> "bottom"
            else -> "top"
        }
        val values: JsonContainerNode = JsonArrayNode(CharArray(0))
        values.add(JsonStringNode.from(baseline.id.toString()))
        values.add(JsonStringNode.from(s))
        values.add(JsonNumberNode(topMargin))
        values.add(JsonNumberNode(bottomMargin))
        val anchor = target as Owner2
        anchor.put("baseline", values)
    }

    /**
     * lock and unlock both delegate to the ReentrantLock target. Each unlock must come from the
     * thread holding the lock, or ReentrantLock throws IllegalMonitorStateException.
     */
    override fun lock() {
        val lock = target as ReentrantLock
        lock.lock()
    }

    override fun unlock() {
        val lock = target as ReentrantLock
        lock.unlock()
    }

    /**
     * Builds an AnimationState starting at 0 with initialVelocity and hands it, together with
     * initialValue, the DecaySpec target and onUpdate, to animateDecay.
     */
    override suspend fun animateFling(
        scope: ScrollTarget,
        initialValue: Float,
        initialVelocity: Float,
        onUpdate: (Float) -> Unit
    ): AnimationOutcome {
        return animateDecay(scope, initialValue, AnimationState(0f, initialVelocity), target as DecaySpec, onUpdate)
    }

    /**
     * Type 5 treats target as a CollapsingToolbarLayout, and any other type treats it as a
     * CoordinatorLayout.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (type) {
            5 -> {
                val layout = target as CollapsingToolbarLayout
                // Insets are kept only while the layout fits system windows; otherwise null is
                // stored. Switching that flag therefore changes the stored value and forces a
                // relayout.
                val newInsets: WindowInsetsCompat? = if (ViewCompat.getFitsSystemWindows(layout)) insets else null
                // The equality check skips requestLayout when the same insets arrive again.
                if (!Objects.equals(layout.lastInsets, newInsets)) {
                    layout.lastInsets = newInsets
                    layout.requestLayout()
                }
                insets.mImpl.consumeSystemWindowInsets()
            }

            else -> {
                val impl = insets.mImpl
                var applied = insets
                val layout = target as CoordinatorLayout
                // When the insets equal the last ones seen, nothing is recomputed or laid out, and
                // the incoming insets are returned unchanged.
                if (!Objects.equals(layout.mLastInsets, insets)) {
                    layout.mLastInsets = insets
                    // A positive top inset, such as 24, turns on the status bar background. With 0
                    // and no background, the layout is marked as not drawing.
                    val drawStatusBar = insets.systemWindowInsetTop > 0
                    layout.mDrawStatusBarBackground = drawStatusBar
                    layout.setWillNotDraw(!drawStatusBar && layout.background == null)
                    // Insets that are already consumed are not offered to the children, but the
                    // layout still requests a relayout below.
                    if (!impl.isConsumed) {
                        // Offers the insets to each fitting child's behavior until one consumes them
                        val childCount = layout.childCount
                        for (i in 0 until childCount) {
                            val child = layout.getChildAt(i)
                            // Children that do not fit system windows, or that have no behavior,
                            // are skipped. Each behavior receives the insets as changed by the
                            // previous one.
                            val behavior = if (ViewCompat.getFitsSystemWindows(child)) (child.layoutParams as CoordinatorChildParams).behavior else null
                            if (behavior != null) {
                                applied = behavior.onApplyWindowInsets(layout, child, applied)
                                if (applied.isConsumed) {
                                    break
                                }
                            }
                        }
                    }
                    layout.requestLayout()
                }
                // The Coordinator path returns the insets as left by the behaviors, unlike the
                // toolbar path, which consumes them.
                applied
            }
        }
    }

    /**
     * Prints the message and then the throwable's stack trace as separate entries with the same
     * level and tag. Either can be null, and when both are null nothing is printed.
     */
    fun log(tag: String, level: LogLevel, message: String?, throwable: Throwable?) {
        if (message != null) {
            println(level, tag, message)
        }
        if (throwable != null) {
            println(level, tag, ThrowableText.stackTraceString(throwable))
        }
    }

    /**
     * The success value is ignored, and the CompletionObserver target only learns that the work
     * completed.
     */
    override fun onSuccess(i: Any?) {
        val observerOld = target as CompletionObserver
        observerOld.onComplete()
    }

    /**
     * Only message id 2 is forwarded: the "events" string from the bundle, which may be null, goes
     * to the EventSink target. Other ids are dropped.
     */
    override fun onMessageTriggered(i: Int, bundle: Bundle) {
        if (i == 2) {
            val currentScreenEvents = bundle.getString("events")
            val bindingSubject = target as EventSink
            bindingSubject.onNext(currentScreenEvents)
        }
    }

    /**
     * Type 6 hands the handle to the wrapped CompletionObserver, and type 7 stores it in the
     * binding's upstream slot. Any other type adds it to the ObserverBridge's HandleGroup, which
     * onError and onComplete later dispose.
     */
    override fun onSubscribe(bx: UpstreamHandle) {
        when (type) {
            6 -> {
                val doFinallyObserverOld = target as CompletionObserver
                doFinallyObserverOld.onSubscribe(bx)
            }

            7 -> {
                val binding = target as FragmentLockBinding?
                HandleSlots.set(binding!!.upstream as HandleRef, bx)
            }

            else -> {
                val compositeDisposable = (target as ObserverBridge).disposables as HandleGroup
                compositeDisposable.add(bx)
            }
        }
    }

    /**
     * On the bridge path, the HandleGroup is disposed before downstream.onError runs. Type 7
     * throws NullPointerException when the binding is null.
     */
    override fun onError(e: Throwable) {
        when (type) {
            6 -> {
                val doFinallyObserverOld = target as CompletionObserver
                doFinallyObserverOld.onError(e)
            }

            7 -> {
                val binding = target as FragmentLockBinding?
                val observer = binding!!.downstream as CompletionObserver
                observer.onError(e)
            }

            else -> {
                val bridge = target as ObserverBridge
                val arrayCompositeDisposable = bridge.disposables as HandleGroup
                arrayCompositeDisposable.dispose()
                val observer = bridge.downstream as CompletionObserver
                observer.onError(e)
            }
        }
    }

    /**
     * As in onError, the bridge path disposes the HandleGroup before notifying downstream.
     */
    override fun onComplete() {
        // Type 6 forwards to the wrapped observer; every other type except 7 takes the
        // ObserverBridge path.
        when (type) {
            6 -> {
                val doFinallyObserverOld = target as CompletionObserver
                doFinallyObserverOld.onComplete()
            }

            7 -> {
                val binding = target as FragmentLockBinding?
                val observer = binding!!.downstream as CompletionObserver
                observer.onComplete()
            }

            else -> {
                val bridge = target as ObserverBridge
                val arrayCompositeDisposable = bridge.disposables as HandleGroup
                arrayCompositeDisposable.dispose()
                val observer = bridge.downstream as CompletionObserver
                observer.onComplete()
            }
        }
    }

    /**
     * Throws IllegalStateException when target is null. The three base providers come from the
     * binding with kinds 0, 2 and 1, and only kind 1 stays unwrapped. These must be assigned
     * first, because the four CombinedProviders, kinds 0 to 3, read them back from holder.
     */
    fun buildScreenState(): ScreenState {
        val factoryImpl = target as FragmentLockBinding?
            ?: throw IllegalStateException(FragmentLockBinding::class.java.canonicalName +
                        " must be set")
        val holder = ScreenState()
        holder.primaryProvider = DoubleCheckProvider.of(ScreenComponentFactory(factoryImpl, 0))
        val delegate = DoubleCheckProvider.of(ScreenComponentFactory(factoryImpl, 2))
        holder.secondaryProvider = delegate
        val factory = ScreenComponentFactory(factoryImpl, 1)
        holder.directFactory = factory
        holder.combinedKind3 = DoubleCheckProvider.of(CombinedProvider((holder.primaryProvider as Provider2), delegate, factory, 3))
        holder.combinedKind2 = DoubleCheckProvider.of(CombinedProvider((holder.primaryProvider as Provider2), (holder.secondaryProvider as Provider2), (holder.directFactory as ScreenComponentFactory), 2))
        holder.combinedKind0 = DoubleCheckProvider.of(CombinedProvider((holder.primaryProvider as Provider2), (holder.secondaryProvider as Provider2), (holder.directFactory as ScreenComponentFactory), 0))
        holder.combinedKind1 = DoubleCheckProvider.of(CombinedProvider((holder.primaryProvider as Provider2), (holder.secondaryProvider as Provider2), (holder.directFactory as ScreenComponentFactory), 1))
        return holder
    }

    /**
     * Reaches the DAO through the CustomerViewModel target's billInvNoteRepository.localSource. It
     * converts the query into a Room raw query and runs a TransactionRowReader over the DAO's
     * database through performSuspending.
     */
    suspend fun fetchBillInvNotes(query: ProductQuery): Any? {
        val viewModel = target as CustomerViewModel
        val dao = viewModel.billInvNoteRepository.localSource.dao
        val rawQuery = PathBuilder.toRoomRawQuery2(RoomSQLiteQuery.Companion, query)
        val sql = rawQuery.sql
        return performSuspending(dao.database, true, false, TransactionRowReader(sql, rawQuery, dao, 2))
    }

    /**
     * Returns a fixed true state when EmojiCompat reports load state 1. Otherwise it returns a
     * mutable false state and passes it to the registered InitializationCallback.
     */
    fun emojiLoadedState(): ValueWithSetter? {
        val emojiCompat = EmojiCompat.get()
        if (emojiCompat.loadState == 1) {
            return FixedState(true)
        }
        val holder = mutableStateOf(false)
        emojiCompat.registerInitCallback(InitializationCallback(holder, this))
        return holder
    }
}
