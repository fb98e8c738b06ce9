/*
 * A stand-in for ActionBarSherlock 4.4.0's Watson, the FragmentActivity under
 * SherlockFragmentActivity. The served class reads FragmentActivity.mFragments as the
 * FragmentManagerImpl of support-v4 r18; support-v4 28 keeps a FragmentController there, so the
 * served class fails with NoSuchFieldError as soon as a menu is built. This one does the same
 * work through the public fragment API: it hands the Sherlock options menu to the activity and
 * then to every added fragment that is shown, has a menu and takes Sherlock's menu callbacks.
 * The build leaves the served Watson classes out (pom.xml, the AARs' unzip).
 */
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

import com.actionbarsherlock.ActionBarSherlock.OnCreatePanelMenuListener;
import com.actionbarsherlock.ActionBarSherlock.OnMenuItemSelectedListener;
import com.actionbarsherlock.ActionBarSherlock.OnPreparePanelListener;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import android.view.View;
import android.view.Window;

/** The FragmentActivity that passes Sherlock's options menu on to its fragments. */
public abstract class Watson extends FragmentActivity implements OnCreatePanelMenuListener, OnPreparePanelListener, OnMenuItemSelectedListener {

	/** A fragment that adds items to the Sherlock options menu. */
	public interface OnCreateOptionsMenuListener {
		void onCreateOptionsMenu(Menu menu, MenuInflater inflater);
	}

	/** A fragment that updates the Sherlock options menu before it shows. */
	public interface OnPrepareOptionsMenuListener {
		void onPrepareOptionsMenu(Menu menu);
	}

	/** A fragment that handles a chosen item of the Sherlock options menu. */
	public interface OnOptionsItemSelectedListener {
		boolean onOptionsItemSelected(MenuItem item);
	}

	/** The fragments that added items the last time the menu was built. */
	private ArrayList<Fragment> mCreatedMenus;

	/** The added fragments that are shown and take part in the options menu. */
	private List<Fragment> menuFragments() {
		List<Fragment> shown = new ArrayList<Fragment>();
		for (Fragment f : getSupportFragmentManager().getFragments()) {
			if (f != null && !f.isHidden() && f.hasOptionsMenu() && f.isMenuVisible()) {
				shown.add(f);
			}
		}
		return shown;
	}

	@Override
	public boolean onCreatePanelMenu(int featureId, Menu menu) {
		if (featureId != Window.FEATURE_OPTIONS_PANEL) {
			return false;
		}
		boolean show = onCreateOptionsMenu(menu);
		MenuInflater inflater = getSupportMenuInflater();
		ArrayList<Fragment> created = null;
		for (Fragment f : menuFragments()) {
			if (f instanceof OnCreateOptionsMenuListener) {
				((OnCreateOptionsMenuListener) f).onCreateOptionsMenu(menu, inflater);
				show = true;
				if (created == null) {
					created = new ArrayList<Fragment>();
				}
				created.add(f);
			}
		}
		if (mCreatedMenus != null) {
			for (Fragment f : mCreatedMenus) {
				if (created == null || !created.contains(f)) {
					f.onDestroyOptionsMenu();
				}
			}
		}
		mCreatedMenus = created;
		return show;
	}

	@Override
	public boolean onPreparePanel(int featureId, View view, Menu menu) {
		if (featureId != Window.FEATURE_OPTIONS_PANEL) {
			return false;
		}
		boolean show = onPrepareOptionsMenu(menu);
		for (Fragment f : menuFragments()) {
			if (f instanceof OnPrepareOptionsMenuListener) {
				((OnPrepareOptionsMenuListener) f).onPrepareOptionsMenu(menu);
				show = true;
			}
		}
		return show && menu.hasVisibleItems();
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		if (featureId != Window.FEATURE_OPTIONS_PANEL) {
			return false;
		}
		if (onOptionsItemSelected(item)) {
			return true;
		}
		for (Fragment f : menuFragments()) {
			if (f instanceof OnOptionsItemSelectedListener && ((OnOptionsItemSelectedListener) f).onOptionsItemSelected(item)) {
				return true;
			}
		}
		return false;
	}

	public abstract boolean onCreateOptionsMenu(Menu menu);

	public abstract boolean onPrepareOptionsMenu(Menu menu);

	public abstract boolean onOptionsItemSelected(MenuItem item);

	public abstract MenuInflater getSupportMenuInflater();
}
