package com.pelviria.meseemsapp.modules.survey;

import static com.pelviria.meseemsapp.modules.survey.MediaTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.survey.publication.PublicationDetailsActivity;
import com.pelviria.meseemsapp.modules.survey.publication.listing.PublicationListActivity;
import com.pelviria.test.AppTestRunner;
import com.pelviria.test.Toolbars;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Survey results: the list of publications and one publication's chart. */
@RunWith(AppTestRunner.class)
public class PublicationTest {

    @Test
    public void listShowsTheServersPublicationsAndOpensTheChartOfOne() throws Exception {
        MediaTestSupport.signIn("ana@pelviria.example", "senha123");
        PublicationListActivity list = Robolectric.buildActivity(PublicationListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        await(() -> rv.getAdapter().getItemCount() == 2);
        Toolbars.assertLight(list, "PelviRia");
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);

        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
        TextView title = first.itemView.findViewById(R.id.textView_title);
        first.itemView.performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(PublicationDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Atendimento", title.getText().toString());

        PublicationDetailsActivity details = Robolectric.buildActivity(PublicationDetailsActivity.class, started).setup().get();
        RecyclerView graph = details.findViewById(R.id.recyclerview);
        await(() -> graph.getAdapter() != null);
        assertEquals("Atendimento", ((TextView) details.findViewById(R.id.textView_title)).getText().toString());
        // Three options and the row of answers written in.
        assertEquals(4, graph.getAdapter().getItemCount());
    }
}
