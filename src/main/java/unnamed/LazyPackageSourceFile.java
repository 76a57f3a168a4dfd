/*
 * Presentable view of a lazy package fragment that reports no source file. Its string form lists
 * the fragment followed by the keys of its binary classes.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;

public final class LazyPackageSourceFile
implements Presentable {
    public final LazyJavaPackageFragment fragment;

    public LazyPackageSourceFile(LazyJavaPackageFragment lazyJavaPackageFragment) {
        this.fragment = lazyJavaPackageFragment;
    }

    @Override
    public final SourceFileType getContainingFile() {
        return SourceFileType.NO_SOURCE;
    }

    @Override
    public final String toString() {
        LazyJavaPackageFragment lazyJavaPackageFragment = this.fragment;
        return lazyJavaPackageFragment + ": " + lazyJavaPackageFragment.getBinaryClasses$descriptors_jvm().keySet();
    }
}
