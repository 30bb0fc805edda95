/*
 * Shows three Fragment_Display pages in a ScrollViewPager with swiping turned off, so pages change
 * only through previousPage and nextPage, which keep the index within 0 to 2. goToHome opens
 * MainActivity and closes this screen.
 */
package com.dorlalio.kfpt.ui.others;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.basics.widget.ScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class Activity_Daohang extends AppCompatActivity {

    private ScrollViewPager viewpager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        findViewById();
        initData();
    }

    private void findViewById() {
        viewpager = (ScrollViewPager) findViewById(R.id.viewPager);
    }

    private void initData() {
        // Each page gets its index as "flag", 0, 1 or 2, in its arguments.
        for (int i = 0; i < 3; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", i);
            Fragment_Display display = new Fragment_Display();
            display.setArguments(bundle);
            fragmentList.add(display);
        }
        viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragmentList)); //给ViewPager设置适配器
        viewpager.setCurrentItem(0);
        // The limit equals the page count, 3, so no page is dropped while off screen.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        viewpager.setScrollable(false);
    }

    public void goToHome() {
        intent = new Intent(Activity_Daohang.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public void previousPage(int currentItem) {
        if (currentItem > 0) {
            viewpager.setCurrentItem(currentItem - 1);
        }
    }

    public void nextPage(int currentItem) {
        // E.g. from page 1 this moves to 2, while a call with 2 leaves the last page showing.
        if (currentItem < 2) {
            viewpager.setCurrentItem(currentItem + 1);
        }
    }
}
