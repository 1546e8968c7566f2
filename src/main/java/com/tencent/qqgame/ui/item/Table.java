/*
 * Arranges components in a scrolling grid of rows, each row an array indexed by column, and moves
 * a column/row cursor over it with the arrow keys. setTable swaps the grid's components into the
 * panel and calls init, which sizes every cell to the largest item and sets positions and the
 * scroll extents. Up and down scan the cursor's column for the next focusable cell, while left and
 * right walk the grid row by row and return a flat index that scrollAction splits back using the
 * width of row 0. setFocusItem keeps the cursor in step with the panel's focus, and select hands
 * the focused item to the action listener or to the table itself.
 */
package com.tencent.qqgame.ui.item;

import android.graphics.Canvas;

public class Table extends ScrollPanel {
    /**
     * Grid indexed [row][column]; flat indexes and the grid lines assume every row is as wide as
     * row 0.
     */
    private Component[][] itemList;
    /**
     * Cursor column and row of the focused cell, updated by setFocusItem.
     */
    private int select_FocusX, select_FocusY;
    /**
     * spaceW is a fixed gap between columns; a negative value makes init compute the gap from the
     * free width and centre each item in its cell. spaceH is the extra gap below each row.
     */
    public int spaceW, spaceH;
    private int maxItemWidth, maxItemHeight;
    public boolean showGrid;
    /**
     * Frame numbers for itemIcon: index 0 for unfocused items, index 1 for the item with absolute
     * focus.
     */
    private int[] itemIconFrame;
    private ImageItem itemIcon;

    public Table() {
        itemList = new Component[0][0];
        spaceW = -1;
        spaceH = 0;
        maxItemWidth = 0;
        maxItemHeight = 0;
        // No focus-change keys are given to the panel, since scrollAction moves focus through the
        // grid itself.
        setFocusChgAction(-1, -1);
    }

    /**
     * Scans down the cursor's column, wrapping from the last row to the first, and returns the
     * first row whose cell is non-null and focusable, or -1. The scan reaches the start row too,
     * so a lone focusable cell returns its own row: with three rows and cursor row 2 it checks
     * rows 0, 1, 2 and then 0 again.
     */
    public int getDownFocusableItemIndex(int cursorX, int cursorY) {
        int lenTemp = itemList.length;
        int newFocusY = cursorY;

        newFocusY++;
        newFocusY += lenTemp;
        newFocusY %= lenTemp;
        for (int i = lenTemp; i >= 0; i--) {
            if ((newFocusY < lenTemp) && (newFocusY >= 0)) {
                Component component = itemList[newFocusY][cursorX];
                if ((component != null) && component.focusable) {
                    return newFocusY;
                }
            }

            newFocusY++;
            newFocusY += lenTemp;
            newFocusY %= lenTemp;
        }

        return -1;
    }

    public int getFocusIndexX() {
        return select_FocusX;
    }

    public int getFocusIndexY() {
        return select_FocusY;
    }

    /**
     * Steps one cell left in row-major order, wrapping from column 0 to the end of the previous
     * row and from row 0 to the last row, until it reaches a non-null focusable cell, and returns
     * row * rowLength + column. With rows of four, cursor (0, 1) moves to row 0, column 3, giving
     * index 3.
     */
    public int getLeftFocusableItemIndex(int cursorX, int cursorY) {
        do {
            if ((cursorX - 1) < 0) {
                cursorY--;
                cursorY += itemList.length;
                cursorY %= itemList.length;
            }

            cursorX--;
            cursorX += itemList[cursorY].length;
            cursorX %= itemList[cursorY].length;

            Component component = itemList[cursorY][cursorX];

            if ((component != null) && component.focusable) {
                return (cursorY * itemList[cursorY].length) + cursorX;
            }
        } while (true);
    }

    /**
     * Returns the number of columns in row 0, or -1 when there are no rows.
     */
    public int getLineCount() {
        if ((itemList != null) && (itemList.length > 0) && (itemList[0] != null)) {
            return itemList[0].length;
        } else {
            return -1;
        }
    }

