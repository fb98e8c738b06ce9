/*
 * Starts item deletions for the sync screen and ties each subscription's lifetime to the
 * presenter. Every subscription goes into one DisposableBag made in the constructor, and detach
 * disposes them together.
 */
package app.sync;

import java.util.List;

import app.account.AccountSdk;

import syncobserver.ItemDeletedObserver;

import syncobserver.ItemsDeletedObserver;

import disposables.DisposableContainer;

import disposal.DisposableBag;

import usecase.FetchUseCase;

import usecase.ItemDeleteUseCase;

import usecase.ItemListUseCase;

import usecase.ItemUseCase;

import mvp.BasePresenter;

public class SyncPresenter implements BasePresenter {
    public final SyncView view;
    public final FetchUseCase fetchUseCase;
    public final ItemDeleteUseCase deleteUseCase;
    public final ItemListUseCase listUseCase;
    public final ItemUseCase itemUseCase;
    public final DisposableContainer disposables;

    public SyncPresenter(SyncView view,
                         FetchUseCase fetchUseCase,
                         ItemDeleteUseCase deleteUseCase,
                         ItemListUseCase listUseCase,
                         ItemUseCase itemUseCase) {
        this.view = view;
        this.fetchUseCase = fetchUseCase;
        this.deleteUseCase = deleteUseCase;
        this.listUseCase = listUseCase;
        this.itemUseCase = itemUseCase;
        this.disposables = new DisposableBag();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    /**
     * Runs itemUseCase with the id and reports the outcome to the view through
     * ItemDeletedObserver.
     */
    public void deleteItem(Long id){
        disposables.add(itemUseCase.execute(id)
                .subscribeWith(new ItemDeletedObserver(view)));
    }

    /**
     * Does nothing unless the user is authenticated and the list has items. If isAuthenticated is
     * true, a null list throws at isEmpty. The session token is read from AccountSdk at call time.
     * ItemsDeletedObserver is built without the view.
     */
    public void deleteItems(boolean isAuthenticated, List<Long> items){
        if (isAuthenticated && !items.isEmpty()) {
            disposables.add(listUseCase.execute(AccountSdk.getSessionToken(), items)
                    .subscribeWith(new ItemsDeletedObserver()));
        }
    }


    public void release() {

    }
}
