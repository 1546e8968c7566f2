/*
 * Loads an editor project into eight typed object lists (data tables, files, clips, frames,
 * actions, sprites, scenes and paths), indexed by the byte constants, and manages use counts for
 * the image files those objects reach. loadProject reads a header into the static editor version
 * fields and keeps the new project in loading_project while it is filled. For a .pakx path it
 * first appends numbered asset files, then calls inputStream, which reads each resource group in
 * turn. transFormat and checkVersion read the static version fields, so they follow the header
 * that was read last. initFileRes walks clips, scenes, layouts and sprites to raise file use
 * counts and fetch bytes for files without data, and freeFileRes walks the same way to lower them.
 */
package com.tencent.qqgame.studio;

import android.graphics.Bitmap;

import com.tencent.qqgame.studio.layoutConfig.SceneConfig;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.EncodingUtils;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;
import com.tencent.qqgame.ui.util.ResourceViewer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

/**
 * 贴图动画集等大数据处理工程类
 * 
 */
public class Project extends Base {

	/**
	 * 标识
	 */
	public static final byte TYPE_BYTE = 3;
	/**
	 * Element type codes passed to readArray. The first six entries of DataType_Define follow the
	 * same order, from "String" at 0 to "Value" at 5.
	 */
	public static final byte TYPE_STRING = 0;
	public static final byte TYPE_SHORT = 2;
	public static final byte TYPE_INT = 1;
	public static final byte TYPE_BOOLEAN = 4;
	public static final byte TYPE_VALUE = 5;
	/**
	 * Indexes into table. Files older than 3.3 number their groups differently, and transFormat
	 * maps those numbers onto these indexes.
	 */
	public static final byte TABLEDATA = 0;
	public static final byte FILE = 1;
	public static final byte CLIP = 2;
	public static final byte FRAME = 3;
	public static final byte ACTION = 4;
	public static final byte SPRITE = 5;
	public static final byte SCENE = 6;
	public static final byte PATH = 7;

	/**
	 * 数据类型名称
	 */
	public static final String dataType_Action = "Action";
	public static final String dataType_Clip = "Clip";
	public static final String dataType_DataTable = "Table";
	public static final String dataType_Enum = "Enum";
	public static final String dataType_Frame = "Frame";
	public static final String dataType_ID_ALIAS = "IDAlias";
	public static final String dataType_Path = "Path";
	public static final String dataType_ResFile = "File";
	public static final String dataType_Scene = "Scene";
	public static final String dataType_Sprite = "Sprite";
	public static final String dataType_String = "String";
	public static final String dataType_Value = "Value";
	public static final String dataType_boolean = "boolean";
	public static final String dataType_byte = "byte";
	public static final String dataType_default = "String";
	public static final String dataType_int = "int";
	public static final String dataType_short = "short";
	public static final String[] DataType_Define = { "String", "int", "short", "byte", "boolean", "Value", "Enum",
			"Sprite", "Path", "File", "Clip", "Frame", "Action", "Scene", "Table", "IDAlias" };

	/**
	 * Set only inside loadProject and reset to null before it returns, so getLoadingProject gives
	 * a project only while a load is running.
	 */
	private static Project loading_project = null;

	/**
	 * Static and overwritten by every loadProject header. checkVersion compares against these
	 * values, not against the per-instance Core_Version and Function_Version.
	 */
	public static byte Editor_Core_Version = 1;
	public static byte Editor_Function_Version = 0;
	private byte Core_Version = 1;
	private byte Function_Version = 0;
	/**
	 * One Vector per resource kind, indexed by TABLEDATA through PATH (0 to 7).
	 */
	private final Vector<Object> table[] = new Vector[8];// 存放数据表格集合
	private SceneConfig sceneConfig = null;// 场景布局配置
	private byte freshFrequency;// 刷新频率
	private String path;// 工程路径
	private String description = "";// 描述

	/**
	 * 初始化
	 */
	public Project() {
		super();
		// Each list is created up front so that getSize, getObject and getObjectList can index any
		// of the eight kinds.
		for (int i = 0; i < table.length; i++) {
			table[i] = new Vector<Object>();
		}
		sceneConfig = new SceneConfig();
		// 引用计数+1
		ResourceViewer.addReference(this);
	}

