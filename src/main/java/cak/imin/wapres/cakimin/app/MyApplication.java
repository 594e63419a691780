/*
 * Keeps the Application in a static field once onCreate runs, so getInstance returns null before
 * that. The preference manager and the Volley request queue are each created on their first
 * request and then reused, so all callers share one of each.
 */
package cak.imin.wapres.cakimin.app;

import android.app.Application;

import cak.imin.wapres.cakimin.helper.MyPreferenceManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class MyApplication extends Application {

    private static MyApplication mInstance;
    private MyPreferenceManager pref;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public MyPreferenceManager getPrefManager() {
        if (pref == null) {
            pref = new MyPreferenceManager(this);
        }
        return pref;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }
}
