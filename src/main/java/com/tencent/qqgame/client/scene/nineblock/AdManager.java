/*
 * Keeps a single shared list of ads, stores it in ad.xml inside a hidden ".ad" folder under the
 * hall resource path, and downloads each ad's picture file into that folder. Construction loads
 * ad.xml, drops ads whose end time is not after Common.iSvrTimeStamp and rewrites the file, then
 * calls checkTask to resume or restart download tasks for the remaining ads. excuteGetAdEx merges
 * a server response into the list, starts downloads for new ads, rewrites ad.xml, deletes files
 * that belong to no listed ad and stores the response timestamp. Each download is written to
 * "<sPicSrc>_tmp", and the listener renames it to the bare sPicSrc on completion. Only that final
 * name counts in getAvailableAdCount.
 */
package com.tencent.qqgame.client.scene.nineblock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqgame.client.scene.MsgHandle;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.protocoljce.hall.CMDID;
import com.tencent.qqgame.core.protocoljce.hall.TAdInfoEx;
import com.tencent.qqgame.core.protocoljce.hall.TAdLocationInfo;
import com.tencent.qqgame.core.protocoljce.hall.TBodyAdExResp;
import com.tencent.qqgame.module.download.DownloadListener;
import com.tencent.qqgame.module.download.TaskManager;
import com.tencent.qqgame.module.download.TaskModel;
import com.tencent.qqgame.ui.util.FileUtil;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;
import com.tencent.qqgame.ui.util.UtilTools;
import com.tencent.qqgame.ui.util.storage.XmlHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/*
 * AdManager class
 */
public class AdManager
{
	private static final String TAG = "AdManager";
	
	/**
	 * Ends in a separator, so file names and "_tmp" names are appended directly to it.
	 */
	public static final String ADFILE_SAVEPATH = ResManager.getHallResBasePath()+File.separator+".ad" + File.separator;
	private static final String AD_CONFIGFILE = "ad.xml";

	/**
	 * Current ads; each ad's sPicSrc doubles as its download task ID and its file name in
	 * ADFILE_SAVEPATH.
	 */
	private List<AdInfo> adList;
	/**
	 * Read from the root attribute of ad.xml (default 4) and written back there; excuteGetAdEx
	 * overwrites it once per server location, so the last location's value is kept.
	 */
	public int iPlayGap;

	private static AdManager instance = null;

	/*
	 * ctor
	 */
	private AdManager()
	{
		if (adList == null)
		{
			adList = new ArrayList<AdInfo>();

			InputStream inputStream = null;

			try
			{
				// If ad.xml does not exist the list stays empty, and checkTask then has nothing to
				// resume.
				inputStream = new FileInputStream(ADFILE_SAVEPATH+AD_CONFIGFILE);
				adList = readAdsConfig(inputStream);
				Logger.debug("","--AdManager after readAdsConfig adList.size()--:"+adList.size());
			}
			catch (FileNotFoundException e)
			{
				Logger.debug("Harlow", AD_CONFIGFILE + " can't be found!!!");
			}
			catch (IOException e)
			{
				Logger.error("", "", e);
			}
			catch (SAXException e)
			{
				Logger.error("", "", e);
			}
			catch (ParserConfigurationException e)
			{
				Logger.error("", "", e);
			} finally
            {
				if (inputStream != null)
				{
					try
					{
						inputStream.close();
					} catch (Exception e)
					{
						Logger.error("", "", e);
					}
				}
            }
			
			// Runs after loading because it looks up tasks by each loaded ad's sPicSrc.
			checkTask();
		}
	}

	/*
	 * getInstance method
	 */
	public static AdManager getInstance()
	{
		if (instance == null)
		{
			instance = new AdManager();
		}

		return instance;
	}

