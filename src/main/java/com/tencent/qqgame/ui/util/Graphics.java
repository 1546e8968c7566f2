/*
 * Static drawing helpers for an Android Canvas: anchored bitmap and text placement, outlined and
 * gradient-colored text, bevelled, rounded and gradient rectangles, a scroll bar, digit strings
 * cut from a strip bitmap, and text mixed with inline face icons. Anchor values carry horizontal
 * flags in the low 16 bits and vertical flags in the high 16 bits, and masks split them apart.
 * splitByFace breaks a message into text and face segments, which drawFaceString draws left to
 * right. Most methods change the caller's Paint style, color or alignment and leave it changed,
 * and several overwrite shared static scratch rectangles.
 */
package com.tencent.qqgame.ui.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.Vector;

public class Graphics {
  /**
   * Horizontal flags sit in the low 16 bits and vertical ones in the high 16 bits, so one of each
   * can be ORed together, e.g. HCENTER|VCENTER is 0x40004. Two flags from the same half match no
   * case and leave that axis unadjusted.
   */
  public static final int LEFT    = 1 << 0;
  public static final int RIGHT   = 1 << 1;
  public static final int TOP     = 1 << 16;
  public static final int BOTTOM  = 1 << 17;
  public static final int HCENTER = 1 << 2;
  public static final int VCENTER = 1 << 18;
  
  /**
   * Scratch rectangles reused by each call that draws through them, so their contents hold only
   * until the next such call.
   */
  public static final Rect rect1 = new Rect();
  public static final Rect rect2 = new Rect();
  /**
   * Created on the first drawPicNumString call and cleared, not reallocated, on later ones.
   */
  public static StringBuffer buffer  = null;
  
  public static Rect  rect  = new Rect();
  public static RectF rectF = new RectF();
  
  /**
   * Approximates a full-width character cell by measuring one CJK glyph, rounded up to whole
   * pixels.
   */
  public static int getFontWidth(Paint paint) {
    return (int)Math.ceil(paint.measureText("国"));
  }
  
  /**
   * Ascent is negative, so the difference is the full line extent, e.g. ascent -24 and descent 6
   * give 30.
   */
  public static int getFontHeight(Paint paint) {
    return (int)Math.ceil(paint.descent() - paint.ascent()); 
  }
  
  public static int getTextWidth(String str, Paint paint) {
    return (int)Math.ceil(paint.measureText(str));
  }
  
  public static void setColor(Paint paint, int r, int g, int b) {
    paint.setARGB(255, r, g, b);
  }
  
  /**
   * Outlines the rectangle, then on each of amount passes draws one diagonal across every corner.
   */
  public static void drawBevelRect( Canvas canvas, Paint paint, 
                                    int x, int y, 
                                    int width, int height, 
                                    int amount, int bevelLen ) {
    paint.setStyle(Paint.Style.STROKE);
    rect.set(x, y, x+width, y+height);    
    canvas.drawRect(rect, paint);    
    int curX = x;
    int curY = y;
    // bevelLen doubles after each pass, so bevelLen 3 with amount 3 gives corner cuts of 3, 6 and
    // 12 pixels, all from the same corners because curX and curY stay fixed.
    for (int i=0; i<amount; ++i, bevelLen<<=1) {
      //斜角线
      //左上角
      canvas.drawLine(curX, curY+bevelLen, 
                      curX+bevelLen, curY, paint);
      //右上角
      canvas.drawLine(curX+width-bevelLen, curY, 
                      curX+width, curY+bevelLen, paint);
      //右下角
      canvas.drawLine(curX+width, curY+height-bevelLen, 
                      curX+width-bevelLen, curY+height, paint);
      //左下角
      canvas.drawLine(curX, curY+height-bevelLen, 
                      curX+bevelLen, curY+height, paint);
    }    
  }   
  
  /**
   * Shifts the top-left drawing point so the anchor picks which point of the bitmap lands on (x,
   * y). A null bitmap throws instead of drawing nothing.
   */
  public static void drawImage( Canvas canvas, Bitmap bmp, 
                                float x, float y, int anchor, Paint paint ) {    
    if (null == bmp) {
      throw new RuntimeException("Graphics.drawImage(), parameter bmp can't be null");
    }
    int anchorH = (anchor & 0x0000ffff);//水平
    int anchorV = (anchor & 0xffff0000);//垂直   
    
    final int width = bmp.getWidth();
    final int height = bmp.getHeight();
            
    switch (anchorH) {
      case LEFT: break;
      case RIGHT:   x -= width; break;
      // The shift rounds the half down, so a width of 31 moves x left by 15.
      case HCENTER: x -= (width>>1); break;
      default: break;
    }
    
    switch (anchorV) {
      case TOP: break;
      case BOTTOM:    y -= height; break;
      case VCENTER:   y -= (height>>1); break;
      default: break;
    }
    canvas.drawBitmap(bmp, x, y, paint);
  }  
  
