/*
 * Loads drawables from URLs on a thread pool and hands them to listeners on the main thread.
 * loadDrawable checks a URL-keyed cache of soft references first; otherwise a LoadImageTask
 * downloads the image, caches it and posts the result or exception through a main-looper Handler.
 * displayImage builds on this, showing a default drawable until the download arrives. shutdown
 * stops the pool and empties the cache.
 */
package com.jalletia.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncImageLoader
{
	/**
	 * Null unless the constructor gets a positive resource id.
	 */
	Drawable defaultDrawable = null;
	
	// Pool threads write it while the main thread reads it.
	private Map<String, SoftReference<Drawable>> cache;
	
	private ThreadPoolExecutor executor;

	private Handler handler;

	public AsyncImageLoader(int defaultId, int corePoolSize, int maximumPoolSize, long keepAliveTime,
				TimeUnit unit, BlockingQueue<Runnable> workQueue, RejectedExecutionHandler handler)
	{
		this.cache = new ConcurrentHashMap<String, SoftReference<Drawable>>();
		this.executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
				unit, workQueue, handler);

		// Bound to the main looper so download callbacks run on the UI thread.
		this.handler = new Handler(Looper.getMainLooper());
		
		if(defaultId > 0)
			defaultDrawable = UiUtils.getDrawable(defaultId);
	}
	
	public AsyncImageLoader(int defaultId)
	{
		// At most 5 pool threads and 20 queued downloads.
		this(defaultId, 5, 20);
	}

	public AsyncImageLoader(int defaultId, int maximumPoolSize, int queueSize)
	{
		// Two core threads, and extra threads are dropped after 3 idle seconds; when the queue is
		// full, DiscardOldestPolicy drops the oldest waiting task, and that task's listener is
		// never called.
		this(defaultId, 2, maximumPoolSize, 3L, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>(queueSize),
				new ThreadPoolExecutor.DiscardOldestPolicy());
	}
	
	public Drawable getDefaultDrawable()
	{
		return defaultDrawable;
	}

	public Drawable downloadDrawable(String url) throws Exception
	{
		try (InputStream in = (InputStream) new URL(url).getContent()) {
			return Drawable.createFromStream(in, "src");
		}
	}

	public void loadDrawable(final String imageUrl,
			final ImageLoadListener imageCallback)
	{
		// A live cached drawable calls the listener at once on the caller's thread; a miss, or a
		// reference whose drawable was collected, starts a new download.
		if (cache.containsKey(imageUrl))
		{
			SoftReference<Drawable> softReference = cache.get(imageUrl);
			Drawable drawable = softReference.get();
			
			if (drawable != null)
			{
				imageCallback.onImageLoaded(imageUrl, drawable);
				return;
			}
		}
		
		executor.execute(new LoadImageTask(imageUrl, this, handler, imageCallback));
	}
	
	public void shutdown()
	{
		executor.shutdown();
		cache.clear();
	}

	public interface ImageLoadListener
	{
		public void onImageLoaded(String imageUrl, Drawable drawable);

		public void onImageLoadFailed(String imageUrl, Exception e);
	}

	private void cacheDrawable(String imageUrl, Drawable drawable)
	{
		cache.put(imageUrl, new SoftReference<Drawable>(drawable));
	}

	class LoadImageTask implements Runnable
	{
		String url;

		ImageLoadListener listener;
		private AsyncImageLoader loader;

		private Handler uiHandler;

		public LoadImageTask(String imageUrl, AsyncImageLoader asyncImageLoader,
				Handler handler, ImageLoadListener listener)
		{
			this.uiHandler = handler;
			this.url = imageUrl;

			this.loader = asyncImageLoader;
			this.listener = listener;
		}

		/**
		 * Runs on a pool thread, and any exception from the download or the stream cast is posted
		 * as a failure. If decoding yields null, that null is cached and passed to onImageLoaded;
		 * the next lookup then reads it as a miss.
		 */
		public void run()
		{
			try
			{
				// download image from network
				final Drawable drawable = downloadDrawable(url);

				loader.cacheDrawable(url, drawable);

				uiHandler.post(new Runnable() {
					public void run()
					{
						listener.onImageLoaded(url, drawable);
					}
				});
			}
			catch (final Exception e)
			{
				uiHandler.post(new Runnable() {
					public void run()
					{
						listener.onImageLoadFailed(url, e);
					}
				});
			}
		}
	}
	
	/**
	 * A null view is ignored, and an empty URL leaves the default background. The tag is set
	 * before loading, so a view re-tagged with another URL makes findViewWithTag return null and
	 * the stale result is dropped.
	 */
	public void displayImage(final ImageView imageView, String imageUrl)
	{
		if(imageView != null)
		{
			imageView.setBackgroundDrawable(this.getDefaultDrawable());
			imageView.setTag(imageUrl);
			
			if(!StringUtils.isEmpty(imageUrl))
			{
				this.loadDrawable(imageUrl, new ImageLoadListener() {
					@Override
					public void onImageLoaded(String imageUrl, Drawable drawable)
					{
						ImageView imageViewByTag = (ImageView)imageView.findViewWithTag(imageUrl);

						if(imageViewByTag != null && drawable != null)
			            {
							imageViewByTag.setBackgroundDrawable(drawable);
			            }
					}

					@Override
					public void onImageLoadFailed(String imageUrl, Exception e)
					{
					}
				});
			}
		}
	}
	
}