	/*
	 * readAdsConfig method
	 */
	private List<AdInfo> readAdsConfig(InputStream inputstream) throws IOException, SAXException, ParserConfigurationException
	{
		Logger.debug("", "AdManager readAdsConfig ");
		
		List<AdInfo> result = new ArrayList<AdInfo>();
		boolean needUpdateCfg =false;
		DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder dombuilder = documentbuilderfactory.newDocumentBuilder();
		Document doc = dombuilder.parse(inputstream);
		Element rootElement = doc.getDocumentElement();

		iPlayGap = XmlHelper.getIntAttribute(rootElement, "iPlayGap", 4);

		NodeList nList = rootElement.getElementsByTagName("ad");

		for (int i = 0; i < nList.getLength(); i++)
		{
			Element tmpElement = (Element) nList.item(i);
			Logger.debug("", "AdManager readAdsConfig "+tmpElement.getNodeName());
			AdInfo ad = new AdInfo();
			ad.readConfigs(tmpElement);
			//查看广告是否还有效，结束日期iEndTime>时间戳iSvrTimeStamp表示没过期ad可以使用
			if(ad.iEndTime<=Common.iSvrTimeStamp){
				Logger.debug("", "AdManager readAdsConfig NeedUpdateCfg Common.iSvrTimeStamp:"+Common.iSvrTimeStamp);
				Logger.debug("", "AdManager readAdsConfig NeedUpdateCfg ad:"+ad.toString());
				rootElement.removeChild(tmpElement);
				needUpdateCfg=true;
			}else{
				result.add(ad);
			}
			Logger.debug("", "AdManager load ads:" + ad.toString());
		}
		
		System.gc();
		
		// The file is rewritten only when some ad was dropped; the rewrite also deletes the
		// dropped ads' picture files.
		if(needUpdateCfg){
			Logger.debug("", "AdManager readAdsConfig NeedUpdateCfg:");
			updateCfgAndclearTOutFile(result);
			Logger.debug("", "AdManager readAdsConfig NeedUpdateCfg end:");
		}

		return result;
	}

	/*
	 * adDownListener
	 */
	private DownloadListener adDownListener = new DownloadListener() {
		@Override
		public void onDownloadError(String taskID, String errorMes)
		{
			// The error is handed to a Handler on the main looper, so the task is looked up and
			// stopped on the main thread; the task ID travels in the message bundle.
			Handler handler = new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {

					case MSG_ID_NETWORK_ERROR: {
						Bundle data = msg.getData();
						String taskID = (String) data.get("TASKID");
						String errorMes = (String) data.get(" ERRORMSG");

						TaskManager tm = TaskManager.getInstance();
						TaskModel task = tm.getTask(taskID);
						System.out.println("------onDownloadError (task != null)-----:"+(task != null));
						if (task != null) {
							// 如果本地sd卡缓存没有索引到该任务,这里就不做改变,否则按下面的逻辑执行
							task.toStop();
						}
						break;
					}
					}

				}
			};// 创建handler对象

			Message msgMain = null;

			msgMain = handler.obtainMessage(MSG_ID_NETWORK_ERROR);
			Bundle data = new Bundle();
			data.putString("TASKID", taskID);
			data.putString(" ERRORMSG", errorMes);
			msgMain.setData(data);

