/*
 * Declares the feed screen's @PerActivity injector, built from FeedModule plus objects exposed by
 * AppComponent, which fills FeedFragment's fields.
 */
package com.pelviria.meseemsapp.modules.social.feed.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.social.feed.FeedFragment;

import dagger.Component;

@PerActivity
@Component(
    modules = FeedModule.class,
    dependencies = AppComponent.class
)
public interface FeedComponent {

	void inject(FeedFragment fragment);
}
