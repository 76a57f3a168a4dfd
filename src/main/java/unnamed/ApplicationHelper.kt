/*
 * Gathers the app's shared static helpers. Amount and type predicates over bill selections feed
 * the Persian transaction labels and descriptions, and pending-invoice checks run before sign
 * checks. Other helpers cover reflective lookups of newer Class methods, lazy-delegate factories,
 * camera image conversion to JPEG or Bitmap, SQL statement classification, and Application,
 * Handler and drawable resolution, plus a few Compose helpers. The companion holds the shared
 * mutable state: reflectionInfoCache, mainHandler and useThemedDrawables. The first two are filled
 * on first use; the flag starts true and is switched off by getDrawableCompat.
 */
package unnamed

import androidx.compose.ui.Modifier

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.camera.core.ImageProcessingUtil
import androidx.camera.core.Logger
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.node.LookaheadDelegate
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.HandlerCompat
import androidx.core.util.Preconditions
import java.io.ByteArrayOutputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.BufferUnderflowException
import java.nio.ByteOrder
import java.util.Collections
import kotlin.math.min
import net.galrevo.booking.utilModule.general.BillType
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll

/**
 * Subclasses supply the class-inspection hooks declared below, and onEvent from Mapper does
 * nothing unless a subclass overrides it.
 */
abstract class ApplicationHelper : Mapper {

    abstract fun isSupportedClass(clazz: Class<*>): Boolean
    abstract fun createInstance(): Any?
    abstract fun isEqualValue(other: Any?): Boolean
    abstract fun findMethodForField(clazz: Class<*>, field: Field): Method?
    abstract fun findConstructor(clazz: Class<*>): Constructor<*>?
    abstract fun getRecordComponentNames(clazz: Class<*>): Array<String>?

    override fun onEvent(
        obj: Any?,
    ) {}

    companion object {
        /**
         * The test is strict, so an amount of exactly 0 counts as neither positive nor negative
         * and falls to the empty or fallback branches of the label helpers.
         */
        @JvmStatic
        fun isPositiveAmount(item: AccountSelection): Boolean = item.amount > 0L

        /**
         * Both conditions must hold, so a negative amount on an INVOICE entry returns false here.
         */
        @JvmStatic
        fun isOrderWithNegativeAmount(item: AccountSelection): Boolean =
            item.amount < 0L && item.type == BillType.ORDER

        @JvmStatic
        fun isNegativeAmount(billWithBank: AccountSelection): Boolean {
            return billWithBank.amount < 0L
        }

        @JvmStatic
        fun isInvoiceEntry(item: AccountSelection): Boolean = item.type == BillType.INVOICE
        /**
         * A credit of exactly 0 counts as non-negative.
         */
        @JvmStatic
        fun isNonNegativeValue(tx: TransactionWithBillPartnerNameBookName): Boolean {
            return tx.transaction.credit >= 0L
        }

        /**
         * A pending invoice is an INVOICE with no amount but an outstanding balance; for example,
         * amount 0 with balance 500 gives true, and amount 0 with balance 0 gives false.
         */
        @JvmStatic
        fun isPendingInvoice(item: AccountSelection): Boolean =
            item.type == BillType.INVOICE && item.amount == 0L && item.balance != 0L

        const val zeroValue: Int = 0
        const val defaultMode: Int = 0

        /** Tracks whether themed drawable loading is available on this device. */
        @JvmField
        @Volatile
        var useThemedDrawables: Boolean = true

        /**
         * Written by getReflectionInfo on its first call without locking, so concurrent first
         * callers may each build an instance; the last write stays.
         */
        @JvmField
        var reflectionInfoCache: AdapterHelper? = null

        @JvmField
        val resumeToken = TokenSymbol("RESUME_TOKEN")

        @JvmField
        val defaultProvider = DefaultProvider(5)

        @JvmField
        val emptyStackTrace: Array<StackTraceElement> = emptyArray()

        @JvmField
        val firstLock: Any = Any()
        @JvmField
        val secondLock: Any = Any()
        @JvmField
        val thirdLock: Any = Any()
        @JvmField
        val fourthLock: Any = Any()
        @JvmField
        val fifthLock: Any = Any()
        /**
         * Volatile so that the unlocked fast path in getMainHandler sees a handler fully published
         * by the thread that created it inside the lock.
         */
        @Volatile
        @JvmField
        var mainHandler: Handler? = null

        /**
         * Looks up four methods that only newer Java runtimes declare on Class. If any one of them
         * is missing, NoSuchMethodException makes all four entries null, so the runtime is treated
         * as lacking the feature as a whole. The trailing 11 is passed as is.
         */
        @JvmStatic
        fun getReflectionInfo(): AdapterHelper {
            val cached = reflectionInfoCache
            if (cached == null) {
                val created: AdapterHelper =
                    try {
                        AdapterHelper(
                            Class::class.java.getMethod("isSealed"), Class::class.java.getMethod("getPermittedSubclasses"), Class::class.java.getMethod("isRecord"), Class::class.java.getMethod("getRecordComponents"), 11
                        )
                    } catch (e: NoSuchMethodException) {
                        AdapterHelper(null, null, null, null, 11)
                    }
                reflectionInfoCache = created
                return created
            }
            return cached
        }

        /**
         * Returns null when the reflective method is absent on this runtime; otherwise it invokes
         * the method on clazz and casts the result to Boolean.
         */
        @JvmStatic
        fun queryClassFlag(clazz: Class<*>): Boolean? {
            val method = getReflectionInfo().classFlagMethod as Method? ?: return null
            val result = method.invoke(clazz)
            return result as Boolean
        }

        @JvmStatic
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            // Source is a bit mask, and the test passes only when every bit of source is set. For
            // example, an event source of 0x1002 matches 0x0002 (0x1002 and 0x0002 gives 0x0002)
            // but not 0x4002.
            return (event.source and source) == source
        }

