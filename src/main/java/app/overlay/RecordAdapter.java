/*
 * Shows saved Records in a RecyclerView, one card per record with its name, a type label and play
 * and options buttons. The records list is held by reference, and the insert and update coroutines
 * change it directly and then notify this adapter. selectedPosition marks the single row drawn in
 * the theme colour. updateScope is built from an initializer over this adapter and supplies the
 * scope those coroutines are launched on.
 */
package app.overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.presentation.actions.SystemServiceProvider;
import com.talrevio.tech.autotapper2.data.local.db.Record;
import com.talrevio.tech.autotapper2.data.local.db.TypePointer;
import com.talrevio.tech.autotapper2.presentation.fragments.SavedScriptsFragment;
import com.powermenu.menu.R;
import logging.AppLog;
import app.databinding.TestingBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RecordAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List records;
    /**
     * Stored only; nothing shown here reads it.
     */
    public final boolean showAll;
    public final Fragment fragment;
    public final Function0 onUpdatedName;
    public final Lazy updateScope;
    /**
     * -1 means no row is highlighted, since no bound index equals it.
     */
    public int selectedPosition;

    // Each set bit of the mask replaces the matching argument by its default value.
    public RecordAdapter(Context context2, ArrayList arrayList, boolean z, SavedScriptsFragment fragment2, int i) {
        // With mask 30 (bits 2, 4, 8 and 16), arrayList, z and fragment2 are ignored in favour of
        // a fresh list, false and null, and a new provider is created.
        List list = arrayList;
        if ((i & 2) != 0) {
            // With bit 2 set, the list comes from g9.o_2.R0 over g9.q_2.b instead of from
            // arrayList.
            list = new ArrayList();
        }
        if ((i & 4) != 0) {
            z = false;
        }
        // There is no constructor parameter for this: it is null unless bit 16 of the mask is set,
        // and then it is a new SystemServiceProvider(1).
        SystemServiceProvider onUpdated = null;
        if ((i & 8) != 0) {
            fragment2 = null;
        }
        if ((i & 16) != 0) {
            onUpdated = new SystemServiceProvider(1);
        }
        Intrinsics.checkNotNullParameter(list, "records");
        Intrinsics.checkNotNullParameter(onUpdated, "onUpdatedName");
        this.context = context2;
        this.records = list;
        this.showAll = z;
        this.fragment = fragment2;
        this.onUpdatedName = onUpdated;
        androidx.activity.e_2 scopeInitializer = new androidx.activity.e_2(this, 6);
        this.updateScope = LazyKt.lazy(scopeInitializer);
        this.selectedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.records.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecordAdapter recordAdapter = this;
        RecordViewHolder holder = (RecordViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The record is read at i, not getAdapterPosition(), just as the highlight compares
        // selectedPosition with the bound index i; while the list is changing, these two can
        // differ.
        int adapterPosition = holder.getAdapterPosition();
        int layoutPosition = holder.getLayoutPosition();
        int position = holder.getPosition();
        int oldPosition = holder.getOldPosition();
        AppLog.log("position = [" + i + "], adapterPosition = [" + adapterPosition + "], layoutPosition = [" + layoutPosition + "], position = [" + position + "], oldPosition = [" + oldPosition + "]");
        List list = recordAdapter.records;
        String name = ((Record) list.get(i)).getName();
        AppLog.log("records: " + list + ", name: " + name);
        TestingBinding binding = holder.binding;
        binding.options.setImageTintList(ContextCompat.getColorStateList(recordAdapter.context, R.color.black));
        if (recordAdapter.selectedPosition == i) {
            binding.constraint.setBackgroundColor(ContextCompat.getColor(recordAdapter.context, R.color.apptheme));
        } else {
            binding.constraint.setBackgroundColor(ContextCompat.getColor(recordAdapter.context, R.color.light));
        }
        binding.name.setText(((Record) list.get(i)).getName());
        TypePointer type = ((Record) list.get(i)).getType();
        String str;
        if (type == null) {
            str = "TODO()";
        } else {
            switch (type) {
                case SinglePoint:
                    str = "Single Point";
                    break;
                case MultiPoint:
                    str = "Multiple Points ";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        ((TextView) binding.typeOfThat).setText(str);
        // Listeners are made anew on every bind, so they capture the current holder and index. The
        // two RecordItemClickListener constructors are told apart only by their argument order.
        AppLog.log("tvName text " + ((Record) list.get(i)).getName() + " set.");
        binding.play.setOnClickListener(new RecordPlayClickListener(holder));
        ((CardView) binding.cardView).setOnClickListener(new RecordItemClickListener(i, holder, recordAdapter));
        ((ImageView) binding.options).setOnClickListener(new RecordItemClickListener(recordAdapter, holder, i));
        AppLog.log("onBindViewHolder complete.");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with the parent so layout params apply, but not attached, because RecyclerView
        // attaches rows itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.testing, viewGroup, false);
        // i2 always holds the id being looked up, so a missing child names itself in the final
        // exception. For example, a layout without play fails with play's resource name.
        int i2 = R.id.cardView2;
        CardView cardView = ViewBindings.findChildViewById(inflate, R.id.cardView2);
        if (cardView != null) {
            i2 = R.id.constraint;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, R.id.constraint);
            if (constraintLayout != null) {
                i2 = R.id.name;
                TextView textView = ViewBindings.findChildViewById(inflate, R.id.name);
                if (textView != null) {
                    i2 = R.id.options;
                    ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.options);
                    if (imageView != null) {
                        i2 = R.id.play;
                        ImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.play);
                        if (imageView2 != null) {
                            i2 = R.id.typeOfThat;
                            TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.typeOfThat);
                            if (textView2 != null) {
                                // The inflated root itself becomes the binding root, and the
                                // holder gets both.
                                TestingBinding binding = new TestingBinding((ConstraintLayout) inflate, cardView, constraintLayout, textView, imageView, imageView2, textView2);
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) binding.root;
                                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                                return new RecordViewHolder(binding, constraintLayout2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
