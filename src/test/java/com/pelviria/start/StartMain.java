package com.pelviria.start;

import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command of the main program (not part of the test suite): the stand-in
 * server, then the program from the manifest's launcher with the Application the manifest names;
 * prints what the first screen shows and writes its picture to target/start/main.png.
 * Run with: mvn -q test -Dtest=StartMain
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {

    @Test
    public void main() throws Exception {
        Start.show(Start.launch(), "main");
    }
}
