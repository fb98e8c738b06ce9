/*
 * Declares an activity-scoped component with no modules. Its only job is to inject a
 * PostListFragment using objects from AppComponent.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.ui.blocks.postlist.PostListFragment;

import dagger.Component;

@PerActivity
@Component(
        dependencies = AppComponent.class,
        modules = {
        }
)
public interface PostListFragmentComponent {

    void inject(PostListFragment postListFragment);

}
