// Stand-in for androidx.databinding.DataBinderMapper (the data-binding runtime, not served here): maps an inflated
// layout to its binding class.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
