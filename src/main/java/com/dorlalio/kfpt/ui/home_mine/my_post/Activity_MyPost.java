/*
 * Shows two swipeable tabs of the user's post history: page 0 holds a Fragment_Note and page 1 a
 * Fragment_Comment. initData fills fragmentList and hands it to a FragmentVpAdapter on the
 * ViewPager. Tab header colors follow the current page through two paths that paint the same way.
 * The tab click handlers repaint the header and then move the pager. MyOnPageChangeListener
 * repaints the header when a swipe selects a page.
 */
package com.dorlalio.kfpt.ui.home_mine.my_post;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.FragmentVpAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的帖子
 */
public class Activity_MyPost extends BaseActivity {

    private ImageView imgBack;
    private TextView titleName;

    private LinearLayout ly_note;
    private LinearLayout ly_comment;
    private TextView tv_note;
    private TextView tv_comment;
    private View view_note;
    private View view_comment;
    private ViewPager view_pager;
    /**
     * Highlight color: the active tab's label and its underline both take this value.
     */
    private int lan = 0xff0287ff;
    /**
     * Underline color given to the inactive tab.
     */
    private int bai = 0xffffffff;
    /**
     * Label color given to the inactive tab.
     */
    private int hui = 0xffc2c9d3;

    /**
     * Pages in tab order; the tab handlers and the page listener both assume index 0 is the posts
     * page and index 1 the comments page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // The inflated layout is stored in the inherited view field instead of being set as
        // content here.
        this.view = inflater.inflate(R.layout.activity_mypost, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) this.findViewById(R.id.imgBack);
        titleName = (TextView) this.findViewById(R.id.titleName);

        ly_note = (LinearLayout) findViewById(R.id.ly_note);
        ly_comment = (LinearLayout) findViewById(R.id.ly_comment);
        tv_note = (TextView) findViewById(R.id.tv_note);
        tv_comment = (TextView) findViewById(R.id.tv_comment);
        view_note = findViewById(R.id.view_note);
        view_comment = findViewById(R.id.view_comment);
        view_pager = (ViewPager) findViewById(R.id.view_pager);

    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener((view) -> finish());
        // A tap repaints both tabs and then moves the pager; onPageSelected repeats the same
        // painting, so a tap and a swipe end with the same header.
        ly_note.setOnClickListener((view) -> {
            tv_note.setTextColor(lan);
            tv_comment.setTextColor(hui);
            view_note.setBackgroundColor(lan);
            view_comment.setBackgroundColor(bai);
            view_pager.setCurrentItem(0);
        });
        ly_comment.setOnClickListener((view) -> {
            tv_note.setTextColor(hui);
            tv_comment.setTextColor(lan);
            view_note.setBackgroundColor(bai);
            view_comment.setBackgroundColor(lan);
            view_pager.setCurrentItem(1);
        });
    }

    @Override
    protected void initData() {

        titleName.setText("我的帖子");

        Fragment_Note note = new Fragment_Note();
        Fragment_Comment comment = new Fragment_Comment();
        // Adding order fixes page indexes: note becomes page 0 and comment page 1.
        fragmentList.add(note);
        fragmentList.add(comment);

        // The adapter gets the list after both fragments are added, so it sees two pages.
        view_pager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragmentList));
        view_pager.setCurrentItem(0);
        // The listener is registered after setCurrentItem(0), so that first selection never
        // reaches onPageSelected.
        view_pager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Only onPageSelected does work; a position other than 0 or 1 matches no case and leaves the
     * header unchanged.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    tv_note.setTextColor(lan);
                    tv_comment.setTextColor(hui);
                    view_note.setBackgroundColor(lan);
                    view_comment.setBackgroundColor(bai);
                    view_pager.setCurrentItem(0);
                    break;
                case 1:
                    tv_note.setTextColor(hui);
                    tv_comment.setTextColor(lan);
                    view_note.setBackgroundColor(bai);
                    view_comment.setBackgroundColor(lan);
                    view_pager.setCurrentItem(1);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

}
