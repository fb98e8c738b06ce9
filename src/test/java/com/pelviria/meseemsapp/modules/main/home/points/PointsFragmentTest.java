package com.pelviria.meseemsapp.modules.main.home.points;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.main.HomeTestSession;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * H9: the points page of the own profile, built as the profile's pager builds it, shows the
 * signed-in user's balance from the server and what is missing for the next thousand.
 */
@RunWith(AppTestRunner.class)
public class PointsFragmentTest {

    @Test
    public void showsTheBalanceAndWhatIsMissingForTheNextThousand() {
        HomeTestSession.logIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PointsFragment.createInstance("Profile")).commitNow();

        TextView points = host.findViewById(R.id.points_textview);
        // The stored balance shows first; the server's follows.
        HomeTestSession.awaitMain(() -> "2,400 pontos".contentEquals(points.getText()));
        assertEquals("600 pontos", ((TextView) host.findViewById(R.id.points_to_megassem_textview)).getText().toString());
    }
}
