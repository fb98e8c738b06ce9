/*
 * Realm model for one key and value pair, read through two overrides that each return one field.
 */
package app.survey;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.m0_2;

public class AlertProperties extends RealmObject implements m0_2 {

	public String key;
	public String value;

	public AlertProperties() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	@Override
	public String o() {
		return value;
	}

	@Override
	public String K() {
		return key;
	}

}
