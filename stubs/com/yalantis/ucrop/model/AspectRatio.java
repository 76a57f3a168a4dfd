// Stand-in for uCrop (com.yalantis:ucrop), which the registry doesn't serve: model.AspectRatio,
// one crop ratio offered by UCrop.Options.setAspectRatioOptions.
package com.yalantis.ucrop.model;

public class AspectRatio {
    private final String title;
    private final float aspectRatioX;
    private final float aspectRatioY;

    public AspectRatio(String title, float aspectRatioX, float aspectRatioY) {
        this.title = title;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    public String getAspectRatioTitle() {
        return title;
    }

    public float getAspectRatioX() {
        return aspectRatioX;
    }

    public float getAspectRatioY() {
        return aspectRatioY;
    }
}
