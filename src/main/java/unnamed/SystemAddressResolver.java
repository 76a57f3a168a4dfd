/*
 * Resolves a host name through InetAddress.getAllByName and returns every address in a read-only
 * list. An unresolvable name throws UnknownHostException.
 */
package unnamed;

import io.grpc.internal.DnsNameResolver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum SystemAddressResolver implements DnsNameResolver.AddressResolver {
    INSTANCE;

    @Override
    public List<InetAddress> resolveAddress(String str) throws UnknownHostException {
        return Collections.unmodifiableList(Arrays.asList(InetAddress.getAllByName(str)));
    }
}
