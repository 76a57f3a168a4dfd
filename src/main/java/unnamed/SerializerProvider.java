package unnamed;

public final class SerializerProvider {

    /**
     * Always returns the same shared instance and creates nothing per call.
     */
    public final cy6 serializer() {
        return ListWrapperSerializer.INSTANCE;
    }
}
