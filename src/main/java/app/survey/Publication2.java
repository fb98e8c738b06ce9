/*
 * Realm model for a publication with an id, six text fields and a RealmList of Survey2 items. Each
 * field has a short-named override, a getter that calls it, a setter and a setXValue that forwards
 * to the setter. The items list carries its element type only in getItems and setItemsValue; y0
 * and setItems use the raw RealmList.
 */
package app.survey;

import app.data.Identifiable;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.g1_2;
import io.realm.internal.RealmObjectProxy;

public class Publication2 extends RealmObject implements g1_2, Identifiable {
	
	public long id;
	public String title, description, summary, code, note, tagline;
	public RealmList<Survey2> items;

	/**
	 * Only a Realm-generated proxy subclass takes this branch; a plain instance skips it.
	 */
	public Publication2() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	@Override
	public String H0() {
		return title;
	}

	public String getTitle() {
		return H0();
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setTitleValue(String title) {
		setTitle( title );
	}

	@Override
	public String f() {
		return summary;
	}
	
	public String getSummary() {
		return f();
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setSummaryValue(String summary) {
		setSummary( summary );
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
		setId( id );
	}

	@Override
	public String a0() {
		return note;
	}

	public String getNote() {
		return a0();
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setNoteValue(String note) {
		setNote (note );
	}

	@Override
	public String v0() {
		return tagline;
	}

	public String getTagline() {
		return v0();
	}
	
	public void setTagline(String tagline) {
		this.tagline = tagline;
	}

	public void setTaglineValue(String tagline) {
		setTagline( tagline );
	}

	/**
	 * The suppression covers converting the raw RealmList from y0 to RealmList<Survey2> without a
	 * check.
	 */
	@SuppressWarnings("unchecked")
	public RealmList<Survey2> getItems() {
		return y0();
	}

	@Override
	public RealmList y0() {
		return items;
	}

	/**
	 * Takes the raw type; setItemsValue is the variant whose parameter is typed
	 * RealmList<Survey2>.
	 */
	public void setItems(RealmList items) {
		this.items = items;
	}

	public void setItemsValue(RealmList<Survey2> items){
		setItems(items);
	}

	@Override
	public String F() {
		return description;
	}

	public String getDescription() {
		return F();
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDescriptionValue(String description) {
		setDescription( description );
	}

	@Override
	public String g() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCodeValue(String code) {
		setCode( code );
	}

	public String getCode() {
		return g();
	}

}
