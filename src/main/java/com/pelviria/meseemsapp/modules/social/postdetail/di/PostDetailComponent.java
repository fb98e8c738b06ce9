/*
 * Dagger component for the post detail screen. PostDetailModule supplies the local bindings,
 * AppComponent supplies shared ones, and @PerActivity scopes the module bindings to one component
 * instance.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.social.postdetail.PostDetailActivity;

import dagger.Component;

@Component(
        modules = {PostDetailModule.class},
        dependencies = {AppComponent.class}
)
@PerActivity
public interface PostDetailComponent {

    void inject(PostDetailActivity activity);
}
