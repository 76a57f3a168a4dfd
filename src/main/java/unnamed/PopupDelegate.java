/*
 * Declares what a popup implementation provides: reporting its size, repositioning and rescaling
 * it, refreshing its content and dismissing it.
 */
package unnamed;

public interface PopupDelegate {
    public long getSize_YbymL2g();


    public void update_Wko1d7g(long position, long size, float scale);

    public void updateContent();

    void dismiss();
}