  /**
   * Draws each character as one cell of a bitmap holding ten equal-width cells side by side, cell
   * n for character '0'+n, advancing x by one cell per character. A null bitmap or string draws
   * nothing.
   */
  public static void drawPicNumString(Canvas canvas, Bitmap bmp, 
                                      String str, Paint paint, 
                                      int x, int y ) {
    if ( null != bmp && 
         null != str) {
      if (null == buffer) {
        buffer = new StringBuffer();        
      } else {
        buffer.delete(0, buffer.length());
      }          
      buffer.append(str);     
      
      final int length = buffer.length();
      final int width = bmp.getWidth()/10;
      final int height = bmp.getHeight();
      final Rect r1 = rect1;
      final Rect r2 = rect2;      
      for (int i=0; i<length; ++i) {
        char c = buffer.charAt(i);
        // Digits map to cells 0 to 9, e.g. '7' on a 200-pixel-wide strip selects source x 140 to
        // 160.
        int num = c - '0';
        r1.set(width*num, 0, width*(num+1), height);
        r2.set(x, y, x+width, y+height);
        canvas.drawBitmap(bmp, r1, r2, paint);
        ResourceViewer.countDraw(bmp);
        x += width;
      }
    }
  }  
  
  /**
   * Draws text with a one-pixel outline: four endColor copies shifted left, right, up and down,
   * then the startColor copy last so it sits on top.
   */
  public static void drawArtString( Canvas canvas, Paint paint, String text,  
                                    int x, int y, int startColor, int endColor,
                                    int anchor ) {    
    int anchorH = (anchor & 0x0000ffff);//水平
    int anchorV = (anchor & 0xffff0000);//垂直  
    switch (anchorH) {
      case LEFT: paint.setTextAlign(Paint.Align.LEFT); break;
      case RIGHT: paint.setTextAlign(Paint.Align.RIGHT); break;
      case HCENTER: paint.setTextAlign(Paint.Align.CENTER); break;
      default: break;
    }
    switch (anchorV) {
      case TOP: 
        // Ascent is negative, so TOP moves the baseline down by the ascent. VCENTER moves it by
        // half of ascent plus descent, e.g. ascent -24 and descent 6 move it down 9. Because y is
        // an int here, fractional shifts are truncated.
        y -= paint.ascent(); 
        break;
      case BOTTOM: 
        y -= paint.descent(); 
        break;
      case VCENTER: 
        y -= (paint.ascent() + paint.descent())/2.f; 
        break;
      default: break;
    }
    
    paint.setColor(endColor);
    canvas.drawText(text, x-1, y, paint);
    canvas.drawText(text, x+1, y, paint);
    canvas.drawText(text, x, y-1, paint);
    canvas.drawText(text, x, y+1, paint);
    paint.setColor(startColor);    
    canvas.drawText(text, x, y, paint);
  }  
  
  public static void drawRect( Canvas canvas, Paint paint, 
                               int x, int y, 
                               int Width, int Height ) {
    paint.setStyle(Paint.Style.STROKE);
    rect.set(x, y, x+Width, y+Height);    
    canvas.drawRect(rect, paint);
  }
  
  /**
   * Rounded corners need both arc sizes positive; otherwise a plain stroked rectangle is drawn.
   */
  public static void drawRoundRect( Canvas canvas, Paint paint, 
                                    int x, int y, 
                                    int Width, int Height, 
                                    int arcWidth, int arcHeight ) {
    paint.setStyle(Paint.Style.STROKE);
    if (arcWidth > 0 && arcHeight > 0) {      
      rectF.set(x, y, x+Width, y+Height);      
      canvas.drawRoundRect(rectF, arcWidth, arcHeight, paint);
    } else {
      rect.set(x, y, x+Width, y+Height);    
      canvas.drawRect(rect, paint);
    }     
  }

