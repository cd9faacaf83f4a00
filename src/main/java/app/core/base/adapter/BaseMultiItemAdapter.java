/*
 * Lets one list show rows of several layouts. getItemViewType asks each item for its type, and
 * getLayoutId maps that type to the layout id registered through addItemType.
 */
package app.core.base.adapter;

import android.util.SparseIntArray;

import com.alvatra.base.adapter.BaseQuickAdapter;

import java.util.List;

/**
 * Adapter whose rows take the layout registered for their item's type.
 */
public abstract class BaseMultiItemAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemAdapter(List<T> data) {
        super(data);
    }

    /**
     * Types must be registered before the first row is created; registering a type twice keeps the
     * later layout.
     */
    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // SparseIntArray gives 0 for a type that was never registered.
        return layouts.get(viewType);
    }
}
