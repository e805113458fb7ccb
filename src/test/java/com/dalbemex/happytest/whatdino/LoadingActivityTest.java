/*
 * Uses Robolectric to check that the loading screen waits for its delay, then opens the result
 * screen and finishes itself.
 */
package com.dalbemex.happytest.whatdino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @Test
    public void startsResultAfterItsDelayAndCloses() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // setup() has run onCreate, but the posted runnable is still queued on the paused main
        // looper, so nothing has started yet.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Moving the looper clock forward 2 s reaches the 2000 ms delay exactly, so the queued
        // runnable runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ResultActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
