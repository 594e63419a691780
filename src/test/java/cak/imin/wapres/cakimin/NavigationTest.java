/*
 * Drives MainActivity's navigation drawer. The home screen is NotifikasiFragment. Each drawer item
 * swaps in its own fragment with its own toolbar title, and both the toolbar's navigation button
 * and the back key lead back home. The home toolbar's navigation button is first shown to open the
 * drawer.
 */
package cak.imin.wapres.cakimin;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import cak.imin.wapres.cakimin.model.User;
import cak.imin.wapres.cakimin.ui.activity.MainActivity;
import cak.imin.wapres.cakimin.ui.fragment.notif.NotifikasiFragment;
import cak.imin.wapres.cakimin.ui.fragment.profil.UserDetailFragment;
import cak.imin.wapres.cakimin.ui.fragment.respon.KyaiFormFragment;
import cak.imin.wapres.cakimin.ui.fragment.respon.TokohFormFragment;
import cak.imin.wapres.cakimin.ui.fragment.respon.WargaFormFragment;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NavigationTest extends AppTest {

    @Test
    public void theDrawerOpensEachScreenOverHomeAndBackReturnsHome() {
        MainActivity main = main(new User("1", "Budi", "budi@contoh.id", "")).get();
        Fragment home = screen(main);
        assertTrue(home instanceof NotifikasiFragment);
        assertEquals(app().getString(R.string.notif), toolbar(home).getTitle());

        tapNavigation(home);
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // Sixty steps of 16 ms give the drawer's slide about 960 ms of looper time; with too few
        // steps the drawer may still be moving when isDrawerOpen is checked.
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll(); // Robolectric draws no frames: run the drawer's slide as drawing would
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Each row holds a drawer item id, the fragment class it must show and the toolbar title
        // expected. The three survey screens share one title.
        Object[][] items = {{R.id.nav_profil, UserDetailFragment.class, "Profil"}, {R.id.nav_warga, WargaFormFragment.class, "Form Responden"},
                {R.id.nav_kyai, KyaiFormFragment.class, "Form Responden"}, {R.id.nav_tokoh, TokohFormFragment.class, "Form Responden"}};
        for (Object[] item : items) {
            Fragment screen = open(main, (Integer) item[0]);
            assertEquals(item[1], screen.getClass());
            assertEquals(item[2], toolbar(screen).getTitle());
            // On a screen opened from the drawer, the navigation button returns home, and this is
            // checked before the next item is opened.
            tapNavigation(screen);
            assertTrue(screen(main) instanceof NotifikasiFragment);
        }

        open(main, R.id.nav_kyai);
        main.onBackPressed();
        // Idling lets any work posted by the back press, such as a fragment transaction, run
        // before the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app().getString(R.string.notif), toolbar(screen(main)).getTitle());
    }
}
