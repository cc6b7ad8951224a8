/*
 * Checks under Robolectric that AndroidUtils.printKeyHash logs one hash per signing certificate of
 * the app's own package, and that it logs a fixed message when that package is unknown, by editing
 * the shadow package manager and reading the shadow log by tag.
 */
package org.talmeto.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLog.getLogsForTag;

import android.app.Activity;
import android.content.pm.Signature;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilsTest {

    /**
     * JUnit builds a new instance per test, so each test gets a fresh activity whose onCreate has
     * run and set Cocos2dxActivity's static context.
     */
    private final Activity activity = Robolectric.setupActivity(Cocos2dxActivity.class);

    @Test
    public void logsSha1OfEachCertificate() {
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[] {new Signature("616263"), new Signature("61")};
        AndroidUtils.printKeyHash();
        assertEquals("printKeyHash: origin 2", getLogsForTag("AndroidUtils").get(0).msg);
        assertEquals("KeyHash:qZk+NkcGgWq6PiVxeFDCbJzQ2J0=\n", getLogsForTag("KeyHash").get(0).msg);
        // The second certificate's hash is checked at KeyHash entry index 2, not 1.
        assertEquals("KeyHash:hvfkN/qlp/zhXR3cuerq6jd2Z7g=\n", getLogsForTag("KeyHash").get(2).msg);
    }

    @Test
    public void logsUnknownPackage() {
        // Removing the app's own package makes the package lookup fail, which should take the
        // not-found branch.
        shadowOf(activity.getPackageManager()).removePackage(activity.getPackageName());
        AndroidUtils.printKeyHash();
        assertEquals("KeyHash Not Name", getLogsForTag("KeyHash").get(0).msg);
    }
}
