package com.pelviria.domain.entities.ranking;

import com.pelviria.domain.entities.Entity;
import com.pelviria.domain.utils.StringUtils;

public class UserInfo extends Entity {

	private long id;
	private String facebookId;
	private String firstName;
	private String lastName;
	private String nickname;
	private boolean isSelf;

	public UserInfo(long id, String facebookId, String firstName, String lastName, String nickname, boolean isSelf) {
		this.id = id;
		this.facebookId = facebookId;
		this.firstName = firstName;
		this.lastName = lastName;
		this.nickname = nickname;
		this.isSelf = isSelf;
	}

	public boolean isSelf() {
		return isSelf;
	}

	public String getFacebookId() {
		return facebookId;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	/**
	 * When nickname is null or empty, first and last name are joined with a space. For example,
	 * "Ana" and "Lima" give "Ana Lima". A null part is left out.
	 */
	public String getNickname() {
		return StringUtils.isNullOrEmpty(nickname) ?
		  StringUtils.joinNames(firstName, lastName) : nickname;
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public void setId(long userId) {
		this.id = userId;
	}
}
