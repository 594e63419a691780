/*
 * Turns a Firebase RemoteMessage into a text notification. create takes the payload data stored
 * under the key "text", parses it as JSON and reads a title, a message and a clipboard flag.
 * showNotification posts a notification with an id taken from this class's hash code, and
 * cancelNotification passes the same id. getTitle and getContent fill the inherited display fields
 * on their first call and reuse them afterwards.
 */
package cak.imin.wapres.cakimin.payload;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import cak.imin.wapres.cakimin.R;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class TextPayload extends Payload {
    static final String KEY = "text";
    private static final String TAG = TextPayload.class.getSimpleName();

    public final String text;
    private final String title;
    private final boolean clipboard;

    private TextPayload(RemoteMessage rm, String title, String text, boolean clipboard) {
        super(rm);
        this.title = title;
        this.text = text;
        this.clipboard = clipboard;
    }

    static TextPayload create(RemoteMessage message) throws JSONException {
        String data = extractPayloadData(message, KEY);
        // Data that is not valid JSON throws JSONException, which is passed on to the caller.
        JSONObject payload = new JSONObject(data);
        // optString gives an empty string for a missing key and optBoolean gives false, so a
        // missing field never yields null.
        String title = payload.optString("title");
        String text = payload.optString("message");
        boolean clipboard = payload.optBoolean("clipboard");
        return new TextPayload(message, title, text, clipboard);
    }

    @Override
    protected String key() {
        return KEY;
    }

    @Override
    public void showNotification(Context ctx) {
        // No notification is built when the inherited message is null.
        if (message != null) {
            // The collapsed view shows the message text, while the expanded big-text view shows
            // the fixed notif_info string.
            Notification notification = getNotificationBuilder(ctx, message)
                    .setSmallIcon(R.drawable.ic_chat_24dp)
                    .setContentTitle(ctx.getString(R.string.notif_name))
                    .setContentText(text)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(ctx.getString(R.string.notif_info)))
                    .build();

            // TextPayload.class.hashCode() is the same for every instance within a process, so
            // every text notification uses one id.
            showNotification(ctx, notification, TextPayload.class.hashCode());
        }
    }

    @Override
    public void cancelNotification(Context ctx) {
        cancelNotification(ctx, TextPayload.class.hashCode());
    }

    @Override
    public String getTitle(Context ctx) {
        // The value is cached on the first call, so later calls return display_title even if it
        // has been set elsewhere.
        if (display_title == null) {
            display_title = title;
        }

        // Only the returned copy is uppercased; display_title keeps its original case.
        return display_title.toUpperCase();
    }

    @Override
    public String getContent(Context ctx) {
        if (display_content == null) {
            display_content = text;
        }

        return display_content;
    }
}
