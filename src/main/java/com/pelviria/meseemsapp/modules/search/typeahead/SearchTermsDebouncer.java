/*
 * Sits between a search bar and a listener, forwarding a term only after it has stayed unchanged
 * for 250 ms and only if it is non-empty, delivering it on the Android main thread. Between
 * subscribe and unsubscribe, terms go into a PublishSubject; outside that window the subject is
 * null and input is dropped. TypeAheadSearchActivity pairs subscribe with onResume and unsubscribe
 * with onPause.
 */
package com.pelviria.meseemsapp.modules.search.typeahead;

import com.pelviria.domain.utils.StringUtils;
import com.pelviria.ui.widget.searchbar.listeners.OnSearchTermsChangedListener;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class SearchTermsDebouncer implements OnSearchTermsChangedListener {
    private final OnSearchTermsChangedListener onSearchTermsChangedListener;
    private PublishSubject<String> searchTermsPublisher;
    private Subscription searchTermsSubscription;

    public SearchTermsDebouncer(OnSearchTermsChangedListener onSearchTermsChangedListener) {
        this.onSearchTermsChangedListener = onSearchTermsChangedListener;
    }

    @Override
    public void onSearchTermsChanged(String searchTerms) {
        // Before subscribe, or after unsubscribe has cleared the subject, typed terms are silently
        // discarded.
        if (searchTermsPublisher != null) {
            searchTermsPublisher.onNext(searchTerms);
        }
    }

    public void subscribe() {
        // Calling subscribe again while a subject exists does nothing, so no second chain is
        // attached.
        if (searchTermsPublisher == null) {
            searchTermsPublisher = PublishSubject.create();
            listenToSearchTermsChanges();
        }
    }

    public void unsubscribe() {
        if (searchTermsSubscription != null) {
            searchTermsSubscription.unsubscribe();
        }
        // Completing the subject ends the chain; clearing the field lets the next subscribe create
        // a fresh subject, since a completed PublishSubject emits nothing more.
        if (searchTermsPublisher != null && !searchTermsPublisher.hasCompleted()) {
            searchTermsPublisher.onCompleted();
            searchTermsPublisher = null;
        }
    }

    private void listenToSearchTermsChanges() {
        // Drops any earlier chain so at most one subscription forwards terms.
        if (searchTermsSubscription != null) {
            searchTermsSubscription.unsubscribe();
        }
        // Example: typing c, ca and cat less than 250 ms apart emits only cat, 250 ms after the
        // last keystroke; if the box is then cleared, the empty string is filtered out and the
        // listener keeps its last terms.
        searchTermsSubscription = searchTermsPublisher
                .debounce(250, TimeUnit.MILLISECONDS)
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        return !StringUtils.isNullOrEmpty(s);
                    }
                }).asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // The listener passed in may be null; terms are then consumed without
                        // effect.
                        if (onSearchTermsChangedListener != null) {
                            onSearchTermsChangedListener.onSearchTermsChanged(s);
                        }
                    }
                });
    }
}
