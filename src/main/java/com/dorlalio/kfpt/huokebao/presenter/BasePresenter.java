/*
 * Base presenter that creates its model by reflection from the subclass's second type argument and
 * holds the view weakly between onAttach and onDetach.
 */
package com.dorlalio.kfpt.huokebao.presenter;

import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.huokebao.view.IBaseView;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

//BasePresenter中处理View的绑定与解除绑定操作，View以弱引用持有

public class BasePresenter<V extends IBaseView, M extends IBaseModel> {

    protected WeakReference<V> baseView;
    protected M mModel;

    public BasePresenter() {
        // Works only when a concrete subclass fixes both type arguments, e.g. HuoKeBaoPresenter
        // extends BasePresenter<IHomeView, HuoKeBaoModel> gives actualTypeArguments[1] =
        // HuoKeBaoModel; that class needs an accessible no-argument constructor.
        Type[] actualTypeArguments = ((ParameterizedType) this.getClass()
                .getGenericSuperclass())
                .getActualTypeArguments();
        try {
            //第一个泛型参数是View，第二个是 Model
            mModel = ((Class<M>) actualTypeArguments[1]).newInstance();
        } catch (IllegalAccessException e) {
            // Reflection failures are rethrown unchecked, so no presenter exists without its
            // model.
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        }

    }

    //V得继承自IBaseView接口
    public void onAttach(V view) {
        baseView = new WeakReference<>(view);
    }

    public void onDetach() {
        if (baseView != null) {
            baseView.clear();
            baseView = null;
        }
    }
}
