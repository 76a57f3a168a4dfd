/*
 * Declares session creation from a SessionType and an int, and exposes a shared
 * DefaultSessionFactory constant.
 */
package unnamed;

public interface SessionFactory {
    public static final DefaultSessionFactory DEFAULT_FACTORY = new DefaultSessionFactory();

    SessionHandle createSession(final SessionType sessionType,
            final int sessionConfig);
}
