/*
 * Realm model for a named ratio with created and modified times. Reads go through l, S, a and c,
 * writes through setX or the forwarding setXValue, and toKey builds a string key from the two
 * timestamps alone.
 */
package app.survey;

import io.realm.RealmObject;
import io.realm.e1_2;
import io.realm.internal.RealmObjectProxy;

public class Percentage extends RealmObject implements e1_2 {

	public String name;
	/**
	 * Stored as a plain double, with no range enforced by this class.
	 */
	public double ratio;
	public long createdAt, modifiedAt;

	public Percentage() {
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
		return modifiedAt;
	}

	@Override
	public double S() {
		return ratio;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNameValue(String name) {
		setName( name );
	}

	public long getModifiedAt() {
		return c();
	}

	public void setModifiedAt(long modifiedAt) {
		this.modifiedAt = modifiedAt;
	}

	public void setModifiedAtValue(long modifiedAt) {
		setModifiedAt( modifiedAt );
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

	public double getRatio() {
		return S();
	}

	public void setRatio(double ratio) {
		this.ratio = ratio;
	}

	public void setRatioValue(double ratio) {
		setRatio( ratio );
	}

	/**
	 * Both timestamps are joined as decimal digits with a ':' separator. For example, createdAt
	 * 1700 and modifiedAt 25 give "1700:25".
	 */
	public static String toKey(Percentage t) {
		// Name and ratio take no part, so two records with equal timestamps produce the same key.
		return Long.toString( t.getCreatedAt()) + ":" + t.getModifiedAt();
	}

}
