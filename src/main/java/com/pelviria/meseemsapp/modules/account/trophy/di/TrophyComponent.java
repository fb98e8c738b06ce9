package com.pelviria.meseemsapp.modules.account.trophy.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.trophy.TrophyFragment;

import dagger.Component;

/**
 * {@link Component} class for {@link TrophyFragment}.
 */
@PerActivity
@Component(
        dependencies = AppComponent.class,
        modules = { TrophyModule.class }
)
public interface TrophyComponent {

    /**
     * Inject {@link TrophyFragment}.
     *
     * @param trophyFragment The Fragment to inject.
     */
    void inject(TrophyFragment trophyFragment);

}