    /**
     * Steps one cell right, moving to column 0 of the next row (wrapping to row 0) after the last
     * column, until a non-null focusable cell is found, and returns row * rowLength + column. With
     * rows of four, cursor (3, 0) gives row 1, column 0, index 4.
     */
    public int getRightFocusableItemIndex(int cursorX, int cursorY) {
        do {
            if ((cursorX + 1) == itemList[cursorY].length) {
                cursorY++;
                cursorY %= itemList.length;
            }

            cursorX++;
            cursorX %= itemList[cursorY].length;

            Component component = itemList[cursorY][cursorX];

            if ((component != null) && component.focusable) {
                return (cursorY * itemList[cursorY].length) + cursorX;
            }
        } while (true);
    }

    public int getRowCount() {
        return itemList != null ? itemList.length : -1;
    }

    public Component[][] getTable() {
        return itemList;
    }

    /**
     * Mirror of getDownFocusableItemIndex scanning upward; adding the row count before the modulo
     * turns row -1 into the last row instead of a negative index.
     */
    public int getUpFocusableItemIndex(int cursorX, int cursorY) {
        int lenTemp = itemList.length;
        int newFocusY = cursorY;

        newFocusY--;
        newFocusY += lenTemp;
        newFocusY %= lenTemp;

        for (int i = lenTemp; i >= 0; i--) {
            if ((newFocusY < lenTemp) && (newFocusY >= 0)) {
                Component component = itemList[newFocusY][cursorX];
                if ((component != null) && component.focusable) {
                    return newFocusY;
                }
            }

            newFocusY--;
            newFocusY += lenTemp;
            newFocusY %= lenTemp;
        }

        return -1;
    }

    /**
     * Measures the largest item and the widest row, then places every item in a uniform cell of
     * that size.
     */
    public void init() {
        int maxColumn = 0, ystep = 0;
        Component component;
        maxItemWidth = 0;
        maxItemHeight = 0;
        for (int y = 0; y < itemList.length; y++) {
            for (int x = 0; x < itemList[y].length; x++) {
                component = itemList[y][x];
                if (component != null) {
                    // These maxima are reset above, so cell size follows the current items.
                    maxItemWidth = Math.max(maxItemWidth, component.getWidth());
                    maxItemHeight = Math.max(maxItemHeight, component.getHeight());
                }
            }
            maxColumn = Math.max(maxColumn, itemList[y].length);
        }
        int spaceSize;
        if (spaceW >= 0) {
            spaceSize = spaceW;
        } else {
            // With a 220-wide scroll field, 50-wide cells and four columns the gap is (220 - 200)
            // / 5 = 4.
            spaceSize = (getScrollFieldWidth() - (maxItemWidth * maxColumn)) / (maxColumn + 1);
        }
        // Positions are not offset by the viewport, so items are laid out in content coordinates.
        int startY = getScrollFieldY();
        int startX;
        int maxLineWidth = 0;
        for (int y = 0; y < itemList.length; y++) {
            startX = 0;
            for (int x = 0; x < itemList[y].length; x++) {
                component = itemList[y][x];
                if ((component) != null) {
                    // Column x starts after x + 1 gaps and x cells; in auto mode a narrower item
                    // is centred, so a 40-wide item in column 2 of the example sits at fieldX + 12
                    // + 100 + 5.
                    component.setPosition(getScrollFieldX() + ((x + 1) * spaceSize) + (x * maxItemWidth)
                            + (spaceW >= 0 ? 0 : (maxItemWidth - component.getWidth()) / 2), startY + ystep);
                    component.setPadding((byte) spaceSize, (byte) spaceH);
                }
                // startX sums one cell plus one gap per column, giving the row width used for the
                // horizontal scroll extent.
                startX += maxItemWidth + spaceSize;
            }
            if (maxLineWidth < startX) {
                maxLineWidth = startX;
            }
            ystep += maxItemHeight + spaceH;
        }
        // Total height is rows times (cell height + spaceH); the horizontal extent is set only
        // when horizontal scrolling is enabled.
        setScrollBarTotalHeight(ystep);
        if (canScrollH) {
            setScrollBarHTotalWidth(maxLineWidth);
        }
    }

