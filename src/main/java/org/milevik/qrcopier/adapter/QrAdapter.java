/*
 * Binds a list of QrItem rows into a RecyclerView. Each row shows the item's visible value and
 * name, plus a square QR bitmap that QrEngine renders at qrPixelSize every time the row is bound.
 * A click on a row passes that row's QrItem to the optional clickListener function. setList only
 * stores the reference and triggers no refresh itself.
 */
package org.milevik.qrcopier.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.google.zxing.WriterException;

import java.util.List;

import org.milevik.qrcopier.R;
import org.milevik.qrcopier.bind.QrItem;
import org.milevik.qrcopier.databinding.ListItemQrBinding;
import org.milevik.qrcopier.util.QrEngine;

public final class QrAdapter extends RecyclerView.Adapter<QrAdapter.ItemViewHolder> {
    /**
     * When null, row clicks are ignored.
     */
    private Function1<? super QrItem, Unit> clickListener;
    private final int qrPixelSize;
    /**
     * Null until setList is called; getItemCount then reports 0 rows.
     */
    private List<QrItem> mQrList;

    public QrAdapter(int qrPixelSize) {
        this.qrPixelSize = qrPixelSize;
    }

    public final Function1<QrItem, Unit> getClickListener() {
        return (Function1<QrItem, Unit>) this.clickListener;
    }

    @Override
    public int getItemCount() {
        return this.mQrList == null ? 0 : this.mQrList.size();
    }

    public final int getQrPixelSize() {
        return this.qrPixelSize;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // A null list, a null entry or a view without a binding leaves the row's views as they
        // are.
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        List<QrItem> qrList = this.mQrList;
        if (qrList != null) {
            final QrItem qrItem = qrList.get(position);
            if (qrItem != null) {
                ListItemQrBinding binding = holder.getBinding();
                if (binding != null) {
                    binding.setQrItem(qrItem);
                    // A new listener is attached on each bind, so a recycled row reports the item
                    // it currently shows.
                    binding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            Function1 listener;
                            // The listener is read at click time, so one set after binding still
                            // takes effect.
                            listener = QrAdapter.this.getClickListener();
                            if (listener != null) {
                                listener.invoke(qrItem);
                            }
                        }
                    });
                    // The texts are set first; if convertQrCode throws WriterException, the row
                    // shows no image.
                    try {
                        ImageView qrView = binding.qr;
                        QrEngine qrEngine = new QrEngine();
                        String value = qrItem.getValue();
                        TextView textView = binding.value;
                        Intrinsics.checkExpressionValueIsNotNull(textView, "this.value");
                        textView.setText(qrItem.getVisibleValue());
                        textView = binding.itemName;
                        Intrinsics.checkExpressionValueIsNotNull(textView, "this.itemName");
                        textView.setText(qrItem.getName());
                        // Width and height are both qrPixelSize, so a size of 300 gives a 300x300
                        // bitmap. The QR is rendered again on every bind, not cached.
                        qrView.setImageBitmap(qrEngine.convertQrCode(value, qrPixelSize, qrPixelSize));
                    } catch (WriterException e) {
                        binding.qr.setImageBitmap(null);
                        e.printStackTrace();
                    }

                }
            }
        }

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflating through DataBindingUtil attaches a binding to the root view, which
        // ItemViewHolder then looks up.
        View v = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_qr, parent, false).getRoot();
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        return new ItemViewHolder(v);
    }

    public final void setClickListener(Function1<? super QrItem, Unit> listener) {
        this.clickListener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public final void setList(List<QrItem> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.mQrList = list;
    }

    /**
     * Caches the data binding of the row's root view so each bind avoids looking it up again.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ListItemQrBinding binding;

        public final ListItemQrBinding getBinding() {
            return this.binding;
        }

        public ItemViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            // getBinding returns the binding created when this view was inflated via
            // DataBindingUtil.
            this.binding = DataBindingUtil.getBinding(view);
        }
    }
}
