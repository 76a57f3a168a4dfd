/*
 * Encodes written bytes as characters from an alphabet and sends them to a Writer. write() shifts
 * each byte into a bit buffer and emits one character per full group of bitsPerChar bits. close()
 * emits any leftover bits, pads when the scheme has a padding character, and closes the writer, so
 * it must be the last call.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

public final class BaseEncodingOutputStream extends OutputStream {
    public final Writer writer;
    /**
     * Only the low bitCount bits are pending; older bits shifted above them are dropped by the
     * mask.
     */
    public int bitBuffer = 0;
    public int bitCount = 0;
    /**
     * Counts characters written so close can pad up to a multiple of charsPerChunk.
     */
    public int charCount = 0;
    public final StandardEncoding encoding;

    public BaseEncodingOutputStream(StandardEncoding encoding, Writer writer) {
        this.encoding = encoding;
        this.writer = writer;
    }

    @Override
    public final void close() throws IOException {
        StandardEncoding scheme = this.encoding;
        Character ch = scheme.paddingChar;
        EncodingAlphabet alphabet = scheme.alphabet;
        // Write the remaining bits and pad the output to a full chunk.
        if (this.bitCount > 0) {
            // Left-shifting fills the last character's low bits with zeros; with 6 bits per
            // character and 2 leftover bits the shift is 4.
            int charIndex = (this.bitBuffer << (alphabet.bitsPerChar - this.bitCount)) & alphabet.mask;
            writer.write(alphabet.chars[charIndex]);
            this.charCount++;
            if (ch != null) {
                while (this.charCount % alphabet.charsPerChunk != 0) {
                    writer.write(ch.charValue());
                    this.charCount++;
                }
            }
        }
        writer.close();
    }

    @Override
    public final void flush() throws IOException {
        writer.flush();
    }

    @Override
    public final void write(int b) throws IOException {
        EncodingAlphabet alphabet = encoding.alphabet;
        this.bitBuffer = (this.bitBuffer << 8) | (b & 0xff);
        this.bitCount += 8;
        // Emit one character for every complete group of bits.
        while (this.bitCount >= alphabet.bitsPerChar) {
            // With 6 bits per character, a first byte makes bitCount 8, emits one character from
            // the top 6 bits and leaves 2 pending.
            int charIndex = (this.bitBuffer >> (this.bitCount - alphabet.bitsPerChar)) & alphabet.mask;
            char outputChar = alphabet.chars[charIndex];
            writer.write(outputChar);
            this.charCount++;
            this.bitCount -= alphabet.bitsPerChar;
        }
    }
}
