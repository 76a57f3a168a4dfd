/*
 * Checks that a target port and a protocol value each fit 16 bits, then keeps the source address.
 * A null source address is replaced by the IPv4 wildcard address.
 */
package unnamed;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.net.InetAddresses;

import java.net.Inet4Address;

public final class Ipv4Endpoint {
    public final Inet4Address address;

    public Ipv4Endpoint(Inet4Address targetAddress, Inet4Address sourceAddress, int targetPort, int protocol) {
        // Values outside 0 to 65535, such as -1 or 65536, throw IllegalArgumentException before
        // any field is set.
        Preconditions.checkArgument((targetPort >= 0 && targetPort <= 65535), "port '%s' is out of range (0 <= port <= 0xffff)", targetPort);
        Preconditions.checkArgument((protocol >= 0 && protocol <= 65535), "flags '%s' is out of range (0 <= flags <= 0xffff)", protocol);

        Inet4Address inet4Address = MoreObjects.firstNonNull(targetAddress, InetAddresses.ANY4);
        this.address = MoreObjects.firstNonNull(sourceAddress, InetAddresses.ANY4);
    }
}
