/*
 * Holds ranking figures for three periods (all time, monthly and trimestral), each as a rank, a
 * points total and a float progress value, plus an id for Entity. Every figure is set once in the
 * constructor, and setId is the only mutator.
 */
package com.pelviria.domain.entities.ranking;

import com.pelviria.domain.entities.Entity;

public class Ranking extends Entity {

	private long id;
	private long allTimeRank;
	private long allTimePoints;
	private float allTimeProgress;
	private long monthlyRank;
	private long monthlyPoints;
	private float monthlyProgress;
	private long trimestralRank;
	private long trimestralPoints;
	private float trimestralProgress;


	/**
	 * Arguments follow the period order all time, monthly, trimestral, each as rank, points,
	 * progress. Rank and points are both long, so swapping them still compiles and silently mixes
	 * the values.
	 */
	public Ranking(
	  long id,
	  long allTimeRank,
	  long allTimePoints,
	  float allTimeProgress,
	  long monthlyRank,
	  long monthlyPoints,
	  float monthlyProgress,
	  long trimestralRank,
	  long trimestralPoints,
	  float trimestralProgress
	) {
		this.id = id;
		this.allTimeRank = allTimeRank;
		this.allTimePoints = allTimePoints;
		this.allTimeProgress = allTimeProgress;
		this.monthlyRank = monthlyRank;
		this.monthlyPoints = monthlyPoints;
		this.monthlyProgress = monthlyProgress;
		this.trimestralRank = trimestralRank;
		this.trimestralPoints = trimestralPoints;
		this.trimestralProgress = trimestralProgress;
	}

	public long getAllTimeRank() {
		return allTimeRank;
	}

	@Override
	public long getId() {
		return id;
	}


	@Override
	public void setId(long id) {
		this.id = id;
	}

	public long getAllTimePoints() {
		return allTimePoints;
	}

	public float getAllTimeProgress() {
		return allTimeProgress;
	}

	public long getMonthlyRank() {
		return monthlyRank;
	}

	public long getMonthlyPoints() {
		return monthlyPoints;
	}

	public float getMonthlyProgress() {
		return monthlyProgress;
	}

	public long getTrimestralRank() {
		return trimestralRank;
	}

	public long getTrimestralPoints() {
		return trimestralPoints;
	}

	public float getTrimestralProgress() {
		return trimestralProgress;
	}



}
