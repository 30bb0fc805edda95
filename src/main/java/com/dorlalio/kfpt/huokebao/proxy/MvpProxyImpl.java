/*
 * Creates a presenter for each field marked with InjectPresenter on the view and its superclasses,
 * stores it in that field, attaches it to the view and records it in a list. unbindPresenter later
 * detaches the recorded presenters in creation order, clears the list and drops the view. Binding
 * twice without unbinding creates and attaches a fresh set, overwrites the fields and appends to
 * the list, so the old presenters are detached only at unbind.
 */
package com.dorlalio.kfpt.huokebao.proxy;

import com.dorlalio.kfpt.huokebao.annotation.InjectPresenter;
import com.dorlalio.kfpt.huokebao.presenter.BasePresenter;
import com.dorlalio.kfpt.huokebao.view.IBaseView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 为 View 中 @InjectPresenter 标注的字段创建 Presenter 并绑定 View，解绑时逐个解除
 */
public class MvpProxyImpl<V extends IBaseView> implements IMvpProxy {

    private V mView;
    private List<BasePresenter> mInjectPresenters;

    public MvpProxyImpl(V view) {
        this.mView = view;
        mInjectPresenters = new ArrayList<>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindAndCreatePresenter() {
        Class<?> clazz = mView.getClass();
        // Walks up the hierarchy so that fields declared in a base view class are injected too;
        // getDeclaredFields sees private fields of one class only, never inherited ones.
        while (clazz != null && clazz != Object.class) {
            for (Field field : clazz.getDeclaredFields()) {
                if (field.getAnnotation(InjectPresenter.class) == null) {
                    continue;
                }
                Class<?> presenterClazz = field.getType();
                if (!BasePresenter.class.isAssignableFrom(presenterClazz)) {
                    throw new RuntimeException("@InjectPresenter field " + field.getName()
                            + " must be a BasePresenter, not " + presenterClazz.getName());
                }
                try {
                    // Instantiates the declared field type, so that type must be a concrete class
                    // with an accessible no-argument constructor. An interface or abstract type
                    // fails here with InstantiationException, wrapped in RuntimeException.
                    BasePresenter presenter = (BasePresenter) presenterClazz.newInstance();
                    // Needed for private or otherwise inaccessible fields; without it, field.set
                    // throws IllegalAccessException.
                    field.setAccessible(true);
                    field.set(mView, presenter);
                    // The field is filled before onAttach, so the view already holds this
                    // presenter if onAttach calls back into it.
                    presenter.onAttach(mView);
                    mInjectPresenters.add(presenter);
                } catch (IllegalAccessException | InstantiationException e) {
                    throw new RuntimeException(e);
                }
            }
            clazz = clazz.getSuperclass();
        }
    }

    @Override
    public void unbindPresenter() {
        for (BasePresenter presenter : mInjectPresenters) {
            presenter.onDetach();
        }
        mInjectPresenters.clear();
        // From here on mView is null, so calling bindAndCreatePresenter again throws
        // NullPointerException at getClass.
        mView = null;
    }
}
