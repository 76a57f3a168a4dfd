/*
 * Wraps an AssetManager as a ComponentBuilderFactory; the mode stored at construction is switched
 * on in build, but every branch returns a new AssetLoader(0, assetManager, this).
 */
package unnamed;

import android.content.res.AssetManager;

public final class AssetLoaderFactory
implements ComponentBuilderFactory {
    public final AssetManager assetManager;
    public final int developerBodyHasPrimaryConstructor;

    @Override
    public final ResourceLoader build(LazyJavaScope2 lazyJavaScope2) {
        switch (this.developerBodyHasPrimaryConstructor) {
            default: {
                return new AssetLoader(0, this.assetManager, this);
            }
            case 0: 
        }
        return new AssetLoader(0, this.assetManager, this);
    }

    public AssetLoaderFactory(AssetManager assetManager, int mode) {
        this.developerBodyHasPrimaryConstructor = mode;
        this.assetManager = assetManager;
    }
}
