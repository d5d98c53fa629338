// Stand-in for shadowsocks' net.Subnet: an address with a prefix length.
package net;

import java.net.InetAddress;

public final class Subnet {
    public static final SubnetCompanion Companion = new SubnetCompanion();
    public final InetAddress address;
    public final int prefixSize;

    public Subnet(InetAddress address, int prefixSize) {
        this.address = address;
        this.prefixSize = prefixSize;
    }

    @Override
    public String toString() {
        return address.getHostAddress() + "/" + prefixSize;
    }
}
