/*
 * Holds one typed custom attribute value and parses it from XML attributes. parseAttributes
 * collects a name and a value from the parser's styled attributes. The value's type is set by the
 * last value attribute seen. A CustomAttribute is stored in the map under that name only when both
 * name and value were found. setValue requires type to be set first, and fills the one field that
 * matches the type's ordinal.
 */
package unnamed;

import androidx.constraintlayout.widget.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;


import java.util.HashMap;

public final class CustomAttribute {
    public AttributeType type;
    public int intValue;
    public float floatValue;
    public String stringValue;
    public boolean booleanValue;
    public int referenceValue;
    public boolean usesMethodName;

    /**
     * Copies only the other attribute's type, not its values. The value must be of the boxed class
     * that type expects, or setValue throws ClassCastException.
     */
    public CustomAttribute(CustomAttribute other, Object value) {
        this.usesMethodName = false;
        this.type = other.type;
        this.setValue(value);
    }

    /**
     * Reads one custom attribute from the parser and stores it in the map under its name.
     */
    public static void parseAttributes(Context context, XmlResourceParser parser,
                                       HashMap map) {
        TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.CustomAttribute);
        int indexCount = array.getIndexCount();
        String name = null;
        Object value = null;
        AttributeType type = null;
        boolean usesMethodName = false;

        // Later indices overwrite earlier ones, so if both attributeName and methodName appear,
        // whichever is read last supplies the name and usesMethodName stays true once set.
        for (int i = 0; i < indexCount; ++i) {
            int index = array.getIndex(i);
            if (index == R.styleable.CustomAttribute_attributeName) {
                name = array.getString(index);
                if (name != null && name.length() > 0) {
                    // Only the first character is uppercased, e.g. "alpha" becomes "Alpha"; an
                    // empty name is left as is and later fails no check, since only null is
                    // rejected.
                    name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                }
            } else if (index == R.styleable.CustomAttribute_methodName) {
                name = array.getString(index);
                usesMethodName = true;
            } else if (index == R.styleable.CustomAttribute_customBoolean) {
                value = array.getBoolean(index, false);
                type = AttributeType.BOOLEAN_TYPE;
            } else if (index == R.styleable.CustomAttribute_customColorValue) {
                type = AttributeType.COLOR_TYPE;
                value = array.getColor(index, 0);
            } else if (index == R.styleable.CustomAttribute_customColorDrawableValue) {
                type = AttributeType.COLOR_DRAWABLE_TYPE;
                value = array.getColor(index, 0);
            } else if (index == R.styleable.CustomAttribute_customPixelDimension) {
                type = AttributeType.DIMENSION_TYPE;
                // The raw dimension is passed through TypedValue.applyDimension with the screen's
                // display metrics, unlike customDimension below, which stores getDimension's
                // result directly.
                value = TypedValue.applyDimension(1, array.getDimension(index, 0.0F),
                        context.getResources().getDisplayMetrics());
            } else if (index == R.styleable.CustomAttribute_customDimension) {
                type = AttributeType.DIMENSION_TYPE;
                value = array.getDimension(index, 0.0F);
            } else if (index == R.styleable.CustomAttribute_customFloatValue) {
                type = AttributeType.FLOAT_TYPE;
                value = array.getFloat(index, Float.NaN);
            } else if (index == R.styleable.CustomAttribute_customIntegerValue) {
                type = AttributeType.INT_TYPE;
                value = array.getInteger(index, -1);
            } else if (index == R.styleable.CustomAttribute_customStringValue) {
                type = AttributeType.STRING_TYPE;
                value = array.getString(index);
            } else if (index == R.styleable.CustomAttribute_customReference) {
                type = AttributeType.REFERENCE_TYPE;
                int resourceId = array.getResourceId(index, -1);
                // If the attribute is not a resource reference, its plain int is used instead;
                // when neither is present the stored value is -1.
                if (resourceId == -1) {
                    resourceId = array.getInt(index, -1);
                }

                value = resourceId;
            }
        }

        // Without a name nothing is stored even if a value was read. A string attribute that
        // yields null is dropped the same way.
        if (name != null && value != null) {
            CustomAttribute attribute = new CustomAttribute();
            attribute.type = type;
            attribute.usesMethodName = usesMethodName;
            attribute.setValue(value);
            map.put(name, attribute);
        }

        // The TypedArray is returned to the system here and must not be read afterwards.
        array.recycle();
    }

    public final void setValue(Object value) {
        // Cases depend on AttributeType's declaration order. Ordinals 0, 2, 3 and 7 expect
        // Integer, 1 and 6 expect Float, 4 String and 5 Boolean. Any other ordinal leaves every
        // field unchanged, and a null value or type throws.
        switch (this.type.ordinal()) {
        case 0:
        case 7:
            this.intValue = (Integer) value;
            break;
        case 1:
            this.floatValue = (Float) value;
            break;
        case 2:
        case 3:
            this.referenceValue = (Integer) value;
            break;
        case 4:
            this.stringValue = (String) value;
            break;
        case 5:
            this.booleanValue = (Boolean) value;
            break;
        case 6:
            this.floatValue = (Float) value;
        }

    }

    public CustomAttribute() {
    }
}
