/*
 * A set of unrelated static helpers that live in the companion of an abstract event handler whose
 * subclasses supply consumeEvent and processEvent. The helpers cover coroutine-context merging,
 * Material background elevation, Kotlin mutable-collection and function-arity cast checks, JSON
 * encoder and decoder checks, even size splitting, and date-range text. They keep no mutable
 * state, and the companion fields are shared instances made once. Several helpers build on each
 * other: withDefaultDispatcher goes through mergeContexts, the cast checks throw through
 * throwClassCastException, and formatDateRange falls back to formatDate, which picks
 * formatDayMonth or formatFullDate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.Modifier

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.toArgb
import com.google.android.material.internal.ViewUtils
import com.google.android.material.shape.MaterialShapeDrawable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.internal.MainDispatcherLoader
import kotlinx.serialization.encoding.Decoder
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.cheque.list.presentation.mapper.toChequeStatusUi
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import java.util.Arrays
import java.util.Date
import java.util.Locale

abstract class CoreUtils : EventHandler, Mapper {

    abstract fun consumeEvent(event: EventRecord): Boolean
    abstract fun processEvent(event: EventRecord)

    companion object {
        // Every DEFAULT_* value below is zero; DEFAULT_INDEX is a @JvmField val instead of a const
        // but holds the same zero.
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_MODE = 0
        const val DEFAULT_STATE = 0
        const val DEFAULT_OFFSET = 0
        @JvmField
        val DEFAULT_INDEX = 0
        const val DEFAULT_COUNT = 0

        @JvmField
        val REHASH = MarkerSymbol("REHASH")
        @JvmField
        val NULL_VALUE_BOX = ValueBox(null)
        @JvmField
        val TRUE_VALUE_BOX = ValueBox(java.lang.Boolean.TRUE)
        @JvmField
        val SIZED_LAMBDA = NumberedLambda(10)
        @JvmField
        val FOLD_LAMBDA = ContextFoldLambda(14)
        @JvmField
        val FIRST_SELECTOR = SelectorLambda(19)
        @JvmField
        val SECOND_SELECTOR = SelectorLambda(20)
        @JvmField
        val DEFAULT_OPTIONS = DefaultOptions()
        @JvmField
        val FLAG_MASK = MaskedFlags(1022)

        // Walks from the exception's own class up through each superclass and returns true at the
        // first one whose canonical name matches. The match is by name, so the class need not be
        // loadable here. The walk ends with false once the superclass of Object comes back null.
        fun isProcessCanceledException(e: Throwable): Boolean {
            var c: Class<*>? = e.javaClass
            do {
                if (ObjectsUtil.areEqual(c!!.canonicalName, "com.intellij.openapi.progress.ProcessCanceledException")) return true
                c = c.superclass
            } while (c != null)
            return false
        }

        // Merges the scope's context with the given one, then appends DispatcherProvider.DEFAULT.
        // The default is not appended when the merged context already is that default, or when it
        // already holds an element under Executor2.Key.
        fun withDefaultDispatcher(scope: CoroutineHost, context: CoroutineContext): CoroutineContext {
            val modified = mergeContexts(scope.coroutineContext, context, true)
            val default = DispatcherProvider.DEFAULT
            return if (modified !== default && modified[Executor2.Key] == null) modified.plus(default) else modified
        }

        // A value of 0 returns the same modifier object. Any other value is passed as the fourth
        // argument of ComposeUtils.applyLayer, with the remaining arguments fixed.
        fun withPaddingAlpha(modifier: Modifier, f: Float): Modifier =
            if (f == 0.0f) modifier else ComposeUtils.applyLayer(modifier, 0.0f, 0.0f, 0.0f, f, null, false, 524031)

        // Only a MaterialShapeDrawable background takes the elevation. Any other background, or
        // none, is left untouched.
        fun setBackgroundElevation(group: ViewGroup, f: Float) {
            val bg = group.background
            if (bg is MaterialShapeDrawable) {
                bg.setElevation(f)
            }
        }

        fun applyParentElevation(view: View, drawable: MaterialShapeDrawable) {
            // The parent elevation is looked up only when the overlay is enabled, so drawables
            // without it skip the lookup entirely.
            if (drawable.isElevationOverlayEnabled) {
                drawable.setParentAbsoluteElevation(ViewUtils.getParentAbsoluteElevation(view))
            }
        }

        fun applyBackgroundParentElevation(group: ViewGroup) {
            val drawable = group.background
            if (drawable is MaterialShapeDrawable) {
                applyParentElevation(group, drawable)
            }
        }

        // Builds a message such as "java.lang.String cannot be cast to
        // kotlin.collections.MutableList", or uses "null" for a null value. It then trims the
        // trace against this class's name and always throws.
        fun throwClassCastException(value: Any?, typeName: String) {
            val message = "${ if (value == null) "null" else value.javaClass.name } cannot be cast to $typeName"
            val e = ClassCastException(message)
            ObjectsUtil.trimStackTrace(e, CoreUtils::class.java.name)
            throw e
        }

        // Returns the UndispatchedCoroutine found among the caller frames, after it has saved the
        // context and old value. It returns null when the continuation is not a stack frame, when
        // the context has no ThreadContextMarker.KEY element, or when the walk finds nothing.
        fun updateUndispatchedContext(
            continuation: Continuation<*>,
            context: CoroutineContext,
            oldValue: Any?
        ): UndispatchedCoroutine<*>? {
            val z = continuation is CoroutineStackFrame
            var coroutine: UndispatchedCoroutine<*>? = null
            if (z && context[ThreadContextMarker.KEY] != null) {
                var frame = continuation as CoroutineStackFrame
                // The continuation itself is never tested, only its callers. The walk stops at a
                // kotlinx.coroutines.c frame, at the first UndispatchedCoroutine, or when
                // callerFrame is null.
                loop@while (frame !is kotlinx.coroutines.c) {
                    frame = frame.callerFrame ?: break
                    if (frame is UndispatchedCoroutine<*>) {
                        coroutine = frame
                        break@loop
                    }
                }
                coroutine?.saveThreadContext(context, oldValue)
                return coroutine
            }
            return coroutine
        }

        fun createPaintHolder(): PaintHolder =
            PaintHolder(Paint(7))

        // Splits total into count sizes with spacing between neighbours, giving the remainder one
        // pixel at a time to the first slots. For example, total 10, count 3 and spacing 1 give
        // reduced 8, base 2 and remainder 2, so the result is [3, 3, 2]. A count of zero makes the
        // division throw ArithmeticException.
        fun distributeSizes(total: Int, count: Int, spacing: Int): IntArray {
            val paddingTotal = (count - 1) * spacing
            val reducedTotal = total - paddingTotal
            val baseSize = reducedTotal / count
            val remainder = reducedTotal % count

            val sizes = IntArray(count)
            for (index in 0 until count) {
                val candidate = if (index < remainder) baseSize + 1 else baseSize
                // When the spacing alone exceeds total, the base is negative and every slot
                // becomes 0.
                sizes[index] = if (baseSize < 0) 0 else candidate
            }
            return sizes
        }

        // A JsonFormatEncoder passes with no effect. Any other encoder is reported through
        // Logger2.error with its runtime class name appended to the message.
        fun requireJsonEncoder(encoder: FormatEncoder) {
            if (encoder !is JsonFormatEncoder) {
                val factory = ReflectionSupport.factory
                val type = encoder.javaClass
                Logger2.error(StringBuilderUtil.appendTypeName(factory, type, StringBuilder("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ")))
            }
        }

        // Returns the decoder itself when it is a JsonFormatDecoder. Otherwise it reports the
        // error with the decoder's class name and returns null if Logger2.error returns.
        fun requireJsonDecoder(decoder: Decoder): JsonFormatDecoder? {
            val jsonDecoder: JsonFormatDecoder? = decoder as? JsonFormatDecoder
            if (jsonDecoder != null) return jsonDecoder

            val factory = ReflectionSupport.factory
            val type = decoder.javaClass
            Logger2.error(StringBuilderUtil.appendTypeName(factory, type, StringBuilder("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ")))
            return null
        }

        // Wires a FlowBackedLiveData to a RetryState runner. The runner holds the
        // ContractExtension block over the stream, a scope on the immediate main dispatcher with
        // its own job, and a StateFlowSource completion callback. The live data keeps the runner,
        // so both must be linked before the data is returned.
        fun stateFlowOf(stream: ValueStream): FlowBackedLiveData {
            val block = ContractExtension(stream, null, 3)
            val liveData = FlowBackedLiveData()
            val job = ExceptionHandlerHolder(null)
            val subScope = kotlinx.coroutines.CoroutineScope(
                MainDispatcherLoader.dispatcher.immediate.plus(MainDispatchers.EMPTY).plus(job)
            )
            val onDone = StateFlowSource(liveData, 18)
            val runner = RetryState().apply {
                this.liveData = liveData
                this.block = block
                this.scope = subScope
                this.onDone = onDone
            }
            liveData.runner = runner
            // Only a ValueStateStream has a current value, so only then is the live data seeded
            // before the runner produces anything.
            if (stream is ValueStateStream) {
                // On the main thread the value is set directly, elsewhere it is posted.
                if (ArchTaskExecutor.getInstance().isMainThread) {
                    liveData.updateValue(stream.value)
                } else {
                    liveData.postUpdate(stream.value)
                }
            }
            return liveData
        }

        // Reads the qualified name and the local-class flag at the same index and parses both into
        // one ClassId.
        fun classIdAt(resolver: NameLookup, index: Int): ClassId {
            val qualifiedClassName = resolver.getQualifiedClassName(index)
            val localClassName = resolver.isLocalClassName(index)
            return ClassIdParser.parseClassId(qualifiedClassName, localClassName)
        }

        /** Formats a date range for display, leaving out the year where it matches. */
        fun formatDateRange(start: Long?, end: Long?): TextPair {
            // Both ends null give a pair of nulls. A single known end is formatted on its own by
            // formatDate and kept in its own slot, start first.
            if (start == null && end == null) return TextPair(null, null)
            if (start == null) {
                val b = formatDate(end!!)
                return TextPair(null, b)
            }
            if (end == null) {
                val b = formatDate(start)
                return TextPair(b, null)
            }

            // Years come from PersianDateUtils dates, while the texts come from CalendarDate. For
            // example, a start and end both in the current year give two day-month texts, and a
            // start in one year with an end in the next give two full dates.
            val today = PersianDateUtils.today()
            val startDate = PersianDateUtils.newDate()
            startDate.setTimeMillis(start)
            val endDate = PersianDateUtils.newDate()
            endDate.setTimeMillis(end)

            val year0 = startDate.year
            val year1 = endDate.year
            val currentYear = today.year

            return if (year0 == year1) {
                if (year0 == currentYear) {
                    // Both in the current year: day and month only
                    val a1 = formatDayMonth(start, PersianDateUtils.LOCALE)
                    val b1 = formatDayMonth(end, PersianDateUtils.LOCALE)
                    TextPair(a1, b1)
                } else {
                    // Same year, not the current one: year shown once, on the end date
                    val a1 = formatDayMonth(start, PersianDateUtils.LOCALE)
                    val b1 = formatFullDate(end, PersianDateUtils.LOCALE)
                    TextPair(a1, b1)
                }
            } else {
                // Different years: both dates in full
                val a1 = formatFullDate(start, PersianDateUtils.LOCALE)
                val b1 = formatFullDate(end, PersianDateUtils.LOCALE)
                TextPair(a1, b1)
            }
        }

        /** Formats a single date. Shows day and month if in current year, otherwise shows full date. */
        fun formatDate(timestamp: Long): String {
            val wnNow = PersianDateUtils.today()
            val wnPoint = PersianDateUtils.newDate()
            // Set calendar to the provided timestamp
            val cal = wnPoint.toCalendar()
            cal.timeInMillis = timestamp
            wnPoint.setFromCalendar(cal)

            return if (wnNow.year == wnPoint.year) {
                formatDayMonth(timestamp, PersianDateUtils.LOCALE)
            } else {
                formatFullDate(timestamp, PersianDateUtils.LOCALE)
            }
        }

        // The day number goes through the given locale so its digits follow that locale. For
        // example, day 7 gives "7", a space, then the month name from CalendarDate; formatFullDate
        // adds a space and the year in the same way.
        fun formatDayMonth(timestamp: Long, locale: Locale): String {
            val d = Date(timestamp)
            val date = CalendarDate(d)
            return "${String.format(locale, "%d", date.day)} ${date.monthName()}"
        }

        fun formatFullDate(timestamp: Long, locale: Locale): String {
            val d = Date(timestamp)
            val date = CalendarDate(d)
            return "${String.format(locale, "%d", date.day)} ${date.monthName()} ${String.format(locale, "%d", date.year)}"
        }

        // Returns the union of two inset values read from the composer. The trace start and end
        // are emitted only while tracing is in progress, and they always come as a pair.
        fun getSystemBarsInsets(composer: ComposeContext): InsetsSpec {
            if (isTraceInProgress()) {
                traceEventStart(2011811170, 6, -1, "androidx.compose.material3.internal.<get-systemBarsForVisualComponents> (SystemBarsDefaultInsets.android.kt:25)")
            }
            val insets = androidx.compose.foundation.layout.b1.b(composer).union(
                androidx.compose.foundation.layout.b1.a(composer)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return insets
        }
        // Only FunctionMarker values can match. An ArityFunction reports its own arity; any other
        // value is assigned the arity of the first FunctionN interface it implements, from 0 up to
        // 22, or -1 when none apply. For example, a plain Function2 gives 2, so an expected value
        // of 2 returns true.
        fun hasFunctionArity(expected: Int, value: Any?): Boolean {
            if (value is FunctionMarker) {
                val arity = when (value) {
                    is ArityFunction -> value.arity
                    // Each nested if tests the next arity and falls to the else chain on the first
                    // match. A value that is not Function0 but is Function1 gets 1, and one
                    // matching none of Function1 through Function11 moves on to the checks for 12
                    // and up.
                    !is Function0<*> -> if (value !is Function1<*,*>) if (value !is Function2<*,*,*>) if (value !is Function3<*,*,*,*>) if (value !is Arity4Function) if (value !is Arity5Function) if (value !is Arity6Function) if (value !is Arity7Function) if (value !is Arity8Function) if (value !is Arity9Function) if (value !is Arity10Function) if (value !is Arity11Function) {
                        if (value is Arity12Function) 12 else if (value is Arity13Function) 13 else if (value is Arity14Function) 14 else if (value is Arity15Function) 15 else if (value is Arity16Function) 16 else if (value is Arity17Function) 17 else if (value is Arity18Function) 18 else if (value is Arity19Function) 19 else if (value is Arity20Function) 20 else if (value is Arity21Function) 21 else { if (value is Arity22Function) 22 else -1 }
                    } else 11 else 10 else 9 else 8 else 7 else 6 else 5 else 4 else 3 else 2 else 1
                    else -> 0
                }
                if (arity == expected) return true
            }
            return false
        }
        // Accepts any Map.Entry, except a marked read-only one that lacks MutableEntryMarker.
        fun isMapEntry(value: Any?): Boolean =
            value is Map.Entry<*, *> && (value !is IterableMarker || value is MutableEntryMarker)
        // A value carrying IterableMarker without MutableCollectionMarker is rejected as not
        // mutable. Anything else is cast, null passes through as null, and a failed cast has its
        // trace trimmed before it is rethrown.
        fun asMutableCollection(value: Any?): Collection<*>? {
            if (value is IterableMarker && value !is MutableCollectionMarker) {
                throwClassCastException(value, "kotlin.collections.MutableCollection")
                // Never reached, because throwClassCastException always throws; this line only
                // closes the branch.
                throw NullPointerException()
            }
            return try { value as Collection<*>? } catch (e: ClassCastException) {
                ObjectsUtil.trimStackTrace(e, CoreUtils::class.java.name); throw e
            }
        }
        // Needs no cast because the parameter is already a List, so only the marker check applies.
        fun asMutableList(list: List<*>?): List<*>? {
            if (list is IterableMarker && list !is MutableListMarker) {
                throwClassCastException(list, "kotlin.collections.MutableList")
                throw NullPointerException()
            }
            return list
        }
        fun asMutableMap(value: Any?): Map<*,*>? {
            if (value is IterableMarker && value !is MutableMapMarker) {
                throwClassCastException(value, "kotlin.collections.MutableMap")
                throw NullPointerException()
            }
            return try { value as Map<*,*>? } catch (e: ClassCastException) {
                ObjectsUtil.trimStackTrace(e, CoreUtils::class.java.name); throw e
            }
        }
        fun asMutableMapEntry(entry: Map.Entry<*,*>): Map.Entry<*,*> {
            if (entry is IterableMarker && entry !is MutableEntryMarker) {
                throwClassCastException(entry, "kotlin.collections.MutableMap.MutableEntry")
                throw NullPointerException()
            }
            return entry
        }
        fun asMutableSet(value: Any?): Set<*>? {
            if (value is IterableMarker && value !is MutableSetMarker) {
                throwClassCastException(value, "kotlin.collections.MutableSet")
                throw NullPointerException()
            }
            return try { value as Set<*>? } catch (e: ClassCastException) {
                ObjectsUtil.trimStackTrace(e, CoreUtils::class.java.name); throw e
            }
        }
        // Null always passes. For example, a non-null value with the wrong arity for an expected 2
        // throws a ClassCastException naming kotlin.jvm.functions.Function2.
        fun checkFunctionArity(expected: Int, value: Any?) {
            if (value != null && !hasFunctionArity(expected, value)) {
                throwClassCastException(value, "kotlin.jvm.functions.Function$expected")
                throw NullPointerException()
            }
        }
        // Null is refused through CompatHelpers.throwIllegalStateMessage with the @Provides
        // message, and non-null returns at once.
        fun checkNonNullReturn(value: Any?) {
            if (value != null) return
            CompatHelpers.throwIllegalStateMessage("Cannot return null from a non-@Nullable @Provides method")
        }
        // No items give an EmptyCombinable, and one item is returned as is with no wrapper. Two or
        // more are wrapped in a CompositeCombinable over a fixed-size list view of the vararg
        // array.
        fun combineAll(vararg items: Combinable): Combinable {
            val list = Arrays.asList(*items)
            return if (list.isEmpty()) EmptyCombinable()
            else if (list.size == 1) list[0]
            else CompositeCombinable(list)
        }
        // Only type 1 selects AlternateStrategy. Every other value, including 0 and negatives,
        // gives DefaultStrategy.
        fun createByType(type: Int): Strategy =
            when (type) {
                1 -> AlternateStrategy()
                else -> DefaultStrategy()
            }
        // Returns the stream unchanged when it is already a DistinctValueStream holding the very
        // same mapper and collector action (compared by identity), so repeated calls do not stack
        // wrappers.
        fun wrapWithTransform(stream: ValueStream, function: Function1<*,*>, function1: Function2<*,*,*>): DistinctValueStream =
            if (stream is DistinctValueStream && stream.mapper === function && stream.collectorAction === function1) stream
            else DistinctValueStream(stream, function, function1)
        // Each context is folded with ContextFoldLambda(2) into a Boolean. When both are false,
        // the result is a plain plus. Otherwise the first context is folded from EMPTY with
        // ContextFoldLambda(3), and the second is folded with ContextFoldLambda(4) only when its
        // own flag was true; the folded first is then combined with the second.
        fun mergeContexts(context: CoroutineContext, other: CoroutineContext, isNew: Boolean): CoroutineContext {
            val firstFlag = context.fold<Any?>(false, ContextFoldLambda(2)) as Boolean
            val secondFlag = other.fold<Any?>(false, ContextFoldLambda(2)) as Boolean
            if (!firstFlag && !secondFlag) return context.plus(other)
            val ref = Ref.ObjectRef<CoroutineContext>().apply { element = other }
            val foldLambda = ContextFoldLambda(3)
            val empty = MainDispatchers.EMPTY
            val combined = context.fold<Any?>(empty, foldLambda) as CoroutineContext
            if (secondFlag) {
                ref.element = ref.element.fold<Any?>(empty, ContextFoldLambda(4)) as CoroutineContext
            }
            return combined.plus(ref.element)
        }
        // Reads the raw string at the index and wraps it as an IdentifierName.
        fun stringAt(resolver: NameLookup, index: Int): IdentifierName =
            IdentifierName.fromString(resolver.getString(index))
    }


}