	/**
	 * 类型更新
	 *
	 * @param type
	 * @return int
	 */
	public static int transFormat(int type) {
		// When the loaded header is older than 3.3, old group numbers 0 to 7 become FILE, CLIP,
		// FRAME, ACTION, SPRITE, SCENE, TABLEDATA and PATH. For example, old 6 becomes TABLEDATA
		// (0). Values outside 0 to 7, and every value from 3.3 on, pass through unchanged.
		if (!checkVersion(3, 3))// 在3.3版本前，类型定义不一样，需要转换
		{
			switch (type) {
			case 0:
				type = FILE;
				break;
			case 1:
				type = CLIP;
				break;
			case 2:
				type = FRAME;
				break;
			case 3:
				type = ACTION;
				break;
			case 4:
				type = SPRITE;
				break;
			case 5:
				type = SCENE;
				break;
			case 6:
				type = TABLEDATA;
				break;
			case 7:
				type = PATH;
				break;
			}
		}
		return type;
	}

	/**
	 * findIndexInArray
	 * 
	 * @param target
	 * @param table
	 * @return int
	 */
	public static int findIndexInArray(int target, int table[]) {
		// Linear search that returns the first matching index. It returns -1 for a null array or
		// when nothing matches.
		if (table != null) {
			for (int i = 0; i < table.length; i++) {
				if (table[i] == target) {
					return i;
				}
			}
			return -1;
		} else {
			return -1;
		}
	}

    public static Project getLoadingProject(){
        return loading_project;
    }

	/**
	 * 版本检测
	 *
	 * @param ver
	 * @param f_ver
	 * @return boolean
	 */
	public static boolean checkVersion(int ver, int f_ver) {
		// True when the loaded (core, function) version is at least (ver, f_ver), comparing core
		// first. For example, header 3.2 against (3, 3) gives false because 3 <= 3 and 2 < 3,
		// while header 4.0 gives true.
		return!(Editor_Core_Version < ver
				|| (Editor_Core_Version <= ver && Editor_Function_Version < f_ver));
	}

	/**
	 * readArray
	 *
	 * @param in
	 * @param num
	 * @param type
	 * @return Object
	 * @throws Exception
	 */
	public static Object readArray(DataInputStream in, int num, int type)
			throws Exception {
		// A num of zero or less means the count is read from the stream as an unsigned short (0 to
		// 65535). Type codes with no case below, such as TYPE_BOOLEAN, consume only that count and
		// return null.
		if (num <= 0) {
			num = in.readUnsignedShort();
		}
		Object array = null;
		if (num < 0) {
			return array;
		}
		switch (type) {
		case Project.TYPE_BYTE: {
			int len = num;
			// For byte arrays, a count of 65535 means the real length follows as an int. For
			// example, 65535 then 100000 reads 100000 bytes.
			if (num == 65535) {
				len = in.readInt();
			}
			byte data[] = new byte[len];
			in.readFully(data);
			array = data;
			break;
		}
		case Project.TYPE_INT:
			int[] iarray = new int[num];
			for (int i = 0; i < num; i++) {
				iarray[i] = in.readInt();
			}
			array = iarray;
			break;
		case Project.TYPE_STRING:
			String[] sarray = new String[num];
			for (int i = 0; i < num; i++) {
				sarray[i] = in.readUTF();
			}
			array = sarray;
			break;

		case Project.TYPE_SHORT:
			short[] shortArray = new short[num];
			for (int j = 0; j < num; j++) {
				shortArray[j] = in.readShort();
			}
			array = shortArray;
			break;
		case Project.TYPE_VALUE:
			int[] yarray = new int[num];
			for (int i = 0; i < num; i++) {
				// Each element is decoded by EncodingUtils.decode, so how many bytes an element
				// takes depends on that encoding.
				yarray[i] = EncodingUtils.decode(in);
			}
			array = yarray;
			break;

		}
		return array;
	}

