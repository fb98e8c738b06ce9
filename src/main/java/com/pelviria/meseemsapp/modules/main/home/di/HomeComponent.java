/*
 * Component contract exposing one RefreshableViewDispatcher, built from HomeModule and depending
 * on no other component.
 */
package com.pelviria.meseemsapp.modules.main.home.di;

import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;

import dagger.Component;

@Component(
    modules = {
            HomeModule.class
    }
)
public interface HomeComponent {
    RefreshableViewDispatcher refreshableViewDispatcher();
}
