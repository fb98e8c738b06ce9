/*
 * Realm model for an alert holding an id, name, description, pinned flag, count and a list of
 * AlertProperties rows; each short-named override returns exactly one of those fields.
 */
package app.survey;

import app.data.Identifiable;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.o0_2;

public class Alert extends RealmObject implements o0_2, Identifiable {

	public long id;
	public String name;
	public String description;
	public boolean pinned;
	public int count;
	public RealmList<AlertProperties> tracks;

	/**
	 * Only a Realm-generated proxy subclass takes this branch and receives its object context; a
	 * plain new Alert skips it.
	 */
	public Alert() {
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
	public String i() {
		return description;
	}

	@Override
	public boolean p() {
		return pinned;
	}

	@Override
	public int O0() {
		return count;
	}

	/**
	 * Uses the raw list type, so callers get a RealmList without its element type.
	 */
	@Override
	public RealmList z() {
		return tracks;
	}

}
