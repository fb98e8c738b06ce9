/*
 * Realm model with a label, an int rank and a nullable Long score; c0, e and h return those three
 * fields, and each getter reads through its override.
 */
package app.survey;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.w0_2;

public class DisplayRule2 extends RealmObject implements w0_2 {

	public String label;
	public int rank;
	/**
	 * May be null, unlike rank, which defaults to 0.
	 */
	public Long score;

	public DisplayRule2() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	@Override
	public String c0() {
		return label;
	}
	
	public String getLabel() {
		return c0();
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setLabelValue(String label) {
		setLabel( label );
	}

	@Override
	public Long h() {
		return score;
	}
	
	public Long getScore() {
		return h();
	}
	
	public void setScore(Long score) {
		this.score = score;
	}

	public void setScoreValue(Long score) {
		setScore( score );
	}

	@Override
	public int e() {
		return rank;
	}
	
	public int getRank() {
		return e();
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setRankValue(int rank) {
		setRank( rank );
	}

}
