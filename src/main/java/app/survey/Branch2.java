/*
 * Realm model holding a timestamp, optional start and end values, a count and an index, with the
 * same override, getter, setter and forwarding setXValue chain as the other models here.
 */
package app.survey;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.u0_2;

public class Branch2 extends RealmObject implements u0_2 {

	public long timestamp;
	/**
	 * Boxed so either bound can be null; h() returns start and A() returns end.
	 */
	public Long start, end;
	public int count;
	public int index;

	/**
	 * Only a Realm-generated proxy subclass takes this branch; a plain instance skips it.
	 */
	public Branch2() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	@Override
	public long a() {
		return timestamp;
	}

	public long getTimestamp() {
		return a();
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setTimestampValue(long timestamp) {
		setTimestamp(timestamp);
	}

	@Override
	public Long A() {
		return end;
	}

	public Long getEnd() {
		return A();
	}

	public void setEnd(Long end) {
		this.end = end;
	}

	public void setEndValue(Long end) {
		setEnd(end);
	}

	@Override
	public Long h() {
		return start;
	}

	public Long getStart() {
		return h();
	}

	public void setStart(Long start) {
		this.start = start;
	}

	public void setStartValue(Long start) {
		setStart(start);
	}

	@Override
	public int e() {
		return count;
	}

	public int getCount() {
		return e();
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCountValue(int count) {
		setCount(count);
	}

	@Override
	public int k0() {
		return index;
	}

	public int getIndex() {
		return k0();
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setIndexValue(int index) {
		setIndex(index);
	}

}
