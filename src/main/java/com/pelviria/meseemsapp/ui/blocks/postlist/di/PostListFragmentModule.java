/*
 * Declares a Dagger module with no bindings and only a public no-argument constructor.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.di;

import dagger.Module;

@Module
public class PostListFragmentModule {

    public PostListFragmentModule() {
    }


}
