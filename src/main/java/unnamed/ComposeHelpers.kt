/*
 * Gathers unrelated helpers in one abstract class: okio tree deletion, stream-to-array reading,
 * executor shutdown, exception builders, Compose dialog, layout and painter adapters, integer
 * range arithmetic, Kotlin class header reading, and stream operations that cast `this` to a
 * concrete stream type. Companion members share no mutable state. readAllBytes hands its buffer
 * queue to concatBuffers, throwNotInitialized trims its own trace through trimStackTrace, and the
 * short Painter overload delegates to the full one. The file-level suppression lets the code reach
 * library members that are not public, such as AlertDialogImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.AlertDialogImpl
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.LayoutIdParentData
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import coil3.BitmapImage
import unnamed.DrawableImage
import coil3.Image
import coil3.asDrawable
import coil3.compose.ImagePainter
import coil3.size.Dimension
import coil3.size.Size
import com.google.accompanist.drawablepainter.DrawablePainter
import com.google.common.base.Preconditions
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.classId
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import net.galrevo.booking.cheque.list.presentation.mapper.toChequeStatusUi
import net.galrevo.booking.compose.components.attachmentpreview.toLoadingPhotoStates
import net.galrevo.booking.utilModule.general.replacePersianDigitsWithEnglishDigits
import okio.FileSystem
import okio.Path

/**
 * Each stream override casts `this` to FramedStream or TransportStream, so a concrete subclass
 * that is not that type fails with ClassCastException in that method.
 */
abstract class ComposeHelpers: RequestChannel, Mapper {

