/*
 * Callback for scroll progress updates and for reaching a scroll limit.
 */
package unnamed;

public interface ScrollListener
{
    void onScrollLimit(int var1, int var2, int var3, boolean var4);

    void onScrollProgress(int var1, int var2, int var3, int var4);
}
