/*
 * Reads the theme's materialCalendarStyle once and turns it into per-state CalendarItemStyle
 * objects for days and years, plus a Paint for range filling, all fixed at construction.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

import ir.dravitix.persiandatepicker.R;
import ir.dravitix.persiandatepicker.datepicker.MaterialCalendar;

public final class MaterialCalendarStyles {
    public final CalendarItemStyle day;
    public final CalendarItemStyle selectedDay;
    public final CalendarItemStyle todayDay;
    public final CalendarItemStyle year;
    public final CalendarItemStyle selectedYear;
    public final CalendarItemStyle todayYear;
    public final CalendarItemStyle invalidDay;
    public final Paint rangeFill;

    public MaterialCalendarStyles(Context context) {
        // resolveOrThrow throws when the theme does not define materialCalendarStyle; the resolved
        // style is then read against the MaterialCalendar styleable.
        TypedArray attributes = context.obtainStyledAttributes(MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()), R.styleable.MaterialCalendar);
        // A missing style attribute yields resource id 0, which is passed to
        // CalendarItemStyle.create as is.
        this.day = CalendarItemStyle.create(context, attributes.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0));
        this.invalidDay = CalendarItemStyle.create(context, attributes.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0));
        this.selectedDay = CalendarItemStyle.create(context, attributes.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0));
        this.todayDay = CalendarItemStyle.create(context, attributes.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0));
        ColorStateList rangeFillColor = MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCalendar_rangeFillColor);
        this.year = CalendarItemStyle.create(context, attributes.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0));
        this.selectedYear = CalendarItemStyle.create(context, attributes.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0));
        this.todayYear = CalendarItemStyle.create(context, attributes.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0));
        this.rangeFill = new Paint();
        // Only the default color of the state list is kept, so the Paint ignores state-specific
        // colors.
        this.rangeFill.setColor(rangeFillColor.getDefaultColor());
        // recycle() comes last because the TypedArray must not be read after it; every attribute,
        // including the range color, is taken before this call.
        attributes.recycle();
    }
}
