/*
 * Implements the list store over one ArrayList, delegating each call to it.
 */
package com.pelviria.meseemsapp.modules.global.datasource;

import java.util.ArrayList;
import java.util.List;

public class DataSourceImpl<T> implements DataSource<T> {

  private final ArrayList<T> data;

  public DataSourceImpl() {
    this.data = new ArrayList<T>();
  }

  @Override
  public T getItem(int position) {
    // Out-of-range reads, whether negative or at least the size, return null instead of throwing;
    // an empty store returns null for every position.
    if(0 > position || position >= data.size()) {
      return null;
    }
    return data.get(position);
  }

  @Override
  public int getCount() {
    return data.size();
  }

  @Override
  public void append(List<T> newEvents) {
    data.addAll(newEvents);
  }

  @Override
  public void remove(int position) {
    data.remove(position);
  }

  @Override
  public void append(int position, List<T> newEvents) {
    // Unlike getItem, a position beyond the size makes ArrayList throw IndexOutOfBoundsException.
    data.addAll(position, newEvents);
  }

  @Override
  public void add(T element) {
    data.add(element);
  }

  @Override
  public void clear() {
    data.clear();
  }
}
