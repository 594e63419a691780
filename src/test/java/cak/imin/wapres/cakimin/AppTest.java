package cak.imin.wapres.cakimin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cak.imin.wapres.cakimin.app.MyApplication;
import cak.imin.wapres.cakimin.model.User;
import cak.imin.wapres.cakimin.ui.activity.LoginActivity;
import cak.imin.wapres.cakimin.ui.activity.MainActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import emonev.ApiStandIn;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app on Robolectric against the API stand-in, started once and named by emonev.url
 * before the app first reads EndPoints.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final ApiStandIn API;

    static {
        try {
            API = new ApiStandIn(0);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("emonev.url", API.url());
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** LoginActivity started from the launcher; as on Android, one that finishes in onCreate goes no further. */
    protected static LoginActivity launch() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, launcher).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        return controller.get();
    }

    /** MainActivity as LoginActivity opens it for the stored user. */
    protected static ActivityController<MainActivity> main(User user) {
        MyApplication.getInstance().getPrefManager().storeUser(user);
        Intent next = shadowOf(launch()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** Picks the drawer item, as a tap on it does, and gives the screen it opened. */
    protected static Fragment open(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return screen(main);
    }

    protected static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    protected static Toolbar toolbar(Fragment screen) {
        return (Toolbar) screen.getView().findViewById(R.id.toolbar);
    }

    protected static RecyclerView form(Fragment screen) {
        return (RecyclerView) screen.getView().findViewById(R.id.rv_form);
    }

    /** Taps the toolbar's navigation icon. */
    protected static void tapNavigation(Fragment screen) {
        Toolbar toolbar = toolbar(screen);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the toolbar's menu item. */
    protected static void tap(Fragment screen, int item) {
        toolbar(screen).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen of the app that the activity started next, past Android's permission screen. */
    protected static String nextScreen(Activity activity) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app().getPackageName())) {
                return next.getComponent().getClassName();
            }
        }
        return null;
    }

    /** Lets the main looper run until the condition holds, for up to ten seconds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met in time");
    }

    protected static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    protected static String dialogText() {
        return dialog().getContentView().getText().toString();
    }

    protected static void ok() {
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the stand-in to store one more request on the path, and gives its parameters. */
    protected static Map<String, String> sent(String path, int before) throws InterruptedException {
        waitFor(() -> count(path) > before);
        List<Map<String, String>> all = received(path);
        return all.get(all.size() - 1);
    }

    protected static int count(String path) {
        return received(path).size();
    }

    private static List<Map<String, String>> received(String path) {
        List<Map<String, String>> matching = new ArrayList<>();
        for (Map<String, String> request : API.received()) {
            if (request.get("_path").equals(path)) {
                matching.add(request);
            }
        }
        return matching;
    }

    /** Registers a volunteer on the stand-in as the app would, and gives the user JSON it answers. */
    protected static String register(String email, String photo) throws IOException {
        String body = "nm=Budi&jk=1&hp=0812&ipo=32&ika=3273&ike=Coblong&ide=Dago&jabatan=DPW&fcm=&email="
                + URLEncoder.encode(email, "UTF-8") + "&photo=" + URLEncoder.encode(photo, "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(API.url() + "/PostProfil").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** Lays out every row of the list, as a screen tall enough would. */
    protected static void layoutAll(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 30000);
    }

    /** The input of the form row with the title; every row of the form is laid out first. */
    protected static EditText input(RecyclerView form, String title) {
        layoutAll(form);
        for (int i = 0; i < form.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) form.getChildAt(i);
            if (row.getChildCount() > 1 && ((TextView) row.getChildAt(0)).getText().toString().equals(title)) {
                return (EditText) row.getChildAt(1);
            }
        }
        throw new AssertionError("no form row " + title);
    }

    /**
     * Fills rows given as title, value pairs: types into a text row, picks in a picker row (several
     * options joined by ", "). Gives the options that the last picker offered.
     */
    protected static List<String> fill(RecyclerView form, String... titlesAndValues) {
        List<String> options = new ArrayList<>();
        for (int i = 0; i < titlesAndValues.length; i += 2) {
            EditText input = input(form, titlesAndValues[i]);
            if (input.isFocusable()) {
                input.setText(titlesAndValues[i + 1]);
                continue;
            }
            input.performClick();
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            ListAdapter items = picker.getListView().getAdapter();
            options = new ArrayList<>();
            for (int item = 0; item < items.getCount(); item++) {
                options.add(items.getItem(item).toString());
            }
            for (String value : titlesAndValues[i + 1].split(", ")) {
                assertTrue(value + " offered", options.contains(value));
                shadowOf(picker).clickOnItem(options.indexOf(value));
            }
            if (picker.getListView().getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE) {
                picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return options;
    }
}
