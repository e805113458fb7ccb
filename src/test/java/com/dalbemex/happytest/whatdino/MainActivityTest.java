/*
 * Checks that the start screen shows its labelled button and that tapping it opens TestActivity.
 */
package com.dalbemex.happytest.whatdino;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startButtonStartsTheTest() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button start = activity.findViewById(R.id.startBtn);
        assertEquals("Start", start.getText().toString());

        // performClick calls the listener synchronously; the started intent is not launched but is
        // read back from the activity's shadow.
        start.performClick();
        assertEquals(TestActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
