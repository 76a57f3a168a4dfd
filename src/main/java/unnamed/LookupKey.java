/*
 * Value key built from two strings, a flag and a ConfigKind. equals compares the fields one by
 * one, and hashCode mixes them in the same order.
 */
package unnamed;

import java.util.Objects;

public final class LookupKey implements KeyDescriptor {
  public final String primaryKey;
  public final String secondaryKey;
  public final boolean enabled;
  public final ConfigKind config;

  public LookupKey(final String primaryKey, final String secondaryKey,
      final boolean enabled, final ConfigKind config) {
    this.primaryKey = primaryKey;
    this.secondaryKey = secondaryKey;
    this.enabled = enabled;
    this.config = config;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    // An exact class match is required, so an object of any other class is never equal.
    if (obj == null || this.getClass() != obj.getClass()) {
      return false;
    } else {
      final LookupKey uomo = (LookupKey)obj;
      // The strings are compared with Objects.equals, so two nulls count as equal.
      if (!Objects.equals(this.primaryKey, uomo.primaryKey)) {
        return false;
      } else if (!Objects.equals(this.secondaryKey, uomo.secondaryKey)) {
        return false;
      } else if (this.enabled != uomo.enabled) {
        return false;
      } else if (this.config != uomo.config) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public final int hashCode() {
    // primaryKey is dereferenced here, so it must be non-null for hashing. A null secondaryKey
    // contributes 0: for primaryKey "a" (hash 97) and no secondary key, this gives (97*31+0)*31 =
    // 93217.
    final int hash = (this.primaryKey.hashCode() * 31 + (this.secondaryKey != null ? this.secondaryKey.hashCode() : 0)) * 31;
    // The flag is folded in through BuilderUtils.combineHash, then the ConfigKind hash is added.
    return BuilderUtils.combineHash(hash, 31, this.enabled) + this.config.hashCode();
  }
}
