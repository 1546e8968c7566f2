/*
 * Downloads the splash package named in a splash response and keeps it in the hall resource folder
 * under .splash. executeGetSplash reads the server reply and records its timestamp through
 * MsgHandle. For a ".pak" URL it calls startDownLoadSplashFile, which reuses or registers the
 * "splash_download" task in TaskManager and attaches the shared listener. The task writes to
 * CommSplash.pak_tmp; when the download ends the listener swaps that file in for CommSplash.pak,
 * and on error it stops the task from the main thread. checkTask resumes or restarts that same
 * task according to its download state, so every path works on the one task id.
 */
package com.tencent.qqgame.client.scene.model;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqgame.client.scene.MsgHandle;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.protocoljce.hall.CMDID;
import com.tencent.qqgame.core.protocoljce.hall.TBodySplashResp;
import com.tencent.qqgame.module.download.DownloadListener;
import com.tencent.qqgame.module.download.TaskManager;
import com.tencent.qqgame.module.download.TaskModel;
import com.tencent.qqgame.ui.util.FileUtil;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;
import com.tencent.qqgame.ui.util.UtilTools;

import java.io.File;

public class SplashFileDownLoader
{
  private static final String TAG = "SplashFileDownLoader";
  public static final int MSG_ID_NETWORK_ERROR = 4;
  private static SplashFileDownLoader instance;
  /**
   * Folder path that ends in a separator, so file names are appended directly, e.g. base +
   * "/.splash/" + "CommSplash.pak".
   */
  public static final String SPLASHFILE_SAVEPATH = ResManager.getHallResBasePath() + 
    File.separator + ".splash" + File.separator;

  public static final String SPLASHFILE_NAME = "CommSplash.pak";

  /**
   * The listener's end handler compares against the same literal, so both must stay equal.
   */
  private static final String SPLASHFILE_DOWNTASK = "splash_download";

