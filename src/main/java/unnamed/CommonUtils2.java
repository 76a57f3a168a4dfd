/*
 * Static helpers for several separate jobs: mapping Kotlin reflection parameter types to JVM
 * types, draining reactive queues to subscribers, loading Glide modules by reflection, building
 * coroutine contexts, reading motion-easing interpolators from the theme, NaN-checked rounding,
 * converting between android.graphics.Matrix and a 4x4 float array, and parsing and formatting
 * dates on the Persian calendar. Some methods are built from others: hasSameErasedParameters uses
 * mapParameterJvmType, drainLoop uses checkTerminated, resolveInterpolator uses startsWithFunction
 * and parseControlPoint, and the date formatters use parseIsoDateTime and formatDate. The only
 * shared state is the set of static constants created once in the static initializer.
 */
package unnamed;

import java.util.Objects;
import androidx.compose.ui.Modifier;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Matrix;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.contextmenu.modifier.ToolbarRequester;
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RectKt;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextRange;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.bumptech.glide.module.GlideModule;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.reflect.InvocationTargetException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;
import kotlin.text.StringsKt;

import net.galrevo.booking.R;
import net.galrevo.booking.compose.components.FilterOption;
import net.galrevo.booking.compose.components.FilterOptionKt;
import net.galrevo.booking.entities.AccountType;
import net.galrevo.booking.utilModule.general.StringUtilsKt;
import org.bson.types.ObjectId;
import androidx.sqlite.db.SimpleSQLiteQuery;

/**
 * Apart from the two empty instance methods at the end, every member is static, so nothing here
 * depends on an instance of this abstract class.
 */
public abstract class CommonUtils2 implements Mapper {
    /**
     * Set to 0 in the static initializer; all the FLAG_* constants hold 0.
     */
    public static final int FLAG_D;
    public static final int FLAG_E = 0;
    public static final int FLAG_F = 0;
    public static final int FLAG_G = 0;
    public static final int FLAG_H = 0;
    public static final int FLAG_Y = 0;
    public static final int FLAG_Z = 0;
    public static final Object LOCK;
    /**
     * Built once in the static initializer and shared by every caller in the process, like the
     * other static objects below.
     */
    public static final SignatureKey sharedBuffer;
    public static final StatefulProvider sharedCounter;
    public static final CursorIcon cache1000;
    public static final CursorIcon cache1008;
    public static final CursorIcon cache1002;

    static {
        FLAG_D = 0;
        // Runs once when the class is loaded, so each of these objects is a single shared
        // instance.
        LOCK = new Object();
        sharedBuffer = new SignatureKey(21);
        sharedCounter = new StatefulProvider(3);
        cache1000 = new CursorIcon(1000);
        new CursorIcon(1007);
        cache1008 = new CursorIcon(1008);
        cache1002 = new CursorIcon(1002);
    }

    /**
     * The type is made nullable before mapping, which produces a boxed form, in two cases:
     * forceSingleValueParameterBoxing reports true, or the function takes exactly one parameter
     * whose class has the same fully qualified name as its owner and that owner is a primitive
     * class. For example, a single-Int-parameter function declared on Int is mapped as if the
     * parameter were Int?. Every other case maps the declared type unchanged.
     */
    public static JvmType mapParameterJvmType(NullableTarget function, TypeDescriptor parameter) {
        if (!MethodSignatureMappingKt.forceSingleValueParameterBoxing(function)) {
            if (function.getValueParameters().size() != 1) {
                return MethodSignatureMappingKt.mapToJvmType(parameter.getType());
            }
            DeclarationOwner owner = function.getOwnerDeclaration();
            ClassLikeDeclaration ownerClass = owner instanceof ClassLikeDeclaration ? (ClassLikeDeclaration) owner : null;
            if (ownerClass == null) {
                return MethodSignatureMappingKt.mapToJvmType(parameter.getType());
            }
            List valueParameters = function.getValueParameters();
            // The check above guarantees the list has one element, so single() finds exactly one
            // to return.
            ClassifierRef classifier = ((TypeDescriptor) CollectionsKt.single(valueParameters)).getType().getConstructor()
                    .getDeclarationDescriptor();
            ClassLikeDeclaration parameterClass = classifier instanceof ClassLikeDeclaration
                    ? (ClassLikeDeclaration) classifier : null;
            // Any one of these three failures (no class classifier, an owner that is not
            // primitive, names that differ) means plain, unboxed mapping.
            if (parameterClass == null || !BuiltInTypes.isPrimitiveClass(ownerClass)
                    || !Objects.equals(DescriptorUtilsKt.getFqNameSafe(ownerClass),
                            DescriptorUtilsKt.getFqNameSafe(parameterClass))) {
                return MethodSignatureMappingKt.mapToJvmType(parameter.getType());
            }
        }
        return MethodSignatureMappingKt.mapToJvmType(TypeUtilsKt.makeNullable(parameter.getType()));
    }

