/*
 * Plain data holder with one private field and one getter/setter pair per stored value; no setter
 * checks or converts its argument, so nulls and any numbers are kept as given.
 */
package com.pelviria.profile;

import java.util.Date;

/**
 * The signed-in user's profile as LocalStorage keeps it in the preferences. The token is null when
 * nobody is signed in.
 */
public class UserProfile
{
	private String token;
	private String firstName;
	private String lastName;
	private String email;
	private Date birth;
	private long points;
	/**
	 * Starts at 0 when never set; nothing here gives particular values a meaning.
	 */
	private int gender;
	private String city;
	private String state;
	private String country;
	private String zipcode;
	private boolean complete;
	private Date memberSince;
	/**
	 * Each of these times is only stored here; nothing in this class compares it to the clock.
	 */
	private Date nextFeedbackTime;
	private Date nextFacebookShareTime;
	private String CPF;
	private String RG;
	/**
	 * The ten answers of the Critério Brasil, in the order of LocalStorage's keys; -1 is unanswered.
	 */
	private int[] criteriaBrazil;

	public String getToken()
	{
		return token;
	}

	public void setToken(String token)
	{
		this.token = token;
	}

	public String getFirstName()
	{
		return firstName;
	}

	public void setFirstName(String firstName)
	{
		this.firstName = firstName;
	}

	public String getLastName()
	{
		return lastName;
	}

	public void setLastName(String lastName)
	{
		this.lastName = lastName;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	/**
	 * Returns the stored Date itself, not a copy, so changing it changes this profile; the same
	 * holds for the other Date getters and setters.
	 */
	public Date getBirth()
	{
		return birth;
	}

	public void setBirth(Date birth)
	{
		this.birth = birth;
	}

	public long getPoints()
	{
		return points;
	}

	public void setPoints(long points)
	{
		this.points = points;
	}

	public int getGender()
	{
		return gender;
	}

	public void setGender(int gender)
	{
		this.gender = gender;
	}

	public String getCity()
	{
		return city;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public String getState()
	{
		return state;
	}

	public void setState(String state)
	{
		this.state = state;
	}

	public String getCountry()
	{
		return country;
	}

	public void setCountry(String country)
	{
		this.country = country;
	}

	public String getZipcode()
	{
		return zipcode;
	}

	public void setZipcode(String zipcode)
	{
		this.zipcode = zipcode;
	}

	/**
	 * Reports only the stored flag; it is not derived from whether the other fields are filled.
	 */
	public boolean isComplete()
	{
		return complete;
	}

	public void setComplete(boolean complete)
	{
		this.complete = complete;
	}

	public Date getMemberSince()
	{
		return memberSince;
	}

	public void setMemberSince(Date memberSince)
	{
		this.memberSince = memberSince;
	}

	public Date getNextFeedbackTime()
	{
		return nextFeedbackTime;
	}

	public void setNextFeedbackTime(Date nextFeedbackTime)
	{
		this.nextFeedbackTime = nextFeedbackTime;
	}

	public Date getNextFacebookShareTime()
	{
		return nextFacebookShareTime;
	}

	public void setNextFacebookShareTime(Date nextFacebookShareTime)
	{
		this.nextFacebookShareTime = nextFacebookShareTime;
	}

	public String getCPF()
	{
		return CPF;
	}

	public void setCPF(String CPF)
	{
		this.CPF = CPF;
	}

	public String getRG()
	{
		return RG;
	}

	public void setRG(String RG)
	{
		this.RG = RG;
	}

	/**
	 * Null when none was set; the array is not copied, so writing an element edits this profile.
	 */
	public int[] getCriteriaBrazil()
	{
		return criteriaBrazil;
	}

	/**
	 * Keeps the caller's array as is; neither its length nor the -1 for unanswered entries is
	 * checked here.
	 */
	public void setCriteriaBrazil(int[] criteriaBrazil)
	{
		this.criteriaBrazil = criteriaBrazil;
	}
}
