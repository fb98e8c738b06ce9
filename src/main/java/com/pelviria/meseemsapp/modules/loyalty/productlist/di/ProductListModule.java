/*
 * Describes how the product list screen's objects are built: three use cases from app-level
 * schedulers, repositories and the loyalty API service, and a presenter that joins those use cases
 * with the view given to the constructor. Every binding is @PerActivity, so a component using this
 * module builds each object at most once.
 */
package com.pelviria.meseemsapp.modules.loyalty.productlist.di;

import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.ProductRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.GetUserPointsFlowUseCase;
import com.pelviria.domain.usecases.loyalty.ObserveAllUnreadOrderNotificationCountUseCase;
import com.pelviria.domain.usecases.loyalty.UpdateAndLoadProductListUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.loyalty.productlist.ProductListContract;
import com.pelviria.meseemsapp.modules.loyalty.productlist.ProductListPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ProductListModule {

    /**
     * The module's only state, set once at construction and passed to every presenter it builds,
     * so one module instance ties its presenters to that view.
     */
    private final ProductListContract.View view;

    public ProductListModule(ProductListContract.View view) {
        this.view = view;
    }

    @Provides
    @PerActivity
    ProductListContract.Actions providesProductListPresenter(
            UpdateAndLoadProductListUseCase updateAndLoadProductListUseCase,
            GetUserPointsFlowUseCase getUserPointsFlowUseCase,
            ObserveAllUnreadOrderNotificationCountUseCase observeAllsUnreadOrderNotificationCountUseCase
    ) {
        // Argument order follows the ProductListPresenter constructor: product list use case,
        // points use case, unread count use case, then the view; each call makes a new presenter.
        return new ProductListPresenter(
                updateAndLoadProductListUseCase,
                getUserPointsFlowUseCase,
                observeAllsUnreadOrderNotificationCountUseCase,
                view
        );
    }

    @Provides
    @PerActivity
    UpdateAndLoadProductListUseCase providesUpdateAndLoadProductListUseCase(
            ExecutionSchedulersRx2 schedulersRx2,
            ProductRepositoryRx2 productRepositoryRx2,
            LoyaltyApiService loyaltyApiService
    ) {
        return new UpdateAndLoadProductListUseCase(schedulersRx2, productRepositoryRx2, loyaltyApiService);
    }

    @Provides
    @PerActivity
    GetUserPointsFlowUseCase providesGetUserPointsFlowUseCase(
            ExecutionSchedulersRx2 schedulersRx2,
            SessionRepository2 sessionRepository2
    ) {
        return new GetUserPointsFlowUseCase(schedulersRx2, sessionRepository2);
    }

    @Provides
    @PerActivity
    ObserveAllUnreadOrderNotificationCountUseCase providesObserveHasUnreadOrderNotificationUseCase(
            ExecutionSchedulersRx2 schedulersRx2,
            OrderNotificationRepositoryRx2 orderNotificationRepositoryRx2
    ) {
        // The schedulers and repository come from the component; the third argument is the fixed
        // value 0L for every use case built here.
        return new ObserveAllUnreadOrderNotificationCountUseCase(
                schedulersRx2,
                orderNotificationRepositoryRx2,
                0L
        );
    }
}
