/*
 * Checks how the app starts: with no stored user, LoginActivity opens with the permission dialog
 * over its sign-up form, and with a stored user, main(...) brings up MainActivity directly.
 */
package cak.imin.wapres.cakimin;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import cak.imin.wapres.cakimin.model.User;
import cak.imin.wapres.cakimin.ui.activity.LoginActivity;
import cak.imin.wapres.cakimin.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTest {

    @Test
    public void withoutStoredUserTheLauncherShowsTheSignUpFormAfterAskingForPermissions() {
        LoginActivity login = launch();

        assertEquals(app().getString(R.string.ask_permission), dialogText());
        assertEquals("Relawan", ((Toolbar) login.findViewById(R.id.toolbar)).getTitle());
        assertNotNull(login.findViewById(R.id.iv_avatar));
        assertNotNull((TextView) login.findViewById(R.id.tv_email));
        RecyclerView form = (RecyclerView) login.findViewById(R.id.rv_form);
        // The sign-up form's adapter holds 9 rows. input(form, label) is used to reach a row's
        // field by its label, so Nama and Jabatan must both be among the rows.
        assertEquals(9, form.getAdapter().getItemCount());
        assertTrue(input(form, "Nama").isFocusable());
        assertTrue(input(form, "Jabatan") != null);
    }

    @Test
    public void aStoredUserGoesStraightToMainActivity() {
        MainActivity main = main(new User("7", "Budi", "budi@contoh.id", "")).get();

        assertEquals(MainActivity.class.getName(), main.getComponentName().getClassName());
    }
}
