/*
 * Declares the activity-scoped component that combines AppComponent's exposed objects with
 * PostListModule's bindings to inject a PostListView. DaggerPostListComponent implements it.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.ui.blocks.postlist.PostListView;

import dagger.Component;

@PerActivity
@Component(
        dependencies = AppComponent.class,
        modules = {
                PostListModule.class
        }
)
public interface PostListComponent {

    void inject(PostListView postListView);

}
