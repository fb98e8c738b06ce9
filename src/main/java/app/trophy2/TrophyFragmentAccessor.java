/*
 * Static setters that let code outside the fragment fill its presenter and repository fields.
 */
package app.trophy2;

import app.sync.SyncPresenter;
import model.TrophyRepository;

public final class TrophyFragmentAccessor {

    public static void setPresenter(TrophyFragment trophyFragment, SyncPresenter presenter) {
        trophyFragment.presenter = presenter;
    }

    public static void setRepository(TrophyFragment trophyFragment, TrophyRepository repository) {
        trophyFragment.repository = repository;
    }
}
