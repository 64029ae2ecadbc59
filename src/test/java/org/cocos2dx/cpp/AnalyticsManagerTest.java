/*
 * Checks what AnalyticsManager sends to Firebase Analytics and to Flurry by reading the Logcat
 * lines their stubs write, each under its own tag. start builds a fresh app, takes its analytics
 * manager and then clears the captured log, so lines written during onCreate do not count. The
 * expected strings show that the Firebase side rewrites event names and parameter keys, while
 * Flurry receives them unchanged.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {
    private AnalyticsManager analytics;

    @Before
    public void start() {
        AppActivityTest.start();
        analytics = AppActivity.analyticsManager;
        ShadowLog.reset();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void eventsReachFirebaseAndFlurry() {
        analytics.logEvent("Level Done.1");
        analytics.logEventWithParams("Level Done in a world longer than 32", new String[] {"world no.", "3"});

        // For Firebase, spaces and dots become underscores and the long name is cut to 32
        // characters ("Level_Done_in_a_world_longer_tha"). The key "world no." becomes
        // "world_no_". Flurry gets the original text.
        assertEquals(Arrays.asList("event Level_Done_1",
                "event Level_Done_in_a_world_longer_tha Bundle[{world_no_=3}]"), logs("FirebaseAnalytics"));
        assertEquals(Arrays.asList("event Level Done.1 {}",
                "event Level Done in a world longer than 32 {world no.=3}"), logs("Flurry"));
    }

    @Test
    public void timedEventsStartAndEndInFlurry() {
        analytics.startLogEvent("Boss");
        analytics.endLogEvent("Boss");
        analytics.startLogEventWithParams("Boss Fight", new String[] {"boss", "2"});
        analytics.endLogEventWithParams("Boss Fight", new String[] {"won", "yes"});

        // Timed events reach Firebase as plain events when they start. Ending one, with or without
        // parameters, adds nothing to the Firebase log.
        assertEquals(Arrays.asList("event Boss", "event Boss_Fight Bundle[{boss=2}]"), logs("FirebaseAnalytics"));
        List<String> flurry = logs("Flurry");
        assertEquals("timed event started Boss {}", flurry.get(0));
        // The elapsed time varies from run to run, so only the text before it is compared.
        assertTrue(flurry.get(1).startsWith("timed event ended Boss {} after "));
        assertEquals("timed event started Boss Fight {boss=2}", flurry.get(2));
        assertTrue(flurry.get(3).startsWith("timed event ended Boss Fight {won=yes} after "));
    }

    @Test
    public void userPropertyReachesFirebase() {
        analytics.setUserProperty("best score", "12");

        assertEquals(Arrays.asList("user property best_score=12"), logs("FirebaseAnalytics"));
    }
}
