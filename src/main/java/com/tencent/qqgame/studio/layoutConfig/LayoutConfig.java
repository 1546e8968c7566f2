/*
 * Base type for one layer kind of a scene. It carries a display title and an English name, both
 * settable after construction, and each subclass decodes one layer cell from a data stream into a
 * Base object through inputIdentify.
 */
package com.tencent.qqgame.studio.layoutConfig;

import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Project;

import java.io.DataInputStream;

public abstract class LayoutConfig {
	private String layoutTitleName = "背景层";
	private String layoutNameEn = "layoutName";

	public final String getLayoutNameEn() {
		return layoutNameEn;
	}

	public final String getLayoutTitleName() {
		return layoutTitleName;
	}

	/**
	 * 代表此具体层的输入流情况
	 * 
	 * @return 输入流解析成的obj;
	 */
	public abstract Base inputIdentify(Project project, DataInputStream dis,
			final int gridX, final int gridY) throws Exception;

	public final void setLayoutNameEn(String layoutNameEn) {
		this.layoutNameEn = layoutNameEn;
	}

	public final void setLayoutTitleName(String layoutTitleName) {
		this.layoutTitleName = layoutTitleName;
	}
}
