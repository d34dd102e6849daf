package com.marshalchen.common.uimodule.stickygridheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for StickyGridHeaders' grid view: a GridView that, given an adapter that is also an l,
 * starts each section on a new row under a full-width row holding the section's header. Headers
 * scroll with the grid (they do not stick at the top).
 */
public class StickyGridHeadersGridView extends GridView {

    private static final int ITEM = 0, HEADER = 1, FILLER = 2;

    private SectionAdapter sectionAdapter;

    public StickyGridHeadersGridView(Context context) {
        super(context);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        sectionAdapter = adapter instanceof l ? new SectionAdapter(adapter) : null;
        super.setAdapter(sectionAdapter != null ? sectionAdapter : adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The column count is known only once the grid has measured itself.
        int columns = Math.max(1, getNumColumns());
        if (sectionAdapter != null && sectionAdapter.columns != columns) {
            sectionAdapter.columns = columns;
            sectionAdapter.rebuild();
            sectionAdapter.notifyDataSetChanged();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** Holds a header view and measures it across the whole grid, wider than its cell. */
    private final class HeaderCell extends FrameLayout {
        HeaderCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = StickyGridHeadersGridView.this.getWidth() - StickyGridHeadersGridView.this.getPaddingLeft()
                    - StickyGridHeadersGridView.this.getPaddingRight();
            if (width <= 0) {
                width = MeasureSpec.getSize(widthMeasureSpec);
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /** An empty cell as tall as the first cell of its row, so the row keeps that height. */
    private final class Filler extends View {
        int rowStart;

        Filler(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View first = sectionAdapter.cells.get(rowStart);
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), first != null ? first.getMeasuredHeight() : 0);
        }
    }

    /** Lays the wrapped adapter's items out in rows with a header row before each section. */
    private final class SectionAdapter extends BaseAdapter {
        final ListAdapter items;
        final l sections;
        int columns = 1;
        /** Per grid position: its kind, the wrapped position (item, or first item of the header's section), the row's first position. */
        final List<int[]> cellsInfo = new ArrayList<>();
        final SparseArray<View> cells = new SparseArray<>();

        SectionAdapter(ListAdapter adapter) {
            items = adapter;
            sections = (l) adapter;
            rebuild();
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    rebuild();
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        void rebuild() {
            cellsInfo.clear();
            for (int i = 0; i < items.getCount(); i++) {
                if (i == 0 || sections.a(i) != sections.a(i - 1)) {
                    fillRow(i - 1);
                    int rowStart = cellsInfo.size();
                    cellsInfo.add(new int[] {HEADER, i, rowStart});
                    for (int c = 1; c < columns; c++) {
                        cellsInfo.add(new int[] {FILLER, i, rowStart});
                    }
                }
                cellsInfo.add(new int[] {ITEM, i, cellsInfo.size() - cellsInfo.size() % columns});
            }
        }

        /** Pads the current row with fillers so the next section starts on a new row. */
        private void fillRow(int lastItem) {
            int rowStart = cellsInfo.size() - cellsInfo.size() % columns;
            while (cellsInfo.size() % columns != 0) {
                cellsInfo.add(new int[] {FILLER, lastItem, rowStart});
            }
        }

        @Override
        public int getCount() {
            return cellsInfo.size();
        }

        @Override
        public Object getItem(int position) {
            int[] info = cellsInfo.get(position);
            return info[0] == ITEM ? items.getItem(info[1]) : null;
        }

        @Override
        public long getItemId(int position) {
            int[] info = cellsInfo.get(position);
            return info[0] == ITEM ? items.getItemId(info[1]) : -1;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int[] info = cellsInfo.get(position);
            return info[0] == ITEM && items.isEnabled(info[1]);
        }

        @Override
        public int getViewTypeCount() {
            return items.getViewTypeCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            int[] info = cellsInfo.get(position);
            if (info[0] == ITEM) {
                return items.getItemViewType(info[1]);
            }
            return items.getViewTypeCount() + info[0] - 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int[] info = cellsInfo.get(position);
            View view;
            if (info[0] == ITEM) {
                view = items.getView(info[1], convertView, parent);
            } else if (info[0] == HEADER) {
                HeaderCell cell = convertView instanceof HeaderCell ? (HeaderCell) convertView : new HeaderCell(parent.getContext());
                View old = cell.getChildCount() > 0 ? cell.getChildAt(0) : null;
                View header = sections.a(info[1], old, cell);
                if (header != old) {
                    cell.removeAllViews();
                    cell.addView(header, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                view = cell;
            } else {
                Filler filler = convertView instanceof Filler ? (Filler) convertView : new Filler(parent.getContext());
                filler.rowStart = info[2];
                view = filler;
            }
            cells.put(position, view);
            return view;
        }
    }
}
