/*
 * Builds a scrolling list of the messages held by the `MessageManager` singleton and opens one
 * when it is tapped. `initScene` makes one row per message: a title, a formatted time, a
 * decoration sprite, and a marker sprite for unread messages only. Unread rows are black and bold,
 * read rows grey, and any focused row white. Selecting a row tells the root scene to switch to
 * state 2 and passes the message to its context scene. It then greys the row, and if the message
 * was unread it drops the marker, marks it read and saves the messages.
 */
package com.tencent.qqgame.client.scene;

import com.tencent.qqgame.client.scene.model.MessageManager;
import com.tencent.qqgame.client.scene.model.MsgInfo;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.List;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageListScene extends StudioWindow
{
	/**
	 * Stays null when the manager holds no messages, because the list is only built when the size
	 * is above zero.
	 */
	List msgList;
	private int touchStartY;

	private final int moveDistance = 5;
	/**
	 * Key under which each row stores its `MsgInfo`; the focus handler reads it back.
	 */
	private final int MSG = 1;

	SystemMessageRootScene msgRoot;

	public MessageListScene(Project prj, SystemMessageRootScene root)
	{
		super(prj);
		this.msgRoot = root;
		// The scene map must load first, because `initScene` reads layout and chip-set bases from
		// it.
		loadMapScene(15);
		initScene();
	}

	private void initScene()
	{

		int size = MessageManager.getInstance().getMessageSize();
		Logger.debug("Benson",
				" SystemMessageScene message size =  " + size);
		if (size > 0)
		{
			Component[] listItems = new Component[size];

			// Bound of the whole list; sprite children take their x relative to it.
			Base baseA = getBaseInLayout(0, 0);
			Base baseList;

			for (int i = 0; i < listItems.length; i++)
			{
				MsgInfo msg = MessageManager.getInstance().getMessage(i);
				baseList = getBaseInLayout(0, 1);
				// On focus change, recolours children 0 and 1 (title and time, appended first). It
				// reads `isRead` at that moment, so a row marked read later falls back to grey
				// rather than black.
				listItems[i] = new Component()
				{
					@Override
					public void setHavaTouchFocus(boolean haveFocus)
					{
						super.setHavaTouchFocus(haveFocus);
						Logger.debug("Benson", ">>>> selectCompont = "
								+ msgList.getFocusIndex() + " haveFocus = "
								+ haveFocus);
						if (haveFocus)
						{
							((StringItem) getComponent(0)).unfoucsableColor = 0xffffffff;
							((StringItem) getComponent(1)).unfoucsableColor = 0xffffffff;
						} else
						{
							if (((MsgInfo) getObjectValue(MSG)).isRead)
							{
								((StringItem) getComponent(0)).unfoucsableColor = 0xff666666;
								((StringItem) getComponent(1)).unfoucsableColor = 0xff666666;
							} else
							{
								((StringItem) getComponent(0)).unfoucsableColor = 0xff000000;
								((StringItem) getComponent(1)).unfoucsableColor = 0xff000000;
							}
						}
					}
				};
				listItems[i].setObjectValue(MSG, msg);

				listItems[i].setSize(baseList.getWidth(), baseList.getHeight());
				// A copy gives each row its own sprite, whose bases 0 and 1 serve as the normal
				// and focused backgrounds.
				Sprite sprite = new Sprite();
				sprite
						.copyFrom((Sprite) getBaseInChipSet(1,
								0));
				listItems[i].setBackComponent(sprite.getBase(0));
				listItems[i].setFocusBackComponent(sprite.getBase(1));

				baseList = getBaseInLayout(0, 2);
				{
					StringItem txt = new StringItem(msg.sTitle,
							20);
					txt.setMultiLine(false);
					if (msg.isRead)
					{
						txt.unfoucsableColor = 0xff666666;
					} else
					{
						txt.setBold(true);
						txt.unfoucsableColor = 0xff000000;
					}
					txt.focusable = false;
					txt.setAutoScroll_OnFocus(true);
					txt.setBound(baseList);
					listItems[i].append(txt);
				}

				baseList = getBaseInLayout(0, 3);
				{
					StringItem txt = new StringItem(unixTimestamp2Str(msg.lCurrentTime),20);
					txt.setMultiLine(false);
					if (msg.isRead)
					{
						txt.unfoucsableColor = 0xff666666;
					} else
					{
						txt.setBold(true);
						txt.unfoucsableColor = 0xff000000;
					}
					txt.focusable = false;
					txt.setAutoScroll_OnFocus(true);
					txt.setBound(baseList);

					listItems[i].append(txt);
				}

				baseList = getBaseInLayout(0, 8);
				
				{
					Sprite s = ((Sprite) getBaseInChipSet(1, 3));
					s.setPosition(baseList.x - baseA.x, baseList.y);
					s.setSize(baseList.width, baseList.height);
					s.focusable = false;
					listItems[i].append(s);
				}
				
				// When appended, the unread marker is child index 3, giving four children;
				// `itemAction` relies on that count to remove it.
				if (!msg.isRead)
				{
					 baseList = getBaseInLayout(0, 7);
					
					{
						Sprite s = ((Sprite) getBaseInChipSet(1, 2));
						s.setPosition(baseList.x - baseA.x, baseList.y);
						s.setSize(baseList.width, baseList.height);
						s.focusable = false;
						listItems[i].append(s);
					}	
				}
			}

			msgList = new List();
			msgList.setBound(baseA);
			msgList.setList(0, listItems);
			msgList.setActionListener(this);
			msgList.borderH = 0;
			msgList.borderV = 0;
			msgList.itemFocusBackColor = null;
			append(msgList);
		}
	}

	/**
	 * Treats the value as milliseconds and formats it in the default time zone, e.g. 0 in UTC
	 * gives "01-01 00:00".
	 */
	public static String unixTimestamp2Str(long timestamp)
	{

		String msg = "";
		SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");

		String date = formatter.format(new Date(timestamp));
		msg += date;
		Logger.debug("Benson", "unixTimestamp2Str, time = " + timestamp
				+ " data = " + date);
		return msg;
	}

	@Override
	public boolean itemAction(Object c, Component item)
	{
		if (super.itemAction(c, item))
		{
			return true;
		} else
		{
			if (item == msgList)
			{
				// On item of "system message scene" click
				Logger.debug("Benson", "SystemMessageScene list click index = "
						+ msgList.getSelectedFocus());
				Component selectedCompt = (Component) c;

				// The focus index is used directly as the manager index, so list order must match
				// the order rows were built in.
				MsgInfo msg = MessageManager.getInstance().getMessage(
						msgList.getSelectedFocus());

				// handle event
				this.msgRoot.setState(2);
				this.msgRoot.updateBar(2);
				this.msgRoot.getMsgContextScene().setMessage(msg);

				StringItem title = (StringItem) selectedCompt.getComponent(0);
				StringItem time = (StringItem) selectedCompt.getComponent(1);
				// The row is greyed and unbolded on every selection, even when the message was
				// already read.
				title.unfoucsableColor = 0xff666666;
				title.setBold(false);
				time.unfoucsableColor = 0xff666666;
				time.setBold(false);

				if (!msg.isRead)
				{
					if (selectedCompt.getComponentsCount() == 4)
					{
						// Removing index 3 drops the unread marker; the read flag and save happen
						// only when that marker was present.
						selectedCompt.remove(3);

						msg.isRead = true;
						MsgHandle.saveMessageToRMS();
					}
				}

			}

			// Returns false even after handling a list selection.
			return false;
		}

	}

}
