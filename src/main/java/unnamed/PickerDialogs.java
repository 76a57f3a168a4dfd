/*
 * Gathers static UI helpers with a set of stateless strategy objects. The static methods build and
 * show date, date-range and time pickers and share or open a PDF through an Intent; the instance
 * methods isSameDeclaration and isSameMemberDeclaration decide whether two descriptors denote the
 * same declaration, calling each other on containing declarations, with findOriginalDescriptor
 * unwinding fake overrides. Each instance also implements many single-method interfaces with fixed
 * answers, and its kind is read only by toString, so the shared instances built in the static
 * block differ only in toString output.
 */
package unnamed;

import java.util.Objects;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;
import androidx.compose.ui.text.TextRangeKt;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowInfoTrackerDecorator;

import ir.dravitix.persiandatepicker.datepicker.MaterialDatePicker;
import ir.dravitix.persiandatepicker.datepicker.RangeDateSelector;
import ir.dravitix.persiandatepicker.datepicker.SingleDateSelector;
import ir.dravitix.persiandatepicker.timepicker.MaterialTimePicker;

import java.io.File;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Collection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawTypeImpl;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;

import net.galrevo.booking.R;

public final class PickerDialogs implements SlotReusePolicy, EquivalencePolicy, WindowInfoTrackerDecorator, FlexibleTypeFactory, ParameterResolver, FlagProvider, NavDisplayState, StartMarker, DescriptorEquivalence, TimeConverter, SixIntFunction, WordRangeProvider {
    /**
     * Shared instances created once in the static block; each number passed to the constructor
     * becomes that instance's kind.
     */
    public final static PickerDialogs INSTANCE_1;
    public final static PickerDialogs INSTANCE_2;
    /**
     * Holds a BindingErrors built with 4, not a PickerDialogs.
     */
    public final static BindingErrors INSTANCE_3;
    public final static PickerDialogs INSTANCE_4;
    public final static PickerDialogs INSTANCE_5;

    public final static PickerDialogs INSTANCE_7;
    public final static PickerDialogs INSTANCE_8;
    public final static PickerDialogs INSTANCE_9;
    public final static PickerDialogs INSTANCE_10;
    public final static PickerDialogs INSTANCE_11;
    public final static PickerDialogs INSTANCE_12;
    public final static PickerDialogs INSTANCE_13;
    public final static PickerDialogs INSTANCE_14;

    public final static PickerDialogs INSTANCE_15;
    public final static PickerDialogs INSTANCE_16;
    public final static PickerDialogs INSTANCE_17;
    public final static PickerDialogs INSTANCE_18;
    public final static PickerDialogs INSTANCE_19;
    /**
     * A NamedKey carrying the name PackageViewDescriptorFactory.
     */
    public final static NamedKey PACKAGE_VIEW_DESCRIPTOR_FACTORY;
    public final static PickerDialogs INSTANCE_21;
    public final static PickerDialogs INSTANCE_22;
    public final static PickerDialogs INSTANCE_23;
    public final static PickerDialogs INSTANCE_24;
    public final static PickerDialogs INSTANCE_25;
    public final static PickerDialogs INSTANCE_26;
    public final static PickerDialogs INSTANCE_27;
    /**
     * CompatHelpers instances built with 24 and 25, not PickerDialogs.
     */
    public final static CompatHelpers COMPAT_24;
    public final static CompatHelpers COMPAT_25;
    public final static PickerDialogs INSTANCE_29;

    /**
     * Distinguishes the shared instances; only toString reads it.
     */
    public final int kind;

    public PickerDialogs(int i) {
        this.kind = i;
    }

