/*
 * Describes the author of a post: first and last name, nickname, Facebook id, follower and
 * following counts and a followed flag, with the Entity id stored as appUserId. The constructor is
 * private, so instances come only from Author.Builder, whose with methods fill fields on a single
 * Author.
 */
package com.pelviria.domain.entities.social;

import com.pelviria.domain.entities.Entity;
import com.pelviria.domain.utils.StringUtils;

public class Author  extends Entity {

	private long appUserId;
	private String firstName;
	private String lastName;
	private String nickname;
	private String facebookId;
	private int followers;
	private boolean followed;
	private int following;

	private Author() {}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	/**
	 * Uses the nickname when it is non-empty. Otherwise it joins first and last name with a space,
	 * and a null part is left out.
	 */
	public String getNickname() {
		return StringUtils.isNullOrEmpty(nickname) ?
		  StringUtils.joinNames(firstName, lastName) : nickname;
	}

	public String getFacebookId() {
		return facebookId;
	}

	public int getFollowers() {
		return followers;
	}

	public boolean isFollowed() {
		return followed;
	}

	public int getFollowing() {
		return following;
	}

	@Override
	public long getId() {
		return appUserId;
	}

	@Override
	public void setId(long userId) {
		this.appUserId = userId;
	}

	public static class Builder {

		/**
		 * The one Author every with call writes to. build returns this same object, so with calls
		 * after build change the author already handed out.
		 */
		private Author author;

		private Builder() {
			author = new Author();
		}

		public Author build() {
			return author;
		}

		/**
		 * The Builder constructor is private, so this static method is the only way to get a
		 * builder.
		 */
		public static Builder builder() {
			return new Builder();
		}

		public Builder withAppUserId(long appUserId) {
			author.appUserId = appUserId;
			return this;
		}

		public Builder withFirstName(String firstName) {
			author.firstName = firstName;
			return this;
		}

		public Builder withLastName(String lastName) {
			author.lastName = lastName;
			return this;
		}

		public Builder withNickname(String nickname) {
			author.nickname = nickname;
			return this;
		}

		public Builder withFacebookId(String facebookId) {
			author.facebookId = facebookId;
			return this;
		}

		public Builder withFollowers(int followers) {
			author.followers = followers;
			return this;
		}

		public Builder withFollowed(boolean followed) {
			author.followed = followed;
			return this;
		}

		public Builder withFollowing(int following) {
			author.following = following;
			return this;
		}

	}
}
