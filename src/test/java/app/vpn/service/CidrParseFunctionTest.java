/*
 * Checks that CidrParseFunction, bound to Subnet.Companion's fromString, turns address strings
 * into subnets and returns null for input it cannot parse.
 */
package app.vpn.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import net.Subnet;
import net.SubnetCompanion;

import org.junit.Test;

public class CidrParseFunctionTest {
    /**
     * Built like a Kotlin function reference: arity 1, then the receiver, the owner class, and the
     * name and JVM signature of fromString.
     */
    private final CidrParseFunction parse = new CidrParseFunction(1, Subnet.Companion, SubnetCompanion.class, "fromString", "fromString(Ljava/lang/String;)Lcom/github/shadowsocks/net/Subnet;", 0, 0);

    @Test
    public void parsesPrefixesAndSingleHosts() {
        assertEquals("10.0.0.0/8", parse.invoke("10.0.0.0/8").toString());
        // An address without a prefix is taken as a single host, which is /32 for IPv4 and, on the
        // next line, 128 bits for IPv6.
        assertEquals("192.0.2.1/32", parse.invoke("192.0.2.1").toString());
        assertEquals(128, ((Subnet) parse.invoke("2001:db8::1")).prefixSize);
        // A zero prefix is accepted and covers the whole address space.
        assertEquals(0, ((Subnet) parse.invoke("0.0.0.0/0")).prefixSize);
    }

    @Test
    public void rejectsBadPrefixesAndNames() {
        // These all give null rather than an exception: prefixes wider than the address (33 for
        // IPv4, 129 for IPv6), negative or non-numeric prefixes, and host names.
        assertNull(parse.invoke("10.0.0.0/33"));
        assertNull(parse.invoke("10.0.0.0/-1"));
        assertNull(parse.invoke("10.0.0.0/x"));
        assertNull(parse.invoke("2001:db8::/129"));
        assertNull(parse.invoke("example.com/8"));
    }
}
