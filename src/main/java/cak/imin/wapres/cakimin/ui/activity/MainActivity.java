/*
 * Hosts the app's screens in fl_container beside a navigation drawer. On a fresh start it adds
 * NotifikasiFragment under the tag "home". Each drawer item replaces the current screen and
 * records the change on the back stack, so the back key returns to the screen before. When a
 * notification tap reaches the already running activity, the new intent's extras go to the home
 * fragment's onNewBundle.
 */
package cak.imin.wapres.cakimin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import cak.imin.wapres.cakimin.R;
import cak.imin.wapres.cakimin.ui.fragment.notif.NotifikasiFragment;
import cak.imin.wapres.cakimin.ui.fragment.profil.UserDetailFragment;
import cak.imin.wapres.cakimin.ui.fragment.respon.KyaiFormFragment;
import cak.imin.wapres.cakimin.ui.fragment.respon.TokohFormFragment;
import cak.imin.wapres.cakimin.ui.fragment.respon.WargaFormFragment;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG_HOME = "home";
    /**
     * The drawer is kept here so that every item selection can close it.
     */
    private DrawerLayout mDrawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mDrawer = findViewById(R.id.drawer_layout);
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);

        // A restored activity gets its saved fragments back from the fragment manager, so adding
        // home again would stack a second copy over the first.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, NotifikasiFragment.newInstance(), TAG_HOME).commit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent's extras instead of those of
        // the first launch.
        setIntent(intent);
        ((NotifikasiFragment) getSupportFragmentManager().findFragmentByTag(TAG_HOME)).onNewBundle(intent.getExtras());
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer is closed first, so it does not cover the screen that opens next.
        mDrawer.closeDrawers();
        switch (item.getItemId()) {
            case R.id.nav_profil:
                start(UserDetailFragment.newInstance());
                break;
            case R.id.nav_warga:
                start(WargaFormFragment.newInstance());
                break;
            case R.id.nav_kyai:
                start(KyaiFormFragment.newInstance());
                break;
            case R.id.nav_tokoh:
                start(TokohFormFragment.newInstance());
                break;
        }
        // Returning true marks the tapped item as selected in the drawer, including an id that
        // none of the cases handles.
        return true;
    }

    private void start(Fragment fragment) {
        // replace removes the current screen, home included. addToBackStack lets the back key or
        // BaseBackFragment.pop bring that screen back.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).addToBackStack(null).commit();
    }
}
