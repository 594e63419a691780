// Stand-in for the MagicalCamera library (no registry serves it): asks for run-time permissions and,
// when the answer comes, reports each permission as granted or not and runs the kept task.
package com.frosquivel.magicalcamera;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class MagicalPermissions {
    private static final int REQUEST_PERMISSIONS = 1001;
    private final Activity activity;
    private final Fragment fragment;
    private final String[] permissions;
    private Runnable task;

    public MagicalPermissions(Activity activity, String[] permissions) {
        this.activity = activity;
        this.fragment = null;
        this.permissions = permissions;
    }

    public MagicalPermissions(Fragment fragment, String[] permissions) {
        this.activity = null;
        this.fragment = fragment;
        this.permissions = permissions;
    }

    public void askPermissions(Runnable task) {
        this.task = task;
        if (fragment != null) {
            fragment.requestPermissions(permissions, REQUEST_PERMISSIONS);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSIONS);
        }
    }

    public Map<String, Boolean> permissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Map<String, Boolean> result = new HashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            result.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        if (task != null) {
            task.run();
        }
        return result;
    }
}
