/*
 * Decodes an event-layer cell by creating a fresh Trigger and letting it read its own data from
 * the stream, passing along the cell's grid x.
 */
package com.tencent.qqgame.studio.layoutConfig;

import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.Trigger;

import java.io.DataInputStream;

public class LayoutEventConfig extends LayoutConfig {

	@Override
	public Base inputIdentify(Project project, DataInputStream dis,
			final int gridX, final int gridY) throws Exception {
		Trigger trigger = new Trigger();
		trigger.inputStream(dis, gridX);
		return trigger;
	}

}