	/**
	 * @param base
	 * @param fileIDList
	 * @param desRes
	 */
	private void handleFileRes(Base base, Vector<Object> fileIDList,
			boolean desRes) {
		// Recursive walk: a Clip leads to its image file, a Scene to each layout Map, a Map to
		// each chip that is a Base, and any other Base with an actionList to each child from
		// getBase. On release (desRes true) it only lowers use counts and never touches
		// fileIDList, so null is accepted there. On acquire it raises counts and records each file
		// without data once.
		if (base instanceof Clip) {// clip
			ImageItem ii = ((Clip) base).getImageItem();
			if (ii != null) {
				ResFile file = ii.getImageFile();
				if (file != null) {
					if (desRes) {
						file.decUsedTime();
					} else {
						file.addUsedTime();
						if (!file.isInited()) {
							// IDs are kept as decimal strings, so indexOf removes duplicates.
							// initFileRes parses them back to ints.
							String fileID = file.getFileID() + "";
							if (fileIDList.indexOf(fileID) == -1) {
								fileIDList.addElement(fileID);
							}
						}
					}
				}
			}
		} else if (base instanceof Scene) {// scene
			Vector<Map> layoutManager = ((Scene) base).getLayoutManager();
			for (int j = 0; j < layoutManager.size(); j++) {
				Map layout = layoutManager.elementAt(j);
				handleFileRes(layout, fileIDList, desRes);
			}
		} else if (base instanceof Map) {// layout
			Vector<Object> chipList = ((Map) base).getChipList();

			for (int i = 0; i < chipList.size(); i++) {
				Object chip = chipList.elementAt(i);
				if (chip != null && chip instanceof Base) {
					handleFileRes((Base) chip, fileIDList, desRes);
				}
			}
		} else if (base.actionList != null) {// sprite
			Base[] actionId = base.actionList;
			for (int i = 0; i < actionId.length; i++) {
				handleFileRes(base.getBase(i), fileIDList, desRes);
			}
		}
	}

	/**
	 * @param saveFileData
	 */
	private void initFileRes(Base[] base, boolean saveFileData) {
		// Gathers every uninitialised file ID reachable from the given objects and fetches all of
		// their bytes in one ResManager.getDataFromLib call against the project path.
		// dataFromLib[i] is stored into the ResFile at list position fileIDs[i], which relies on a
		// file's ID matching its position in the FILE list.
		System.out.println("initFileRes Bitmap in " + path);
		Vector<Object> fileIDList = new Vector<Object>();
		for (int i = 0; i < base.length; i++) {
			handleFileRes(base[i], fileIDList, false);
		}
		int[] fileIDs = new int[fileIDList.size()];
		for (int i = 0; i < fileIDs.length; i++) {
			fileIDs[i] = Integer.parseInt((String) fileIDList.elementAt(i));
		}
		// When every file reached already has data, the list is empty and the library is not read.
		if (fileIDs != null && fileIDs.length > 0) {
			byte[][] dataFromLib = ResManager.getDataFromLib(fileIDs, path,
					1);
			// 保存到resFile
			for (int i = 0; i < fileIDs.length; i++) {
				((ResFile) table[FILE]
						.elementAt(fileIDs[i])).setFileData(dataFromLib[i],
						saveFileData);
				Logger.debug("Project", "initFileRes fileID:" + fileIDs[i]);
			}
		}
	}

	// =============================================
	// =============================================
	// ==============接口=============================
	// =============================================
	// =============================================

	/**
	 * @return
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * 获取刷新频率
	 *
	 * @return byte
	 */
	public byte getFreshFrequency() {
		return freshFrequency;
	}

	/**
	 * getImage
	 *
	 * @param index
	 * @return Image
	 */
	public Bitmap getImage(int index) {
		// An out-of-range index gives null. Otherwise the file decodes its bitmap on first
		// request.
		if (index < 0 || index >= table[FILE].size()) {
			return null;
		}
		ResFile file = (ResFile) table[FILE].elementAt(index);
		return file.getImage();
	}

	/**
	 * getObject
	 *
	 * @param type
	 * @param id
	 * @return Object
	 */
	public Object getObject(int type, int id) {
		// An out-of-range id gives null, but type must be 0 to 7 or the array index fails.
		if (id < 0 || id >= table[type].size()) {
			return null;
		} else {
			return table[type].elementAt(id);
		}
	}

