/*
 * Base class for screens pushed onto the back stack. onAttach keeps the host activity, and
 * initToolbarNav puts a back icon on a toolbar whose tap calls pop.
 */
package cak.imin.wapres.cakimin.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cak.imin.wapres.cakimin.R;

/**
 * A screen opened over the home screen. Its toolbar's back arrow, like the back key, goes back.
 */
public class BaseBackFragment extends Fragment {
    protected AppCompatActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for any host that is not an AppCompatActivity.
        _mActivity = (AppCompatActivity) context;
    }

    protected void initToolbarNav(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }

    public void pop() {
        // popBackStack is asynchronous: the top entry is removed when the manager next runs its
        // pending transactions, not before this returns.
        _mActivity.getSupportFragmentManager().popBackStack();
    }
}
