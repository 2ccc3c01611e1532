/*
 * Binding for the activity_goods_manager layout that holds final references to a back TextView, an
 * EditText, a ViewPager and a TabLayout, filled once by a subclass constructor. Every static
 * inflate and bind method ends in ViewDataBinding with that layout's id. The overloads without a
 * component pass DataBindingUtil's default one, and the overloads taking a component are
 * deprecated.
 */
package com.zx.zhuangxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zx.zhuangxiu.R;

public abstract class ActivityGoodsManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodsManagerBack;

  @NonNull
  public final EditText goodsManagerEdit;

  @NonNull
  public final ViewPager goodsManagerViewpager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The subclass looks the four views up and passes them in; this constructor only stores them,
   * and the final fields never change afterwards.
   */
  protected ActivityGoodsManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goodsManagerBack, EditText goodsManagerEdit, ViewPager goodsManagerViewpager,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsManagerBack = goodsManagerBack;
    this.goodsManagerEdit = goodsManagerEdit;
    this.goodsManagerViewpager = goodsManagerViewpager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ActivityGoodsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass attachToRoot false when a caller will add the view itself, as a Fragment's onCreateView
    // does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityGoodsManagerBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityGoodsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityGoodsManagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityGoodsManagerBinding#inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityGoodsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the layout's top-level layout params are not resolved against any parent.
    return (ActivityGoodsManagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_manager, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_goods_manager, such as one set with
   * setContentView, without inflating it again.
   */
  public static ActivityGoodsManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ActivityGoodsManagerBinding#bind(View)}
   */
  @Deprecated
  public static ActivityGoodsManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGoodsManagerBinding)bind(component, view, R.layout.activity_goods_manager);
  }
}
