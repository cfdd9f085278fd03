/*
 * Lists saved Wi-Fi configurations as SSID rows, showing each SSID with its quotes removed. A
 * click hands the row's WifiConfiguration to the optional click listener. setList copies the given
 * entries into the adapter's own list and notifies the RecyclerView, so every row is rebound.
 */
package org.milevik.qrcopier.adapter;

import android.databinding.DataBindingUtil;
import android.net.wifi.WifiConfiguration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import org.milevik.qrcopier.R;
import org.milevik.qrcopier.databinding.ListItemSsidBinding;

public final class SsidAdapter extends RecyclerView.Adapter<SsidAdapter.ItemViewHolder> {
    /**
     * Created once and never replaced, only refilled by setList, so later changes to the caller's
     * list do not show here.
     */
    private List<WifiConfiguration> ssidList = new ArrayList<>();
    private Function1<? super WifiConfiguration, Unit>  clickListener;

    public final Function1<WifiConfiguration, Unit> getClickListener() {
        return (Function1<WifiConfiguration, Unit>) this.clickListener;
    }

    @Override
    public int getItemCount() {
        return this.ssidList.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Declared final so the click listener below can capture the configuration for this row.
        final WifiConfiguration ssid = ssidList.get(position);
        ListItemSsidBinding binding = holder.getBinding();
        if (binding != null) {
            // SSIDs are reported wrapped in double quotes
            binding.setSsid(StringsKt.replace(ssid.SSID, "\"", "", false));
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The listener is looked up on each click, so replacing it later affects rows
                    // that are already bound.
                    Function1 listener = SsidAdapter.this.getClickListener();
                    if (listener != null) {
                        listener.invoke(ssid);
                    }

                }
            });
        }

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View v = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_ssid, parent, false).getRoot();
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        return new ItemViewHolder(v);
    }

    public final void setClickListener(Function1<? super WifiConfiguration, Unit>  listener) {
        this.clickListener = listener;
    }

    public final void setList(List<? extends WifiConfiguration> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // Clearing and then adding copies the entries, so the adapter does not share the caller's
        // list.
        this.ssidList.clear();
        this.ssidList.addAll(list);
        // Rebinds all rows, since no finer change information is available.
        this.notifyDataSetChanged();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ListItemSsidBinding binding;

        public final ListItemSsidBinding getBinding() {
            return this.binding;
        }

        public ItemViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            // Finds the binding that DataBindingUtil attached when the view was inflated in
            // onCreateViewHolder.
            this.binding = DataBindingUtil.getBinding(view);
        }
    }
}
