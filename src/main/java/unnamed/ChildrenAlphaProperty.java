/*
 * Exposes a ViewGroup's "children alpha" as an animatable float Property, kept in a view tag and
 * pushed onto each direct child. With no tag stored, a read returns 1.0.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.google.android.material.R;

public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
   public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

   public ChildrenAlphaProperty(Class type, String name) {
      super(type, name);
   }

   @Override
   public final Float get(ViewGroup object) {
      Float result = (Float) object.getTag(R.id.mtrl_internal_children_alpha_tag);
      Float alpha;
      if (result != null) {
         alpha = result;
      } else {
         alpha = 1.0F;
      }

      return alpha;
   }

   @Override
   public final void set(ViewGroup object, Float value) {
      // Unboxing happens first, so a null value throws before the tag is written.
      float alpha = value;
      // The tag is stored before the children are touched, so get returns the new value even for a
      // group without children.
      object.setTag(R.id.mtrl_internal_children_alpha_tag, value);
      int count = object.getChildCount();

      for(int i = 0; i < count; ++i) {
         object.getChildAt(i).setAlpha(alpha);
      }
   }
}
