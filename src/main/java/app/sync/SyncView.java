/*
 * Display contract for the sync screen: an item list and progress by id.
 */
package app.sync;

import java.util.List;

import app.trophy.TrophyData;

import mvp.BaseView;

public interface SyncView extends BaseView {
    void showItems(List<TrophyData> items);
    void showProgress(int id);
}
