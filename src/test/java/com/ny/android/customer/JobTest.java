package com.ny.android.customer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import com.ny.android.customer.my.userinfo.activity.LoginActivity;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.util.ActivityStackUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Base of the job tests: the backend stand-in, the looper, and what a user sees and does. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.shared();
    }

    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Closes the screens the test started and lets replies still on their way arrive within this
     * test, not in the next one's set-up.
     */
    @After
    public void closeStartedScreens() throws InterruptedException {
        for (ActivityController<?> screen : screens) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished and destroyed by the app itself
            }
        }
        screens.clear();
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * The app keeps its user, event bus and screen stack, and Butter Knife its click lock, in statics,
     * which outlive Robolectric's fresh application.
     */
    @Before
    public void resetAppStatics() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        ActivityStackUtil.getInstanse().exit();
        UserUtil.logout(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper, its clock going with real time, until the condition holds (replies come from the server's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen shows the text. */
    protected static void waitForText(Activity activity, String text) {
        try {
            waitFor(() -> texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + texts(activity));
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type,
                intent.setClassName("com.ny.android.customer", type.getName())).setup();
        screens.add(screen);
        return screen.get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    /** The visible texts of the screen, each in brackets. */
    protected static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Logs in through the login screen with the code the server "sent" by SMS. */
    protected static void login(String phone) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        String old = server.smsCode(phone);
        type(login, R.id.login_phone_edit, phone);
        click(login, R.id.register_first_get_verification_code);
        waitFor(() -> server.smsCode(phone) != null && !server.smsCode(phone).equals(old));
        type(login, R.id.login_verification_code, server.smsCode(phone));
        click(login, R.id.login_login);
        waitFor(() -> UserUtil.isLogin() && phone.equals(UserUtil.getUser().mobile));
        // the screen leaves its code countdown running; the test stops it
        ((Timer) ReflectionHelpers.getField(login, "timer")).cancel();
        controller.pause().stop().destroy();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }
}