    /**
     * Returns the largest ObjectId by compareTo. Starting from a random element does not change
     * that result; it only decides which element is kept when several compare equal to the
     * maximum.
     */
    public static final ObjectId pickMaxRandom(ArrayList list) {
        // Kotlin's random() throws on an empty collection, so the empty case returns a fixed
        // ObjectId first.
        if (list.isEmpty()) {
            return new ObjectId(0, 22, true);
        }
        ObjectId max = (ObjectId) CollectionsKt.random(list, Random.Default);
        for (Iterator iterator = list.stream().iterator(); iterator.hasNext();) {
            ObjectId candidate = (ObjectId) iterator.next();
            if (candidate.compareTo(max) > 0) {
                max = candidate;
            }
        }
        return max;
    }

    /**
     * Acts as minusKey for a context that holds a single element: if the keys match, the element
     * is removed and the empty context is left; otherwise the element is returned unchanged.
     */
    public static CoroutineContext removeKeyFromContext(CoroutineElement element, CoroutineKey key) {
        return Objects.equals(element.getKey(), key) ? MainDispatchers.EMPTY_CONTEXT : element;
    }

    /**
     * Resolves the class by name and calls its public no-arg constructor. A missing class gives
     * IllegalArgumentException; a constructor that fails or cannot be reached gives
     * RuntimeException; an object that is not a GlideModule gives RuntimeException naming what was
     * found.
     */
    public static GlideModule loadGlideModule(String className) {
        Class moduleClazz;
        try {
            moduleClazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module;
        try {
            module = moduleClazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            // throwGlideModuleError always throws, so the following throw null is never reached;
            // it only lets this branch end without assigning module.
            throwGlideModuleError(moduleClazz, e);
            throw null;
        } catch (IllegalAccessException e) {
            throwGlideModuleError(moduleClazz, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwGlideModuleError(moduleClazz, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwGlideModuleError(moduleClazz, e);
            throw null;
        }
        if (!(module instanceof GlideModule)) {
            throw new RuntimeException(TextJoiner.concatWithPrefix(module, "Expected instanceof GlideModule, but found: "));
        }
        return (GlideModule) module;
    }

    /**
     * Adding to the empty context yields the element itself. Otherwise the context is folded with
     * the element as the initial value, so the combiner sees each existing element in turn.
     */
    public static CoroutineContext addContext(CoroutineContext context, CoroutineElement element) {
        if (context == MainDispatchers.EMPTY_CONTEXT) {
            return element;
        }
        return (CoroutineContext) context.fold(element, new IndexedFunction2(1));
    }

    /**
     * The top bit of r and of the requested counter (Long.MIN_VALUE) is a flag carried along with
     * the count; the low 63 bits count requests. e starts with only that flag bit and grows by one
     * per item emitted, so e != r means unmet demand. For example, r = MIN_VALUE|3 allows three
     * items before e equals r. The method returns true once it completes or sees cancellation, and
     * false when demand is used up while items remain.
     */
    public static boolean drainDeque(long r, ValueObserver actual, ArrayDeque q, RequestCounter requested,
            RequestCounter cancelled) {
        long e = r & Long.MIN_VALUE;
        while (true) {
            boolean isCancelled = cancelled.cancelled;
            if (e != r) {
                if (!isCancelled) {
                    Object t = q.poll();
                    // A null poll while demand is left means the queue has run dry, so the stream
                    // completes right away.
                    if (t == null) {
                        actual.onComplete();
                        return true;
                    }
                    actual.onNext(t);
                    e += 1L;
                    continue;
                }
            } else if (!isCancelled) {
                if (q.isEmpty()) {
                    actual.onComplete();
                    return true;
                }
                // The request count is read again because new requests may have arrived while
                // items were being emitted; if it has grown, the loop goes on emitting with the
                // same e.
                r = requested.get();
                if (r == e) {
                    // Only the emitted count is subtracted, so the flag bit survives. With
                    // requested = MIN_VALUE|3 and e = MIN_VALUE|3, the result is MIN_VALUE|0; the
                    // low bits are zero, so draining pauses and returns false.
                    r = requested.addAndGet(-(e & Long.MAX_VALUE));
                    if ((r & Long.MAX_VALUE) == 0L) {
                        return false;
                    }
                    e = r & Long.MIN_VALUE;
                }
                continue;
            }
            return true;
        }
    }

    /**
     * A current of BEFORE or AFTER wins whatever phase is; only ON lets phase through unchanged.
     * Any other value goes to QuirkErrors.throwQuirkError, and null is returned after it.
     */
    public static final TransitionPhase resolveState(TransitionPhase phase, TransitionPhase current) {
        switch (current) {
            case BEFORE:
                return TransitionPhase.BEFORE;
            case ON:
                switch (phase) {
                    case BEFORE:
                        return TransitionPhase.BEFORE;
                    case ON:
                        return TransitionPhase.ON;
                    case AFTER:
                        return TransitionPhase.AFTER;
                    default:
                        QuirkErrors.throwQuirkError();
                        return null;
                }
            case AFTER:
                return TransitionPhase.AFTER;
            default:
                QuirkErrors.throwQuirkError();
                break;
        }
        return null;
    }

    /**
     * An attribute that does not resolve returns the default. Type 3 is TypedValue.TYPE_STRING. A
     * string in the form cubic-bezier(...) becomes a bezier interpolator, a string in the form
     * path(...) becomes a path interpolator, and any other string is loaded as an interpolator
     * resource by its resourceId. A value that is not a string is rejected.
     */
    public static TimeInterpolator resolveInterpolator(Context context, int interpolatorAttr,
            TimeInterpolator defaultInterpolator) {
        TypedValue easingValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(interpolatorAttr, easingValue, true)) {
            return defaultInterpolator;
        }
        if (easingValue.type == 3) {
            String easing = String.valueOf(easingValue.string);
            if (!startsWithFunction(easing, "cubic-bezier") && !startsWithFunction(easing, "path")) {
                return AnimationUtils.loadInterpolator(context, easingValue.resourceId);
            }
            if (startsWithFunction(easing, "cubic-bezier")) {
                // substring(13, length - 1) removes the 13 characters of "cubic-bezier(" and the
                // final ")". For example, "cubic-bezier(0.2, 0, 0, 1)" becomes "0.2, 0, 0, 1" and
                // splits into four parts. Float.parseFloat trims the spaces left around each part.
                String[] controlPoints = easing.substring(13, easing.length() - 1).split(",");
                if (controlPoints.length == 4) {
                    return PathInterpolatorCompat.create(parseControlPoint(0, controlPoints),
                            parseControlPoint(1, controlPoints), parseControlPoint(2, controlPoints),
                            parseControlPoint(3, controlPoints));
                }
                TypeCastsAndThrows.throwIllegalArgumentWithCode(controlPoints.length,
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ");
                return null;
            }
            if (startsWithFunction(easing, "path")) {
                // substring(5, length - 1) removes "path(" and the closing parenthesis, leaving
                // only the path data to parse.
                return PathInterpolatorCompat.create(ArrayCopies.parsePathData(easing.substring(5, easing.length() - 1)));
            }
            TaskDispatcher.throwIllegalArgument("Invalid motion easing type: ".concat(easing));
            return null;
        }
        TaskDispatcher.throwIllegalArgument("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        return null;
    }

    /**
     * NaN is rejected. Values past the int range clamp to Integer.MAX_VALUE or MIN_VALUE before
     * rounding, so the cast of the long from Math.round never wraps. For example, 3e9 gives
     * Integer.MAX_VALUE, 2.5 gives 3 and -2.5 gives -2, because Math.round rounds halves toward
     * positive infinity.
     */
    public static int roundToInt(double d) {
        if (!Double.isNaN(d)) {
            if (d > 2.147483647E9) {
                return Integer.MAX_VALUE;
            }
            if (d < -2.147483648E9) {
                return Integer.MIN_VALUE;
            }
            return (int) Math.round(d);
        }
        TaskDispatcher.throwIllegalArgument("Cannot round NaN value.");
        return 0;
    }

    /**
     * Math.round(float) already saturates at the int limits, so only NaN needs a check here.
     */
    public static int roundFloat(float f) {
        if (!Float.isNaN(f)) {
            return Math.round(f);
        }
        TaskDispatcher.throwIllegalArgument("Cannot round NaN value.");
        return 0;
    }

    /**
     * Math.round(double) saturates at the long limits; NaN is rejected rather than becoming 0.
     */
    public static long roundToLong(double d) {
        if (!Double.isNaN(d)) {
            return Math.round(d);
        }
        TaskDispatcher.throwIllegalArgument("Cannot round NaN value.");
        return 0L;
    }

    /**
     * Reads a column-major 4x4 array, where row r of column c is at c*4+r. It keeps rows and
     * columns 0, 1 and 3 and drops the z axis, producing the row-major 3x3 that Matrix.setValues
     * expects: indices 0, 4, 12 / 1, 5, 13 / 3, 7, 15. Slots 0 to 8 are then written back, so the
     * caller's array ends as it started. The array must hold at least 16 values.
     */
    public static final void toColumnMajor(Matrix matrix, float[] matrix4x4) {
        // Every source value is read into a local first, because the writes below overwrite slots
        // that are still needed, such as slot 4 being written before it is copied back.
        float matrix3x3 = matrix4x4[0];
        float p0 = matrix4x4[1];
        float p1 = matrix4x4[2];
        float p2 = matrix4x4[3];
        float p3 = matrix4x4[4];
        float p4 = matrix4x4[5];
        float p5 = matrix4x4[6];
        float p6 = matrix4x4[7];
        float p7 = matrix4x4[8];
        float p8 = matrix4x4[12];
        float p9 = matrix4x4[13];
        float p10 = matrix4x4[15];
        matrix4x4[0] = matrix3x3;
        matrix4x4[1] = p3;
        matrix4x4[2] = p8;
        matrix4x4[3] = p0;
        matrix4x4[4] = p4;
        matrix4x4[5] = p9;
        matrix4x4[6] = p2;
        matrix4x4[7] = p6;
        matrix4x4[8] = p10;
        matrix.setValues(matrix4x4);
        // restore the original 3x3 values
        matrix4x4[0] = matrix3x3;
        matrix4x4[1] = p0;
        matrix4x4[2] = p1;
        matrix4x4[3] = p2;
        matrix4x4[4] = p3;
        matrix4x4[5] = p4;
        matrix4x4[6] = p5;
        matrix4x4[7] = p6;
        matrix4x4[8] = p7;
    }

    /**
     * The reverse of toColumnMajor: the row-major 3x3 from the Matrix is spread into a
     * column-major 4x4, with the z axis set to the identity (index 10 = 1) and the rest of it
     * zero. For example, a translation of (5, 7) gives values [1,0,5,0,1,7,0,0,1], so slots 12 and
     * 13 hold 5 and 7, and 0, 5, 10 and 15 hold 1.
     */
    public static final void fillMatrix4x4(Matrix matrix, float[] matrix4x4) {
        matrix.getValues(matrix4x4);
        // All nine values are copied into locals before writing, because slots 1 to 8 are reused
        // for different entries, for example slot 1 receives m3 while m1 is still needed for slot
        // 4.
        float m0 = matrix4x4[0];
        float m1 = matrix4x4[1];
        float m2 = matrix4x4[2];
        float m3 = matrix4x4[3];
        float m4 = matrix4x4[4];
        float m5 = matrix4x4[5];
        float m6 = matrix4x4[6];
        float m7 = matrix4x4[7];
        float m8 = matrix4x4[8];
        matrix4x4[0] = m0;
        matrix4x4[1] = m3;
        matrix4x4[2] = 0.0F;
        matrix4x4[3] = m6;
        matrix4x4[4] = m1;
        matrix4x4[5] = m4;
        matrix4x4[6] = 0.0F;
        matrix4x4[7] = m7;
        matrix4x4[8] = 0.0F;
        matrix4x4[9] = 0.0F;
        matrix4x4[10] = 1.0F;
        matrix4x4[11] = 0.0F;
        matrix4x4[12] = m2;
        matrix4x4[13] = m5;
        matrix4x4[14] = 0.0F;
        matrix4x4[15] = m8;
    }

    public static final Modifier addContextMenuModifier(
            Modifier value,
            ToolbarRequester state,
            Function1 enabled,
            ToolbarHideCallback onDismiss,
            Function1 getContentRect) {
        // The toolbar element is added after the modifiers already in value, so it applies on top
        // of them.
        return value.then(new ContextMenuToolbarElement(state, enabled, onDismiss, getContentRect));
    }

    /**
     * Always throws, wrapping the reflective cause and naming the class in the message.
     */
    public static void throwGlideModuleError(Class moduleClazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + moduleClazz, e);
    }

    /**
     * Uses the device's default zone, so the same millis give different local times on different
     * devices; 0 in a +03:30 zone is 03:30 on the first day of the epoch.
     */
    public static final LocalDateTime fromEpochMillis(long epochMillis) {
        return Instant.ofEpochMilli(epochMillis).atZone(ZoneId.systemDefault()).toLocalDateTime();
    }

    /**
     * Keeps the date and moves to its last nanosecond, so the result still falls on the same day
     * in comparisons.
     */
    public static final LocalDateTime endOfDay(LocalDateTime time) {
        return time.withHour(23).withMinute(59).withSecond(59).withNano(999999999);
    }

    /**
     * days is positive for past dates: 0 gives the "today" string, 1 gives "yesterday", and any
     * other value, including a future date, gives the weekday and Persian date. A null date parses
     * as now and so shows as today.
     */
    public static final String formatRelativeDay(Context context, String date) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime dateTime = parseIsoDateTime(date);
        long days = ChronoUnit.DAYS.between(dateTime.toLocalDate(), now.toLocalDate());
        if (days == 0L) {
            return context.getString(R.string.today);
        }
        if (days == 1L) {
            return context.getString(R.string.yesterday);
        }
        return formatDateWithTime(dateTime);
    }

    public static final String formatIsoDateTime(LocalDateTime time) {
        // The Z is a quoted literal, so the local clock fields are written unchanged with no zone
        // conversion; parseIsoDateTime reads the same pattern back.
        return time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
    }

    /**
     * Gives the Persian weekday name, a space and formatDate's year/month/day; formatDateAndTime
     * adds the clock time to this.
     */
    public static final String formatDateWithTime(LocalDateTime time) {
        return PathHelpers.concatStrings(new PersianDate(time.toLocalDate()).weekdayName(), " ", formatDate(time));
    }

    public static final String formatTimestamp(ObjectId entity) {
        // The ObjectId timestamp is in seconds. Multiplying by 1000L turns it into milliseconds in
        // long arithmetic, so large timestamps cannot overflow int.
        LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(entity.timestamp * 1000L), ZoneId.systemDefault());
        return formatDate(time);
    }

    public static final String formatDate(LocalDateTime time) {
        PersianDate persianDate = new PersianDate(time.toLocalDate());
        // Fields are joined without zero padding, so a single-digit month or day stays one digit.
        return persianDate.year + "/" + persianDate.month + "/" + persianDate.day;
    }

    public static final String formatTime(LocalDateTime time) {
        // Locale.US keeps ASCII digits whatever the device locale is, and %02d pads to a 24-hour
        // HH:mm form such as 09:05.
        return String.format(Locale.US, "%02d:%02d",
                Arrays.copyOf(new Object[]{Integer.valueOf(time.getHour()), Integer.valueOf(time.getMinute())}, 2));
    }

    /**
     * Keeps the date and clears the time to midnight, matching endOfDay above.
     */
    public static final LocalDateTime startOfDay(LocalDateTime time) {
        return time.withHour(0).withMinute(0).withSecond(0).withNano(0);
    }

    /**
     * Treats rect as being in the root coordinates of the source and moves its top-left corner
     * into the local space of the target; the size is carried over unchanged. If either side is
     * detached, the zero rect is returned.
     */
    public static final Rect rectInCoordinates(Rect rect, ScrollRequester sourceCoordinates,
            ScrollRequester targetCoordinates) {
        if (sourceCoordinates.isAttached() && targetCoordinates.isAttached()) {
            long topLeft = rect.getTopLeft_F1C5BW0();
            return RectKt.Rect_tz77jQw(targetCoordinates.localPositionOf_R5De75A(
                    LayoutCoordinatesKt.findRootCoordinates(sourceCoordinates), topLeft), rect.getSize_NH_jbRc());
        }
        return Rect.Companion.getZero();
    }

    /**
     * The message is formatted only on failure, so a passing check costs no formatting.
     */
    public static void checkState(boolean value, String errorMessage, Object... args) {
        if (!value) {
            throw new IllegalStateException(String.format(errorMessage, args));
        }
    }

    /**
     * Cancellation wins first: the queue is cleared and the resource disposed. Once done is true,
     * a stored error is delivered even if items are still queued. Completion is signalled only
     * when done and the queue are both set, and false means draining should go on.
     */
    public static boolean checkTerminated(boolean d, boolean empty, Observer2 observer, StreamCounters q,
            DisposableResource d2, ObserverDrainState state) {
        if (state.cancelled) {
            q.clear();
            d2.dispose();
            return true;
        }
        if (d) {
            Throwable ex = state.error;
            if (ex != null) {
                q.clear();
                if (d2 != null) {
                    d2.dispose();
                }
                observer.onError(ex);
                return true;
            }
            if (empty) {
                if (d2 != null) {
                    d2.dispose();
                }
                observer.onComplete();
                return true;
            }
        }
        return false;
    }

    /**
     * Applies only when g is a CandidateFunction and f is a NullableTarget; g must also be a
     * NullableTarget, or the cast in the loop throws ClassCastException. The original parameters
     * are compared position by position, and zip stops at the shorter list. The method returns
     * true as soon as one pair differs in whether it maps to a JvmObjectType.
     */
    public static boolean hasSameErasedParameters(Entity f, Entity g) {
        if (g instanceof CandidateFunction && f instanceof NullableTarget) {
            CandidateFunction candidate = (CandidateFunction) g;
            candidate.getValueParameters().size();
            NullableTarget function = (NullableTarget) f;
            function.getValueParameters().size();
            List candidateParameters = candidate.getOriginal().getValueParameters();
            List functionParameters = function.getOriginalFunction().getValueParameters();
            for (Pair pair : (List<Pair>) CollectionsKt.zip(candidateParameters, functionParameters)) {
                TypeDescriptor first = (TypeDescriptor) pair.getFirst();
                TypeDescriptor second = (TypeDescriptor) pair.getSecond();
                NullableTarget candidateTarget = (NullableTarget) g;
                boolean firstIsObject = mapParameterJvmType(candidateTarget, first) instanceof JvmObjectType;
                if (firstIsObject != mapParameterJvmType(function, second) instanceof JvmObjectType) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * missed starts at 1 for this run. When the queue empties, that amount is subtracted from wip;
     * a result of 0 means no new signal came, so the loop exits. Otherwise it drains again with
     * the new count. For example, wip = 3 gives 2 and another pass, then subtracting 2 gives 0 and
     * it stops.
     */
    public static void drainLoop(StreamCounters q, Downstream a, DisposableResource dispose, ObserverDrainState state) {
        int missed = 1;
        while (true) {
            if (checkTerminated(state.done, q.isEmpty(), a, q, dispose, state)) {
                return;
            }
            while (true) {
                // done is read before poll, so when the producer offers items before setting done,
                // seeing done followed by an empty poll means nothing is left to deliver.
                boolean d = state.done;
                Object item = q.poll();
                boolean empty = item == null;
                if (checkTerminated(d, empty, a, q, dispose, state)) {
                    return;
                }
                if (empty) {
                    missed = state.wip.addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                    break;
                }
                state.emitItem(item, a);
            }
        }
    }

    /**
     * The same work-in-progress loop as drainLoop, but it also honours demand. An item is emitted
     * only while requests are outstanding, and produced(1) is skipped for Long.MAX_VALUE, which
     * counts as unbounded. An item that is ready while zero items are requested ends the stream
     * with an error rather than being buffered.
     */
    public static void drainSubscriber(StreamCounters q, SerializedSubscriber2 a, DisposableResource dispose,
            DrainState qs) {
        int missed = 1;
        while (true) {
            boolean d = qs.done;
            Object v = q.poll();
            boolean empty = v == null;
            if (!qs.cancelled) {
                if (d) {
                    Throwable ex = qs.error;
                    if (ex != null) {
                        q.clear();
                        a.onError(ex);
                        break;
                    }
                    if (empty) {
                        a.onComplete();
                        break;
                    }
                }
                if (empty) {
                    missed = qs.wip.addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                    continue;
                }
                long r = qs.requested.get();
                if (r != 0L) {
                    if (qs.tryEmit(v, a) && r != Long.MAX_VALUE) {
                        qs.produced(1L);
                    }
                    continue;
                }
                // The queue is cleared and the resource disposed before the error is sent, and
                // then the method returns directly so the dispose below does not run a second
                // time.
                q.clear();
                if (dispose != null) {
                    dispose.dispose();
                }
                a.onError(new GenericRuntimeException("Could not emit value due to lack of requests."));
                return;
            }
            // A cancelled drain clears the queue and breaks to the shared dispose step, like the
            // error and complete paths.
            q.clear();
            break;
        }
        if (dispose != null) {
            dispose.dispose();
        }
    }

    public static final EnumAdapter createEnumAdapter(Enum[] entries) {
        return new EnumAdapter(entries);
    }

    /**
     * Keeps the first visible item in place when the list changes. If the key at the old index no
     * longer matches, or the index is now past the end, the key is looked up again. For example,
     * an item at 5 that moves to 6 after an insert returns 6; if it was removed, getIndex gives -1
     * and 5 is kept. The range test comes first so getKey is never called out of range.
     */
    public static final int findItemIndex(LazyItemSource source, Object key, int firstVisibleItemIndex) {
        if (key != null && source.getItemCount() != 0 && (firstVisibleItemIndex >= source.getItemCount()
                || !key.equals(source.getKey(firstVisibleItemIndex)))) {
            int index = source.getIndex(key);
            if (index != -1) {
                return index;
            }
        }
        return firstVisibleItemIndex;
    }

    /**
     * Folding a single element applies the operation exactly once, to initial and the element.
     */
    public static Object foldContext(CoroutineElement element, Object initial, Function2 operation) {
        return operation.invoke(initial, element);
    }

    /**
     * A single-element context holds only its own key, so any other key finds nothing.
     */
    public static CoroutineElement getElementOrNull(CoroutineElement element, CoroutineKey key) {
        if (Objects.equals(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    public static final String chequeStatusFilter(String value) {
        // quotes are doubled so the text stays inside the SQL string literal
        String escaped = value.replace("'", "''");
        // The CASE turns status codes 0 to 3 into their display labels and any other value into an
        // empty string, then matches that text with LIKE. trimIndent removes the shared
        // indentation and the blank first and last lines. An empty value gives LIKE '%%', which
        // matches every row, including the ELSE ''.
        return StringsKt.trimIndent("\n    (CASE cheque.status\n        WHEN 0 THEN 'جاری'\n        WHEN 1 THEN 'پاس شده'\n        WHEN 2 THEN 'برگشتی'\n        WHEN 3 THEN 'خرج شده'\n        ELSE ''\n    END) LIKE '%"
                + escaped + "%'\n    ");
    }

    /**
     * The completer, its ResolvableFuture and the returned future are linked both ways before
     * attachCompleter runs, because the resolver receives the completer and may use it at once.
     * The tag defaults to the resolver's class and is replaced by any non-null tag the resolver
     * returns. An exception from the resolver fails the future instead of propagating.
     */
    public static CompleterFuture createFuture(FutureResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        completer.resolvableFuture = ResolvableFuture.create();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        completer.tag = resolver.getClass();
        try {
            Object tag = resolver.attachCompleter(completer);
            if (tag != null) {
                completer.tag = tag;
            }
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }

    /**
     * Bounds are inclusive, so 0 and 1 pass and 1.2 is rejected. Text that is not a number makes
     * parseFloat throw NumberFormatException, which is itself an IllegalArgumentException.
     */
    public static float parseControlPoint(int index, String[] points) {
        float value = Float.parseFloat(points[index]);
        if (value < 0.0F || value > 1.0F) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: "
                    + value);
        }
        return value;
    }

    public static final TextSelectionModel createTextSelectionHandles(
            TextLayoutResult layoutResult,
            int directRoots,
            int startOffset,
            int endOffset,
            long orientation,
            boolean origin,
            boolean isStartHandle) {
        // When origin is true, there is no selection; otherwise both anchors come from the start
        // and end of the packed range in orientation, each placed at its handle position in the
        // layout, and reversed is set when the start comes after the end.
        return new TextSelectionModel(isStartHandle, 1, 1,
                origin ? null
                : new TextSelection(
                        new SelectionAnchor(BaseStateHolder.getHandlePosition(layoutResult, TextRange.getStart_impl(orientation)),
                                TextRange.getStart_impl(orientation), 1L),
                        new SelectionAnchor(BaseStateHolder.getHandlePosition(layoutResult, TextRange.getEnd_impl(orientation)),
                                TextRange.getEnd_impl(orientation), 1L),
                        TextRange.getReversed_impl(orientation)),
                new TextLayoutInfo(1L, 1, directRoots, startOffset, endOffset, layoutResult));
    }

    public static boolean startsWithFunction(String value, String identifier) {
        // Both ends must match: "path(M0,0 L1,1)" passes, while "path" or "pathway" do not.
        return value.startsWith(identifier + "(") && value.endsWith(")");
    }

    public static final LocalDateTime shiftDateByDays(LocalDateTime time, int numDays) {
        PersianDate persianDate = new PersianDate(time.toLocalDate());
        // numDays is negated, so a positive count moves the date back: numDays = 3 passes -3.
        persianDate.add(6, numDays * -1);
        // withMonth accepts 1 to 12, so the value at index 2 is raised by one. The time of day is
        // kept, because only the date fields are replaced.
        return time.withYear(persianDate.getFields().get(1))
                .withMonth(persianDate.getFields().get(2) + 1).withDayOfMonth(persianDate.getFields().get(5));
    }

    public static final LocalDateTime shiftDateByMonths(LocalDateTime time, int months) {
        PersianDate persianDate = new PersianDate(time.toLocalDate());
        // Unlike shiftDateByDays, months is not negated, so positive values move forward.
        persianDate.add(2, months);
        return time.withYear(persianDate.getFields().get(1)).withMonth(persianDate.getFields().get(2) + 1)
                .withDayOfMonth(persianDate.getFields().get(5));
    }

    public static final LocalDateTime toFirstDayOfMonth(LocalDateTime time) {
        PersianDate date = new PersianDate(time.toLocalDate());
        // Setting day to 1 before reading the fields makes the result the first day of the same
        // Persian month, with the time of day unchanged.
        date.day = 1;
        return time.withYear(date.getFields().get(1)).withMonth(date.getFields().get(2) + 1)
                .withDayOfMonth(date.getFields().get(5));
    }

    public static final LocalDateTime parseIsoDateTime(String time) {
        if (time == null) {
            return LocalDateTime.now();
        }
        // Needs exactly three fraction digits and a literal Z. A value in any other form, such as
        // one without milliseconds, throws DateTimeParseException, because nothing catches it
        // here; null gives the current time.
        return LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
    }

    /**
     * Tries an ISO instant first, which is converted from its offset into the device zone, then a
     * plain "yyyy-MM-dd HH:mm:ss" local time, and falls back to now. So unparseable text and null
     * both give the current time rather than an exception.
     */
    public static final LocalDateTime parseDateTimeLenient(String time) {
        if (time == null) {
            return LocalDateTime.now();
        }
        try {
            return Instant.parse(time).atZone(ZoneId.systemDefault()).toLocalDateTime();
        } catch (DateTimeParseException e) {
            LocalDateTime result;
            try {
                result = LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            } catch (DateTimeParseException e1) {
                result = LocalDateTime.now();
            }
            return result;
        }
    }

    /**
     * Same pattern as parseIsoDateTime, but null gives null instead of now; malformed text still
     * throws.
     */
    public static final LocalDateTime parseIsoDateTimeOrNull(String value) {
        if (value == null) {
            return null;
        }
        return LocalDateTime.parse(value, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
    }

    /**
     * null shows as "-"; otherwise the weekday and date, a bullet separator, and HH:mm. The two
     * parses of the same value give the same result.
     */
    public static final String formatDateAndTime(String value) {
        if (value == null) {
            return "-";
        }
        return PathHelpers.concatStrings(formatDateWithTime(parseIsoDateTime(value)), "  •  ",
                formatTime(parseIsoDateTime(value)));
    }

    public static final Modifier addLegacyTextFieldModifier(Modifier value, LegacyPlatformTextInputServiceAdapter adapter,
            LegacyTextFieldState state, TextFieldSelectionManager manager) {
        // Like addContextMenuModifier, the new element is chained after the modifiers already
        // present.
        return value.then(new LegacyTextInputElement(adapter, state, manager));
    }

    /**
     * Does nothing here; since the class is abstract and the method is not final, subclasses can
     * override it.
     */
    public void attachFab(FloatingActionButton fab) {
    }

    /**
     * Also empty and overridable, like attachFab.
     */
    public void reset() {
    }
}
