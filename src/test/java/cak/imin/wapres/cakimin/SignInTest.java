/*
 * Covers the sign-in side of LoginActivity. Once permissions are granted, an email is looked up,
 * either from the device's Google accounts or typed into a dialog when there is none. A registered
 * email stores the user and opens MainActivity. An unknown one leads to the sign-up form with
 * nothing stored.
 */
package cak.imin.wapres.cakimin;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.pm.PackageManager;
import android.widget.TextView;

import cak.imin.wapres.cakimin.app.MyApplication;
import cak.imin.wapres.cakimin.model.User;
import cak.imin.wapres.cakimin.ui.activity.LoginActivity;
import cak.imin.wapres.cakimin.ui.activity.MainActivity;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTest {

    /** The permission dialog's OK, then the answer Android gives: every permission granted. */
    static LoginActivity launchAndGrant() {
        LoginActivity login = launch();
        ok();
        // The permissions are read back from the activity's last request, so the grant always
        // matches whatever list it asked for.
        String[] asked = shadowOf(login).getLastRequestedPermission().requestedPermissions;
        int[] granted = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            granted[i] = PackageManager.PERMISSION_GRANTED;
        }
        // Granting in the shadow app makes later permission checks pass. The direct callback with
        // the same request code then delivers the answer the system dialog would.
        shadowOf(app()).grantPermissions(asked);
        login.onRequestPermissionsResult(shadowOf(login).getLastRequestedPermission().requestCode, asked, granted);
        return login;
    }

    static void addDeviceAccount(String email) {
        shadowOf(AccountManager.get(app())).addAccount(new Account(email, "com.google"));
    }

    @Test
    public void aRegisteredEmailOfTheDeviceSignsInAndOpensMainActivity() throws Exception {
        register("ani@contoh.id", "");
        addDeviceAccount("ani@contoh.id");

        LoginActivity login = launchAndGrant();

        assertEquals(Manifest.permission.CAMERA, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        // LoginActivity finishes once the sign-in answer is handled, so its finishing marks when
        // the next screen and the stored user can be read.
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        User user = MyApplication.getInstance().getPrefManager().getUser();
        assertEquals("ani@contoh.id", user.getEmail());
        assertEquals("Budi", user.getName());
    }

    @Test
    public void anEmailTypedInTheDialogThatIsUnknownAsksToFillTheForm() throws Exception {
        LoginActivity login = launchAndGrant();

        assertEquals(app().getString(R.string.input_email), dialog().getTitleView().getText().toString());
        // With no account on the device, the email dialog appears, and its positive button stays
        // disabled while the input is empty.
        assertFalse("an empty email is refused", dialog().getActionButton(DialogAction.POSITIVE).isEnabled());
        dialog().getInputEditText().setText("baru@contoh.id");
        ok();

        waitFor(() -> dialog().getContentView() != null && dialogText().startsWith("Anda belum"));
        assertEquals("Anda belum pernah mendaftarkan diri,Silahkan Isi Form", dialogText());
        assertEquals("baru@contoh.id", ((TextView) login.findViewById(R.id.tv_email)).getText().toString());
        assertNull(MyApplication.getInstance().getPrefManager().getUser());
        assertNull(nextScreen(login));
    }
}
