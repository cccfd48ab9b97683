// Stand-in for the EasyPhotos picker. There is no album or camera screen here: start(requestCode)
// keeps the request (see lastStarted) and opens nothing, so no result comes back. A real result
// carries the picked files as an ArrayList of Photo under RESULT_PHOTOS.
package com.huantansheng.easyphotos;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /** The last request passed to start(), or null. */
    public static Builder lastStarted;

    public static Builder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new Builder(activity, null, false, isShowCamera, imageEngine);
    }

    public static Builder createAlbum(Fragment fragment, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new Builder(null, fragment, false, isShowCamera, imageEngine);
    }

    public static Builder createCamera(Activity activity, boolean useWidth) {
        return new Builder(activity, null, true, true, null);
    }

    public static Builder createCamera(Fragment fragment, boolean useWidth) {
        return new Builder(null, fragment, true, true, null);
    }

    public static class Builder {
        public final Activity activity;
        public final Fragment fragment;
        public final boolean camera;
        public final boolean showCamera;
        public final ImageEngine imageEngine;
        public int count = 1;
        public int cameraLocation;
        public String fileProviderAuthority;
        public boolean puzzleMenu = true;
        public int requestCode;

        Builder(Activity activity, Fragment fragment, boolean camera, boolean showCamera, ImageEngine imageEngine) {
            this.activity = activity;
            this.fragment = fragment;
            this.camera = camera;
            this.showCamera = showCamera;
            this.imageEngine = imageEngine;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setCameraLocation(int location) {
            this.cameraLocation = location;
            return this;
        }

        public Builder setFileProviderAuthority(String authority) {
            this.fileProviderAuthority = authority;
            return this;
        }

        public Builder setPuzzleMenu(boolean show) {
            this.puzzleMenu = show;
            return this;
        }

        public void start(int requestCode) {
            this.requestCode = requestCode;
            lastStarted = this;
        }
    }
}
