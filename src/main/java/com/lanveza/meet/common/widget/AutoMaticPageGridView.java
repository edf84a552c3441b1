/*
 * A ViewPager that splits the items of a BaseAutoAdapter into pages of 4 rows by 4 columns. The
 * inner PageAdapter works out the page count. Each page is built on demand by buildPage, which
 * asks the adapter for item views and pads the last page with blank cells. Pages are removed when
 * the pager destroys them and built again when needed.
 */
package com.lanveza.meet.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanveza.meet.common.adapter.BaseAutoAdapter;

/**
 * 自动分页的表格：把适配器的条目按 4 行 x 4 列一页排好，多出的放到下一页，左右翻页。
 */
public class AutoMaticPageGridView extends FrameLayout {
    private static final int ROWS = 4;
    private static final int COLUMNS = 4;

    public interface OnItemClickCallBack {
        void OnItemClicked(int position, Object data);
    }

    private final ViewPager viewPager;
    private BaseAutoAdapter adapter;
    private OnItemClickCallBack onItemClickCallBack;

    public AutoMaticPageGridView(Context context) {
        this(context, null);
    }

    public AutoMaticPageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(BaseAutoAdapter adapter) {
        this.adapter = adapter;
        // The field must be set first, because the new PageAdapter reads its page count from it.
        viewPager.setAdapter(new PageAdapter());
    }

    /**
     * The callback gets the item's position in the adapter and its getItem value.
     */
    public void setOnItemClickListener(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    private View buildPage(int page) {
        LinearLayout pageView = new LinearLayout(getContext());
        pageView.setOrientation(LinearLayout.VERTICAL);
        // Page 2 starts at item 2 * 4 * 4 = 32; row 1, column 3 of that page is item 32 + 4 + 3 =
        // 39.
        int first = page * ROWS * COLUMNS;
        for (int r = 0; r < ROWS; r++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int c = 0; c < COLUMNS; c++) {
                int position = first + r * COLUMNS + c;
                View cell;
                if (position < adapter.getCounts()) {
                    cell = adapter.getItemView(position, row);
                    // Each cell captures its own position, so a click reports that item's position
                    // and data.
                    cell.setOnClickListener(v -> {
                        if (onItemClickCallBack != null) {
                            onItemClickCallBack.OnItemClicked(position, adapter.getItem(position));
                        }
                    });
                } else {
                    // Empty cells keep the last page's columns lined up with the others.
                    cell = new View(getContext());
                }
                // Zero width with weight 1 gives all four cells equal widths; the rows below share
                // the page height the same way.
                row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            pageView.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        return pageView;
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            int perPage = ROWS * COLUMNS;
            // Rounds up: 17 items give (17 + 15) / 16 = 2 pages, and 0 items give 0 pages.
            return (adapter.getCounts() + perPage - 1) / perPage;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = buildPage(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
