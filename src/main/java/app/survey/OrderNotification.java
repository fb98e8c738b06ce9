/*
 * Realm model with id, duration, name, summary, url and a ready flag; each field is read through
 * one short-named override, and the class declares no setters, so values are written through the
 * public fields.
 */
package app.survey;

import io.realm.RealmObject;
import io.realm.c1_2;
import io.realm.internal.RealmObjectProxy;

public class OrderNotification extends RealmObject implements c1_2 {

	public long id, duration;
	public String name,summary,url;
	public boolean ready;

	public OrderNotification() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	@Override
	public long a() {
		return id;
	}

	@Override
	public String n() {
		return name;
	}

	@Override
	public long q() {
		return duration;
	}

	@Override
	public String g() {
		return summary;
	}

	@Override
	public boolean p() {
		return ready;
	}

	@Override
	public String i() {
		return url;
	}

}
