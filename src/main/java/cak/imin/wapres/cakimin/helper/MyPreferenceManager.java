/*
 * Keeps one signed-in user's id, name, email and photo in the private "user_info" preferences
 * file, and three boolean setting flags in the private "setting_id" file. The constructor opens
 * both files and creates one editor for each, and every store and clear method reuses those
 * editors. Store methods write the values and then save them, getUser rebuilds a User only when an
 * id is stored, and the clear methods remove the same keys again.
 */
package cak.imin.wapres.cakimin.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cak.imin.wapres.cakimin.model.User;

public class MyPreferenceManager {
    private String TAG = MyPreferenceManager.class.getSimpleName();

    // Shared Preferences
    SharedPreferences pref, prefSetting;

    /**
     * These editors live as long as this object, so every write goes through the same editor and
     * is saved by the next commit or apply on it.
     */
    SharedPreferences.Editor editor, editorSetting;
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Preference keys
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_EMAIL = "user_email";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_FOTO = "user_foto";
    private static final String KEY_SETTING_PROV = "setting_prov";
    private static final String KEY_SETTING_KAB = "setting_kab";
    private static final String KEY_SETTING_KEC = "setting_kec";

    public MyPreferenceManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences("user_info", PRIVATE_MODE);
        editor = pref.edit();

        prefSetting = _context.getSharedPreferences("setting_id", PRIVATE_MODE);
        editorSetting = prefSetting.edit();
    }

    public void storeSettingProv() {
        // The flag is only ever set to true here; it reads false again only after clearSetting
        // removes it.
        editorSetting.putBoolean(KEY_SETTING_PROV, true);
        editorSetting.commit();
        Log.e(TAG, "Setting Provinsi is stored in shared preferences.");
    }

    public void storeSettingKab() {
        editorSetting.putBoolean(KEY_SETTING_KAB, true);
        editorSetting.commit();
        Log.e(TAG, "Setting Kabupaten is stored in shared preferences.");
    }

    public void storeSettingKec() {
        editorSetting.putBoolean(KEY_SETTING_KEC, true);
        editorSetting.commit();
        Log.e(TAG, "Setting Kecamatan is stored in shared preferences.");
    }

    /**
     * Returns false when the key is absent, for example before storeSettingProv has run or after
     * clearSetting.
     */
    public Boolean getSettingProv() {
        return prefSetting.getBoolean(KEY_SETTING_PROV, false);
    }

    public Boolean getSettingKab() {
        return prefSetting.getBoolean(KEY_SETTING_KAB, false);
    }

    public Boolean getSettingKec() {
        return prefSetting.getBoolean(KEY_SETTING_KEC, false);
    }

    public void storeUser(User user) {
        editor.putString(KEY_USER_ID, user.getId());
        editor.putString(KEY_USER_NAME, user.getName());
        editor.putString(KEY_USER_EMAIL, user.getEmail());
        editor.putString(KEY_USER_FOTO, user.getFoto());
        // commit writes to storage before returning, while updateUser saves the same four keys
        // with apply, which returns at once and writes in the background.
        editor.commit();

        Log.e(TAG, "User is stored in shared preferences. " + user.getName() + ", " + user.getEmail());
    }

    public void updateUser(User user) {
        editor.putString(KEY_USER_ID, user.getId());
        editor.putString(KEY_USER_NAME, user.getName());
        editor.putString(KEY_USER_EMAIL, user.getEmail());
        editor.putString(KEY_USER_FOTO, user.getFoto());
        editor.apply();

        Log.e(TAG, "User is stored in shared preferences. " + user.getName() + ", " + user.getEmail());
    }

    public User getUser() {
        User user = null;
        // Only the stored id decides whether a user exists; name, email or photo may still come
        // back null when stored without them.
        if (pref.getString(KEY_USER_ID, null) != null) {
            String id, name, email, foto;
            id = pref.getString(KEY_USER_ID, null);
            name = pref.getString(KEY_USER_NAME, null);
            email = pref.getString(KEY_USER_EMAIL, null);
            foto = pref.getString(KEY_USER_FOTO, null);

            user = new User(id, name, email, foto);
        }
        return user;
    }

    /**
     * Removes only the three flag keys and leaves any other key in "setting_id" as it is.
     */
    public void clearSetting() {
        // Clear all keys
        editorSetting.remove(KEY_SETTING_PROV);
        editorSetting.remove(KEY_SETTING_KAB);
        editorSetting.remove(KEY_SETTING_KEC);

        editorSetting.commit();
    }

    /**
     * Removes the four user keys, after which getUser returns null.
     */
    public void clear() {
        // Clearing all key
        editor.remove(KEY_USER_ID);
        editor.remove(KEY_USER_NAME);
        editor.remove(KEY_USER_EMAIL);
        editor.remove(KEY_USER_FOTO);

        editor.commit();
    }
}
