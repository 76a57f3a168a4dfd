package unnamed;

import retrofit2.Retrofit;

/**
 * Shared helpers that several classes call in place of repeating the same few lines.
 */
public final class IndexMessages {
    private IndexMessages() {
    }

    /**
     * The singleton component's Retrofit services: the service interface created on the given
     * Retrofit.
     */
    public static Object createService(Retrofit retrofit, Class<?> service) {
        return retrofit.create(service);
    }
}
