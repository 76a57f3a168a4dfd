/*
 * Describes the outcome of an image load: the loaded image, whether it was sampled, where it came
 * from and an optional disk cache key. Its equality, hash and text form are based on all four
 * fields.
 */
package unnamed;

import java.util.Objects;

public final class ExecuteResult {
   public final LoadedImage image;
   public final boolean isSampled;
   public final ImageDataSource dataSource;
   public final String diskCacheKey;

   public ExecuteResult(LoadedImage image, boolean isSampled, ImageDataSource dataSource, String diskCacheKey) {
      this.image = image;
      this.isSampled = isSampled;
      this.dataSource = dataSource;
      this.diskCacheKey = diskCacheKey;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExecuteResult)) {
         return false;
      } else {
         ExecuteResult that = (ExecuteResult)other;
         if (!Objects.equals(this.image, that.image)) {
            return false;
         } else if (this.isSampled != that.isSampled) {
            return false;
         } else if (this.dataSource != that.dataSource) {
            return false;
         } else {
            return Objects.equals(this.diskCacheKey, that.diskCacheKey);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the image hash and the sampled flag with factor 31, adds the data source hash and
      // multiplies by 31 again. The image and data source must be non-null here.
      int hash = BuilderUtils.combineHash(this.image.hashCode() * 31, 31, this.isSampled);
      int result = (this.dataSource.hashCode() + hash) * 31;
      String diskCacheKey = this.diskCacheKey;
      // A null disk cache key adds 0, so results that differ only by having no key still hash
      // alike.
      return result + (diskCacheKey == null ? 0 : diskCacheKey.hashCode());
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("ExecuteResult(image=")).append(this.image).append(", isSampled=").append(this.isSampled).append(", dataSource=").append(this.dataSource).append(", diskCacheKey=");
      return StringBuilderHelper.appendSuffix(builder, this.diskCacheKey, ')');
   }
}
