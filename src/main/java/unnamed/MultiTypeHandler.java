/*
 * A single class implementing many small interfaces; only isValid, invoke and toString switch on
 * kind, and every other method ignores it. Five shared instances cover kinds 0 to 4, while the
 * other kinds those switches test come only from the public constructor. The kind-independent
 * methods include a decimal formatter that inserts grouping separators, a WorkSpec database
 * update, extraction of a CloudMessage from a task result, byte copying and writing, and several
 * methods returning fixed values.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.unit.Density;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

import net.galrevo.booking.compose.components.custom_textfield.DecimalCommaVisualTransformation$filter$offsetMapping$1;
import net.galrevo.booking.utilModule.ActivityUtils;

public final class MultiTypeHandler implements ResultMapper, RangeCopier, TypeProvider, FileEncoder, ResultTranscoder, NullCheckable, BookSelectedListener,
        ComponentBuilderFactory, ResourceSupplier, DatabaseMigration, ByteArrayWriter, TaskContinuation, TaskSuccessContinuation, Consumer3, ObjectFactory,
        PixelConverter, VisualTransformationHolder, Candidate {

    public final int kind;
    /**
     * Shared instances for kinds 0 to 4; among them only THIRD (kind 2) differs, naming itself
     * REAR FACING in toString.
     */
    public static final MultiTypeHandler FIRST = new MultiTypeHandler(0);
    public static final MultiTypeHandler SECOND = new MultiTypeHandler(1);
    public static final MultiTypeHandler THIRD = new MultiTypeHandler(2);
    public static final MultiTypeHandler FOURTH = new MultiTypeHandler(3);
    public static final MultiTypeHandler FIFTH = new MultiTypeHandler(4);

    @Override
    public void accept(final Object input) {
        final Disposable parent;
        // Only casts input; anything other than a Disposable throws ClassCastException and nothing
        // else happens.
        parent = (Disposable)input;
    }
    
    @Override
    public byte[] copyRange(final byte[] array, final int from, final int to) {
        // to is treated as a length: copyRange(a, 2, 3) returns a[2], a[3], a[4], and a range past
        // the array's end is padded with zeros.
        return Arrays.copyOfRange(array, from, to + from);
    }

    @Override
    public ResourceLoader build(final LoaderRegistry registry) {
        // registry is ignored; each call returns a new DataLoader.
        return new DataLoader(new CompatHelper(11), 0);
    }

    @Override
    public void execSQL(final String s) {
    }

    @Override
    public TextTransformResult filter(final AnnotatedString annotatedString) {
        final AnnotatedString newText;
        String string;
        // Digits are normalized first, then the text is split on every dot, and only the first two
        // parts are used.
        final String normalizeDigits = Arcaptcha.normalizeDigits(annotatedString.getText());
        final List split = kotlin.text.c.W(normalizeDigits, new String[] { "." }, 0, 6);
        final String s = (String)kotlin.collections.f.getOrNull(split, 0);
        if (s == null) {
            string = "";
        }
        else {
            string = s;
        }
        final String s2 = (String)kotlin.collections.f.getOrNull(split, 1);
        // The integer part is grouped with the default locale's separator: 1234567.89 becomes
        // 1,234,567.89 in an English locale, 1.2.3 becomes 1.2, and a part that is not a long,
        // such as the empty one in .5, is kept as it was.
        final Long longOrNull = kotlin.text.h.toLongOrNull(string);
        if (longOrNull != null) {
            string = String.format("%,d", Arrays.copyOf(new Object[] { longOrNull.longValue() }, 1));
        }
        String concatStrings = string;
        if (s2 != null) {
            concatStrings = PathHelpers.concatStrings(string, ".", s2);
        }
        // Only the text is supplied; the other constructor parameters take their defaults.
        newText = new AnnotatedString(concatStrings, null, 2, null);
        return new TextTransformResult(
             newText,
             new DecimalCommaVisualTransformation$filter$offsetMapping$1(normalizeDigits, concatStrings));
    }

    @Override
    public KotlinType getType() {
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public boolean isValid(final String s) {
        final int kind = this.kind;
        boolean b;
        // Only kind 5 checks its argument, rejecting null and empty strings; every other kind
        // returns true.
        switch (kind) {
            default: {
                b = true;
                break;
            }
            case 5: {
                b = s != null && s.length() > 0;
                break;
            }
        }
        return b;
    }

    @Override
    public boolean writeToFile(final Object o, final File file, final RequestSource requestSource) {
        try {
            // o must be a ByteBuffer; an IOException becomes false, while other exceptions
            // propagate.
            ByteBufferUtils.writeToFile((ByteBuffer)o, file);
            return true;
        }
        catch (IOException ex) {
            return false;
        }
    }

    @Override
    public Object invoke() {
        // Kind 24 gives a ConcurrentSkipListMap, 23 a LinkedHashSet, any other kind a
        // LinkedHashMap, each a new collection per call.
        switch (this.kind) {
            case 24: {
                return new ConcurrentSkipListMap();
            }
            
            case 23: {
                return new LinkedHashSet();
            }
            default: {
                return new LinkedHashMap();
            }
        }
    }

    @Override
    public Resettable2 passThrough(Resettable2 result, RequestSource requestSource) {
        // Returns result unchanged and ignores requestSource.
        return result;
    }

    @Override
    public void requireNotNull(PhotoFile db) {
        // Order matters: period_count is set on rows already enqueued before the second statement
        // stamps the current time on rows with a zero last_enqueue_time and nonzero interval;
        // reversed, the freshly stamped rows would get period_count 1 too.
        db.execSQL("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0");
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("last_enqueue_time", Long.valueOf(System.currentTimeMillis()));
        db.update("WorkSpec", 3, contentValues, "last_enqueue_time = 0 AND interval_duration <> 0 ", new Object[0]);
    }

    @Override
    public void onErrorBackClicked() {
    }

    @Override
    public void onErrorRetryClicked() {
        // Retry logs the user out locally, while back does nothing.
        ActivityUtils.INSTANCE.logOutLocally();
    }

    @Override
    public int writeByteArray(ByteWriter writeable, int n, Object b, int n2) {
        // Passes b, n2 and n to write and returns n2 + n, for example 14 for n = 4 and n2 = 10.
        writeable.write((byte[])b, n2, n);
        return n2 + n;
    }
    
    @Override
    public Object then(final Task task) {
        // The task's result must be a Bundle; without a notification_data entry this returns null
        // instead of a CloudMessage.
        final Intent intent = (Intent)((Bundle)task.getResult()).getParcelable("notification_data");
        if (intent != null) {
            return new CloudMessage(intent);
        }
        return null;
    }

    @Override
    public float toPx_TmRCtEA(long j, Density density) {
        // Always 0 for any j and density.
        return 0;
    }

    @Override
    public String toString() {
        // Only kinds 21, 19, 26 and 2 have fixed names; every other kind falls back to
        // Object.toString.
        switch (this.kind) {
            case 21: {
                return "CompositionErrorContext";
            }
            case 19: {
                return "Empty";
            }
            case 26: {
                return "ZeroCornerSize";
            }
            case 2: {
                return "REAR FACING";
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public Task then(final Object o) {
        // Neither the map's contents nor the version code affect the result, which comes from
        // BackpressureHelper.completedTask with null.
        final Map map = (Map)o;
        final int versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        return BackpressureHelper.completedTask(null);
    }
    
    public MultiTypeHandler(final int kind) {
        super();
        this.kind = kind;
    }
    
}
