/*
 * Static helpers that append fixed command sequences to a VectorPathBuilder, alongside a few
 * unrelated utilities: a linear mapping, CharSequence builders, a Bounds collector, an error
 * forwarder and a resource closer. Methods whose names begin with create start a new builder with
 * moveTo and return it for further appends. The other path helpers mutate the builder they receive
 * and return nothing, so callers must invoke them in drawing order. Several helpers hand their
 * float parameters to the builder by position rather than by their x and y names.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;

public abstract class PathHelpers {
    /**
     * The first segment is relative to the current point and the second goes to an absolute point;
     * for example, from (10,10) with arguments 2, 3, 20, 20 the path goes to (12,13), then to
     * (20,20), and then closes.
     */
    public static void appendPointsAndClose(VectorPathBuilder path, float x1, float y1, float x2, float y2) {
        path.lineToRelative(x1, y1);
        path.lineTo(x2, y2);
        path.close();
    }

    /**
     * After close, moveTo starts a new subpath at (x1,y1); that subpath stays open for the caller
     * to continue.
     */
    public static void closeThenCurveChain(VectorPathBuilder path, float x1, float y1, float x2, float y2) {
        path.close();
        path.moveTo(x1, y1);
        path.horizontalLineTo(x2);
        path.verticalLineToRelative(y2);
    }

    public static void appendChainAndClose(VectorPathBuilder path, float x1, float y1, float x2, float y2) {
        path.horizontalLineTo(x1);
        path.verticalLineToRelative(y1);
        path.horizontalLineToRelative(x2);
        path.verticalLineTo(y2);
        path.close();
    }

    /**
     * Arguments are used by position: x1 is an absolute x, the pair (y1, x2) is the lineTo point,
     * and y2 is the final absolute x.
     */
    public static void appendMixedSegments(VectorPathBuilder path, float x1, float y1, float x2, float y2) {
        path.horizontalLineTo(x1);
        path.lineTo(y1, x2);
        path.horizontalLineTo(y2);
    }

    /**
     * Maps fraction linearly: the offset from base is scaled by range and then shifted by min. For
     * example, fraction 0.75, base 0.5, range 4 and min 10 give 0.25 × 4 + 10 = 11. Nothing is
     * clamped.
     */
    public static float lerp(float fraction, float base, float range, float min) {
        return ((fraction - base) * range) + min;
    }

    /**
     * Each create method builds a new builder with the same constructor arguments, so paths never
     * share builder state.
     */
    public static VectorPathBuilder createPathWithCurve(float x1, float y1, float x2, float y2) {
        VectorPathBuilder path = new VectorPathBuilder(5, (byte) 0);
        path.moveTo(x1, y1);
        path.horizontalLineToRelative(x2);
        path.verticalLineToRelative(y2);
        return path;
    }

    /**
     * The last segment is relative and uses y2 as its x offset and x3 as its y offset.
     */
    public static VectorPathBuilder createPathWithQuad(float x1, float y1, float x2, float y2, float x3) {
        VectorPathBuilder path = new VectorPathBuilder(5, (byte) 0);
        path.moveTo(x1, y1);
        path.horizontalLineToRelative(x2);
        path.lineToRelative(y2, x3);
        return path;
    }

    /**
     * The vertical step is relative, so x3 is added to y2; for example, y2 = 5 and x3 = 3 leave
     * the pen at y = 8.
     */
    public static VectorPathBuilder createMoveLineCurve(float x1, float y1, float x2, float y2, float x3) {
        VectorPathBuilder path = new VectorPathBuilder(5, (byte) 0);
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.verticalLineToRelative(x3);
        return path;
    }

    public static VectorPathBuilder createPathWithKSegments(float x1, float y1, float x2, float y2, float x3) {
        VectorPathBuilder path = new VectorPathBuilder(5, (byte) 0);
        path.moveTo(x1, y1);
        path.horizontalLineTo(x2);
        path.verticalLineTo(y2);
        path.horizontalLineTo(x3);
        return path;
    }

    /**
     * By position, x1 is an absolute y, y1 a relative x offset, and (x2, y2) a relative line.
     */
    public static void appendSegmentLine(VectorPathBuilder path, float x1, float y1, float x2, float y2) {
        path.verticalLineTo(x1);
        path.horizontalLineToRelative(y1);
        path.lineToRelative(x2, y2);
    }

    /**
     * x2 is used as an absolute y and y2 as an absolute x.
     */
    public static void appendNSKSegments(VectorPathBuilder path, float x1, float y1, float x2, float y2) {
        path.lineToRelative(x1, y1);
        path.verticalLineTo(x2);
        path.horizontalLineTo(y2);
    }

    /**
     * Closes the current subpath and then opens a new one at (x1,y1), moving by x2 vertically and
     * then by y2 horizontally, both relative.
     */
    public static void appendCloseCurveLine(VectorPathBuilder path, float x1, float y1, float x2, float y2) {
        path.close();
        path.moveTo(x1, y1);
        path.verticalLineToRelative(x2);
        path.horizontalLineToRelative(y2);
    }

    /**
     * Each getClass call throws NullPointerException if its argument is null, so the first four
     * arguments must be non-null. Only the fifth argument is appended to the returned builder.
     */
    public static StringBuilder buildCharSequence(CharSequence prefix, CharSequence separator, CharSequence sub, CharSequence escape, CharSequence suffix) {
        prefix.getClass();
        separator.getClass();
        sub.getClass();
        escape.getClass();
        return new StringBuilder().append(suffix);
    }

    public static String concatStrings(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * The first three arguments and the function are only null-checked this way and otherwise
     * unused; the returned builder holds just the fourth argument.
     */
    public static StringBuilder buildWithFunction(CharSequence prefix, CharSequence postfix, CharSequence limit, CharSequence truncated, Function2 transform) {
        prefix.getClass();
        postfix.getClass();
        limit.getClass();
        transform.getClass();
        return new StringBuilder().append(truncated);
    }

    /**
     * Appends one new Bounds built from the four edges to the caller's list, which must be
     * non-null.
     */
    public static void addBounds(float left, float top, float right, float bottom, ArrayList list) {
        list.add(new Bounds(left, top, right, bottom));
    }

    public static void appendLineSegmentPair(VectorPathBuilder path, float x1, float y1, float x2, float y2) {
        path.horizontalLineToRelative(x1);
        path.verticalLineTo(y1);
        path.lineToRelative(x2, y2);
    }

    /**
     * Closes, then starts a new subpath at (x1,y1) and draws to the absolute y given by x2.
     */
    public static void appendCloseMoveSegment(VectorPathBuilder path, float x1, float y1, float x2) {
        path.close();
        path.moveTo(x1, y1);
        path.verticalLineTo(x2);
    }

    /**
     * By position, x1 is a relative y, (y1, x2) an absolute point, and y2 a relative x.
     */
    public static void appendTMLSegment(VectorPathBuilder path, float x1, float y1, float x2, float y2) {
        path.verticalLineToRelative(x1);
        path.lineTo(y1, x2);
        path.horizontalLineToRelative(y2);
    }

    /**
     * The first holder is only null-checked. The observer's onError receives whatever
     * ExceptionHelper.terminate returns for the second holder.
     */
    public static void failWithError(AtomicHolder subscriber, AtomicHolder indexHolder, ValueObserver cleanup) {
        subscriber.getClass();
        cleanup.onError(ExceptionHelper.terminate(indexHolder));
    }

    /**
     * Any Throwable raised in the body, whether checked or unchecked, reaches the caller unwrapped
     * through sneakyThrow.
     */
    public static void closeQuietly(AutoCloseable resource) {
        try {
            // A non-null resource always matches AutoCloseable here, so close is called and the
            // method returns at once.
            boolean interrupted = resource instanceof AutoCloseable;
            if (interrupted) {
                resource.close();
                return;
            }
            if (resource instanceof ExecutorService) {
                ExecutorService executor = (ExecutorService) resource;
                if (executor != ForkJoinPool.commonPool()) {
                    boolean terminated = executor.isTerminated();
                    if (!terminated) {
                        executor.shutdown();
                        interrupted = false;
                        while (!terminated) {
                            try {
                                terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (!interrupted) {
                                    executor.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            if (resource instanceof TypedArray) {
                ((TypedArray) resource).recycle();
            } else if (resource instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) resource).release();
            } else if (resource instanceof MediaDrm) {
                ((MediaDrm) resource).release();
            } else {
                CompatHelpers.throwIllegalArgument();
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so this throw statement never runs; it exists only so the
            // compiler accepts the catch block as ending the method.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns quietly for null; any non-null value reaches ExceptionThrower.throwClassCast.
     */
    public static void requireNonNullOrFail(Object value) {
        if (value == null) {
            return;
        }
        ExceptionThrower.throwClassCast();
    }

    /**
     * By position, x1 is an absolute y and (y1, x2) the lineTo point before the subpath closes.
     */
    public static void appendSegmentsAndClose(VectorPathBuilder path, float x1, float y1, float x2) {
        path.verticalLineTo(x1);
        path.lineTo(y1, x2);
        path.close();
    }

    /**
     * The lineTo point is (y1, x2), and y2 is an absolute y.
     */
    public static void appendLineSegmentsAndClose(VectorPathBuilder path, float x1, float y1, float x2, float y2) {
        path.horizontalLineToRelative(x1);
        path.lineTo(y1, x2);
        path.verticalLineTo(y2);
        path.close();
    }

    /**
     * The trailing moveTo leaves a new subpath started at (x2,y2) for the caller to continue.
     */
    public static void appendSegmentsWithClose(VectorPathBuilder path, float x1, float y1, float x2, float y2) {
        path.verticalLineTo(x1);
        path.horizontalLineTo(y1);
        path.close();
        path.moveTo(x2, y2);
    }

    /**
     * Alternates relative and absolute steps: x1 and y1 are offsets, then x2 is an absolute y and
     * y2 an absolute x.
     */
    public static void appendSegmentChainK(VectorPathBuilder path, float x1, float y1, float x2, float y2) {
        path.verticalLineToRelative(x1);
        path.horizontalLineToRelative(y1);
        path.verticalLineTo(x2);
        path.horizontalLineTo(y2);
    }

    /**
     * After closing, the new subpath starts at (y1, x2) and moves by y2 horizontally.
     */
    public static void appendClosedSegments(VectorPathBuilder path, float x1, float y1, float x2, float y2) {
        path.verticalLineToRelative(x1);
        path.close();
        path.moveTo(y1, x2);
        path.horizontalLineToRelative(y2);
    }

    /**
     * Ends with an absolute y of y2 and closes the subpath back to its start.
     */
    public static void appendMixedChain(VectorPathBuilder path, float x1, float y1, float x2, float y2) {
        path.lineToRelative(x1, y1);
        path.horizontalLineTo(x2);
        path.verticalLineTo(y2);
        path.close();
    }

    /**
     * All three segments are relative, so every argument is an offset from the previous point
     * before the subpath closes.
     */
    public static void appendLineTailAndClose(VectorPathBuilder path, float x1, float y1, float x2, float y2) {
        path.horizontalLineToRelative(x1);
        path.verticalLineToRelative(y1);
        path.lineToRelative(x2, y2);
        path.close();
    }

    /**
     * Draws to (x1,y1), closes, and starts a new subpath at (x2,y2).
     */
    public static void appendMoveFClose(VectorPathBuilder path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.close();
        path.moveTo(x2, y2);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is.
        throw (T) thrown;
    }
}
