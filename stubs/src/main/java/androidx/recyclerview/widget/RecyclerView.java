// Stand-in for AndroidX's RecyclerView: a scrolling list of every adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Scrolls a list that holds a bound view for each item of its adapter.
 */
public class RecyclerView extends ScrollView {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public final LinearLayout items;
    public Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        items.setOrientation(layout.orientation == HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.mObservable.recyclerView = this;
        bindAll();
    }

    /**
     * Creates and binds a view for every item, in order.
     */
    public void bindAll() {
        // Every item gets a fresh view each time, with no recycling, unlike AndroidX.
        items.removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // The view type is always 0 here. AndroidX asks the adapter's getItemViewType.
            ViewHolder holder = adapter.onCreateViewHolder(items, 0);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            items.addView(holder.itemView);
        }
    }

    /**
     * Makes the views for the items of a list.
     */
    public abstract static class Adapter {
        /** Tells the list that the data changed. */
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();
    }

    /**
     * Redraws the list that shows an adapter.
     */
    public static class AdapterDataObservable {
        public RecyclerView recyclerView;

        /** The data changed: rebind every item. */
        public void notifyChanged() {
            if (recyclerView != null) {
                recyclerView.bindAll();
            }
        }
    }

    /**
     * The view of one item and its position.
     */
    public abstract static class ViewHolder {
        public final View itemView;
        public int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The item's position in the list. */
        public final int getAdapterPosition() {
            return position;
        }
    }
}
