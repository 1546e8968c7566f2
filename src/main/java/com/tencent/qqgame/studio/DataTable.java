/*
 * Typed table loaded from the stream: a header with a name and a type name per column, and rows
 * stored as Object arrays in a Vector. inputStream reads values column by column, choosing the
 * read from the column's type name, and keeps reference columns as plain integers. getRealData
 * turns such an integer into the object it refers to in a Project, following Enum references into
 * a row of another table. Base.getPublicPropValue relies on it to find a node's row by ID.
 */
package com.tencent.qqgame.studio;

import com.tencent.qqgame.ui.util.EncodingUtils;

import java.io.DataInputStream;
import java.util.Vector;

public class DataTable extends Base {

	public String name = ""; // 表格名称

	/**
	 * One Object array per row, each holding one entry per column.
	 */
	private Vector<Object> dataTable = new Vector<Object>();

	/**
	 * One two-element array per column: name, then type name.
	 */
	private Vector<Object> headTable = new Vector<Object>();

	/**根据字段的名字，得到类型。*/

	public static int getIndexType(String type) {
		// Linear search of Project.DataType_Define; -1 when the name is absent.
		for (int i = 0; i < Project.DataType_Define.length; i++) {
			if (Project.DataType_Define[i].equals(type))
				return i;
		}
		return -1;
	}

	/**
	 * 取得表中的数据内容 * @param column 第几行 * @param row 第几列 * @return
	 */
	public Object getData(int column, int row) {
		// The first argument selects the row array in dataTable and the second the entry within
		// it; a row outside the table gives null.
		if (column >= 0 && column < dataTable.size()) {
			Object[] values = (Object[]) dataTable.elementAt(column);
			return values[row];
		}
		return null;
	}

	/**
	 * * 取得表中的数据内容 * @return
	 * */
	public Vector<Object> getDataTable() {
		return dataTable;
	}

	/**得到表头*/

	public Vector<Object> getHeadTable() {
		return headTable;
	}

	/**
	 * 取得表中的数据内容 * @param key 第几行 * @param column 第几列 * @return
	 */
	public Object getRealData(int key, int column, Project unit) {
		Object value = getData(key, column);

		// Without a header for the column, the raw stored value is returned.
		if (column >= 0 && column < headTable.size()) {
			Object[] typeValue = (Object[]) headTable
					.elementAt(column);
			if (typeValue[1] != null) {
				if (typeValue[1].equals("Enum")) {
					// An Enum value packs the target table in the high 16 bits and its row in the
					// low 16, so 0x00020007 means table 2, row 7; that row's first column is
					// resolved in turn, so an Enum may chain through several tables. If the table
					// is missing, the packed integer is returned.
					int number = ((Integer) value).intValue();
					int ref = (number >>> 16) & 0x0000ffff;
					int real = number & 0x0000ffff;
					DataTable table = (DataTable) unit.getObject(0, ref);
					if (table != null)
						value = table.getRealData(  real, 0,unit);

				} else if (typeValue[1].equals("Table")) {
					// Other reference types are integer ids looked up in the project, each type
					// under its own category number.
					value = unit.getObject(0, ((Integer) value).intValue());
				} else if (typeValue[1].equals("Sprite")) {
					value = unit.getObject(5

					, ((Integer) value)
							.intValue());
				} else if (typeValue[1].equals("Path")) {
					value = unit.getObject( 7

					, ((Integer) value)
							.intValue());
				} else if (typeValue[1].equals("File")) {
					value = unit.getObject( 1

					, ((Integer) value)
							.intValue());
				} else if (typeValue[1].equals("Clip")) {
					value = unit.getObject( 2

					, ((Integer) value)
							.intValue());
				} else if (typeValue[1].equals("Frame")) {
					value = unit.getObject( 3

					, ((Integer) value)
							.intValue());
				} else if (typeValue[1].equals("Action")) {
					value = unit.getObject(4

					, ((Integer) value)
							.intValue());
				} else if (typeValue[1].equals("Scene")) {
					value = unit.getObject(6

					, ((Integer) value)
							.intValue());
				}
			}
		}
		return value;
	}

	/**
	 * 查找基在表格中对应的那一行数据内容 * @param keyID 行索引 * @return
	 */
	public Object getRowData(int keyID) {
		if (keyID >= 0 && keyID < dataTable.size()) {
			return dataTable.elementAt(keyID);
		}
		return null;
	}

	/**
	 * 从数据流中读出数据 * @param dis 数据流
	 */
	public void inputStream(DataInputStream dis, int arg1) throws Exception {
		super.inputStream(dis, arg1);
		if (Project.checkVersion( 3, 5)) {
			String name = dis.readUTF();
			if (name.length() > 0)
				this.name = name;
		}
		// Clearing first lets the same table be loaded again without keeping old rows.
		headTable.removeAllElements();
		dataTable.removeAllElements();
		short column = dis.readShort(); // 列数
		short row = dis.readShort(); // 行数
		// All rows are created before reading because the stream is laid out column by column.
		for (int i = 0; i < row; i++) {
			Object[] data = new Object[column];
			dataTable.addElement(data);
		}
		for (int i = 0; i < column; i++) {
			Object[] headName = new Object[2];
			headName[0] = dis.readUTF();
			headName[1] = dis.readUTF();
			headTable.addElement(headName);
			String type = (String) headName[1];

			// Each value's read depends on the column type; a type name not listed here reads
			// nothing and leaves the entry null.
			for (int j = 0; j < row; j++) {
				Object[] data = (Object[]) dataTable.elementAt(j);

				// 根据数据类型进行不同的读取方式。
				if ("String".equals(type)) {
					data[i] = dis.readUTF();
				} else if ("byte".equals(type)) {
					data[i] = new Byte(dis.readByte());
				} else if ("short".equals(type)) {
					data[i] = new Short(dis.readShort());
				} else if ("int".equals(type)) {
					data[i] = new Integer(dis.readInt());
				} else if ("boolean".equals(type)) {
					data[i] = new Boolean(dis.readBoolean());
				} else if ("Value".equals(type)) {
					// Value entries are stored as the text of what EncodingUtils.readValue
					// returns.
					data[i] = "" + EncodingUtils.readValue( dis);
				} else if ("Enum".equals(type)) {
					int ref = dis.readShort();
					int real = dis.readShort();
					// Packed as getRealData expects: table id in the high 16 bits, row in the low
					// 16.
					int reference = (ref << 16)
							| real;
					data[i] = reference;
				} else if ("Sprite".equals(type)) {
					data[i] = dis.readInt();
				} else if ("Path".equals(type)) {
					data[i] = dis.readInt();
				} else if ("File".equals(type)) {
					data[i] = dis.readInt();
				} else if ("Clip".equals(type)) {
					data[i] = dis.readInt();
				} else if ("Frame".equals(type)) {
					data[i] = dis.readInt();
				} else if ("Action".equals(type)) {
					data[i] = dis.readInt();
				} else if ("Scene".equals(type)) {
					data[i] = dis.readInt();
				} else if ("Table".equals(type)) {
					data[i] = dis.readInt();
				} else if ("IDAlias".equals(type)) {
					data[i] = dis.readUTF();
				}
			}

		}

	}

}
