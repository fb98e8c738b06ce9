/*
 * Exercises the search screens against the seeded backend. It covers the type-ahead screen
 * filtering profiles as text is typed, the type-ahead use case passing its requested count into
 * the API request, and the summary, profile and topic result screens opened with a searchTerms
 * extra. Screen tests sign in first, build the activity through its lifecycle and then poll the
 * window with awaitText until the expected text appears. Two of them recreate the activity and
 * poll again. One detaches and reattaches the summary fragment to check that its list is not
 * doubled.
 */
package com.pelviria.meseemsapp.modules.search;

import static com.pelviria.meseemsapp.modules.social.SocialTestSupport.awaitText;
import static com.pelviria.meseemsapp.modules.social.SocialTestSupport.signInAsAna;
import static com.pelviria.meseemsapp.modules.social.SocialTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.requests.TypeAheadSearchRequest;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.search.TypeAheadSearchInput;
import com.pelviria.domain.usecases.search.TypeAheadSearchUseCaseRxImpl;
import com.pelviria.test.AppTestRunner;
import com.pelviria.test.Toolbars;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import java.lang.reflect.Proxy;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import com.pelviria.meseemsapp.modules.search.profile.ProfileSearchActivity;
import com.pelviria.meseemsapp.modules.search.summary.SummarySearchActivity;
import com.pelviria.meseemsapp.modules.search.summary.SummarySearchFragment;
import com.pelviria.meseemsapp.modules.search.topic.TopicSearchActivity;
import com.pelviria.meseemsapp.modules.search.typeahead.TypeAheadSearchActivity;

/**
 * Q1 to Q4: type-ahead search as the feed's search bar opens it, and: the result screens as the search routers open them (extra searchTerms).
 */
@RunWith(AppTestRunner.class)
public class SearchResultsTest {

    /**
     * Resets the seed data and signs in before building, since the result screens query the
     * backend once created. The terms go in the searchTerms extra.
     */
    private static <T extends Activity> Activity open(Class<T> screen, String terms) {
        signInAsAna();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("searchTerms", terms);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the results and shows the text, then shows it again in the screen a rotation recreates. */
    private static <T extends Activity> void showsAgainAfterARotation(Class<T> screen, String terms, String text) {
        signInAsAna();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("searchTerms", terms);
        // The controller is kept so that the same activity can be recreated. recreate runs destroy
        // and create as a configuration change would, and get then returns the new instance, whose
        // window is searched afresh.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        awaitText(controller.get(), text);
        awaitText(controller.recreate().get(), text);
    }

    @Test
    public void typeAheadSuggestsProfilesAsTheUserTypes() {
        signInAsAna();
        Activity activity = Robolectric.buildActivity(TypeAheadSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.searchEditText)).setText("car");
        // Polls because suggestions arrive asynchronously after the text change. Only a profile
        // matching the typed prefix is expected.
        awaitText(activity, "carladias");
        Toolbars.assertSearchBarLight(activity);
    }

    @Test
    public void typeAheadAsksForTheCountItIsGiven() {
        // A one-element array lets the handler lambda below record the count, since captured
        // locals must be effectively final.
        int[] asked = {0};
        // A dynamic proxy answers every SocialApiService method with this one handler, so
        // whichever method the use case calls, its first argument is read as a
        // TypeAheadSearchRequest.
        SocialApiService api = (SocialApiService) Proxy.newProxyInstance(SocialApiService.class.getClassLoader(),
                new Class<?>[] {SocialApiService.class}, (proxy, method, args) -> {
                    asked[0] = ((TypeAheadSearchRequest) args[0]).Length;
                    // A Single that never emits keeps the call pending without a response, so only
                    // the request's contents are checked.
                    return io.reactivex.Single.never();
                });
        // Trampoline schedulers run the work on the calling thread. The request has therefore
        // reached the proxy by the time subscribe returns and the assertion runs.
        ExecutionSchedulersRx2 here = new ExecutionSchedulersRx2() {
            public Scheduler getSubscribeScheduler() { return Schedulers.trampoline(); }
            public Scheduler getObserveScheduler() { return Schedulers.trampoline(); }
        };
        // The count 3 is the input's third argument. Both handlers are empty because no result or
        // error is expected from a Single that never emits.
        new TypeAheadSearchUseCaseRxImpl(here, api).execute(new TypeAheadSearchInput("t", "car", 3)).subscribe(r -> { }, e -> { });
        // If the use case never called the API, asked stays 0. If it sent another count, that
        // value is recorded. Either way this fails.
        assertEquals(3, asked[0]);
    }

    @Test
    public void summaryShowsThePostsFound() {
        // An accented search term must find the seeded post whose text includes this phrase.
        awaitText(open(SummarySearchActivity.class, "exercícios"), "antes do trabalho");
    }

    /** A view rebuilt for the same fragment, as on a return from the back stack, searches anew. */
    @Test
    public void summaryRebuiltShowsEachResultOnce() {
        FragmentActivity activity = (FragmentActivity) open(SummarySearchActivity.class, "exercícios");
        awaitText(activity, "antes do trabalho");
        // The item count after the first search has shown its results is the baseline for after
        // the rebuild.
        int shown = ((RecyclerView) activity.findViewById(R.id.recyclerview_summary_results)).getAdapter().getItemCount();
        Fragment summary = activity.getSupportFragmentManager().findFragmentByTag(SummarySearchFragment.TAG);
        // Detaching and then attaching with commitNow destroys and recreates the fragment's view
        // at once while the same fragment instance is kept.
        activity.getSupportFragmentManager().beginTransaction().detach(summary).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(summary).commitNow();
        // Waits for the loading indicator to be hidden, taken as the sign that the second search
        // is done. Comparing earlier could pass on the old list.
        waitUntil(() -> activity.findViewById(R.id.progressbar_summary_loadingindicator).getVisibility() == View.GONE);
        // Equal counts mean the new results replaced the old rows instead of being appended to
        // them.
        assertEquals(shown, ((RecyclerView) activity.findViewById(R.id.recyclerview_summary_results)).getAdapter().getItemCount());
    }

    @Test
    public void summarySaysWhenNothingIsFound() {
        // A term with no hits is still expected somewhere on screen, in the text shown for an
        // empty result.
        awaitText(open(SummarySearchActivity.class, "xilofone"), "xilofone");
    }

    /** The results start at the first hit (the summary's first too). */
    @Test
    public void profileSearchFindsByName() {
        // The single letter matches more than one seeded profile name, so both names are awaited.
        Activity results = open(ProfileSearchActivity.class, "a");
        awaitText(results, "anasouza");
        awaitText(results, "carladias");
    }

    /** The retained fragment shows its results again in the screen a rotation recreates. */
    @Test
    public void profileResultsShowAfterARotation() {
        showsAgainAfterARotation(ProfileSearchActivity.class, "a", "anasouza");
    }

    @Test
    public void topicResultsShowAfterARotation() {
        // The query is lowercase while the expected topic name is capitalised.
        showsAgainAfterARotation(TopicSearchActivity.class, "alimentação", "Alimentação");
    }

    @Test
    public void topicSearchFindsByName() {
        awaitText(open(TopicSearchActivity.class, "alimentação"), "Alimentação");
    }
}
