/*
 * Realm model for a media entry with title, subtitle, enabled flag, optional start and end, a
 * count and a timestamp. Reads go through one short-named override per field, writes through setX,
 * and each setXValue only forwards to setX.
 */
package app.survey;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.y0_2;

public class Media2 extends RealmObject implements y0_2 {

	public String title, subtitle;
	public boolean enabled;
	/**
	 * Either may be null; h() returns start and E0() returns end.
	 */
	public Long start, end;
	public int count;
	public long timestamp;

	/**
	 * Only a Realm-generated proxy subclass takes this branch; a plain instance skips it.
	 */
	public Media2() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	@Override
	public String f0() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleValue(String title) {
		setTitle( title );
	}

	public String getTitle() {
		return f0();
	}

	@Override
	public Long E0() {
		return end;
	}

	public Long getEnd() {
		return E0();
	}

	public void setEnd(Long end) {
		this.end = end;
	}

	public void setEndValue(Long end) {
		setEnd(end);
	}

	@Override
	public String U0() {
		return subtitle;
	}

	public String getSubtitle() {
		return U0();
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setSubtitleValue(String subtitle) {
		setSubtitle(subtitle);
	}

	@Override
	public boolean d0() {
		return enabled;
	}

	public boolean isEnabled() {
		return d0();
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setEnabledValue(boolean enabled) {
		setEnabled(enabled);
	}

	/**
	 * Here a() returns the timestamp, while in Answer2 the same-named method returns an id.
	 */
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
		setTimestamp( timestamp );
	}

	@Override
	public int b() {
		return count;
	}

	public int getCount() {
		return b();
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCountValue(int count) {
		setCount(count);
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

}
