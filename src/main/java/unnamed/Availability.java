package unnamed;

public interface Availability extends StateHolder4 {
    boolean isAvailable();
}
