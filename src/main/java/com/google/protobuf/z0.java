/*
 * A ProtobufList of primitive doubles with unboxed add, get and set; its mutable copy keeps this
 * same type.
 */
package com.google.protobuf;

public interface z0 extends Internal.ProtobufList {

    @Override
    z0 mutableCopyWithCapacity(int capacity);

    void addDouble(double element);

    double getDouble(int index);

    double setDouble(int index, double element);

    @Override
    boolean isModifiable();

    @Override
    void makeImmutable();
}
