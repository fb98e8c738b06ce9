/*
 * Shows the cover of a survey before its questions: title, description, feature icons and, for
 * geolocated surveys, a map with the survey's marker. The presenter is created from the fragment's
 * arguments, gets this view in onCreateView and the session activity as router in
 * onActivityCreated, and reloads the survey on every resume. Its bindSurvey call fills the screen
 * and its onGeolocationResult call turns the start button on or off. The button then either starts
 * the survey through the presenter or shows a warning dialog. Fields set by bindSurvey are read
 * later by the map callback and the button listener.
 */
package survey.cover;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.pelviria.R;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;

import com.pelviria.library.analytics.AnalyticsEventLoggerFirebaseImpl;
import app.mvp.MvpListenerFragment;
import app.survey.session.SurveySessionView;
import com.pelviria.ui.dialog.dynamicalSweetAlertDialog.DynamicalSweetAlertDialog;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.domain.analytics.AnalyticsEventLogger;

import com.google.android.gms.maps.model.Marker;
import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

public class SurveyCoverFragment extends MvpListenerFragment<SurveyCoverPresenter> implements SurveyCoverPresenter.SurveyCoverView, OnMapReadyCallback {

    /**
     * Mirrors the model's alreadyStartedAnswering; when true, pressing start no longer logs the
     * start_survey analytics event.
     */
    public boolean alreadyStarted = false;

    public SurveyViewModel viewModel;

    public AnalyticsEventLogger tracker;

    public TextView nextText;

    public LinearLayout nextButton;
    /**
     * Narrowed from the model's long id in bindSurvey; within this class it only feeds the
     * analytics attribute.
     */
    public int surveyContextId;
    public boolean isGeolocated;

    @Override
    public SurveyCoverPresenter createPresenter(Bundle args) {
        // Stored here because onCreateView reads it to pick the layout; a missing key gives false
        // and the layout without the map.
        isGeolocated = args.getBoolean("com.pelviria.meseemsapp.modules.survey.surveycover.SurveyIsGeolocatedParam", false);
        return SurveyCoverFactory.createPresenter(args);
    }

