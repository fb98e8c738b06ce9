/*
 * Shows a survey's cover screen: title, description, content, feature icons and, for geolocated
 * surveys, a map of the survey's place, plus a forward button that starts or continues the survey.
 * In onCreateView the fragment hands itself to SurveyCoverPresenter as its view, and every
 * onResume starts a load. The presenter then calls didLoadSurvey with the loaded model, and later
 * calls shouldEnableForwardButton as distance readings arrive. The model is kept in a field
 * because the map callback and the external map intent read its coordinates and address after
 * didLoadSurvey returns.
 */
package com.pelviria.meseemsapp.modules.survey.surveycover;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pelviria.R;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;
import com.pelviria.meseemsapp.modules._cleanarchitecture.CleanListenableFragment;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveyNavigationView;
import com.pelviria.ui.dialog.dynamicalSweetAlertDialog.DynamicalSweetAlertDialog;

/**
 * Implements OnMapReadyCallback so it can pass itself to getMapAsync when a geolocated survey
 * loads.
 */
public class SurveyCoverFragment extends CleanListenableFragment<SurveyCoverPresenter> implements SurveyCoverPresenter.View, OnMapReadyCallback {

    /**
     * Set from the arguments in createPresenter and read by onCreateView to choose the layout, so
     * the layout depends on createPresenter having run first.
     */
    protected boolean isGeolocalized;
    /**
     * Null until didLoadSurvey runs; onMapReady, getPlaceAsLatLng and startMapApp all read it.
     */
    private SurveyViewModel surveyViewModel;
    private LinearLayout forwardButtonLayout;
    private TextView forwardTextView;

