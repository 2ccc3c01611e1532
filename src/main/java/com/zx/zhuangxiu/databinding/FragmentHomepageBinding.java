/*
 * Holds the home screen layout's views as public final fields, plus two bindable slots for a
 * HomePageViewModel and a HomePageFragment. A concrete subclass finds every view and passes them
 * to the protected constructor, which stores each in the field of the same name. Callers then
 * reach views directly, hand the model and fragment in through the abstract setters and read them
 * back from the getters. Static factories inflate the fixed homepage layout or bind an existing
 * view, and the plain overloads fill in the default binding component before delegating to the
 * deprecated ones.
 */
package com.zx.zhuangxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.fragment.HomePageFragment;
import com.zx.zhuangxiu.jepack.HomePageViewModel;
import com.zx.zhuangxiu.view.MarqueeTextView;
import com.zx.zhuangxiu.view.MylistView;

public abstract class FragmentHomepageBinding extends ViewDataBinding {
  /**
   * Banner view from the com.youth.banner library; like every view field here, it is fixed at
   * construction and never reassigned.
   */
  @NonNull
  public final Banner banner;

  /**
   * The LinearLayout, ImageView and TextView fields are plain platform views; this class only
   * keeps references to them and sets no listeners or content.
   */
  @NonNull
  public final LinearLayout homeBargainGoods;

  @NonNull
  public final LinearLayout homeChanpin;

  @NonNull
  public final LinearLayout homeDashiquan;

  @NonNull
  public final ImageView homeDingwei;

  /**
   * MylistView is a project type used by both list fields, while homeRecommendList and
   * homeRecommendType are RecyclerViews.
   */
  @NonNull
  public final MylistView homeDingzhiListview;

  @NonNull
  public final LinearLayout homeGongren;

  @NonNull
  public final MylistView homeJinpaiListview;

  @NonNull
  public final LinearLayout homeMachine;

  /**
   * The numbered ImageView groups (CarService 1-4, Professional 1-9, Service 1-4, Decoration 1-2,
   * Yushi 1-5) are separate fields, so code addressing them by number must name each one. Adding
   * an image means adding a new field and a new constructor parameter.
   */
  @NonNull
  public final ImageView homeRecommendCarService1;

  @NonNull
  public final ImageView homeRecommendCarService2;

  @NonNull
  public final ImageView homeRecommendCarService3;

  @NonNull
  public final ImageView homeRecommendCarService4;

  @NonNull
  public final ImageView homeRecommendDecoration1;

  @NonNull
  public final ImageView homeRecommendDecoration2;

  @NonNull
  public final RecyclerView homeRecommendList;

  @NonNull
  public final ImageView homeRecommendProfessional1;

  @NonNull
  public final ImageView homeRecommendProfessional2;

  @NonNull
  public final ImageView homeRecommendProfessional3;

  @NonNull
  public final ImageView homeRecommendProfessional4;

  @NonNull
  public final ImageView homeRecommendProfessional5;

  @NonNull
  public final ImageView homeRecommendProfessional6;

  @NonNull
  public final ImageView homeRecommendProfessional7;

  @NonNull
  public final ImageView homeRecommendProfessional8;

  @NonNull
  public final ImageView homeRecommendProfessional9;

  @NonNull
  public final ImageView homeRecommendService1;

  @NonNull
  public final ImageView homeRecommendService2;

  @NonNull
  public final ImageView homeRecommendService3;

  @NonNull
  public final ImageView homeRecommendService4;

  @NonNull
  public final RecyclerView homeRecommendType;

  @NonNull
  public final LinearLayout homeRent;

  @NonNull
  public final LinearLayout homeRetreadDevice;

  @NonNull
  public final LinearLayout homeService;

  @NonNull
  public final ImageView homeToutiao;

  /**
   * homeTv and the three homeTvToutiao fields are the only TextViews besides tweizhi;
   * scroltextview is a MarqueeTextView, not a plain TextView.
   */
  @NonNull
  public final TextView homeTv;

  @NonNull
  public final TextView homeTvToutiao1;

  @NonNull
  public final TextView homeTvToutiao2;

  @NonNull
  public final TextView homeTvToutiao3;

  @NonNull
  public final LinearLayout homeWork;

  @NonNull
  public final ImageView homeYushi1;

  @NonNull
  public final ImageView homeYushi2;

  @NonNull
  public final ImageView homeYushi3;

  @NonNull
  public final ImageView homeYushi4;

  @NonNull
  public final ImageView homeYushi5;

  @NonNull
  public final LinearLayout homeZiXun;

  /**
   * The iv-prefixed fields are four ImageViews, and moreHotBargainGoods is also an ImageView, not
   * a layout.
   */
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final ImageView ivSameImage;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView moreHotBargainGoods;

  /**
   * Refresh container from the SmartRefreshLayout library.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final MarqueeTextView scroltextview;

  @NonNull
  public final TextView tweizhi;

  /**
   * Bindable, protected storage for the view model. A subclass setter writes it and getModel reads
   * it, so it is null until setModel runs.
   */
  @Bindable
  protected HomePageViewModel mModel;

  /**
   * The same pattern holds for the HomePageFragment, which is read through getFragment.
   */
  @Bindable
  protected HomePageFragment mFragment;

