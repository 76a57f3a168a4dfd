/*
 * Plain mutable holder for parser progress: an int buffer with offset and limit, collected items,
 * a header, and image dimensions and flags.
 */
package unnamed;

import java.util.ArrayList;

public final class ParserState {
	public int[] buffer = null;
	public int offset = 0;
	public int limit = 0;
	
	public final ArrayList items = new ArrayList();
	
	public ParsedHeader header;
	public int rowStride;
	public int width;
	public int height;
	public int flags;
	public int count;
	public boolean hasAlpha;
}
