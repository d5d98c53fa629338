// Stand-in for the Vungle SDK's protobuf Sdk.SDKError and its nested Reason enum.
package com.vungle.ads.internal.protos;

public class Sdk {
    public static class SDKError {
        public enum Reason {
        }
    }
}
