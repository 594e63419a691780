// Stand-in for the MagicalCamera library (no registry serves it). The camera is a device: this starts
// the system camera for a result and keeps the returned bitmap, resized by the given percentage.
package com.frosquivel.magicalcamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

public class MagicalCamera {
    private static final int TAKE_PHOTO = 2001;
    private final Activity activity;
    private int resizePercentage;
    private Bitmap photo;

    public MagicalCamera(Activity activity, int resizePercentage, MagicalPermissions permissions) {
        this.activity = activity;
        this.resizePercentage = resizePercentage;
    }

    public void setResizePhoto(int resizePercentage) {
        this.resizePercentage = resizePercentage;
    }

    public void takePhoto() {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
    }

    public void takeFragmentPhoto(Fragment fragment) {
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
    }

    public void resultPhoto(int requestCode, int resultCode, Intent data) {
        if (requestCode == TAKE_PHOTO && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            Bitmap taken = (Bitmap) data.getExtras().get("data");
            if (taken != null) {
                photo = Bitmap.createScaledBitmap(taken, Math.max(1, taken.getWidth() * resizePercentage / 100),
                        Math.max(1, taken.getHeight() * resizePercentage / 100), true);
            }
        }
    }

    public Bitmap getPhoto() {
        return photo;
    }
}