	/**
	 * @param resType
	 * @return
	 */
	public Vector<Object> getObjectList(int resType) {
		// Returns the live list, so changes made by the caller change the project.
		return table[resType];
	}

	/**
	 * @return
	 */
	public String getPath() {
		return path;
	}

	/**
	 * 获取场景布局配置
	 *
	 * @return SceneConfig
	 */
	public SceneConfig getSceneConfig() {
		return sceneConfig;
	}

	/**
	 * getSize
	 *
	 * @param type
	 * @return int
	 */
	public int getSize(int type) {
		return table[type].size();
	}

	/**
	 * 添加Project中Sprite对应的全部资源
	 *
	 * @param sprite
	 */
	public void initFileRes(Base sprite) {
		// Wraps the sprite in a one-element array. Passing true keeps the file bytes after the
		// bitmap is decoded.
		Base[] base = new Base[1];
		base[0] = sprite;
		initFileRes(base, true);
	}

	/**
	 * 添加Project中给定Base类的资源
	 *
	 */
	public void initFileRes(Base base[]) {
		initFileRes(base, true);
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
		// Stream order: base fields, core version byte, function version byte, UTF description,
		// refresh byte, then a group count. Each group is a short object count followed by that
		// many objects.
		super.inputStream(in, fileFormat);
		Core_Version = in.readByte();
		Function_Version = in.readByte();
		System.out.println("Project Core_Version:" + Core_Version
				+ ",Function_Version:" + Function_Version);
		description = in.readUTF();
		freshFrequency = in.readByte();
		int resNum = in.readByte();
		System.out.println("freshFrequency:" + freshFrequency + ",resNum:"
				+ resNum + ",description:" + description);

		// At most eight groups are read. Each group number i goes through transFormat, so files
		// older than 3.3 fill the right list.
		for (int i = 0, len = Math.min(resNum, table.length); i < len; i++) {
			short num = in.readShort();
			Base base = null;
			Vector<Object> resList = table[transFormat(i)];
			for (int j = 0; j < num; j++) {
				// read data
				switch (transFormat(i)) {
				case TABLEDATA:
					base = new DataTable();
					break;
				case FILE:
					// The fileID is the list position, also after the asset files of a .pakx.
					base = new ResFile(resList.size());
					break;
				case CLIP:
					base = new Clip();
					break;
				case FRAME:
					base = new Frame();
					break;
				case ACTION:
					base = new Action();
					break;
				case SPRITE:
					base = new Sprite();
					break;
				case PATH:// 路径
					base = new Path();
					break;
				case SCENE:
					// 读取场景布局配置
					if (sceneConfig.getLayoutCount() <= 0) {
						sceneConfig.loadFromDataTable(this);
					}
					base = new Scene();
					break;
				}
				if (base != null) {
					// Both id fields are set to the object's position j within its group before
					// its own data is read.
					base.id = j;
					base.ID = j;
					base.inputStream(in, fileFormat);
					resList.addElement(base);
				}
			}
		}
	}

