/*
 * Treats a profile as logged in only when its token is non-null and non-empty, and keeps a
 * Facebook-login flag.
 */
package com.pelviria;

import com.pelviria.profile.UserProfile;

public class UserSession {

	public synchronized boolean authenticate(UserProfile profile) {
		
		String token = profile.getToken();
		if (token != null && !token.isEmpty()) {
			
			return true;
		}
		
		return false;
	}

	public synchronized void setFacebookLogin() {
		facebookLogin = true;
	}
	
	private boolean facebookLogin;
	
}
