/*
 * Checks that the city adapter's filter narrows the list by prefix, ignoring accents and case, and
 * starts again from the full list on each new query. The filter helper pumps the main looper until
 * the filter's completion callback runs, because Filter works off the main thread and publishes
 * its results on it.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelviria.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Choosing a city while editing the profile: the list narrows as the user types. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CityAdapterTest {

    /**
     * Waits at most 250 rounds of 20 ms, about five seconds. It returns silently if the filter
     * never completes, so a hang shows up as a wrong count in the assertions.
     */
    private static void filter(CityAdapter adapter, String text) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        adapter.getFilter().filter(text, count -> done.countDown());
        for (int i = 0; i < 250 && done.getCount() > 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void typingNarrowsTheCitiesIgnoringAccentsAndCase() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // These two checks confirm the test application still gets the app's theme and resources,
        // which the adapter's row layout needs.
        assertNotNull("the app's AppCompat theme applies", activity.getSupportActionBar());
        assertEquals("PelviRia", activity.getString(R.string.app_name));

        // as ProfilePreferencesFragment hands it: a list of its own, which the adapter changes
        CityAdapter adapter = new CityAdapter(activity, new ArrayList<>(
                Arrays.asList("São Paulo", "Santos", "Salvador", "Rio de Janeiro")));

        // "SAO" must match the accented "São Paulo" to give the single row below.
        filter(adapter, "SAO");
        assertEquals(1, adapter.getCount());
        TextView row = (TextView) adapter.getView(0, null, null);
        assertEquals("São Paulo", row.getText().toString());

        filter(adapter, "paulo");
        assertEquals("only prefixes match; the last list stays", 1, adapter.getCount());

        // "sa" gives three rows (São Paulo, Santos, Salvador) although only one row was left after
        // the last query. Each filter therefore runs over the full original four.
        filter(adapter, "sa");
        assertEquals(3, adapter.getCount());
    }
}
