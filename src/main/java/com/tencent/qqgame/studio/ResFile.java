/*
 * Holds one project file's raw bytes and a bitmap decoded from them on demand, plus a use count
 * that controls when they are released. Data comes in through inputStream or setFileData, and
 * getImage or setZoomImage decode it as RGB_565. When saveFileData is false, the bytes are dropped
 * after a decode. Project raises and lowers the count as objects using the file are loaded and
 * freed, and when it reaches zero the bitmap is recycled. isInited tells Project whether the bytes
 * still need fetching.
 */
package com.tencent.qqgame.studio;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.tencent.qqgame.ui.util.BitmapProxy;
import com.tencent.qqgame.ui.util.Logger;

import java.io.DataInputStream;

/**
 * 资源文件
 * 
 */
public class ResFile extends Base {

	private static final String TAG = "ResFile";
	/**
	 * 是否缓存数据
	 */
	private boolean saveFileData = true;
	private Bitmap bmp;// 位图
	private final int fileID;// 文件ID号
	private int usedTime;
	private byte[] fileData;// 文件二进制数据

	/**
	 *
	 * @param ID
	 */
	public ResFile(int ID) {
		super();
		this.fileID = ID;
	}

	/**
	 * 添加使用次数+1
	 */
	public void addUsedTime() {
		usedTime++;
	}

	/**
	 * 使用次数-1，为0时释放资源
	 */
	public void decUsedTime() {
		// Calls made at zero are ignored, so the count never goes negative. For example, a count
		// of 2 drops to 1 and frees nothing, then drops to 0, which recycles the bitmap and drops
		// the bytes unless saveFileData is set.
		if (usedTime > 0) {
			usedTime--;
			if (usedTime == 0) {
				if (!saveFileData) {
					fileData = null;
				}
				if (bmp != null && !bmp.isRecycled()) {
					bmp.recycle();
					System.out.println("delete Bitmap fileID:" + fileID);
				}
				bmp = null;
			}

		}
	}

	/**
	 * getData
	 * 
	 * @return byte[]
	 */
	public byte[] getData() {
		return fileData;
	}

	/**
	 * getFileID
	 * 
	 * @return int
	 */
	public int getFileID() {
		return fileID;
	}

	/**
	 * 获取位图
	 * 
	 * @return
	 */
	public Bitmap getImage() {
		// Decodes only when there is no bitmap yet and bytes exist, and returns the cached bitmap
		// otherwise. Any Throwable, out-of-memory errors included, is logged and the current bmp
		// is returned, which may be null.
		if (bmp == null && fileData != null) {
			try {
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inPreferredConfig = Bitmap.Config.RGB_565;
				opts.inDither = true;
				opts.inSampleSize = 1;

				Logger.debug(TAG, "getImage().fileData.length=" + fileData.length);
				bmp = BitmapProxy.decodeByteArray(fileData, 0,
						fileData.length, opts);

				// A decoded bitmap with no known config and no alpha is copied into RGB_565, and
				// the original is recycled.
				if(bmp.getConfig() == null && !bmp.hasAlpha()){
					Logger.debug(TAG, "Bitmap config == null and hasAlpha == false");
					Bitmap rgbf_bitmap = bmp.copy(Bitmap.Config.RGB_565, false);
					bmp.recycle();
					bmp = null;
					bmp = rgbf_bitmap;
				}

				// The object's size comes from the bitmap. Bytes are dropped only after a
				// successful decode.
				setSize(bmp.getWidth(), bmp.getHeight());
				if (!saveFileData) {
					fileData = null;
				}
				System.out.println("create Bitmap fileID:" + fileID
						+ " config:" + bmp.getConfig() + " hasAlpha:"
						+ bmp.hasAlpha() + " saveFileData:" + saveFileData);
			} catch (Throwable e) {
				Logger.debug(TAG,""+e);
				System.out.println("ResFile,"+e);
			}
		}
		return bmp;
	}

	/**
	 * 从流中生成数据
	 * 
	 * @param in
	 * @param fileFormat
	 * @throws Exception
	 */
	@Override
	public void inputStream(DataInputStream in, int fileFormat) throws Exception {
		super.inputStream(in, fileFormat);
		// 获取文件数据
		fileData = (byte[]) Project.readArray(in, 0, Project.TYPE_BYTE);
		System.out.println("ResFile.inputStream.fileData.length="+(fileData!=null?fileData.length:0));
	}

	/**
	 * 是否已初始化
	 * 
	 * @return
	 */
	public boolean isInited() {
		return fileData != null || bmp != null;
	}

	/**
	 * 释放资源
	 * 
	 */
	public void recycle() {
		// Unlike decUsedTime, this clears the bytes whatever saveFileData holds.
		fileData = null;
		recycleBmp();
		usedTime = 0;
	}

	/**
	 * 释放位图
	 */
	public void recycleBmp() {
		if (bmp != null && !bmp.isRecycled()) {
			bmp.recycle();
			System.out.println("delete Bitmap fileID:" + fileID);
		}
		bmp = null;
	}

	/**
	 * setBitmap
	 * 
	 * @param bitmap
	 */
	public void setBitmap(Bitmap bitmap) {
		// The old bitmap is recycled before the new one is stored. Later releases recycle the
		// bitmap passed in.
		if (null != bmp && !bmp.isRecycled())
			bmp.recycle();
		bmp = null;
		bmp = bitmap;
	}

	/**
	 * 给ResFile设置文件数据
	 * 
	 * @param fileData
	 * @param saveFileData
	 */
	public void setFileData(byte[] fileData, boolean saveFileData) {
		// The existing bitmap and the use count are left as they are.
		this.fileData = fileData;
		this.saveFileData = saveFileData;
	}

	/**
	 * 设置缩放图像
	 * 
	 * @param tarWidth
	 * @param tarHeight
	 */
	public boolean setZoomImage(int tarWidth, int tarHeight) {
		Logger.debug("Corvin", "resFile setZoomImage, bmp = " + bmp
				+ " filedata = " + fileData);

		try {
			// With no bitmap, the bytes are decoded first. If fileData is null, the exception is
			// caught and false is returned.
			if (null == bmp) {
				// 初始原始数据
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inPreferredConfig = Bitmap.Config.RGB_565;
				opts.inDither = true;
				opts.inSampleSize = 1;
				bmp = BitmapProxy.decodeByteArray(fileData, 0,
						fileData.length, opts);

				if(bmp.getConfig() == null && !bmp.hasAlpha()){
					Bitmap rgbf_bitmap = bmp.copy(Bitmap.Config.RGB_565, false);
					bmp.recycle();
					bmp = null;
					bmp = rgbf_bitmap;
				}
			}
			int width = bmp.getWidth(), height = bmp.getHeight();
			// Scales to exactly the target size. For example, 100x50 scaled to 200x50 gives sx 2.0
			// and sy 1.0. The result is false when an error is caught.
			if (width != tarWidth || height != tarHeight) {
				// 计算缩放比例
				float sx = (float) tarWidth / (float) width, sy = (float) tarHeight
						/ (float) height;
				Matrix m = new Matrix();
				m.postScale(sx, sy);
				Bitmap btp2 = BitmapProxy.createBitmap(bmp, 0, 0, width, height,
						m, true);
				bmp.recycle();
				bmp = null;
				bmp = btp2;
			}
			// The size is set to the target even when no scaling was needed.
			setSize(tarWidth, tarHeight);
			if (!saveFileData) {
				fileData = null;
			}
		} catch (Exception e) {
			Logger.error("Corvin", "resFile setZoomImage error", e);
			return false;
		}

		return true;
	}

}
