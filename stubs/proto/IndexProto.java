// Stand-in for Firestore's admin.v1.Index proto.
package proto;

import com.google.protobuf.InvalidProtocolBufferException;

public class IndexProto {
    public static IndexProto parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        // Ignores the bytes and never throws, unlike protobuf parsing.
        return new IndexProto();
    }
}
