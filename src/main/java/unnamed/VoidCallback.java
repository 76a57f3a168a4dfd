package unnamed;

public interface VoidCallback {
   void onEvent();
}
