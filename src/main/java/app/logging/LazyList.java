/*
 * A list view that copies elements from a source iterator into a backing list only when they are
 * first needed. get, iterator and size all read and extend that one backing list, so elements
 * pulled by one stay cached for the others, and the backing list must accept add.
 */
package app.logging;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class LazyList<E> extends AbstractList<E> {
	/**
	 * Logger2.forClass picks the Android or java.util.logging logger by VM name, under the simple
	 * name "LazyList".
	 */
	public static final Logger2 log = Logger2.forClass(LazyList.class);

	public List<E> items;
	public Iterator<E> source;

	public LazyList(List<E> items, Iterator<E> parentIter) {
		this.items = items;
		this.source = parentIter;
	}
	
	/**
	 * Drains every remaining element of the source into the backing list; afterwards the source is
	 * exhausted.
	 */
	public final void fillAll() {
		log.log("blowup running");
		while(source.hasNext()) items.add(source.next());
	}

	@Override
	public E get(int index) {
		// Reading past the filled part pulls one element at a time until the index
		// exists. An exhausted source throws NoSuchElementException.
		if (items.size() > index) {
			return items.get(index);
		} else {
			while (items.size() <= index) {
				if (!source.hasNext()) throw new NoSuchElementException();
				items.add(source.next());
			}
			return items.get(index);
		}
	}

	@Override
	public Iterator<E> iterator() {
		// Each iterator keeps its own position but shares the cached list, so two iterators never
		// pull the same source element twice.
		return new Iterator<E>() {
			public int index=0;
			@Override
			public boolean hasNext() {
				return index<items.size() || source.hasNext();
			}

			@Override
			public E next() {
				if (index < items.size()) {
					return items.get(index++);
				} else {
					// At the end of the cache one element is pulled and appended, and the
					// recursive call then returns it through the first branch; an exhausted source
					// makes source.next() throw here instead.
					items.add(source.next());
					return next();
				}
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}
			
		};
	}

	/**
	 * The whole source is read before counting, so on a source that never ends this call never
	 * returns.
	 */
	@Override
	public int size() {
		log.log("potentially expensive size() call");
		fillAll();
		return items.size();
	}

}
