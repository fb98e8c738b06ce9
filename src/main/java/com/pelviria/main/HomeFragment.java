/*
 * Builds a home screen from three sections stacked in one vertical layout: a profile header, two
 * flippable ranking and points cards, and a quest grid. onCreateView inflates and wires the
 * sections, then starts two loaders whose callbacks fill in profile and ranking values once the
 * data arrives. The profile callback updates views only if the application session accepts the
 * loaded profile. Tapping a card's circle opens a dialog: the points dialog reads stored profile
 * and ranking numbers, while the ranking dialog sends a leaderboard request and fills its list on
 * the UI thread when the response arrives. Card flips play a left or right swipe sound depending
 * on which face is hidden.
 */
package com.pelviria.main;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.Session;
import com.pelviria.PelviRiaApplication;
import com.pelviria.PrizeActivity;
import com.pelviria.R;
import com.pelviria.TrophyActivity;
import com.pelviria.core.datamodel.AppUserInfo;
import com.pelviria.core.datamodel.AppUserRank;
import com.pelviria.core.storage.Storage;
import com.pelviria.core.web.JsonReader;
import com.pelviria.core.web.WebApiClient;
import com.pelviria.core.web.WebApiClientListener;
import com.pelviria.media.SoundPlayer;
import com.pelviria.profile.UserProfile;
import com.pelviria.profile.UserRanking;
import com.pelviria.shop.RankingListingAdapter;
import com.pelviria.tasks.ProfileLoader;
import com.pelviria.tasks.UserRankingLoader;
import com.pelviria.ui.CirclePhotoView;
import com.pelviria.ui.CircleProgressView;
import com.pelviria.ui.FlipAnimation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends Fragment {

	/**
	 * Fixed quest labels; initializeQuestListingView copies them into a new ArrayList, so the
	 * adapter works on its own list and not on this static array.
	 */
	final static String options[] = { "COMPLETE SEU PERFIL!", "DIVULGUE NAS REDES SOCIAIS",
			"DÊ SEU FEEDBACK AO PELVIRIA", "CONVIDE AMIGOS" };

	/**
	 * Section roots inflated in onCreateView; the update methods find child views through them, so
	 * those methods can only run after onCreateView has set these fields.
	 */
	private View mProfile;
	private View mRanking;
	private View mQuests;

	private GridView gridView;
	private QuestGridAdapter questAdapter;

	private SoundPlayer swipeLeftSound;
	private SoundPlayer swipeRightSound;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both players are built once per fragment with the application context; flipCard picks
		// one of them depending on the flip direction.
		swipeLeftSound = new SoundPlayer(getActivity().getApplicationContext(), SoundPlayer.SOUND.SWIPE_LEFT);
		swipeRightSound = new SoundPlayer(getActivity().getApplicationContext(), SoundPlayer.SOUND.SWIPE_RIGHT);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The three sections are added to activity_home_body in this order, so they appear top to
		// bottom as profile, ranking cards and quests. The loaders start only after the views
		// exist because their callbacks write into mProfile and mRanking.
		View rootView = inflater.inflate(R.layout.activity_home, container, false);
		LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.activity_home_body);

		initializeProfileView(layout, inflater);
		initializeRankingView(layout, inflater);
		initializeQuestListingView(layout, inflater);
		initializeLoaders();

		String FILENAME = "profile_picture.jpg";

		// The stored profile picture is read synchronously here; when none is stored, bmp is null
		// and the photo view keeps its layout default.
		Bitmap bmp = ((PelviRiaApplication)this.getActivity().getApplication()).getStorage().getBitmapFromFile(this.getActivity().getApplicationContext(), "PROFILE", FILENAME);
		CirclePhotoView photo = (CirclePhotoView) mProfile.findViewById(R.id.activity_home_profile_photo);

		if(bmp != null){
			photo.setImage(bmp);
		}

		return rootView;
	}

	private void initializeLoaders() {
		// Ids 0 and 1 keep the two loaders apart in this fragment's LoaderManager; initLoader
		// reuses an existing loader with the same id and delivers its last result again instead of
		// loading anew.
		getLoaderManager().initLoader(0, null, new ProfileLoaderManager());
		getLoaderManager().initLoader(1, null, new RankingLoaderManager());
	}

	private void initializeProfileView(ViewGroup rootView, LayoutInflater inflater) {
		// Inflated without a parent, so addView on the next line supplies the layout params.
		mProfile = inflater.inflate(R.layout.activity_home_profile, null, false);
		rootView.addView(mProfile);
	}

	/**
	 * Abbreviates every last-name word except the final one to its initial. Example: first name
	 * "Ana" and last name "Maria Souza Lima" give "Ana M. S. Lima"; a single last name "Lima"
	 * gives "Ana Lima".
	 */
	private void updateProfileView(UserProfile profile) {

		String name = profile.getFirstName();
		String[] lastNames = profile.getLastName().split(" ");

		// A last name made only of spaces splits into an empty array, so the first name is shown
		// alone.
		if (lastNames.length > 0) {
			for (int i = 0; i < lastNames.length-1; i++)
				name += " " + lastNames[i].charAt(0) + ".";
			name += " " + lastNames[lastNames.length-1];

		}

		TextView nameView = (TextView) mProfile.findViewById(R.id.activity_home_profile_name);
		nameView.setText(name);

		TextView emailView = (TextView) mProfile.findViewById(R.id.activity_home_profile_email);
		emailView.setText(profile.getEmail());

		// Shows the stored level name, a middle dot, then the number of awarded trophies, e.g.
		// level name followed by " · 3".
		TextView levelView = (TextView) mProfile.findViewById(R.id.activity_home_profile_level);
		levelView.setText(((PelviRiaApplication) getActivity().getApplication()).getStorage().getLevelName() + " · "
				+ ((PelviRiaApplication) getActivity().getApplication()).getStorage().getTrophiesAwarded().length);
	}

	/**
	 * setBackground at the bottom of this method needs API 16; the runtime SDK check falls back to
	 * setBackgroundDrawable on older devices.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void initializeRankingView(ViewGroup rootView, LayoutInflater inflater) {
		mRanking = inflater.inflate(R.layout.activity_home_ranking, null, false);
		rootView.addView(mRanking);

		// Each ranking item is a RelativeLayout holding two stacked card faces: child 1 is used as
		// the front face (card1) and child 0 as the back face (card2). updateRankingView depends
		// on the same index mapping.
		final RelativeLayout item1 = (RelativeLayout) mRanking.findViewById(R.id.activity_home_ranking_item1);
		final View block1card1 		= item1.getChildAt(1);
		final View block1card2		= item1.getChildAt(0);

		final RelativeLayout item2 = (RelativeLayout) mRanking.findViewById(R.id.activity_home_ranking_item2);
		final View block2card1 		= item2.getChildAt(1);
		final View block2card2		= item2.getChildAt(0);

		// In block 1, card1 shows the monthly ranking and card2 the overall one; in block 2, card1
		// shows Seems and card2 MegaSeems.
		final String block1title = "RANKING";
		final String block2title = "PONTOS";

		((TextView)block1card1.findViewById(R.id.activity_home_ranking_block_title)).setText(block1title);
		((TextView)block1card2.findViewById(R.id.activity_home_ranking_block_title)).setText(block1title);

		((TextView)block1card1.findViewById(R.id.activity_home_ranking_block_subtitle)).setText("MENSAL");
		((TextView)block1card2.findViewById(R.id.activity_home_ranking_block_subtitle)).setText("GERAL");

		final TextView button1 = (TextView) block1card1.findViewById(R.id.activity_home_ranking_block_button);
		button1.setText("Troféus");
		final TextView button2 = (TextView) block1card2.findViewById(R.id.activity_home_ranking_block_button);
		button2.setText("Troféus");

		// One listener serves the trophy button on both faces, so either face clears the glow on
		// both buttons before opening the trophy screen.
		View.OnClickListener trophiesListener = new View.OnClickListener() {
			public void onClick(View v) {
				// Disable notification
				stopGlowing(button1);
				stopGlowing(button2);

				// Open trophy menu
				Intent i = new Intent(getActivity(), TrophyActivity.class);
				getActivity().startActivity(i);
			}
		};

		button1.setOnClickListener(trophiesListener);
		button2.setOnClickListener(trophiesListener);

		// Both arrows of block 1 flip the same item; each face keeps only the arrow that leads to
		// the other face, so the front hides its back arrow and the back hides its next arrow.
		View.OnClickListener block1flipListener = new View.OnClickListener() {
			public void onClick(View v) {
				onRankingCardFlip(item1, block1card1, block1card2);
			}
		};

		ImageView back  = (ImageView) block1card2.findViewById(R.id.activity_home_ranking_block_back);
		back.setOnClickListener(block1flipListener);
		// mutate() comes before setColorFilter so the tint changes only this view's drawable and
		// not the state shared with other drawables from the same resource.
		back.getDrawable().mutate();
		back.getDrawable().setColorFilter(getResources().getColor(R.color.design_blue), PorterDuff.Mode.SRC_ATOP);
		block1card1.findViewById(R.id.activity_home_ranking_block_back).setVisibility(View.INVISIBLE);

		ImageView next = (ImageView) block1card1.findViewById(R.id.activity_home_ranking_block_next);
		next.setOnClickListener(block1flipListener);
		next.getDrawable().mutate();
		next.getDrawable().setColorFilter(getResources().getColor(R.color.design_blue), PorterDuff.Mode.SRC_ATOP);
		block1card2.findViewById(R.id.activity_home_ranking_block_next).setVisibility(View.INVISIBLE);

		// RANKING CLICK LISTENER
		((CircleProgressView)block1card1.findViewById(R.id.activity_home_ranking_block_circle)).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// 0 selects the monthly ranking; showRankingDialog treats any other value as the
				// overall ranking.
				showRankingDialog(0);
			}

		});

		((CircleProgressView)block1card2.findViewById(R.id.activity_home_ranking_block_circle)).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				showRankingDialog(1);
			}

		});

		((TextView)block2card1.findViewById(R.id.activity_home_ranking_block_title)).setText(block2title);
		((TextView)block2card2.findViewById(R.id.activity_home_ranking_block_title)).setText(block2title);

		TextView seemsSubtitle = (TextView)block2card1.findViewById(R.id.activity_home_ranking_block_subtitle);
		seemsSubtitle.setText("SEEMS");
		seemsSubtitle.setTextColor(getResources().getColor(R.color.design_yellow));

		TextView megaSeemsSubtitle = (TextView)block2card2.findViewById(R.id.activity_home_ranking_block_subtitle);
		megaSeemsSubtitle.setText("MEGASEEMS");
		megaSeemsSubtitle.setTextColor(getResources().getColor(R.color.design_yellow));

		final TextView buttonPoints1 = (TextView) block2card1.findViewById(R.id.activity_home_ranking_block_button);
		buttonPoints1.setText("Converter Pontos");
		final TextView buttonPoints2 = (TextView) block2card2.findViewById(R.id.activity_home_ranking_block_button);
		buttonPoints2.setText("Converter Pontos");

		// The SDK level decides which background setter is called.
		int sdk = android.os.Build.VERSION.SDK_INT;
		if(sdk < Build.VERSION_CODES.JELLY_BEAN){
			buttonPoints1.setBackgroundDrawable(getResources().getDrawable(R.drawable.pelviria_yellow_button));
			buttonPoints2.setBackgroundDrawable(getResources().getDrawable(R.drawable.pelviria_yellow_button));
		}
		else{
			buttonPoints1.setBackground(getResources().getDrawable(R.drawable.pelviria_yellow_button));
			buttonPoints2.setBackground(getResources().getDrawable(R.drawable.pelviria_yellow_button));
		}


		View.OnClickListener prizesListener = new View.OnClickListener() {
			public void onClick(View v) {
				// Open premios menu
				Intent i = new Intent(getActivity(), PrizeActivity.class);
				getActivity().startActivity(i);
			}
		};

		buttonPoints1.setOnClickListener(prizesListener);
		buttonPoints2.setOnClickListener(prizesListener);

		View.OnClickListener block2flipListener = new View.OnClickListener() {
			public void onClick(View v) {
				onRankingCardFlip(item2, block2card1, block2card2);
			}
		};

		ImageView back1  = (ImageView) block2card2.findViewById(R.id.activity_home_ranking_block_back);
		back1.setOnClickListener(block2flipListener);
		back1.getDrawable().mutate();
		back1.getDrawable().setColorFilter(getResources().getColor(R.color.design_yellow), PorterDuff.Mode.SRC_ATOP);
		block2card1.findViewById(R.id.activity_home_ranking_block_back).setVisibility(View.INVISIBLE);

		ImageView next1 = (ImageView) block2card1.findViewById(R.id.activity_home_ranking_block_next);
		next1.setOnClickListener(block2flipListener);
		next1.getDrawable().mutate();
		next1.getDrawable().setColorFilter(getResources().getColor(R.color.design_yellow), PorterDuff.Mode.SRC_ATOP);
		block2card2.findViewById(R.id.activity_home_ranking_block_next).setVisibility(View.INVISIBLE);

		((CircleProgressView)block2card1.findViewById(R.id.activity_home_ranking_block_circle)).setProgressColor(getResources().getColor(R.color.design_yellow));
		((CircleProgressView)block2card2.findViewById(R.id.activity_home_ranking_block_circle)).setProgressColor(getResources().getColor(R.color.design_yellow));

		((CircleProgressView)block2card2.findViewById(R.id.activity_home_ranking_block_circle)).fillCircle();


		// Both point circles open the same points dialog.
		View.OnClickListener pointsListener = new View.OnClickListener() {
			public void onClick(View v) {
				showPointsDialog();
			}
		};

		((CircleProgressView)block2card1.findViewById(R.id.activity_home_ranking_block_circle)).setOnClickListener(pointsListener);
		((CircleProgressView)block2card2.findViewById(R.id.activity_home_ranking_block_circle)).setOnClickListener(pointsListener);
	}

	/**
	 * Fills block 1 with the loaded monthly and overall rank and progress, then turns the trophy
	 * buttons' glow on or off from the stored new-trophy flag.
	 */
	private void updateRankingView(UserRanking ranking) {
		final RelativeLayout item1 = (RelativeLayout) mRanking.findViewById(R.id.activity_home_ranking_item1);
		final View block1card1 		= item1.getChildAt(1);
		final View block1card2		= item1.getChildAt(0);

		RelativeLayout item2 = (RelativeLayout) mRanking.findViewById(R.id.activity_home_ranking_item2);

		((TextView)block1card1.findViewById(R.id.activity_home_ranking_block_text)).setText(String.valueOf(ranking.getMonthlyRank()));
		((TextView)block1card2.findViewById(R.id.activity_home_ranking_block_text)).setText(String.valueOf(ranking.getAllTimeRank()));

		((CircleProgressView)block1card1.findViewById(R.id.activity_home_ranking_block_circle)).setProgress(ranking.getMonthlyProgress());
		((CircleProgressView)block1card2.findViewById(R.id.activity_home_ranking_block_circle)).setProgress(ranking.getAllTimeProgress());

		if (((PelviRiaApplication) getActivity().getApplication()).getStorage().getNewTrophyFlag()) {
			startGlowing(block1card1.findViewById(R.id.activity_home_ranking_block_button));
			startGlowing(block1card2.findViewById(R.id.activity_home_ranking_block_button));
		} else	{
			stopGlowing(block1card1.findViewById(R.id.activity_home_ranking_block_button));
			stopGlowing(block1card2.findViewById(R.id.activity_home_ranking_block_button));
		}
	}

	/**
	 * Splits points into thousands: the Seems face shows the full total and its circle the
	 * progress inside the current thousand, and the MegaSeems face shows whole thousands. Example:
	 * 2350 points give progress (2350 % 1000) / 1000f = 0.35, text "2350" and "2". The (int) cast
	 * truncates the long points before the arithmetic.
	 */
	private void updateRankingView(UserProfile profile) {

		RelativeLayout item2 = (RelativeLayout) mRanking.findViewById(R.id.activity_home_ranking_item2);
		final View block2card1 		= item2.getChildAt(1);
		final View block2card2		= item2.getChildAt(0);

		((CircleProgressView)block2card1.findViewById(R.id.activity_home_ranking_block_circle)).setProgress((int)profile.getPoints() % 1000/1000f);
		((TextView)block2card1.findViewById(R.id.activity_home_ranking_block_text)).setText( String.valueOf(profile.getPoints()));
		((TextView)block2card2.findViewById(R.id.activity_home_ranking_block_text)).setText( String.valueOf((int)profile.getPoints() / 1000) );
	}

	private void initializeQuestListingView(ViewGroup rootView, LayoutInflater inflater) {
		mQuests = inflater.inflate(R.layout.activity_home_quest_listing, null, false);
		rootView.addView(mQuests);

		// Found through the body layout, which works only because mQuests was added to it on the
		// line before.
		gridView = (GridView) rootView.findViewById(R.id.activity_home_quest_gridview);
		questAdapter = new QuestGridAdapter(getActivity(), R.layout.activity_home_quest, new ArrayList<String>(Arrays.asList(options)));
		gridView.setAdapter(questAdapter);
		// The adapter also handles item clicks for the grid.
		gridView.setOnItemClickListener(questAdapter);
	}

	private void updateQuestListingView(UserProfile profile) {
		// Only asks the grid to redraw from the adapter's current data.
		questAdapter.notifyDataSetChanged();
	}

	public void onRankingCardFlip(final View rootLayout, View cardFace, View cardBack ) {
		flipCard(rootLayout, cardFace, cardBack);
	}

	/**
	 * Direction depends on the front face: when it is GONE the back is showing, so the animation
	 * is reversed and the left sound plays; otherwise it flips forward with the right sound. The
	 * animation runs on the item container so both faces rotate together.
	 */
	private void flipCard(final View rootLayout, View cardFace, View cardBack) {
		FlipAnimation flipAnimation = new FlipAnimation(cardFace, cardBack);

		if (cardFace.getVisibility() == View.GONE) {
			flipAnimation.reverse();
			swipeLeftSound.play();
		} else swipeRightSound.play();

		rootLayout.startAnimation(flipAnimation);
	}

	public void startGlowing(View v) {

	}

	public void stopGlowing(View v) {

	}

	/**
	 * Builds the points dialog from Storage, not from loader results. Example with 2350 points:
	 * "650 Seems" still needed for the next thousand, balance "350 Seems (2 MegaSeems)", and with
	 * 5000 all-time points the converted line reads 5000 - 2350 = 2650.
	 */
	public void showPointsDialog() {

		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_seems);

		TextView points = (TextView) dialog.findViewById(R.id.dialog_points);
		TextView saldo = (TextView) dialog.findViewById(R.id.dialog_saldo);
		TextView accumulated = (TextView) dialog.findViewById(R.id.dialog_accumulated_points);
		TextView converted = (TextView) dialog.findViewById(R.id.dialog_converted_points);

		Storage storage = ((PelviRiaApplication)getActivity().getApplication()).getStorage();

		long pts = storage.getUserProfile().getPoints();
		// At an exact multiple, e.g. 2000 points, this shows 1000 and not 0.
		points.setText(String.valueOf(1000 - pts % 1000) + " Seems");
		saldo.setText( String.valueOf(pts % 1000) + " Seems (" + (pts / 1000) + " MegaSeems)");
		accumulated.setText(String.valueOf(storage.getUserRanking().getAllTimePoints()) + " Seems");
		converted.setText(String.valueOf(storage.getUserRanking().getAllTimePoints() - storage.getUserProfile().getPoints()) + " Seems");


		Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);

		// if button is clicked, close the custom dialog
		dialogButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dialog.dismiss();
			}

		});

		dialog.show();

	}

	/**
	 * The dialog is shown at once with an empty list and the leaderboard request goes out
	 * afterwards; onResponse joins users with their ranks, sorts them and fills the list, while a
	 * server error or exception dismisses the dialog.
	 */
	public void showRankingDialog(int rankingType) {

		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_ranking);

		if (rankingType == 0)
			((TextView) dialog.findViewById(R.id.dialog_ranking_title)).setText("Ranking Mensal");
		else
			((TextView) dialog.findViewById(R.id.dialog_ranking_title)).setText("Ranking Geral");

		final RankingListingAdapter adapter = new RankingListingAdapter(getActivity(),
				R.layout.dialog_ranking_listing_row, new ArrayList<AppUserInfo>(), rankingType);
		ListView listView = (ListView) dialog.findViewById(R.id.dialog_ranking_listView);

		// Loading view is shown while the list is empty
		View loading = dialog.findViewById(R.id.activity_loading);
		// The loading view is hidden and then set as the list's empty view, so the ListView itself
		// shows it while the adapter holds no rows.
		loading.setVisibility(View.GONE);
		listView.setEmptyView(loading);

		listView.setAdapter(adapter);

		dialog.show();

		// The Facebook token is sent only for an open active session; otherwise an empty string is
		// sent.
		Session session = Session.getActiveSession();
		String facebookToken = "";
		if (session != null && session.isOpened()) {
			facebookToken = session.getAccessToken();
		}

		WebApiClient client = new WebApiClient("https://api.sample-survey.example/", new WebApiClientListener() {

			@Override
			public void onResponse(JsonReader response) {
				// The response carries two arrays: user infos keyed by Id and rank records that
				// point at a user through AppUserId.
				AppUserInfo[] userInfos = response.getObject("AppUserInfos", AppUserInfo[].class);
				AppUserRank[] userRanks = response.getObject("AppUserRanks", AppUserRank[].class);

				AppUserInfo selfUser = null;
				// Indexing users by Id lets each rank record be attached to its user; the user
				// flagged IsSelf is kept so the list can scroll to them.
				Map<Long, AppUserInfo> map = new HashMap<Long, AppUserInfo>();
				for (AppUserInfo userInfo : userInfos) {
					map.put(userInfo.Id, userInfo);
					if (userInfo.IsSelf)
						selfUser = userInfo;
				}

				for (AppUserRank userRank : userRanks)
					map.get(userRank.AppUserId).rank = userRank;

				// The joined users are copied from the map back into the same array, whose order
				// is then set by the sort below.
				map.values().toArray(userInfos);

				// Both comparators sort ascending by rank number, so rank 1 comes first, and equal
				// ranks compare as 0.
				Comparator<AppUserInfo> comparator;
				if (rankingType == 0) {
					comparator = new Comparator<AppUserInfo>() {

						@Override
						public int compare(AppUserInfo lhs, AppUserInfo rhs) {
							return lhs.rank.MonthlyRank > rhs.rank.MonthlyRank ? 1
									: lhs.rank.MonthlyRank < rhs.rank.MonthlyRank ? -1 : 0;
						}
					};
				} else {
					comparator = new Comparator<AppUserInfo>() {

						@Override
						public int compare(AppUserInfo lhs, AppUserInfo rhs) {
							return lhs.rank.AllTimeRank > rhs.rank.AllTimeRank ? 1
									: lhs.rank.AllTimeRank < rhs.rank.AllTimeRank ? -1 : 0;
						}
					};
				}

				Arrays.sort(userInfos, comparator);

				// Index of the current user after sorting; it stays 0, the top row, if no user is
				// flagged as self.
				int initialPosition = 0;
				for (int i = 0; i < userInfos.length; i++) {
					if (userInfos[i].equals(selfUser)) {
						initialPosition = i;
						break;
					}
				}

				final int position = initialPosition;

				// By the time the response arrives the fragment may be detached, in which case
				// getActivity returns null and the update is dropped.
				Activity activity = getActivity();
				if (activity == null)
					return;
				// The adapter and ListView are changed only on the UI thread, which is why this
				// work is posted with runOnUiThread.
				activity.runOnUiThread(new RankingUpdateRunnable(position) {
					@Override
					public void run() {
						adapter.setUserInfo(userInfos);
						adapter.notifyDataSetChanged();

						// Scrolls so the current user's row is selected.
						listView.setSelection(position);
					}
				});
			}

			@Override
			public void onServerError(JsonReader response) {
				dialog.dismiss();
			}

			@Override
			public void onException(Exception exc) {
				exc.printStackTrace();
				dialog.dismiss();
			}
		});

		// The stored profile token and the Facebook token are added as request values before
		// execute sends the leaderboard request.
		String token = ((PelviRiaApplication) getActivity().getApplication()).getStorage().getUserProfile().getToken();
		client.accumulate("Token", token).accumulate("FacebookToken", facebookToken)
				.execute("GetFriendsLeaderboard", "Ranking");
	}

	public void showRankingDialogCallback(Dialog dialog, List<AppUserInfo> userInfos) {

	}

	// Callback to load the UserProfile and update all views
	private class ProfileLoaderManager implements LoaderManager.LoaderCallbacks<UserProfile>{

		@Override
		public Loader<UserProfile> onCreateLoader(int id, Bundle args) {
			return new ProfileLoader(getActivity());
		}

		@Override
		public void onLoadFinished(Loader<UserProfile> loader, UserProfile data) {
			// The profile views, quest grid and points block are refreshed only when the session
			// authenticates the loaded profile; otherwise nothing changes.
			if (((PelviRiaApplication) getActivity().getApplication()).getSession().authenticate(data)) {
				updateProfileView(data);
				updateQuestListingView(data);
				updateRankingView(data);
			}
		}

		@Override
		public void onLoaderReset(Loader<UserProfile> loader) { }

	}

	// Callback to load the UserRanking and update the view
	private class RankingLoaderManager implements LoaderManager.LoaderCallbacks<UserRanking>{

		@Override
		public Loader<UserRanking> onCreateLoader(int id, Bundle args) {
			return new UserRankingLoader(getActivity());
		}

		@Override
		public void onLoadFinished(Loader<UserRanking> loader, UserRanking data) {
			// Unlike the profile callback, ranking data is applied without an authentication
			// check.
			updateRankingView(data);
		}

		@Override
		public void onLoaderReset(Loader<UserRanking> loader) { }

	}

	/**
	 * Carries a list position into an anonymous Runnable subclass; run() is left to the subclass.
	 */
	private abstract class RankingUpdateRunnable implements Runnable{	

		int position;

		public RankingUpdateRunnable(int pos){
			position = pos;
		}

	}

}
