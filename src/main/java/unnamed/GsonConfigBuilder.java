package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

public final class GsonConfigBuilder {
    public final FieldPolicy fieldNamingPolicy = FieldPolicy.DEFAULT;
    public final SerializationPolicy version = SerializationPolicy.DEFAULT;
    public final NamingStrategy numberStrategy = NamingStrategy.IDENTITY;
    public final HashMap instanceCreators = new HashMap();
    public final ArrayList factories;
    public final ArrayList hierarchyFactories;
    public boolean serializeNulls = false;
    public final int dateStyle = 2;
    public final int timeStyle = 2;
    public final boolean escapeHtml = true;
    public final IndentStyle reflectionFilter = JsonParser.DEFAULT_INDENT_STYLE;
    public final boolean lenient = true;
    public final NumberParsingPolicy objectAdapter;
    public final NumberParsingPolicy numberAdapter;
    public final ArrayDeque pendingAdapters = new ArrayDeque();

    public GsonConfigBuilder() {
        this.factories = new ArrayList();
        this.hierarchyFactories = new ArrayList();
        this.objectAdapter = JsonParser.DEFAULT_OBJECT_POLICY;
        this.numberAdapter = JsonParser.DEFAULT_NUMBER_POLICY;
    }

    public final JsonParser create() {
        ArrayList factories = this.factories;
        int size = factories.size();
        ArrayList hierarchyFactories = this.hierarchyFactories;
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchy = new ArrayList(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        boolean sqlTypes = SqlTypeAdapters.sqlTypesAvailable;
        int dateStyle = this.dateStyle;
        int timeStyle = this.timeStyle;
        if (dateStyle != 2 || timeStyle != 2) {
            UtilDateKind utilDateKind = DateKind.UTIL_DATE;
            DateAdapter dateAdapter = new DateAdapter(utilDateKind, dateStyle, timeStyle);
            SingleTypeFactory defaultFactory = BuiltinFactories.DEFAULT_FACTORY;
            SingleTypeFactory dateFactory = new SingleTypeFactory(Date.class, dateAdapter, 0);
            SingleTypeFactory timestampFactory;
            SingleTypeFactory sqlDateFactory;
            if (sqlTypes) {
                DateKind timestampKind = SqlTypeAdapters.timestampAdapter;
                timestampKind.getClass();
                DateAdapter timestampDateAdapter = new DateAdapter(timestampKind, dateStyle, timeStyle);
                Class timestampClass = timestampKind.dateClass;
                timestampFactory = new SingleTypeFactory(timestampClass, timestampDateAdapter, 0);
                DateKind sqlDateKind = SqlTypeAdapters.dateAdapter;
                sqlDateKind.getClass();
                DateAdapter sqlDateAdapter = new DateAdapter(sqlDateKind, dateStyle, timeStyle);
                Class sqlDateClass = sqlDateKind.dateClass;
                sqlDateFactory = new SingleTypeFactory(sqlDateClass, sqlDateAdapter, 0);
            } else {
                timestampFactory = null;
                sqlDateFactory = null;
            }
            allFactories.add(dateFactory);
            if (sqlTypes) {
                allFactories.add(timestampFactory);
                allFactories.add(sqlDateFactory);
            }
        }
        JsonParser gson = new JsonParser(this.fieldNamingPolicy, this.numberStrategy, new HashMap(this.instanceCreators), this.serializeNulls, this.escapeHtml, this.reflectionFilter, this.lenient, this.version, new ArrayList(this.factories), new ArrayList(this.hierarchyFactories), allFactories, this.objectAdapter, this.numberAdapter, new ArrayList(this.pendingAdapters));
        return gson;
    }

    public final void registerTypeAdapter(Class cls, Object obj) {
        boolean isSerializer = obj instanceof ValueSerializer;
        ModifierMaterializer.checkArgument(isSerializer || (obj instanceof IntBox) || (obj instanceof ValueAdapter));
        if (cls == Object.class || JsonElement2.class.isAssignableFrom(cls)) {
            TypeCastsAndThrows.throwIllegalArgumentValue(cls, "Cannot override built-in adapter for ");
        } else {
            ArrayList factories = this.factories;
            if (isSerializer || (obj instanceof IntBox)) {
                TypeToken typeToken = TypeToken.get((Type) cls);
                factories.add(new TreeTypeFactory(obj, typeToken, typeToken.getType() == typeToken.getRawType()));
            }
            if (obj instanceof ValueAdapter) {
                factories.add(new SingleTypeFactory(TypeToken.get((Type) cls), (ValueAdapter) obj, 2));
            }
        }
    }
}
