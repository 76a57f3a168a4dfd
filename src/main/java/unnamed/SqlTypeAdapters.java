/*
 * Publishes java.sql date and time adapters only when the runtime has java.sql.Date. Otherwise
 * every field is null, and sqlTypesAvailable reports which case applies. Callers must check that
 * flag before using the other fields.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeAdapters {
    public static final boolean sqlTypesAvailable;
    public static SqlDateType DATE_JDBC;
    public static SqlDateType TIMESTAMP_JDBC;
    public static SqlDateAdapterFactory DATE_FACTORY;
    public static SqlTimeAdapterFactory TIME_FACTORY;
    public static SqlTimestampAdapterFactory TIMESTAMP_FACTORY;

    static {
        boolean available;
        try {
            // Probing by name means a missing class shows up as ClassNotFoundException here
            // instead of as a load failure later.
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException unused) {
            available = false;
        }
        sqlTypesAvailable = available;
        if (available) {
            // The int argument tells the Date and Timestamp variants of SqlDateType apart.
            DATE_JDBC = new SqlDateType(Date.class, 0);
            TIMESTAMP_JDBC = new SqlDateType(Timestamp.class, 1);
            DATE_FACTORY = SqlDateAdapter.FACTORY;
            TIME_FACTORY = SqlTimeAdapter.FACTORY;
            TIMESTAMP_FACTORY = SqlTimestampAdapter.FACTORY;
        } else {
            DATE_JDBC = null;
            TIMESTAMP_JDBC = null;
            DATE_FACTORY = null;
            TIME_FACTORY = null;
            TIMESTAMP_FACTORY = null;
        }
    }
}
