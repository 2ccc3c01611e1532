/*
 * Gives callers the sale goods layout's refresh container and recycler view as final public
 * fields. Instances are created either by inflating that layout or by binding an existing root
 * view. The non-deprecated overloads only add the default binding component and delegate. The
 * deprecated ones reach ViewDataBinding with the fixed fragment_sale_goods_manager resource and
 * cast the result, which assumes that resource produces this binding type.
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

public abstract class FragmentSaleGoodsManagerBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout goodsSaleRefresh;

  @NonNull
  public final RecyclerView publishRecyclerview;

  /**
   * The subclass supplies both views already found in the tree; nothing here checks them.
   */
  protected FragmentSaleGoodsManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout goodsSaleRefresh, RecyclerView publishRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsSaleRefresh = goodsSaleRefresh;
    this.publishRecyclerview = publishRecyclerview;
  }

  @NonNull
  public static FragmentSaleGoodsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root supplies layout parameters, and attachToRoot decides whether the view is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentSaleGoodsManagerBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentSaleGoodsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSaleGoodsManagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sale_goods_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSaleGoodsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument form, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentSaleGoodsManagerBinding#inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentSaleGoodsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSaleGoodsManagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sale_goods_manager, null, false, component);
  }

  public static FragmentSaleGoodsManagerBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentSaleGoodsManagerBinding#bind(View)}
   */
  @Deprecated
  public static FragmentSaleGoodsManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's resource id instead of inflating.
    return (FragmentSaleGoodsManagerBinding)bind(component, view, R.layout.fragment_sale_goods_manager);
  }
}
