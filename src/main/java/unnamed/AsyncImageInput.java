/*
 * Value key that bundles an image loader, a request and the delegate that decides when two
 * requests count as the same model. Equality and hashing both pass the request through that
 * delegate, so requests it treats as equal produce one key.
 */
package unnamed;

import java.util.Objects;
import coil3.compose.AsyncImageModelEqualityDelegate;

public final class AsyncImageInput {
    public final CoilImageLoader imageLoader;
    public final CoilImageRequest request;
    public final AsyncImageModelEqualityDelegate equalityDelegate;

    public AsyncImageInput(CoilImageLoader imageLoader, CoilImageRequest request, AsyncImageModelEqualityDelegate equalityDelegate) {
        this.imageLoader = imageLoader;
        this.request = request;
        this.equalityDelegate = equalityDelegate;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AsyncImageInput)) {
            return false;
        }
        AsyncImageInput asyncImageInput = (AsyncImageInput) o;
        // Compares requests with this delegate only after the loaders and delegates are found
        // equal, so both sides are judged by the same rule.
        return Objects.equals(this.imageLoader, asyncImageInput.imageLoader) && Objects.equals(this.equalityDelegate, asyncImageInput.equalityDelegate) && this.equalityDelegate.equals(this.request, asyncImageInput.request);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Input(imageLoader=");
        sb.append(this.imageLoader);
        sb.append(", request=");
        sb.append(this.request);
        sb.append(", modelEqualityDelegate=");
        sb.append(this.equalityDelegate);
        sb.append(')');
        return sb.toString();
    }

    public int hashCode() {
        // Expands to loader*961 + delegate*31 + the delegate's hash of the request, which covers
        // the same three parts that equals compares.
        return this.equalityDelegate.hashCode(this.request) + ((this.equalityDelegate.hashCode() + (this.imageLoader.hashCode() * 31)) * 31);
    }
}
