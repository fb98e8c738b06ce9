package com.pelviria.meseemsapp.modules.account.introduction;

import com.pelviria.meseemsapp.BaseView;

/**
 * The onboarding carousel as its presenter sees it. The carousel draws its pages itself, so the
 * presenter asks nothing of it.
 */
public interface IntroductionView extends BaseView {
}
