package com.ixvera.base.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads network images into ImageViews with Glide.
 */
public class ImageLoader {

    public static void loadNetImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** The placeholder shows while loading and when the load fails. */
    public static void loadNetImage(Context context, String url, int placeholder, ImageView imageView) {
        loadNetImage(context, url, placeholder, placeholder, imageView);
    }

    public static void loadNetImage(Context context, String url, int placeholder, int error, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }
}
