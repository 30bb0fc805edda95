/*
 * Full-screen picture viewer. The URL comes from the "imageurl" extra, Glide loads it into the
 * single ImageView, and a tap on that view finishes the activity.
 */
package com.dorlalio.kfpt.ui.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorlalio.kfpt.R;

/**
 * Shows the picture at the "imageurl" extra full screen; a tap closes it.
 */
public class PhotoViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ImageView iv_photo = findViewById(R.id.iv_photo);
        String imageurl = getIntent().getStringExtra("imageurl");
        // A missing or empty URL skips the load and leaves whatever the layout sets in the view;
        // the tap still closes it.
        if (imageurl != null && !imageurl.isEmpty()) {
            // Glide.with(this) binds the request to this activity's lifecycle, so it stops when
            // the activity is destroyed.
            Glide.with(this).load(imageurl).into(iv_photo);
        }
        iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