    /**
     * Restyles the start button and replaces its click listener, so repeated calls leave exactly
     * one listener. With canStart true, a click asks the presenter to start; otherwise it only
     * shows a warning that the user must be closer to the survey's location. Does nothing before
     * onCreateView has found the button.
     */
    public final void updateStartButton(boolean canStart){
        if (this.nextButton != null){
            if (canStart) {
                this.nextButton.setBackgroundResource(R.drawable.pelviria_green_background);
                this.nextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().startSurvey();
                        // Logs only for a first start, not for continuing an ongoing answer, and
                        // is sent whether or not the presenter's distance check let the survey
                        // start.
                        if(tracker != null && !alreadyStarted) {
                            tracker.log(UserActionAnalyticsEvent.createEvent("start_survey", "Survey_Cover")
                                    .addAttribute("surveyContextId", String.valueOf(surveyContextId)));
                        }
                    }
                });
            } else {
                this.nextButton.setBackgroundResource(R.drawable.pelviria_gray_background);
                this.nextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            new DynamicalSweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                    .setContentText("Você deve estar mais próximo do local da interação para poder iniciá-la.")
                                    .setTitleText("Atenção")
                                    .showCancelButton(false)
                                    .setConfirmText(getString(R.string.dialog_ok))
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismissWithAnimation();
                                        }
                                    })
                                    .show();
                    }
                });
            }
        }
    }

    /**
     * Needs viewModel from bindSurvey; it is called only from onMapReady, whose map is requested
     * after viewModel is set.
     */
    public final LatLng getLatLng(){
        return new LatLng(this.viewModel.latitude, this.viewModel.longitude);
    }

    /**
     * Tints the icon near black when the feature is present and light grey otherwise, clearing its
     * content description in the grey case. mutate() keeps the filter from spreading to other
     * views that share the same drawable state.
     */
    public final void tintIcon(ImageView img, boolean ok){
        Context context = img.getContext();
        img.getDrawable().mutate();
        if (ok){
            img.getDrawable().setColorFilter(ContextCompat.getColor(context, R.color.flatBlackColor), PorterDuff.Mode.SRC_ATOP);
        } else {
            img.setContentDescription("");
            img.getDrawable().setColorFilter(ContextCompat.getColor(context, R.color.grey_light), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public final void openMapsApp() { // Opens the survey location in an external maps app.
        try {
            // Example: latitude -23.5, longitude -46.6 and address "Rua A" give
            // "geo:0,0?q=-23.5,-46.6(Rua%20A)&z=18".
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + this.viewModel.latitude + "," + this.viewModel.longitude + "(" + Uri.encode(this.viewModel.address) + ")&z=18"));
            startActivity(mapIntent);
        }catch (ActivityNotFoundException e){
            // Reached when no installed app handles the geo intent; the dialog only reports it and
            // dismisses on OK.
            new DynamicalSweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Erro!")
                    .setContentText("Aplicativo de mapas não encontrado")
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    })
                    .showCancelButton(false)
                    .show();
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // The my-location layer needs fine or coarse location permission; the marker does not.
        if (ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        }

        // bindSurvey asks for the map on every resume, so the previous marker goes first.
        map.clear();
        MarkerOptions latLongMarker = new MarkerOptions()
                .position(getLatLng())
                .title(this.viewModel.address)
                .icon(BitmapDescriptorFactory.defaultMarker());
        Marker mapMarker = map.addMarker(latLongMarker);
        // The info window opens right away so the address is visible, and a tap on it hands off to
        // openMapsApp.
        mapMarker.showInfoWindow();

        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                openMapsApp();
            }
        });

        // Centres on the survey location at zoom 16, without animation.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(getLatLng(), 16.0F));
    }

    @Override
    public void bindSurvey(SurveyViewModel viewModel) {
        this.viewModel = viewModel;

        // Shows the continue label for a survey the user already began answering and the begin
        // label otherwise.
        this.nextText.setText(getString(this.viewModel.alreadyStartedAnswering ? R.string.continuetext : R.string.begin));

        surveyContextId = (int) viewModel.surveyContextId;
        alreadyStarted = viewModel.alreadyStartedAnswering;

        // For geolocated surveys the button starts gray here; the presenter's later
        // onGeolocationResult call enables it if the distance check passes.
        if (viewModel.containsGeolocation) {
            // Expects a map fragment with id map in the inflated layout, which onCreateView picks
            // from isGeolocated, so that flag and containsGeolocation must agree.
            SupportMapFragment supportMapFragment = (SupportMapFragment) this.getChildFragmentManager().findFragmentById(R.id.map);
            supportMapFragment.getMapAsync(this);
            this.updateStartButton(false);
        } else {
            this.updateStartButton(true);
        }

        // bindSurvey runs after onCreateView, so the root view exists by the time these lookups
        // happen.
        View root = this.getView();
        TextView introTitle = (TextView) root.findViewById(R.id.intro_title);
        introTitle.setText(viewModel.surveyTitle);

        /***
         * Geolocation infos for android
         */
        TextView introStaticDescription = (TextView) root.findViewById(R.id.survey_intro_static_description);
        // Each block resets views to GONE before showing them, so a rebind on resume reflects only
        // the current model.
        introStaticDescription.setVisibility(View.GONE);
        if (viewModel.containsGeolocation) {
            introStaticDescription.setVisibility(View.VISIBLE);
        }
        TextView introDescription = (TextView) root.findViewById(R.id.textView_survey_description);
        introDescription.setText(viewModel.surveyDescription);
        introDescription.setVisibility(View.GONE);
        if (viewModel.containsGeolocation)
            introDescription.setVisibility(View.VISIBLE);

        /***
         * No geolocation infos for android
         */
        TextView introContent = (TextView) root.findViewById(R.id.textView_survey_content);
        introContent.setText(viewModel.surveyContent);

        TextView surveyPartnerHint = (TextView) root.findViewById(R.id.textView_survey_partnerHint);
        ImageView surveyPartnerHintImg = (ImageView) root.findViewById(R.id.activity_survey_partner_hint_img);
        // Partner hint text and icon appear only for surveys not marked internal.
        surveyPartnerHint.setVisibility(View.GONE);
        surveyPartnerHintImg.setVisibility(View.GONE);
        if(!viewModel.internalSurvey) {
            surveyPartnerHint.setVisibility(View.VISIBLE);
            surveyPartnerHintImg.setVisibility(View.VISIBLE);
        }

        ImageView textImg = (ImageView) root.findViewById(R.id.activity_survey_intro_img0);
        // The text icon is always dark; the others follow the matching contains flag, e.g.
        // containsVideo false greys the video icon.
        tintIcon(textImg, true);

        ImageView imageImg = (ImageView) root.findViewById(R.id.activity_survey_intro_img1);
        tintIcon(imageImg, viewModel.containsImages);

        ImageView videoImg = (ImageView) root.findViewById(R.id.activity_survey_intro_img2);
        tintIcon(videoImg, viewModel.containsVideo);

        ImageView imageUploadImg = (ImageView) root.findViewById(R.id.activity_survey_intro_img3);
        tintIcon(imageUploadImg, viewModel.containsImageUpload);

        ImageView geolocationImg = (ImageView) root.findViewById(R.id.activity_survey_intro_img4);
        tintIcon(geolocationImg, viewModel.containsGeolocation);
    }

    @Override
    public void onGeolocationResult(boolean canStart, int distance) {
        // Only canStart is used; the distance is not shown.
        this.updateStartButton(canStart);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hosting activity must implement SurveySessionView, or this cast throws
        // ClassCastException; the presenter needs this router before startSurvey can show a
        // question.
        this.getPresenter().setRouter((SurveySessionView) getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance; the start listener skips logging while the tracker
        // is null.
        tracker = new AnalyticsEventLoggerFirebaseImpl(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout depends only on the isGeolocated argument, not on the loaded model.
        View v = inflater.inflate(this.isGeolocated ? R.layout.activity_survey_intro_with_geo : R.layout.activity_survey_intro, container, false);
        // The view is attached before any data loads, since loadSurvey runs later in onResume and
        // calls bindSurvey on it.
        this.getPresenter().setView(this);

        this.nextText = (TextView) v.findViewById(R.id.question_footer_item_nexttextview);

        this.nextButton = (LinearLayout) v.findViewById(R.id.question_footer_item_nextbutton);

        View backButton = v.findViewById(R.id.question_footer_item_backbutton);
        TextView errorReport = (TextView) v.findViewById(R.id.question_footer_error_report);

        errorReport.setVisibility(View.GONE);
        // INVISIBLE keeps the back button's space in the footer, while GONE removes the error link
        // entirely.
        backButton.setVisibility(View.INVISIBLE);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so each resume rebinds the cover and re-runs the distance
        // check.
        this.getPresenter().loadSurvey();
    }
}
