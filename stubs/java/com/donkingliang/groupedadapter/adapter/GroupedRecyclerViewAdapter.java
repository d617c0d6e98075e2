// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter.adapter).
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * A RecyclerView adapter over groups, each laid out as an optional header, its children and an
 * optional footer. Item view types are the layout ids.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int HEADER = -1;
    private static final int FOOTER = -2;
    protected Context mContext;
    private OnChildClickListener onChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int groupPosition);

    public abstract int getFooterLayout(int groupPosition);

    public abstract int getChildLayout(int groupPosition);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnChildClickListener(OnChildClickListener listener) {
        onChildClickListener = listener;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** Rebinds one child; positions out of range (such as -1) are ignored. */
    public void notifyChildChanged(int groupPosition, int childPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount() || childPosition < 0
                || childPosition >= getChildrenCount(groupPosition)) {
            return;
        }
        int position = hasHeader(groupPosition) ? 1 : 0;
        for (int g = 0; g < groupPosition; g++) {
            position += groupSize(g);
        }
        notifyItemChanged(position + childPosition);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            count += groupSize(g);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return at[1] == HEADER ? getHeaderLayout(at[0]) : at[1] == FOOTER ? getFooterLayout(at[0]) : getChildLayout(at[0]);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] == HEADER) {
            onBindHeaderViewHolder(holder, at[0]);
        } else if (at[1] == FOOTER) {
            onBindFooterViewHolder(holder, at[0]);
        } else {
            // Only child rows get a click listener in this stub, whereas the library also offers
            // header and footer click listeners.
            holder.itemView.setOnClickListener(v -> {
                int now = holder.getBindingAdapterPosition();
                if (onChildClickListener != null && now != RecyclerView.NO_POSITION) {
                    int[] child = locate(now);
                    onChildClickListener.onChildClick(this, holder, child[0], child[1]);
                }
            });
            onBindChildViewHolder(holder, at[0], at[1]);
        }
    }

    /** The group an adapter position lies in, or -1 past the last group. */
    public int getGroupPositionForPosition(int position) {
        return position < getItemCount() ? locate(position)[0] : -1;
    }

    private int groupSize(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    /** {group, child} of an adapter position; child is HEADER or FOOTER for those rows. */
    private int[] locate(int position) {
        for (int g = 0; g < getGroupCount(); g++) {
            if (hasHeader(g) && position-- == 0) {
                return new int[]{g, HEADER};
            }
            int children = getChildrenCount(g);
            if (position < children) {
                return new int[]{g, position};
            }
            position -= children;
            if (hasFooter(g) && position-- == 0) {
                return new int[]{g, FOOTER};
            }
        }
        throw new IndexOutOfBoundsException("No item at this position");
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