  /**
   * Same anchoring as drawArtString but with float coordinates, so no truncation. The alignment
   * set on paint stays in effect for later draws.
   */
  public static void drawString(Canvas canvas, String str, 
      float x, float y, int anchor, Paint paint) {
    if (null == str) {
      throw new RuntimeException("Graphics.drawString(), parameter text can't be null");
    }
    int anchorH = (anchor & 0x0000ffff);//水平
    int anchorV = (anchor & 0xffff0000);//垂直     
    switch (anchorH) {
      case LEFT: paint.setTextAlign(Paint.Align.LEFT); break;
      case RIGHT: paint.setTextAlign(Paint.Align.RIGHT); break;
      case HCENTER: paint.setTextAlign(Paint.Align.CENTER); break;
      default: break;
    }
    switch (anchorV) {
      case TOP: 
        y -= paint.ascent(); 
        break;
      case BOTTOM: 
        y -= paint.descent(); 
        break;
      case VCENTER: 
        y -= (paint.ascent() + paint.descent())/2.f; 
        break;
      default: break;
    }    
    canvas.drawText(str, x, y, paint);
  }
  
  public static void drawString( Canvas canvas, String text, 
                                 float x, float y, 
                                 int anchor, boolean hasBorder,
                                 Paint paint ) {
    
  }
  
  /**
   * Draws segments, such as those from splitByFace, left to right. A segment of at least three
   * characters that starts with '/' and matches a face code becomes an icon, anything else becomes
   * text, and x advances by the width of each.
   */
  public static void drawFaceString( Canvas canvas, Paint paint, 
                                     String[] strs, int x, int y, 
                                     int anchor, int rowHeight ) {    
    if (strs != null && strs.length > 0) {
      for (int i = 0; i < strs.length; i++) {
        if (strs[i] != null) {
          //以'/'开头且至少3个字符的可能是表情
          if (strs[i].length() >= 3 && strs[i].charAt(0) == '/') {
            int faceIndex = UtilTools.faceToIndex(strs[i], 1, FaceWindow.FACE_TABLE);
            if (faceIndex != -1) {
              // Centers the icon against the font height. Unless TOP is in the anchor, y is taken
              // as a bottom edge and the icon is raised by its own height.
              int faceY = ((getFontHeight(paint) - FaceWindow.Height_FaceItem) >> 1) + y;
              if ((anchor & TOP) != TOP) {
                faceY -= FaceWindow.Height_FaceItem;
              }
              // The translate is undone right after, so the next segment sees the original canvas
              // transform.
              canvas.translate(x, faceY);
              FaceWindow.drawFace(canvas, faceIndex);
              canvas.translate(-x, -faceY);
              x += FaceWindow.Width_FaceItem;
              continue;
            }
          }
          //绘制文本，在行内垂直居中
          int txtY = (rowHeight - getFontHeight(paint)) / 2;
          drawString(canvas, strs[i], x, txtY + y, anchor, paint);
          x += stringWidth(strs[i], paint, false);
        }
      }
    }
  }
  
  /**
   * Fills with a linear RGB gradient from startColor to endColor, along height when isVertical and
   * along width otherwise. A len of zero or less draws nothing.
   */
  public static void draw_Grad_ColorRect( Canvas graphics, Paint paint,
                                          int x, int y,
                                          int width, int height,
                                          int startColor, int endColor,
                                          boolean isVertical ) {
    int farX = x + width;
    int endY = y + height;
    // Only the RGB channels are taken, since setColor later forces full opacity.
    int r1 = (startColor & 0x00ff0000) >> 16;
    int g1 = (startColor & 0x0000ff00) >> 8;
    int b1 = (startColor & 0x000000ff);

    int dr = ((endColor & 0x00ff0000) >> 16) - r1;
    int dg = ((endColor & 0x0000ff00) >> 8) - g1;
    int db = (endColor & 0x000000ff) - b1;
    
    int len = (isVertical ? height : width);
    
    if (len > 0) {
      int nearby;//临近颜色个数
      // Steps cover positions 0 through len inclusive and merge runs of near-equal colors into
      // single bands, so fewer shapes are drawn.
      for (int begin = 0; begin <= len; begin += nearby) {
        //取当前颜色
        int curR = (begin * dr)/len + r1;
        int curG = (begin * dg)/len + g1;
        int curB = (begin * db)/len + b1;       
        
        //查找满足相差值1以下的颜色个数
        nearby = 1;
        // Grows the band while the summed channel difference from its first color stays at most 1.
        // E.g. blue 0 to 255 over len 510 gives blue 0, 1 and 1 at positions 1 to 3, then 2 at
        // position 4, so the first band is 4 pixels of blue 0.
        for (int i = begin+1; i <= len; ++i) {
          int nextR = (i * dr)/len + r1;
          int nextG = (i * dg)/len + g1;
          int nextB = (i * db)/len + b1; 
          if ( Math.abs(nextR-curR)
              +Math.abs(nextG-curG)
              +Math.abs(nextB-curB) > 1) {
            break;
          }
          ++nearby;
        }
        
        setColor(paint, curR, curG, curB);
        paint.setStyle(Paint.Style.FILL);
        // A one-pixel band is drawn as a line, a wider one as a filled rectangle.
        if (isVertical) {
          if (nearby > 1) {
            graphics.drawRect(x, y + begin, x + width, y + begin + nearby, paint);
          } else {
            graphics.drawLine(x, y + begin, farX, y + begin, paint);
          }            
        } else if (nearby > 1) {
          graphics.drawRect(x + begin, y, x + begin + nearby, endY, paint);
        } else {
          graphics.drawLine(x + begin, y, x + begin, endY, paint);
        }
      }
    }    
  }
  
