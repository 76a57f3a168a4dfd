/*
 * Fills a new Glide component registry. It adds header parsers first, then decoders, encoders,
 * model loaders, rewinders and transcoders, each keyed by a source type and a result type. The
 * bitmap pool, byte array pool, context and experiment flags come from the Glide instance and are
 * shared by every component built here. Which components are added depends on the SDK level, on an
 * experiment flag and on whether Build.FINGERPRINT is "robolectric". Finally, manifest modules
 * cause a throw, and otherwise the optional annotation-generated module registers its own
 * components onto the filled registry.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder$Factory;
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader;
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapImageDecoderResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.InputStreamBitmapImageDecoderResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.ParcelFileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class GlideRegistryFactory {
    public static ComponentRegistry createRegistry(Glide glide, List manifestModules,
            RegistryModule annotationGeneratedModule) {
        // These shared resources are read once; the decoders, encoders and transcoders below all
        // take the same pool instances.
        BitmapPool bitmapPool = glide.c_2;
        ByteArrayPool arrayPool = glide.v;
        ImageLoadContext manager= glide.n;
        Context context = manager.getApplicationContext();
        ProductDataMapper glideExperiments = manager.imageFactory;

        ComponentRegistry registry = new ComponentRegistry();
        Class<?> byteBufferClass = ByteBuffer.class;
        DefaultHeaderParser byteBufferEncoder = new DefaultHeaderParser();
        HeaderParserList byteBufferList;
        HeaderParserList byteBufferList2;
        byteBufferList2 = byteBufferList = registry.headerParsers;
        // Additions to the parser list hold that list's own lock.
        synchronized (byteBufferList) {
            byteBufferList2.parsers.add(byteBufferEncoder);
        }

        int sdkInt = Build.VERSION.SDK_INT;
        // From API 27, an Exif-based header parser is added after the default parser.
        if (sdkInt >= 27) {
            ExifInterfaceImageHeaderParser imageHeaderParser = new ExifInterfaceImageHeaderParser();
            HeaderParserList imageHeaderParserList;
            HeaderParserList imageHeaderParserList2;
            imageHeaderParserList2 = imageHeaderParserList = registry.headerParsers;
            synchronized (imageHeaderParserList) {
                imageHeaderParserList2.parsers.add(imageHeaderParser);
            }
        }

        Resources resources = context.getResources();
        // The parser list is read only after both possible parsers are added, so the GIF, animated
        // and downsampler decoders get the full set.
        ArrayList imageHeaderParsers = registry.getHeaderParsers();
        ByteBufferGifDecoder gifDrawableResourceDecoder = new ByteBufferGifDecoder(context, imageHeaderParsers, bitmapPool,
                arrayPool);

        VideoDecoder videoDecoder = new VideoDecoder(bitmapPool, new com.bumptech.glide.load.resource.bitmap.a_2());
        BitmapDecoderContext downsampler = new BitmapDecoderContext(registry.getHeaderParsers(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        ResourceDecoder bufferBitmapDecoder;
        ResourceDecoder streamBitmapDecoder;
        // ImageDecoder-based bitmap decoders are chosen only on API 28 and above, and only when
        // the experiment entries contain the ModifierMaterializer key. In every other case, both
        // byte buffer and stream decoding go through the shared downsampler.
        if (sdkInt < 28 || !((Map) glideExperiments.entries).containsKey(ModifierMaterializer.class)) {
            bufferBitmapDecoder = new ImageDecoder2(downsampler, 0);
            streamBitmapDecoder = new DecoderAdapter(2, downsampler, arrayPool);
        } else {
            streamBitmapDecoder = new InputStreamBitmapImageDecoderResourceDecoder();
            bufferBitmapDecoder = new ByteBufferBitmapImageDecoderResourceDecoder();
        }

        // From API 28, animated Drawable decoders for streams and byte buffers are registered
        // ahead of every bitmap decoder.
        if (sdkInt >= 28) {
            registry.appendDecoder("Animation", InputStream.class, Drawable.class, AnimatedImageDecoder.streamDecoder(imageHeaderParsers, arrayPool));
            registry.appendDecoder("Animation", byteBufferClass, Drawable.class, AnimatedImageDecoder.byteBufferDecoder(imageHeaderParsers, arrayPool));
        }

        DrawableResourceDecoder resourceDrawableDecoder = new DrawableResourceDecoder(context);
        BitmapStreamEncoder bitmapDrawableEncoder = new BitmapStreamEncoder(arrayPool);
        Settings2 bitmapBytesTranscoder = new Settings2(1, false);
        ResourceAdapter gifDrawableBytesTranscoder = new ResourceAdapter(13);
        ContentResolver contentResolver = context.getContentResolver();
        registry.appendEncoder(byteBufferClass, new MultiTypeHandler(13));
        registry.appendEncoder(InputStream.class, new DelegatingHandler(arrayPool, 24));
        registry.appendDecoder("Bitmap", byteBufferClass, Bitmap.class, bufferBitmapDecoder);
        registry.appendDecoder("Bitmap", InputStream.class, Bitmap.class, streamBitmapDecoder);
        // When Build.FINGERPRINT is "robolectric", as under that test framework, the
        // downsampler-based ParcelFileDescriptor decoder is left out. The ParcelFileDescriptor
        // rewinder further down is left out under the same check.
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry.appendDecoder("Bitmap", ParcelFileDescriptor.class, Bitmap.class, new ParcelFileDescriptorBitmapDecoder(downsampler));
        }

        // AssetFileDescriptor and ParcelFileDescriptor sources also get video-frame decoders. A
        // ParcelFileDescriptor therefore can have two Bitmap decoders, with the downsampler one
        // added first when it is present.
        registry.appendDecoder("Bitmap", AssetFileDescriptor.class, Bitmap.class, VideoDecoder.a(bitmapPool));
        registry.appendDecoder("Bitmap", ParcelFileDescriptor.class, Bitmap.class, videoDecoder);
        // Bitmap, ImageWrapper, File, Uri and Drawable models use the PASS_THROUGH loader, which
        // registers the model as its own data type.
        registry.appendModelLoader(Bitmap.class, Bitmap.class, CompatHelper.PASS_THROUGH);
        registry.appendDecoder("Bitmap", Bitmap.class, Bitmap.class, new ObjectDecoder(1));
        registry.appendResourceEncoder(Bitmap.class, bitmapDrawableEncoder);
        // Each BitmapDrawable decoder wraps the matching Bitmap decoder together with the app
        // resources, so buffer, stream and descriptor sources all yield a BitmapDrawable the same
        // way.
        registry.appendDecoder("BitmapDrawable", byteBufferClass, BitmapDrawable.class, new DecoderAdapter(resources, bufferBitmapDecoder));
        registry.appendDecoder("BitmapDrawable", InputStream.class, BitmapDrawable.class, new DecoderAdapter(resources, streamBitmapDecoder));
        registry.appendDecoder("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class, new DecoderAdapter(resources, videoDecoder));
        // The BitmapDrawable encoder is built from the bitmap pool and the Bitmap encoder created
        // above.
        registry.appendResourceEncoder(BitmapDrawable.class, new NetworkStatus(11, bitmapPool, bitmapDrawableEncoder));
        // GIF stream decoding is passed through the byte buffer GIF decoder built earlier with the
        // same header parsers and pools.
        registry.appendDecoder("Animation", InputStream.class, GifDrawable.class, new StreamAnimationDecoder(imageHeaderParsers, gifDrawableResourceDecoder, arrayPool));
        registry.appendDecoder("Animation", byteBufferClass, GifDrawable.class, gifDrawableResourceDecoder);
        registry.appendResourceEncoder(GifDrawable.class, new MultiRoleAdapter(13));
        registry.appendModelLoader(ImageWrapper.class, ImageWrapper.class, CompatHelper.PASS_THROUGH);
        registry.appendDecoder("Bitmap", ImageWrapper.class, Bitmap.class, new ImageDecoder2(bitmapPool, 1));
        // The legacy Uri decoders go through one DrawableResourceDecoder; the Bitmap variant also
        // takes the bitmap pool.
        registry.appendDecoder("legacy_append", Uri.class, Drawable.class, resourceDrawableDecoder);
        registry.appendDecoder("legacy_append", Uri.class, Bitmap.class, new DecoderAdapter(1, resourceDrawableDecoder, bitmapPool));
        registry.registerRewinder(new LoaderFactory(0));
        registry.appendModelLoader(File.class, byteBufferClass, new SignatureKey(13));
        registry.appendModelLoader(File.class, InputStream.class, new FileLoaderFactory(new MultiRoleAdapter(7)));
        registry.appendDecoder("legacy_append", File.class, File.class, new ObjectDecoder(0));
        registry.appendModelLoader(File.class, ParcelFileDescriptor.class, new FileLoaderFactory(new ResourceAdapter(7)));
        registry.appendModelLoader(File.class, File.class, CompatHelper.PASS_THROUGH);
        registry.registerRewinder(new InputStreamFetcherFactory(arrayPool));
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry.registerRewinder(new ParcelFileDescriptorRewinder$Factory());
        }

        Class<?> uriClass = Uri.class;
        ContextLoaderFactory unitModelLoaderFactory = new ContextLoaderFactory(context, 4);
        ContextLoaderFactory assetUriLoaderFactory = new ContextLoaderFactory(context, 2);
        ContextLoaderFactory apkIconUriLoaderFactory = new ContextLoaderFactory(context, 3);

        // Each factory is registered for both Integer.TYPE and Integer.class, so a primitive int
        // and a boxed Integer model resolve to the same loaders.
        registry.appendModelLoader(Integer.TYPE, InputStream.class, unitModelLoaderFactory);
        registry.appendModelLoader(Integer.class, InputStream.class, unitModelLoaderFactory);
        registry.appendModelLoader(Integer.TYPE, AssetFileDescriptor.class, assetUriLoaderFactory);
        registry.appendModelLoader(Integer.class, AssetFileDescriptor.class, assetUriLoaderFactory);
        registry.appendModelLoader(Integer.TYPE, Drawable.class, apkIconUriLoaderFactory);
        registry.appendModelLoader(Integer.class, Drawable.class, apkIconUriLoaderFactory);
        registry.appendModelLoader(uriClass, InputStream.class, new ContextLoaderFactory(context, 10));
        registry.appendModelLoader(uriClass, AssetFileDescriptor.class, new ContextLoaderFactory(context, 9));
        // Integer resource ids can also map to Uri, AssetFileDescriptor and InputStream through
        // Resources-based factories, in addition to the Context-based ones above.
        ResourceLoaderFactory resourceIntegerLoaderFactory = new ResourceLoaderFactory(resources, 3);
        ResourceLoaderFactory resourceClosingLoaderFactory = new ResourceLoaderFactory(resources, 1);
        ResourceLoaderFactory resourceUriLoaderFactory = new ResourceLoaderFactory(resources, 2);
        registry.appendModelLoader(Integer.class, uriClass, resourceIntegerLoaderFactory);
        registry.appendModelLoader(Integer.TYPE, uriClass, resourceIntegerLoaderFactory);
        registry.appendModelLoader(Integer.class, AssetFileDescriptor.class, resourceClosingLoaderFactory);
        registry.appendModelLoader(Integer.TYPE, AssetFileDescriptor.class, resourceClosingLoaderFactory);
        registry.appendModelLoader(Integer.class, InputStream.class, resourceUriLoaderFactory);
        registry.appendModelLoader(Integer.TYPE, InputStream.class, resourceUriLoaderFactory);
        // String models get several InputStream loaders, and also ParcelFileDescriptor and
        // AssetFileDescriptor loaders.
        registry.appendModelLoader(String.class, InputStream.class, new DelegatingHolder(14));
        registry.appendModelLoader(uriClass, InputStream.class, new DelegatingHolder(14));
        registry.appendModelLoader(String.class, InputStream.class, new CallbackHost(20));
        registry.appendModelLoader(String.class,ParcelFileDescriptor.class, new ErrorFilter(20));
        registry.appendModelLoader( String.class,AssetFileDescriptor.class, new SentinelValue(19));
        registry.appendModelLoader(uriClass, InputStream.class, new AssetLoaderFactory(context.getAssets(), 1));
        registry.appendModelLoader( uriClass,AssetFileDescriptor.class, new AssetLoaderFactory(context.getAssets(), 0));
        registry.appendModelLoader(uriClass, InputStream.class, new ContextLoaderFactory(context, 7));
        registry.appendModelLoader( uriClass,InputStream.class, new ContextLoaderFactory(context, 8));
        // MediaStore Uri loaders for streams and file descriptors are added only on API 29 and
        // above.
        if (sdkInt >= 29) {
            registry.appendModelLoader( uriClass,InputStream.class, new QMediaStoreUriLoader.InputStreamFactory(context));
            registry.appendModelLoader( uriClass,ParcelFileDescriptor.class, new QMediaStoreUriLoader.FileDescriptorFactory(context));
        }

        // All three content-resolver loaders share one ContentResolver taken from the context.
        registry.appendModelLoader(uriClass, InputStream.class, new ContentUriLoaderFactory(contentResolver, 4));
        registry.appendModelLoader(uriClass, ParcelFileDescriptor.class, new ContentUriLoaderFactory(contentResolver, 3));
        registry.appendModelLoader(uriClass, AssetFileDescriptor.class, new ContentUriLoaderFactory(contentResolver, 2));

        registry.appendModelLoader( uriClass,InputStream.class, new ErrorFilter(26));
        registry.appendModelLoader(URL.class, InputStream.class, new SentinelValue(25));
        registry.appendModelLoader( uriClass,File.class, new ContextLoaderFactory(context, 6));
        registry.appendModelLoader(ImageUrl.class, InputStream.class, new ProductDataMapper(15));
        // Byte array models load as either a ByteBuffer or an InputStream.
        registry.appendModelLoader(byte[].class, byteBufferClass, new MultiTypeHandler(12));
        registry.appendModelLoader(byte[].class, InputStream.class, new CompatHelper(12));
        registry.appendModelLoader(uriClass, uriClass, CompatHelper.PASS_THROUGH);
        registry.appendModelLoader(Drawable.class, Drawable.class, CompatHelper.PASS_THROUGH);
        registry.appendDecoder("legacy_append", Drawable.class, Drawable.class, new ObjectDecoder(2));
        // Transcoders turn a Bitmap into a BitmapDrawable or into bytes, and a GifDrawable into
        // bytes. The Drawable-to-bytes transcoder is built from the bitmap pool together with both
        // of those byte transcoders.
        registry.registerTranscoder(Bitmap.class, BitmapDrawable.class, new ResourceLoaderFactory(resources, 0));
        registry.registerTranscoder(Bitmap.class, byte[].class, bitmapBytesTranscoder);
        registry.registerTranscoder(Drawable.class, byte[].class, new FragmentLockBinding(bitmapPool, bitmapBytesTranscoder, gifDrawableBytesTranscoder, 23));
        registry.registerTranscoder(GifDrawable.class, byte[].class, gifDrawableBytesTranscoder);

        // Legacy byte buffer decoders for Bitmap and BitmapDrawable are the last built-in decoders
        // registered.
        VideoDecoder bitmapDecoderResource = VideoDecoder.b(bitmapPool);
        registry.appendDecoder("legacy_append", byteBufferClass, Bitmap.class, bitmapDecoderResource);
        registry.appendDecoder("legacy_append", byteBufferClass, BitmapDrawable.class, new DecoderAdapter(resources, bitmapDecoderResource));

        // Any manifest-declared module is rejected.
        Iterator iterator = manifestModules.iterator();
        // Throwing here means the annotation module never runs when manifest modules are present.
        // An empty list continues.
        if (iterator.hasNext()) {
            throw StringBuilderUtil.moduleFailure(iterator);
        }

        // A null module means no generated module exists. Otherwise it registers after every
        // built-in component, using the same context and Glide instance.
        if (annotationGeneratedModule != null) {
            annotationGeneratedModule.registerComponents(context, glide, registry);
        }

        return registry;
    }
}
