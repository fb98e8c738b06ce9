/*
 * Loads a list of State values from a JSON resource obtained through an InputStreamProvider and
 * returns it as an RxJava 2 Single. findAllStates opens the resource each time the Single is
 * subscribed. readInputStreamAsJsonObject decodes it as UTF-8 and parses it with Gson, and
 * parseState and parseCities turn each element of the top-level states array into a State. Each
 * entry is expected to hold acronym and name strings and a cities array of strings.
 */
package com.pelviria.library.storage.files;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.entities.preferences.State;
import com.pelviria.domain.repositories.preferences.StateRepositoryRx2;

import io.reactivex.Single;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public class StateRepositoryRx2FileImpl implements StateRepositoryRx2 {

    private static final String STATES = "states";
    private static final String ACRONYM = "acronym";
    private static final String NAME = "name";
    private static final String CITIES = "cities";

    private final InputStreamProvider inputStreamProvider;
    private final int resourceId;

    public StateRepositoryRx2FileImpl(InputStreamProvider inputStreamProvider, int resourceId) {
        this.inputStreamProvider = inputStreamProvider;
        this.resourceId = resourceId;
    }

    @Override
    public Single<List<State>> findAllStates() {
        return Single.fromCallable(new Callable<List<State>>() {
            @Override
            public List<State> call() {
                // The Single emits the whole list as its one success value; only
                // UnsupportedEncodingException is caught and replaced by an empty list, while
                // parse errors or missing fields reach subscribers through onError.
                try {
                    final ArrayList<State> result = new ArrayList<>();

                    // The resource is reopened and reparsed on every subscription; nothing is
                    // cached between calls.
                    JsonObject json = readInputStreamAsJsonObject(inputStreamProvider.getInputStream(resourceId));
                    JsonArray jsonArray = json.getAsJsonArray(STATES);

                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject stateJson = jsonArray.get(i).getAsJsonObject();
                        State state = parseState(stateJson);
                        result.add(state);
                    }

                    return result;
                } catch (UnsupportedEncodingException e) {
                    ExceptionLogger.getInstance().logException(e);
                    e.printStackTrace();
                }

                return Collections.emptyList();
            }
        });
    }

    private JsonObject readInputStreamAsJsonObject(final InputStream inputStream) throws UnsupportedEncodingException {
        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        final JsonParser parser = new JsonParser();

        // Closing the reader in finally also closes the provider's stream, whether parsing
        // succeeded or threw.
        try {
            return parser.parse(bufferedReader).getAsJsonObject();
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException ignored) {
                // Nothing more can be done once the content has been read or has failed.
            }
        }
    }

    private State parseState(JsonObject stateJson) {
        // Gson's get returns null for a missing acronym or name, so such an entry throws a
        // NullPointerException and the Single fails instead of skipping it.
        return new State.Builder()
                .withAcronym(stateJson.get(ACRONYM).getAsString())
                .withName(stateJson.get(NAME).getAsString())
                .withCities(parseCities(stateJson))
                .build();
    }

    private List<CharSequence> parseCities(JsonObject stateJson) {
        List<CharSequence> cities = new ArrayList<>();
        // A state without a cities array gives null here and fails on size(), while an empty array
        // gives an empty city list.
        JsonArray citiesJson = stateJson.getAsJsonArray(CITIES);

        for (int i = 0; i < citiesJson.size(); i++) {
            cities.add(citiesJson.get(i).getAsString());
        }

        return cities;
    }
}
