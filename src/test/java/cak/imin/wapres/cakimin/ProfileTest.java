/*
 * Runs the profile screen against the server. A registered volunteer's profile is fetched and
 * shown, and an edit is confirmed, sent to UpdateProfil and saved in the preferences. An id the
 * server doesn't know brings up an error dialog that returns home.
 */
package cak.imin.wapres.cakimin;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import cak.imin.wapres.cakimin.app.MyApplication;
import cak.imin.wapres.cakimin.model.User;
import cak.imin.wapres.cakimin.ui.activity.MainActivity;
import cak.imin.wapres.cakimin.ui.fragment.notif.NotifikasiFragment;
import cak.imin.wapres.cakimin.utils.Utils;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProfileTest extends AppTest {

    @Test
    public void theProfileShowsNamesAndAnEditIsSentAndStored() throws Exception {
        // register returns a JSON answer whose id is given to the stored user, so the profile
        // fetched for that id is the one just registered. The photo is a 60 by 40 bitmap encoded
        // with Utils.getStringImage.
        JSONObject registered = new JSONObject(register("eka@contoh.id", Utils.getStringImage(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888))));
        MainActivity main = main(new User(registered.getString("id"), "Budi", "eka@contoh.id", "")).get();
        Fragment screen = open(main, R.id.nav_profil);
        RecyclerView form = form(screen);

        // The fields fill in only after the fetch answers, so the test waits for Nama before
        // reading the rest.
        waitFor(() -> input(form, "Nama").getText().toString().equals("Budi"));
        assertEquals("Laki-Laki", input(form, "L/P").getText().toString());
        assertEquals("JAWA BARAT", input(form, "Provinsi").getText().toString());
        assertEquals("KOTA BANDUNG", input(form, "Kabupaten").getText().toString());
        assertEquals("DPW", input(form, "Jabatan").getText().toString());
        assertEquals("eka@contoh.id", ((TextView) screen.getView().findViewById(R.id.tv_email)).getText().toString());
        Bitmap photo = ((BitmapDrawable) ((ImageView) screen.getView().findViewById(R.id.iv_photo)).getDrawable()).getBitmap();
        assertEquals(40, photo.getWidth());

        fill(form, "Nama", "Eka", "Provinsi", "BALI", "Kabupaten", "BADUNG");
        // Counting the UpdateProfil requests first lets sent return the request made after the
        // save, not an earlier one.
        int before = count("UpdateProfil");
        tap(screen, R.id.action_save);
        assertEquals("Anda ingin merubah data?", dialogText());
        ok();

        Map<String, String> sent = sent("UpdateProfil", before);
        assertEquals("Eka", sent.get("nm"));
        // Values go as ids: Laki-Laki, still selected, is sent as jk 1, BALI as ipo 51 and BADUNG
        // as ika 5103.
        assertEquals("1", sent.get("jk"));
        assertEquals("51", sent.get("ipo"));
        assertEquals("5103", sent.get("ika"));
        assertEquals("eka@contoh.id", sent.get("email"));
        waitFor(() -> dialogText().equals(app().getString(R.string.info_update_success)));
        assertEquals("Eka", MyApplication.getInstance().getPrefManager().getUser().getName());
    }

    @Test
    public void whenTheProfileCannotBeFetchedTheErrorDialogGoesBack() throws Exception {
        MainActivity main = main(new User("999", "Budi", "hilang@contoh.id", "")).get();
        open(main, R.id.nav_profil);

        // The wait only needs a dialog starting with Maaf. The exact text is checked after, and
        // its OK takes the app back to home.
        waitFor(() -> dialogText().startsWith("Maaf"));
        assertEquals("Maaf, Koneksi anda bermasalah, Silahkan ulangi lagi.", dialogText());
        ok();

        assertTrue(screen(main) instanceof NotifikasiFragment);
    }
}
