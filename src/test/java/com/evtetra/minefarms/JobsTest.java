/*
 * Robolectric tests that open the menu through the package's launcher intent, then check its
 * labelled buttons, the screen each button starts, the two back buttons on each screen, and the ad
 * schedule. Private ad state is read by reflection, and the ad test counts entries that
 * InterstitialAd.show writes under the "InterstitialAd" log tag.
 */
package com.evtetra.minefarms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The jobs of ../shared/jobs.md, run from the launcher intent on the app's own manifest. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * MENU and SCREENS are matched by index, so button i must start screen i; reordering one array
     * alone breaks both click tests.
     */
    private static final int[] MENU = {R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8};
    private static final Class<?>[] SCREENS = {Zhelezo.class, Mobi.class, Kaktusi.class, Trostnik.class,
            Sneg.class, Pshenitza.class, Arbusitikvi.class, Kuritsi.class};

    private static ActivityController<MainActivity> start() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // A manifest change that moves the launcher entry fails here instead of quietly testing
        // another activity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() runs create, start, resume and visible, so the menu's views and ad schedule
        // exist once this returns.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    private static MainActivity launch() {
        return start().get();
    }

    @Test
    public void launcherOpensMenuWithLabelledButtons() {
        MainActivity menu = launch();
        assertTrue(menu.getSupportActionBar().isShowing());
        for (int id : MENU) {
            assertFalse(((Button) menu.findViewById(id)).getText().toString().isEmpty());
        }
    }

    @Test
    public void eachMenuButtonStartsItsScreen() {
        MainActivity menu = launch();
        for (int i = 0; i < MENU.length; i++) {
            menu.findViewById(MENU[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // click's start.
            assertEquals(SCREENS[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void naz1AndNaz2FinishEachScreen() {
        MainActivity menu = launch();
        for (int i = 0; i < MENU.length; i++) {
            for (int back : new int[] {R.id.naz1, R.id.naz2}) {
                menu.findViewById(MENU[i]).performClick();
                Intent started = shadowOf(menu).getNextStartedActivity();
                // Robolectric records started intents without running them, so the screen is built
                // from the captured intent.
                Activity screen = Robolectric.buildActivity(SCREENS[i].asSubclass(Activity.class), started).setup().get();
                screen.findViewById(back).performClick();
                assertTrue(screen.isFinishing());
            }
        }
        // Finishing the eight screens, each twice, must leave the menu itself running.
        assertFalse(menu.isFinishing());
    }

    @Test
    public void advertisementShowsLoadedInterstitialOnUiThreadAndLoadsAnother() throws Exception {
        Advertisement advertisement = new Advertisement();
        advertisement.act = launch();
        // A short interval lets the first tick arrive within the wait loop below.
        advertisement.interval = 1;
        advertisement.sett();
        Field field = Advertisement.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        InterstitialAd first = (InterstitialAd) field.get(advertisement);
        assertTrue(first.isLoaded());
        // The tick posts to the UI thread's queue; nothing is shown before that queue runs.
        for (int wait = 0; wait < 100 && shadowOf(Looper.getMainLooper()).isIdle(); wait++) {
            // Waits until a task is queued on the main looper, giving up after 100 sleeps of 50
            // ms, five seconds in all.
            Thread.sleep(50);
        }
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        // Running the queue shows the loaded ad once and swaps in a freshly loaded one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        InterstitialAd fresh = (InterstitialAd) field.get(advertisement);
        assertNotSame(first, fresh);
        assertTrue(fresh.isLoaded());
    }

    @Test
    public void recreatedMenuStopsTheOldAdSchedule() throws Exception {
        ActivityController<MainActivity> menu = start();
        Field field = MainActivity.class.getDeclaredField("advertisement");
        field.setAccessible(true);
        Advertisement old = (Advertisement) field.get(menu.get());
        // recreate destroys the old instance and builds a new one, so get() afterwards returns the
        // new menu.
        menu.recreate();
        assertTrue(old.executor.isShutdown());
        assertFalse(((Advertisement) field.get(menu.get())).executor.isShutdown());
    }
}
