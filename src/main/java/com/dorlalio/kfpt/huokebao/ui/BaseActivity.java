/*
 * Base activity that, in onCreate, wraps itself as an IBaseView in MvpProxyImpl to create and bind
 * a presenter, and unbinds it in onDestroy.
 */
package com.dorlalio.kfpt.huokebao.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlalio.kfpt.huokebao.proxy.IMvpProxy;
import com.dorlalio.kfpt.huokebao.proxy.MvpProxyImpl;
import com.dorlalio.kfpt.huokebao.view.IBaseView;

//Activity作为Presenter的链接器
public abstract class BaseActivity<V extends IBaseView> extends AppCompatActivity {
    public Context mContext;
    private IMvpProxy mvpProxy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // A subclass must implement IBaseView, or this cast throws ClassCastException.
        mvpProxy = new MvpProxyImpl<>((IBaseView) this);
        mvpProxy.bindAndCreatePresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvpProxy.unbindPresenter();
    }
}