        @JvmStatic
        fun <T> synchronizedLazy(initializer: () -> T): LazyValue<T> {
            return LazyValue(initializer)
        }

        /**
         * Each mode gets its own delegate. The PUBLICATION and NONE variants are seeded with the
         * shared uninitialized sentinel so that the first read runs the initializer. Any other
         * mode goes to throwQuirkError and yields null if that call returns.
         */
        @JvmStatic
        fun <T> createLazy(
            mode: LazyInitMode,
            initializer: () -> T
        ): kotlin.Lazy<T>? {
            val uninitialized = UninitializedValue.instance
            return when (mode) {
                LazyInitMode.SYNCHRONIZED -> LazyValue(initializer)
                LazyInitMode.PUBLICATION -> {
                    val lazy = PublicationLazy<T>()
                    lazy.initializer = initializer
                    lazy.currentValue = uninitialized
                    lazy
                }
                LazyInitMode.NONE -> {
                    val lazy = UnsafeLazy<T>()
                    lazy.initializer = initializer
                    lazy.currentValue = uninitialized
                    lazy
                }
                else -> {
                    LoggerAndThrowers.throwQuirkError()
                    null
                }
            }
        }

        @JvmStatic
        fun createBeyondBoundsModifier(
            state: LazyLayoutState,
            beyondBoundsInfo: LazyLayoutBeyondBoundsInfo,
            reverseLayout: Boolean,
            orientation: DragController
        ): Modifier = LazyLayoutBeyondBoundsModifierElement(
            state, beyondBoundsInfo, reverseLayout, orientation
        )

        /**
         * Descendant semantics are not merged into this node; the configurer is created with the
         * value 24.
         */
        @JvmStatic
        fun Modifier.withSemantics(): Modifier = semantics(
            mergeDescendants = false,
            properties = SemanticsConfigurer(24)
        )

        /**
         * Each entry is keyed by its index and shares the single companion defaultProvider; 27 and
         * false are passed as is.
         */
        @JvmStatic
        fun createKeyedEntry(index: Int, handler: EntryHandler): KeyedEntry {
            val key = IndexKey(index)
            return KeyedEntry(27, key, handler, defaultProvider, false)
        }

        /**
         * A null or unlisted proto kind falls back to DECLARATION.
         */
        @JvmStatic
        fun toMemberKind(kind: ProtoMemberKind?): MemberKind {
            return when (kind) {
                ProtoMemberKind.DECLARATION -> MemberKind.DECLARATION
                ProtoMemberKind.FAKE_OVERRIDE -> MemberKind.FAKE_OVERRIDE
                ProtoMemberKind.DELEGATION -> MemberKind.DELEGATION
                ProtoMemberKind.SYNTHESIZED -> MemberKind.SYNTHESIZED
                else -> MemberKind.DECLARATION
            }
        }

        /**
         * A null or unlisted proto visibility falls back to PRIVATE.
         */
        @JvmStatic
        fun toMemberVisibility(visibility: ProtoVisibility?): MemberVisibility {
            return when (visibility) {
                ProtoVisibility.INTERNAL -> MemberVisibilities.INTERNAL
                ProtoVisibility.PRIVATE -> MemberVisibilities.PRIVATE
                ProtoVisibility.PRIVATE_TO_THIS -> MemberVisibilities.PRIVATE_TO_THIS
                ProtoVisibility.PROTECTED -> MemberVisibilities.PROTECTED
                ProtoVisibility.PUBLIC -> MemberVisibilities.PUBLIC
                ProtoVisibility.LOCAL -> MemberVisibilities.LOCAL
                else -> MemberVisibilities.PRIVATE
            }
        }

