/*
 * Decodes a sky-layer cell: one short from the stream names an object in project category 5, and a
 * new Sprite is filled from that object through copyFrom and returned.
 */
package com.tencent.qqgame.studio.layoutConfig;

import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.Sprite;

import java.io.DataInputStream;

public class LayoutSkyConfig extends LayoutConfig {

	@Override
	public Base inputIdentify(Project project, DataInputStream dis,
			final int gridX, final int gridY) throws Exception {
		Base sprite = (Base) project.getObject(5, dis.readShort());
		Sprite showSprite = new Sprite();
		showSprite.copyFrom(sprite);
		return showSprite;
	}
}
