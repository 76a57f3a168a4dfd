package unnamed;

public interface LongPairCallback {
   boolean invoke_N9IONVI(long first, long second);
}
