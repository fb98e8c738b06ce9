package com.pelviria.ui.widget;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View.MeasureSpec;

import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** The shared button widget (U17); its text is measured by the real graphics. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ButtonTest {

    /** A button that wraps its text grows when it is given a longer label. */
    @Test
    public void aWrappingButtonFitsANewLongerLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button button = new Button(activity, Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "OK").build());
        int spec = MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST);
        button.measure(spec, spec);
        int before = button.getMeasuredWidth();

        button.setText("Editar perfil");
        button.measure(spec, spec);
        assertTrue(button.getMeasuredWidth() > before);
    }
}
