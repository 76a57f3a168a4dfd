/*
 * Loads typefaces synchronously through FontProvider and caches each successful Typeface in a
 * 16-entry LRU cache under a string key. buildCacheKey builds such a key from the query
 * identifiers and the weight. getFontSync checks the cache first, then fetches the font family,
 * reduces the fetch and per-font statuses to one result code, and builds and caches a Typeface
 * only when that code is 0. The class also holds a background executor, a lock and a second font
 * map as shared static state.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontProvider;
import androidx.tracing.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TypefaceLoader {
   public static final LruCache memCache = new LruCache<>(16);
   public static final ThreadPoolExecutor executor;
   public static final Object lock;
   public static final SimpleArrayMap fontCache;

   static {
      // With no core threads and an unbounded queue, the pool never grows beyond its single
      // worker, so queued tasks run one at a time. The worker stops after 10 seconds of idleness.
      PoolThreadFactory threadFactory = new PoolThreadFactory(3);
      LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<>();
      ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, queue, threadFactory);
      pool.allowCoreThreadTimeOut(true);
      executor = pool;
      lock = new Object();
      fontCache = new SimpleArrayMap<>();
   }

   /**
    * Joins each query identifier with the weight and separates the entries with semicolons, with
    * none after the last. For identifiers a and b at weight 400 the key is a-400;b-400, and an
    * empty list gives an empty string.
    */
   public static String buildCacheKey(int weight, List queries) {
      StringBuilder builder = new StringBuilder();

      for(int i = 0; i < queries.size(); ++i) {
         builder.append(((FontQuery)queries.get(i)).identifier);
         builder.append("-");
         builder.append(weight);
         if (i < queries.size() - 1) {
            builder.append(";");
         }
      }

      return builder.toString();
   }

   public static TypefaceLoadResult getFontSync(String cacheKey, Context context, List query, int weight) {
      LruCache cache = TypefaceLoader.memCache;
      // The finally block closes this trace section on every return path, including the early
      // cache hit and the error returns.
      Trace.beginSection("getFontSync");
      try {
         Typeface cached = (Typeface) cache.get(cacheKey);
         if (cached != null) {
            return new TypefaceLoadResult(cached);
         }
         FontFetchResult fetchResult;
         try {
            fetchResult = FontProvider.getFontFamilyResult(context, query);
         } catch (PackageManager.NameNotFoundException e) {
            return new TypefaceLoadResult(-1);
         }
         List fonts = fetchResult.fonts;
         int statusCode = fetchResult.statusCode;
         // Derive a single result code: 0 on success, otherwise the first failing font's code or a fetch error
         int resultCode;
         // Status 0 scans the first font family's entries. A null or empty array gives 1. The
         // first non-zero entry decides the code: a positive code is kept, and a negative code
         // becomes -3, so entries coded 0 and 2 give 2 while 0 and -5 give -3. Status 1 gives -2,
         // and any other status gives -3.
         resolved: {
            failed: {
               if (statusCode == 0) {
                  FontEntry[] entries = (FontEntry[]) fonts.get(0);
                  if (entries != null && entries.length != 0) {
                     for (FontEntry entry : entries) {
                        resultCode = entry.resultCode;
                        if (resultCode != 0) {
                           if (resultCode < 0) {
                              break failed;
                           }
                           break resolved;
                        }
                     }
                     resultCode = 0;
                     break resolved;
                  }
                  resultCode = 1;
                  break resolved;
               }
               if (statusCode == 1) {
                  resultCode = -2;
                  break resolved;
               }
            }
            resultCode = -3;
         }
         if (resultCode != 0) {
            return new TypefaceLoadResult(resultCode);
         }
         Typeface typeface;
         // Builds a fallback chain across all families only when there is more than one family and
         // the platform is at API 29 or later; otherwise only the first family is used.
         if (fonts.size() > 1 && Build.VERSION.SDK_INT >= 29) {
            typeface = TypefaceCompat.createFromFontInfoWithFallback(context, fonts, weight);
         } else {
            typeface = TypefaceCompat.createFromFontInfo(context, (FontEntry[]) fonts.get(0), weight);
         }
         // Only a built typeface is cached, so a failure is fetched again on the next call, and a
         // null build result is reported as -3.
         if (typeface != null) {
            cache.put(cacheKey, typeface);
            return new TypefaceLoadResult(typeface);
         }
         return new TypefaceLoadResult(-3);
      } finally {
         Trace.endSection();
      }
   }
}
