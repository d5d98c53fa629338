// Stand-in for shadowsocks' net.Subnet.Companion, the receiver of the fromString reference (CidrParseFunction).
package net;

public final class SubnetCompanion {
}
