package unnamed;

public final class AnimationVector3D extends AnimationVector {

   public float x;
   public float y;
   public float z;

   public AnimationVector3D(float x, float y, float z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   @Override
   public float getComponent(int index) {
      switch (index) {
         case 0: {
            return this.x;
         }
         case 1: {
            return this.y;
         }
         case 2: {
            return this.z;
         }
      }

      return 0.0F;
   }

   @Override
   public int getSize() {
      return 3;
   }

   @Override
   public AnimationVector newZero() {
      return new AnimationVector3D(0.0F, 0.0F, 0.0F);
   }

   @Override
   public void reset() {
      this.x = 0.0F;
      this.y = 0.0F;
      this.z = 0.0F;
   }

   @Override
   public void setComponent(float value, int index) {
      switch (index) {
         case 0: {
            this.x = value;
            break;
         }
         case 1: {
            this.y = value;
            break;
         }
         case 2: {
            this.z = value;
         }
      }
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (other instanceof AnimationVector3D) {
         AnimationVector3D vector = (AnimationVector3D)other;
         if (vector.x == this.x && vector.y == this.y && vector.z == this.z) {
            result = true;
            return result;
         }
      }

      result = false;
      return result;
   }

   @Override
   public int hashCode() {
      int hash = Float.hashCode(this.x) * 31;
      int combined = HashCombiner.combine(this.y, hash, 31);
      return Float.hashCode(this.z) + combined;
   }

   @Override
   public String toString() {
      return "AnimationVector3D: v1 = " + this.x + "" + this.y + "" + this.z;
   }
}
