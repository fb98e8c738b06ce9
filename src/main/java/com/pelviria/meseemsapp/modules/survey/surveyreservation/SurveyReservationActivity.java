/*
 * Shows a survey's cover before reservation: its title, description, question count, address and
 * feature icons, plus a map marker at its place. The presenter is created from the bundle through
 * SurveyReservationFactory. Each onResume it loads the survey, then reports back through
 * showSurvey, showError, onDetailsError or onReservationSuccess. The map and the survey arrive
 * independently, so the marker is placed by whichever of showSurvey and onMapReady runs second.
 * Reserving starts a confirm dialog, which turns into a progress dialog while the presenter
 * reserves. Success opens ReserveSurveySuccessfulActivity. Either error path dismisses the dialog
 * and shows an alert whose OK closes the screen.
 */
package com.pelviria.meseemsapp.modules.survey.surveyreservation;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelviria.R;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;

import app.mvp.MvpListenerActivity;
import app.survey3.SurveyReservationFactory;

import reservation.SurveyReservationPresenter;
import reservation.SurveyReservationView;

import com.pelviria.ui.dialog.dynamicalSweetAlertDialog.DynamicalSweetAlertDialog;

public class SurveyReservationActivity extends MvpListenerActivity<SurveyReservationPresenter> implements SurveyReservationView, OnMapReadyCallback {
    /**
     * The key under which saveState writes the survey id and createPresenter reads it.
     */
    private static final String SURVEYCONTEXTID_ARG = "com.pelviria.meseemsapp.modules.survey.surveyreservation.SURVEYRESERVATION_SURVEYCONTEXTID_ARG";

