/*
 * Checks that a Bundle written to JSON and read back through BundleTypeAdapterFactory keeps each
 * value's kind. The test fills one bundle with a string, an int, a long, a boolean and a nested
 * bundle. It passes the bundle through one Gson instance both ways and reads every key with the
 * getter of the kind it was put with.
 */
package com.pelviria.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The launch bundle kept for later (a notification's extras) comes back with its values' kinds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BundleTypeAdapterFactoryTest {

    @Test
    public void savedBundleIsReadBackWithItsKinds() {
        Bundle nested = new Bundle();
        nested.putString("route", "/survey");
        Bundle bundle = new Bundle();
        // The value is a string made of digits, so it must come back as a string and not as a
        // number.
        bundle.putString("NavigationViewId", "701");
        bundle.putInt("eventCode", 701);
        // 5,000,000,000 is above Integer.MAX_VALUE (2,147,483,647), so the value only fits in a
        // long and getLong can only match if the long kind survives.
        bundle.putLong("surveyId", 5_000_000_000L);
        bundle.putBoolean("fromPush", true);
        bundle.putBundle("extras", nested);

        // The same Gson instance serializes and parses, so both directions go through the
        // registered factory.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new BundleTypeAdapterFactory()).create();
        Bundle read = gson.fromJson(gson.toJson(bundle), Bundle.class);

        assertEquals("701", read.getString("NavigationViewId"));
        assertEquals(701, read.getInt("eventCode"));
        assertEquals(5_000_000_000L, read.getLong("surveyId"));
        assertTrue(read.getBoolean("fromPush"));
        // The nested bundle must come back as a Bundle for getBundle to find its route key.
        assertEquals("/survey", read.getBundle("extras").getString("route"));
    }
}
