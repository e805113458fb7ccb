/*
 * Drives the question screen under Robolectric, starting from the start screen and answering all
 * 30 questions by cycling through the three buttons. One test checks the counter, that no question
 * repeats, that the buttons show each question's own answers, that every answer starts an
 * animation, and that the last answer opens the loading screen and finishes. The other test
 * records which interstitial is shown after which answer.
 */
package com.dalbemex.happytest.whatdino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    /**
     * Answer i taps buttons[i % 3], so the taps go first, second, third, first, and so on.
     */
    private final int[] buttons = {R.id.buttonOne, R.id.buttonTwo, R.id.buttonThree};

    /** Starts the test as a user does: from the start screen's button. */
    private TestActivity startTest() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.startBtn).performClick();
        // TestActivity is built from the intent that MainActivity actually started, so it gets
        // whatever extras the start screen passes.
        return Robolectric.buildActivity(TestActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private String text(TestActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String string(Resources res, String name) {
        return res.getString(res.getIdentifier(name, "string", "com.dalbemex.happytest.whatdino"));
    }

    @Test
    public void showsEachQuestionOnceWithItsOwnAnswersThenLoads() {
        TestActivity activity = startTest();
        Resources res = activity.getResources();
        List<String> questions = new ArrayList<String>();
        for (int n = 1; n <= 30; n++) {
            questions.add(string(res, "question" + n));
        }
        Set<String> seen = new HashSet<String>();
        for (int i = 0; i < 30; i++) {
            assertEquals("Question " + (i + 1) + "/30", text(activity, R.id.currentQuestion));
            String question = text(activity, R.id.questionText);
            assertTrue(question, seen.add(question));
            // The question's position in question1 to question30 gives n; string concatenation
            // then builds keys such as answer31, answer32 and answer33 when n is 3.
            int n = questions.indexOf(question) + 1;
            assertEquals(Arrays.asList(string(res, "answer" + n + 1), string(res, "answer" + n + 2),
                            string(res, "answer" + n + 3)),
                    Arrays.asList(text(activity, R.id.buttonOne), text(activity, R.id.buttonTwo),
                            text(activity, R.id.buttonThree)));

            // The animation is cleared before the click, so a non-null animation afterwards must
            // come from this click and not the previous one.
            activity.findViewById(R.id.testLayout).clearAnimation();
            ((Button) activity.findViewById(buttons[i % 3])).performClick();
            assertNotNull(activity.findViewById(R.id.testLayout).getAnimation());
        }
        assertEquals(LoadingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsEachInterstitialAfterItsAnswerOnly() {
        TestActivity activity = startTest();
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 30; i++) {
            activity.findViewById(buttons[i % 3]).performClick();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
                shown.add(i + " " + item.msg);
            }
            // The log is cleared after each click, so every logged show belongs to the answer
            // index i that caused it.
            ShadowLog.clear();
        }
        // Expected: the first unit shows after the 10th answer (i = 9), the second after the 20th,
        // the third after the 29th, and nothing else is shown.
        assertEquals(Arrays.asList("9 show YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                "19 show YOUR_INTERSTITIAL_AD_UNIT_ID_2", "28 show YOUR_INTERSTITIAL_AD_UNIT_ID_3"), shown);
    }
}
