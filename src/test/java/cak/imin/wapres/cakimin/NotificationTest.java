/*
 * Follows a pushed data message through MyFirebaseMessagingService to a system notification and to
 * the stored list on MainActivity's home screen. push delivers the message, shown reads what the
 * NotificationManager holds, and rows reads the list back as "TITLE / text" lines. The list is
 * newest first, with titles upper-cased. Opening the list or tapping the notification clears what
 * is shown, and a swiped row stays gone on the next launch. A message with no "text" entry is
 * dropped.
 */
package cak.imin.wapres.cakimin;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.TextView;

import cak.imin.wapres.cakimin.model.User;
import cak.imin.wapres.cakimin.service.MyFirebaseMessagingService;
import cak.imin.wapres.cakimin.ui.activity.MainActivity;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NotificationTest extends AppTest {

    /** Firebase hands the message to the app's messaging service. */
    private static void push(String key, String text) {
        RemoteMessage message = new RemoteMessage.Builder("relawan@fcm.example").addData(key, text).build();
        // Each push creates a new service and calls onMessageReceived directly. Idling the main
        // looper then runs anything the service posted, such as an update to a list that is
        // already open.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Notification> shown() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static ActivityController<MainActivity> openList() {
        return main(new User("1", "Budi", "budi@contoh.id", ""));
    }

    private static RecyclerView list(MainActivity main) {
        RecyclerView list = (RecyclerView) screen(main).getView().findViewById(R.id.recy);
        // A RecyclerView has children only for rows it has laid out, so layoutAll runs first;
        // without it rows could miss items.
        layoutAll(list);
        return list;
    }

    /** Each row's title and text. */
    private static List<String> rows(MainActivity main) {
        RecyclerView list = list(main);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // text1 and text2 are joined with " / ", so a message titled Rapat becomes "RAPAT /
            // Besok jam 9".
            rows.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText() + " / "
                    + ((TextView) list.getChildAt(i).findViewById(android.R.id.text2)).getText());
        }
        return rows;
    }

    @Test
    public void aTextMessageIsShownStoredAndListedAndOpeningTheListClearsIt() {
        push("text", "{\"title\":\"Rapat\",\"message\":\"Besok jam 9\"}");

        assertEquals(1, shown().size());
        assertEquals("Besok jam 9", shown().get(0).extras.getString(Notification.EXTRA_TEXT));
        MainActivity main = openList().get();
        assertEquals(Collections.singletonList("RAPAT / Besok jam 9"), rows(main));
        // Opening the list is what cancels the notification, so the count falls from 1 to 0.
        assertEquals(0, shown().size());
    }

    @Test
    public void twoMessagesAreListedNewestFirstAndASwipeRemovesOneForGood() throws Exception {
        push("text", "{\"title\":\"Satu\",\"message\":\"pertama\"}");
        push("text", "{\"title\":\"Dua\",\"message\":\"kedua\"}");
        MainActivity main = openList().get();
        assertEquals(Arrays.asList("DUA / kedua", "SATU / pertama"), rows(main));

        RecyclerView list = list(main);
        // ItemTouchHelper attaches itself as an item decoration, taken here as decoration 0, and
        // keeps its callback in the private mCallback. Reflection reaches the swipe handler
        // without simulating a drag.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0))).onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        // One second of looper time lets the removal and any delayed work from the swipe finish
        // before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(Collections.singletonList("SATU / pertama"), rows(main));
        // A second MainActivity reads the stored messages afresh, which shows the swipe deleted
        // the message from storage and not only from the adapter.
        assertEquals(Collections.singletonList("SATU / pertama"), rows(openList().get()));
    }

    @Test
    public void aMessageArrivingWhileTheListIsOpenComesOnTopAndItsTapClearsIt() {
        push("text", "{\"title\":\"Lama\",\"message\":\"dulu\"}");
        ActivityController<MainActivity> main = openList();

        push("text", "{\"title\":\"Baru\",\"message\":\"sekarang\"}");
        assertEquals(Arrays.asList("BARU / sekarang", "LAMA / dulu"), rows(main.get()));
        // The older notification was cleared when the list opened, so only the new one is still
        // shown.
        assertEquals(1, shown().size());

        // Handing the notification's own content intent to the running activity, as a tap would,
        // clears it.
        main.newIntent(shadowOf(shown().get(0).contentIntent).getSavedIntent());
        assertEquals(0, shown().size());
    }

    @Test
    public void aMessageArrivingWhileTheAppIsAwayIsListedWhenItComesBack() {
        ActivityController<MainActivity> main = openList();
        main.pause();

        push("text", "{\"title\":\"Baru\",\"message\":\"sekarang\"}");
        main.resume();

        assertEquals(Collections.singletonList("BARU / sekarang"), rows(main.get()));
    }

    @Test
    public void aMessageWithoutTextShowsAndStoresNothing() {
        // The data carries "url" but no "text" entry, so the service neither notifies nor stores
        // anything.
        push("url", "http://contoh.id");

        assertEquals(0, shown().size());
        assertEquals(Collections.emptyList(), rows(openList().get()));
    }
}
