/*
 * Holds a state's name, acronym and city list, set through the nested Builder. build returns the
 * one State the builder holds, so with calls after build still change it, and getCities returns
 * the stored list itself.
 */
package com.pelviria.domain.entities.preferences;

import java.util.List;

public class State {

	private String name;
	private String acronym;
	private List<CharSequence> cities;

	public String getName() {
		return name;
	}

	public String getAcronym() {
		return acronym;
	}

	public List<CharSequence> getCities() {
		return cities;
	}

	public static class Builder {
		private State mState;

		public Builder() {
			mState = new State();
		}

		public Builder withName(String name) {
			mState.name = name;
			return this;
		}

		public Builder withAcronym(String acronym) {
			mState.acronym = acronym;
			return this;
		}

		public Builder withCities(List<CharSequence> cities) {
			mState.cities = cities;
			return this;
		}

		public State build() {
			return mState;
		}
	}
}
