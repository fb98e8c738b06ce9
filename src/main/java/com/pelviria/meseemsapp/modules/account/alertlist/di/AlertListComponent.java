package com.pelviria.meseemsapp.modules.account.alertlist.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.alertlist.AlertListFragment;

import dagger.Component;

/**
 * Alert list component.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = AlertListModule.class)
public interface AlertListComponent {

    /**
     * Injects the presenter and the user actions logger into the alert list fragment.
     * @param alertListFragment {@link AlertListFragment}
     */
    void inject(AlertListFragment alertListFragment);

}
