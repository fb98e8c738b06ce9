/*
 * Checks that a ThumbnailAdapter cell whose pair holds a drawable and a null second value is an
 * ImageView with no colour filter.
 */
package app.question;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelviria.R;
import com.pelviria.test.AppTestRunner;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import survey.model.IntegerPair;

/** A thumbnail grid cell: the pair's first value is the picture, the second its tint. */
@RunWith(AppTestRunner.class)
public class ThumbnailAdapterTest {

    @Test
    public void aPictureWithoutATintIsShownUntinted() {
        Application context = RuntimeEnvironment.getApplication();
        ThumbnailAdapter adapter = new ThumbnailAdapter(context,
                Collections.singletonList(new IntegerPair(R.drawable.logo_grey, null)));

        // A null convertView makes the adapter build a fresh cell; the FrameLayout serves only as
        // the parent argument.
        ImageView cell = (ImageView) adapter.getView(0, null, new FrameLayout(context));

        assertNull(cell.getColorFilter());
    }
}
