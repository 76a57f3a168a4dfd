package unnamed;

import java.util.Objects;

public final class InProgressState extends TransitionState {
   public final NavDisplayState currentInfo;
   public final NavDisplayState previousInfo;
   public final TransitionEvent latestEvent;

   public InProgressState(NavDisplayState currentInfo, NavDisplayState previousInfo, TransitionEvent latestEvent) {
      this.currentInfo = currentInfo;
      this.previousInfo = previousInfo;
      this.latestEvent = latestEvent;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         boolean result;
         if (other instanceof InProgressState) {
            InProgressState state = (InProgressState)other;
            if (this.currentInfo.equals(state.currentInfo) && Objects.equals(this.previousInfo, state.previousInfo) && Objects.equals(this.latestEvent, state.latestEvent)) {
               result = true;
               return result;
            }
         }

         result = false;
         return result;
      } else {
         return true;
      }
   }

   public final int hashCode() {
      int hash = this.currentInfo.hashCode() * 31;
      int previousHash;
      if (this.previousInfo != null) {
         previousHash = this.previousInfo.hashCode();
      } else {
         previousHash = 0;
      }

      hash = (hash + previousHash) * 31;
      return hash + this.latestEvent.hashCode();
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("InProgress(currentInfo=");
      builder.append(this.currentInfo);
      builder.append(", previousInfo=");
      builder.append(this.previousInfo);
      builder.append(", latestEvent=");
      builder.append(this.latestEvent);
      builder.append(')');
      return builder.toString();
   }
}