    /**
     * Null until showSurvey runs; the reserve button and onMapReady both check it.
     */
    public SurveyViewModel viewModel;
    public TextView titleView;
    public TextView descriptionView;
    public TextView contentView;
    public TextView addressView;
    public View locationLayout;
    /**
     * Null until onMapReady runs; showSurvey checks it before placing the marker.
     */
    public GoogleMap googleMap;
    public ImageView alternativesIcon;
    public ImageView geolocationIcon;
    public ImageView imagesIcon;
    public ImageView imageUploadIcon;
    public ImageView videoIcon;
    /**
     * Holds the confirm dialog, which later becomes the progress dialog. dismissLoadingDialog
     * closes it when the presenter reports back.
     */
    public SweetAlertDialog loadingDialog;
    public long surveyContextId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_surveyreservation);
        BottomSheetBehavior bottomSheet_BottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomsheet_surveyreservation));
        bottomSheet_BottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        View surveyReserve_Button = findViewById(R.id.survey_reserve_button);

        surveyReserve_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the survey has loaded does nothing, because the deadline text needs
                // viewModel.endDate.
                if (viewModel == null) {
                    return;
                }

                String deadline = app.util.DeviceUtils.formatDeadline(viewModel.endDate);
                String messageFormat = "Ao reservar esta interação você terá até o seguinte dia para realizá-la:\n\n %s\n\nDeseja continuar?";
                String message = String.format(messageFormat, deadline);

                loadingDialog = new DynamicalSweetAlertDialog(SurveyReservationActivity.this, SweetAlertDialog.WARNING_TYPE)
                    .setContentText(message)
                    .setTitleText("Atenção")
                    .setCancelText(getString(R.string.no))
                    .setConfirmText(getString(R.string.yes))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // Keeps a reference to the clicked dialog so that dismissLoadingDialog
                            // closes this spinner once the presenter answers.
                            loadingDialog = sweetAlertDialog;
                            sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                            sweetAlertDialog.setContentText("");
                            // Clearing the cancel text and hiding its button leaves the user no
                            // way to cancel while the reservation runs.
                            sweetAlertDialog.setCancelText("");
                            sweetAlertDialog.setTitleText("Reservando...");
                            sweetAlertDialog.showCancelButton(false);

                            getPresenter().reserve();
                        }
                    });

                loadingDialog.show();
            }
        });

        titleView = (TextView) findViewById(R.id.textview_surveycover_title);
        descriptionView = (TextView) findViewById(R.id.textview_surveycover_description);
        contentView = (TextView) findViewById(R.id.textview_surveycover_content);
        addressView = (TextView) findViewById(R.id.textview_surveycover_address);
        locationLayout = findViewById(R.id.linearlayout_surveycover_location);

        // The location row is shown for every survey, even one without a place, whose address is
        // then empty.
        locationLayout.setVisibility(View.VISIBLE);
        alternativesIcon = (ImageView) findViewById(R.id.imageview_surveycover_hasalternatives);
        geolocationIcon = (ImageView) findViewById(R.id.imageview_surveycover_hasgeolocation);
        imagesIcon = (ImageView) findViewById(R.id.imageview_surveycover_hasimages);
        imageUploadIcon = (ImageView) findViewById(R.id.imageview_surveycover_hasimageupload);
        videoIcon = (ImageView) findViewById(R.id.imageview_surveycover_hasvideo);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map is delivered later through onMapReady, independently of the survey load.
        mapFragment.getMapAsync(this);
    }

    public final void dismissLoadingDialog() {
        // No dialog exists until the reserve button is first tapped, so an error before that has
        // nothing to dismiss.
        if (loadingDialog != null) {
            loadingDialog.dismissWithAnimation();
        }
    }

    @Override
    public void saveState(Bundle bundle) {
        bundle.putLong(SURVEYCONTEXTID_ARG, surveyContextId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so coming back to this screen reloads the survey and redraws it.
        getPresenter().loadSurvey();
    }

    @Override
    public void showSurvey(SurveyViewModel viewModel) {
        // Stored so that onMapReady can still place the marker if the map arrives after the
        // survey.
        this.viewModel = viewModel;

        addressView.setText(viewModel.address);
        titleView.setText(viewModel.surveyTitle);
        // The description view receives the question-count text, and the content view receives the
        // survey description.
        descriptionView.setText(viewModel.surveyContent);
        contentView.setText(viewModel.surveyDescription);
        // Always tinted dark; the view model's containsMultipleChoice field is not read here.
        tintIcon(alternativesIcon, true);
        tintIcon(imagesIcon, viewModel.containsImages);
        tintIcon(imageUploadIcon, viewModel.containsImageUpload);
        tintIcon(videoIcon, viewModel.containsVideo);
        tintIcon(geolocationIcon, viewModel.containsGeolocation);
        // Places the marker now if the map is already ready; otherwise onMapReady places it.
        if (googleMap != null) {
            showMapMarker();
        }
    }

    @Override
    public void showError(String message) {
        // Closes any progress dialog first, so it does not stay open beneath the error alert.
        dismissLoadingDialog();

        new DynamicalSweetAlertDialog(SurveyReservationActivity.this, SweetAlertDialog.WARNING_TYPE)
            .setTitleText("Erro!")
            .setContentText(message)
            .setConfirmText("OK")
            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    onBackPressed();
                }
            })
            .showCancelButton(false)
            .show();
    }

    @Override
    public void onReservationSuccess(long surveyContextId) {
        dismissLoadingDialog();

        Intent intent = new Intent(SurveyReservationActivity.this, ReserveSurveySuccessfulActivity.class);
        // This literal must equal the private key that ReserveSurveySuccessfulActivity reads in
        // onCreate.
        intent.putExtra("RESERVESURVEYSUCCESS_SurveyContextId_Args", surveyContextId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onDetailsError() {
        dismissLoadingDialog();

        new DynamicalSweetAlertDialog(SurveyReservationActivity.this, SweetAlertDialog.WARNING_TYPE)
            .setTitleText("Erro!")
            .setContentText("Ocorreu um problema ao apresentar os detalhes dessa interação. Verifique se você não está muito distante do local.")
            .setConfirmText("OK")
            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    onBackPressed();
                }
            })
            .showCancelButton(false)
            .show();
    }

    /**
     * Dark when the feature is present, light grey otherwise. SRC_ATOP paints the color only over
     * the icon's opaque pixels. For a missing feature, the content description is also emptied.
     */
    public void tintIcon(ImageView icon, boolean shouldTint) {
        Context context = icon.getContext();

        // mutate() gives this view its own drawable state, so the color filter does not spread to
        // other views that share the same drawable resource.
        icon.getDrawable().mutate();
        if (shouldTint) {
            icon.getDrawable().setColorFilter(ContextCompat.getColor(context, R.color.flatBlackColor), PorterDuff.Mode.SRC_ATOP);
        } else {
            icon.setContentDescription("");
            icon.getDrawable().setColorFilter(ContextCompat.getColor(context, R.color.grey_light), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // The survey is not loaded yet; showSurvey will place the marker once it arrives.
        if (viewModel == null) {
            return;
        }

        showMapMarker();
    }

    @Override
    public SurveyReservationPresenter createPresenter(Bundle bundle) {
        Bundle extras = bundle;
        // Reads the survey id from the bundle passed in, under the key that saveState writes.
        surveyContextId = extras.getLong(SURVEYCONTEXTID_ARG);
        return SurveyReservationFactory.createPresenter(bundle);
    }

    /**
     * Requires a survey with coordinates, because both Double fields are unboxed into LatLng's
     * double parameters.
     */
    public final LatLng getSurveyLatLng() {
        return new LatLng(viewModel.latitude, viewModel.longitude);
    }

    public final void showMapMarker() {
        // With neither location permission granted, the my-location layer stays off.
        // setMyLocationEnabled throws SecurityException without one of them.
        boolean hasFinePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean hasCoarsePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (hasFinePermission || hasCoarsePermission) {
            googleMap.setMyLocationEnabled(true);
        }

        // Clearing first means the repeated showSurvey calls from each onResume leave a single
        // marker.
        googleMap.clear();
        Marker marker = googleMap.addMarker(
            new MarkerOptions()
                .position(getSurveyLatLng())
                .title(viewModel.address)
                .icon(BitmapDescriptorFactory.defaultMarker())
        );
        // The marker's info window opens at once, and tapping it hands the location to an external
        // maps app.
        marker.showInfoWindow();
        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                openMapsApp();
            }
        });

        // Centers the camera on the survey place at zoom 16, with no animation.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(getSurveyLatLng(), 16.0F);
        googleMap.moveCamera(cameraUpdate);
    }

    public final void openMapsApp() {
        Double surveyLatitude = viewModel.latitude;
        Double surveyLongitude = viewModel.longitude;
        String address = viewModel.address;

        try {
            // For example, latitude -23.5, longitude -46.6 and address "Rua A" give
            // "geo:0,0?q=-23.5,-46.6(Rua%20A)&z=18".
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + surveyLatitude + "," + surveyLongitude + "(" + Uri.encode(address) + ")&z=18")));
        } catch (ActivityNotFoundException ex) {
            new DynamicalSweetAlertDialog(SurveyReservationActivity.this, SweetAlertDialog.WARNING_TYPE)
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
