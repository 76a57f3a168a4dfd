/*
 * Builds Kotlin ClassId values either from a slash-separated internal name or from a dotted
 * FqName.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.text.StringsKt;

public final class ClassIdParser {

   public static ClassId parseClassId(String name, boolean isLocal) {
      // The package split only looks for a slash before the first backtick. For "kotlin/Foo`Bar",
      // the backtick is at 10 and the slash at 6, giving package "kotlin" and class "FooBar".
      int charIndex = StringsKt.indexOf(name, '`', 0, false);
      int endIndex = charIndex == -1 ? name.length() : charIndex;
      int slashIndex = StringsKt.lastIndexOf(name, "/", endIndex, false);
      String packageName;
      String className;
      if (slashIndex == -1) {
         packageName = "";
         className = StringsKt.replace(name, "`", "", false);
      } else {
         packageName = StringsKt.replace(name.substring(0, slashIndex), '/', '.', false);
         className = StringsKt.replace(name.substring(slashIndex + 1), "`", "", false);
      }

      return new ClassId(new FqName(packageName), new FqName(className), isLocal);
   }

   public static ClassId toClassId(FqName fqName) {
      // Splits at the last segment, so "a.b.C" gives package "a.b" and class "C".
      return new ClassId(fqName.parent(), fqName.shortName());
   }
}
