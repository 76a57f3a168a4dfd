/*
 * Reader wrapper that returns the characters of the underlying reader one at a time and drops any
 * character listed in skipChars; only the single-character read is supported.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

public final class SkippingReader extends Reader {
	public final Reader reader;
	public final String skipChars;

	public SkippingReader(Reader irListener, String all) {
		super();
		this.reader = irListener;
		this.skipChars = all;
	}

	@Override
	public final void close() throws IOException {
		this.reader.close();
	}

	@Override
	public final int read(char[] cArr, int i, int i2) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final int read() throws IOException {
		int read;
		// Loops past skipped characters: with skipChars " " and input "a b", calls return 'a',
		// then 'b', then -1. The -1 check comes first so that end of stream stops the loop even if
		// skipChars contains the character that -1 casts to.
		do {
			read = this.reader.read();
			if (read == -1) {
				break;
			}
		} while (this.skipChars.indexOf((char) read) >= 0);
		return read;
	}
}
