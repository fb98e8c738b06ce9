/*
 * Keeps search results in one ArrayList in insertion order, with each write going straight to that
 * list.
 */
package com.pelviria.meseemsapp.modules.search.global;

import java.util.ArrayList;
import java.util.List;

public class SearchDataSource<T> implements SearchContract.DataSource<T> {

    private final ArrayList<T> data = new ArrayList<>();

    @Override
    public T getItem(int position) {
        // A position out of range returns null instead of throwing, so getItem(3) on three items
        // gives null and the delegates' instanceof checks skip it.
        if (position >= 0 && position < data.size()) {
            return data.get(position);
        }

        return null;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public void append(List<T> searchResults) {
        data.addAll(searchResults);
    }

    @Override
    public void remove(int position) {
        // Unlike getItem, a position out of range here throws IndexOutOfBoundsException.
        data.remove(position);
    }

    @Override
    public void append(int position, List<T> searchResults) {
        // Inserts before the given position and shifts later items, and a position past the size
        // throws.
        data.addAll(position, searchResults);
    }

    @Override
    public void add(T searchResultsItem) {
        data.add(searchResultsItem);
    }

    @Override
    public void clear() {
        data.clear();
    }


}
