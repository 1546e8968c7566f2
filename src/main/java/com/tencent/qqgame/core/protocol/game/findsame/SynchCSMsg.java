/*
 * Builds the client synch report. When isGotoDead is set and a path exists, the path segments are
 * turned into a chain of points, each segment holding x, y, length and direction. All
 * keypointMaxnums points are written as C ints, followed by the point count, combo, max combo,
 * time delta and score bytes. Otherwise zero points and a count of 0 are sent.
 */
package com.tencent.qqgame.core.protocol.game.findsame;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class SynchCSMsg extends Msg {
	private int dwVersion = 0;
	private short mySeatID = 0;
	private short cCmdID = -1;
	/**
	 * The array gets this many slots, and a path of n segments, up to 3, fills 2*(n+1) of them, so
	 * a smaller value makes indexing throw.
	 */
	private int keypointMaxnums = 8;
	private boolean isGotoDead = false;
	private byte nCombo = 0;
	private byte nMaxCombo = 0;
	private byte score = 0;
	private byte deltaTime = 0;
	private byte[][] path;

	public SynchCSMsg( int dwVersion, short mySeatID, int keypointMaxnums, boolean isGotoDead, byte[][] path,
		int combo, int maxCombo, int score,int deltaTime) {
		super((short) 0x007B, (short) 0x000A);
		this.dwVersion = dwVersion;
		this.mySeatID = mySeatID;
		cCmdID = FindSameConst.GAMEC_MSG_SYNCH;
		this.keypointMaxnums = keypointMaxnums;
		this.isGotoDead = isGotoDead;
		this.path = path;
		// The casts keep only the low byte, so a combo of 300 is sent as 44.
		this.nCombo = (byte)combo;
		this.nMaxCombo = (byte)maxCombo;
		this.score = (byte)score;
		this.deltaTime = (byte)deltaTime;
	}

	@Override
	protected byte[] writeMsgData() {
		BytesWriter writer = new BytesWriter();
		writer.writeSizeFlag();
		writer.writeCInt(dwVersion);
		writer.writeCShort(mySeatID);
		writer.writeCShort(cCmdID);
		int keypoint[] = new int[keypointMaxnums];
		for (int i = 0; i < keypointMaxnums; i++) {
			keypoint[i] = 0;
		}
		// each path segment holds x, y, length and direction; the end point follows from the last segment
		if (isGotoDead && path!=null && path.length > 0 ) {
			keypoint[0] = path[0][0];//x
			keypoint[1] = path[0][1];//y
			if (path.length == 1) {
				// Direction 3 subtracts the length from x and 4 adds it; directions 1 and 2 do the
				// same for y. Segment {2,5,3,4} gives the points (2,5) and (5,5).
				keypoint[2] = keypoint[0]
						+ (path[0][3]==3?(-path[0][2]):(path[0][3]==4?path[0][2]:0));
				keypoint[3] = keypoint[1]
						+ (path[0][3]==1?(-path[0][2]):(path[0][3]==2?path[0][2]:0));
			} else if (path.length == 2) {
				// With more than one segment, each later segment's start is a point, and only the
				// last segment's end is computed from its length and direction.
				keypoint[2] = path[1][0];
				keypoint[3] = path[1][1];

				keypoint[4] = keypoint[2]
						+ (path[1][3]==3?(-path[1][2]):(path[1][3]==4?path[1][2]:0));
				keypoint[5] = keypoint[3]
						+ (path[1][3]==1?(-path[1][2]):(path[1][3]==2?path[1][2]:0));
			} else if (path.length == 3) {
				keypoint[2] = path[1][0];
				keypoint[3] = path[1][1];

				keypoint[4] = path[2][0];
				keypoint[5] = path[2][1];

				keypoint[6] = keypoint[4]
						+ (path[2][3]==3?(-path[2][2]):(path[2][3]==4?path[2][2]:0));
				keypoint[7] = keypoint[5]
						+ (path[2][3]==1?(-path[2][2]):(path[2][3]==2?path[2][2]:0));
			}
				
			
			// All slots are written, so the message length depends on keypointMaxnums, not on the
			// path length.
			for (int i = 0; i < keypointMaxnums; i++) {
				writer.writeCInt(keypoint[i]);
			}
			// The count is the number of points: for 2 segments, 3 points.
			writer.writeByte(path.length+1);
		} else {
			for (int i = 0; i < keypointMaxnums; i++) {
				writer.writeCInt(keypoint[i]);
			}
			// Without a dead-end path, the zeroed points are still sent, with a count of 0.
			writer.writeByte(0);
		}

		writer.writeByte(nCombo);
		writer.writeByte(nMaxCombo);
		writer.writeByte(deltaTime);
		// Score is reduced by 2 when isGotoDead is set, so 10 is sent as 8.
		writer.writeByte(score - (isGotoDead?2:0));
		writer.fillSizeFlag(false);
		return writer.toByteArray();
	}

}
