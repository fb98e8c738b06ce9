package com.pelviria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import backend.StandInServer;

import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start of the first generation, as its host runs it (README, Start): the stand-in server
 * first, then the program from its launcher SplashActivity with its own Application; prints the
 * texts the screen shows and writes a picture of it to target/first-generation.png.
 * Run with: mvn -q test -Dtest=FirstGenerationStart (not part of the test suite).
 */
@RunWith(AppTestRunner.class)
@Config(application = PelviRiaApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstGenerationStart {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server: " + StandInServer.start(0));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + splash.getClass().getName());
        for (String text : Screens.texts(splash)) {
            System.out.println("  " + text);
        }
        System.out.println("Picture: " + Screens.png(splash, "first-generation").getAbsolutePath());
    }
}
