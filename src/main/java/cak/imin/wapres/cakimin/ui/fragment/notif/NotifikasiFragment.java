/*
 * Shows the stored notification payloads in a list where an item can be swiped away, and keeps
 * that list current while the screen is visible. The list is loaded from the Payload store when
 * the view is built, and loaded again on every resume. Between onResume and onPause the fragment
 * listens for shared-preference changes and adds each new payload to the list. A swipe deletes the
 * item from both the store and the adapter. Resuming and receiving a new bundle both call
 * Payload.removeAllNotify.
 */
package cak.imin.wapres.cakimin.ui.fragment.notif;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cak.imin.wapres.cakimin.R;
import cak.imin.wapres.cakimin.adapter.PayloadAdapter;
import cak.imin.wapres.cakimin.base.BaseMainFragment;
import cak.imin.wapres.cakimin.payload.Payload;

public class NotifikasiFragment extends BaseMainFragment implements SharedPreferences.OnSharedPreferenceChangeListener{

    private static final String TAG = "Fragmentation";

    private Toolbar mToolbar;
    private RecyclerView mRecy;
    private PayloadAdapter adapter;

    public static NotifikasiFragment newInstance(){
        return new NotifikasiFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifikasi, container, false);
        initView(view);
        return view;
    }

    /**
     * Registering goes through Payload rather than through a preferences object held here; onPause
     * undoes it, so callbacks only arrive while the fragment is resumed.
     */
    private void registerReceivers() {
        Payload.registerOnSharedPreferenceChanges(_mActivity, this);
    }

    private void unregisterReceivers() {
        Payload.unregisterOnSharedPreferenceChanges(_mActivity, this);
    }

    private void initView(View view) {
        mToolbar = view.findViewById(R.id.toolbar);
        mRecy = view.findViewById(R.id.recy);

        mToolbar.setTitle(R.string.notif);
        initToolbarNav(mToolbar,true);
        initRecyclerView(mRecy);
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PayloadAdapter(Payload.fetchPayloads(_mActivity));
        recyclerView.setAdapter(adapter);

        // Passing 0 as the drag flags turns off moving items, so only left or right swipes are
        // handled.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0,ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                // The item is read from the adapter and removed from the store before the adapter
                // drops it, because after removeItemAtPosition the same position refers to the
                // next item.
                int position = viewHolder.getAdapterPosition();

                Payload.remove(_mActivity,adapter.getItem(position));
                adapter.removeItemAtPosition(position);
                onAdapterCountMightHaveChanged();
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Called once after setup so that the options menu matches the starting item count.
        onAdapterCountMightHaveChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new adapter is built on each resume because payloads written while paused were not
        // delivered to the unregistered listener; the swipe callback reads the adapter field, so
        // it uses this new adapter.
        adapter = new PayloadAdapter(Payload.fetchPayloads(_mActivity));
        mRecy.setAdapter(adapter);
        registerReceivers();
        Payload.removeAllNotify(_mActivity);
    }

    @Override
    public void onPause() {
        unregisterReceivers();
        super.onPause();
    }

    @Override
    public void onNewBundle(Bundle args) {
        super.onNewBundle(args);
        Payload.removeAllNotify(_mActivity);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The listener also fires when a key is removed, for example by Payload.remove on swipe;
        // the key is then missing, so nothing is added.
        if (sharedPreferences.contains(key)) {
            Payload p = Payload.with(key, sharedPreferences.getString(key, ""));
            adapter.addPayload(p);
            mRecy.smoothScrollToPosition(0);
        }
    }

    /**
     * Every call only invalidates the activity's options menu so it is rebuilt.
     */
    void onAdapterCountMightHaveChanged() {
        _mActivity.supportInvalidateOptionsMenu();
    }
}
