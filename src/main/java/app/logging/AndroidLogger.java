/*
 * Writes each message to the Android debug log under one fixed tag, prefixed by the name given at
 * construction and a colon.
 */
package app.logging;

import android.util.Log;

public class AndroidLogger extends Logger2 {

	public String tag;
	
	public AndroidLogger(String name) {
		this.tag = name;
	}

	@Override
	public void log(String msg) {
		Log.d("isoparser",tag+":"+msg);
	}

};
