/*
 * Tests the result screen under Robolectric: text and image agree and all eleven results can
 * appear, replay and back lead to the start screen, and the banner prefers the store app to the
 * web page. Each test builds a fresh activity with start() and reads the intent it launched with
 * nextStarted().
 */
package com.dalbemex.happytest.whatdino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    private static final String MARKET = "market://search?q=pub: Sampleworks";
    private static final String WEB = "https://play.google.com/store/search?q=com.sampleworks.happytest&c=apps";

    private ResultActivity start() {
        return Robolectric.buildActivity(ResultActivity.class).setup().get();
    }

    /**
     * Explicit intents are identified by their target class name; implicit ones, such as the
     * banner's view intents, have no component and are identified by their data URI.
     */
    private String nextStarted(ResultActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent() == null ? next.getDataString() : next.getComponent().getClassName();
    }

    @Test
    public void textAndImageShowTheSameResultAndEachResultComesUp() {
        Set<Integer> shown = new HashSet<Integer>();
        // Results are drawn at random and can repeat, so the loop keeps relaunching until all 11
        // have been seen, capped at 200 launches so the run has an end.
        for (int launch = 0; launch < 200 && shown.size() < 11; launch++) {
            ResultActivity activity = start();
            Resources res = activity.getResources();
            String pkg = activity.getPackageName();
            String text = ((TextView) activity.findViewById(R.id.resultText)).getText().toString();
            int image = shadowOf(((ImageView) activity.findViewById(R.id.resultImage)).getDrawable())
                    .getCreatedFromResId();
            for (int n = 1; n <= 11; n++) {
                // Result n matches when the text is string resultN wrapped as "You are …!"; the
                // image must then be drawable imageN with the same n.
                if (text.equals("You are " + res.getString(res.getIdentifier("result" + n, "string", pkg)) + "!")) {
                    assertEquals(text, res.getIdentifier("image" + n, "drawable", pkg), image);
                    shown.add(n);
                }
            }
        }
        assertEquals(11, shown.size());
    }

    @Test
    public void replayAndBackLeadToTheStartScreen() {
        ResultActivity activity = start();
        activity.findViewById(R.id.replayBtn).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    private void installAppFor(Application app, String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        // Package names differ by scheme, giving app.for.https and app.for.market, so each URI
        // gets its own resolving activity.
        info.activityInfo.packageName = "app.for." + Uri.parse(uri).getScheme();
        info.activityInfo.name = "Viewer";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void bannerOpensTheStoreOrElseItsWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so only URIs registered so far can be launched.
        shadowOf(app).checkActivities(true);
        installAppFor(app, WEB);
        ResultActivity activity = start();

        activity.findViewById(R.id.moreTestsBanner).performClick();
        assertEquals(WEB, nextStarted(activity));

        // Once the market URI also resolves, the same banner chooses it over the web page, which
        // shows the store app is tried first.
        installAppFor(app, MARKET);
        activity.findViewById(R.id.moreTestsBanner).performClick();
        assertEquals(MARKET, nextStarted(activity));
    }
}
