/*
 * Base factory that builds a Glide media-store URI loader for one data class. It combines a File
 * loader and a Uri loader, both obtained from the multi-model factory, with the stored context.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader;

import java.io.File;

public abstract class MediaStoreUriLoaderFactory implements ComponentBuilderFactory
{
	private final Context context;
	private final Class<Object> dataClass;

	public MediaStoreUriLoaderFactory(final Context context, final Class dataClass)
	{
		this.context = context;
		this.dataClass = dataClass;
	}

	@Override
	public final ModelLoader2 build(final MultiLoaderFactory multiFactory)
	{
		// Both delegate loaders are built for the same data class that was given to the
		// constructor.
		return new QMediaStoreUriLoader<>(context, multiFactory.build(File.class, dataClass), multiFactory.build(Uri.class, dataClass), dataClass);
	}

	/**
	 * The factory holds no resources of its own, so teardown has nothing to do.
	 */
	public final void teardown()
	{
	}
}