    /**
     * Overlays itemIcon on each item after the panel paints it, 2 pixels from the item's left and
     * centred vertically: a 16-high icon on a 30-high item sits 7 pixels down.
     */
    @Override
    public void paintItem(Canvas g, Component item) {
        super.paintItem(g, item);
        if (itemIcon != null) {
            if (item.haveAbsoluteFocus()) {
                itemIcon.setFrame(itemIconFrame[1]);
            } else {
                itemIcon.setFrame(itemIconFrame[0]);
            }
            itemIcon.setPosition(item.x + 2, item.y + ((item.getHeight() - itemIcon.getHeight()) / 2));
            itemIcon.draw(g);
        }
    }

    /**
     * Grid lines in opaque black: one horizontal line per row boundary spaced by cell height plus
     * spaceH, and vertical lines that split the field width evenly by row 0's column count, so
     * they need not match the cells init lays out.
     */
    @Override
    public void paintPanel(Canvas g) {
        super.paintPanel(g);
        if (showGrid && itemList != null) {
            paint.setColor(0xFF000000);
            int tempY;
            int tempX;
            int stepY = maxItemHeight + spaceH;
            for (int i = 0; i < itemList.length + 1; i++) {
                tempY = getScrollFieldY() + (i * stepY);
                g.drawLine(getScrollFieldX(), tempY, getScrollFieldX() + getScrollFieldWidth(), tempY, paint);
            }

            if (itemList.length > 0) {
                int stepX = getScrollFieldWidth() / itemList[0].length;
                for (int i = 0; i < itemList[0].length + 1; i++) {
                    tempX = getScrollFieldX() + (i * stepX);
                    g.drawLine(tempX, getScrollFieldY(), tempX, getScrollFieldY() + getScrollFieldHeight() - 1, paint);
                }
            }

        }
    }

