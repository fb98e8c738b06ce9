/*
 * Keeps an ordered, growable list of items for a FAQ list and offers reads and edits by position.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList;

import java.util.ArrayList;
import java.util.List;

public class FaqDataSource<T> implements FaqItemListContract.DataSource<T> {

    private final ArrayList<T> data;

    public FaqDataSource() {
        data = new ArrayList<>();
    }

    /**
     * An out-of-range position, including a negative one or any position on an empty list, yields
     * null instead of an exception.
     */
    @Override
    public T getItem(int position) {
        if ((position >= 0) && (position < data.size())) {
            return data.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public void append(List<T> items) {
        data.addAll(items);
    }

    /**
     * Unlike getItem, a bad index here throws the ArrayList's IndexOutOfBoundsException.
     */
    @Override
    public void remove(int index) {
        data.remove(index);
    }

    @Override
    public void append(int index, List<T> items) {
        data.addAll(index, items);
    }

    @Override
    public void add(T item) {
        data.add(item);
    }

    @Override
    public void clear() {
        this.data.clear();
    }

}
