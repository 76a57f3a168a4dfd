package unnamed;

import androidx.camera.core.impl.SurfaceConfig;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Density;
import androidx.room.util.TableInfo;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfa;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;
import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_common.zzai;

import io.sentry.ILogger;
import io.sentry.ObjectWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public abstract class BuilderUtils {
    public static void drawPathSegmentA(PathWriter path, float x, float y, float x1) {
        path.horizontalLineToRelative(x);
        path.verticalLineToRelative(y);
        path.horizontalLineToRelative(x1);
        path.close();
    }

    public static void drawPathSegmentB(PathWriter path, float x, float y, float x1, float y1) {
        path.horizontalLineTo(x);
        path.close();
        path.moveTo(y, x1);
        path.verticalLineTo(y1);
    }

    public static int combineHash(int seed, int multiplier, boolean flag) {
        return (Boolean.hashCode(flag) + seed) * multiplier;
    }

    public static int countChars(CharSequence sequence, Function1 function) {
        sequence.getClass();
        function.getClass();
        return sequence.length();
    }

    public static PathWriter createPath(float x, float y, float x1, float y1, float x2) {
        PathWriter pathWriter = new PathWriter(5, (byte) 0);
        pathWriter.moveTo(x, y);
        pathWriter.lineTo(x1, y1);
        pathWriter.horizontalLineToRelative(x2);
        return pathWriter;
    }

    public static FieldDescriptor buildAndSetOptions(int type, HomeFragmentBinding binding) {
        zzay builder = new zzay();
        builder.zza(type);
        binding.withProperty(builder.zzb());
        return binding.build();
    }

    public static SurfaceConfigCombiner addSurfaceConfigAndReturn(SurfaceConfig.c configType,
                                                           SurfaceConfig.a_2 sizeType,
                                                           SurfaceConfigCombiner combiner,
                                                           ArrayList list,
                                                           SurfaceConfigCombiner other) {
        combiner.addConfig(SurfaceConfig.create(configType, sizeType));
        list.add(other);
        return new SurfaceConfigCombiner();
    }

    public static zzbc buildBarcodeOptions(int type) {
        zzay builder = new zzay();
        builder.zza(type);
        return builder.zzb();
    }

    public static zzfe putAnnotationAndBuild(zzfe annotation, HashMap annotationMap,
                                      zzfe value, HashMap valueMap, int type) {
        annotationMap.put(annotation.annotationType(), value);
        Collections.unmodifiableMap(new HashMap(valueMap));
        zzfa builder = new zzfa();
        builder.zza(type);
        return builder.zzb();
    }

    public static zzai buildLabelOptions(int type) {
        zzae builder = new zzae();
        builder.zza(type);
        return builder.zzb();
    }

    public static Object invokeWithByte(byte b, Function1 function) {
        return function.invoke(new UnsignedByte(b));
    }

    public static Object invokeWithShort(short s, Function1 function) {
        return function.invoke(new UnsignedShort(s));
    }

    public static String concatWithInts(String prefix, int first, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(suffix).append(second).toString();
    }

    public static String concatWithTableInfo(String prefix, TableInfo info, String suffix, TableInfo otherInfo) {
        return new StringBuilder(prefix).append(info).append(suffix).append(otherInfo).toString();
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static StringBuilder builderOfFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder()
                .append(first)
                .append(second)
                .append(third)
                .append(fourth)
                .append(fifth);
    }

    public static void appendColorString(long color, String suffix, StringBuilder builder) {
        builder.append(Color.toString_impl(color));
        builder.append(suffix);
    }

    public static void drawPathSegmentC(PathWriter path, float x, float y, float x1) {
        path.verticalLineToRelative(x);
        path.verticalLineTo(y);
        path.horizontalLineTo(x1);
        path.close();
    }

    public static void drawPathSegmentD(PathWriter path, float x, float y, float x1, float y1) {
        path.verticalLineTo(x);
        path.close();
        path.moveTo(y, x1);
        path.verticalLineTo(y1);
    }

    public static void applyDrawing(FragmentLockBinding binding, Density density, LayoutDirection layoutDirection, Canvas canvas) {
        binding.setDensity(density);
        binding.setLayoutDirection(layoutDirection);
        binding.setCanvas(canvas);
    }

    public static void addTwoSurfaceConfigs(SurfaceConfig.c configType,
                                     SurfaceConfig.a_2 sizeType,
                                     SurfaceConfigCombiner combiner,
                                     SurfaceConfig.c secondConfigType,
                                     SurfaceConfig.a_2 secondSizeType) {
        combiner.addConfig(SurfaceConfig.create(configType, sizeType));
        combiner.addConfig(SurfaceConfig.create(secondConfigType, secondSizeType));
    }

    public static void putAnnotationInMap(zzbc annotation, HashMap annotationMap, zzbc value, HashMap valueMap) {
        annotationMap.put(annotation.annotationType(), value);
        Collections.unmodifiableMap(new HashMap(valueMap));
    }

    public static void appendFields(StringBuilder builder, boolean flag, String first, String second, String third) {
        builder.append(flag);
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    public static void writeNamedValue(Map values, String key,
                                final ObjectWriter writer, String name,
                                final ILogger type) throws IOException {
        Object value = values.get(key);
        writer.name(name);
        writer.value(type, value);
    }

    public static FieldDescriptor buildAndSetOptionsAlt(int type, HomeFragmentBinding binding) {
        zzfa builder = new zzfa();
        builder.zza(type);
        binding.withProperty(builder.zzb());
        return binding.build();
    }

    public static void drawPathSegmentE(PathWriter path, float x, float y, float x1) {
        path.horizontalLineTo(x);
        path.horizontalLineToRelative(y);
        path.horizontalLineTo(x1);
        path.close();
    }

    public static void drawPathSegmentF(PathWriter path, float x, float y, float x1, float y1) {
        path.horizontalLineTo(x);
        path.close();
        path.moveTo(y, x1);
        path.horizontalLineTo(y1);
    }
}
