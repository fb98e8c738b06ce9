/*
 * An unchangeable record of one filter linked to a publication: its own id, start and end strings,
 * a value and an int class. The constructor sets all of them once and the getters expose them.
 * Nothing here interprets or checks the values.
 */
package com.pelviria.domain.entities.survey;

public class AppFilter {

	private final int publicationId;
	private final int filterId;
	private final String start;
	private final String end;
	private final String value;
	private final int filterClass;
	
	public AppFilter(int filterId, int publicationId, String start, String end, String value, int filterClass) {
		super();

		this.filterId = filterId;
		this.publicationId = publicationId;
		this.start = start;
		this.end = end;
		this.value = value;
		this.filterClass = filterClass;
	}

	public String getEnd() {
		return end;
	}

    public int getFilterClass() {
        return filterClass;
    }

    public int getFilterId() {
		return filterId;
	}

	public int getPublicationId() {
		return publicationId;
	}

	public String getStart() {
		return start;
	}

	public String getValue() {
		return value;
	}
}
