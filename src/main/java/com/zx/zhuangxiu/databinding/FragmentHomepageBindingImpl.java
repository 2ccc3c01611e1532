/*
 * Binds a home-page layout of 53 views to a HomePageViewModel and a HomePageFragment using the
 * Android data binding library. The constructor sorts the views into the superclass fields, clears
 * their binding tags and marks the whole layout dirty. After that, setModel, setFragment and
 * changes in any of twenty observed MutableLiveData<String> fields set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, re-reads only the
 * values whose masks match, loads each string into an image view through
 * MyBindingAdapter.setImageUrl, and sends clicks on twenty-two views to the fragment's onClick.
 * mDirtyFlags is the shared state, and every read or write of it is guarded by synchronized(this).
 */
package com.zx.zhuangxiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.fragment.HomePageFragment;
import com.zx.zhuangxiu.jepack.HomePageViewModel;

/**
 * Holds the change tracking and binding steps for the views declared in FragmentHomepageBinding;
 * its working state is the two variables mModel and mFragment, one cached click listener, and the
 * bit set mDirtyFlags.
 */
public class FragmentHomepageBindingImpl extends FragmentHomepageBinding  {

    /**
     * The layout has no included layouts, so mapBindings gets null here and no child bindings are
     * created, tracked or consulted by hasPendingBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array so mapBindings can place these views at
     * indices 24 to 52; slots 0 to 23 carry no entry here and are filled from the layout's binding
     * tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each index must be unique and below 53, the array size given to mapBindings, or two
        // views would share a slot or the view would not fit the array.
        sViewsWithIds.put(R.id.banner, 24);
        sViewsWithIds.put(R.id.home_dingwei, 25);
        sViewsWithIds.put(R.id.tweizhi, 26);
        sViewsWithIds.put(R.id.home_tv, 27);
        sViewsWithIds.put(R.id.iv_same_image, 28);
        sViewsWithIds.put(R.id.iv_scan, 29);
        sViewsWithIds.put(R.id.iv_post, 30);
        sViewsWithIds.put(R.id.iv_play, 31);
        sViewsWithIds.put(R.id.home_gongren, 32);
        sViewsWithIds.put(R.id.home_work, 33);
        sViewsWithIds.put(R.id.home_chanpin, 34);
        sViewsWithIds.put(R.id.home_service, 35);
        sViewsWithIds.put(R.id.home_bargain_goods, 36);
        sViewsWithIds.put(R.id.home_zi_xun, 37);
        sViewsWithIds.put(R.id.home_dashiquan, 38);
        sViewsWithIds.put(R.id.home_toutiao, 39);
        sViewsWithIds.put(R.id.home_tv_toutiao1, 40);
        sViewsWithIds.put(R.id.home_tv_toutiao2, 41);
        sViewsWithIds.put(R.id.home_tv_toutiao3, 42);
        sViewsWithIds.put(R.id.scroltextview, 43);
        sViewsWithIds.put(R.id.home_recommend_type, 44);
        sViewsWithIds.put(R.id.home_recommend_list, 45);
        sViewsWithIds.put(R.id.home_yushi1, 46);
        sViewsWithIds.put(R.id.home_yushi2, 47);
        sViewsWithIds.put(R.id.home_yushi3, 48);
        sViewsWithIds.put(R.id.home_yushi4, 49);
        sViewsWithIds.put(R.id.home_yushi5, 50);
        sViewsWithIds.put(R.id.home_jinpai_listview, 51);
        sViewsWithIds.put(R.id.home_dingzhi_listview, 52);
    }
    // listeners
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the view tree under root once and returns a 53-slot array, indices 0 to
     * 52, which the private constructor unpacks by index.
     */
    public FragmentHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the already-mapped views; each cast must match the view type actually found at that
     * index, or construction fails with a ClassCastException before any binding runs.
     */
    private FragmentHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 is the number of local observable slots, ids 0 to 19, which
        // updateLiveDataRegistration and onFieldChange share; the casts follow the superclass
        // parameter order, not index order, so slot 24 (banner) comes first and slot 0 (the
        // SmartRefreshLayout) near the end.
        super(bindingComponent, root, 20
            , (com.youth.banner.Banner) bindings[24]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.ImageView) bindings[25]
            , (com.zx.zhuangxiu.view.MylistView) bindings[52]
            , (android.widget.LinearLayout) bindings[32]
            , (com.zx.zhuangxiu.view.MylistView) bindings[51]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (com.zx.zhuangxiu.view.MarqueeTextView) bindings[43]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the tag on the twenty-four views located through binding tags, so the tags used
        // while mapping do not stay behind as the views' own tags.
        this.homeMachine.setTag(null);
        this.homeRecommendCarService1.setTag(null);
        this.homeRecommendCarService2.setTag(null);
        this.homeRecommendCarService3.setTag(null);
        this.homeRecommendCarService4.setTag(null);
        this.homeRecommendDecoration1.setTag(null);
        this.homeRecommendDecoration2.setTag(null);
        this.homeRecommendProfessional1.setTag(null);
        this.homeRecommendProfessional2.setTag(null);
        this.homeRecommendProfessional3.setTag(null);
        this.homeRecommendProfessional4.setTag(null);
        this.homeRecommendProfessional5.setTag(null);
        this.homeRecommendProfessional6.setTag(null);
        this.homeRecommendProfessional7.setTag(null);
        this.homeRecommendProfessional8.setTag(null);
        this.homeRecommendProfessional9.setTag(null);
        this.homeRecommendService1.setTag(null);
        this.homeRecommendService2.setTag(null);
        this.homeRecommendService3.setTag(null);
        this.homeRecommendService4.setTag(null);
        this.homeRent.setTag(null);
        this.homeRetreadDevice.setTag(null);
        // moreHotBargainGoods gets an image in executeBindings but, unlike its neighbours, no
        // click listener.
        this.moreHotBargainGoods.setTag(null);
        // refresh is cleared here like the others although executeBindings never sets anything on
        // it.
        this.refresh.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the root
        // alone.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replaces that with the
        // single full-refresh bit, and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops any earlier bits; nothing is lost, because
                // bit 22 alone already selects every branch those bits would have selected.
                mDirtyFlags = 0x400000L;
        }
        // Called outside the lock so scheduling the pass never runs while this binding's monitor
        // is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and change handlers write under, so a bit set on
        // another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.zx.zhuangxiu.jepack.HomePageViewModel) variable);
        }
        else if (1 == variableId) {
            setFragment((com.zx.zhuangxiu.fragment.HomePageFragment) variable);
        }
        else {
            // No state changes for an unknown id, so no rebind is requested.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(HomePageViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        // Tells listeners on this binding that variable 2 changed before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setFragment(HomePageFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        // Property id 1 is the same id setVariable routes to setFragment.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelRecommendProfessional4((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelRecommendProfessional8((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelFreeGoods((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelRecommendDecoration2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelRecommendService4((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelRecommendCarService2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelRecommendProfessional5((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelRecommendProfessional9((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelRecommendProfessional1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelRecommendService3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeModelRecommendCarService1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeModelRecommendProfessional6((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeModelRecommendProfessional2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeModelRecommendService2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeModelRecommendCarService4((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeModelRecommendProfessional7((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeModelRecommendProfessional3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeModelRecommendDecoration1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeModelRecommendService1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeModelRecommendCarService3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Slots outside 0 to 19 are never registered, so they report no change.
        return false;
    }
    /**
     * fieldId 0 means the LiveData's value as a whole changed, so bit 0 (0x1) is set and true
     * returned; any other fieldId changes nothing and returns false. The handlers below follow the
     * same pattern, each setting bit 1 shifted left by its slot number.
     */
    private boolean onChangeModelRecommendProfessional4(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRecommendProfessional4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Set under the lock executeBindings uses to take and clear the flags, so a
                    // change that arrives during a pass is kept for the following pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2, selects the professional8 image update.
     */
    private boolean onChangeModelRecommendProfessional8(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRecommendProfessional8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4; free_goods feeds the moreHotBargainGoods image, not a view named after it.
     */
    private boolean onChangeModelFreeGoods(androidx.lifecycle.MutableLiveData<java.lang.String> ModelFreeGoods, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, for the decoration2 image.
     */
    private boolean onChangeModelRecommendDecoration2(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRecommendDecoration2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRecommendService4(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRecommendService4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, for the car-service2 image.
     */
    private boolean onChangeModelRecommendCarService2(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRecommendCarService2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRecommendProfessional5(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRecommendProfessional5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRecommendProfessional9(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRecommendProfessional9, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100, for the professional1 image; slot order here does not follow the
     * numbering in the names.
     */
    private boolean onChangeModelRecommendProfessional1(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRecommendProfessional1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRecommendService3(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRecommendService3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400; 1 << 10 = 1024 = 0x400.
     */
    private boolean onChangeModelRecommendCarService1(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRecommendCarService1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRecommendProfessional6(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRecommendProfessional6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRecommendProfessional2(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRecommendProfessional2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRecommendService2(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRecommendService2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000, for the car-service4 image.
     */
    private boolean onChangeModelRecommendCarService4(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRecommendCarService4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRecommendProfessional7(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRecommendProfessional7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRecommendProfessional3(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRecommendProfessional3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, bit 0x20000, for the decoration1 image.
     */
    private boolean onChangeModelRecommendDecoration1(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRecommendDecoration1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRecommendService1(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRecommendService1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, the last one, bit 0x80000; bits 20 to 22 belong to the model, the fragment and the
     * full refresh.
     */
    private boolean onChangeModelRecommendCarService3(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRecommendCarService3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a bit set during this pass is left
        // for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null and stays null when its branch is skipped, the model is null, or
        // the LiveData is null or holds no value.
        java.lang.String modelRecommendProfessional4GetValue = null;
        // mModel and mFragment are read once into locals so the whole pass works with one pair,
        // even if a setter runs meanwhile.
        com.zx.zhuangxiu.jepack.HomePageViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRecommendProfessional4 = null;
        java.lang.String modelRecommendProfessional8GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRecommendProfessional8 = null;
        java.lang.String modelFreeGoodsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRecommendDecoration2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelFreeGoods = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRecommendService4 = null;
        com.zx.zhuangxiu.fragment.HomePageFragment fragment = mFragment;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRecommendCarService2 = null;
        java.lang.String modelRecommendDecoration2GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRecommendProfessional5 = null;
        java.lang.String modelRecommendCarService4GetValue = null;
        java.lang.String modelRecommendProfessional7GetValue = null;
        java.lang.String modelRecommendProfessional1GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRecommendProfessional3 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRecommendProfessional9 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRecommendCarService1 = null;
        java.lang.String modelRecommendService1GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRecommendService1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRecommendService3 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRecommendDecoration1 = null;
        java.lang.String modelRecommendProfessional5GetValue = null;
        java.lang.String modelRecommendCarService3GetValue = null;
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        java.lang.String modelRecommendService3GetValue = null;
        java.lang.String modelRecommendProfessional3GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRecommendCarService3 = null;
        java.lang.String modelRecommendService2GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRecommendProfessional6 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRecommendService2 = null;
        java.lang.String modelRecommendProfessional6GetValue = null;
        java.lang.String modelRecommendService4GetValue = null;
        java.lang.String modelRecommendDecoration1GetValue = null;
        java.lang.String modelRecommendProfessional9GetValue = null;
        java.lang.String modelRecommendCarService1GetValue = null;
        java.lang.String modelRecommendProfessional2GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRecommendProfessional1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRecommendProfessional7 = null;
        java.lang.String modelRecommendCarService2GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRecommendCarService4 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRecommendProfessional2 = null;

        // 0x5fffff is bits 0 to 20 plus bit 22, meaning any LiveData bit, the model bit or the
        // full-refresh bit; a pass with only the fragment bit (0x200000) skips all LiveData work.
        if ((dirtyFlags & 0x5fffffL) != 0) {
            // 0x500001 = 0x400000 | 0x100000 | 0x1. After setModel only 0x100000 is set, and
            // 0x100000 & 0x500001 is non-zero, so this branch runs; after a slot-1 change only 0x2
            // is set, 0x2 & 0x500001 is 0, so it is skipped.
            if ((dirtyFlags & 0x500001L) != 0) {


                // With a null model the LiveData local stays null, which both unregisters slot 0
                // and leaves the value null.
                if (model != null) {
                    // read model.recommendProfessional4
                    modelRecommendProfessional4 = model.recommend_professional4;
                }
                // Points slot 0 at the current LiveData: a new instance starts being observed and
                // the old one is dropped, so after a model swap changes in the old model's field
                // no longer set bit 0.
                updateLiveDataRegistration(0, modelRecommendProfessional4);


                // getValue returns null if nothing has been posted yet, and that null is passed on
                // to setImageUrl.
                if (modelRecommendProfessional4 != null) {
                    // read model.recommendProfessional4.getValue()
                    modelRecommendProfessional4GetValue = modelRecommendProfessional4.getValue();
                }
            }
            if ((dirtyFlags & 0x500002L) != 0) {


                if (model != null) {
                    // read model.recommendProfessional8
                    modelRecommendProfessional8 = model.recommend_professional8;
                }
                updateLiveDataRegistration(1, modelRecommendProfessional8);


                if (modelRecommendProfessional8 != null) {
                    // read model.recommendProfessional8.getValue()
                    modelRecommendProfessional8GetValue = modelRecommendProfessional8.getValue();
                }
            }
            // 0x500004 selects slot 2, the free_goods field.
            if ((dirtyFlags & 0x500004L) != 0) {


                if (model != null) {
                    // read model.freeGoods
                    modelFreeGoods = model.free_goods;
                }
                // Slot 2 here must match case 2 in onFieldChange, which sets bit 0x4.
                updateLiveDataRegistration(2, modelFreeGoods);


                if (modelFreeGoods != null) {
                    // read model.freeGoods.getValue()
                    modelFreeGoodsGetValue = modelFreeGoods.getValue();
                }
            }
            if ((dirtyFlags & 0x500008L) != 0) {


                if (model != null) {
                    // read model.recommendDecoration2
                    modelRecommendDecoration2 = model.recommend_decoration2;
                }
                updateLiveDataRegistration(3, modelRecommendDecoration2);


                if (modelRecommendDecoration2 != null) {
                    // read model.recommendDecoration2.getValue()
                    modelRecommendDecoration2GetValue = modelRecommendDecoration2.getValue();
                }
            }
            if ((dirtyFlags & 0x500010L) != 0) {


                if (model != null) {
                    // read model.recommendService4
                    modelRecommendService4 = model.recommend_service4;
                }
                updateLiveDataRegistration(4, modelRecommendService4);


                if (modelRecommendService4 != null) {
                    // read model.recommendService4.getValue()
                    modelRecommendService4GetValue = modelRecommendService4.getValue();
                }
            }
            if ((dirtyFlags & 0x500020L) != 0) {


                if (model != null) {
                    // read model.recommendCarService2
                    modelRecommendCarService2 = model.recommend_car_service2;
                }
                updateLiveDataRegistration(5, modelRecommendCarService2);


                if (modelRecommendCarService2 != null) {
                    // read model.recommendCarService2.getValue()
                    modelRecommendCarService2GetValue = modelRecommendCarService2.getValue();
                }
            }
            if ((dirtyFlags & 0x500040L) != 0) {


                if (model != null) {
                    // read model.recommendProfessional5
                    modelRecommendProfessional5 = model.recommend_professional5;
                }
                updateLiveDataRegistration(6, modelRecommendProfessional5);


                if (modelRecommendProfessional5 != null) {
                    // read model.recommendProfessional5.getValue()
                    modelRecommendProfessional5GetValue = modelRecommendProfessional5.getValue();
                }
            }
            if ((dirtyFlags & 0x500080L) != 0) {


                if (model != null) {
                    // read model.recommendProfessional9
                    modelRecommendProfessional9 = model.recommend_professional9;
                }
                updateLiveDataRegistration(7, modelRecommendProfessional9);


                if (modelRecommendProfessional9 != null) {
                    // read model.recommendProfessional9.getValue()
                    modelRecommendProfessional9GetValue = modelRecommendProfessional9.getValue();
                }
            }
            // 0x500100 selects slot 8, professional1, which sits at bit 0x100 rather than near
            // slot 0.
            if ((dirtyFlags & 0x500100L) != 0) {


                if (model != null) {
                    // read model.recommendProfessional1
                    modelRecommendProfessional1 = model.recommend_professional1;
                }
                updateLiveDataRegistration(8, modelRecommendProfessional1);


                if (modelRecommendProfessional1 != null) {
                    // read model.recommendProfessional1.getValue()
                    modelRecommendProfessional1GetValue = modelRecommendProfessional1.getValue();
                }
            }
            if ((dirtyFlags & 0x500200L) != 0) {


                if (model != null) {
                    // read model.recommendService3
                    modelRecommendService3 = model.recommend_service3;
                }
                updateLiveDataRegistration(9, modelRecommendService3);


                if (modelRecommendService3 != null) {
                    // read model.recommendService3.getValue()
                    modelRecommendService3GetValue = modelRecommendService3.getValue();
                }
            }
            // 0x500400 = 0x400000 | 0x100000 | 0x400, for slot 10.
            if ((dirtyFlags & 0x500400L) != 0) {


                if (model != null) {
                    // read model.recommendCarService1
                    modelRecommendCarService1 = model.recommend_car_service1;
                }
                updateLiveDataRegistration(10, modelRecommendCarService1);


                if (modelRecommendCarService1 != null) {
                    // read model.recommendCarService1.getValue()
                    modelRecommendCarService1GetValue = modelRecommendCarService1.getValue();
                }
            }
            if ((dirtyFlags & 0x500800L) != 0) {


                if (model != null) {
                    // read model.recommendProfessional6
                    modelRecommendProfessional6 = model.recommend_professional6;
                }
                updateLiveDataRegistration(11, modelRecommendProfessional6);


                if (modelRecommendProfessional6 != null) {
                    // read model.recommendProfessional6.getValue()
                    modelRecommendProfessional6GetValue = modelRecommendProfessional6.getValue();
                }
            }
            // From slot 12 the field bit reaches the third hex digit: 0x1000 | 0x500000 =
            // 0x501000.
            if ((dirtyFlags & 0x501000L) != 0) {


                if (model != null) {
                    // read model.recommendProfessional2
                    modelRecommendProfessional2 = model.recommend_professional2;
                }
                updateLiveDataRegistration(12, modelRecommendProfessional2);


                if (modelRecommendProfessional2 != null) {
                    // read model.recommendProfessional2.getValue()
                    modelRecommendProfessional2GetValue = modelRecommendProfessional2.getValue();
                }
            }
            if ((dirtyFlags & 0x502000L) != 0) {


                if (model != null) {
                    // read model.recommendService2
                    modelRecommendService2 = model.recommend_service2;
                }
                updateLiveDataRegistration(13, modelRecommendService2);


                if (modelRecommendService2 != null) {
                    // read model.recommendService2.getValue()
                    modelRecommendService2GetValue = modelRecommendService2.getValue();
                }
            }
            if ((dirtyFlags & 0x504000L) != 0) {


                if (model != null) {
                    // read model.recommendCarService4
                    modelRecommendCarService4 = model.recommend_car_service4;
                }
                updateLiveDataRegistration(14, modelRecommendCarService4);


                if (modelRecommendCarService4 != null) {
                    // read model.recommendCarService4.getValue()
                    modelRecommendCarService4GetValue = modelRecommendCarService4.getValue();
                }
            }
            if ((dirtyFlags & 0x508000L) != 0) {


                if (model != null) {
                    // read model.recommendProfessional7
                    modelRecommendProfessional7 = model.recommend_professional7;
                }
                updateLiveDataRegistration(15, modelRecommendProfessional7);


                if (modelRecommendProfessional7 != null) {
                    // read model.recommendProfessional7.getValue()
                    modelRecommendProfessional7GetValue = modelRecommendProfessional7.getValue();
                }
            }
            // 0x510000 = 0x500000 | 0x10000, slot 16.
            if ((dirtyFlags & 0x510000L) != 0) {


                if (model != null) {
                    // read model.recommendProfessional3
                    modelRecommendProfessional3 = model.recommend_professional3;
                }
                updateLiveDataRegistration(16, modelRecommendProfessional3);


                if (modelRecommendProfessional3 != null) {
                    // read model.recommendProfessional3.getValue()
                    modelRecommendProfessional3GetValue = modelRecommendProfessional3.getValue();
                }
            }
            if ((dirtyFlags & 0x520000L) != 0) {


                if (model != null) {
                    // read model.recommendDecoration1
                    modelRecommendDecoration1 = model.recommend_decoration1;
                }
                updateLiveDataRegistration(17, modelRecommendDecoration1);


                if (modelRecommendDecoration1 != null) {
                    // read model.recommendDecoration1.getValue()
                    modelRecommendDecoration1GetValue = modelRecommendDecoration1.getValue();
                }
            }
            if ((dirtyFlags & 0x540000L) != 0) {


                if (model != null) {
                    // read model.recommendService1
                    modelRecommendService1 = model.recommend_service1;
                }
                updateLiveDataRegistration(18, modelRecommendService1);


                if (modelRecommendService1 != null) {
                    // read model.recommendService1.getValue()
                    modelRecommendService1GetValue = modelRecommendService1.getValue();
                }
            }
            // 0x580000 = 0x500000 | 0x80000, slot 19, the highest LiveData bit.
            if ((dirtyFlags & 0x580000L) != 0) {


                if (model != null) {
                    // read model.recommendCarService3
                    modelRecommendCarService3 = model.recommend_car_service3;
                }
                updateLiveDataRegistration(19, modelRecommendCarService3);


                if (modelRecommendCarService3 != null) {
                    // read model.recommendCarService3.getValue()
                    modelRecommendCarService3GetValue = modelRecommendCarService3.getValue();
                }
            }
        }
        // 0x600000 is the fragment bit plus the full-refresh bit; the model and LiveData bits do
        // not affect listeners.
        if ((dirtyFlags & 0x600000L) != 0) {
            // The listener object is created on first use and then reused on later passes, with
            // setValue pointing it at the current fragment; when the fragment is null the local
            // stays null.
            if (fragment != null) {
                // read fragment::onClick
                fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
            }
        }
        // Same mask as the block above, so the listener just computed goes to the twenty-two
        // views: homeMachine, homeRent, homeRetreadDevice and the nineteen recommend image views.
        // With a null fragment each of these gets a null listener.
        if ((dirtyFlags & 0x600000L) != 0) {

            this.homeMachine.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.homeRecommendCarService1.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.homeRecommendCarService2.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.homeRecommendCarService3.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.homeRecommendCarService4.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.homeRecommendDecoration1.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.homeRecommendDecoration2.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.homeRecommendProfessional1.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.homeRecommendProfessional2.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.homeRecommendProfessional3.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.homeRecommendProfessional4.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.homeRecommendProfessional5.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.homeRecommendProfessional6.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.homeRecommendProfessional7.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.homeRecommendProfessional8.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.homeRecommendProfessional9.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.homeRecommendService1.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.homeRecommendService2.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.homeRecommendService3.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.homeRecommendService4.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.homeRent.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.homeRetreadDevice.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        // Each image update tests the same mask as the branch that read its value, so the value
        // used here was read in this pass. MyBindingAdapter.setImageUrl receives the string
        // exactly as read, null included.
        if ((dirtyFlags & 0x500400L) != 0) {

            com.zx.zhuangxiu.jepack.MyBindingAdapter.setImageUrl(this.homeRecommendCarService1, modelRecommendCarService1GetValue);
        }
        if ((dirtyFlags & 0x500020L) != 0) {

            com.zx.zhuangxiu.jepack.MyBindingAdapter.setImageUrl(this.homeRecommendCarService2, modelRecommendCarService2GetValue);
        }
        if ((dirtyFlags & 0x580000L) != 0) {

            com.zx.zhuangxiu.jepack.MyBindingAdapter.setImageUrl(this.homeRecommendCarService3, modelRecommendCarService3GetValue);
        }
        if ((dirtyFlags & 0x504000L) != 0) {

            com.zx.zhuangxiu.jepack.MyBindingAdapter.setImageUrl(this.homeRecommendCarService4, modelRecommendCarService4GetValue);
        }
        // Decoration1 reads slot 17 (0x20000), while decoration2 below reads slot 3 (0x8).
        if ((dirtyFlags & 0x520000L) != 0) {

            com.zx.zhuangxiu.jepack.MyBindingAdapter.setImageUrl(this.homeRecommendDecoration1, modelRecommendDecoration1GetValue);
        }
        if ((dirtyFlags & 0x500008L) != 0) {

            com.zx.zhuangxiu.jepack.MyBindingAdapter.setImageUrl(this.homeRecommendDecoration2, modelRecommendDecoration2GetValue);
        }
        if ((dirtyFlags & 0x500100L) != 0) {

            com.zx.zhuangxiu.jepack.MyBindingAdapter.setImageUrl(this.homeRecommendProfessional1, modelRecommendProfessional1GetValue);
        }
        if ((dirtyFlags & 0x501000L) != 0) {

            com.zx.zhuangxiu.jepack.MyBindingAdapter.setImageUrl(this.homeRecommendProfessional2, modelRecommendProfessional2GetValue);
        }
        if ((dirtyFlags & 0x510000L) != 0) {

            com.zx.zhuangxiu.jepack.MyBindingAdapter.setImageUrl(this.homeRecommendProfessional3, modelRecommendProfessional3GetValue);
        }
        // Professional4 is slot 0, so its mask is 0x500001; these updates follow view names, not
        // slot numbers.
        if ((dirtyFlags & 0x500001L) != 0) {

            com.zx.zhuangxiu.jepack.MyBindingAdapter.setImageUrl(this.homeRecommendProfessional4, modelRecommendProfessional4GetValue);
        }
        if ((dirtyFlags & 0x500040L) != 0) {

            com.zx.zhuangxiu.jepack.MyBindingAdapter.setImageUrl(this.homeRecommendProfessional5, modelRecommendProfessional5GetValue);
        }
        if ((dirtyFlags & 0x500800L) != 0) {

            com.zx.zhuangxiu.jepack.MyBindingAdapter.setImageUrl(this.homeRecommendProfessional6, modelRecommendProfessional6GetValue);
        }
        if ((dirtyFlags & 0x508000L) != 0) {

            com.zx.zhuangxiu.jepack.MyBindingAdapter.setImageUrl(this.homeRecommendProfessional7, modelRecommendProfessional7GetValue);
        }
        // Professional8 is slot 1 (0x2).
        if ((dirtyFlags & 0x500002L) != 0) {

            com.zx.zhuangxiu.jepack.MyBindingAdapter.setImageUrl(this.homeRecommendProfessional8, modelRecommendProfessional8GetValue);
        }
        if ((dirtyFlags & 0x500080L) != 0) {

            com.zx.zhuangxiu.jepack.MyBindingAdapter.setImageUrl(this.homeRecommendProfessional9, modelRecommendProfessional9GetValue);
        }
        // Service1 is slot 18 (0x40000), while service4 below is slot 4 (0x10).
        if ((dirtyFlags & 0x540000L) != 0) {

            com.zx.zhuangxiu.jepack.MyBindingAdapter.setImageUrl(this.homeRecommendService1, modelRecommendService1GetValue);
        }
        if ((dirtyFlags & 0x502000L) != 0) {

            com.zx.zhuangxiu.jepack.MyBindingAdapter.setImageUrl(this.homeRecommendService2, modelRecommendService2GetValue);
        }
        if ((dirtyFlags & 0x500200L) != 0) {

            com.zx.zhuangxiu.jepack.MyBindingAdapter.setImageUrl(this.homeRecommendService3, modelRecommendService3GetValue);
        }
        if ((dirtyFlags & 0x500010L) != 0) {

            com.zx.zhuangxiu.jepack.MyBindingAdapter.setImageUrl(this.homeRecommendService4, modelRecommendService4GetValue);
        }
        // moreHotBargainGoods is driven by free_goods through slot 2.
        if ((dirtyFlags & 0x500004L) != 0) {

            com.zx.zhuangxiu.jepack.MyBindingAdapter.setImageUrl(this.moreHotBargainGoods, modelFreeGoodsGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks are sent to; setValue replaces it on each listener pass that
         * has a non-null fragment.
         */
        private HomePageFragment value;
        /**
         * Returns this for a fragment and null for a null one, so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(HomePageFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Sends every click from the twenty-two views to the single method
            // HomePageFragment.onClick, passing the view that was clicked.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.recommendProfessional4
        flag 1 (0x2L): model.recommendProfessional8
        flag 2 (0x4L): model.freeGoods
        flag 3 (0x8L): model.recommendDecoration2
        flag 4 (0x10L): model.recommendService4
        flag 5 (0x20L): model.recommendCarService2
        flag 6 (0x40L): model.recommendProfessional5
        flag 7 (0x80L): model.recommendProfessional9
        flag 8 (0x100L): model.recommendProfessional1
        flag 9 (0x200L): model.recommendService3
        flag 10 (0x400L): model.recommendCarService1
        flag 11 (0x800L): model.recommendProfessional6
        flag 12 (0x1000L): model.recommendProfessional2
        flag 13 (0x2000L): model.recommendService2
        flag 14 (0x4000L): model.recommendCarService4
        flag 15 (0x8000L): model.recommendProfessional7
        flag 16 (0x10000L): model.recommendProfessional3
        flag 17 (0x20000L): model.recommendDecoration1
        flag 18 (0x40000L): model.recommendService1
        flag 19 (0x80000L): model.recommendCarService3
        flag 20 (0x100000L): model
        flag 21 (0x200000L): fragment
        flag 22 (0x400000L): null
    flag mapping end*/
}
