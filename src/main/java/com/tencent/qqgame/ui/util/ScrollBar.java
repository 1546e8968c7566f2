/*
 * Draws a vertical scroll thumb from three sprite frames: frame 0 as the top cap, frame 1 tiled
 * through the middle, and frame 2 as the bottom cap. Thumb position and length are proportional to
 * the scroll offset and view height over the content height. The reported width and height are the
 * sprite's size, refreshed whenever the sprite is replaced.
 */
package com.tencent.qqgame.ui.util;

import android.graphics.Canvas;

import com.tencent.qqgame.studio.Sprite;

public class ScrollBar {
    private Sprite sprite;
    private int width, height;

    public ScrollBar(Sprite sprite) {
        this.sprite = sprite;
        width = sprite.getActWidth();
        height = sprite.getActHeight();
    }

    public void draw(Canvas g, XPaint paint, int x, int y, int wid, int viewh, int top, int h) {
        if (h <= 0) {
            return;
        }

        // Nothing is drawn when there is no content, or when the content fits and is not scrolled.
        if (top <= 0 && viewh >= h) {
            return;
        }

        int sh = viewh;
        int y1 = y;
        int y2;
        // Thumb start is y + top*viewh/h and its length viewh*viewh/h rounded up. Example: viewh
        // 100, h 400, top 200 give a start of y+50 and a length of 25.
        y1 = (y1 + (top * viewh) / h);
        y2 = (y1 + (viewh * viewh + h - 1) / h);
        if (y2 > sh + y) {
            y2 = sh + y;
        }

        // The minimum length of twice the top cap's height is applied after the bottom clamp, so a
        // short thumb near the end can extend past y+viewh.
        if (y2 - y1 < sprite.getBase(0).getActHeight() * 2) {
            y2 = y1 + sprite.getBase(0).getActHeight() * 2;
        }
        g.save(Canvas.CLIP_SAVE_FLAG);
        g.clipRect(x, y1, x + wid, y2);
        sprite.getBase(0).paint(g, x, y1, paint);
        int quanityY = y2 - y1 - sprite.getBase(0).getActHeight();
        quanityY -= sprite.getBase(2).getActHeight();
        if (quanityY > 0) {
            g.save(Canvas.CLIP_SAVE_FLAG);
            y1 = y1 + sprite.getBase(0).getActHeight();
            // Tile count rounds up; the clip cuts the last tile at the bottom cap.
            int tmth = (quanityY - 1) / sprite.getBase(1).getActHeight() + 1;
            g.clipRect(x, y1, x + wid, quanityY + y1);
            for (int i = 0; i < tmth; i++) {
                sprite.getBase(1).paint(g, x, y1, paint);
                y1 += sprite.getBase(1).getActHeight();
            }
            g.restore();
        }

        sprite.getBase(2).paint(g, x, y2 - sprite.getBase(2).getActHeight(), paint);
        g.restore();

    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setSprite(Sprite sprite) {
        this.sprite = sprite;
        width = sprite.getActWidth();
        height = sprite.getActHeight();
    }

}
