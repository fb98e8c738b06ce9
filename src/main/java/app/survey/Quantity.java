/*
 * Realm model for a named size with created and updated times, built like Percentage except that
 * the value is a long. Reads go through l, G0, a and c; writes go through setX or the forwarding
 * setXValue; toKey combines the two timestamps.
 */
package app.survey;

import io.realm.RealmObject;
import io.realm.i1_2;
import io.realm.internal.RealmObjectProxy;

public class Quantity extends RealmObject implements i1_2 {

	public String name;
	/**
	 * Primitive long, so it reads as 0 rather than null when never set.
	 */
	public long size;
	public long createdAt, updatedAt;

	public Quantity() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	@Override
	public String l() {
		return name;
	}

	@Override
	public long a() {
		return createdAt;
	}

	@Override
	public long c() {
		return updatedAt;
	}

	@Override
	public long G0() {
		return size;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNameValue(String name) {
		setName( name );
	}

	public long getUpdatedAt() {
		return c();
	}

	public void setUpdatedAt(long updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setUpdatedAtValue(long updatedAt) {
		setUpdatedAt( updatedAt );
	}

	public long getCreatedAt() {
		return a();
	}

	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}

	public void setCreatedAtValue(long createdAt) {
		setCreatedAt( createdAt );
	}

	public long getSize() {
		return G0();
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setSizeValue(long size) {
		setSize( size );
	}

	/**
	 * Both timestamps are joined as decimal digits with a ':' separator. For example, createdAt 5
	 * and updatedAt 60 give "5:60".
	 */
	public static String toKey(Quantity t) {
		// Name and size take no part, so records with equal timestamps share a key.
		return Long.toString( t.getCreatedAt()) + ":" + t.getUpdatedAt();
	}

}
