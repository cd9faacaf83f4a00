/*
 * Paints its strips in onDrawOver, so they sit on top of child content instead of in reserved
 * space, since getItemOffsets is not overridden here.
 */
package app.widget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvatra.util.ScreenUtils;

/**
 * 在每个条目的右侧和底部绘制浅灰色分割线
 */
public class ItemDividerDecoration extends RecyclerView.ItemDecoration {

    public final Paint paint;

    public final int dividerWidth;

    public ItemDividerDecoration(Context context) {
        paint = new Paint();

        paint.setColor(Color.parseColor("#F7F8FA"));
        paint.setAntiAlias(true);

        // The dp value is converted to pixels once, at construction, and the same thickness is
        // used for every strip.
        dividerWidth = ScreenUtils.dp2px(1.2f);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        final int childCount = parent.getChildCount();
        final int pCount = parent.getAdapter().getItemCount();

        // Only attached children are visited, so items outside the visible area get no strips;
        // each child's laid-out bounds place its strips.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);


            c.drawRect(child.getLeft(), child.getTop() + dividerWidth, child.getLeft(), child.getBottom(), paint);

            // The right strip is dividerWidth wide over the child's full height, and the bottom
            // strip starts dividerWidth in from the left edge. Where they meet at the bottom-right
            // corner, both paint the same square.
            c.drawRect(child.getRight() - dividerWidth, child.getTop(), child.getRight(), child.getBottom(), paint);
            c.drawRect(child.getLeft() + dividerWidth, child.getBottom() - dividerWidth, child.getRight(), child.getBottom(), paint);
        }
    }

}
