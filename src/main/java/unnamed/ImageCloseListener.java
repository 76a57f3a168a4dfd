/*
 * Single-method callback that receives an ImageProxy through onImageClose.
 */
package unnamed;

public interface ImageCloseListener {
    void onImageClose(ImageProxy imageProxy);
}