  /**
   * Paints text in a vertical gradient by redrawing it once per pixel row, clipped to that row and
   * colored for it. The text's top sits at y and it is centered on x + width/2. height must be
   * positive because it divides each channel step.
   */
  public static void draw_Grad_ColorString( Canvas graphics, Paint paint,
                                            int x, int y,
                                            int width, int height,
                                            int startColor, int endColor,
                                            String artStr){
    int farX = x + width;
    int endY = y + height;
    int r1 = (startColor & 0x00ff0000) >> 16;
    int g1 = (startColor & 0x0000ff00) >> 8;
    int b1 = (startColor & 0x000000ff);
    
    int dr = ((endColor & 0x00ff0000) >> 16) - r1;
    int dg = ((endColor & 0x0000ff00) >> 8) - g1;
    int db = (endColor & 0x000000ff) - b1;
    
    paint.setTextAlign(Paint.Align.CENTER); 
    for (int n = 0; n <= height; n++) {      
      // Saving and restoring around each row keeps the one-row clips from piling up.
      graphics.save(Canvas.CLIP_SAVE_FLAG);
      setColor(paint, (n * dr)/height + r1, (n * dg)/height + g1, (n * db)/height + b1);
      graphics.clipRect(x, y + n, x + width, y + n + 1);
      graphics.drawText(artStr, width/2 + x, y - paint.ascent(), paint);
      graphics.restore();
    }    
  }
  
  public static void fillRect( Canvas graphics, Paint paint, 
                               int x, int y, 
                               int width, int height ) {
    paint.setStyle(Paint.Style.FILL);     
    rect.set(x, y, x+width, y+height);
    graphics.drawRect(rect, paint);
  }
  
  public static void fillRoundRect( Canvas graphics, Paint paint, 
                                    int x, int y, 
                                    int width, int height, 
                                    int arcWidth, int arcHeight ) {
    paint.setStyle(Paint.Style.FILL);    
    if (arcWidth > 0 && arcHeight > 0) {      
      rectF.set(x, y, x+width, y+height);      
      graphics.drawRoundRect(rectF, arcWidth, arcHeight, paint);
    } else {
      rect.set(x, y, x+width, y+height);    
      graphics.drawRect(rect, paint);
    }    
  }
  
  /**
   * Draws a vertical track and a thumb whose size and position follow the visible Height against
   * the content's scrollHeight at the given offset.
   */
  public static void drawScrollBar(Canvas graphics, Paint paint,
                            int x, int y,
                            int Width, int Height,
                            int offset, int scrollHeight) {
    // Nothing is drawn when scrollHeight is not positive, or when the content fits and is not
    // scrolled.
    if(scrollHeight > 0 && (offset > 0 || Height < scrollHeight)) {     
      //滚动条底色
      paint.setColor(0xFF1B5FAC);
      fillRoundRect(graphics, paint, x, y, Width, Height, 0, 0);
      final int offset_width = 6;
      int barHeight;
      // Tracks taller than 12 pixels get three capping lines at each end and lose 6 pixels at each
      // end, so offset and scrollHeight are rescaled to the shorter track.
      if (Height > offset_width*2) {
        //上下两端的收口线
        paint.setColor(0xFF17B5FF);
        graphics.drawLine(x + 2, y + 2, x + Width - 2, y + 2, paint);
        graphics.drawLine(x + 3, y + 3, x + Width - 3, y + 3, paint);
        graphics.drawLine(x + 4, y + 4, x + Width - 4, y + 4, paint);
        graphics.drawLine(x + 2, y + Height - 2, x + Width - 2, y + Height - 2, paint);
        graphics.drawLine(x + 3, y + Height - 3, x + Width - 3, y + Height - 3, paint);
        graphics.drawLine(x + 4, y + Height - 4, x + Width - 4, y + Height - 4, paint);
        //去掉两端后按比例换算
        barHeight = Height - offset_width*2;
        offset = offset * barHeight / Height;
        scrollHeight = scrollHeight * barHeight / Height;
        y += offset_width;
      } else {
        barHeight = Height;
      }
      
      // Thumb top and length scale by barHeight/scrollHeight, and the length rounds up. E.g.
      // Height 100, offset 50, scrollHeight 400 give barHeight 88, offset 44 and scrollHeight 352,
      // so the thumb starts 11 pixels into the track and is 22 long.
      int p = y + offset * barHeight / scrollHeight;
      int h = (barHeight * barHeight + scrollHeight - 1) / scrollHeight;
      
      //防止滑块超过区域边界
      if (p + h > y + barHeight) {
        // Trims the thumb so it ends at the track's bottom edge.
        h = y + barHeight - p;
      }
      paint.setColor(0xFF17B5FF);
      fillRoundRect(graphics, paint, x, p, Width, h, 0, 0);
    }
  }
  
