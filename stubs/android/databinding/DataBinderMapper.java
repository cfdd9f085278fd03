// A small stand-in for the Android data binding runtime, written from this app's callers.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Finds the binding class of a layout id (or of a root view's tag). */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** 0 for a tag this mapper does not know. */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** Mappers of the libraries this one was built with. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
