/*
 * Holds one byte range of a download: its start, the current write position and the end. Each
 * accessor is synchronized, so several threads can read and move these fields under the piece's
 * monitor.
 */
package com.tencent.qqgame.module.download;

public class Piece {

   /** 块文件开始位置。 */
   private long start;

   /** 块文件当前位置。 */
   private long pos;

   /** 块文件结束位置。 */
   private long end;

   /**
	 * 
	 * 构造器
	 * 
	 * @param start
	 *            块开始位置
	 * @param pos
	 *            块当前位置
	 * @param end
	 *            块结束位置
	 * 
	 */
   public Piece(long start, long pos, long end) {
      this.start = start;
      this.pos = pos;
      this.end = end;
   }

   /**
    * Splits off the unread upper half when more than 10 KB remain; otherwise it returns null. For
    * example, pos 0 and end 30000 shrink this piece to end at 14999 and return a new piece
    * covering 15000–30000.
    */
   public synchronized Piece cutPiece() {
      Piece p = null;
      long left = this.end - this.pos;
      if (left > 1024 * 10) {
         long ps = this.pos;
         long pe = this.end;
         ps = (long) (ps + Math.ceil(left / 2));
         this.end = ps - 1;
         p = new Piece(ps, ps, pe);
      }

      return p;
   }

   public synchronized long getEnd() {
      return this.end;
   }

   /**
	 * 
	 * 获取文件当前位置
	 * 
	 * @return 文件当前位置
	 * 
	 */
   public synchronized long getPos() {
      return this.pos;
   }

   /**
	 * 
	 * 获取文件开始位置
	 * 
	 * @return 文件开始位置
	 * 
	 */
   public synchronized long getStart() {
      return this.start;
   }

   public synchronized void setEnd(long end) {
      this.end = end;
   }

   /**
	 * 
	 * 设置文件当前位置
	 * 
	 * @param pos
	 *            文件当前位置
	 * 
	 */
   public synchronized void setPos(long pos) {
      this.pos = pos;
   }

   /**
	 * 
	 * 设置文件开始位置
	 * 
	 * @param start
	 *            文件开始位置
	 * 
	 */
   public synchronized void setStart(long start) {
      this.start = start;
   }
}
