/*
 * Abstract description of a field: its number, default value, repetition, wire type and message
 * default instance.
 */
package com.google.protobuf;

public abstract class z_2 {

  public abstract int getNumber();

  public abstract Object getDefaultValue();

  public abstract boolean isRepeated();

  public abstract WireFormat.FieldType getLiteType();

  /**
   * Returns true unless a subclass overrides it.
   */
  public boolean isLite() {
    return true;
  }

  public abstract MessageLite getMessageDefaultInstance();
}
