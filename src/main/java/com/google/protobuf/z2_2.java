package com.google.protobuf;

import java.util.List;

/**
 * {@link List} whose elements can also be read as {@link ByteString}s.
 */
public interface z2_2 extends List {
  /**
   * Gives the same elements as ByteString values; the List itself is raw.
   */
  List<ByteString> asByteStringList();
}
