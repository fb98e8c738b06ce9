/*
 * IntentService whose work handler only logs that it started; the no-argument constructor lets the
 * platform create it and names its worker thread.
 */
package com.pelviria.services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

public class PollDataService extends IntentService
{
	public PollDataService()
	{
		this("PollDataService");
	}
	
	public PollDataService(String name)
	{
		super(name);
	}
	
	@Override
	protected void onHandleIntent(Intent workIntent)
	{
		Log.d("PELVIRIA_SERVICE", "Started!");
	}
}
