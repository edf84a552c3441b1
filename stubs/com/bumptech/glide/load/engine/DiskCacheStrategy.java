// Stand-in for Glide's DiskCacheStrategy (com.bumptech.glide): only the members the app calls.
package com.bumptech.glide.load.engine;

/** ALL keeps the downloaded bytes of a url in the app's cache dir; without it nothing is kept. */
public enum DiskCacheStrategy {
    ALL
}
