package unnamed;

public interface ComponentMarker extends ComposeStateHolder {
}
