/*
 * Keeps the list of download tasks in memory and saves it in tasks.xml under the app's file root,
 * as task elements below a tasks root element. A single instance is created the first time
 * getInstance is called; the XML file is read or created first, and then each entry becomes a
 * TaskModel. Adding, deleting and updating change both the in-memory list and the XML document,
 * and the whole document is written back after each change. Starting, pausing and stopping are
 * passed to the TaskModel itself, and the limit of three tasks is checked in two ways: all listed
 * tasks, or only blocking tasks that are loading.
 */
package com.tencent.qqgame.module.download;

import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.ui.util.FileUtil;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.storage.XmlHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TaskManager {

	public static final int MAX_DOWNLOAD_TASK = 3;

	private static TaskManager instance;

	private Document doc;
	
	/**
	 * Live list that getTaskList hands out; adding and removing go through the synchronized
	 * methods.
	 */
	private List<TaskModel> runningTasks;  //正在下载的游戏列表

	private File tasksFile;

	/**
	 * If tasks.xml is missing, an empty one with a tasks root is written. If reading or creating
	 * fails, an in-memory document is built so later calls still find a root element, but nothing
	 * has been saved to disk.
	 */
	private TaskManager() {
		try {
			runningTasks = new ArrayList<TaskModel>(MAX_DOWNLOAD_TASK);
			if (tasksFile == null) {
				tasksFile = new File(FileUtil.getFileRoot(), "tasks.xml");
			}

			if (!tasksFile.exists()) {
				tasksFile.createNewFile();
				doc = XmlHelper.newDocument();
				Element root = doc.createElement("tasks");
				doc.appendChild(root);
				XmlHelper.saveDocument(doc, tasksFile);
			} else {
				doc = XmlHelper.getDocument(tasksFile);
			}
		} catch (FileNotFoundException e) {
			Logger.debug("", "tasks.xml can't be found");

		} catch (Exception e) {
			Logger.error("", "error when creating TaskManager!!!", e);
		}
		if (doc == null) {
			try {
				doc = XmlHelper.newDocument();
				doc.appendChild(doc.createElement("tasks"));
			} catch (Exception e) {
				Logger.error("", "error when creating TaskManager!!!", e);
			}
		}
	}

	/**
	 * Only when toDelete returns false is the task removed from memory and stopped, and its config
	 * and the save path + "_" file deleted. Any exception there, such as a missing config, is
	 * ignored. The XML entry is removed in both cases.
	 */
	private void deleteTask(TaskModel task) {
		if (!task.toDelete()) {
			removeByTaskid(task.getTaskid());
			try {
				task.toStop();
				Config config = getConfig(task.getTaskid());
				File temp = new File(config.getSave() + "_");
				config.delete();
				if (temp.exists()) {
					temp.delete();
				}
			} catch (Exception e) {

			}
		}
		deleteConfig(task.getTaskid());
	}

	public static TaskManager getInstance() {
		if (null == instance) {
			instance = new TaskManager();
			// loadTasks runs after the constructor, so the document is ready before tasks are
			// built from it.
			instance.loadTasks();
		}
		return instance;
	}

	public static boolean hasInstance() {
		return null != instance;
	}

	private void loadTasks() {
		NodeList list = doc.getElementsByTagName("task");
		int len = list.getLength();
		TaskModel tmpTask = null;
		for (int i = 0; i < len; i++) {
			Element e = (Element) list.item(i);
			String configPath = e.getAttribute("config");
			try {
				// An entry with no config attribute, or one whose config fails to load, is built
				// straight from its own attributes; a size that is not a number makes parseLong
				// throw out of loadTasks.
				if (configPath == null || "".equals(configPath)) {//老的config存储在xml中
					String id = e.getAttribute("id");
					String name = e.getAttribute("name");
					String url = e.getAttribute("url");
					String save = e.getAttribute("save");
					long size = Long.parseLong(e.getAttribute("size"));
					boolean blocking = Boolean.parseBoolean(e.getAttribute("blocking"));
					runningTasks.add(new TaskModel(id, name, url, save, size, blocking));
				} else {//现在用的configPath作为任务config的保存
					Config config = ConfigFactory.loadConfig(configPath);
					tmpTask = new TaskModel(config);
					runningTasks.add(tmpTask);
				}
			} catch (Exception exception) {
				String id = e.getAttribute("id");
				String name = e.getAttribute("name");
				String url = e.getAttribute("url");
				String save = e.getAttribute("save");
				long size = Long.parseLong(e.getAttribute("size"));
				boolean blocking = Boolean.parseBoolean(e.getAttribute("blocking"));
				runningTasks.add(new TaskModel(id, name, url, save, size, blocking));
			}
		}
	}

	private void saveTask(String id, String name, String url, String save, long size, boolean blocking) {
		try {
			Element root = doc.getDocumentElement();
			Element task = doc.createElement("task");
			task.setAttribute("id", id);
			// The config path is save + name + "_config": save "/sd/games/" and name "chess" give
			// "/sd/games/chess_config".
			task.setAttribute("config", save + name + "_config");/* 存储ConfigPath路径 */
			task.setAttribute("name", name);
			task.setAttribute("url", url);
			task.setAttribute("save", save);
			task.setAttribute("size", String.valueOf(size));
			task.setAttribute("blocking", String.valueOf(blocking));
			root.appendChild(task);

			XmlHelper.saveDocument(doc, tasksFile);
		} catch (Exception e) {
			Logger.error("", "error when saving Tasks", e);
		}
	}

	/**
	 * Ids are not checked: adding the same id twice makes two entries, and getTask and
	 * deleteConfig then act only on the first match.
	 */
	public synchronized TaskModel addTask(String id, String name, String url, String save, long size, boolean blocking) {
		TaskModel task = new TaskModel(id, name, url, save, size, blocking);
		runningTasks.add(task);
		saveTask(id, name, url, save, size, blocking);
		return task;
	}
	
	/**
	 * The task id is the game id as a string. Only the in-memory entry and the XML entry are
	 * removed; files on disk are left in place.
	 */
	public void checkDownloadUrlAndDelete(Game game) {
		if(game != null){
			TaskModel task;
			task = getTask(String.valueOf(game.getUnitInfo().iGameId));
			Logger.debug("",  "--checkDownloadUrlAndDelete-- task="+task);
			if(task != null){
				Logger.debug("",  "--checkDownloadUrlAndDelete-- taskid="+task.getTaskid());
				removeByTaskid(task.getTaskid());
				deleteConfig(task.getTaskid());
			}
		}

	}

	/**
	 * Removes only the first element with this id and saves the file even when nothing matched.
	 */
	public synchronized void deleteConfig(String taskid) {
		Element root = doc.getDocumentElement();
		NodeList list = root.getElementsByTagName("task");
		int len = list.getLength();
		for (int i = 0; i < len; i++) {
			Element e = (Element) list.item(i);
			if (e.getAttribute("id").equals(taskid)) {
				root.removeChild(e);
				break;
			}
		}
		try {
			XmlHelper.saveDocument(doc, tasksFile);
		} catch (Exception e) {
			Logger.error("", "error when deleting config!!!", e);
		}
	}

	public void deleteTask(String taskid) {
		TaskModel task = getTask(taskid);
		if (task != null) {
			deleteTask(task);
		}
	}

	/**
	 * Returns null when the id has no entry, the entry has no config path, or loading the config
	 * fails.
	 */
	public Config getConfig(String taskid) {
		Element root = doc.getDocumentElement();
		NodeList list = root.getElementsByTagName("task");
		int len = list.getLength();
		String configPath = null;
		for (int i = 0; i < len; i++) {
			Element e = (Element) list.item(i);
			if (e.getAttribute("id").equals(taskid)) {
				configPath = e.getAttribute("config");
				break;
			}
		}

		Config config = null;
		if (configPath == null || configPath.equals("")) {
			return config;
		}
		try {
			config = ConfigFactory.loadConfig(configPath);
		} catch (Exception e) {
		}
		return config;
	}

	public TaskModel getTask(String taskid) {
		for (TaskModel task : runningTasks) {
			if(task.getTaskid() == null){
				continue;
			}
			if (task.getTaskid().equals(taskid)) {
				return task;
			}
		}
		return null;
	}

	/**
	 * Returns null only for an empty list; any other out-of-range index makes get throw.
	 */
	public TaskModel getTaskAt(int index){
		if(runningTasks != null && runningTasks.size() > 0){
			return runningTasks.get(index);
		}
		return null;
	}
	
	public List<TaskModel> getTaskList() {
		return runningTasks;
	}


	public int getTaskSize() {
		return runningTasks != null ? runningTasks.size() : 0;
	}


	/**
	 * 当前不能添加task任务
	 * 
	 * @return
	 */
	public synchronized boolean isDownloadRestrict() {
		// Counts every listed task, paused ones too: with three tasks and one paused this is true
		// while isMaxTask is false.
		return runningTasks.size() >= MAX_DOWNLOAD_TASK;
	}
	
	/**
	 *	正在下载的任务个数，如果达到3个，则不能开始下载之前的任务
	 * @return
	 */
	public synchronized boolean isMaxTask() {
		int tmpTaskSize = 0;
		for(TaskModel taskmodel : runningTasks){
			if(taskmodel.isBlocking() && taskmodel.isLoading()){
				Logger.debug("", "--isMaxTask-- taskID="+taskmodel.getTaskid());
				tmpTaskSize++ ;
			}

		}
		return tmpTaskSize >= MAX_DOWNLOAD_TASK;
	}

	/**
	 * 是否该游戏记录在任务列表里
	 * 
	 * @param game
	 * @return
	 */
	public boolean isTaskInList(Game game) {
		return getTask(String.valueOf(game.getUnitInfo().iGameId)) != null;
	}

	public void pauseTask(TaskModel task) {
		task.toPause();
	}

	public synchronized void recycle() {
		Logger.debug("", "--TaskMananger recycle--");
		for(TaskModel task : runningTasks){
				Logger.debug("","recycle id="+task.getTaskid());
				task.recycle();
		}
	}

	public synchronized void removeByTaskid(String taskid) {
		// The iterator's remove avoids ConcurrentModificationException, and every entry with this
		// id is removed, not just the first.
		for (Iterator<TaskModel> it = runningTasks.iterator(); it.hasNext();) {// 一边遍历的同时,一边remove()
			TaskModel temp = it.next();
			if (temp.getTaskid().equals(taskid)) {
				it.remove();
			}
		}
	}

	public void startTask(TaskModel task) {
		task.toStart();
	}

	/**
	 * Resumes at most one task per call: the first one waiting because the task limit was reached.
	 */
	public synchronized void startWaitingTask() {
		for (TaskModel task : runningTasks) {
			if (task.isMaxTaskWait()) {
				task.toContinue();
				break;
			}
		}
	}

	public void stopTask(TaskModel task) {
		task.toStop();
	}

	/**
	 * Updates the config and save attributes of the first entry whose id matches, then writes the
	 * whole document.
	 */
	public synchronized void updateConfigPath(Config config) {
		Element root = doc.getDocumentElement();
		NodeList list = root.getElementsByTagName("task");
		int len = list.getLength();
		for (int i = 0; i < len; i++) {
			Element e = (Element) list.item(i);
			if (e.getAttribute("id").equals(config.getId())) {
				e.setAttribute("config", config.getConfigPath());
				e.setAttribute("save", config.getSave());
				break;
			}
		}
		try {
			XmlHelper.saveDocument(doc, tasksFile);
		} catch (Exception e) {
			Logger.error("", "error when Updating config path!!!", e);
		}
	}
}
