/*
 * Writes primitives, strings and raw bytes into an in-memory byte array through a DataOutputStream
 * that wraps the given ByteArrayOutputStream. DataOutputStream passes each write straight to the
 * array stream, so toByteArray returns every byte written so far. Each method catches the checked
 * IOException and passes it to Errors.throwAssertionError, because Guava's ByteArrayDataOutput
 * declares no IOException on its methods.
 */
package unnamed;

import com.google.common.io.ByteArrayDataOutput;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class SafeByteArrayDataOutput implements ByteArrayDataOutput {
  /**
   * Encodes values in big-endian order; for example, writeInt(1) appends the bytes 00 00 00 01.
   */
  public final DataOutputStream dataOutput;
  public final ByteArrayOutputStream byteArrayOutputStream;

  /**
   * Keeps the array stream for toByteArray and wraps it for encoding, so both fields share one
   * buffer.
   */
  public SafeByteArrayDataOutput(ByteArrayOutputStream byteArrayOutputStream) {
    dataOutput = new DataOutputStream(this.byteArrayOutputStream = byteArrayOutputStream);
  }

  @Override
  public byte[] toByteArray() {
    // ByteArrayOutputStream returns a new copy, so later writes never change an array that was
    // already returned.
    return byteArrayOutputStream.toByteArray();
  }

  @Override
  public void write(int b) {
    try {
      dataOutput.write(b);
    } catch (IOException impossible) {
      Errors.throwAssertionError(impossible);
    }
  }

  @Override
  public void write(byte[] b) {
    try {
      dataOutput.write(b);
    } catch (IOException impossible) {
      Errors.throwAssertionError(impossible);
    }
  }

  @Override
  public void write(byte[] b, int off, int len) {
    try {
      dataOutput.write(b, off, len);
    } catch (IOException impossible) {
      Errors.throwAssertionError(impossible);
    }
  }

  @Override
  public void writeBoolean(boolean v) {
    try {
      dataOutput.writeBoolean(v);
    } catch (IOException impossible) {
      Errors.throwAssertionError(impossible);
    }
  }

  @Override
  public void writeByte(int v) {
    try {
      dataOutput.writeByte(v);
    } catch (IOException impossible) {
      Errors.throwAssertionError(impossible);
    }
  }

  @Override
  public void writeShort(int v) {
    try {
      dataOutput.writeShort(v);
    } catch (IOException impossible) {
      Errors.throwAssertionError(impossible);
    }
  }

  @Override
  public void writeChar(int v) {
    try {
      dataOutput.writeChar(v);
    } catch (IOException impossible) {
      Errors.throwAssertionError(impossible);
    }
  }

  @Override
  public void writeInt(int v) {
    try {
      dataOutput.writeInt(v);
    } catch (IOException impossible) {
      Errors.throwAssertionError(impossible);
    }
  }

  @Override
  public void writeLong(long v) {
    try {
      dataOutput.writeLong(v);
    } catch (IOException impossible) {
      Errors.throwAssertionError(impossible);
    }
  }

  @Override
  public void writeFloat(float v) {
    try {
      dataOutput.writeFloat(v);
    } catch (IOException impossible) {
      Errors.throwAssertionError(impossible);
    }
  }

  @Override
  public void writeDouble(double v) {
    try {
      dataOutput.writeDouble(v);
    } catch (IOException impossible) {
      Errors.throwAssertionError(impossible);
    }
  }

  @Override
  public void writeChars(String s) {
    try {
      // Writes two bytes for each char, while writeBytes below keeps only the low byte of each
      // char.
      dataOutput.writeChars(s);
    } catch (IOException impossible) {
      Errors.throwAssertionError(impossible);
    }
  }

  @Override
  public void writeUTF(String s) {
    try {
      // Writes a two-byte length and then modified UTF-8; a string that encodes to more than 65535
      // bytes raises UTFDataFormatException, an IOException, and that also reaches
      // Errors.throwAssertionError.
      dataOutput.writeUTF(s);
    } catch (IOException impossible) {
      Errors.throwAssertionError(impossible);
    }
  }

  @Override
  public void writeBytes(String s) {
    try {
      dataOutput.writeBytes(s);
    } catch (IOException impossible) {
      Errors.throwAssertionError(impossible);
    }
  }
}