			handler.sendMessage(msgMain);
		}

		@Override
		public void onDownloadStart(String taskID)
		{

		}

		@Override
		public void onDownloadMaxTaskWait(String taskID)
		{

		}

		@Override
		public void onDownloadUpdate(String taskID)
		{
			TaskModel task = TaskManager.getInstance().getTask(taskID);
			int value = (Integer) task.getColumnValue(3);
			Logger.debug(TAG, "onDownloadUpdate ad process=" + value);
		}

		@Override
		public void onDownloadEnd(String taskID)
		{
			// Acts only on the first ad whose sPicSrc equals the finished task's ID; a task ID
			// that matches no ad is ignored.
			for (Iterator iterator = adList.iterator(); iterator.hasNext();)
			{
				AdInfo ad = (AdInfo) iterator.next();
				if (!taskID.equals(ad.sPicSrc))
				{
					continue;
				}

			
				Logger.debug(TAG, "onDownloadEnd ad taskID=" + taskID);

				// Stops before touching files if the task ID resolves outside the ad folder.
				if (!isInAdFolder(taskID))
				{
					break;
				}

				String srcPath = ADFILE_SAVEPATH + taskID + "_tmp";

				// Any existing final file is deleted first so the rename from "<id>_tmp" to "<id>"
				// has no existing target.
				if (FileUtil.exists(srcPath))
				{
					// check file and rename
					File oldFle = new File(ADFILE_SAVEPATH + taskID);
					if (oldFle.exists())
					{
						oldFle.delete();
					}

					File inFile = new File(srcPath);
					inFile.renameTo(oldFle);
	
				}

				break;
			}
		}

		public void onDownloadContinue(String taskID)
		{
		};

		public void onDownloadPause(String taskID)
		{

		};

		public void onDownloadMaxTaskPause(String taskID)
		{

		};

	};
	/*
	 * send down load ad request
	 */
	private void startDownLoadAdFile(String taskid, String resUrl)
	{
		if (!isInAdFolder(taskid))
		{
			Logger.debug(TAG, "startDownload adFile... invalid file name=" + taskid);
			return;
		}

		TaskModel task = null;
		TaskManager tm = TaskManager.getInstance();
		task = tm.getTask(taskid);

		if (task == null)
		{
			Logger.debug(TAG, "startDownload adFile... downUrl=" + resUrl);
			Logger.debug(TAG, "startDownload adFile... ADFILE_SAVEPATH=" + ADFILE_SAVEPATH);
			task = tm.addTask(taskid, taskid + "_tmp", resUrl, ADFILE_SAVEPATH, -1L, false);
		}

		task.setListener(adDownListener);
		task.toStart();
	}
	/*
	 * 检查文件名是否位于广告目录内
	 */
	private static boolean isInAdFolder(String name)
	{
		if (name == null || name.length() == 0)
		{
			return false;
		}
		try
		{
			String base = new File(ADFILE_SAVEPATH).getCanonicalPath();
			String target = new File(ADFILE_SAVEPATH, name).getCanonicalPath();
			return target.startsWith(base + File.separator);
		}
		catch (IOException e)
		{
			return false;
		}
	}
	/*
	 * 修改广告配置
	 */
	private void updateCfgAndclearTOutFile(List<AdInfo> aList){
		try
		{
			File fle = new File(ADFILE_SAVEPATH + AD_CONFIGFILE);
			Document document = null;
			document = writeConfigs(aList);
			XmlHelper.saveDocument(document, fle);
			
			// Every file except ad.xml whose name matches no remaining sPicSrc, nor begins with its
			// "_tmp" download name (the part file and its "_config" too), is deleted.
			File adFlePath = new File(ADFILE_SAVEPATH);
            if( adFlePath.exists() && adFlePath.isDirectory() ){
                 File []subFiles = adFlePath.listFiles(new FilenameFilter(){//对于指定文件夹的遍历。
                        public boolean accept(File dir, String name) {//重写accept方法实现过滤。
                        	if(!name.equals(AdManager.AD_CONFIGFILE)){
                              return true;
                            }
                            return false;
                        }
                  });
                 for(File subFile : subFiles){
                	 Logger.debug("","--updateCfgAndclearTOutFile-- subFile.getName()="+subFile.getName());
                	 // With an empty aList nothing clears this flag, so every file but ad.xml is
                	 // deleted.
                	 boolean isToutTime=true;
                    for(AdInfo iAd : aList){
                    	Logger.debug("","--updateCfgAndclearTOutFile-- subFile.getName().equals(AD_CONFIGFILE)="+subFile.getName().equals(AD_CONFIGFILE));
                    	if(subFile.getName().equals(iAd.sPicSrc) || subFile.getName().startsWith(iAd.sPicSrc + "_tmp")){//广告还没过期
                    		isToutTime=false;
                    		break;
                    	}
                    }
                    if(isToutTime){//是过期的广告资源
                    	subFile.delete();
                    }
                 }
            }
		}catch(Exception e){
			Logger.error("", "", e);
		}
		
	}
	
	/**
	 * Builds an "ads" root carrying iPlayGap and one "ad" child per non-null entry, the layout
	 * readAdsConfig parses. It returns null when aList is null or the document cannot be created.
	 */
	private Document writeConfigs(List<AdInfo> aList){
		Document doc = null;
		try
		{
			if(aList!=null){
				doc = XmlHelper.newDocument();
				Element rootElement = doc.createElement("ads");
				rootElement.setAttribute("iPlayGap", String.valueOf(iPlayGap));
				doc.appendChild(rootElement);
				for (int i = 0; i < aList.size(); i++) {
					AdInfo tmpAd = aList.get(i);
					if (tmpAd != null) {
						rootElement.appendChild(tmpAd.writeConfigs(doc));
					}
				}
			}
		} catch (ParserConfigurationException e)
		{
			Logger.error("", "", e);
		} catch (Exception e)
		{
			Logger.error("", "", e);
		}
		return doc;
	}
	
	/*
	 * 检查下载任务列表 on process method
	 */
	public void checkTask()
	{
		Logger.debug("","--AdManager checkTask()--");
		
		TaskManager tm = TaskManager.getInstance();

		for (int j = 0; j < adList.size(); j++)
		{
			// Ads whose sPicSrc has no registered task are skipped; this method never creates
			// tasks.
			TaskModel task = tm.getTask(adList.get(j).sPicSrc);
			if(task!=null){
				Logger.debug("","--AdManager task getTaskid:--"+task.getTaskid());
				Logger.debug("","--AdManager task getState:--"+task.getState());
			}

			if (task == null)
			{
				continue;
			}

			// States 3 and 4 resume. States 0, 1 and 8 restart with the listener attached. States
			// 2, 7 and any others are left alone. Resuming and restarting both set the listener.
			int taskState = task.getDownloadState();
			switch (taskState)
			{
			case 3:
			{
				task.setListener(adDownListener);
				task.toContinue();
			}
				break;
			case 2:
			case 7:
				break;
			case 0:
			case 1:
			case 8:
			{
				task.setListener(adDownListener);
				task.toStart();
			}
				break;

			case 4:
			{
				task.setListener(adDownListener);
				task.toContinue();
			}
				break;

			default:
				break;
			}

		}// end for
	}// end check Task method
	
	//处理TAdLocationInfo
	public void excuteGetAdEx(Object data)
	{
		Object[] response = (Object[]) data;
		TBodyAdExResp tBodyAdExResp = null;
		if (response[2] != null)
			tBodyAdExResp = (TBodyAdExResp) response[2];
		int result = (Integer) response[1];
		Logger.debug("", "--excuteGetAdEx-- excuteGetAdEx=" + tBodyAdExResp + ",result=" + result);
		if (tBodyAdExResp != null && result == 0)
		{
			Logger.debug("", "--excuteGetAdEx-- (tBodyAdExResp.vecAdLocation != null)=" + (tBodyAdExResp.vecAdLocation != null) + ",result=" + result + ", tBodyAdExResp.vecAdLocation.size():" + (tBodyAdExResp.vecAdLocation != null ? tBodyAdExResp.vecAdLocation.size() : 0));
			if (tBodyAdExResp.vecAdLocation != null)
			{
              //如果本次服务器下来的数据为空，删除本地缓存
				if (tBodyAdExResp.vecAdLocation.size() <= 0)
					adList.clear();
				for (int i = 0; i < tBodyAdExResp.vecAdLocation.size(); i++)
				{
					TAdLocationInfo adLocInfo = (TAdLocationInfo) tBodyAdExResp.vecAdLocation.elementAt(i);
					if (adLocInfo != null)
					{
						iPlayGap = adLocInfo.iPlayGap;
						Logger.debug("", "--excuteGetAdEx-- iPlayGap=" + iPlayGap);
						Logger.debug("", "--excuteGetAdEx-- adLocInfo.vecAdInfoEx.size()=" + adLocInfo.vecAdInfoEx.size());
						if (adLocInfo.vecAdInfoEx.size() > 0)
						{
							for (int j = 0; j < adLocInfo.vecAdInfoEx.size(); j++)
							{
								TAdInfoEx adInfoEx = (TAdInfoEx) adLocInfo.vecAdInfoEx.elementAt(j);
								AdInfo adInfo = new AdInfo(adInfoEx);
								Logger.debug("", "--excuteGetAdEx-- adInfo="+adInfo);
								// Duplicates are found with AdInfo.equals, so a server ad whose
								// picture matches a held ad but whose end time differs is appended
								// as another entry; its download then reuses any task already
								// registered under that sPicSrc.
								boolean find = false;
								for (int k = 0; k < adList.size(); k++)
								{
									if (adList.get(k)
											.equals(adInfo))
									{
										find = true;
										break;
									}
								}
								Logger.debug("", "--excuteGetAdEx-- find="+find);
								// add to list
								if (!find)
								{
									adList.add(adInfo);
									// The download URL is the start info's resource base URL with
									// sPicSrc appended.
									startDownLoadAdFile(adInfo.sPicSrc, Common.getTStartInfo().sResBaseUrl+adInfo.sPicSrc);
								}
							}// end inner for
						}
						else
						{
							adList.clear();
						}// end vecAdInfoEx.size()
					}
				} // end for
				//更新config广告文件，和同步下TimeStamp
				updateCfgAndclearTOutFile(adList);
				// The timestamp is saved only if this command ID is found in MsgHandle.cmdList;
				// stampList is indexed in step with that list.
				int index = UtilTools.findIndexInArray(CMDID._CMDID_GETADNEW, MsgHandle.cmdList);
				if(index>=0){
					MsgHandle.stampList[index] = tBodyAdExResp.iTimeStamp;
					// 保存时间戳到rms中
					MsgHandle.saveStampInfoToRMS();
				}
			}// end if (tBodyAdExResp.vecAdLocation != null)
			Logger.debug("","--excuteGetAdEx--end adList size="+adList.size());
			Logger.debug("","--excuteGetAdEx--end getAvailableAdCount="+getAvailableAdCount());
		}
	}
	/*
	 * 返回adList
	 */
	public List<AdInfo> getAdList(){
		return adList;
	}
	/*
	 * getAvailableAdCount method
	 */
	public int getAvailableAdCount()
	{
		int nCount = 0;

		if (adList != null)
		{
			for (int i = 0; i < adList.size(); i++)
			{
				AdInfo ad = adList.get(i);
				if (ad == null)
				{
					continue;
				}
				if (FileUtil.exists(ADFILE_SAVEPATH + ad.sPicSrc))
					nCount = nCount + 1;
			}
		}
		Logger.debug(TAG, "getAvailableAdCount nCount=" + nCount);

		return nCount;
	}
	
	/**
	 * Message code shared by the error handler's obtainMessage call and its switch; it only needs
	 * to match between the two.
	 */
	public static final int MSG_ID_NETWORK_ERROR = 4;

}
