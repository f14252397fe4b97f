// Stand-in for the image cropper library (com.theartofdev.edmodo.cropper), which no registry serves:
// the builder that starts CropImageActivity for a fragment, and the reading of its result.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String EXTRA_CROP_SHAPE = "cropShape";
    static final String EXTRA_FIX_ASPECT_RATIO = "fixAspectRatio";
    /** Result extras: the cropped picture's uri (Parcelable), or the exception that stopped it (Serializable). */
    static final String EXTRA_URI = "uri";
    static final String EXTRA_ERROR = "error";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** Null when the crop activity gave no data back (cancelled). */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null)
            return null;
        return new ActivityResult((Uri) data.getParcelableExtra(EXTRA_URI), (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    public static final class ActivityBuilder {

        private final Intent intent = new Intent();

        private ActivityBuilder(Uri source) {
            intent.setData(source);
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            intent.putExtra(EXTRA_CROP_SHAPE, cropShape);
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            intent.putExtra(EXTRA_FIX_ASPECT_RATIO, fixAspectRatio);
            return this;
        }

        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(intent.setClass(context, CropImageActivity.class), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {

        private final Uri uri;
        private final Exception error;

        private ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
