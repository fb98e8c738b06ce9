/*
 * Realm model with id, level, code, order and created and updated times. Getters read through the
 * overrides and setXValue forwards to setX; created is read through A0 and getCreated, but no
 * method in this class assigns it.
 */
package app.survey;

import io.realm.RealmObject;
import io.realm.a1_2;
import io.realm.internal.RealmObjectProxy;

public class Option2 extends RealmObject implements a1_2 {

	public long id;
	public int level;
	public String code;
	public long updated, created;
	public int order;

	/**
	 * Only a Realm-generated proxy subclass takes this branch; a plain instance skips it.
	 */
	public Option2() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	@Override
	public String d() {
		return code;
	}

	public String getCode() {
		return d();
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCodeValue(String code) {
		setCode(code);
	}

	/**
	 * A0 returns created and p0 returns updated.
	 */
	@Override
	public long A0() {
		return created;
	}

	@Override
	public long p0() {
		return updated;
	}

	public long getUpdated() {
		return p0();
	}

	public long getCreated() {
		return A0();
	}

	@Override
	public long a() {
		return id;
	}

	public long getId() {
		return a();
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setIdValue(long id) {
		setId(id);
	}

	@Override
	public int b() {
		return level;
	}

	public int getLevel() {
		return b();
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setLevelValue(int level) {
		setLevel(level);
	}

	public int getOrder() {
		return t0();
	}

	@Override
	public int t0() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setOrderValue(int order) {
		setOrder(order);
	}

	public void setUpdated(long updated) {
		this.updated = updated;
	}

	public void setUpdatedValue(long updated) {
		setUpdated(updated);
	}

}