  /**
   * Splits a message, in order, into plain-text segments and face segments, each face segment
   * being '/' plus its table code. A string with no recognized face comes back as a one-element
   * array holding it, and null gives null.
   */
  public static String[] splitByFace(String str) {
    String[] strs;
    if (str == null) {
      strs = null;
    } else {
      Vector<String> vector = new Vector<String>();
      int slashIndex = str.indexOf('/', 0);
      int searchFrom = 0;
      int segStart = 0;
      boolean hasFace = false;
      while (slashIndex != -1) {
        // Tries to match a face code right after the slash. A -1 result is treated as an ordinary
        // slash, and the search moves on.
        int faceIndex = UtilTools.faceToIndex(str, slashIndex + 1, FaceWindow.FACE_TABLE);
        if (faceIndex != -1) {
          if (segStart < slashIndex) {
            vector.addElement(str.substring(segStart, slashIndex));
          }
          // The +1 counts the slash itself, so the next search starts just past the code.
          int faceLen = FaceWindow.FACE_TABLE[faceIndex].length() + 1;
          vector.addElement(str.substring(slashIndex, slashIndex + faceLen));
          searchFrom = slashIndex + faceLen;
          segStart = searchFrom;
          hasFace = true;
        } else {
          searchFrom = searchFrom + 1;
        }
        slashIndex = str.indexOf('/', searchFrom);
      }
      // Any text after the last face becomes the final segment.
      if (hasFace && segStart < str.length()) {
        vector.addElement(str.substring(segStart, str.length()));
      }
      if (hasFace && vector.size() > 0) {
        strs = new String[vector.size()];
        vector.copyInto(strs);
      } else {
        strs = new String[]{str};
      }
      vector.removeAllElements();
    }
    return strs;
  }
  
  /**
   * The font height, or the face icon height if that is larger, hasFace is set and the string
   * holds at least one recognized face code.
   */
  public static int stringHeight(String str, Paint paint, boolean hasFace) {
    int height;
    if (str == null) {
      height = 0;
    } else {
      int faceHeight = 0;
      if (hasFace) {
        int slashIndex = str.indexOf('/', 0);
        int searchFrom = 0;
        while (slashIndex != -1 && slashIndex < str.length()) {
          if (UtilTools.faceToIndex(str, slashIndex + 1, FaceWindow.FACE_TABLE) != -1) {
            faceHeight = FaceWindow.Height_FaceItem;
            break;
          }
          searchFrom++;
          slashIndex = str.indexOf('/', searchFrom);
        }
      }
      height = Math.max(faceHeight, getFontHeight(paint));
    }
    return height;
  }
  
  /**
   * With hasFace, adds up per-character widths and counts each recognized face as one icon width,
   * skipping its code characters. Otherwise it measures the whole string. The float total is
   * rounded up.
   */
  public static int stringWidth(String str, Paint paint, boolean hasFace) {
    int result;
    if (str == null) {
      result = 0;
    } else {
      float width;
      if (hasFace) {
        char[] chars = str.toCharArray();
        width = 0.0F;
        for (int i = 0; i < chars.length; i++) {
          if (chars[i] == '/') {
            int faceIndex = UtilTools.faceToIndex(str, i + 1, FaceWindow.FACE_TABLE);
            if (faceIndex != -1) {
              // The loop's own increment steps past the slash, and adding the code length steps
              // past the code.
              width += FaceWindow.Width_FaceItem;
              //跳过表情编码
              i += FaceWindow.FACE_TABLE[faceIndex].length();
            } else {
              width += paint.measureText(chars, i, 1);
            }
          } else {
            width += paint.measureText(chars, i, 1);
          }
        }
      } else {
        width = paint.measureText(str);
      }
      result = (int) Math.ceil(width);
    }
    return result;
  }
  
}
