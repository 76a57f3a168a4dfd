/*
 * Contract for adjusting image requests and options, checking whether a cached image suits
 * hardware use, and creating the delegate that binds a request to its Job.
 */
package unnamed;

public interface RequestOptionsHandler {
	
	boolean isCacheValueValidForHardware(CoilImageRequest request, CachedImage image);
	
	RequestOptions options(CoilImageRequest request, RequestUseCase useCase);
	
	RequestOptions updateOptions(RequestOptions options);
	
	CoilImageRequest updateRequest(CoilImageRequest request);
	
	RequestDelegate requestDelegate(CoilImageRequest request, Job job, boolean attachToLifecycle);
}
