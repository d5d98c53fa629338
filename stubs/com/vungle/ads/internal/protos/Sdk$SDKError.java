// Stand-in for the Vungle SDK's protobuf Sdk.SDKError (written as a top-level name by the sources) and its nested reason enum b_2.
package com.vungle.ads.internal.protos;

public class Sdk$SDKError {
    public static class b_2 {
    }
}
