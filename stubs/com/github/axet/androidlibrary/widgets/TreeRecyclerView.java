// Stand-in for the axet android-library widgets (not served): only the members the app calls.
package com.github.axet.androidlibrary.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list showing a tree: tapping a row that has children shows or hides them. */
public class TreeRecyclerView extends RecyclerView {
    public TreeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /** Lists the shown nodes below root (children of expanded nodes, in order). */
    public abstract static class TreeAdapter<T extends TreeHolder> extends RecyclerView.Adapter<T> {
        public final TreeListView.TreeNode root = new TreeListView.TreeNode();
        private final List<TreeListView.TreeNode> items = new ArrayList<>();

        /** Lists the rows again from the tree. */
        @SuppressLint("NotifyDataSetChanged")
        public void load() {
            items.clear();
            add(root);
            notifyDataSetChanged();
        }

        private void add(TreeListView.TreeNode node) {
            for (TreeListView.TreeNode n : node.nodes) {
                items.add(n);
                if (n.expanded)
                    add(n);
            }
        }

        public TreeListView.TreeNode getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull T holder, int position, @NonNull List<Object> payloads) {
            holder.adapter = this;
            holder.bound = position;
            super.onBindViewHolder(holder, position, payloads);
        }

        void toggle(int position) {
            if (position < 0 || position >= items.size())
                return;
            TreeListView.TreeNode n = items.get(position);
            if (n.nodes.isEmpty())
                return;
            n.expanded = !n.expanded;
            load();
        }
    }

    public static class TreeHolder extends RecyclerView.ViewHolder {
        TreeAdapter<?> adapter;
        int bound = NO_POSITION;

        @SuppressLint("ClickableViewAccessibility")
        public TreeHolder(View itemView) {
            super(itemView);
            // watches the tap without taking it, so the row's own click listener still runs
            itemView.setOnTouchListener((v, e) -> {
                if (e.getAction() == MotionEvent.ACTION_UP && adapter != null)
                    v.post(() -> adapter.toggle(getAdapterPosition(adapter)));
                return false;
            });
        }

        /** This row's position in the adapter (also while it is being bound). */
        public int getAdapterPosition(RecyclerView.Adapter<?> adapter) {
            int p = getBindingAdapterPosition();
            return p != NO_POSITION ? p : bound;
        }
    }
}
