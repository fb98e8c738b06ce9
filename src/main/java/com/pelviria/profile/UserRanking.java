/*
 * Plain holder of a user's rank position, point total and progress value for three periods: all
 * time, monthly and trimestral. Nothing here derives one value from another or checks ranges; each
 * setter stores its argument as given.
 */
package com.pelviria.profile;

public class UserRanking
{
	private long allTimeRank;
	private long allTimePoints;
	
	/**
	 * Progress is kept as a float apart from rank and points; no relation to them is enforced
	 * here.
	 */
	private float allTimeProgress;
	
	private long monthlyRank;
	private long monthlyPoints;
	
	private float monthlyProgress;
	
	private long trimestralRank;
	private long trimestralPoints;
	
	private float trimestralProgress;
	
	/**
	 * All fields start at zero until the setters fill them.
	 */
	public UserRanking()
	{

	}

	public long getAllTimeRank()
	{
		return allTimeRank;
	}

	public void setAllTimeRank(long allTimeRank)
	{
		this.allTimeRank = allTimeRank;
	}

	public long getAllTimePoints()
	{
		return allTimePoints;
	}

	public void setAllTimePoints(long allTimePoints)
	{
		this.allTimePoints = allTimePoints;
	}

	public long getMonthlyRank()
	{
		return monthlyRank;
	}

	public void setMonthlyRank(long monthlyRank)
	{
		this.monthlyRank = monthlyRank;
	}

	public long getMonthlyPoints()
	{
		return monthlyPoints;
	}

	public void setMonthlyPoints(long monthlyPoints)
	{
		this.monthlyPoints = monthlyPoints;
	}

	public long getTrimestralRank()
	{
		return trimestralRank;
	}

	public void setTrimestralRank(long trimestralRank)
	{
		this.trimestralRank = trimestralRank;
	}

	public long getTrimestralPoints()
	{
		return trimestralPoints;
	}

	public void setTrimestralPoints(long trimestralPoints)
	{
		this.trimestralPoints = trimestralPoints;
	}

	public float getAllTimeProgress()
	{
		return allTimeProgress;
	}

	public void setAllTimeProgress(float allTimeProgress)
	{
		this.allTimeProgress = allTimeProgress;
	}

	public float getMonthlyProgress()
	{
		return monthlyProgress;
	}

	public void setMonthlyProgress(float monthlyProgress)
	{
		this.monthlyProgress = monthlyProgress;
	}

	public float getTrimestralProgress()
	{
		return trimestralProgress;
	}

	public void setTrimestralProgress(float trimestralProgress)
	{
		this.trimestralProgress = trimestralProgress;
	}
}
