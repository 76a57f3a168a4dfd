package unnamed;

import java.io.IOException;

public interface BinaryReader {
   int getUInt16() throws IOException;

   short getUInt8() throws IOException;

   int read(byte[] buffer, int byteCount) throws IOException;

   long skip(long byteCount) throws IOException;
}
