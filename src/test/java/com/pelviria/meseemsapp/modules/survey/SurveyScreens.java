package com.pelviria.meseemsapp.modules.survey;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelviria.R;
import com.pelviria.meseemsapp.PelviRiaApplication;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelviria.domain.entities.survey.QuestionSubType;
import com.pelviria.domain.networking.survey.dtos.AppMediaDto;
import com.pelviria.domain.networking.survey.dtos.AppQuestionDto;
import com.pelviria.domain.networking.survey.dtos.AppSurveyDto;
import com.pelviria.domain.networking.survey.dtos.RowDto;
import com.pelviria.domain.networking.survey.mappers.SurveyDtoMapper;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import app.media.QuestionLoaderFragment;

import backend.StandInServer;

/** Shared steps of the survey tests: a seed survey on the device, waiting, and reading screens. */
public final class SurveyScreens {

    private SurveyScreens() {
    }

    /**
     * Stores a survey of the stand-in server's seed on the device, as the list or the code search
     * does once the server sends it, and returns its context id.
     */
    public static long storeSeedSurvey(long surveyContextId) throws Exception {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement survey : seed.getAsJsonArray("Surveys")) {
            if (survey.getAsJsonObject().get("SurveyContextId").getAsLong() == surveyContextId) {
                AppSurveyDto dto = new Gson().fromJson(survey, AppSurveyDto.class);
                for (AppQuestionDto question : dto.Questions) {
                    // As the server sends it: a SubType and every list, empty where there is none.
                    if (question.SubType == null) question.SubType = QuestionSubType.NONE;
                    if (question.ShowCaptions == null) question.ShowCaptions = false;
                    if (question.AllowMultipleSelection == null) question.AllowMultipleSelection = false;
                    if (question.Media == null) question.Media = new ArrayList<>();
                    if (question.Options == null) question.Options = new ArrayList<>();
                    if (question.Rules == null) question.Rules = new ArrayList<>();
                    if (question.Branches == null) question.Branches = new ArrayList<>();
                    if (question.Rows == null) question.Rows = new ArrayList<>();
                    for (RowDto row : question.Rows) if (row.Rules == null) row.Rules = new ArrayList<>();
                    // The server links the seed's media (/media/NAME) to its own address.
                    for (AppMediaDto media : question.Media) {
                        media.Link = StandInServer.start(0) + media.Link;
                        media.Thumbnail = StandInServer.start(0) + media.Thumbnail;
                    }
                }
                PelviRiaApplication.getAppComponent().surveyRepository()
                        .createOrUpdate(SurveyDtoMapper.mapSurvey(dto)).toBlocking().first();
                return surveyContextId;
            }
        }
        throw new AssertionError("no survey " + surveyContextId);
    }

    /**
     * Takes a photo on the photo question on screen as a user does, with location granted and a
     * fix: the camera writes through the Uri it was handed. Returns the camera's request.
     */
    public static ShadowActivity.IntentForResult takePhoto(FragmentActivity session) throws Exception {
        shadowOf(session.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(session.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-23.5);
        here.setLongitude(-46.25);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) session.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        QuestionLoaderFragment upload = find(session, QuestionLoaderFragment.class);
        upload.getView().findViewById(R.id.question_item_imageupload_camera_button).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(session).getNextStartedActivityForResult();
        try (OutputStream photo = session.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 85, photo);
        }
        await(() -> upload.latitude != 0);
        return camera;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The first fragment of this type that the activity holds. */
    public static <T> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** Every text shown under this view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
