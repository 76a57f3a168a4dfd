// Stand-in for the Myket store's in-app update helper (outside code the registry doesn't serve):
// RemoteService, the store's update service as the helper holds it.
package unnamed;

public interface RemoteService {
}