        /**
         * Converts a YUV_420_888 image to NV21 and encodes it as JPEG together with EXIF data.
         */
        @JvmStatic
        @Throws(ImageEncodeException::class)
        fun toJpegBytes(
            imageProxy: CameraImage,
            cropRect: Rect?,
            quality: Int,
            rotationDegrees: Int
        ): ByteArray? {
            // Only YUV_420_888 input is converted; every other format skips to the
            // failIncorrectFormat call at the end.
            if (imageProxy.format == ImageFormat.YUV_420_888) {
                val yPlane = imageProxy.planes[0]
                val uPlane = imageProxy.planes[1]
                val vPlane = imageProxy.planes[2]
                val yBuffer = yPlane.buffer
                val uBuffer = uPlane.buffer
                val vBuffer = vPlane.buffer
                // Rewinding makes each copy start at the beginning of its plane, even if an
                // earlier reader left the buffer positions advanced.
                yBuffer.rewind()
                uBuffer.rewind()
                vBuffer.rewind()
                val ySize = yBuffer.remaining()
                // NV21 holds full-size Y followed by interleaved V/U at half width and half
                // height, which adds width*height/2 bytes. For example, 640x480 with a rowStride
                // of 640 gives 307200 + 153600 = 460800 bytes.
                val nv21 = ByteArray(imageProxy.height * imageProxy.width / 2 + ySize)
                var position = 0
                // Each pass copies exactly width luma bytes, then moves past the row padding.
                // After a read the position has advanced by width, so going back width and forward
                // rowStride lands on the next row; for example, width 640 with rowStride 704 moves
                // from 640 to 704. Clamping to ySize keeps the last row, which may lack padding,
                // within the buffer.
                for (i in 0 until imageProxy.height) {
                    yBuffer[nv21, position, imageProxy.width]
                    position += imageProxy.width
                    yBuffer.position(
                        min(ySize, yBuffer.position() - imageProxy.width + yPlane.rowStride)
                    )
                }
                val maxY = imageProxy.height / 2
                val maxX = imageProxy.width / 2
                val vRowStride = vPlane.rowStride
                val uRowStride = uPlane.rowStride
                val vPixelStride = vPlane.pixelStride
                val uPixelStride = uPlane.pixelStride
                // Each outer iteration reads one chroma row per plane. The read is capped by
                // remaining() so that a final row shorter than rowStride does not underflow.
                val vRow = ByteArray(vRowStride)
                val uRow = ByteArray(uRowStride)
                for (y in 0 until maxY) {
                    vBuffer[vRow, 0, min(vRowStride, vBuffer.remaining())]
                    uBuffer[uRow, 0, min(uRowStride, uBuffer.remaining())]
                    var vIndex = 0
                    var uIndex = 0
                    // The pixel stride picks each chroma sample from the row. A stride of 2, the
                    // interleaved layout, reads bytes 0, 2, 4 and so on, while a stride of 1 reads
                    // consecutive bytes.
                    for (x in 0 until maxX) {
                        // NV21 stores V before U
                        nv21[position++] = vRow[vIndex]
                        nv21[position++] = uRow[uIndex]
                        vIndex += vPixelStride
                        uIndex += uPixelStride
                    }
                }
                // Null strides tell YuvImage that the NV21 array is tightly packed, which the copy
                // loops above produce.
                val yuv = YuvImage(
                    nv21, ImageFormat.NV21, imageProxy.width, imageProxy.height, null
                )
                val out = ByteArrayOutputStream()
                val exifStreamState = ExifWritingStream.sharedState
                val exifTagGroups = ExifDataSet.tagGroups
                val exifBuilderState = ExifBuilder.sharedState
                val byteOrder = ByteOrder.BIG_ENDIAN
                // Order matters here. Base tags go in first, then the camera's image info may add
                // or replace tags, then the rotation is applied over the initial orientation of 1.
                // Width and length go in last, so they always reflect this image.
                val exifBuilder = ExifBuilder()
                val orientation = 1.toString()
                val attributes = exifBuilder.attributes
                exifBuilder.putAttribute("Orientation", orientation, attributes)
                exifBuilder.putAttribute("XResolution", "72/1", attributes)
                exifBuilder.putAttribute("YResolution", "72/1", attributes)
                exifBuilder.putAttribute("ResolutionUnit", 2.toString(), attributes)
                exifBuilder.putAttribute("YCbCrPositioning", 1.toString(), attributes)
                exifBuilder.putAttribute("Make", Build.MANUFACTURER, attributes)
                exifBuilder.putAttribute("Model", Build.MODEL, attributes)
                imageProxy.imageInfo?.populateExifData(exifBuilder)
                exifBuilder.setOrientationDegrees(rotationDegrees)
                exifBuilder.putAttribute("ImageWidth", imageProxy.width.toString(), attributes)
                exifBuilder.putAttribute("ImageLength", imageProxy.height.toString(), attributes)
                // The tag groups are taken as a list and the entries at index 1 and 2 are read as
                // maps. Defaults are added to a group only when it already holds tags, and only
                // for tags missing from it.
                val groups = Collections.list(AttributeEnumeration(exifBuilder))
                if ((groups[1] as Map<*, *>).isNotEmpty()) {
                    exifBuilder.putAttributeIfMissing("ExposureProgram", 0.toString(), groups)
                    exifBuilder.putAttributeIfMissing("ExifVersion", "0230", groups)
                    exifBuilder.putAttributeIfMissing("ComponentsConfiguration", ExifDataSet.componentsConfiguration, groups)
                    exifBuilder.putAttributeIfMissing("MeteringMode", 0.toString(), groups)
                    exifBuilder.putAttributeIfMissing("LightSource", 0.toString(), groups)
                    exifBuilder.putAttributeIfMissing("FlashpixVersion", "0100", groups)
                    exifBuilder.putAttributeIfMissing("FocalPlaneResolutionUnit", 2.toString(), groups)
                    exifBuilder.putAttributeIfMissing("FileSource", 3.toString(), groups)
                    exifBuilder.putAttributeIfMissing("SceneType", 1.toString(), groups)
                    exifBuilder.putAttributeIfMissing("CustomRendered", 0.toString(), groups)
                    exifBuilder.putAttributeIfMissing("SceneCaptureType", 0.toString(), groups)
                    exifBuilder.putAttributeIfMissing("Contrast", 0.toString(), groups)
                    exifBuilder.putAttributeIfMissing("Saturation", 0.toString(), groups)
                    exifBuilder.putAttributeIfMissing("Sharpness", 0.toString(), groups)
                }
                if ((groups[2] as Map<*, *>).isNotEmpty()) {
                    exifBuilder.putAttributeIfMissing("GPSVersionID", "2300", groups)
                    exifBuilder.putAttributeIfMissing("GPSSpeedRef", "K", groups)
                    exifBuilder.putAttributeIfMissing("GPSTrackRef", "T", groups)
                    exifBuilder.putAttributeIfMissing("GPSImgDirectionRef", "T", groups)
                    exifBuilder.putAttributeIfMissing("GPSDestBearingRef", "T", groups)
                    exifBuilder.putAttributeIfMissing("GPSDestDistanceRef", "K", groups)
                }
                val exifData = ExifDataSet(exifBuilder.byteOrder, groups)
                val exifStream = ExifWritingStream(out, exifData)
                // A null crop encodes the full frame.
                val imageCropRect = cropRect ?: Rect(0, 0, imageProxy.width, imageProxy.height)
                // The JPEG is written through the EXIF-inserting stream that wraps out. A false
                // result from compressToJpeg becomes ImageEncodeException.
                if (!yuv.compressToJpeg(imageCropRect, quality, exifStream)) {
                    val failureType = EncodeError.ENCODE_FAILED
                    throw ImageEncodeException("YuvImage failed to encode jpeg.")
                }
                return out.toByteArray()
            }
            FormatChecks.failIncorrectFormat(imageProxy.format, "Incorrect image format of the input image proxy: ")
            return null
        }

