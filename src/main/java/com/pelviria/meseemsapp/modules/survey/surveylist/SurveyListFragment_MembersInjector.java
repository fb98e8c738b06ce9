/*
 * Dagger members injector for SurveyListFragment: it holds a presenter provider, and each
 * injectMembers call takes one presenter from it and writes it directly into the fragment's
 * package-private presenter field through injectPresenter, while create is a static factory for
 * the injector.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyListFragment_MembersInjector
    implements MembersInjector<SurveyListFragment> {
  private final Provider<SurveyListPresenter> presenterProvider;

  public SurveyListFragment_MembersInjector(Provider<SurveyListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SurveyListFragment> create(
      Provider<SurveyListPresenter> presenterProvider) {
    return new SurveyListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SurveyListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SurveyListFragment instance, SurveyListPresenter presenter) {
    instance.presenter = presenter;
  }
}