  /**
   * Parameters run in alphabetical order of field name, and the subclass must pass views in
   * exactly this order. Many share a type, so a swapped pair of ImageViews would still compile but
   * put the wrong view in each field.
   */
  protected FragmentHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, LinearLayout homeBargainGoods, LinearLayout homeChanpin,
      LinearLayout homeDashiquan, ImageView homeDingwei, MylistView homeDingzhiListview,
      LinearLayout homeGongren, MylistView homeJinpaiListview, LinearLayout homeMachine,
      ImageView homeRecommendCarService1, ImageView homeRecommendCarService2,
      ImageView homeRecommendCarService3, ImageView homeRecommendCarService4,
      ImageView homeRecommendDecoration1, ImageView homeRecommendDecoration2,
      RecyclerView homeRecommendList, ImageView homeRecommendProfessional1,
      ImageView homeRecommendProfessional2, ImageView homeRecommendProfessional3,
      ImageView homeRecommendProfessional4, ImageView homeRecommendProfessional5,
      ImageView homeRecommendProfessional6, ImageView homeRecommendProfessional7,
      ImageView homeRecommendProfessional8, ImageView homeRecommendProfessional9,
      ImageView homeRecommendService1, ImageView homeRecommendService2,
      ImageView homeRecommendService3, ImageView homeRecommendService4,
      RecyclerView homeRecommendType, LinearLayout homeRent, LinearLayout homeRetreadDevice,
      LinearLayout homeService, ImageView homeToutiao, TextView homeTv, TextView homeTvToutiao1,
      TextView homeTvToutiao2, TextView homeTvToutiao3, LinearLayout homeWork,
      ImageView homeYushi1, ImageView homeYushi2, ImageView homeYushi3, ImageView homeYushi4,
      ImageView homeYushi5, LinearLayout homeZiXun, ImageView ivPlay, ImageView ivPost,
      ImageView ivSameImage, ImageView ivScan, ImageView moreHotBargainGoods,
      SmartRefreshLayout refresh, MarqueeTextView scroltextview, TextView tweizhi) {
    // Hands the component, root and observed-field count to ViewDataBinding; the assignments below
    // only copy references.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.homeBargainGoods = homeBargainGoods;
    this.homeChanpin = homeChanpin;
    this.homeDashiquan = homeDashiquan;
    this.homeDingwei = homeDingwei;
    this.homeDingzhiListview = homeDingzhiListview;
    this.homeGongren = homeGongren;
    this.homeJinpaiListview = homeJinpaiListview;
    this.homeMachine = homeMachine;
    this.homeRecommendCarService1 = homeRecommendCarService1;
    this.homeRecommendCarService2 = homeRecommendCarService2;
    this.homeRecommendCarService3 = homeRecommendCarService3;
    this.homeRecommendCarService4 = homeRecommendCarService4;
    this.homeRecommendDecoration1 = homeRecommendDecoration1;
    this.homeRecommendDecoration2 = homeRecommendDecoration2;
    this.homeRecommendList = homeRecommendList;
    this.homeRecommendProfessional1 = homeRecommendProfessional1;
    this.homeRecommendProfessional2 = homeRecommendProfessional2;
    this.homeRecommendProfessional3 = homeRecommendProfessional3;
    this.homeRecommendProfessional4 = homeRecommendProfessional4;
    this.homeRecommendProfessional5 = homeRecommendProfessional5;
    this.homeRecommendProfessional6 = homeRecommendProfessional6;
    this.homeRecommendProfessional7 = homeRecommendProfessional7;
    this.homeRecommendProfessional8 = homeRecommendProfessional8;
    this.homeRecommendProfessional9 = homeRecommendProfessional9;
    this.homeRecommendService1 = homeRecommendService1;
    this.homeRecommendService2 = homeRecommendService2;
    this.homeRecommendService3 = homeRecommendService3;
    this.homeRecommendService4 = homeRecommendService4;
    this.homeRecommendType = homeRecommendType;
    this.homeRent = homeRent;
    this.homeRetreadDevice = homeRetreadDevice;
    this.homeService = homeService;
    this.homeToutiao = homeToutiao;
    this.homeTv = homeTv;
    this.homeTvToutiao1 = homeTvToutiao1;
    this.homeTvToutiao2 = homeTvToutiao2;
    this.homeTvToutiao3 = homeTvToutiao3;
    this.homeWork = homeWork;
    this.homeYushi1 = homeYushi1;
    this.homeYushi2 = homeYushi2;
    this.homeYushi3 = homeYushi3;
    this.homeYushi4 = homeYushi4;
    this.homeYushi5 = homeYushi5;
    this.homeZiXun = homeZiXun;
    this.ivPlay = ivPlay;
    this.ivPost = ivPost;
    this.ivSameImage = ivSameImage;
    this.ivScan = ivScan;
    this.moreHotBargainGoods = moreHotBargainGoods;
    this.refresh = refresh;
    this.scroltextview = scroltextview;
    this.tweizhi = tweizhi;
  }

  /**
   * Abstract: a subclass decides how a new model is stored and whether it triggers a rebind.
   * Passing null is allowed.
   */
  public abstract void setModel(@Nullable HomePageViewModel model);

  @Nullable
  public HomePageViewModel getModel() {
    // Returns whatever the subclass last stored, or null before the first setModel.
    return mModel;
  }

  /**
   * Abstract like setModel, and it also accepts null.
   */
  public abstract void setFragment(@Nullable HomePageFragment fragment);

  @Nullable
  public HomePageFragment getFragment() {
    // Null until a fragment has been set.
    return mFragment;
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the inflated view is added to root
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentHomepageBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the fragment_homepage resource producing a FragmentHomepageBinding.
    return (FragmentHomepageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_homepage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentHomepageBinding#inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and has no parent layout parameters.
    return (FragmentHomepageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_homepage, null, false, component);
  }

  public static FragmentHomepageBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentHomepageBinding#bind(View)}
   */
  @Deprecated
  public static FragmentHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the homepage layout id rather than inflating a new view.
    return (FragmentHomepageBinding)bind(component, view, R.layout.fragment_homepage);
  }
}
