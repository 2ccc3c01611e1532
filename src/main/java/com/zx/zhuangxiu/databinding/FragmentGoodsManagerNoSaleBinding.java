/*
 * Binding for the fragment_goods_manager_no_sale layout with two final fields, a
 * SmartRefreshLayout and a RecyclerView, that a subclass constructor stores. All inflate and bind
 * paths end in ViewDataBinding with this layout's id. The overloads that take a component are
 * deprecated, and the others pass DataBindingUtil's default component.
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

public abstract class FragmentGoodsManagerNoSaleBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout goodsNoSaleRefresh;

  @NonNull
  public final RecyclerView publishGoodsOffRecyclerview;

  /**
   * Takes views the subclass has already looked up, so no lookup happens here.
   */
  protected FragmentGoodsManagerNoSaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout goodsNoSaleRefresh,
      RecyclerView publishGoodsOffRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsNoSaleRefresh = goodsNoSaleRefresh;
    this.publishGoodsOffRecyclerview = publishGoodsOffRecyclerview;
  }

  @NonNull
  public static FragmentGoodsManagerNoSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a Fragment's onCreateView, pass the container with attachToRoot false, because the
    // fragment manager attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentGoodsManagerNoSaleBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentGoodsManagerNoSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentGoodsManagerNoSaleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_goods_manager_no_sale, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodsManagerNoSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentGoodsManagerNoSaleBinding#inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentGoodsManagerNoSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root leaves the top view's layout params unresolved against any parent.
    return (FragmentGoodsManagerNoSaleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_goods_manager_no_sale, null, false, component);
  }

  /**
   * Wraps a view inflated elsewhere from this layout instead of inflating a new one.
   */
  public static FragmentGoodsManagerNoSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentGoodsManagerNoSaleBinding#bind(View)}
   */
  @Deprecated
  public static FragmentGoodsManagerNoSaleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentGoodsManagerNoSaleBinding)bind(component, view, R.layout.fragment_goods_manager_no_sale);
  }
}
