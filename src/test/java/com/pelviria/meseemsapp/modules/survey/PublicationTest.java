/*
 * Covers publication results. The list screen loads the signed-in user's publications, shows two,
 * and opens the details activity for the tapped one; the test then builds that activity from the
 * captured intent and checks its chart list. A second test saves one publication with two
 * QuestionResults, one unfiltered and one under a filter, through PublicationRepository. It reads
 * them back to check that each result keeps its own quantities and percentages.
 */
package com.pelviria.meseemsapp.modules.survey;

import static com.pelviria.meseemsapp.modules.survey.MediaTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.entities.survey.AppFilter;
import com.pelviria.domain.entities.survey.Publication;
import com.pelviria.domain.entities.survey.QuestionResult;
import com.pelviria.domain.repositories.survey.PublicationRepository;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.survey.publication.PublicationDetailsActivity;
import com.pelviria.meseemsapp.modules.survey.publication.listing.PublicationListActivity;
import com.pelviria.test.AppTestRunner;
import com.pelviria.test.Toolbars;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Survey results: the list of publications and one publication's chart. */
@RunWith(AppTestRunner.class)
public class PublicationTest {

    @Test
    public void listShowsTheServersPublicationsAndOpensTheChartOfOne() throws Exception {
        // The publication list is fetched for a signed-in user, so the session needs a profile
        // first.
        MediaTestSupport.signIn("ana@pelviria.example", "senha123");
        PublicationListActivity list = Robolectric.buildActivity(PublicationListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // Items arrive asynchronously from the server, so the count of two is polled.
        await(() -> rv.getAdapter().getItemCount() == 2);
        Toolbars.assertLight(list, "PelviRia");
        rv.measure(0, 0);
        // Measuring and laying out the list at 1080 by 1920 binds its first rows. That gives
        // position 0 a view holder to read and click.
        rv.layout(0, 0, 1080, 1920);

        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
        TextView title = first.itemView.findViewById(R.id.textView_title);
        first.itemView.performClick();
        // The click only records the intent, which is reused below, so the details screen gets
        // exactly the extras the list sent.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(PublicationDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Atendimento", title.getText().toString());

        PublicationDetailsActivity details = Robolectric.buildActivity(PublicationDetailsActivity.class, started).setup().get();
        RecyclerView graph = details.findViewById(R.id.recyclerview);
        // The chart adapter is set once the publication has loaded, so its presence is polled.
        await(() -> graph.getAdapter() != null);
        assertEquals("Atendimento", ((TextView) details.findViewById(R.id.textView_title)).getText().toString());
        // Three options and the row of answers written in.
        assertEquals(4, graph.getAdapter().getItemCount());
    }
    @Test
    public void resultsUnderTwoFiltersKeepTheirOwnAnswers() {
        PublicationRepository publications = PelviRiaApplication.getInjector().getDependency(PublicationRepository.class);
        // The constructor's string fields are stored as given; only the id 90 is used to find the
        // publication again.
        Publication publication = new Publication(90, "Sono", "2024-03-01", "Quantas horas", "", "Por idade");
        // Option 12 with no filter (id 0) and option 1 under filter 20.
        publication.setResults(List.of(
                new QuestionResult(new HashMap<>(Map.of(12L, 4L)), new HashMap<>(Map.of(12L, 40.0)), 10),
                new QuestionResult(new AppFilter(20, 90, "", "", "25-34", 1), new HashMap<>(Map.of(1L, 7L)), new HashMap<>(Map.of(1L, 70.0)), 10)));
        // first() blocks until the save has finished, so the read below sees it.
        publications.createOrUpdate(publication).toBlocking().first();

        List<QuestionResult> stored = publications.find(90).toBlocking().first().getResults();
        // One list of the four maps compared in order reports any swap, between the two results or
        // between quantities and percentages, in a single failure. Map.equals compares contents,
        // so HashMap against Map.of is fine.
        assertEquals(List.of(Map.of(12L, 4L), Map.of(12L, 40.0), Map.of(1L, 7L), Map.of(1L, 70.0)), List.of(
                stored.get(0).getQuantities(), stored.get(0).getPercentages(), stored.get(1).getQuantities(), stored.get(1).getPercentages()));
    }
}
