package unnamed;

public interface ImageSource extends BaseSource {
}