    @Override
    protected SurveyCoverPresenter createPresenter(@NonNull Bundle arguments) {
        // Defaults to false when the argument is absent, which selects the layout without the map.
        isGeolocalized = arguments.getBoolean(SurveyCoverRouter.SURVEYCOVER_SurveyIsGeolocatedParam, false);
        return SurveyCoverRouter.createPresenter(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(isGeolocalized ? R.layout.activity_survey_intro_with_geo : R.layout.activity_survey_intro, container, false);
        // Registers this fragment as the target of presenter callbacks, so didLoadSurvey and
        // shouldEnableForwardButton can only reach it after this line.
        getPresenter().setCoverView(this);

        forwardTextView = (TextView) view.findViewById(R.id.question_footer_item_nexttextview);
        forwardButtonLayout = (LinearLayout) view.findViewById(R.id.question_footer_item_nextbutton);

        // INVISIBLE hides the back button but keeps its space in the footer, unlike GONE.
        view.findViewById(R.id.question_footer_item_backbutton).setVisibility(View.INVISIBLE);
        return view;
    }

    /**
     * Each call replaces the click listener, so the button does only what the last call set. When
     * enabled, it is green and a click asks the presenter to proceed. When disabled, it is gray
     * and a click shows a warning that the user must be nearer the survey's place.
     */
    private void enableForwardButton(boolean shouldEnabled) {
        // Returns quietly if called before onCreateView has found the button.
        if (forwardButtonLayout == null) return;
        if (shouldEnabled) {
            forwardButtonLayout.setBackgroundResource(R.drawable.pelviria_green_background);
            forwardButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPresenter().onNextAction();
                }
            });
        } else {
            forwardButtonLayout.setBackgroundResource(R.drawable.pelviria_gray_background);
            forwardButtonLayout.setOnClickListener(new View.OnClickListener() {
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

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the survey is reloaded and the screen refreshed each time the
        // fragment comes back to the foreground.
        getPresenter().initialize();
    }

    @Override
    public void didLoadSurvey(SurveyViewModel surveyViewModel) {
        this.surveyViewModel = surveyViewModel;
        // A survey that is already being answered gets the continue label; any other survey gets
        // the begin label.
        forwardTextView.setText(getString(surveyViewModel.alreadyStartedAnswering ? R.string.continuetext : R.string.begin));

        // A geolocated survey starts with the button disabled until the presenter reports a close
        // enough distance. The map loads asynchronously and then calls onMapReady.
        if (surveyViewModel.containsGeolocation) {
            ((SupportMapFragment) this.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
            enableForwardButton(false);
        } else {
            enableForwardButton(true);
        }

        View view = getView();
        ((TextView) view.findViewById(R.id.intro_title)).setText(surveyViewModel.surveyTitle);

        // Both description views are hidden first and shown only for geolocated surveys; the
        // description text is set in either case.
        TextView surveyIntroStaticDescription = view.findViewById(R.id.survey_intro_static_description);
        surveyIntroStaticDescription.setVisibility(View.GONE);

        if (surveyViewModel.containsGeolocation) surveyIntroStaticDescription.setVisibility(View.VISIBLE);
        TextView surveyDescription = view.findViewById(R.id.textView_survey_description);
        surveyDescription.setText(surveyViewModel.surveyDescription);
        surveyDescription.setVisibility(View.GONE);

        if (surveyViewModel.containsGeolocation) surveyDescription.setVisibility(View.VISIBLE);

        ((TextView) view.findViewById(R.id.textView_survey_content)).setText(surveyViewModel.surveyContent);

        // The first icon is always active. The next four are active only when the survey has
        // images, video, image upload or geolocation, in that order.
        setPropertyImage((ImageView) view.findViewById(R.id.activity_survey_intro_img0), true);
        setPropertyImage((ImageView) view.findViewById(R.id.activity_survey_intro_img1), surveyViewModel.containsImages);
        setPropertyImage((ImageView) view.findViewById(R.id.activity_survey_intro_img2), surveyViewModel.containsVideo);
        setPropertyImage((ImageView) view.findViewById(R.id.activity_survey_intro_img3), surveyViewModel.containsImageUpload);
        setPropertyImage((ImageView) view.findViewById(R.id.activity_survey_intro_img4), surveyViewModel.containsGeolocation);
    }

    private void setPropertyImage(ImageView imageView, boolean enabled) {
        Context context = imageView.getContext();
        // mutate gives this view its own drawable state, so the tint below doesn't carry over to
        // other views that load the same resource.
        imageView.getDrawable().mutate();
        if (enabled) {
            imageView.getDrawable().setColorFilter(ContextCompat.getColor(context, R.color.flatBlackColor), PorterDuff.Mode.SRC_ATOP);
        } else {
            // Inactive icons have their content description cleared and are tinted light grey;
            // active ones keep theirs and are tinted black.
            imageView.setContentDescription("");
            imageView.getDrawable().setColorFilter(ContextCompat.getColor(context, R.color.grey_light), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void shouldEnableForwardButton(boolean shouldEnable, int distance) {
        enableForwardButton(shouldEnable);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hosting activity must implement SurveyNavigationView, or this cast throws
        // ClassCastException. The presenter uses it to move on to the next question.
        getPresenter().setNavigationView((SurveyNavigationView) getActivity());
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // setMyLocationEnabled needs a location permission; the marker and camera move do not.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        }

        // Clearing first stops repeated map callbacks from stacking markers.
        map.clear();
        // The marker is titled with the survey's address and its info window opens at once;
        // tapping that window hands off to an external map app.
        Marker marker = map.addMarker(new MarkerOptions().position(getPlaceAsLatLng()).title(surveyViewModel.address).icon(BitmapDescriptorFactory.defaultMarker()));
        marker.showInfoWindow();
        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                startMapApp();
            }
        });
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(getPlaceAsLatLng(), 16));
    }

    /**
     * Coordinates come from the loaded model, so this needs didLoadSurvey to have run.
     */
    private LatLng getPlaceAsLatLng() {
        return new LatLng(surveyViewModel.latitude, surveyViewModel.longitude);
    }

    private void startMapApp() {
        try {
            // Builds a geo URI with a 0,0 center, a lat,lng query and the encoded address in
            // parentheses as its label. For example, lat -23.5, lng -46.6 and address "A" give
            // "geo:0,0?q=-23.5,-46.6(A)&z=18".
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("geo:0,0?q=" + surveyViewModel.latitude + "," + surveyViewModel.longitude + "(" + Uri.encode(surveyViewModel.address) + ")&z=18"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // startActivity throws this when no installed app handles geo URIs; the user then gets
            // an error dialog instead of a crash.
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
}
