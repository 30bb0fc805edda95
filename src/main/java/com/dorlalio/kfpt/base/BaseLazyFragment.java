package com.dorlalio.kfpt.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment that loads lazily: the view is built from getLayoutRes() (or getLayoutView() when that is 0)
 * and handed to initView; onFragmentFirstVisible() runs the first time the fragment is really visible
 * to the user (resumed, not hidden, current page of a ViewPager), onFragmentResume()/onFragmentPause()
 * on every show/hide, the first one too.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected Context mContext;
    protected View rootView;

    private boolean isFirstVisible = true;
    private boolean isVisibleNow = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            if (getLayoutRes() != 0) {
                rootView = inflater.inflate(getLayoutRes(), container, false);
            } else {
                rootView = getLayoutView();
            }
            initView(rootView);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && !isHidden()) {
            dispatchVisible(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed() && getUserVisibleHint()) {
            dispatchVisible(!hidden);
        }
    }

    private void dispatchVisible(boolean visible) {
        if (visible == isVisibleNow || rootView == null) {
            return;
        }
        isVisibleNow = visible;
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
        } else {
            onFragmentPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isVisibleNow = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView = null;
        isFirstVisible = true;
    }

    /**
     * Layout of the fragment; 0 when getLayoutView() builds the view (data binding).
     */
    protected int getLayoutRes() {
        return 0;
    }

    /**
     * The fragment's view when getLayoutRes() returns 0.
     */
    public View getLayoutView() {
        return null;
    }

    protected abstract void initView(View view);

    /**
     * First time the fragment is visible: load its data here.
     */
    protected abstract void onFragmentFirstVisible();

    protected void onFragmentResume() {
    }

    protected void onFragmentPause() {
    }
}