        @JvmStatic
        fun toBitmap(image: CameraImage): Bitmap? {
            // RGBA data is copied row by row using the plane's rowStride, YUV goes to the CameraX
            // converter, and JPEG bytes are decoded from the whole buffer. Any other format throws
            // IllegalArgumentException.
            return when (image.format) {
                PixelFormat.RGBA_8888 -> {
                    val bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
                    image.planes[0].buffer.rewind()
                    ImageProcessingUtil.copyByteBufferToBitmap(bitmap, image.planes[0].buffer, image.planes[0].rowStride)
                    bitmap
                }

                ImageFormat.YUV_420_888 -> ImageProcessingUtil.convertYUVToBitmap(image)

                ImageFormat.JPEG, ImageFormat.JPEG_R -> {
                    if (isJpegFormat(image.format)) {
                        val buffer = image.planes[0].buffer
                        val capacity = buffer.capacity()
                        val bytes = ByteArray(capacity)
                        buffer.rewind()
                        buffer.get(bytes)
                        // A null result from decodeByteArray means the bytes were not decodable;
                        // that case goes to failDecode and then returns null.
                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, capacity, null)
                        if (bitmap != null) {
                            return bitmap
                        }
                        DecodeChecks.failDecode("Decode jpeg byte array failed")
                        return null
                    }
                    FormatChecks.failIncorrectFormat(image.format, "Incorrect image format of the input image proxy: ")
                    null
                }

                else -> throw IllegalArgumentException(
                    "Incorrect image format of the input image proxy: "
                        .plus(image.format).plus(", only ImageFormat.YUV_420_888")
                        .plus(" and PixelFormat.RGBA_8888 are supported")
                )
            }
        }

        @JvmStatic
        fun isJpegFormat(format: Int): Boolean {
            return format == ImageFormat.JPEG || format == ImageFormat.JPEG_R
        }

        @JvmStatic
        fun rgbaPlaneToBitmap(planes: Array<ImagePlane>, width: Int, height: Int): Bitmap {
            // Only tightly packed single-plane RGBA is accepted, so for a width of 100 the
            // rowStride must be exactly 400.
            Preconditions.checkArgument(planes.size == 1, "Expect a single plane")
            Preconditions.checkArgument(planes[0].pixelStride == 4, "Expect pixelStride=4")
            Preconditions.checkArgument(
                planes[0].rowStride == width * 4, "Expect rowStride=width*4"
            )
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            planes[0].buffer.rewind()
            ImageProcessingUtil.copyByteBufferToBitmap(bitmap, planes[0].buffer, planes[0].rowStride)
            return bitmap
        }

        @JvmStatic
        fun parseDateFormat(pattern: String): DateFormatSpec {
            // Keeps only d, M, y and the separators / - . and then widens each run. For example,
            // "M/d/yy" becomes "M/d/yy", then "M/dd/yy", then "MM/dd/yy", then "MM/dd/yyyy" before
            // the further rewrites.
            val lettersOnly = Regex("[^dMy/\\-.]").replace(pattern, "")
            val days = Regex("d{1,2}").replace(lettersOnly, "dd")
            val months = Regex("M{1,2}").replace(days, "MM")
            val normalized = kotlin.text.c.N(
                kotlin.text.c.S(Regex("y{1,4}").replace(months, "yyyy"), "My", "M/y"), "."
            )
            // The pattern must contain at least one separator; otherwise the !! throws. The first
            // separator found becomes the spec's separator character.
            val match = Regex("[/\\-.]").find(normalized)!!
            val separator = match.groups[0]!!.value
            return DateFormatSpec(separator[0], normalized)
        }

        @JvmStatic
        fun getEntryPoint(context: Context, entryPoint: Class<*>): Any? {
            // The Application is resolved from the application context, so any context of the app
            // yields the same lookup target.
            return EntryPointLookup.get(entryPoint, getApplication(context.applicationContext))
        }

        /**
         * Indexes outside 0 until size go to failIndex. Valid positions inside the leading or
         * trailing placeholder runs return null. For example, with size 10, placeholdersBefore 2
         * and dataCount 5, index 3 maps to item 1, index 0 maps to -2 and gives null, and index 8
         * maps to 6 and gives null.
         */
        @JvmStatic
        fun getPaddedItem(list: PaddedItemList, index: Int): Any? {
            if (index >= 0 && index < list.size) {
                val dataIndex = index - list.placeholdersBefore
                if (dataIndex >= 0 && dataIndex < list.dataCount) {
                    return list.getItem(dataIndex)
                }
                return null
            }
            val builder = MessageBuilder.create(index, "Index: ", ", Size: ")
            IndexChecks.failIndex(list.size, builder)
            return null
        }

        @JvmStatic
        fun getTypefaceStyle(weight: FontWeight, style: Int): Int {
            // The codes follow Typeface style values: 0 normal, 1 bold, 2 italic, 3 bold italic.
            // Bold means W600 or heavier and italic means style 1, so W500 with style 1 gives 2.
            val isBold = weight >= FontWeight.W600
            val isItalic = style == 1
            if (isItalic && isBold) {
                return 3
            }
            if (isBold) {
                return 1
            }
            if (isItalic) {
                return 2
            }
            return 0
        }

        /**
         * Unwraps ContextWrapper base contexts one level at a time until an Application appears. A
         * chain that ends without one goes to failLookup and returns null.
         */
        @JvmStatic
        fun getApplication(context: Context): Application? {
            if (context is Application) {
                return context
            }
            var current: Context? = context
            while (current is ContextWrapper) {
                current = current.baseContext
                if (current is Application) {
                    return current
                }
            }
            LookupChecks.failLookup(context, "Could not find an Application in the given context: ")
            return null
        }

        @JvmStatic
        fun checkComponentResult(value: Any?) {
            // A null from a component method is reported through failNull; any non-null value
            // passes.
            if (value != null) {
                return
            }
            NullChecks.failNull("Cannot return null from a non-@Nullable component method")
        }

        @JvmStatic
        fun checkProvidesResult(value: Any?) {
            // A null from a provider method is reported through failNull; any non-null value
            // passes.
            if (value != null) {
                return
            }
            NullChecks.failNull("Cannot return null from a non-@Nullable @Provides method")
        }

        /**
         * Classifies an SQL statement by its first keyword, skipping leading whitespace and comments.
         */
        @JvmStatic
        fun createStatement(connection: DatabaseConnection, sql: String): SqlStatement {
            // Scanning works on a trimmed uppercase copy, while the untouched sql is what gets
            // passed to the statement objects.
            val upper = sql.trim().uppercase()
            // Stopping two characters short keeps the index + 1 lookahead in bounds. As a result,
            // text shorter than three characters never gets a prefix and is returned as
            // OtherStatement.
            val lastIndex = upper.length - 2
            var prefixIndex = -1
            if (lastIndex >= 0) {
                var index = 0
                scan@ while (index < lastIndex) {
                    val ch = upper[index]
                    // Whitespace and control characters, meaning everything up to and including
                    // the space, are skipped.
                    if (ch > ' ') {
                        if (ch != '-') {
                            // A block comment is skipped by searching for a '*' followed by '/'
                            // and resuming two past that '*'. An unterminated comment ends the
                            // scan with no prefix.
                            if (ch == '/') {
                                var next = index + 1
                                if (upper[next] == '*') {
                                    var afterStar: Int
                                    do {
                                        next = upper.indexOf('*', next + 1)
                                        if (next < 0) {
                                            break@scan
                                        }
                                        afterStar = next + 1
                                    } while (afterStar < lastIndex && upper[afterStar] != '/')
                                    index = next + 2
                                    continue
                                }
                            }
                            prefixIndex = index
                            break
                        }
                        // A lone '-' starts the statement. A "--" line comment skips to the next
                        // newline, and if there is no newline the scan ends with no prefix.
                        if (upper[index + 1] != '-') {
                            prefixIndex = index
                            break
                        }
                        index = upper.indexOf('\n', index + 2)
                        if (index < 0) {
                            break
                        }
                    }
                    index++
                }
            }
            var pragmaMarker: PragmaMarker? = null
            val prefix: String? = if (prefixIndex >= 0 && prefixIndex <= upper.length) {
                upper.substring(prefixIndex, min(prefixIndex + 3, upper.length))
            } else {
                null
            }
            if (prefix == null) {
                return OtherStatement(connection, sql)
            }
            // The BEGIN variants are chosen by keywords found anywhere in the text, and COMMIT and
            // END both map to END. A ROLLBACK containing " TO " gets no command and falls through
            // to the generic handling.
            val command: TransactionCommand? = when (prefix) {
                "BEG" -> if (upper.contains("EXCLUSIVE")) {
                    TransactionCommand.BEGIN_EXCLUSIVE
                } else if (upper.contains("IMMEDIATE")) {
                    TransactionCommand.BEGIN_IMMEDIATE
                } else {
                    TransactionCommand.BEGIN_DEFERRED
                }
                "COM" -> TransactionCommand.END
                "END" -> TransactionCommand.END
                "ROL" -> if (upper.contains(" TO ")) null else TransactionCommand.ROLLBACK
                else -> null
            }
            if (command != null) {
                return OtherStatement(connection, sql, command)
            }
            if (prefix == "PRA") {
                val lower = upper.lowercase()
                if (kotlin.text.c.e0(lower).contains("=")) {
                    pragmaMarker = PragmaMarker.assignment
                }
            }
            if (pragmaMarker != null) {
                return OtherStatement(connection, sql, QueryStatement(connection, sql))
            }
            if (prefix == "PRA" || prefix == "SEL" || prefix == "WIT") {
                return QueryStatement(connection, sql)
            }
            return OtherStatement(connection, sql)
        }

        @JvmStatic
        fun getTransactionTypeLabel(item: AccountSelection): String {
            // A pending invoice is labelled by its balance: a balance of 0 or below gets the sale
            // label and a positive balance gets the purchase label. Other entries are labelled by
            // the sign of the amount. For example, an amount of -200 gives "فروش", and an entry
            // that fails the isNotZeroOrNUll check gives an empty string.
            if (!isPendingInvoice(item)) {
                if (item.amount.isNotZeroOrNUll()) {
                    if (isPositiveAmount(item)) {
                        return "خرید"
                    }
                    if (isNegativeAmount(item)) {
                        return "فروش"
                    }
                }
                return ""
            }
            return if (item.balance <= 0L) {
                "فروش"
            } else {
                "خرید"
            }
        }

        @JvmStatic
        fun buildTransactionDescription(bill: BillHolder): String {
            val seller = bill.partnerName
            val paymentMethod = bill.paymentMethod
            val baseCurrencySymbol = CurrencyHelp.getBookCurrencySymbol()
            val record = bill.record

            // An entry counts as an expense when its amount or its balance is negative, and as
            // income when either is positive.
            val expense = isNegativeAmount(BillMappers.toAccountSelection(record)) ||
                BillMappers.toAccountSelection(record).balance < 0L
            val income = isPositiveAmount(BillMappers.toAccountSelection(record)) ||
                BillMappers.toAccountSelection(record).balance > 0L

            // Expense branches are tested before income, so an entry with amount -100 and balance
            // 50 reads as a payment. Invoices never get text beyond the currency symbol. With a
            // payment method set, the partner name is appended; for example, an expense gives the
            // symbol followed by "پرداخت از" and the name.
            return when {
                expense && paymentMethod != null && !isInvoiceEntry(BillMappers.toAccountSelection(record)) -> {
                    val mainPart = "پرداخت از $seller"
                    joinWithSpace(baseCurrencySymbol, mainPart)
                }

                expense && !isInvoiceEntry(BillMappers.toAccountSelection(record)) -> {
                    joinWithSpace(baseCurrencySymbol, "پرداخت کردم")
                }

                income && paymentMethod != null && !isInvoiceEntry(BillMappers.toAccountSelection(record)) -> {
                    val mainPart = "دریافت و واریز به $seller"
                    joinWithSpace(baseCurrencySymbol, mainPart)
                }

                income && !isInvoiceEntry(BillMappers.toAccountSelection(record)) -> {
                    joinWithSpace(baseCurrencySymbol, "دریافت کردم")
                }

                else -> baseCurrencySymbol
            }
        }

        /**
         * The result is prefix, one space, then suffix.
         */
        @JvmStatic
        fun joinWithSpace(
            prefix: String,
            suffix: String
        ): String = TripleConcat.concat(prefix, " ", suffix)

        @JvmStatic
        fun buildAccountTransactionDescription(entry: BillWithAccount): String {
            val account = entry.account
            val paymentMethod = entry.paymentMethod
            val baseCurrencySymbol = CurrencyHelp.getBookCurrencySymbol()
            val record = entry.record

            val expense = isNegativeAmount(BillMappers.toAccountSelection(record)) ||
                BillMappers.toAccountSelection(record).balance < 0L
            val income = isPositiveAmount(BillMappers.toAccountSelection(record)) ||
                BillMappers.toAccountSelection(record).balance > 0L

            // Uses the same branch order and rules as buildTransactionDescription but names the
            // linked account. Because of the string template, a null account puts the text "null"
            // into the description.
            return when {
                expense && paymentMethod != null && !isInvoiceEntry(BillMappers.toAccountSelection(record)) -> {
                    val mainPart = "پرداخت از ${account?.name}"
                    joinWithSpaceAlt(baseCurrencySymbol, mainPart)
                }

                expense && !isInvoiceEntry(BillMappers.toAccountSelection(record)) -> {
                    joinWithSpaceAlt(baseCurrencySymbol, "پرداخت کردم")
                }

                income && paymentMethod != null && !isInvoiceEntry(BillMappers.toAccountSelection(record)) -> {
                    val mainPart = "دریافت و واریز به ${account?.name}"
                    joinWithSpaceAlt(baseCurrencySymbol, mainPart)
                }

                income && !isInvoiceEntry(BillMappers.toAccountSelection(record)) -> {
                    joinWithSpaceAlt(baseCurrencySymbol, "دریافت کردم")
                }

                else -> baseCurrencySymbol
            }
        }

        @JvmStatic
        fun joinWithSpaceAlt(
            prefix: String,
            suffix: String
        ): String = TripleConcat.concat(prefix, " ", suffix)

        @JvmStatic
        fun getMainHandler(): Handler {
            // The fast path reads the volatile field without locking. The check inside the class
            // lock makes sure only one asynchronous main-looper handler is ever stored.
            mainHandler?.let {
                return it
            }
            synchronized(ApplicationHelper::class.java) {
                if (mainHandler == null) {
                    mainHandler = HandlerCompat.createAsync(Looper.getMainLooper())
                }
            }
            return mainHandler!!
        }

        @JvmStatic
        fun getThemedDrawable(context: Context, drawableId: Int, theme: Resources.Theme?): Drawable? {
            var resolvedContext = context
            // With a theme, the context is wrapped so that both the theme and that theme's
            // resource configuration apply when the drawable is resolved. Without one, the given
            // context is used as is.
            if (theme != null) {
                val wrapper = ThemedContextWrapper(resolvedContext)
                wrapper.overrideTheme = theme
                wrapper.applyOverrideConfiguration(theme.resources.configuration)
                resolvedContext = wrapper
            }
            return CompatResources.getDrawable(resolvedContext, drawableId)
        }

        /**
         * Resolve drawable, using a themed context when available, else falling back to ResourcesCompat.
         */
        @JvmStatic
        fun getDrawableCompat(
            lookupContext: Context,
            themedContext: Context,
            drawableId: Int,
            theme: Resources.Theme?
        ): Drawable? {
            // The themed path runs only while useThemedDrawables is still true.
            try {
                if (useThemedDrawables) {
                    return getThemedDrawable(
                        themedContext, drawableId,
                        theme
                    )
                }
            } catch (ignored: NoClassDefFoundError) {
                // Turns off the themed path for every later call on every thread, then falls
                // through to ResourcesCompat.
                useThemedDrawables = false
            } catch (ignored: IllegalStateException) {
                // When both contexts belong to the same package the exception is rethrown;
                // otherwise the drawable is loaded through ContextCompat without the theme.
                if (lookupContext.packageName == themedContext.packageName) {
                    throw ignored
                }
                return ContextCompat.getDrawable(themedContext, drawableId)
            } catch (ignored: Resources.NotFoundException) {
                // Fall through to ResourcesCompat below.
            }
            // A null theme falls back to the themed context's own theme.
            val localizedTheme = theme ?: themedContext.theme
            return ResourcesCompat.getDrawable(themedContext.resources, drawableId, localizedTheme)
        }

        @JvmStatic
        @Composable
        fun sliderColors(): SliderColorSet {
            val colors = MaterialTheme.colors
            val primary = colors.primary
            // The disabled thumb is onSurface at disabled alpha composited over surface, which
            // gives an opaque color.
            val disabledPrimary = colors.onSurface
                .copy(alpha = ContentAlpha.disabled)
                .compositeOver(colors.surface)
            val activeTrack = colors.primary
            val inactiveTrack = activeTrack.copy(alpha = 0.24f)
            val disabledActiveTrack = colors.onSurface.copy(alpha = 0.32f)
            // copy(alpha = ...) replaces the alpha rather than multiplying it, so this track ends
            // up as onSurface at 0.12, not 0.32 × 0.12.
            val disabledInactiveTrack = disabledActiveTrack.copy(alpha = 0.12f)
            val activeTick = contentColorFor(activeTrack).copy(alpha = 0.54f)
            val inactiveTick = activeTrack.copy(alpha = 0.54f)
            val disabledActiveTick = activeTick.copy(alpha = 0.12f)
            val disabledInactiveTick = disabledInactiveTrack.copy(alpha = 0.12f)
            return SliderColorSet(
                primary,
                disabledPrimary,
                activeTrack,
                inactiveTrack,
                disabledActiveTrack,
                disabledInactiveTrack,
                activeTick,
                inactiveTick,
                disabledActiveTick,
                disabledInactiveTick
            )
        }

        @JvmStatic
        fun isFlashAvailable(holder: CameraCharacteristicsHolder): Boolean {
            var isFlashAvailable: Boolean?

            try {
                isFlashAvailable = holder.characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
            } catch (e: BufferUnderflowException) {
                val quirk = CameraQuirks.all.get(FlashAvailabilityBufferUnderflowQuirk::class.java)
                // Devices listed under the quirk only get a debug log; any other device logs an
                // error carrying the exception.
                if (quirk != null) {
                    Logger.d(
                        "FlashAvailability", String.format(
                            "Device is known to throw an exception while checking flash "
                                + "availability. Flash is not available. [Manufacturer: %s, Model: "
                                + "%s, API Level: %d].", Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                        )
                    )
                } else {
                    Logger.e(
                        "FlashAvailability", String.format(
                            ("Exception thrown while checking for flash availability on device not "
                                + "known to throw exceptions during this check. Please file an issue at "
                                + "https://issuetracker.google.com/issues/new?component=618491&template=1257717 "
                                + "with this error message [Manufacturer: %s, Model: %s, API Level: %d]."
                                + "\nFlash is not available."), Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                        ), e
                    )
                }
                isFlashAvailable = false
            }

            // A missing key leaves null, which is logged as a warning and returned as false.
            if (isFlashAvailable == null) {
                Logger.w(
                    "FlashAvailability", "Characteristics did not contain key FLASH_INFO_AVAILABLE. "
                        + "Flash is not available."
                )
            }

            return isFlashAvailable ?: false
        }

        @JvmStatic
        fun findLookaheadRootDelegate(delegate: LookaheadDelegate): LookaheadDelegate {
            var layoutNode = delegate.layoutNode
            // Climbs toward the outermost lookahead root. A virtual root only moves the walk up
            // one parent, while a real root jumps straight to that root node. The loop ends at a
            // node whose parent has no lookahead root, and that node's lookahead delegate must
            // exist or the !! throws.
            while (true) {
                if (layoutNode.parent?.lookaheadRoot == null) {
                    break
                }
                val parentRoot = layoutNode.parent?.lookaheadRoot
                if (parentRoot!!.isVirtualLookaheadRoot) {
                    layoutNode = layoutNode.parent!!
                    continue
                }
                layoutNode = layoutNode.parent!!.lookaheadRoot!!
            }
            return layoutNode.outerCoordinator.lookaheadDelegate!!
        }
    }
}
