/*
 * Value holding an uptime, a position packed as an Offset long, and an extra long. toString shows
 * only the uptime and the position, formatting the position through Offset.toString_impl.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;

public final class HistoricalChange {
   public final long uptimeMillis;
   public final long position;
   public final long extra;

   public HistoricalChange(long uptimeMillis, long position, long extra) {
      this.uptimeMillis = uptimeMillis;
      this.position = position;
      long originOffst = Offset.Zero;
      this.extra = extra;
   }

   @Override
   public final String toString() {
      return "HistoricalChange(uptimeMillis=" + this.uptimeMillis + ", position=" + Offset.toString_impl(this.position) + ')';
   }
}
