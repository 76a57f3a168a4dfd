/*
 * Single-method contract that builds a ModelLoader from a LazyJavaScope2 value.
 */
package unnamed;

public interface ComponentBuilderFactory {
    ModelLoader build(LazyJavaScope2 lazyJavaScope2);
}
