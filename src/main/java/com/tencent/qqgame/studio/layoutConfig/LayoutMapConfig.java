/*
 * Decodes a map-layer cell from one short and returns a new Clip filled by copyFrom from the
 * project object it names, or from a blank Clip when none is found.
 */
package com.tencent.qqgame.studio.layoutConfig;

import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Clip;
import com.tencent.qqgame.studio.Project;

import java.io.DataInputStream;

public class LayoutMapConfig extends LayoutConfig {

	@Override
	public Base inputIdentify(Project project, DataInputStream dis,
			final int gridX, final int ggridY) throws Exception {

		// The top 4 bits hold a layer id and the low 12 bits an object index; for example, 0x3005
		// gives layer 3 and index 5.
		int tmp = dis.readShort();
		int layerID = tmp >>> 12;
		Clip clip = (Clip) project.getObject(2, tmp & 0xfff);
		if (clip == null) {
			clip = new Clip();
		}
		Clip showClip = new Clip();
		showClip.copyFrom(clip);
		return showClip;
	}

}
