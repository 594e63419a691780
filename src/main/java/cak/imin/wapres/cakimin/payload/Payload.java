/*
 * Turns incoming push messages into stored payloads that can be displayed. receive accepts only
 * messages that carry TextPayload.KEY: it builds the payload, saves the message's raw data under a
 * time-stamped entry key and shows the notification. fetchPayloads reads every entry back, orders
 * the entries by the time after their last colon, newest first, and rebuilds each one through
 * with. with records the entry key so that remove deletes exactly that entry. Subclasses supply
 * the key, the texts and the notification handling, and they build their notifications on
 * getNotificationBuilder.
 */
package cak.imin.wapres.cakimin.payload;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import cak.imin.wapres.cakimin.R;
import cak.imin.wapres.cakimin.ui.activity.MainActivity;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * What a push message carries. Each payload received is kept in the "payloads" preferences as one
 * entry: its key is the payload's key and the time it came ("text:1700000000000"), its value the
 * payload's data as the message held it.
 */
public abstract class Payload {
    private static final String TAG = Payload.class.getSimpleName();
    private static final String PREFS = "payloads";
    private static final String CHANNEL_ID = "notifikasi";

    protected final RemoteMessage message;
    protected String display_title;
    protected String display_content;
    /**
     * Only with sets this field, so only payloads rebuilt from storage carry the key that remove
     * deletes.
     */
    private String entryKey;

    protected Payload(RemoteMessage message) {
        this.message = message;
    }

    protected abstract String key();

    public abstract void showNotification(Context ctx);

    public abstract void cancelNotification(Context ctx);

    public abstract String getTitle(Context ctx);

    public abstract String getContent(Context ctx);

    /**
     * The data the message holds under the key, or null when it holds none.
     */
    protected static String extractPayloadData(RemoteMessage message, String key) {
        return message.getData().get(key);
    }

    /**
     * A message with a text payload is stored and its notification shown; any other is ignored.
     */
    public static void receive(Context ctx, RemoteMessage message) {
        // This check comes before the try, so a message without text data returns without touching
        // storage or notifications.
        if (extractPayloadData(message, TextPayload.KEY) == null) {
            return;
        }
        try {
            Payload payload = TextPayload.create(message);
            // The raw data string is stored, not the parsed payload, so that with can parse it
            // again on every fetch.
            prefs(ctx).edit().putString(nextEntryKey(ctx, payload.key()), extractPayloadData(message, payload.key())).apply();
            // If create throws JSONException, the flow jumps to the catch, and the message is
            // neither stored nor shown.
            payload.showNotification(ctx);
        } catch (JSONException e) {
            Log.e(TAG, "payload is not JSON: " + e.getMessage());
        }
    }

    private static String nextEntryKey(Context ctx, String key) {
        long time = System.currentTimeMillis();
        // apply updates the in-memory preferences at once, so this check sees entries written
        // moments ago. Two messages in the same millisecond therefore get text:1700000000000 and
        // text:1700000000001.
        while (prefs(ctx).contains(key + ":" + time)) {
            time++;
        }
        return key + ":" + time;
    }

    /**
     * Rebuilds the payload of one stored entry.
     */
    public static Payload with(String key, String value) {
        try {
            // The builder requires a recipient, so the entry key is passed as one. The value goes
            // back under TextPayload.KEY, which makes every entry rebuild as a TextPayload
            // whatever its key prefix.
            Payload payload = TextPayload.create(new RemoteMessage.Builder(key).addData(TextPayload.KEY, value).build());
            payload.entryKey = key;
            return payload;
        } catch (JSONException e) {
            Log.e(TAG, "stored payload is not JSON: " + e.getMessage());
            // Returning null lets fetchPayloads skip an unreadable entry instead of losing the
            // whole list.
            return null;
        }
    }

    /**
     * Every stored payload, newest first.
     */
    public static List<Payload> fetchPayloads(Context ctx) {
        Map<String, ?> entries = prefs(ctx).getAll();
        List<String> keys = new ArrayList<>(entries.keySet());
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // The arguments are swapped so that larger times sort first: text:200 comes before
                // text:100.
                return Long.compare(time(b), time(a));
            }
        });
        List<Payload> payloads = new ArrayList<>();
        for (String key : keys) {
            // String.valueOf turns a value of any type into text, and a null value into the string
            // "null".
            Payload payload = with(key, String.valueOf(entries.get(key)));
            if (payload != null) {
                payloads.add(payload);
            }
        }
        return payloads;
    }

    private static long time(String entryKey) {
        // Only the part after the last colon is read, so a key that holds a colon of its own still
        // parses: a:b:42 gives 42.
        return Long.parseLong(entryKey.substring(entryKey.lastIndexOf(':') + 1));
    }

    public static void remove(Context ctx, Payload payload) {
        // Listeners registered through the method below hear of this removal, so a list shown on
        // screen can follow it.
        prefs(ctx).edit().remove(payload.entryKey).apply();
    }

    public static void registerOnSharedPreferenceChanges(Context ctx, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences holds listeners only weakly, so the caller must keep a strong
        // reference to the listener.
        prefs(ctx).registerOnSharedPreferenceChangeListener(listener);
    }

    public static void unregisterOnSharedPreferenceChanges(Context ctx, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs(ctx).unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Clears every notification the app shows.
     */
    public static void removeAllNotify(Context ctx) {
        NotificationManagerCompat.from(ctx).cancelAll();
    }

    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * A notification on the app's channel whose tap opens MainActivity with the message's data.
     */
    protected NotificationCompat.Builder getNotificationBuilder(Context ctx, RemoteMessage message) {
        // Notification channels exist from Android O onward. Creating a channel that already
        // exists with the same id does not make a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, ctx.getString(R.string.notif), NotificationManager.IMPORTANCE_DEFAULT);
            ((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        // CLEAR_TOP together with SINGLE_TOP brings a running MainActivity to the front and hands
        // it this intent through onNewIntent, instead of starting a new one.
        Intent intent = new Intent(ctx, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one
        // PendingIntent, and its extras are replaced by those of the latest message.
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // setAutoCancel makes a tap both open the activity and dismiss the notification.
        return new NotificationCompat.Builder(ctx, CHANNEL_ID).setAutoCancel(true).setContentIntent(pendingIntent);
    }

    protected void showNotification(Context ctx, Notification notification, int id) {
        NotificationManagerCompat.from(ctx).notify(id, notification);
    }

    protected void cancelNotification(Context ctx, int id) {
        NotificationManagerCompat.from(ctx).cancel(id);
    }
}
