package unnamed;

public interface ResultSource2 extends ResultSourceBase {
}
