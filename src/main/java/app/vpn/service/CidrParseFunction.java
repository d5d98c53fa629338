/*
 * Parses a subnet string, meaning an address with an optional prefix length after a slash, into a
 * Subnet. It returns null when the address or the prefix cannot be used. As a Kotlin function
 * reference with a SubnetCompanion receiver, it can be passed wherever a one-argument function of
 * String is expected.
 */
package app.vpn.service;

import java.net.InetAddress;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.Subnet;
import net.SubnetCompanion;
import utils.Utils;

public final class CidrParseFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public CidrParseFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p0) {
        String value = (String) p0;
        Intrinsics.checkNotNullParameter(value, "p0");
        ((SubnetCompanion) this.receiver).getClass();
        Intrinsics.checkNotNullParameter(value, "value");
        // The limit of 2 leaves any further slashes inside the prefix part. parseInt then fails on
        // that part and null is returned.
        String[] parts = value.split("/", 2);
        InetAddress address = Utils.parseNumericAddress(parts[0]);
        if (address != null) {
            // With no prefix, the full address width is used. A 4-byte address gives 4 << 3 = 32,
            // and a 16-byte address gives 128.
            if (parts.length != 2) return new Subnet(address, address.getAddress().length << 3);

            String prefixString = parts[1];
            Intrinsics.checkNotNullExpressionValue(prefixString, "get(...)");

            try {
                int prefix = Integer.parseInt(prefixString);
                int maxPrefix = address.getAddress().length << 3;

                if (prefix >= 0) {
                    boolean isValid = prefix <= maxPrefix;
                    if (isValid) return new Subnet(address, prefix);
                }
            } catch (NumberFormatException ignored) {

            }

        }

        return null;
    }
}
