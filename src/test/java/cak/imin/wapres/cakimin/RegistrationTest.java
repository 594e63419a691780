/*
 * Fills LoginActivity's sign-up form after signing in with an email the server doesn't know, then
 * sends it from the save menu item. A complete form goes to PostProfil with ids, stores the user
 * and leads to MainActivity. A form with an empty row only shows a toast naming that row.
 */
package cak.imin.wapres.cakimin;

import android.support.v7.widget.RecyclerView;

import cak.imin.wapres.cakimin.app.Helper;
import cak.imin.wapres.cakimin.app.MyApplication;
import cak.imin.wapres.cakimin.ui.activity.LoginActivity;
import cak.imin.wapres.cakimin.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RegistrationTest extends AppTest {

    /** Signs in with an unknown email from the device and closes the dialog that says so. */
    static LoginActivity signUpForm(String email) throws Exception {
        SignInTest.addDeviceAccount(email);
        LoginActivity login = SignInTest.launchAndGrant();
        // Waits until the dialog on screen is the one starting "Anda belum", not an earlier
        // dialog, before pressing its OK.
        waitFor(() -> dialog().getContentView() != null && dialogText().startsWith("Anda belum"));
        ok();
        return login;
    }

    @Test
    public void theFilledFormIsSentWithIdsStoredAndOpensMainActivity() throws Exception {
        LoginActivity login = signUpForm("citra@contoh.id");
        RecyclerView form = (RecyclerView) login.findViewById(R.id.rv_form);
        fill(form, "Nama", "Citra", "L/P", "Perempuan", "No.Hp", "0813", "Provinsi", "JAWA BARAT");
        // Once JAWA BARAT is chosen, fill's result for the Kabupaten row must equal
        // Helper.getKabupaten("32"). 32 is the province id sent below as ipo.
        assertEquals(Helper.getKabupaten("32"), fill(form, "Kabupaten", "KOTA BANDUNG"));
        fill(form, "Kecamatan", "Coblong", "Desa", "Dago", "Jabatan", "DPC");
        int before = count("PostProfil");

        shadowOf(login).clickMenuItem(R.id.action_save);

        Map<String, String> sent = sent("PostProfil", before);
        assertEquals("Citra", sent.get("nm"));
        // Perempuan is sent as jk 2, and KOTA BANDUNG as ika 3273.
        assertEquals("2", sent.get("jk"));
        assertEquals("32", sent.get("ipo"));
        assertEquals("3273", sent.get("ika"));
        assertEquals("citra@contoh.id", sent.get("email"));
        assertEquals("DPC", sent.get("jabatan"));
        waitFor(() -> dialog().getContentView() != null && dialogText().equals(app().getString(R.string.info_success)));
        // The user is already in the preferences while the success dialog is up; only its OK moves
        // on to MainActivity.
        assertEquals("Citra", MyApplication.getInstance().getPrefManager().getUser().getName());
        ok();
        assertEquals(MainActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void anEmptyFieldIsNamedAndNothingIsSent() throws Exception {
        LoginActivity login = signUpForm("dedi@contoh.id");
        RecyclerView form = (RecyclerView) login.findViewById(R.id.rv_form);
        // Jabatan is given the value "Desa", so the Desa row itself stays empty, and it is the row
        // the toast names.
        fill(form, "Nama", "Dedi", "L/P", "Laki-Laki", "No.Hp", "0814", "Provinsi", "BALI", "Kabupaten", "BADUNG",
                "Kecamatan", "Kuta", "Jabatan", "Desa");
        int before = count("PostProfil");

        shadowOf(login).clickMenuItem(R.id.action_save);

        assertEquals("Desa, Data Masih Belum Terisi..!", ShadowToast.getTextOfLatestToast());
        // The pause gives any request the click might have started time to arrive before the count
        // is compared.
        Thread.sleep(200);
        assertEquals(before, count("PostProfil"));
        assertNull(MyApplication.getInstance().getPrefManager().getUser());
    }
}
