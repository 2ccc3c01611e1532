/*
 * Exposes the wait-to-sale goods layout's refresh container and recycler view as final fields.
 * Static factories either inflate that layout or attach to an already inflated one. The
 * non-deprecated inflate and bind overloads fill in the default binding component and delegate to
 * their deprecated counterparts, which pass the fixed layout resource to ViewDataBinding; the cast
 * assumes that resource yields this binding type.
 */
package com.zx.zhuangxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zx.zhuangxiu.R;

public abstract class FragmentGoodsManagerWaitToSaleBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout goodsWaitSaleRefresh;

  @NonNull
  public final RecyclerView publishWaitRecyclerview;

  /**
   * The views arrive already located by the concrete subclass, and the count of observed local
   * fields goes straight to ViewDataBinding.
   */
  protected FragmentGoodsManagerWaitToSaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout goodsWaitSaleRefresh,
      RecyclerView publishWaitRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsWaitSaleRefresh = goodsWaitSaleRefresh;
    this.publishWaitRecyclerview = publishWaitRecyclerview;
  }

  @NonNull
  public static FragmentGoodsManagerWaitToSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentGoodsManagerWaitToSaleBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentGoodsManagerWaitToSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentGoodsManagerWaitToSaleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_goods_manager_wait_to_sale, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodsManagerWaitToSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentGoodsManagerWaitToSaleBinding#inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentGoodsManagerWaitToSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false creates the view detached, with no parent layout
    // parameters.
    return (FragmentGoodsManagerWaitToSaleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_goods_manager_wait_to_sale, null, false, component);
  }

  public static FragmentGoodsManagerWaitToSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentGoodsManagerWaitToSaleBinding#bind(View)}
   */
  @Deprecated
  public static FragmentGoodsManagerWaitToSaleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view by this layout's resource id rather than inflating a new one.
    return (FragmentGoodsManagerWaitToSaleBinding)bind(component, view, R.layout.fragment_goods_manager_wait_to_sale);
  }
}
