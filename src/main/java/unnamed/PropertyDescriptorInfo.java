package unnamed;

/**
 * Reports a typed property's const, lateinit and var flags and its compile-time initializer.
 */
public interface PropertyDescriptorInfo extends Typed {

   boolean isConst();

   boolean isLateInit();

   boolean isVar();

   ConstantValueBase getCompileTimeInitializer();

}
