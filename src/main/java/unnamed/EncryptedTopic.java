/*
 * Value holder for an encrypted topic, a key identifier and an encapsulated key. Equality and
 * hashing follow array contents rather than array identity. toString decodes both byte arrays as
 * UTF-8 text.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;

public final class EncryptedTopic {
  public final byte[] encryptedTopic;
  public final String keyIdentifier;
  public final byte[] encapsulatedKey;

  public EncryptedTopic(
      byte[] encryptedTopic,
      String keyIdentifier,
      byte[] encapsulatedKey) {
    // The arrays are stored as passed, not copied, so later changes by the caller alter equals and
    // hashCode.
    this.encryptedTopic = encryptedTopic;
    this.keyIdentifier = keyIdentifier;
    this.encapsulatedKey = encapsulatedKey;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o instanceof EncryptedTopic) {
      EncryptedTopic other = (EncryptedTopic) o;

      // Arrays.equals compares contents, so instances built from distinct but equal arrays are
      // equal; contentEquals compares the identifier's characters.
      return Arrays.equals(this.encryptedTopic, other.encryptedTopic)
          && this.keyIdentifier.contentEquals(other.keyIdentifier)
          && Arrays.equals(this.encapsulatedKey, other.encapsulatedKey);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = Arrays.hashCode(encryptedTopic);
    int keyResult = Arrays.hashCode(encapsulatedKey);
    // Array hashes are computed first so the result follows content, matching equals.
    return Objects.hash(result, keyIdentifier, keyResult);
  }

  @Override
  public String toString() {
    StringBuilder resultBuffer = new StringBuilder();
    resultBuffer.append("EncryptedTopic { ");
    // Bytes that are not valid UTF-8 become replacement characters rather than causing an
    // exception.
    resultBuffer.append("EncryptedTopic=" + new String(encryptedTopic, StandardCharsets.UTF_8) + ", ");
    resultBuffer.append("KeyIdentifier=" + keyIdentifier + ", ");
    resultBuffer.append("EncapsulatedKey=" + new String(encapsulatedKey, StandardCharsets.UTF_8) + " }");
    return resultBuffer.toString();
  }
}
