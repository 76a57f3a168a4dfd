/*
 * One Lottie listener class that serves two roles chosen by variant. Variant 0 treats the result
 * as a LottieComposition and any other value treats it as a Throwable. In both cases it passes the
 * result, the cache key and the shared handled flag to a static LottieCompositionFactory helper.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LottieResultHandler implements LottieListener {
	public final int variant;
	
	public final String cacheKey;
	public final AtomicBoolean handled;
	
	public LottieResultHandler(String str, AtomicBoolean atomicBoolean, int i) {
		this.variant = i;
		this.cacheKey = str;
		this.handled = atomicBoolean;
	}
	
	public final void onResult(Object obj) {
		switch (this.variant) {
			case 0:
				LottieCompositionFactory.s(this.cacheKey, this.handled, (LottieComposition) obj);
				return;
			default:
				LottieCompositionFactory.c(this.cacheKey, this.handled, (Throwable) obj);
				return;
		}
	}
}
