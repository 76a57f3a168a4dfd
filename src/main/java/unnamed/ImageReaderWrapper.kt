/*
 * Packs several unrelated helpers into one class, with the role fixed by the constructor used and
 * delegate, lock and paused reused for each role. In the image role it wraps an ImageReader,
 * guards every call with lock, and keeps paused true while no image listener is set. In the
 * selection role it drives text-field gestures through a TextFieldSelectionManager held in lock
 * and remembers a multi-click selection in delegate. Other roles are a task queue drained by one
 * caller at a time, a result observer that drops events once paused, a lazy stream source, a type
 * equivalence check, an instance factory lookup keyed by type, and a properties file loader.
 */
package unnamed

import android.media.Image
import android.media.ImageReader
import android.view.Surface
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.google.gson.InstanceCreator
import com.google.gson.reflect.TypeToken
import io.sentry.ILogger
import io.sentry.SentryLevel
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.HashSet
import java.util.Properties
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture

/**
 * Shared holder whose meaning of [delegate], [lock] and [paused] depends on [kind].
 */
class ImageReaderWrapper : ImageReaderSource, StreamIterator, TypeConstructorMatcher, RequestQueue,
    ResultObserver, PointerSelectionObserver {
    /**
     * Role-specific target, depending on the constructor used: the ImageReader, the wrapped
     * observer, the task queue, a remembered TextRange, a type-keyed creator map, a weak request
     * set, a file path or a one-shot Runnable.
     */
    @JvmField
    var delegate: Any? = null
    /**
     * Monitor for the synchronized methods or, in other roles, a second collaborator such as the
     * selection manager, subscribe callback, logger or strong request set; it is never reassigned
     * after construction.
     */
    @JvmField
    val lock: Any?
    @JvmField
    var paused: Boolean = false
    /**
     * Only toString branches on this value; every other method assumes the matching constructor
     * was used and casts delegate and lock accordingly.
     */
    @JvmField
    val kind: Int

    /**
     * Sets all shared fields from the arguments, so the caller fixes the role through kind.
     */
    constructor(owner: Any?, flag: Boolean, lock: Any?, kind: Int) {
        this.kind = kind
        this.delegate = owner
        this.paused = flag
        this.lock = lock
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 11 gets only a monitor and leaves delegate null, which addTask treats as no queue
        // yet. Any other kind gets a weak-keyed set in delegate and a strong HashSet in lock, the
        // two sets that removeListener searches.
        if (kind == 11) {
            this.lock = Any()
        } else {
            val weakSet: Any? = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
            this.delegate = weakSet
            this.lock = HashSet<Any?>()
        }
    }

    /**
     * Type-equivalence role for areEqual: the two callables go in delegate and lock, and
     * allowCopies goes in paused.
     */
    constructor(first: CallableInfo, second: CallableInfo, allowCopies: Boolean) {
        this.kind = 5
        this.paused = allowCopies
        this.delegate = first
        this.lock = second
    }

    /**
     * Image role: paused starts true because no image listener is installed yet.
     */
    constructor(imageReader: ImageReader) {
        this.kind = 0
        this.lock = Any()
        this.paused = true
        this.delegate = imageReader
    }

    /**
     * Stores only the given monitor; delegate stays null and paused stays false.
     */
    constructor(lock: Any?) {
        this.kind = 7
        this.lock = lock
    }

    /**
     * Properties-file role for loadSentryProperties: the path goes in delegate, the logger in
     * lock, and the flag, which decides whether a missing file is logged, in paused.
     */
    constructor(logger: Any?, path: String?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.delegate = path
        this.lock = logger
        this.paused = flag
    }

    /**
     * Observer role: the downstream observer goes in delegate and the subscribe callback in lock;
     * paused starts false, so events pass through.
     */
    constructor(observer: ResultObserver, onSubscribeCallback: SubscriptionConsumer) {
        this.kind = 8
        this.delegate = observer
        this.lock = onSubscribeCallback
    }

    /**
     * Stream role for next: paused is false here, meaning the Runnable in delegate has not run
     * yet.
     */
    constructor(holder: DelegatingHolder, onFirstRead: Runnable) {
        this.kind = 2
        this.lock = holder
        this.paused = false
        this.delegate = onFirstRead
    }

    /**
     * Selection role: delegate holds no remembered range until a multi-click onStart sets one.
     */
    constructor(manager: TextFieldSelectionManager) {
        this.kind = 9
        this.lock = manager
        this.paused = true
    }

    /**
     * Stores the future only while paused is false; checking and storing under lock makes the two
     * steps one step for any other holder of the lock.
     */
    fun setScheduledFuture(future: ScheduledFuture<*>?) {
        synchronized(lock!!) {
            if (!paused) {
                delegate = future
            }
        }
    }

    /**
     * Passes the given adjustment to the manager and then sets the handle state from the result.
     * For example, a range 3..3 is collapsed and shows a cursor, while 3..7 shows selection
     * handles.
     */
    fun updateSelection(
        value: TextFieldValue,
        position: Offset,
        isStartOfSelection: Boolean,
        adjustment: SelectionAdjustmentRule
    ): TextRange {
        val manager = lock as TextFieldSelectionManager
        val newSelection = manager.updateSelection(value, position, isStartOfSelection, false, adjustment, false)
        // A changed selection no longer matches the one remembered on a multi-click start.
        if (newSelection != delegate) {
            paused = false
        }
        manager.handleState =
            if (newSelection.collapsed) SelectionHandleState.Cursor else SelectionHandleState.Selection
        return newSelection
    }

    /**
     * Creates the queue on first use and appends under lock, so a task added while drainTasks is
     * running joins the same queue and is delivered by that loop.
     */
    fun addTask(task: DeferredRequest) {
        synchronized(lock!!) {
            if (delegate == null) {
                delegate = ArrayDeque<Any?>()
            }
            @Suppress("UNCHECKED_CAST")
            (delegate as ArrayDeque<Any?>).add(task)
        }
    }

    /**
     * Claims the queue by setting paused under lock and then delivers tasks one at a time; a
     * caller that finds no queue, or another drain already running, returns at once and leaves
     * delivery to the running drain.
     */
    fun drainTasks(target: RequestTarget) {
        synchronized(lock!!) {
            // Only one caller drains the queue at a time.
            if (delegate == null || paused) {
                return
            }
            paused = true
        }
        while (true) {
            // Each poll happens under lock, and the drain claim is released in the same block that
            // sees the queue empty, so no task can be added between the empty check and the
            // release.
            val task = synchronized(lock) {
                val next = (delegate as ArrayDeque<*>).poll() as DeferredRequest?
                if (next == null) {
                    paused = false
                    return
                }
                next
            }
            // Delivery runs outside the lock, so other threads can keep adding tasks while a task
            // is being delivered.
            task.deliver(target)
        }
    }

    /**
     * Suggests the remembered range only if onStart saw two or more clicks and no later update
     * changed the selection, since updateSelection clears paused on any change.
     */
    override fun onDragDone() {
        if (paused) {
            (lock as TextFieldSelectionManager).maybeSuggestSelection(delegate as TextRange?)
        }
    }

    /**
     * A RuntimeException whose message is exactly "ImageReaderContext is not initialized" is
     * treated as no image and gives null; any other exception propagates to the caller.
     */
    override fun acquireLatestImage(): ImageFrame? {
        synchronized(lock!!) {
            val latestImage: Image? = try {
                (delegate as ImageReader).acquireLatestImage()
            } catch (e: RuntimeException) {
                if ("ImageReaderContext is not initialized" != e.message) {
                    throw e
                }
                null
            }
            if (latestImage != null) {
                return MediaImageFrame(latestImage)
            }
        }
        return null
    }

    /**
     * Same handling as acquireLatestImage, but takes the next queued image instead of the newest
     * one.
     */
    override fun acquireNextImage(): ImageFrame? {
        synchronized(lock!!) {
            val nextImage: Image? = try {
                (delegate as ImageReader).acquireNextImage()
            } catch (e: RuntimeException) {
                if ("ImageReaderContext is not initialized" != e.message) {
                    throw e
                }
                null
            }
            if (nextImage != null) {
                return MediaImageFrame(nextImage)
            }
        }
        return null
    }

    /**
     * Sets paused before removing the listener, so once the lock is released the state already
     * shows that no listener is set.
     */
    override fun clearOnImageAvailableListener() {
        synchronized(lock!!) {
            paused = true
            (delegate as ImageReader).setOnImageAvailableListener(null, null)
        }
    }

    /**
     * Closes the reader under the same lock as the acquire calls, so a close cannot run in the
     * middle of an acquire.
     */
    override fun close() {
        synchronized(lock!!) {
            (delegate as ImageReader).close()
        }
    }

    /**
     * Two equal constructors match at once. Otherwise only a pair of type parameters can match,
     * compared by DescriptorEquivalence using the allowCopies flag from paused and a matcher built
     * from the two stored callables; any other pair is unequal.
     */
    override fun areEqual(first: TypeConstructorInfo, second: TypeConstructorInfo): Boolean {
        val allowCopies = paused
        val firstCallable = delegate as CallableInfo
        val secondCallable = lock as CallableInfo
        if (first == second) {
            return true
        }
        val firstDescriptor = first.declarationDescriptor
        val secondDescriptor = second.declarationDescriptor
        if (firstDescriptor is TypeParameterInfo && secondDescriptor is TypeParameterInfo) {
            return DescriptorEquivalence.INSTANCE.areTypeParametersEquivalent(
                firstDescriptor,
                secondDescriptor,
                allowCopies,
                CallablePairMatcher(5, firstCallable, secondCallable)
            )
        }
        return false
    }

    /**
     * Returns false when the manager is disabled, the text is empty or no layout exists yet;
     * otherwise it updates the selection as a non-start position with the given adjustment.
     */
    override fun onDrag(dragPosition: Offset, adjustment: SelectionAdjustmentRule): Boolean {
        val manager = lock as TextFieldSelectionManager
        if (manager.enabled && manager.value.text.length != 0) {
            val state: LegacyTextFieldState? = manager.state
            if (state != null && state.layoutResult != null) {
                updateSelection(manager.value, dragPosition, false, adjustment)
                return true
            }
        }
        return false
    }

    override fun getHeight(): Int {
        synchronized(lock!!) {
            return (delegate as ImageReader).height
        }
    }

    override fun getImageFormat(): Int {
        synchronized(lock!!) {
            return (delegate as ImageReader).imageFormat
        }
    }

    override fun getMaxImages(): Int {
        synchronized(lock!!) {
            return (delegate as ImageReader).maxImages
        }
    }

    override fun getSurface(): Surface {
        synchronized(lock!!) {
            return (delegate as ImageReader).surface
        }
    }

    override fun getWidth(): Int {
        synchronized(lock!!) {
            return (delegate as ImageReader).width
        }
    }

    /**
     * Uses the same guards as onDrag but always applies the EXTEND adjustment.
     */
    override fun onExtendDrag(dragPosition: Offset): Boolean {
        val manager = lock as TextFieldSelectionManager
        if (manager.enabled && manager.value.text.length != 0) {
            val state: LegacyTextFieldState? = manager.state
            if (state != null && state.layoutResult != null) {
                updateSelection(manager.value, dragPosition, false, SelectionAdjustments.EXTEND)
                return true
            }
        }
        return false
    }

    /**
     * Unlike onDrag, it does not require non-empty text. It resets previousRawDragOffset to -1,
     * requests focus and extends the selection to the press position.
     */
    override fun onExtend(downPosition: Offset): Boolean {
        val manager = lock as TextFieldSelectionManager
        val state: LegacyTextFieldState? = manager.state
        if (state != null && state.layoutResult != null && manager.enabled) {
            manager.previousRawDragOffset = -1
            val focusRequester: FocusRequester? = manager.focusRequester
            focusRequester?.requestFocus()
            updateSelection(manager.value, downPosition, false, SelectionAdjustments.EXTEND)
            return true
        }
        return false
    }

    /**
     * After the same guards, it records the press as dragBeginPosition before calling
     * updateSelection, which reads that value back as the start position. It also resets
     * previousRawDragOffset to -1 and enters selection mode first.
     */
    override fun onStart(downPosition: Offset, adjustment: SelectionAdjustmentRule, clickCount: Int): Boolean {
        val manager = lock as TextFieldSelectionManager
        if (manager.enabled && manager.value.text.length != 0) {
            val state: LegacyTextFieldState? = manager.state
            if (state != null && state.layoutResult != null) {
                val focusRequester: FocusRequester? = manager.focusRequester
                focusRequester?.requestFocus()
                manager.dragBeginPosition = downPosition
                manager.previousRawDragOffset = -1
                manager.enterSelectionMode()
                val newSelection = updateSelection(manager.value, manager.dragBeginPosition, true, adjustment)
                // Double and triple clicks remember the selection so it can be suggested when the drag ends.
                if (clickCount >= 2) {
                    // updateSelection has just compared its result with the old delegate and may
                    // have cleared paused, so paused is set again after that call and the new
                    // range is stored for onDragDone.
                    paused = true
                    delegate = newSelection
                }
                return true
            }
        }
        return false
    }

    /**
     * On the first call it runs the Runnable in delegate once, then returns the head of the
     * holder's stream queue, or null when the queue is empty.
     */
    override fun next(): InputStream? {
        if (!paused) {
            (delegate as Runnable).run()
            paused = true
        }
        return ((lock as DelegatingHolder).delegate as StreamQueueHolder).queue.poll() as InputStream?
    }

    /**
     * Once paused, errors go to ErrorPlugins instead of the downstream observer, so an error after
     * a failed subscribe does not reach the observer again.
     */
    override fun onError(e: Throwable) {
        if (paused) {
            ErrorPlugins.onError(e)
            return
        }
        (delegate as ResultObserver).onError(e)
    }

    /**
     * If the subscribe callback throws, fatal errors are rethrown, the handle is disposed, paused
     * is set so later events are dropped, and the error is passed to EmptySubscriptions with the
     * observer. Otherwise the observer receives the handle.
     */
    override fun onSubscribe(handle: CancelHandle) {
        val observer = delegate as ResultObserver
        try {
            (lock as SubscriptionConsumer).accept(handle)
        } catch (e: Throwable) {
            FatalErrors.throwIfFatal(e)
            paused = true
            handle.dispose()
            EmptySubscriptions.error(e, observer)
            return
        }
        observer.onSubscribe(handle)
    }

    /**
     * Success values are dropped once paused has been set by a failed subscribe.
     */
    override fun onSuccess(value: Any?) {
        if (paused) {
            return
        }
        (delegate as ResultObserver).onSuccess(value)
    }

    /**
     * A null request counts as removed. Otherwise the request is removed from both the weak set
     * and the strong set and is cleared if either held it; for example, a request found only in
     * the strong set still returns true.
     */
    fun removeListener(request: TrackedRequest?): Boolean {
        if (request == null) {
            return true
        }
        @Suppress("UNCHECKED_CAST")
        val removedFromSet = (delegate as MutableSet<Any?>).remove(request)
        @Suppress("UNCHECKED_CAST")
        val removedFromPending = (lock as HashSet<Any?>).remove(request)
        val removed = removedFromPending || removedFromSet
        if (removed) {
            request.clear()
        }
        return removed
    }

    /**
     * Clears paused and installs a wrapper that carries this object, the executor and the
     * listener, using the default handler for callbacks.
     */
    override fun setOnImageAvailableListener(listener: OnImageAvailableListener, executor: Executor) {
        synchronized(lock!!) {
            paused = false
            val imageListenerWrapper = ImageListenerWrapper(this, executor, listener)
            (delegate as ImageReader).setOnImageAvailableListener(imageListenerWrapper, CommonUtils.defaultHandler())
        }
    }

    /**
     * Kind 4 prints the creator map and kind 6 prints the request count and paused flag; every
     * other kind falls back to the default string.
     */
    override fun toString(): String {
        return when (kind) {
            4 -> (delegate as Map<*, *>).toString()
            6 -> StringBuilders.appendFlag(
                StringBuilder().append(super.toString()).append("{numRequests=")
                    .append((delegate as Set<*>).size).append(", isPaused="),
                paused,
                "}"
            )
            else -> super.toString()
        }
    }

    /**
     * Looks up a creator registered for the full type, then one for the raw type. Without either,
     * it tries in order an enum collection factory, the no-args constructor, a collection or map
     * factory, and finally a fallback whose outcome depends on the access filter and on paused.
     */
    fun create(typeToken: TypeToken<*>): InstanceFactory? {
        val type: Type = typeToken.type
        val rawType: Class<*> = typeToken.rawType
        @Suppress("UNCHECKED_CAST")
        val map = delegate as Map<Any?, Any?>
        val registered = map[type]
        var factory: InstanceFactory? = null
        if (registered == null) {
            if (map[rawType] == null) {
                // EnumSet subtypes, and exactly EnumMap, get an enum collection factory bound to
                // the full type.
                val enumFactory: EnumCollectionFactory? = if (EnumSet::class.java.isAssignableFrom(rawType)) {
                    EnumCollectionFactory(0, type)
                } else if (rawType == EnumMap::class.java) {
                    EnumCollectionFactory(1, type)
                } else {
                    null
                }
                if (enumFactory != null) {
                    return enumFactory
                }
                // The access decision comes from the filter list held in lock and governs both the
                // constructor path and the final fallback.
                val access = BackPressBinder.resolveAccess(lock as List<*>)
                // Tries the type's no-args constructor, honouring the reflection access filter.
                val constructorFactory: InstanceFactory? = run lookup@{
                    if (Modifier.isAbstract(rawType.modifiers)) {
                        return@lookup null
                    }
                    val declaredConstructor: Constructor<*> = try {
                        rawType.getDeclaredConstructor()
                    } catch (e: NoSuchMethodException) {
                        return@lookup null
                    }
                    val allow = AccessDecision.ALLOW
                    // A decision other than ALLOW fails when the checker denies access or, under
                    // BLOCK_ALL, when the constructor is not public. This yields a factory that
                    // reports the message instead of null, so the lookup stops here.
                    if (access != allow && (!AccessChecker.INSTANCE.canAccess(null, declaredConstructor) ||
                                access == AccessDecision.BLOCK_ALL && !Modifier.isPublic(declaredConstructor.modifiers))
                    ) {
                        val message = "Unable to invoke no-args constructor of " + rawType +
                                "; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for this type, change the visibility of the constructor or adjust the access filter."
                        return@lookup FailingInstanceFactory(message, 8)
                    }
                    // Only under ALLOW is the constructor made accessible; if that throws, a
                    // failing factory carrying the cause is returned.
                    if (access == allow) {
                        val commonUtils = ReflectionUtils2.commonUtils
                        val failure: String? = try {
                            declaredConstructor.setAccessible(true)
                            null
                        } catch (e: Exception) {
                            "Failed making constructor '" + ReflectionUtils2.describeConstructor(declaredConstructor) +
                                    "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                                    e.message + ReflectionUtils2.exceptionHint(e)
                        }
                        if (failure != null) {
                            return@lookup FailingInstanceFactory(failure, 9)
                        }
                    }
                    ConstructorFactory(declaredConstructor, 10)
                }
                if (constructorFactory != null) {
                    return constructorFactory
                }
                // Interfaces are tested from most to least specific, and the order matters: for
                // example, a TreeSet is both a SortedSet and a Set and must take the SortedSet
                // branch.
                if (Collection::class.java.isAssignableFrom(rawType)) {
                    factory = if (SortedSet::class.java.isAssignableFrom(rawType)) {
                        SortedOrListFactory(22)
                    } else if (Set::class.java.isAssignableFrom(rawType)) {
                        SetOrNavigableMapFactory(23)
                    } else if (Queue::class.java.isAssignableFrom(rawType)) {
                        QueueOrMapFactory(23)
                    } else {
                        SortedOrListFactory(23)
                    }
                } else if (Map::class.java.isAssignableFrom(rawType)) {
                    factory = if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                        SetOrNavigableMapFactory(24)
                    } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                        QueueOrMapFactory(24)
                    } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                        SortedOrListFactory(24)
                    } else if (type is ParameterizedType && !String::class.java.isAssignableFrom(
                            TypeToken.get(type.actualTypeArguments[0]).rawType
                        )
                    ) {
                        SetOrNavigableMapFactory(25)
                    } else {
                        QueueOrMapFactory(25)
                    }
                }
                if (factory != null) {
                    return factory
                }
                // Interfaces and abstract classes get a failing factory that explains why they
                // cannot be created.
                val instantiableMessage = checkInstantiable(rawType)
                if (instantiableMessage != null) {
                    return FailingInstanceFactory(instantiableMessage, 6)
                }
                // Under ALLOW, paused chooses between a ClassInstanceFactory and a failing
                // factory; the failure message adds a hint when the class declares no constructors
                // at all.
                if (access == AccessDecision.ALLOW) {
                    val unsafeFactory: InstanceFactory
                    if (paused) {
                        unsafeFactory = ClassInstanceFactory(rawType)
                    } else {
                        val message = "Unable to create instance of " + rawType +
                                "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem."
                        val fullMessage = if (rawType.declaredConstructors.size == 0) {
                            message + " Or adjust your R8 configuration to keep the no-args constructor of the class."
                        } else {
                            message
                        }
                        unsafeFactory = FailingInstanceFactory(fullMessage, 5)
                    }
                    return unsafeFactory
                }
                // Any decision other than ALLOW that reaches this point fails with a message about
                // the access filter.
                val message = "Unable to create instance of " + rawType +
                        "; ReflectionAccessFilter does not permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access filter to allow using reflection."
                return FailingInstanceFactory(message, 7)
            }
        }
        // The creator registered for the type itself comes first, then the one for its raw type.
        val creator = (registered ?: map[rawType]) as InstanceCreator<*>
        // Each construct call asks the creator for a new instance of the full type.
        return object : InstanceFactory {
            override fun construct(): Any? = creator.createInstance(type)
        }
    }

    /**
     * Returns the loaded properties only for a readable regular file at the trimmed path. A
     * missing path or non-file is logged only when paused is set, an unreadable file is always
     * logged, and any exception is logged with its cause and yields null.
     */
    fun loadSentryProperties(): Properties? {
        val logger = lock as ILogger
        val path = delegate as String
        try {
            val file = File(path.trim())
            if (file.isFile && file.canRead()) {
                // use closes the stream even when load throws, and that exception then reaches the
                // catch below.
                val properties = BufferedInputStream(FileInputStream(file)).use { stream ->
                    val loaded = Properties()
                    loaded.load(stream)
                    loaded
                }
                return properties
            }
            if (!file.isFile) {
                if (paused) {
                    logger.log(
                        SentryLevel.ERROR,
                        "Failed to load Sentry configuration since it is not a file or does not exist: %s",
                        path
                    )
                    return null
                }
            } else if (!file.canRead()) {
                logger.log(SentryLevel.ERROR, "Failed to load Sentry configuration since it is not readable: %s", path)
            }
            return null
        } catch (e: Throwable) {
            logger.log(SentryLevel.ERROR, e, "Failed to load Sentry configuration from file: %s", path)
            return null
        }
    }

    companion object {
        @JvmStatic
        fun checkInstantiable(c: Class<*>): String? {
            val modifiers = c.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " +
                        c.name
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " +
                        c.name + "\nSee " +
                        "https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class"
            }
            return null
        }
    }
}
