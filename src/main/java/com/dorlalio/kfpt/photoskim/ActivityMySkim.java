/*
 * Shows a swipeable full-screen gallery: onCreate reads the extras, falls back to an empty list
 * and a start index of 0 when they are missing or out of range, then sets an adapter that builds
 * one ImageView per page and loads it with Glide. A page-change listener plus one direct call keep
 * the "n/total" counter in step with the visible page.
 */
package com.dorlalio.kfpt.photoskim;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dorlalio.kfpt.R;

import java.util.ArrayList;

/**
 * 图片浏览：extra "image_urls" 为图片地址（网络地址或本地路径），"image_index" 为初始位置，
 * "screen_orientation" 为 true 时横屏显示（从全屏直播间打开）。点击图片关闭。
 */
public class ActivityMySkim extends AppCompatActivity {

    private ViewPager viewPager;
    private TextView tvIndex;
    private ArrayList<String> imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean landscape = getIntent().getBooleanExtra("screen_orientation", false);
        // A false or absent extra gives portrait.
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_skim);

        viewPager = findViewById(R.id.view_pager);
        tvIndex = findViewById(R.id.tv_index);

        imageUrls = getIntent().getStringArrayListExtra("image_urls");
        // Falling back to an empty list keeps the adapter's getCount and showIndex from
        // dereferencing null.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        int index = getIntent().getIntExtra("image_index", 0);
        // Clamps out-of-range positions: with three URLs an index of 5 or -1 becomes 0, and with
        // no URLs any index becomes 0.
        if (index < 0 || index >= imageUrls.size()) {
            index = 0;
        }

        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        viewPager.setCurrentItem(index, false);
        // Needed because for index 0 the current item does not change, so onPageSelected is not
        // called and the counter would stay unset.
        showIndex(index);
    }

    private void showIndex(int position) {
        // For position 1 of three images this shows "2/3"; a single image or none hides the
        // counter.
        if (imageUrls.size() > 1) {
            tvIndex.setVisibility(View.VISIBLE);
            tvIndex.setText((position + 1) + "/" + imageUrls.size());
        } else {
            tvIndex.setVisibility(View.GONE);
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(ActivityMySkim.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setBackgroundColor(Color.BLACK);
            // A tap anywhere on an image closes the viewer.
            imageView.setOnClickListener(v -> finish());
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Glide.with(this activity) ties the load to the activity's lifecycle.
            Glide.with(ActivityMySkim.this).load(imageUrls.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added, since the page object is that
            // view.
            container.removeView((View) object);
        }
    }
}
