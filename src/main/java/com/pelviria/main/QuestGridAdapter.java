/*
 * Fills a grid of quest buttons from a list of labels and handles taps on them. Each call to
 * getView inflates a new row, measures it to track the tallest row seen so far, and colours it by
 * position. Positions 0 to 2 read the stored user profile, and for position 2 also the feedback
 * status, to choose between an unselected colour and an active quest colour, while position 3
 * always gets the invite colour. onItemClick uses the same positions and the same dates to decide
 * whether to open the profile, share, feedback or invite screen, so the label order in the list
 * fixes both the colour and the action. The context must be an Activity, since getView casts it to
 * get an inflater.
 */
package com.pelviria.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelviria.InviteFriendsActivity;
import com.pelviria.PelviRiaApplication;
import com.pelviria.ProfileActivity;
import com.pelviria.R;
import com.pelviria.ShareOnFacebookActivity;
import com.pelviria.feedback.Feedback;
import com.pelviria.feedback.FeedbackActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class QuestGridAdapter extends ArrayAdapter<String> implements AdapterView.OnItemClickListener
{
	Context context;
	List<String> data = null;
	int layoutResourceId;
	/**
	 * Largest row height measured by getView so far; it only grows and stays 0 until a row has
	 * been built.
	 */
	private int maxHeight = 0;

	public QuestGridAdapter(Context context, int layoutResourceId, List<String> data)
	{
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// initialize
		LayoutInflater inflater = ((Activity)context).getLayoutInflater();
		View row = inflater.inflate(layoutResourceId, parent, false);
		TextView text = (TextView)row.findViewById(R.id.activity_home_quest);
		text.setText(data.get(position));

		// get max height
		row.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// Measuring with UNSPECIFIED specs gives the row's natural height with no limit from the
		// parent; for example, rows of 80 and 120 pixels leave maxHeight at 120.
		if(maxHeight < row.getMeasuredHeight())
		{
			maxHeight = row.getMeasuredHeight();
		}

		// validate button state based on update date
		validateButton(position, text);

		return row;
	}

	/**
	 * Reflects only rows that getView has already built, so a value read before any row exists is
	 * 0.
	 */
	public int getMaxHeight()
	{
		return maxHeight;
	}

	/**
	 * Positions above 3 match no case and keep the background from the layout.
	 */
	private void validateButton(int position, View text)
	{
		// The current time is read once, so every date in this call is compared against the same
		// moment.
		Date currentDate = Calendar.getInstance().getTime();

		switch(position)
		{
			// complete profile
			case 0:
				boolean isComplete = ((PelviRiaApplication)getContext().getApplicationContext()).getStorage().getUserProfile().isComplete();
				if(isComplete)
				{
					text.setBackgroundColor(getContext().getResources().getColor(R.color.button_unselected_color));
				}
				else
				{
					text.setBackgroundColor(getContext().getResources().getColor(R.color.quest_complete_profile));
				}
				break;
			// facebook share content
			case 1:
				Date nextShare = ((PelviRiaApplication)getContext().getApplicationContext()).getStorage().getUserProfile().getNextFacebookShareTime();
				Log.d("TAG", nextShare + "");
				// A share time still in the future dims the button; at or past it, the quest
				// colour shows. For example, a next share at 10:00 with the time now 09:00 gives
				// the unselected colour.
				if(nextShare.after(currentDate))
				{
					text.setBackgroundColor(getContext().getResources().getColor(R.color.button_unselected_color));
				}
				else
				{
					text.setBackgroundColor(getContext().getResources().getColor(R.color.quest_facebook));
				}
				break;
			// feedback
			case 2:
				Date nextFeedback = ((PelviRiaApplication)getContext().getApplicationContext()).getStorage().getUserProfile().getNextFeedbackTime();
				Feedback.STATUS status = ((PelviRiaApplication)getContext().getApplicationContext()).getStorage().getFeedback().getStatus();

				// Dimmed only when the next feedback time is still ahead and the status is not
				// UNAVAILABLE; for example, status UNAVAILABLE shows the feedback colour even if
				// the next time is tomorrow.
				if(nextFeedback.after(currentDate) && status != Feedback.STATUS.UNAVAILABLE)
				{
					text.setBackgroundColor(getContext().getResources().getColor(R.color.button_unselected_color));
				}
				else
				{
					text.setBackgroundColor(getContext().getResources().getColor(R.color.quest_feedback));
				}
				break;
			// invite friends
			case 3:
				text.setBackgroundColor(getContext().getResources().getColor(R.color.quest_invite));
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Date currentDate = Calendar.getInstance().getTime();

		// Cases follow the same positions as validateButton; default covers position 3 and any
		// higher position, all of which open the invite screen.
		switch(position)
		{
			// complete profile
			case 0:
				Intent i = new Intent(getContext(), ProfileActivity.class);
				getContext().startActivity(i);
				break;
			// facebook share app
			case 1:
				Date nextShare = ((PelviRiaApplication)getContext().getApplicationContext()).getStorage().getUserProfile().getNextFacebookShareTime();
				// Only a share time strictly earlier than now opens the share screen; otherwise
				// the tap does nothing.
				if(nextShare.before(currentDate))
				{
					Intent shareIntent = new Intent(getContext(), ShareOnFacebookActivity.class);
					getContext().startActivity(shareIntent);
				}
				break;
			// feedback
			case 2:
				Date nextFeedback = ((PelviRiaApplication)getContext().getApplicationContext()).getStorage().getUserProfile().getNextFeedbackTime();
				Feedback.STATUS status = ((PelviRiaApplication)getContext().getApplicationContext()).getStorage().getFeedback().getStatus();

				// Opens feedback when the wait has passed or the status is UNAVAILABLE; otherwise
				// the tap does nothing.
				if(nextFeedback.before(currentDate) || status == Feedback.STATUS.UNAVAILABLE)
				{
					Intent feedbackIntent = new Intent(getContext(), FeedbackActivity.class);
					getContext().startActivity(feedbackIntent);
				}
				break;
			// invite friends
			default:
				Intent inviteIntent = new Intent(getContext(), InviteFriendsActivity.class);
				getContext().startActivity(inviteIntent);
				break;
		}
	}
}