  /**
   * One listener per instance; startDownLoadSplashFile and checkTask both attach it to the splash
   * task.
   */
  private DownloadListener splashDownListener = new DownloadListener() {
    public void onDownloadStart(String taskId) {
    }

    public void onDownloadUpdate(String taskId) {
      // Logs column 3 of the task as the progress value.
      Logger.debug("SplashFileDownLoader", "onDownloadUpdate splash process=" + 
        ((Integer)TaskManager.getInstance().getTask(taskId).getColumnValue(3)).intValue());
    }

    public void onDownloadEnd(String taskId)
    {
      // Only the splash task triggers the file swap; other task ids are ignored.
      if (taskId.equals("splash_download")) {
        Logger.debug("SplashFileDownLoader", "onDownloadEnd splash taskID=" + taskId);
        String destFile = SplashFileDownLoader.SPLASHFILE_SAVEPATH + SplashFileDownLoader.SPLASHFILE_NAME + "_tmp";
        // The swap happens only if the temporary file exists, so an end without output leaves the
        // current CommSplash.pak in place.
        if (FileUtil.exists(destFile)) {
          File file = new File(SplashFileDownLoader.SPLASHFILE_SAVEPATH + SplashFileDownLoader.SPLASHFILE_NAME);
          // The old package is deleted before the temporary file is renamed onto its name.
          if (file.exists()) {
            file.delete();
          }
          File tmpFile = new File(destFile);
          tmpFile.renameTo(file);
        }
      }
    }

    public void onDownloadError(String taskId, String errorMsg) {
      // The handler is bound to the main looper, so the stop call below runs on the main thread
      // whichever thread reports the error.
      Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
          // 4 matches MSG_ID_NETWORK_ERROR; the task is looked up again by id and stopped only if
          // the manager still holds it.
          if (msg.what == 4) {
            Bundle b = msg.getData();
            String taskId = (String)b.get("TASKID");
            String errorMsg = (String)b.get(" ERRORMSG");
            TaskModel task = TaskManager.getInstance().getTask(taskId);
            System.out.println("------onDownloadError (task != null)-----:" + (task != null));
            if (task != null)
              task.toStop();
          }
        }
      };
      Message msg = handler.obtainMessage(4);
      Bundle b = new Bundle();
      b.putString("TASKID", taskId);
      b.putString(" ERRORMSG", errorMsg);
      msg.setData(b);
      handler.sendMessage(msg);
    }

    public void onDownloadContinue(String taskId)
    {
    }

    public void onDownloadPause(String taskId)
    {
    }

    public void onDownloadMaxTaskWait(String taskId)
    {
    }

    public void onDownloadMaxTaskPause(String taskId)
    {
    }
  };

  /**
   * Created lazily on first call; this instance carries the listener that checkTask attaches.
   */
  public static SplashFileDownLoader getInstance()
  {
    if (instance == null) {
      instance = new SplashFileDownLoader();
    }

    return instance;
  }

  private void startDownLoadSplashFile(String downUrl)
  {
    TaskManager taskManager = TaskManager.getInstance();
    // An existing task with this id is reused, so repeated responses do not register a second
    // task.
    TaskModel task = taskManager.getTask("splash_download");
    if (task == null) {
      Logger.debug("SplashFileDownLoader", "startDownload SplashFile... downUrl=" + downUrl);
      Logger.debug("SplashFileDownLoader", "startDownload SplashFile... SPLASHFILE_SAVEPATH=" + SPLASHFILE_SAVEPATH);
      task = taskManager.addTask("splash_download", SPLASHFILE_NAME + "_tmp", downUrl, SPLASHFILE_SAVEPATH, -1L, false);
    }
    // The listener is set on every call, because a reused task may not carry it.
    task.setListener(this.splashDownListener);
    task.toStart();
  }

  public static void checkTask() {
    Logger.debug("", "--SplashFileDownLoader checkTask()--");
    TaskModel task = TaskManager.getInstance().getTask("splash_download");
    if (task != null) {
      Logger.debug("", "--SplashFileDownLoader task getTaskid:--" + task.getTaskid());
      Logger.debug("", "--SplashFileDownLoader task getState:--" + task.getState());
    }
    if (task != null) {
      int taskStatus = task.getDownloadState();
      // Download states 2 and 7 leave the task alone, 3 and 4 continue it, and 0, 1 and 8 reattach
      // the listener and start it; any other state, or no task, does nothing.
      if ((taskStatus == 2) || (taskStatus == 7))
      {
        return; } if (taskStatus == 3) {
        task.toContinue();
      }
      else if ((taskStatus == 1) || (taskStatus == 0) || (taskStatus == 8)) {
        task.setListener(getInstance().splashDownListener);
        task.toStart();
      } else if (taskStatus == 4)
        task.toContinue();
    }
  }

  public void executeGetSplash(Object respObj)
  {
    Logger.debug("", "--executeGetSplash--");
    // The response is an array whose index 1 holds the Integer result code and index 2 the splash
    // body; a null body skips everything, including the delete branch.
    Object[] msgs = (Object[])respObj;

    TBodySplashResp tBodySplashResp = (TBodySplashResp)msgs[2];
    int result = ((Integer)msgs[1]).intValue();

    if (tBodySplashResp != null)
      try {
        Logger.debug("", "executeGetSplash result == Const.HALL_RET_SUCC...");
        if (result == 0) {
          // Position of the GETSPLASH command in MsgHandle.cmdList, which picks the matching slot
          // in stampList.
          int index = UtilTools.findIndexInArray((short)CMDID._CMDID_GETSPLASH, MsgHandle.cmdList);
          Logger.debug("", "executeGetSplash...index:" + index);

          Logger.debug("", "executeGetSplash...tBodySplashResp.sSplashImageUrl:" + tBodySplashResp.sSplashImageUrl);
          Logger.debug("", "executeGetSplash...tBodySplashResp.iTimeStamp:" + tBodySplashResp.iTimeStamp);
          Logger.debug("", "executeGetSplash...tBodySplashResp.sSplashMsg:" + tBodySplashResp.sSplashMsg);
          Logger.debug("", "executeGetSplash...tBodySplashResp.toString:" + tBodySplashResp.toString());

          // A negative index or an empty URL skips both the timestamp update and the download.
          if ((index >= 0) && (tBodySplashResp.sSplashImageUrl != null) && (!tBodySplashResp.sSplashImageUrl.equals("")))
          {
            // The timestamp is stored and saved even when the URL is not a ".pak", so only the
            // download depends on the extension.
            MsgHandle.stampList[index] = tBodySplashResp.iTimeStamp;
            Logger.debug("", "executeGetSplash MsgHandle.stampList[" + index + "]:" + MsgHandle.stampList[index]);
            MsgHandle.saveStampInfoToRMS();

            Logger.debug("", "executeGetSplash FileUtil.getExtension(tBodySplashResp.sSplashImageUrl):" + FileUtil.getExtension(tBodySplashResp.sSplashImageUrl));
            Logger.debug("", "executeGetSplash (FileUtil.getExtension(tBodySplashResp.sSplashImageUrl).equals(.pak)):" + FileUtil.getExtension(tBodySplashResp.sSplashImageUrl).equals(".pak"));
            if (FileUtil.getExtension(tBodySplashResp.sSplashImageUrl).equals(".pak")) {
              // The URL in the response is relative and gets sResBaseUrl from the start info as
              // its prefix.
              startDownLoadSplashFile(Common.getTStartInfo().sResBaseUrl + tBodySplashResp.sSplashImageUrl);
            }
          }
        } else {
          // Any non-zero result deletes the cached package.
          String destFile = SPLASHFILE_SAVEPATH + SPLASHFILE_NAME;
          File file = new File(destFile);
          if (file.exists())
            file.delete();
        }
      }
      catch (Exception e)
      {
        // Any exception raised inside the try block is logged here and not rethrown.
        Logger.error("", "", e);
      }
  }
}
