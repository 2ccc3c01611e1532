/*
 * Maps a layout resource id to the binding class that wraps a view inflated from that layout. A
 * static table, filled once when the class loads, keys layout ids to constructor references.
 * getDataBinder looks up the id and returns null for layouts not in the table. Otherwise it checks
 * the root view's tag before constructing the binding.
 */
package com.zx.zhuangxiu;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zx.zhuangxiu.databinding.ActivityGoodsManagerBindingImpl;
import com.zx.zhuangxiu.databinding.ActivityPictureViewerBindingImpl;
import com.zx.zhuangxiu.databinding.FragmentGoodsManagerNoSaleBindingImpl;
import com.zx.zhuangxiu.databinding.FragmentGoodsManagerWaitToSaleBindingImpl;
import com.zx.zhuangxiu.databinding.FragmentHomepageBindingImpl;
import com.zx.zhuangxiu.databinding.FragmentPictureViewerBindingImpl;
import com.zx.zhuangxiu.databinding.FragmentSaleGoodsManagerBindingImpl;

/**
 * Each binding layout of the app with the constructor of its binding class. The layout's root must carry the tag
 * "layout/&lt;name&gt;_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and there are seven entries; a second put for the same id would
   * replace the earlier constructor.
   */
  private static final SparseArray<Binder> BINDERS = new SparseArray<>();

  static {
    // Only constructor references are stored, so no binding object exists until getDataBinder asks
    // for one.
    BINDERS.put(R.layout.fragment_homepage, FragmentHomepageBindingImpl::new);
    BINDERS.put(R.layout.activity_goods_manager, ActivityGoodsManagerBindingImpl::new);
    BINDERS.put(R.layout.fragment_goods_manager_no_sale, FragmentGoodsManagerNoSaleBindingImpl::new);
    BINDERS.put(R.layout.fragment_goods_manager_wait_to_sale, FragmentGoodsManagerWaitToSaleBindingImpl::new);
    BINDERS.put(R.layout.fragment_sale_goods_manager, FragmentSaleGoodsManagerBindingImpl::new);
    BINDERS.put(R.layout.activity_picture_viewer, ActivityPictureViewerBindingImpl::new);
    BINDERS.put(R.layout.fragment_picture_viewer, FragmentPictureViewerBindingImpl::new);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Binder binder = BINDERS.get(layoutId);
    if (binder == null) {
      // Null means the layout has no binding here; it is not treated as an error.
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The entry name is the layout's file name without extension, looked up through the view's
    // resources.
    String name = view.getResources().getResourceEntryName(layoutId);
    // Example: for fragment_homepage the only accepted tag is the string
    // layout/fragment_homepage_0, so a view from another layout throws rather than being bound
    // with the wrong class.
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    return binder.bind(component, view);
  }

  /**
   * Matches each binding class's (component, view) constructor, so the table can hold them as
   * method references.
   */
  private interface Binder {
    ViewDataBinding bind(DataBindingComponent component, View view);
  }
}
