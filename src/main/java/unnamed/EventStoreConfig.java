/*
 * Holds five fixed event store limits: maximum storage size, load batch size, critical section
 * enter timeout, event clean-up age and maximum blob size per row. Instances are compared by value
 * and produce a readable text form.
 */
package unnamed;

final class EventStoreConfigImpl extends AbstractEventStoreConfig {
   public final long maxStorageSizeInBytes;
   public final int loadBatchSize;
   public final int criticalSectionEnterTimeoutMs;
   public final long eventCleanUpAge;
   public final int maxBlobByteSizePerRow;

   public EventStoreConfigImpl(int loadBatchSize, int criticalSectionEnterTimeoutMs, long maxStorageSizeInBytes, long eventCleanUpAge, int maxBlobByteSizePerRow) {
      this.maxStorageSizeInBytes = maxStorageSizeInBytes;
      this.loadBatchSize = loadBatchSize;
      this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
      this.eventCleanUpAge = eventCleanUpAge;
      this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=").append(this.maxStorageSizeInBytes)
            .append(", loadBatchSize=").append(this.loadBatchSize).append(", criticalSectionEnterTimeoutMs=").append(this.criticalSectionEnterTimeoutMs)
            .append(", eventCleanUpAge=").append(this.eventCleanUpAge).append(", maxBlobByteSizePerRow=");
      // The helper is given the last value, the closing brace and the builder, which yields text
      // such as EventStoreConfig{maxStorageSizeInBytes=10, ..., maxBlobByteSizePerRow=5}.
      return StringFormatUtils.appendWithSuffix(this.maxBlobByteSizePerRow, "}", builder);
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (other instanceof AbstractEventStoreConfig) {
         EventStoreConfigImpl that = (EventStoreConfigImpl)((AbstractEventStoreConfig)other);
         // Equality requires all five fields to match, the two longs included.
         return this.maxStorageSizeInBytes == that.maxStorageSizeInBytes
               && this.loadBatchSize == that.loadBatchSize
               && this.criticalSectionEnterTimeoutMs == that.criticalSectionEnterTimeoutMs
               && this.eventCleanUpAge == that.eventCleanUpAge
               && this.maxBlobByteSizePerRow == that.maxBlobByteSizePerRow;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      long storageSize = this.maxStorageSizeInBytes;
      // Folds each long into an int by XORing its high and low 32 bits. Each step then XORs the
      // running value and multiplies it by the prime 1000003, in field order: storage size, batch
      // size, timeout, clean-up age, blob size. The result therefore depends on every field and on
      // their order.
      int hash = ((((int)(storageSize ^ storageSize >>> 32) ^ 1000003) * 1000003 ^ this.loadBatchSize) * 1000003 ^ this.criticalSectionEnterTimeoutMs) * 1000003;
      long cleanUpAge = this.eventCleanUpAge;
      return this.maxBlobByteSizePerRow ^ (hash ^ (int)(cleanUpAge >>> 32 ^ cleanUpAge)) * 1000003;
   }
}
