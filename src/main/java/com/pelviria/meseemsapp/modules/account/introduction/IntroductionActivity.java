/*
 * Runs the introduction pager and hands the user on to login or signup. The pager background
 * blends between colors as the user swipes, and reaching the last page is reported to the
 * presenter. Button taps log an analytics event, then forward to the presenter. This activity is
 * passed to IntroductionModule as both view and navigator, and openLogin and openSignUp start
 * AuthenticationActivity with a tag extra. onCreate must inject and bind before the setup steps
 * run, and the presenter subscribes in onResume and unsubscribes in onPause.
 */
package com.pelviria.meseemsapp.modules.account.introduction;

import android.animation.ArgbEvaluator;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Slide;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.account.introduction.di.IntroductionModule;
import com.pelviria.meseemsapp.modules.account.introduction.di.component.DaggerIntroductionComponent;
import com.pelviria.meseemsapp.modules.account.introduction.di.component.IntroductionComponent;
import com.pelviria.meseemsapp.modules.auth.AuthenticationActivity;
import com.rd.PageIndicatorView;

import javax.inject.Inject;

public class IntroductionActivity extends AppCompatActivity implements IntroductionView, IntroductionNavigator {

    @BindView(R.id.textview_introduction_login) View loginButton;

    @BindView(R.id.textview_introduction_signup) View signupButton;

    @BindView(R.id.pageindicatorview_introduction) PageIndicatorView pageIndicatorView;

    @BindView(R.id.viewpager_introduction) ViewPager viewPager;

    /**
     * Index i is the background at page i; scrolling blends entry position with entry position +
     * 1.
     */
    private Integer[] backgroundColors;
    /**
     * One evaluator is reused for every scroll callback instead of being built per frame.
     */
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private IntroductionPagerAdapter pagerAdapter;

    @Inject AnalyticsEventLogger analyticsLogger;

    @Inject IntroductionPresenter presenter;

    private void initBackgroundColors(){

        // Four entries, the first 0, which as an ARGB int is fully transparent, so page 0 fades
        // from transparent into tutorial_background1.
        backgroundColors = new Integer[]{

                0,
                ContextCompat.getColor(this,R.color.tutorial_background1),
                ContextCompat.getColor(this,R.color.tutorial_background2),
                ContextCompat.getColor(this,R.color.tutorial_background3)
                };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);

        // The module gets this activity twice, as view and as navigator; the component must be
        // built before inject can fill the fields.
        IntroductionComponent component = DaggerIntroductionComponent.builder()
                .applicationComponent(PelviRiaApplication.getApplicationComponent())
                .introductionModule(new IntroductionModule(this, this))
                .build();

        // Fills analyticsLogger and presenter, which every listener below dereferences.
        component.inject(this);

        // Binding comes before setupViewPager and setupButtonListeners because both call methods
        // on the bound views.
        ButterKnife.bind(this);


        // Colors are filled first because the page-scroll listener indexes backgroundColors.
        initBackgroundColors();
        setupTransitions();

        setupViewPager();
        setupButtonListeners();
    }

    private void setupViewPager(){

        pagerAdapter = new IntroductionPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // The cut-off is the smaller of the last page index and the last color index,
                // which keeps position + 1 inside the array. With 4 colors and 4 pages, position 2
                // at offset 0.5 blends colors 2 and 3 halfway, while position 3 takes color 3 and
                // notifies the presenter. onLastPageReached fires on each scroll callback at that
                // page, not once.
                if(position >= pagerAdapter.getCount()-1 || position >= backgroundColors.length-1){

                    viewPager.setBackgroundColor(backgroundColors[backgroundColors.length-1]);
                    presenter.onLastPageReached();

                } else {

                    // Interpolates each ARGB channel by positionOffset, from 0 at the current page
                    // to 1 at the next.
                    int colorUpdate = (Integer) argbEvaluator.evaluate(
                            positionOffset,
                            backgroundColors[position], backgroundColors[position + 1]);

                    viewPager.setBackgroundColor(colorUpdate);
                }

            }

            @Override
            public void onPageSelected(int position) {

                // Each settled page logs one event, with the page index in to_item.
                UserActionAnalyticsEvent event = UserActionAnalyticsEvent.createEvent("tutorial_view_swppd", "Introduction");
                event.addAttribute("to_item", position);
                analyticsLogger.log(event);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    private void setupTransitions(){

        // Window transitions exist only from Lollipop; older devices keep the default animations.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

            Fade fadeTransition = new Fade();
            fadeTransition.setDuration(1000);
            getWindow().setEnterTransition(fadeTransition);

            Slide slideTransition = new Slide();
            slideTransition.setDuration(1000);
            getWindow().setReturnTransition(slideTransition);
        }
    }

    private void setupButtonListeners(){

        loginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The event is logged before the presenter acts, so it is recorded even if
                // navigation follows at once.
                analyticsLogger.log(UserActionAnalyticsEvent.createEvent("usr_entr_bttn_tppd", "Introduction"));
                presenter.onLoginButtonClicked();
            }
        });

        signupButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                analyticsLogger.log(UserActionAnalyticsEvent.createEvent("usr_rgstr_bttn_tppd", "Introduction"));
                presenter.onSignupButtonClicked();
            }
        });

    }

    @Override
    protected void onPause() {

        super.onPause();
        // Paired with subscribe in onResume, so the presenter is subscribed only while the
        // activity is in the foreground.
        presenter.unsubscribe();
    }

    @Override
    protected void onResume() {

        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void openLogin(){
        // The button is also the shared element of the transition, so nothing starts while it is
        // unbound.
        if(loginButton!=null){

            Intent it = new Intent(this, AuthenticationActivity.class);
            // AuthenticationActivity matches this exact value; any other value makes it throw.
            it.putExtra("authenticationFragmentTag", "LOGIN");

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // The shared element name "loginButton" links this view to the same-named view on
                // the next screen.
                startActivity(it, ActivityOptions.makeSceneTransitionAnimation(this,loginButton, "loginButton").toBundle());
            } else
                startActivity(it);
        }
    }

    @Override
    public void openSignUp(){
        if(signupButton!=null){

            Intent it = new Intent(this, AuthenticationActivity.class);
            // "SIGNUP" makes AuthenticationActivity show SignUpFragment.
            it.putExtra("authenticationFragmentTag", "SIGNUP");

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                startActivity(it, ActivityOptions.makeSceneTransitionAnimation(this,signupButton, "signupButton").toBundle());
            } else
                startActivity(it);
        }
    }
}
