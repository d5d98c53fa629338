/*
 * Builds a table from WireFormat.FieldType ordinals to case numbers: MESSAGE gives 1, ENUM 2,
 * GROUP 3, and every other type 0.
 */
package com.google.protobuf;

/**
 * Maps {@link WireFormat.FieldType} values to switch case indexes.
 */
public abstract class z1_2 {
  static final int[] $SwitchMap$com$google$protobuf$WireFormat$FieldType = new int[WireFormat.FieldType.values().length];

  static {
    // Each assignment has its own try, so a constant missing at run time leaves only its slot at 0
    // and the rest still fill.
    try {
      $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.MESSAGE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.ENUM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.GROUP.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
