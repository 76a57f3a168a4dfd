/*
 * Holds an immutable bundle of image-loading defaults: a file system, three coroutine contexts for
 * interceptors, fetchers and decoders, three cache policies, three image factories, and size,
 * scale, precision and extras settings. One shared DEFAULT instance is built in the static
 * initializer. The copy method derives a variant by swapping up to three fields. Equals, hashCode
 * and toString give value semantics over all fourteen fields.
 */
package unnamed;

import java.util.Objects;
import coil3.util.UtilsKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import okio.FileSystem;

public final class ImageDefaults {
    /**
     * Assigned once in the static block below.
     */
    public static final ImageDefaults DEFAULT;

    static {
        // Read only so that the holder class gets initialized.
        DefaultDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
        // Memory, disk and network caching all start ENABLED, the same empty-image factory serves
        // placeholder, error and fallback, and scaling defaults to FIT with EXACT precision;
        // fetcher and decoder share one dispatcher provider while the interceptor context uses
        // MainDispatchers.MAIN.
        ImageDefaults defaults = new ImageDefaults(
                okio.FileSystem.SYSTEM,
                MainDispatchers.MAIN,
                DispatcherProvider2.INSTANCE,
                DispatcherProvider2.INSTANCE,
                CachePolicy.ENABLED,
                CachePolicy.ENABLED,
                CachePolicy.ENABLED,
                UtilsKt.getEMPTY_IMAGE_FACTORY(),
                UtilsKt.getEMPTY_IMAGE_FACTORY(),
                UtilsKt.getEMPTY_IMAGE_FACTORY(),
                SizeResolver.p,
                Scale.FIT,
                Precision.EXACT,
                Extras.b);
        DEFAULT = defaults;
    }

    public final FileSystem fileSystem;
    public final CoroutineContext interceptorCoroutineContext;
    public final CoroutineContext fetcherCoroutineContext;
    public final CoroutineContext decoderCoroutineContext;
    /**
     * Compared by reference in equals, as are the other two policies, scale and precision, while
     * the remaining fields go through Objects.equals.
     */
    public final CachePolicy memoryCachePolicy;
    public final CachePolicy diskCachePolicy;
    public final CachePolicy networkCachePolicy;
    public final Function1 placeholderFactory;
    public final Function1 errorFactory;
    public final Function1 fallbackFactory;
    public final SizeResolver sizeResolver;
    public final Scale scale;
    public final Precision precision;
    public final Extras extras;

    /**
     * Stores every argument as given with no checks; since hashCode dereferences each field, every
     * argument needs to be non-null for hashCode to succeed.
     */
    public ImageDefaults(FileSystem fileSystem, CoroutineContext interceptorCoroutineContext, CoroutineContext fetcherCoroutineContext, CoroutineContext decoderCoroutineContext,
                         CachePolicy memoryCachePolicy, CachePolicy diskCachePolicy, CachePolicy networkCachePolicy, Function1 placeholderFactory,
                         Function1 errorFactory, Function1 fallbackFactory, SizeResolver sizeResolver, Scale scale, Precision precision, Extras extras) {
        this.fileSystem = fileSystem;
        this.interceptorCoroutineContext = interceptorCoroutineContext;
        this.fetcherCoroutineContext = fetcherCoroutineContext;
        this.decoderCoroutineContext = decoderCoroutineContext;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.placeholderFactory = placeholderFactory;
        this.errorFactory = errorFactory;
        this.fallbackFactory = fallbackFactory;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.precision = precision;
        this.extras = extras;
    }

