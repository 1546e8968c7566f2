/*
 * Holds the ordered list of layer kinds for a scene and routes per-layer decoding to the matching
 * LayoutConfig by index. loadFromDataTable builds this list from the project's table named
 * SceneConfig, where each row names a LayoutConfig subclass that is created by reflection and
 * given the row's title and English name. When no such table exists or no row yields a class, four
 * built-in layer kinds are used instead, so the list is never empty after loading.
 */
package com.tencent.qqgame.studio.layoutConfig;

import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.DataTable;
import com.tencent.qqgame.studio.Project;

import java.io.DataInputStream;
import java.util.Vector;

public class SceneConfig {

	private static final String TABLE_NAME = "SceneConfig";
	private static final String LAYOUT_CONFIG_TABLE_NAME = "LayoutConfig";
	private static final String COLUMN_TITLE_NAME = "titleName";
	private static final String COLUMN_EN_NAME = "enName";

	/**
	 * A position in this list is the layer type index used by every accessor here; an out-of-range
	 * index makes elementAt throw.
	 */
	private Vector<LayoutConfig> configList = new Vector<LayoutConfig>();

	public LayoutConfig getLayoutConfig(int typeIndex) {
		return configList.elementAt(typeIndex);
	}

	public int getLayoutCount() {
		return configList.size();
	}

	public String getLayoutNameEn(int index) {
		final LayoutConfig config = configList.elementAt(index);
		return config.getLayoutNameEn();
	}

	public String getLayoutTitleName(int index) {
		final LayoutConfig config = configList.elementAt(index);
		return config.getLayoutTitleName();
	}

	/**
	 * Picks the layer kind at typeIndex and lets it read one cell from the stream.
	 */
	public Base inputIdentify(Project project, DataInputStream dis,
			int gridX, int typeIndex) throws Exception {
		return configList.elementAt(typeIndex).inputIdentify(project, dis,
				gridX, typeIndex);
	}

	public void loadFromDataTable(Project project) {
		// Clearing first makes a reload replace the previous layer list instead of appending to
		// it.
		configList.removeAllElements();
		DataTable config = null;
		// Category 0 holds the data tables; the first one named SceneConfig is used, and any later
		// table with that name is ignored.
		Vector objects = project.getObjectList(0);
		final int size = objects.size();
		for (int i = 0; i < size; i++) {
			DataTable table = (DataTable) objects.elementAt(i);
			String name = table.name;
			if (TABLE_NAME.equals(name)) {
				config = table;
				break;
			}
		}
		if (config != null) {
			int configSize = config.getDataTable().size();
			for (int i = 0; i < configSize; i++) {
				String calssName = "";
				String layoutNameEn = "";
				String titleName = "";
				// Columns are matched by the first element of their header entry, so their order
				// does not matter; a column absent from the headers leaves its empty-string
				// default.
				for (int col = 0; col < config.getHeadTable().size(); col++) {
					Object head = config.getHeadTable().get(col);
					if (head instanceof Object[]) {
						Object[] mHead = (Object[]) head;
						// is a LayoutConfig
						if (LAYOUT_CONFIG_TABLE_NAME.equals(mHead[0])) {
							calssName = (String) config.getRealData(i, col,
									project);
						} else if (COLUMN_TITLE_NAME.equals(mHead[0])) {
							titleName = (String) config.getRealData(i, col,
									project);
						} else if (COLUMN_EN_NAME.equals(mHead[0])) {
							layoutNameEn = (String) config.getRealData(i, col,
									project);
						}
					}
				}
				try {
					// Names resolve under the studio package prefix, so a row naming a class here
					// must include the subpackage, as in layoutConfig.LayoutMapConfig. An empty or
					// unknown name, or a class that cannot be instantiated, is logged, and that
					// row is skipped while the remaining rows still load.
					LayoutConfig layout = (LayoutConfig) Class.forName(
							"com.tencent.qqgame.studio." + calssName)
							.newInstance();
					layout.setLayoutTitleName(titleName);
					layout.setLayoutNameEn(layoutNameEn);
					configList.addElement(layout);
					System.out.println("load LayoutConfig className:"
							+ calssName);
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
		}

		// The fallback order fixes the type indices as 0 map, 1 sprite, 2 event and 3 sky.
		if (configList.size() == 0) {// 无可用配置时使用默认层
			configList.addElement(new LayoutMapConfig());
			configList.addElement(new LayoutSpriteConfig());
			configList.addElement(new LayoutEventConfig());
			configList.addElement(new LayoutSkyConfig());
			System.out
					.println("load LayoutConfig default " + configList.size());
		}

	}

}
