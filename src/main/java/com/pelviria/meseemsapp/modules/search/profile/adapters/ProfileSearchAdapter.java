/*
 * Backs the profile search list with one shared list of row models: a header first, then profile
 * rows, then either a trailing load-more row or a no-results row. Each model's class picks the
 * view type whose delegate draws it. The same list is handed to the profile row delegate and the
 * load-more delegate, so both see rows appended here. Search terms and the all-loaded state are
 * pushed into the delegates, and the adapter then asks for the affected rows to be redrawn.
 */
package com.pelviria.meseemsapp.modules.search.profile.adapters;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.AuthorModel;
import com.pelviria.meseemsapp.modules.search.global.SearchContract;
import com.pelviria.meseemsapp.modules.search.global.SearchDataSource;
import com.pelviria.meseemsapp.modules.search.global.delegates.ProfileItemDelegate;
import com.pelviria.meseemsapp.modules.search.global.viewModels.SearchHeaderViewModel;
import com.pelviria.meseemsapp.modules.search.profile.ProfileSearchContract;
import com.pelviria.meseemsapp.modules.search.profile.adapters.delegates.ProfileSearchHeaderDelegate;
import com.pelviria.meseemsapp.modules.search.profile.adapters.delegates.ProfileSearchLoadDelegate;
import com.pelviria.meseemsapp.modules.search.profile.adapters.delegates.ProfileSearchNoResultsDelegate;
import com.pelviria.meseemsapp.modules.search.profile.viewModels.LoadMoreProfilesViewModel;
import com.pelviria.meseemsapp.modules.search.summary.viewModels.EmptyProfileResultViewModel;
import com.pelviria.meseemsapp.modules.ui.recyclerview.DelegateManagedAdapter;

import java.util.List;

public class ProfileSearchAdapter extends DelegateManagedAdapter {

    /**
     * Set once the first non-empty page arrives and never cleared, so the no-results row is not
     * added after any profiles have been shown.
     */
    private boolean profilesWereLoaded = false;
    private ProfileSearchHeaderDelegate profileHeaderDelegate;
    private ProfileSearchNoResultsDelegate noResultsDelegate;
    private ProfileSearchLoadDelegate profileSearchLoadDelegate;
    /**
     * The field initializer runs before the constructor body, so the list already exists when
     * setupDelegates hands it to the delegates.
     */
    private SearchContract.DataSource<Object> dataSource = new SearchDataSource<>();


    public ProfileSearchAdapter(SearchContract.ProfileRouter router, ProfileSearchContract.Actions presenter, AnalyticsEventLogger anaLogger, String searchedTerms) {
        setupDelegates(router, presenter, anaLogger, searchedTerms);
        // Seeds the header at position 0. Nothing here removes that row, so setSearchedTerm can
        // redraw the header by position.
        setupInitialDataSource();
    }

    private void setupDelegates(SearchContract.ProfileRouter router, ProfileSearchContract.Actions presenter, AnalyticsEventLogger anaLogger, String searchedTerms) {
        noResultsDelegate = new ProfileSearchNoResultsDelegate();
        profileHeaderDelegate =  new ProfileSearchHeaderDelegate();
        profileSearchLoadDelegate = new ProfileSearchLoadDelegate(dataSource, presenter);

        addDelegate(noResultsDelegate);
        addDelegate(new ProfileItemDelegate(router, dataSource, anaLogger, searchedTerms));
        addDelegate(profileHeaderDelegate);
        addDelegate(profileSearchLoadDelegate);
    }

    private void setupInitialDataSource() {
        dataSource.add(new SearchHeaderViewModel());
    }

    @Override
    public int getItemViewType(int position) {
        // Maps each row model to a view type by its class; a model of any other class falls
        // through to 0.
        Object item = dataSource.getItem(position);

        if (item instanceof EmptyProfileResultViewModel)
            return ProfileSearchNoResultsDelegate.VIEWTYPE;

        if (item instanceof SearchHeaderViewModel)
            return ProfileSearchHeaderDelegate.VIEWTYPE;

        // view type handled by ProfileItemDelegate
        if (item instanceof AuthorModel)
            return ProfileItemDelegate.VIEWTYPE;

        if (item instanceof LoadMoreProfilesViewModel)
            return  ProfileSearchLoadDelegate.VIEWTYPE;

        return 0;

    }

    @Override
    public int getItemCount () {
        return dataSource.getCount();
    }

    public void showAllProfilesLoaded() {
        profileSearchLoadDelegate.showAllProfilesLoaded();

        // Relies on the load-more row being last. Re-binding it lets the load delegate see the new
        // flag and hide the row instead of requesting another page.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setSearchedTerm(String searchedTerms) {
        profileHeaderDelegate.setSearchedTerms(searchedTerms);
        noResultsDelegate.setSearchedTerms(searchedTerms);

        // Only the header at position 0 is redrawn; the no-results row picks up the new terms when
        // it is next bound.
        notifyItemChanged(0);
    }

    public void appendProfiles(List<Object> profiles) {
        // A non-empty page is slotted in before the load-more row: the row is taken off the end,
        // the profiles are appended, and the row is put back so it stays last. For example,
        // header, 20 profiles and load-more, plus 10 new profiles, gives header, 30 profiles and
        // load-more.
        if (profiles.size() > 0) {
            removeLoadMoreProfilesDelegate();
            dataSource.append(profiles);
            profilesWereLoaded = true;
            addLoadMoreProfilesDelegate();
        }

        // An empty result before any profiles were loaded adds the no-results row after the
        // header. Once profiles exist, an empty page leaves the rows as they are.
        if (!this.profilesWereLoaded)
            dataSource.add(new EmptyProfileResultViewModel());


        notifyDataSetChanged();
    }

    public void performProfileSearch(String searchTerms) {
        profileSearchLoadDelegate.performProfileSearch(searchTerms);
    }


    private void addLoadMoreProfilesDelegate() {
        // Adds the row only if the last row is not already one, so repeated calls do not stack a
        // second one at the end.
        if (!hasLoadMoreProfilesDelegate()) {
            dataSource.add(new LoadMoreProfilesViewModel());
        }
    }

    private void removeLoadMoreProfilesDelegate() {
        if (hasLoadMoreProfilesDelegate()) {
            dataSource.remove(dataSource.getCount() - 1);
        }
    }

    private boolean hasLoadMoreProfilesDelegate() {
        // True only when the list is non-empty and its last row is a load-more row; the count
        // check keeps getItem from being asked for position -1.
        return (dataSource.getCount() > 0 && dataSource.getItem(dataSource.getCount() - 1) instanceof LoadMoreProfilesViewModel);
    }

}
