/*
 * Single-method contract that creates an EmojiSpan for a given TypefaceEmojiRasterizer.
 */
package unnamed;

import androidx.emoji2.text.EmojiSpan;
import androidx.emoji2.text.TypefaceEmojiRasterizer;

public interface EmojiSpanFactory {
    EmojiSpan createSpan(TypefaceEmojiRasterizer typefaceEmojiRasterizer);
}
