/*
 * Declares one operation, load, which takes an EmojiInitCallback.
 */
package unnamed;

public interface Loader
{
	void load(EmojiInitCallback callback);
}
