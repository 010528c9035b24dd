// Stand-in for com.jaydenxiao.common (a library no registry serves): shows an image from a URL, handed
// on to Picasso.
package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageLoaderUtils {
    public static void display(Context context, ImageView imageView, String url) {
        Picasso.with(context).load(url).into(imageView);
    }
}