    // Bits 0x10, 0x20 and 0x2000 of mask keep the source's value instead of the given one.
    public static ImageDefaults copy(ImageDefaults source, CachePolicy memoryCachePolicy, CachePolicy diskCachePolicy,
                                     Extras extras, int mask) {
        // With mask 0x30 both cache policies come from source and only extras is replaced; with
        // mask 0 all three given values are used as passed.
        CachePolicy newMemoryCachePolicy = (mask & 0x10) != 0 ? source.memoryCachePolicy : memoryCachePolicy;
        CachePolicy newDiskCachePolicy = (mask & 0x20) != 0 ? source.diskCachePolicy : diskCachePolicy;
        Extras newExtras = (mask & 0x2000) != 0 ? source.extras : extras;
        // The other eleven fields are taken from source unchanged, so the result differs from
        // source in at most the memory policy, disk policy and extras.
        return new ImageDefaults(source.fileSystem, source.interceptorCoroutineContext, source.fetcherCoroutineContext,
                source.decoderCoroutineContext, newMemoryCachePolicy, newDiskCachePolicy, source.networkCachePolicy,
                source.placeholderFactory, source.errorFactory, source.fallbackFactory, source.sizeResolver,
                source.scale, source.precision, newExtras);
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch; a null or
     * non-ImageDefaults argument fails the instanceof test.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if ((obj instanceof ImageDefaults) == false) {
            return false;
        }

        ImageDefaults other = (ImageDefaults) obj;

        if (!(Objects.equals(this.fileSystem, other.fileSystem))) {
            return false;
        }

        if (!(Objects.equals(this.interceptorCoroutineContext, other.interceptorCoroutineContext))) {
            return false;
        }

        if (!(Objects.equals(this.fetcherCoroutineContext, other.fetcherCoroutineContext))) {
            return false;
        }

        if (!(Objects.equals(this.decoderCoroutineContext, other.decoderCoroutineContext))) {
            return false;
        }

        // Objects.equals on the other fields also treats two nulls as equal, whereas these fields
        // compare by identity.
        if (!(this.memoryCachePolicy == other.memoryCachePolicy)) {
            return false;
        }

        if (!(this.diskCachePolicy == other.diskCachePolicy)) {
            return false;
        }

        if (!(this.networkCachePolicy == other.networkCachePolicy)) {
            return false;
        }

        if (!(Objects.equals(this.placeholderFactory, other.placeholderFactory))) {
            return false;
        }

        if (!(Objects.equals(this.errorFactory, other.errorFactory))) {
            return false;
        }

        if (!(Objects.equals(this.fallbackFactory, other.fallbackFactory))) {
            return false;
        }

        if (!(Objects.equals(this.sizeResolver, other.sizeResolver))) {
            return false;
        }

        if (!(this.scale == other.scale)) {
            return false;
        }

        if (!(this.precision == other.precision)) {
            return false;
        }

        if (!(Objects.equals(this.extras, other.extras))) {
            return false;
        }

        return true;
    }

    /**
     * Folds the fourteen field hashes in declaration order, multiplying the running value by 31
     * before adding each one, and int overflow simply wraps around.
     */
    public final int hashCode() {
        int fileSystemHash = this.fileSystem.hashCode();
        int interceptorHash = this.interceptorCoroutineContext.hashCode();
        int fetcherHash = this.fetcherCoroutineContext.hashCode();
        int decoderHash = this.decoderCoroutineContext.hashCode();
        int memoryHash = this.memoryCachePolicy.hashCode();
        int diskHash = this.diskCachePolicy.hashCode();
        int networkHash = this.networkCachePolicy.hashCode();
        int placeholderHash = this.placeholderFactory.hashCode();
        int errorHash = this.errorFactory.hashCode();
        int fallbackHash = this.fallbackFactory.hashCode();
        int sizeResolverHash = this.sizeResolver.hashCode();
        int scaleHash = this.scale.hashCode();
        int precisionHash = this.precision.hashCode();
        // Extras contributes through the hash of its a field rather than through its own hashCode.
        int extrasHash = this.extras.a.hashCode();
        // For two fields with hashes 1 and 2 the fold would give 1 * 31 + 2 = 33; here it
        // continues the same way across all fourteen terms.
        return ((((((((((((fileSystemHash * 31 + interceptorHash) * 31 + fetcherHash) * 31 + decoderHash) * 31 + memoryHash) * 31 + diskHash) * 31 + networkHash) * 31 + placeholderHash) * 31 + errorHash) * 31 + fallbackHash) * 31 + sizeResolverHash) * 31 + scaleHash) * 31 + precisionHash) * 31 + extrasHash;
    }

    /**
     * Produces a Defaults(name=value, ...) string listing every field in declaration order, each
     * rendered through its own toString.
     */
    public final String toString() {
        return "Defaults(fileSystem="
                + this.fileSystem
                + ", interceptorCoroutineContext="
                + this.interceptorCoroutineContext
                + ", fetcherCoroutineContext="
                + this.fetcherCoroutineContext
                + ", decoderCoroutineContext="
                + this.decoderCoroutineContext
                + ", memoryCachePolicy="
                + this.memoryCachePolicy
                + ", diskCachePolicy="
                + this.diskCachePolicy
                + ", networkCachePolicy="
                + this.networkCachePolicy
                + ", placeholderFactory="
                + this.placeholderFactory
                + ", errorFactory="
                + this.errorFactory
                + ", fallbackFactory="
                + this.fallbackFactory
                + ", sizeResolver="
                + this.sizeResolver
                + ", scale="
                + this.scale
                + ", precision="
                + this.precision
                + ", extras="
                + this.extras
                + ")";
    }
}
