// Stand-in for the image cropper library's CropImageView, which no registry serves: only the crop
// shapes that CropImage.ActivityBuilder.setCropShape takes.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    public enum CropShape {
        RECTANGLE
    }
}
