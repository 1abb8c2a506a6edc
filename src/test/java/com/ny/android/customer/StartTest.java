/*
 * Checks the app's start-up path under Robolectric: the application class and its server address,
 * the city import, the splash screen's timed hand-off, the guide pages, and the main screen's
 * tabs, back key and route extra. splashThrough is the shared step: it runs the splash screen with
 * a given launch intent and returns whatever that screen started next. The guide-then-main test
 * relies on call order within one test, since its first pass through the splash screen leads to
 * the guide and its second leads to the main screen.
 */
package com.ny.android.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.ny.android.customer.find.main.fragment.FindFragment;
import com.ny.android.customer.my.main.fragment.MyFragment;
import com.ny.android.customer.publics.city.db.util.CityTownDbUtil;
import com.ny.android.customer.publics.city.entity.CityAreaEntity;
import com.ny.android.customer.util.CityUtil;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.zalneto.android.core.base.config.AppConfig;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** S1-S4: start-up, splash, first-run guide and the main screen. */
public class StartTest extends JobTest {

    /**
     * Runs the splash screen with the given launch intent, lets its timed work run, asserts that
     * it closed itself and returns the intent it started next.
     */
    private Intent splashThrough(Intent launch) {
        SNKWelcomeActivity welcome = start(SNKWelcomeActivity.class, launch);
        // Moves the main looper's clock on by 2 s so that work the splash screen posted with a
        // delay up to that long runs before the finish check below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(welcome.isFinishing());
        return nextStarted(welcome);
    }

    @Test
    public void startUpImportsCitiesAndPointsAtTheServer() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SNKApplication);
        // The app must send its requests to the server that this test run controls.
        assertEquals(server.url(), AppConfig.IP);
        // the first-run flag goes down only once every area row is saved
        waitFor(() -> !SharedPreferenceUtil.get(RuntimeEnvironment.getApplication(), "first_load_location_city", true));
        // The import is complete only when the stored area rows match the city list in count.
        assertEquals(CityUtil.getCityEntityList(RuntimeEnvironment.getApplication(), CityUtil.CITY_COUNTRY).size(),
                new Select().from(CityAreaEntity.class).queryList().size());
        assertEquals("3101", cityCode("上海市"));
    }

    /**
     * Turns a lookup that throws into null, so the assertion reports a plain mismatch instead of
     * failing with an exception.
     */
    private static String cityCode(String name) {
        try {
            return CityTownDbUtil.getInstance().getCityCodeByName(name);
        } catch (RuntimeException notYetImported) {
            return null;
        }
    }

    @Test
    public void firstLaunchShowsTheGuideThenASecondGoesToTheMainScreen() {
        assertEquals(SNKLoadingActivity.class.getName(), splashThrough(new Intent()).getComponent().getClassName());
        // A view intent with a custom-scheme link: its "t" query value, here "abc", must reach the
        // main screen as the fromWebStr extra.
        Intent second = splashThrough(new Intent(Intent.ACTION_VIEW, Uri.parse("snk://open?t=abc")));
        assertEquals(SNKMainActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("abc", second.getStringExtra("fromWebStr"));
    }

    @Test
    public void tappingTheLastGuidePageEntersTheMainScreen() {
        SNKLoadingActivity guide = start(SNKLoadingActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewPager_loading);
        // The guide has four pages, indexed 0 to 3.
        assertEquals(4, pager.getAdapter().getCount());
        // On page 1, the page-index strip must be visible.
        pager.setCurrentItem(1);
        idle();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.index_layout).getVisibility());
        pager.setCurrentItem(3);
        idle();
        // A ViewPager's child order need not follow page order, so every child with a click
        // listener is clicked rather than one picked by index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        Intent main = nextStarted(guide);
        assertEquals(SNKMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isFromLoadingActivity", false));
        // After the guide is left, the first-run flag must be down so that the guide is not shown
        // again.
        assertFalse(SharedPreferenceUtil.get(guide, "first_load_app", true));
    }

    @Test
    public void mainScreenSwitchesTabsAndExitsOnTheSecondBack() {
        SNKMainActivity main = start(SNKMainActivity.class, new Intent().putExtra("isFromLoadingActivity", true));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof FindFragment);
        // The club name comes from the server's reply, so the test waits for it rather than
        // asserting at once.
        waitForText(main, "星牌K8台球俱乐部");
        click(main, R.id.tab_my);
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MyFragment && f.isVisible()));
        // The first back press only shows the exit hint and keeps the screen open. The second
        // press, below, closes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void routeFromAPageSelectsItsTab() {
        // Route value 3 must open the screen with the My tab showing.
        SNKMainActivity main = start(SNKMainActivity.class,
                new Intent().putExtra("isFromLoadingActivity", true).putExtra("fromRout", 3));
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MyFragment && f.isVisible()));
    }
}
