/*
 * Reacts to package install, update and removal broadcasts for games known to GameManager,
 * updating their stored state and refreshing the hall's game lists. The package name is taken from
 * the intent data and the game is looked up. Removal or install handling runs first, then the
 * visible lists are rebuilt. Broadcasts for packages GameManager does not know are logged and
 * otherwise ignored.
 */
package com.tencent.qqgame.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.qqgame.client.scene.MainHallScene;
import com.tencent.qqgame.client.scene.QQGameSystem;
import com.tencent.qqgame.client.scene.RootComponent;
import com.tencent.qqgame.client.scene.model.DownloadManager;
import com.tencent.qqgame.client.scene.model.FileExtNameFilter;
import com.tencent.qqgame.client.scene.model.Report;
import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.ui.util.Logger;

/**
 * 应用安装，卸载广播
 *
 */
public class ApplicationPackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("", "--ApplicationPackageReceiver-- action="
                + intent.getAction() + ",DataString:" + intent.getDataString());
        if ("android.intent.action.PACKAGE_ADDED".equals(intent.getAction())
                //游戏升级
                || "android.intent.action.PACKAGE_REPLACED".equals(intent.getAction())
                //游戏卸载
                || "android.intent.action.PACKAGE_REMOVED".equals(intent.getAction())) {

            String dataString = intent.getDataString();
            // Data has the form scheme:package, e.g. package:com.example.game, and everything
            // after the first colon (here com.example.game) is the package name. Data without a
            // colon is skipped.
            if (dataString != null && dataString.length() > 0
                    && dataString.indexOf(":") >= 0) {

                String packageName = dataString.substring(dataString
                        .indexOf(":") + 1, dataString.length());
                Logger.debug("", "--ApplicationPackageReceiver-- packageName="
                        + packageName);

                Game game = GameManager.getInstance().searchGamesByPackageName(
                        packageName);
                if (game != null) {
                    if ("android.intent.action.PACKAGE_REMOVED"
                            .equals(intent.getAction())) {

                        boolean uninstallManual = game.uninstallManual;
                        Logger.debug("",
                                "--ApplicationPackageReceiver-- uninstallManual="
                                        + uninstallManual);

                        // Removal is handled only when the game was flagged for manual uninstall,
                        // and the flag is reset so a later removal is not handled the same way.
                        // The game leaves GameManager only if it is paused or closed. Its
                        // downloaded files are deleted through DownloadManager with a filter built
                        // from its image URL.
                        if (uninstallManual) {
                            game.uninstallManual = false;
                            if (game.isPause() || game.isClose()) {
                                GameManager.getInstance().removeGame(game);
                            }
                            DownloadManager.getInstance().deleteFile(
                                    game,
                                    new FileExtNameFilter(".*", new String[]{game
                                            .getUnitInfo().sImageUrl}, true));
                        }

                    } else {
                        //安装或升级后将当前版本记为最高版本
                        game.getRunningInfo().setCurVersion(game.getUnitInfo().iMaxVersion);
                        // Saves all games, including the current version just set to iMaxVersion,
                        // then reports the game id with the value 2.
                        GameManager.getInstance().saveGames();

                        Report.bolckReportAdd(game.getUnitInfo().iGameId, 2);
                    }

                    // Runs after both branches. The quick-start and promote lists are refreshed
                    // only while the main hall is the current scene. The game box list, this
                    // game's action and its count of uninstalled new games are refreshed whenever
                    // a root scene exists.
                    RootComponent rootComponent = QQGameSystem.getQQGameInstance()
                            .getRootScene();
                    if (rootComponent != null) {
                        if (rootComponent.getCurrentScene() == rootComponent
                                .getMainHallScene()) {
                            MainHallScene.getGameQuickStartScene()
                                    .updateGameListIcon();
                            rootComponent.getMainHallScene()
                                    .getGamePromoteScene().updateGameList();
                        }
                        rootComponent.getGameBoxScene().updateGameList();
                        rootComponent.getGameBoxScene().updateAction(
                                String.valueOf(game.getUnitInfo().iGameId));
                        rootComponent.getGameBoxScene()
                                .updateUninstalledNewGameNum();
                    }

                    Logger.debug("", "--ApplicationPackageReceiver-- isInstall="
                            + game.isInstalled());
                }

            }

        }

    }

}
