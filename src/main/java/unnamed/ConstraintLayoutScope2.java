package unnamed;

public interface ConstraintLayoutScope2 extends androidx.constraintlayout.compose.b {
}
