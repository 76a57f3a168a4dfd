package unnamed;

import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class StringPoolBuilder {
   public final ChunkHeader header;
   public final int stringCount;
   public final int styleCount;
   public final int totalSize;
   public final int stylesStart;
   public final int padding;
   public final int extraStart;
   public final boolean utf8;
   public final ArrayList stringOffsets;
   public final ArrayList styleOffsets;
   public final ArrayList stringData;
   public final ArrayList stylePayloads;

   public StringPoolBuilder(boolean utf8, String... strings) {
      boolean hasStyles = false;
      this.stringOffsets = new ArrayList();
      this.styleOffsets = new ArrayList();
      this.stringData = new ArrayList();
      this.stylePayloads = new ArrayList();
      this.utf8 = utf8;
      int dataSize = 0;

      for (String string : strings) {
         byte[] encoded;
         if (this.utf8) {
            // The UTF-16 length and the UTF-8 byte length, the UTF-8 data and a null terminator.
            byte[] bytes = string.getBytes(Charset.forName("UTF-8"));
            encoded = new byte[bytes.length + utf8LengthSize(string.length()) + utf8LengthSize(bytes.length) + 1];
            int dataOffset = putUtf8Length(encoded, putUtf8Length(encoded, 0, string.length()), bytes.length);
            System.arraycopy(bytes, 0, encoded, dataOffset, bytes.length);
            encoded[encoded.length - 1] = 0;
         } else {
            // A 16-bit length, the UTF-16 data and a 16-bit null terminator.
            char[] chars = string.toCharArray();
            int charDataSize = chars.length * 2;
            encoded = new byte[charDataSize + 4];
            byte[] lengthBytes = ByteConversions.shortToBytes((short)chars.length);
            encoded[0] = lengthBytes[0];
            encoded[1] = lengthBytes[1];

            for (int index = 0; index < chars.length; ++index) {
               byte[] charBytes = ByteConversions.charToBytes(chars[index]);
               encoded[index * 2 + 2] = charBytes[0];
               encoded[index * 2 + 3] = charBytes[1];
            }

            encoded[charDataSize + 2] = 0;
            encoded[charDataSize + 3] = 0;
         }

         Pair pair = new Pair(encoded, Collections.emptyList());
         this.stringOffsets.add(dataSize);
         byte[] data = (byte[])pair.first;
         dataSize += data.length;
         this.stringData.add(data);
         this.stylePayloads.add((List)pair.second);
      }

      int styleDataSize = 0;

      for (Iterator iterator = this.stylePayloads.iterator(); iterator.hasNext(); ) {
         List spans = (List)iterator.next();
         if (!spans.isEmpty()) {
            if (spans.iterator().next() == null) {
               this.stringOffsets.add(dataSize);
               throw null;
            }

            ExceptionThrower.throwClassCast();
            throw null;
         }

         this.styleOffsets.add(styleDataSize);
         styleDataSize += spans.size() * 12 + 4;
      }

      int remainder = dataSize % 4;
      if (remainder == 0) {
         this.padding = 0;
      } else {
         this.padding = 4 - remainder;
      }

      this.stringCount = this.stringData.size();
      this.styleCount = this.stringData.size() - strings.length;
      if (this.stringData.size() - strings.length > 0) {
         hasStyles = true;
      }

      if (!hasStyles) {
         this.styleOffsets.clear();
         this.stylePayloads.clear();
      }

      this.stylesStart = this.styleOffsets.size() * 4 + this.stringCount * 4 + 28;
      int paddedDataSize = dataSize + this.padding;
      if (hasStyles) {
         this.extraStart = this.stylesStart + paddedDataSize;
      } else {
         this.extraStart = 0;
      }

      this.totalSize = this.stylesStart + paddedDataSize + (hasStyles ? styleDataSize : 0);
      this.header = new ChunkHeader((short)1, (short)28, this.totalSize);
   }

   public final void writeTo(ByteArrayOutputStream stream) throws IOException {
      this.header.writeTo(stream);
      stream.write(ByteConversions.intToBytes(this.stringCount));
      stream.write(ByteConversions.intToBytes(this.styleCount));
      int flags;
      if (this.utf8) {
         flags = 256;
      } else {
         flags = 0;
      }

      stream.write(ByteConversions.intToBytes(flags));
      stream.write(ByteConversions.intToBytes(this.stylesStart));
      stream.write(ByteConversions.intToBytes(this.extraStart));
      Iterator iterator = this.stringOffsets.iterator();

      int offset;
      while(iterator.hasNext()) {
         offset = (Integer)iterator.next();
         stream.write(ByteConversions.intToBytes(offset));
      }

      iterator = this.styleOffsets.iterator();

      while(iterator.hasNext()) {
         offset = (Integer)iterator.next();
         stream.write(ByteConversions.intToBytes(offset));
      }

      iterator = this.stringData.iterator();

      while(iterator.hasNext()) {
         stream.write((byte[])iterator.next());
      }

      if (this.padding > 0) {
         stream.write(new byte[this.padding]);
      }

      iterator = this.stylePayloads.iterator();

      while(iterator.hasNext()) {
         List spans = (List)iterator.next();
         Iterator spanIterator = spans.iterator();
         if (spanIterator.hasNext()) {
            throw StringBuilderHelper.unexpectedElementError(spanIterator);
         }

         stream.write(ByteConversions.intToBytes(-1));
      }

   }

   // A length below 0x80 takes one byte; a longer one takes two, the first with its high bit set.
   private static int utf8LengthSize(int length) {
      return length < 0x80 ? 1 : 2;
   }

   // Writes the length at offset and returns the offset after it.
   private static int putUtf8Length(byte[] target, int offset, int length) {
      if (length >= 0x80) {
         target[offset++] = (byte)((length >> 8) | 0x80);
      }
      target[offset++] = (byte)length;
      return offset;
   }
}
