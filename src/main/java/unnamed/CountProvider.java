package unnamed;

public interface CountProvider {
    int count();
}