	/**
	 * 从assets目录依次读取资源文件，直到文件不存在为止
	 *
	 * @throws Exception
	 */
	public void loadResFile(String fileName) throws Exception {
		// Reads "<fileName>/ID_0_.dat", "ID_1_.dat" and so on from assets. Any exception,
		// including a missing file, ends the loop, so a gap in numbering stops loading.
		// Each file is read to the end of its stream.
		Vector<Object> pakResFileList = table[FILE];
		// With no asset folder name, the FILE list is left unchanged.
		if (null == fileName) {
			return;
		}
		ResFile resFile;
		InputStream is = null;
		int fileId = 0;
		while (true) {
			resFile = new ResFile(fileId);
			try {
				is = SystemManager.getInstance().getContext().getAssets().open(fileName + "/" + "ID_" + fileId + "_" + ".dat");
				if (is == null) {
					break;
				}
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = is.read(buf)) != -1) {
					bos.write(buf, 0, n);
				}
				byte[] bytes = bos.toByteArray();
				is.close();
				resFile.setFileData(bytes, true);
				// Inside loadProject the list starts empty, so each asset file's ID equals its
				// list position.
				pakResFileList.add(resFile);
			} catch (Exception e) {
				break;
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (Exception e1) {
					}
				}
			}
			fileId++;
		}
	}

	/**
	 * @param path2
	 * @return
	 */
	public static Project loadProject(String path2) {
		Project project = null;
		// The header is an int length (only logged), then a core version byte and a function
		// version byte. The static versions are set before the body is read so that transFormat
		// uses them. A path ending in neither .pakx nor .pak gives a project with empty lists. On
		// an exception the error is logged and whatever loading_project holds is returned, which
		// may be a partly filled project.
		InputStream is = ResManager.getDataInputStream(path2);
		DataInputStream in = new DataInputStream(is);
		try {
			// 数据长度
			int length = in.readInt();
			System.out.println("loading project path:" + path2 + " size:"
					+ length);
			byte core = in.readByte(), func = in.readByte();
			// 资源版本
			Editor_Core_Version = core;
			Editor_Function_Version = func;
			System.out.println("core_Version:" + core + ",function_Version:"
					+ func);
			loading_project = new Project();
			loading_project.path = path2;
			if (path2.endsWith(".pakx")) {
				// The extension is cut at the last dot. For example, "res/game.pakx" becomes
				// "res/game" before ResManager.getPakPath maps it to the asset folder.
				int index_2 = path2.indexOf(".");
				String path = path2;
				if (index_2 != -1) {
					path = path2.substring(0, path2.lastIndexOf("."));
				}
				path = ResManager.getPakPath(path);
				Project resProject = loading_project;
				resProject.loadResFile(path);
				// Asset files are loaded first, so the FILE entries from the body are appended
				// after them.
				loading_project.inputStream(in, 1);
			} else if (path2.endsWith(".pak")) {
				loading_project.inputStream(in, 1);
			}

		} catch (Exception e) {
			Logger.error(e.getClass().getName(), "", e);
		} finally {
			try {
				is.close();
				in.close();
			} catch (Exception e) {
			}
		}
		// Clearing the static field after the load makes getLoadingProject return null again.
		project = loading_project;
		loading_project = null;
		System.out.println("loadProject:" + project);
		return project;

	}

	/**
	 * 释放资源
	 *
	 */
	public void recycle() {
		// Drops the bytes and bitmap of every file and resets its use count. Objects of the other
		// kinds are left as they are.
		Vector<Object> fileList = table[FILE];
		System.out.println("recycle PakProject : " + path + ",vector.size()="
                + fileList.size());
		for (int i = 0; i < fileList.size(); i++) {
			Object object = fileList.get(i);
			if (object != null) {
				ResFile file = (ResFile) object;
				file.recycle();
			}
		}
	}

	/**
	 * 查找ID
	 *
	 * @param type
	 * @param b
	 * @return int
	 */
	public int searchID(int type, Object b) {
		// Returns the object's index in the list of the given kind, matched by indexOf. When it is
		// absent the object is appended; for example, with three entries a new object gets ID 3.
		int id = table[type].indexOf(b);
		if (id == -1) {
			table[type].addElement(b);
			id = table[type].size() - 1;
		}
		return id;
	}

	/**
	 * clearSaveFileDataFalg
	 */
	public void clearSaveFileDataFalg() {
		// Sets each file's data again with the save flag false, so its bytes are dropped after the
		// next decode or when its use count reaches zero.
		Vector<Object> fileList = getObjectList(FILE);
		int fileNum = fileList.size();
		if (fileNum > 0) {
			for (int i = 0; i < fileNum; i++) {
				ResFile resFile = (ResFile) fileList.elementAt(i);
				resFile.setFileData(resFile.getData(), false);
			}
		}
	}

	/**
	 * @param base
	 */
	public void freeFileRes(Base base) {
		freeFileRes(new Base[] { base });
	}

	public void freeFileRes(Base[] base) {
		// Lowers use counts along the same walk as initFileRes. The list argument is null because
		// the release path never uses it.
		System.out.println("freeFileRes Bitmap in " + path);
		for (int i = 0; i < base.length; i++) {
			handleFileRes(base[i], null, true);
		}
	}
}
