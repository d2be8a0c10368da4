/*
 * Drives launcher starts from the manifest. A first start gets past the privacy dialog and lands
 * on sign-in; a later start skips the dialog; once the user has signed in, a start goes straight
 * to the home tabs. A second test refuses the dialog and expects an exit status of 0 with no
 * activity left. The static home helper waits for the home tabs and is used for both the signed-in
 * start and the third launch.
 */
package com.talberel.huacheng.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talberel.huacheng.AppDriver;
import com.talberel.huacheng.Session;
import com.talberel.huacheng.ui.activity.prim.PrimTabHomeActivity;
import com.talberel.usermodule.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start from the manifest's launcher: the privacy dialog on a first start, then sign-in or home. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void firstStartAgreeThenLaterStarts() {
        AppDriver d = Session.firstStart();
        d.waitFor(LoginActivity.class);
        // Only the sign-in screen is left on the stack, so the welcome screen has finished rather
        // than staying below it.
        assertEquals(1, d.stack.size());

        AppDriver again = new AppDriver().launch();
        assertEquals("1.0.0", again.text("tv_version"));
        again.waitFor(LoginActivity.class); // no dialog this time

        Session.submitSignIn(again, Session.DISTRIBUTOR, Session.DISTRIBUTOR_PASSWORD);
        home(again);
        // A third launch after signing in must reach the home tabs with no sign-in screen anywhere
        // on the stack.
        AppDriver third = home(new AppDriver().launch());
        assertTrue(third.stack.stream().noneMatch(c -> c.get() instanceof LoginActivity)); // straight home
    }

    static AppDriver home(AppDriver d) {
        // Returns what waitUntil gives back, which the third launch then keeps as its driver for
        // the stack check.
        return d.waitUntil("home tabs", 15000, () -> d.stack.stream().anyMatch(c -> c.get() instanceof PrimTabHomeActivity));
    }

    @Test
    public void disagreeEndsTheApp() {
        AppDriver.server();
        AppDriver d = new AppDriver().launch();
        d.waitUntil("privacy dialog", 10000, () -> d.find("tv_disagree") != null);
        d.tap("tv_disagree");
        // The exit status is read before idling; the idle then lets the finished activities leave
        // the stack, which must end up empty.
        assertEquals(Integer.valueOf(0), d.exitStatus);
        assertTrue(d.idle().stack.isEmpty());
    }
}