    companion object {
        val NO_ELEMENT_TOKEN = SentinelToken("NO_ELEMENT")
        val EMPTY_STACK_CACHE = ObjectPool(5)
        val DEFAULT_STACK_CACHE = ObjectPool(6)
        /**
         * This and the next array are separate empty instances, so identity checks can tell them
         * apart.
         */
        val EMPTY_TRACE = arrayOf<StackTraceElement>()
        val EMPTY_TRACE_SECONDARY = arrayOf<StackTraceElement>()

        // Deletes everything below path; the first failure is rethrown after all children were tried.
        fun deleteContents(system: FileSystem, path: Path) {
            // A missing directory counts as already empty, and the method returns without error.
            val children = try {
                system.list(path)
            } catch (e: FileNotFoundException) {
                return
            }
            var exception: IOException? = null
            for (child in children) {
                try {
                    // Directories are emptied before they are deleted, because a delete call on a
                    // non-empty directory would fail.
                    if (system.metadata(child).isDirectory) {
                        deleteContents(system, child)
                    }
                    system.delete(child)
                } catch (e: IOException) {
                    // Only the first IOException is kept, and later failures are dropped, so one
                    // bad child does not stop its siblings from being tried.
                    if (exception == null) {
                        exception = e
                    }
                }
            }
            if (exception != null) {
                throw exception
            }
        }

        fun sqliteTimestampExpr(column: String): String {
            // The column text is inserted verbatim, and the output is ISO-8601 with fractional
            // seconds and a literal Z, for example strftime('%Y-%m-%dT%H:%M:%fZ', created_at).
            return "strftime('%Y-%m-%dT%H:%M:%fZ', $column)"
        }

        fun trimStackTrace(e: RuntimeException, className: String) {
            val stackTrace = e.stackTrace
            val size = stackTrace.size
            var lastIntrinsic = -1
            // Every frame is scanned so that the last matching frame wins. For frames [A, X, B, X,
            // C] with className X, only [C] is kept. With no match, start is 0 and the trace is
            // unchanged.
            for (i in 0 until size) {
                if (className == stackTrace[i].className) {
                    lastIntrinsic = i
                }
            }
            val start = lastIntrinsic + 1
            e.stackTrace = stackTrace.copyOfRange(start, size)
        }

        fun shutdownAndAwaitTermination(service: ExecutorService) {
            // The running tasks are interrupted at once rather than drained. Waiting then gets two
            // 5-second rounds before the method gives up with a RuntimeException.
            service.shutdownNow()
            try {
                val unit = TimeUnit.SECONDS
                if (!service.awaitTermination(5L, unit)) {
                    service.shutdownNow()
                    if (!service.awaitTermination(5L, unit)) {
                        throw RuntimeException("Failed to shutdown")
                    }
                }
            } catch (e: InterruptedException) {
                // Interruption stops the wait. The interrupt flag is set again so that callers
                // further up still see it.
                service.shutdownNow()
                Thread.currentThread().interrupt()
                ErrorHandler.handle(e)
            }
        }

        fun wrapArray(items: Array<Any?>): ArrayWrapper {
            return ArrayWrapper(items)
        }

        fun readAllBytes(input: ByteInputStream): ByteArray {
            val bufs: ArrayDeque<ByteArray> = ArrayDeque(20)
            // highestOneBit(0) is 0, so the two clamps give a first buffer of 128 bytes.
            var capacity = Integer.highestOneBit(0) * 2
            capacity = 8192.coerceAtMost(capacity)
            capacity = 128.coerceAtLeast(capacity)
            var totalCapacity = 0
            // The total is capped at Int.MAX_VALUE - 8, the largest array size this loop will
            // fill.
            while (totalCapacity < Int.MAX_VALUE - 8) {
                val newCapacity = capacity.coerceAtMost(Int.MAX_VALUE - 8 - totalCapacity)
                val buf = ByteArray(newCapacity)
                bufs.add(buf)
                var read = 0
                while (read < newCapacity) {
                    val n = input.read(buf, read, newCapacity - read)
                    // End of stream returns only the bytes actually read. The last buffer may be
                    // partly filled, and concatBuffers drops its unused tail.
                    if (n == -1) return concatBuffers(bufs, totalCapacity)
                    read += n
                    totalCapacity += n
                }
                // note: totalCapacity guaranteed < Integer.MAX_VALUE here
                // the next buffer grows, saturating at the Int range
                capacity = (capacity.toLong() * (if (capacity < 4096) 4 else 2))
                    .coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
            }
            // One extra byte is read to tell a stream of exactly the cap from a larger one, which
            // raises OutOfMemoryError.
            if (input.read() == -1) return concatBuffers(bufs, Int.MAX_VALUE - 8)
            throw OutOfMemoryError("input is too large to fit in a byte array")
        }

        /**
         * The queue is consumed. The first buffer is resized to totalSize, and later buffers fill
         * the gap in order. With buffers of 128 and 512 bytes and a total of 300, 172 bytes of the
         * second land at offset 128.
         */
        fun concatBuffers(bufs: ArrayDeque<ByteArray>, totalSize: Int): ByteArray {
            if (bufs.isEmpty()) return ByteArray(0)
            val result: ByteArray = bufs.remove()
            // If the first buffer already holds every byte, it is returned as is with no copy.
            if (result.size == totalSize) return result
            val shortBy: Int = totalSize - result.size
            // A totalSize smaller than the first buffer makes shortBy negative. copyOf then
            // truncates, and the loop is skipped.
            val resultCopy: ByteArray = result.copyOf(totalSize)
            var offset: Int = shortBy
            while (offset > 0) {
                val buf: ByteArray = bufs.remove()
                val copyLength: Int = offset.coerceAtMost(buf.size)
                System.arraycopy(buf, 0, resultCopy, totalSize - offset, copyLength)
                offset -= copyLength
            }
            return resultCopy
        }

        fun pointerIdToString(value: Long): String {
            return "PointerId(value=$value)"
        }

        fun Instant.toBillUiModel(chequePhotos: List<ChequePhoto>): ChequeDetailData {
            return ChequeDetailData(
                id = id,
                userId = userId,
                shop = shop ?: "bill",
                status = status.toChequeStatusUi(),
                amount = amount,
                users = users.toString(),
                userIds = userIds,
                userPendingNames = userPendingNames,
                statusText = statusText,
                paymentMethod = paymentMethod.orEmpty(),
                paymentDetails = paymentDetails,
                instant = instant,
                expectedInstant = expectedInstant,
                prevId = prevId,
                denmormalized = denmormalized,
                answered = answered,
                photos = chequePhotos.toLoadingPhotoStates(),
                category = category,
                card = card,
                cardName = cardName,
                question = question,
                adminId = adminId,
            )
        }

        fun remainingCount(transferOffset: Int, offset: Int): Int {
            // Int.MAX_VALUE is passed through as an unbounded marker. Otherwise the result is
            // floored at zero: 10 and 4 give 6, while 3 and 7 give 0.
            return if (transferOffset == Int.MAX_VALUE) transferOffset
            else (transferOffset - offset).coerceAtLeast(0)
        }

        inline fun unsupportedInline(): Nothing =
            throw UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.")

        fun throwNotInitialized(name: String): Nothing {
            val exception = TaggedRuntimeException("lateinit property $name has not been initialized", 17)
            // Frames up to and including the last one in the companion class are removed, so the
            // trace begins at the code that read the property.
            trimStackTrace(exception, ComposeHelpers.Companion::class.java.name)
            throw exception
        }

        fun throwArgumentError(i: Int) {
            // An index of 1 or 2 names the companionObject parameter and 3 names memberDescriptor.
            // Any other value, including 0 or negative numbers, falls to the last branch.
            val format: String = when (i) {
                1, 2 -> "companionObject"
                3 -> "memberDescriptor"
                else -> "propertyDescriptor"
            }

            val methodDescription: String = when (i) {
                1 -> "isClassCompanionObjectWithBackingFieldsInOuter"
                2 -> "isMappedIntrinsicCompanionObject"
                3 -> "hasJvmFieldAnnotation"
                else -> "isPropertyWithBackingFieldInOuterClass"
            }

            throw IllegalArgumentException(
                String.format(
                    "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                    format,
                    "kotlin/reflect/jvm/internal/impl/load/java/DescriptorsJvmAbiUtil",
                    methodDescription
                )
            )
        }

        inline fun isNotBlankIgnoringZws(s: String): Boolean {
            return s.trim().replace("\u200C", "").replace(" ", "").isNotEmpty()
        }

        @Composable
        fun AlertDialog(
            onDismissRequest: () -> Unit,
            confirmButton: @Composable () -> Unit,
            modifier: Modifier = Modifier,
            dismissButton: @Composable (() -> Unit)? = null,
            title: @Composable (() -> Unit)? = null,
            text: @Composable (() -> Unit)? = null,
            shape: Shape = AlertDialogDefaults.shape,
            containerColor: Color = AlertDialogDefaults.containerColor,
            iconContentColor: Color = AlertDialogDefaults.iconContentColor,
            titleContentColor: Color = AlertDialogDefaults.titleContentColor,
            textContentColor: Color = AlertDialogDefaults.textContentColor,
            tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
            properties: DialogProperties = DialogProperties()
        ) {
            // The icon slot is always null, so this overload cannot show an icon. Every other
            // argument is forwarded unchanged.
            AlertDialogImpl(
                onDismissRequest = onDismissRequest,
                confirmButton = confirmButton,
                modifier = modifier,
                dismissButton = dismissButton,
                icon = null,
                title = title,
                text = text,
                shape = shape,
                containerColor = containerColor,
                iconContentColor = iconContentColor,
                titleContentColor = titleContentColor,
                textContentColor = textContentColor,
                tonalElevation = tonalElevation,
                properties = properties
            )
        }

        /**
         * An absent placeable counts as zero width. heightOf below does the same for height.
         */
        fun widthOf(placeable: Placeable?) = placeable?.width ?: 0

        fun heightOf(placeable: Placeable?) = placeable?.height ?: 0

        fun Modifier.thenWith(value: Any?): Modifier = this.then(LayoutIdElement(value))

        fun readParentDataId(measurable: IntrinsicMeasurable): Any? =
            (measurable.parentData as? LayoutIdParentData)?.layoutId

        fun readParentDataIdNode(measurable: Measurable): Any? =
            (measurable.parentData as? LayoutIdParentData)?.layoutId

        fun createMeasureSize(width: Int, height: Int): Size {
            return Size(
                Dimension.Pixels(width),
                Dimension.Pixels(height)
            )
        }

        /**
         * A null other is never equal. Otherwise the comparison is on the unboxed float.
         */
        inline fun floatEquals(value: Float, other: Float?) = other != null && value == other

        /**
         * neverEqualPolicy makes every write count as a change, even though Unit always equals
         * Unit. Each resetToUnit call therefore notifies readers of the state.
         */
        fun createDialogState(): MutableState<Unit> = mutableStateOf(Unit, neverEqualPolicy())

        fun resetToUnit(state: MutableState<Unit>) {
            state.value = Unit
        }

        fun getDefaultFactory(): CounterSource {
            // A new DefaultCounterSource is created only while DefaultCounterSource.instance is
            // null. Once it is set, a DelegatingCallbacks is returned instead.
            return if (DefaultCounterSource.instance == null) DefaultCounterSource() else DelegatingCallbacks(9)
        }

        inline fun compareLongs(first: Long, second: Long): Int {
            return if (first < second) -1 else (if (first == second) 0 else 1)
        }

        inline fun safeEquals(a: Any?, b: Any?): Boolean {
            // When a is null, the result is true only if b is also null. Otherwise a's own equals
            // decides.
            return (a?.equals(b)) ?: (b == null)
        }

        fun isSameValue(first: Long, second: Long): Boolean {
            return first == second
        }

        inline fun compareInts(first: Int, second: Int): Int {
            return if (first < second) -1 else (if (first == second) 0 else 1)
        }

        // Last value reached when walking from start towards end with the given step.
        fun floorToStep(start: Int, end: Int, step: Int): Int {
            if (step > 0) {
                if (start >= end) {
                    return end
                }
                // The result is start plus a whole number of steps, not past end. Start 0, end 10,
                // step 3 gives 10 - (1 - 0).mod(3) = 9, matching 0, 3, 6, 9.
                return end - (end.mod(step) - start.mod(step)).mod(step)
            } else if (step < 0) {
                if (start <= end) {
                    return end
                }
                val abs = -step
                // This mirrors the positive case. Start 10, end 0, step -3 gives (1 - 0).mod(3) +
                // 0 = 1, matching 10, 7, 4, 1.
                return (start.mod(abs) - end.mod(abs)).mod(abs) + end
            }
            TaskDispatcher.throwIllegalArgument("Step is zero.")
            return 0
        }

        fun clampOffset(value: Int, start: Int, end: Int, reversed: Boolean): Int {
            // With start 5, end 10 and reversed false, a value of 7 gives 2 and a value of 3 gives
            // 3. With start 2, end 10 and reversed true, a value of 5 gives 5 and a value of 9
            // gives 7. An empty range gives end - start forward, or 0 when reversed.
            return when {
                start >= end -> if (reversed) 0 else end - start
                (if (reversed) end - start > value else start <= value) -> if (reversed) value else value - start
                (if (reversed) start > value else end - start <= value) -> if (reversed) end - start else 0
                reversed -> value - start
                else -> value
            }
        }

        fun Painter(image: Image, context: Context, filterQuality: FilterQuality): Painter {
            // filterQuality affects only the bitmap branch. Drawables are mutated first, so the
            // painter does not change state shared with other users of the same drawable.
            return when (image) {
                is BitmapImage -> BitmapPainter(
                    image = image.bitmap.asImageBitmap(),
                    filterQuality = filterQuality
                )
                is DrawableImage -> DrawablePainter(image.asDrawable(context.resources).mutate())
                else -> ImagePainter(image)
            }
        }

        fun Painter(image: Image, context: Context): Painter {
            // Uses the default filter quality of Compose draw scopes.
            return Painter(image, context, DrawScope.DefaultFilterQuality)
        }

        // Reads the Kotlin class header from the class's annotations; null when none is usable.
        fun loadKotlinClass(klass: Class<*>): ReflectedKotlinClass? {
            // Every field of the fresh reader is reset before any annotation is visited.
            val reader = kotlin.reflect.jvm.internal.impl.load.kotlin.header.c()
            reader.c = null
            reader.d = null
            reader.n = 0
            reader.v = null
            reader.w = null
            reader.x = null
            reader.y = null
            reader.z = null
            reader.D = null
            for (annotation in klass.declaredAnnotations) {
                val annotationClass = annotation.annotationClass.java
                val classId = annotationClass.classId
                val name = classId.asSingleFqName()
                // The visitor is chosen by the annotation's fully qualified name. The last branch
                // takes a kind only while none is stored, so the first annotation whose class id
                // maps to a KotlinClassHeader.Kind wins.
                val visitor: AnnotationArgumentVisitor? = if (name == AnnotationNames.METADATA_FQ_NAME) {
                    kotlin.reflect.jvm.internal.impl.load.kotlin.header.b(reader)
                } else if (name == AnnotationNames.SERIALIZED_IR_FQ_NAME) {
                    HeaderArgumentVisitor(reader, 0)
                } else if (!kotlin.reflect.jvm.internal.impl.load.kotlin.header.c.E && reader.z == null) {
                    val kind = kotlin.reflect.jvm.internal.impl.load.kotlin.header.c.F.get(classId) as KotlinClassHeader.Kind?
                    if (kind != null) {
                        reader.z = kind
                        HeaderArgumentVisitor(reader, 1)
                    } else {
                        null
                    }
                } else {
                    null
                }
                // Annotations that match no branch are skipped without reading their arguments.
                if (visitor != null) {
                    AnnotationArguments.process(visitor, annotation, annotationClass)
                }
            }
            val defaultVersion = kotlin.reflect.jvm.internal.impl.metadata.deserialization.a_2.b
            val header: KotlinClassHeader? = run {
                // Without a stored kind and the value passed as the version's second argument, no
                // header is built.
                if (reader.z == null || reader.c == null) {
                    return@run null
                }
                val version = kotlin.reflect.jvm.internal.impl.metadata.deserialization.a_2(
                    (reader.n and 8) != 0,
                    reader.c
                )
                // When the version check fails, one stored value is moved into another slot and
                // cleared. When it passes, class, file facade and multifile part kinds without
                // that value yield null.
                if (!version.a(defaultVersion)) {
                    reader.y = reader.w
                    reader.w = null
                } else {
                    val kind = reader.z
                    if ((kind == KotlinClassHeader.Kind.CLASS || kind == KotlinClassHeader.Kind.FILE_FACADE
                                || kind == KotlinClassHeader.Kind.MULTIFILE_CLASS_PART) && reader.w == null) {
                        return@run null
                    }
                }
                // Serialized IR is decoded only when it was present among the annotations.
                val serializedIr = if (reader.D != null) ByteDecoding.decode(reader.D) else null
                KotlinClassHeader(reader.z, version, reader.w, reader.y, reader.x, reader.d, reader.n, reader.v, serializedIr)
            }
            if (header == null) {
                return null
            }
            return ReflectedKotlinClass(klass, header)
        }
    }

