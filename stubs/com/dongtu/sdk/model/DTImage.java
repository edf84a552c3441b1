// Stand-in for the Dongtu emoji SDK (com.dongtu.sdk.model.DTImage): a GIF picked in the store;
// only the getters the app calls.
package com.dongtu.sdk.model;

public class DTImage {
    private String image;
    private String id;
    private int width;
    private int height;
    private boolean animated;

    public String getImage() {
        return image;
    }

    public String getId() {
        return id;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isAnimated() {
        return animated;
    }
}