    /**
     * Bit 4 of flags drops the preset date and bit 8 turns off the current-time constraint; for
     * example flags 12 opens with no preset and no constraint, while flags 0 keeps both. A null
     * localDateTime also means no preset.
     */
    public static void showDatePicker(androidx.fragment.app.FragmentManager fragmentManager, LocalDateTime localDateTime,
            Function1 listener, int flags) {
        
        if ((flags & 4) != 0) {
            localDateTime = null;
        }
        int applyConstraints = (flags & 8) != 0 ? 0 : 1;
        ir.dravitix.persiandatepicker.datepicker.h builder = new ir.dravitix.persiandatepicker.datepicker.h(new SingleDateSelector());
        // The preset is converted to epoch milliseconds in the device's default time zone.
        if (localDateTime != null) {
            builder.g = localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        }
        if (applyConstraints != 0) {
            System.currentTimeMillis();
            ir.dravitix.persiandatepicker.datepicker.b constraintsBuilder = new ir.dravitix.persiandatepicker.datepicker.b();
            // The current time is read when the dialog is built, not when a date is picked.
            constraintsBuilder.a = System.currentTimeMillis();
            builder.b = constraintsBuilder.a();
        }

        // Fixed Persian title text, not a string resource.
        String string = "انتخاب تاریخ";
        builder.d = string;
        builder.c = 0;
        MaterialDatePicker picker = builder.a();
        // The caller's listener is wrapped twice and registered before show, so it is in place
        // when the dialog first appears.
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(11, listener);
        picker.c.add(new SelectionCallback(1, callbackDispatcher));

        picker.show(fragmentManager, null);
    }

    /**
     * Does nothing when fragmentManager is null. The preset range is used only when both dates are
     * non-null; if either is null the picker opens without one. Button labels are fixed Persian
     * strings.
     */
    public static void showDateRangePicker(
            androidx.fragment.app.FragmentManager fragmentManager,
            String str, LocalDateTime dateFrom, LocalDateTime dateTo,
            Function2 function) 
    {
        if (fragmentManager == null) {
            return;
        }

        ir.dravitix.persiandatepicker.datepicker.h builder = new ir.dravitix.persiandatepicker.datepicker.h(new RangeDateSelector());
        builder.d = str;
        builder.c = 0;
        builder.e = "اعمال تغییرات";
        builder.f = "انصراف";
        if (dateFrom != null && dateTo != null) {
            ZoneId systemDefault = ZoneId.systemDefault();
            long epochMilli = dateFrom.atZone(systemDefault).toInstant().toEpochMilli();
            // Both ends are converted in the same default zone.
            builder.g = new DateRangePair(epochMilli, dateTo.atZone(systemDefault).toInstant().toEpochMilli());
        }
        MaterialDatePicker picker = builder.a();
        // The picker itself is captured in the callback along with function.
        SwitchLambda onSelected = new SwitchLambda(11, picker, function);
        picker.c.add(new SelectionCallback(0, onSelected));

        picker.show(fragmentManager, null);
    }

    /**
     * Delegates to showDateRangePicker with a fixed Persian title.
     */
    public static void showDefaultDateRangePicker(
            androidx.fragment.app.FragmentManager fragmentManager, 
            LocalDateTime localDateTime,
            LocalDateTime localDateTime2, 
            Function2 lambda) 
    {
        String string = "انتخاب محدوده";
        showDateRangePicker(fragmentManager, string, localDateTime, localDateTime2, lambda);
    }

    /**
     * localDateTime must be non-null, since its hour and minute are read without a check. The
     * picker's arguments are written into a Bundle by hand using the fixed TIME_PICKER_ keys, with
     * every resource-id entry set to 0.
     */
    public static void showTimePicker(
            androidx.fragment.app.FragmentManager fragmentManager, 
            LocalDateTime localDateTime,
            Function2 function2) {

        ir.dravitix.persiandatepicker.timepicker.a_2 timeBuilder = new ir.dravitix.persiandatepicker.timepicker.a_2();
        timeBuilder.c();
        String string = "انتخاب زمان";
        timeBuilder.b = string;
        timeBuilder.a(localDateTime.getHour());
        timeBuilder.b(localDateTime.getMinute());

        MaterialTimePicker materialTimePicker = new MaterialTimePicker();

        Bundle bundle = new Bundle();
        bundle.putParcelable("TIME_PICKER_TIME_MODEL", timeBuilder.a);
        bundle.putInt("TIME_PICKER_TITLE_RES", 0);
        String str = timeBuilder.b;
        // The title set above is a literal, so this branch always runs here.
        if (str != null) {
            bundle.putCharSequence("TIME_PICKER_TITLE_TEXT", str);
        }
        bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);

        bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);

        bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);

        // Arguments are attached before show so the fragment finds them when it is created.
        materialTimePicker.setArguments(bundle);

        // The listener captures the picker itself along with function2.
        materialTimePicker.c.add(new ClickListenerAdapter(19, function2, materialTimePicker));
        materialTimePicker.show(fragmentManager, null);
    }

    /**
     * Throws NullPointerException at once when fragmentActivity is null, through the getClass
     * call. A str not accepted by the check against "content" is treated as a file path and turned
     * into a FileProvider URI under the authority package name plus ".provider", which must match
     * a provider the app declares or getUriForFile throws; otherwise str is parsed as a URI as is.
     */
    public static void sharePdf(FragmentActivity fragmentActivity, String str) {

        fragmentActivity.getClass();

        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        Uri parse;
        if (!kotlin.text.c.q(str, "content")) {
            File file = new File(str);
            parse = FileProvider.getUriForFile(
                    fragmentActivity,
                    fragmentActivity.getApplicationContext()
                            .getPackageName() + ".provider",
                    file);
            parse.getClass();
        } else {
            parse = Uri.parse(str);
            parse.getClass();
        }

        // The file goes as the stream extra with a PDF MIME type, and the chooser title comes from
        // a string resource.
        intent.putExtra("android.intent.extra.STREAM", parse);
        intent.setType("application/pdf");
        // setFlags replaces all flags, so it must come before the addFlags calls or it would erase
        // them.
        intent.setFlags(1073741824);
        intent.addFlags(1);
        intent.addFlags(2);
        int i = R.string.export_title_intent_text;
        fragmentActivity.startActivity(
                Intent.createChooser(
                        intent,
                        fragmentActivity.getString(i)));
    }

    /**
     * Same null check and path-or-URI handling as sharePdf. The app grants the URI permission to
     * its own package name, then asks any activity to view the PDF. If startActivity throws any
     * Exception, for example when no app can handle the intent, an alert with a title, a message
     * and an OK button is shown instead.
     */
    public static void openPdf(FragmentActivity fragmentActivity, String str) {

        fragmentActivity.getClass();
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri parse;
        if (!kotlin.text.c.q(str, "content")) {
            File file = new File(str);
            parse = FileProvider.getUriForFile(
                    fragmentActivity,
                    fragmentActivity.getApplicationContext()
                            .getPackageName() + ".provider",
                    file);
        } else {
            parse = Uri.parse(str);
        }

        // Checks the URI from either branch for null before it is used.
        parse.getClass();

        fragmentActivity.grantUriPermission(
                fragmentActivity.getApplicationContext().getPackageName(),
                parse,
                1);
        intent.setDataAndType(parse, "application/pdf");
        intent.addFlags(1);
        intent.addFlags(32768);

        try {
            fragmentActivity.startActivity(intent);
        } catch (Exception unused) {
            DialogBuilder dialogBuilder = new DialogBuilder(fragmentActivity);

            int i = R.string.dialog_title_no_pdf_app;
            AlertDialogParams alertDialogParams = dialogBuilder.params;
            alertDialogParams.title = alertDialogParams.context.getText(i);

            int i2 = R.string.dialog_message_no_pdf_app;
            alertDialogParams.message = alertDialogParams.context.getText(i2);

            int i3 = R.string.ok;

            DialogClickListener5 listener =
                    new DialogClickListener5(2);

            alertDialogParams.positiveButtonText = alertDialogParams.context.getText(i3);
            alertDialogParams.positiveButtonListener = listener;

            dialogBuilder.create().show();
        }
    }

    /**
     * Walks down fake overrides until it reaches a declaration that is not a fake override, then
     * returns that declaration's source. Each step needs exactly one overridden descriptor; with
     * none or several, singleOrNull yields null and the method returns null. Example: a fake
     * override F whose only overridden descriptor is a real member R gives R.getSource(). An
     * entity that is not a CameraControlBase returns its own source at once.
     */
    public static Presentable findOriginalDescriptor(Entity entity) {

        while (entity instanceof CameraControlBase) {

            CameraControlBase callable = (CameraControlBase) entity;

            if (callable.getKind() != CallableKind.FAKE_OVERRIDE) {
                break;
            }

            Collection overriddenDescriptors = callable.getOverriddenDescriptors();

            overriddenDescriptors.getClass();

            entity = (CameraControlBase) kotlin.collections.f.singleOrNull(
                    (Iterable) overriddenDescriptors);

            if (entity == null) {
                return null;
            }
        }

        return entity.getSource();
    }

    /**
     * Always returns TRUE, whatever the kind.
     */
    @Override
    public Boolean getFlag() {
        return Boolean.TRUE;
    }

    /**
     * Finds a range start and end in the source text around i and returns them packed as a Compose
     * TextRange, whose value is a long, so the result is not a time.
     */
    @Override
    public long toMillis(TextSource source, int i) {
        String text = source.getText();
        return TextRangeKt.TextRange(
                ChannelFactory.findRangeStart(text, i),
                ChannelFactory.findRangeEnd(text, i));
    }

    /**
     * Throws NullPointerException for a null parameter, otherwise always resolves to null.
     */
    @Override
    public IndexedDescriptor resolve(ParameterSource parameter) {
        parameter.getClass();
        return null;
    }

    /**
     * Returns the same tracker unchanged after the null check.
     */
    @Override
    public WindowInfoTracker decorate(
            WindowInfoTracker WindowTracker) 
    {
        WindowTracker.getClass();

        return WindowTracker;
    }

    /**
     * Treats no two objects as compatible, including an object with itself.
     */
    @Override
    public boolean areCompatible(Object objA, Object objB) {
        return false;
    }

    /**
     * Reference identity only: equal but distinct objects are not equivalent.
     */
    @Override
    public boolean isEquivalent(Object objX, Object objY) {
        return objX == objY;
    }

    /**
     * Returns 0 for any six arguments.
     */
    @Override
    public int apply2(int i1, int i2, int i3, int i4, int i5, int i6) {
        return 0;
    }

    /**
     * Clearing the set keeps no slot for reuse, so every released subcomposition is discarded.
     */
    @Override
    public void getSlotsToRetain(SubcomposeSlotReusePolicy.SlotIdsSet slotIdsSet) {
        slotIdsSet.clear();
    }

    /**
     * Checks descriptor pairs in order, and the first branch whose type both sides share decides:
     * class descriptors compare type constructors, indexed descriptors go to
     * isSameMemberDeclaration with the default owner check, other entities get the detailed test
     * below, fq-named descriptors compare fully qualified names, and anything else falls back to
     * Objects.equals. implicitSafeEquals lets two entities in the same container match when
     * findOriginalDescriptor gives them equal sources.
     */
    public boolean isSameDeclaration(
            DescriptorOwner declaration1, 
            DescriptorOwner declaration2, 
            boolean implicitSafeEquals) 
    {
        if (declaration1 instanceof ClassDescriptor && declaration2 instanceof ClassDescriptor) {

            TypeConstructorOwner classDescriptor1 = (ClassDescriptor) declaration1;
            TypeConstructorOwner classDescriptor2 = (ClassDescriptor) declaration2;

            return Objects.equals(
                    classDescriptor1.getTypeConstructor(),
                    classDescriptor2.getTypeConstructor());
        }

        if (declaration1 instanceof IndexedDescriptor && declaration2 instanceof IndexedDescriptor) {
            return isSameMemberDeclaration(
                    (IndexedDescriptor) declaration1,
                    (IndexedDescriptor) declaration2,
                    implicitSafeEquals,
                    EquivalenceCallbacks.DEFAULT_OWNER_CHECK);
        }

        if (declaration1 instanceof Entity && declaration2 instanceof Entity) {

            Entity declaration3 = (Entity) declaration1;
            Entity declaration4 = (Entity) declaration2;

            // Equal entities match without further checks.
            if (declaration3.equals(declaration4)) {
                return true;
            }

            // same name, same expect-ness, and either different owners or copies of one source
            if (Objects.equals(
                    declaration3.getName(), 
                    declaration4.getName())
                    && (!(declaration3 instanceof ErrorReporter) || !(declaration4 instanceof ErrorReporter)
                            || ((ErrorReporter) declaration3).isExpect() == ((ErrorReporter) declaration4).isExpect())
                    && (!Objects.equals(
                            declaration3.getContainingDeclaration_2(), 
                            declaration4.getContainingDeclaration_2())
                            || implicitSafeEquals && Objects.equals(
                                    findOriginalDescriptor(declaration3),
                                    findOriginalDescriptor(declaration4)))
                    && !DescriptorChecks.isExcludedFromComparison(declaration3)
                    && !DescriptorChecks.isExcludedFromComparison(declaration4)) 
            {

                // Containers are compared recursively only when neither is a CameraControlBase; if
                // either is, the pair does not match.
                DescriptorOwner declaration5 =
                        declaration3.getContainingDeclaration_2();

                DescriptorOwner declaration6 =
                        declaration4.getContainingDeclaration_2();

                if (!(declaration5 instanceof CameraControlBase) &&
                        !(declaration6 instanceof CameraControlBase)
                        ? isSameDeclaration(declaration5, declaration6, implicitSafeEquals) : false) 
                {
                    // Overridability is checked in both directions and both must be OVERRIDABLE;
                    // for example, if declaration3 can be overridden by declaration4 but not the
                    // reverse, the result is false.
                    ImageReaderWrapper typeRefiner =
                            new ImageReaderWrapper(declaration3, declaration4, implicitSafeEquals);

                    TypeRefiner refiner =
                            new TypeRefiner(typeRefiner, TypePreparatorFactory.DEFAULT);

                    Overridability forward = 
                            refiner.isOverridableBy(declaration3, declaration4, null, true).getResult();

                    Overridability OVERRIDABLE = 
                            Overridability.OVERRIDABLE;

                    if (forward == OVERRIDABLE
                            && refiner.isOverridableBy(declaration4, declaration3, null, true).getResult() == OVERRIDABLE) {
                        return true;
                    }
                }
            }
            // Reached by any entity pair that fails a check above.
            return false;
        }

        if (declaration1 instanceof FqNamedDescriptor && declaration2 instanceof FqNamedDescriptor) {

            FqNamedDescriptor named1 = (FqNamedDescriptor) declaration1;
            FqNamedDescriptor named2 = (FqNamedDescriptor) declaration2;

            return Objects.equals(
                    named1.getFqName(),
                    named2.getFqName());
        }

        return Objects.equals(declaration1,
                declaration2);
    }

    /**
     * Throws NullPointerException if either descriptor is null. Equal descriptors match; distinct
     * descriptors in the same container never do. Across different containers, the containers must
     * match, through function when either is a CameraControlBase and through isSameDeclaration
     * otherwise, and the indexes must be equal, so index 0 in two matching containers matches
     * while index 0 against index 1 does not.
     */
    public boolean isSameMemberDeclaration(
            IndexedDescriptor a1, IndexedDescriptor a2, boolean disposition,
            Function2 function) {

        a1.getClass();
        a2.getClass();

        if (a1.equals(a2)) {
            return true;
        }

        DescriptorOwner declaration1 =
                a1.getContainingDeclaration_2();

        DescriptorOwner declaration2 =
                a2.getContainingDeclaration_2();

        if (!Objects.equals(declaration1, declaration2)) {

            DescriptorOwner declaration3 =
                    a1.getContainingDeclaration_2();

            DescriptorOwner declaration4 =
                    a2.getContainingDeclaration_2();

            return ((declaration3 instanceof CameraControlBase) || (declaration4 instanceof CameraControlBase) ?
                    (Boolean) function.invoke(declaration3, declaration4) :
                    isSameDeclaration(declaration3, declaration4, disposition)) &&
                    a1.getIndex() == a2.getIndex();

        }
        return false;
    }

    /**
     * str and both bounds throw NullPointerException if null. Only the id kotlin.jvm.PlatformType
     * is accepted; any other id yields an error type that records the id and both bounds as text.
     * A type marked with the raw extension becomes a RawTypeImpl over the two bounds, and every
     * other case a flexible type from SimpleType1 to SimpleType2.
     */
    @Override
    public KotlinType createFlexibleType(
            TypeProto typeProto, 
            String str, 
            SimpleType SimpleType1, 
            SimpleType SimpleType2) 
    {
        str.getClass();
        SimpleType1.getClass();
        SimpleType2.getClass();

        if (!str.equals("kotlin.jvm.PlatformType")) {
            return ErrorTypes.createErrorType(ErrorTypeKind.ERROR_FLEXIBLE_TYPE, str, SimpleType1.toString(), SimpleType2.toString());
        }

        if (typeProto.hasExtension(JvmProtoExtensions.IS_RAW)) {
            return new RawTypeImpl(SimpleType1, SimpleType2);
        }
        return KotlinTypeFactory.flexibleType(SimpleType1, SimpleType2);
    }

    /**
     * Kinds 22 and 26 print fixed names; every other kind uses Object.toString.
     */
    public String toString() {

        return switch (kind) {
            case 22 -> "ReferentialEqualityPolicy";
            case 26 -> "Start";
            default -> super.toString();
        };
    }

    static {
        // Runs once when the class is initialized, creating each shared instance in field order.
        INSTANCE_1 = 
                new PickerDialogs(1);
        INSTANCE_2 = 
                new PickerDialogs(2);
        INSTANCE_3 =
                new BindingErrors(4);
        INSTANCE_4 = 
                new PickerDialogs(4);
        INSTANCE_5 = 
                new PickerDialogs(5);
        
        INSTANCE_7 = 
                new PickerDialogs(7);
        INSTANCE_8 = 
                new PickerDialogs(8);
        INSTANCE_9 = 
                new PickerDialogs(9);
        INSTANCE_10 = 
                new PickerDialogs(10);
        INSTANCE_11 = 
                new PickerDialogs(11);
        INSTANCE_12 = 
                new PickerDialogs(12);
        INSTANCE_13 = 
                new PickerDialogs(13);
        INSTANCE_14 = 
                new PickerDialogs(14);
        
        INSTANCE_15 = 
                new PickerDialogs(15);
        INSTANCE_16 = 
                new PickerDialogs(16);
        INSTANCE_17 = 
                new PickerDialogs(17);
        INSTANCE_18 = 
                new PickerDialogs(18);
        INSTANCE_19 = 
                new PickerDialogs(19);
        PACKAGE_VIEW_DESCRIPTOR_FACTORY = 
                new NamedKey("PackageViewDescriptorFactory");
        INSTANCE_21 = 
                new PickerDialogs(21);
        INSTANCE_22 = 
                new PickerDialogs(22);
        INSTANCE_23 = 
                new PickerDialogs(23);
        INSTANCE_24 = 
                new PickerDialogs(24);
        INSTANCE_25 = 
                new PickerDialogs(25);
        INSTANCE_26 = 
                new PickerDialogs(26);
        INSTANCE_27 = 
                new PickerDialogs(27);
        COMPAT_24 = 
                new CompatHelpers(24);
        COMPAT_25 = 
                new CompatHelpers(25);
        INSTANCE_29 = 
                new PickerDialogs(29);
    }
}