    /**
     * Here x selects the row and y the column, the reverse of the cursor methods. The new
     * component takes the old one's position and its slot in the panel's component list before the
     * grid cell is overwritten; the bounds check uses row 0's length for every row.
     */
    public boolean replaceItem(int x, int y, Component replaceComponent) {
        if ((itemList != null) && (x >= 0) && (x < itemList.length) && (y >= 0) && (y < itemList[0].length)) {
            replaceComponent.setPosition(itemList[x][y].getX(), itemList[x][y].getY());
            setComponent(replaceComponent, getComponentIndexOf(itemList[x][y]));
            itemList[x][y] = replaceComponent;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Up and down move the cursor within its column; if the new item is still fully visible after
     * subtracting the viewport (top at or below the field's top for up, bottom at or above the
     * field's bottom for down) the key is consumed, otherwise the scroll step is set to the item's
     * height and the key falls through to the panel's handling.
     */
    @Override
    public boolean scrollAction(int keyCode) {
        Component component;
        switch (keyCode) {
            case 19: // up
            {
                int newFocusY = getUpFocusableItemIndex(select_FocusX, select_FocusY);
                if (newFocusY != -1) {
                    setSelectedFocus(select_FocusX, newFocusY);
                    component = getFocusItem();
                    if ((component.getY() - getViewPort()) >= getScrollFieldY()) {
                        return true;
                    }
                    if (component != null) {
                        setScrollStep(component.getHeight());
                    }
                }
                break;
            }
            case 20: // down
            {
                int newFocusY = getDownFocusableItemIndex(select_FocusX, select_FocusY);
                if (newFocusY != -1) {
                    setSelectedFocus(select_FocusX, newFocusY);
                    component = getFocusItem();
                    if ((component.getY() - getViewPort() + component.getHeight()) <= (getScrollFieldY() + getScrollFieldHeight())) {
                        return true;
                    }
                    if (component != null) {
                        setScrollStep(component.getHeight());
                    }
                }
                break;
            }
            case 21: // left
            {
                // Left and right decode the flat index with row 0's width: index 6 with rows of
                // four is column 2, row 1.
                int index = getLeftFocusableItemIndex(select_FocusX, select_FocusY);
                int newFocusX = index % itemList[0].length;
                int newFocusY = index / itemList[0].length;
                if ((newFocusX >= 0) && (newFocusY >= 0)) {
                    setSelectedFocus(newFocusX, newFocusY);
                    return true;
                }
                break;
            }
            case 22: // right
            {
                int index = getRightFocusableItemIndex(select_FocusX, select_FocusY);
                int newFocusX = index % itemList[0].length;
                int newFocusY = index / itemList[0].length;
                if ((newFocusX >= 0) && (newFocusY >= 0)) {
                    setSelectedFocus(newFocusX, newFocusY);
                    return true;
                }
                break;
            }
            // Select passes the focused item to the action listener, or to this table when none is
            // set, and is consumed even without a focused item.
            case 23: // select
                component = getFocusItem();
                if (component != null) {
                    Component action = actionListener;
                    if (action == null) {
                        action = this;
                    }
                    if ((itemList != null) && (itemList.length > 0)) {
                        action.itemAction(component, this);
                    }
                }
                return true;
            default:
                break;
        }
        return super.scrollAction(keyCode);
    }

    /**
     * After the panel moves focus, searches the grid for the focused component and copies its
     * column and row into the cursor; if it is not in the grid the cursor keeps its old value.
     */
    @Override
    public void setFocusItem(int index) {
        super.setFocusItem(index);
        Component focusItem = getFocusItem();
        for (int i = 0; i < itemList.length; i++) {
            if (itemList[i] != null) {
                for (int j = 0; j < itemList[i].length; j++) {
                    if (itemList[i][j] == focusItem) {
                        select_FocusX = j;
                        select_FocusY = i;
                        return;
                    }
                }
            }
        }
    }

    public void setIcon(ImageItem itemIcon, int[] itemIconFrame) {
        this.itemIcon = itemIcon;
        this.itemIconFrame = itemIconFrame;
    }

    /**
     * Focuses the cell at (column, row) only when it differs from the cursor, lies inside its row
     * and holds a component; otherwise nothing changes.
     */
    public void setSelectedFocus(int cursorX, int cursorY) {
        if ((itemList.length > 0) && (cursorX >= 0) && (cursorY >= 0) && !((select_FocusX == cursorX) && (select_FocusY == cursorY))) {
            if ((cursorY >= 0) && (cursorY < itemList.length) && (cursorX >= 0) && (cursorX < itemList[cursorY].length)) {
                if (itemList[cursorY][cursorX] != null) {
                    setFocusItem(itemList[cursorY][cursorX]);
                }
            }
        }
    }

    /**
     * Unfocuses and removes every old item from the panel, appends the new grid's items row by
     * row, and then lays them out with init.
     */
    public void setTable(Component[][] itemList) {
        if (this.itemList != null) {
            for (int y = 0; y < this.itemList.length; y++) {
                if (this.itemList[y] != null) {
                    for (int x = 0; x < this.itemList[y].length; x++) {
                        if (this.itemList[y][x] != null) {
                            this.itemList[y][x].setFocus(false);
                            remove(this.itemList[y][x]);
                        }
                    }
                }
            }
        }
        this.itemList = itemList;
        if (this.itemList != null) {
            for (int y = 0; y < this.itemList.length; y++) {
                if (this.itemList[y] != null) {
                    for (int x = 0; x < this.itemList[y].length; x++) {
                        if (this.itemList[y][x] != null) {
                            append(this.itemList[y][x]);
                        }
                    }
                }
            }
        }
        init();
    }

    @Override
    public boolean touchEventMoved(int x, int y) {
        return super.touchEventMoved(x, y);
    }

    /**
     * The focused item is read before the panel handles the release, so a tap only selects when
     * focus has not moved. The release point is shifted by the viewport into content coordinates
     * and tested against an area slop pixels on each side, then treated as the select key.
     */
    @Override
    public boolean touchEventUp(int x, int y) {
        Component item = getFocusItem();
        if (super.touchEventUp(x, y)) {
            return true;
        } else if (havaTouchFocus && (item != null) && (item == getFocusItem()) && item.collidesWithRect(x - slop, getViewPort() + y - slop, slop << 1, slop << 1)) {
            // 23: select key
            scrollAction(23);
            return true;
        }
        return false;
    }
}
