/*
 * Pairs a presenter-side Actions interface, which loads the profile info and the invitation code,
 * with a View that shows a message by resource id, the invitation code and a profile picture URL.
 */
package com.pelviria.meseemsapp.modules.account.sendInvite.contracts;

import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

public interface InviteFriendsContract
{

	interface Actions extends BaseActions
	{

		void loadProfileInfo();

		void loadInvitationCode();
	}

	interface View extends BaseView {

		void showNonInteractiveMessage(int resMessageId);

		void showInvitationCode(String invitationCode);

		void showUserProfilePicture(String profilePictureUrl);
	}
}
