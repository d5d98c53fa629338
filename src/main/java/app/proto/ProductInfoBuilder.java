/*
 * Builder for ProductInfo messages, returned by ProductInfo.newBuilder through the NEW_BUILDER
 * case. It adds nothing to the lite base builder.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProductInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProductInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
