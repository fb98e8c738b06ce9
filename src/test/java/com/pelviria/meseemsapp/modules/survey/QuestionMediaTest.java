/*
 * Loads the first question of seeded survey 102 through the presenter built from a next-question
 * fragment's arguments. It then opens that question's header pictures from a bare activity and
 * starts the gallery activity from the intent this launches. The gallery's pager must show one
 * page, positioned on the tapped index 0.
 */
package com.pelviria.meseemsapp.modules.survey;

import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.await;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.storeSeedSurvey;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.survey.galleryviewer.QuestionGalleryActivity;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.media.QuestionLoaderFactory;
import app.question.QuestionNavigator;
import survey.model.QuestionModel;
import survey.model.QuestionSelection;

/** A question's pictures, opened full screen from its page. */
@RunWith(AppTestRunner.class)
public class QuestionMediaTest {

    @Test
    public void tappedPictureOpensTheGalleryOnIt() throws Exception {
        long id = storeSeedSurvey(102);
        // A one-element array lets the subscriber lambda hand its result out, and await polls it
        // until the fetch has delivered.
        QuestionSelection[] shown = new QuestionSelection[1];
        // A current question id of -2 asks for the page after the cover, so this fetches the
        // survey's first question, which the last assertion pins to 1005.
        QuestionLoaderFactory.createPresenter(QuestionLoaderFactory.newNextQuestionFragment(id, -2).getArguments())
                .interactor.fetch().subscribe(s -> shown[0] = s);
        await(() -> shown[0] != null);
        QuestionModel question = shown[0].question;
        android.app.Activity page = Robolectric.buildActivity(android.app.Activity.class).setup().get();

        new QuestionNavigator(question).openGallery(page, question.headerMedia, 0);
        Intent opened = shadowOf(page).getNextStartedActivity();
        QuestionGalleryActivity gallery = Robolectric.buildActivity(QuestionGalleryActivity.class, opened).setup().get();

        ViewPager pager = gallery.findViewById(R.id.fragment_question_media_pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(1005, question.questionId);
    }
}
