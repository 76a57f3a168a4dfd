package unnamed;

import java.io.Closeable;

public final class SessionHandle extends ImageReaderWrapper implements Closeable {
	public final CloseableResource resource;

	public SessionHandle(FragmentLockBinding handler, DispatchTask channel, CloseableResource resource) {
		super(handler, channel);
		this.resource = resource;
	}

	@Override
	public void close() {
		resource.close();
	}
}
