/*
 * Holds a tag's name, int type, description and post count, each set once in the constructor and
 * only read through getters.
 */
package com.pelviria.domain.entities.social;

public class PostTag {
	private String name;
	private int type;
	private String description;
	private int postCount;

	public PostTag(String name, int type, String description, int postCount) {
		this.name = name;
		this.type = type;
		this.description = description;
		this.postCount = postCount;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}

	public int getPostCount() {
		return postCount;
	}
}
