// Stand-in for the valid-character set of gRPC's Metadata.Key.
package rpc;

import java.util.BitSet;

public final class KeyChars {
    public static final BitSet ALLOWED = new BitSet();
}
