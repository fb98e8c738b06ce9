package com.pelviria.meseemsapp.modules.survey;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;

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
     * Makes FileProvider read its roots again: it keeps the ones it read in a process-wide cache,
     * and each test has its own storage folders.
     */
    public static void forgetFileProviderRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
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