    override fun setListener(compressor: MessageCompressor) {
        this as FramedStream
        // Guava's checkNotNull throws NullPointerException with the message "compressor" when the
        // argument is null.
        framer.setCompressor(
            Preconditions.checkNotNull(compressor, "compressor")
        )
    }

    override fun request() {
        this as TransportStream
        val state = transportState
        PerfTrace.linkOut()
        // The task is posted to the transport thread rather than run on the caller's thread.
        state.runOnTransportThread(TransportTask(state, 1))
    }

    override fun writeStream(stream: InputStream) {
        Preconditions.checkNotNull(stream, "message")
        try {
            this as FramedStream
            // A closed framer silently ignores the payload, but the finally block below still
            // runs, whether writing succeeds, throws or is skipped.
            if (!framer.isClosed()) {
                framer.writePayload(stream)
            }
        } finally {
            io.grpc.internal.b.b(stream)
        }
    }

    override fun cancel() {
        this as TransportStream
        val state = transportState
        val deframer = state.rawDeframer
        // The listener is attached before the deframer is installed on the state, so it is already
        // set when the state starts using it.
        deframer.setListener(state)
        state.deframer = deframer
    }

    override fun flush() {
        this as FramedStream
        // Flushing a closed framer is skipped rather than treated as an error.
        if (!framer.isClosed()) {
            framer.flush()
        }
    }

}
