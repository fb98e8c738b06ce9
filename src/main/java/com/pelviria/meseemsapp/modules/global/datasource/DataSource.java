/*
 * Declares a positional list store: append, insert at a position, add, remove by index, read,
 * count and clear.
 */
package com.pelviria.meseemsapp.modules.global.datasource;

import java.util.List;

public interface DataSource<T> {
  void append(List<T> newEvents);

  void remove(int index);

  void append(int position, List<T> newEvents);

  T getItem(int position);

  int getCount();

  void add(T event);

  void clear();
}
