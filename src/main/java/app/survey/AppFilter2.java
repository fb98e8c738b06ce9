/*
 * Realm model for a filter entry with label, name, note and three int fields level, sequence and
 * position. Overrides return one field each, the getX methods read through those overrides, and
 * each setXValue forwards to setX, which assigns the field.
 */
package app.survey;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.s0_2;

public class AppFilter2 extends RealmObject implements s0_2 {

	public String label;
	public String name;
	public String note;
	/**
	 * All three are primitives and start at 0 until set.
	 */
	public int level, sequence, position;

	/**
	 * Only a Realm-generated proxy subclass takes this branch; a plain instance skips it.
	 */
	public AppFilter2() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	@Override
	public String Q() {
		return label;
	}

	@Override
	public int Y0() {
		return level;
	}

	@Override
	public String Z() {
		return name;
	}

	@Override
	public int c() {
		return sequence;
	}

	@Override
	public int x0() {
		return position;
	}

	@Override
	public String o() {
		return note;
	}

	public String getLabel() {
		return Q();
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setLabelValue(String label) {
		setLabel(label);
	}

	public int getLevel() {
		return Y0();
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setLevelValue(int level) {
		setLevel(level);
	}

	public int getSequence() {
		return c();
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setSequenceValue(int sequence) {
		setSequence(sequence);
	}

	public int getPosition() {
		return x0();
	}

	/**
	 * The parameter named order is stored in position; getPosition reads it back through x0.
	 */
	public void setPosition(int order) {
		this.position = order;
	}

	public void setPositionValue(int order) {
		setPosition(order);
	}

	public String getName() {
		return Z();
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public void setNameValue(String name) {
		setName(name);
	}

	public String getNote() {
		return o();
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setNoteValue(String note) {
		setNote(note);
	}

}
