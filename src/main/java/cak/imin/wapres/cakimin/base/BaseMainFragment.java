/*
 * Base class for the root screen of the drawer activity. onAttach keeps the host activity.
 * initToolbarNav, for a home screen, gives the toolbar a drawer-arrow icon whose tap opens the
 * activity's drawer_layout from the start edge. onNewBundle is an empty hook that subclasses
 * override.
 */
package cak.imin.wapres.cakimin.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cak.imin.wapres.cakimin.R;

/**
 * The home screen of MainActivity. Its toolbar's navigation icon opens the drawer.
 */
public class BaseMainFragment extends Fragment {
    protected AppCompatActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for any host that is not an AppCompatActivity.
        _mActivity = (AppCompatActivity) context;
    }

    protected void initToolbarNav(Toolbar toolbar, boolean isHome) {
        // With isHome false, the toolbar keeps whatever icon and click listener it already had.
        if (isHome) {
            // The icon is built from the activity's context and gets no listener other than the
            // one below.
            toolbar.setNavigationIcon(new DrawerArrowDrawable(_mActivity));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((DrawerLayout) _mActivity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
                }
            });
        }
    }

    /**
     * Called with the new extras when MainActivity, already open, is opened again.
     */
    public void onNewBundle(Bundle args) {
    }
}
