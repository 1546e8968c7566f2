/*
 * Keeps five per-category registries of objects (bitmaps, threads, projects, studio windows,
 * everything else) and shows them in a tabbed monitor dialog where any entry can be released.
 * addReference sorts each object into a list by type. showView reads every list, builds one render
 * per object through createRender, and tags each render with its object, so the confirm dialog
 * from createListener and showFreeComfirm can pass that object to actionFree. countDraw counts
 * calls per toString key in a shared table that the image and studio-window renders display. A
 * last tab shows memory, screen and frame-rate figures.
 */
package com.tencent.qqgame.ui.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.KeyEvent;

import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.Dialog;
import com.tencent.qqgame.ui.item.ImageItem;
import com.tencent.qqgame.ui.item.List;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.item.Tab;
import com.tencent.qqgame.ui.item.TextItem;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Hashtable;
import java.util.Vector;

public class ResourceViewer
{
    /**
     * Tab captions in slot order; the index fields set in the static block must stay aligned with
     * these positions, and the array length fixes how many registries exist.
     */
    private static String title[] = {"图像", "线程", "模块", "场景", "其他"};
    /**
     * One registry per caption; showView builds one tab from each, in this order.
     */
    private static WeakReferenceVector vectorList[] = new WeakReferenceVector[title.length];

    private static int ImageIndex;
    private static int ThreadIndex;
    private static int ProjectIndex;
    private static int SceneIndex;
    private static int OhterIndex;

    /**
     * Key under which showView attaches each listed object to its render, and under which the
     * confirm dialog reads it back.
     */
    private static final int Key_Object_RefObj = 0;

    static {
        for (int i = 0; i < title.length; i++) {
            vectorList[i] = new WeakReferenceVector();
        }

        // Slots 0 to 4 follow the order of the title array, so tab i lists the objects routed to
        // index i.
        ImageIndex = 0; //图片索引
        ThreadIndex = 1; //线程物体索引
        ProjectIndex = 2; //工程索引
        SceneIndex = 3; //场景
        OhterIndex = 4; //其他
    }

    /**
     * 释放资源.返回值true表示释放成功,否则表示未释放
     */
    public static boolean actionFree(Object obj) {
        // A null object is reported as not released.
        if (obj == null)
            return false;

        if (obj instanceof Bitmap) {
            try {
                ((Bitmap) obj).recycle();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (obj instanceof Project) {
            try {
                ((Project) obj).recycle();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (obj instanceof Thread) {
            try {
                ((Thread) obj).interrupt();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (obj instanceof StudioWindow) {
            // A studio window is released by freeing the file resources its project loaded for its
            // scene, the same call createStudioWindowRender makes after its snapshot.
            try {
                StudioWindow stdWin = ((StudioWindow) obj);
                stdWin.getProject().freeFileRes(stdWin.getScene());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached for unrecognised types and for any failed release except a thread.
        return false;
    }

    /**
     * 添加一个对象的引用
     *
     * @param obj 对象引用
     */
    public static void addReference(Object obj) {
        // The instanceof order matches createRender, so each object is listed in the tab whose
        // render fits its type; null is ignored.
        if (obj != null) {
            if (obj instanceof Bitmap) {
                vectorList[ImageIndex].addReference(obj);
            } else if (obj instanceof Project) {
                vectorList[ProjectIndex].addReference(obj);
            } else if (obj instanceof Thread) {
                vectorList[ThreadIndex].addReference(obj);
            } else if (obj instanceof StudioWindow) {
                vectorList[SceneIndex].addReference(obj);
            } else
                vectorList[OhterIndex].addReference(obj);

        }
    }

    /**
     * Draw counts keyed by toString, so two objects whose toString is equal share one count.
     */
    private static Hashtable<String, Integer> countTable = new Hashtable<String, Integer>();

    /**
     * 绘制计数
     */
    public static void countDraw(Object obj) {
        // The first call for a key stores 1 and each later call adds 1.
        String key = obj.toString();
        Integer val = countTable.get(key);

        Integer prog = null;
        if (val != null) {
            prog = Integer.valueOf(val.intValue() + 1);
        } else
            prog = Integer.valueOf(1);

        countTable.put(key, prog);
    }

    public static Component createImageRender(final Bitmap bmp, int width, int height) {
        Component itemImageReanderItem = new Component() {

            StringItem info;

            @Override
            public void paint(Canvas g) {
                super.paint(g);

                if (bmp.isRecycled())
                    return;
                try {
                    //顶格显示

                    Rect srcRect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());

                    // Width is capped at three times the height, so wide images are not stretched
                    // across the whole row.
                    int tmpw = getWidth() - 4;
                    if (tmpw > getHeight() * 3)
                        tmpw = getHeight() * 3;

                    // Example: a 200x60 component and a 400x100 bitmap give tmpw 196, capped to
                    // 180; zoom is min(180/400, 56/100) = 0.45, so the image is drawn at 180x45.
                    float zoomz = Math.min((tmpw) * 1.0f / bmp.getWidth(), (getHeight() - 4) * 1.0f / bmp.getHeight());

                    int tw = (int) (bmp.getWidth() * zoomz);
                    int th = (int) (bmp.getHeight() * zoomz);
                    // A floor of 8 pixels keeps a tiny or very thin bitmap visible.
                    if (tw < 8)
                        tw = 8;

                    if (th < 8)
                        th = 8;

                    // Rect takes right and bottom edges, so the image fills x 2..2+tw and y 4..4+th.
                    Rect destrt = new Rect(2, 4, 2 + tw, 4 + th);

                    // The bitmap can be recycled from the confirm dialog while this render is
                    // shown, so this is checked again just before drawing.
                    if (!bmp.isRecycled())
                        g.drawBitmap(bmp, srcRect, destrt, paint);

                    // The size and count labels are created on the first paint only, so they are
                    // appended once and the draw count shown is the one at that moment.
                    if (info == null) {
                        info = new StringItem();
                        String szStr = bmp.getWidth() + "x" + bmp.getHeight();
                        info.setString(szStr);
                        info.setPosition(getWidth() - info.getWidth() - 6, 0);
                        info.frontColor = 0xFFFF0000;
                        append(info);

                        Integer val = countTable.get(bmp.toString());
                        if (val != null) {
                            String tmpstr = "绘制:" + val;
                            StringItem drawNums = new StringItem();
                            drawNums.setString(tmpstr);
                            drawNums.setPosition(getWidth() - drawNums.getWidth() - 6,
                                    info.getY() + info.getHeight() - 4);
                            drawNums.frontColor = 0xFFFF0000;
                            append(drawNums);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };
        itemImageReanderItem.setSize(width, height);

        return itemImageReanderItem;
    }

    /**
     * The returned component is a list's selection listener: the selected entry arrives as cmdObj,
     * is cast to Component, and opens the release confirmation over shower.
     */
    public static Component createListener(final Component shower) {
        return new Component() {
            public boolean itemAction(Object cmdObj, Component src) {
                if (super.itemAction(cmdObj, src)) {
                    return true;
                }

                if (cmdObj != null) {
                    showFreeComfirm((Component) cmdObj, shower);
                    return true;
                }
                return false;
            }
        };
    }

    public static Component createObjectRender(Object objc, int width, int height) {
        final StringItem objectRenderItem = new StringItem("无信息");
        objectRenderItem.setAutoScroll_OnFocus(true);
        objectRenderItem.frontColor = 0XFFFFFFFF;
        objectRenderItem.focusFrontColor = 0xFFFF0000;

        if (objc != null) {
            // The Throwable is made here, so the suffix names the first frame outside this class
            // after its outermost frame; when reached from showView, that is the code that opened
            // the viewer.
            String info = locationInfo(ResourceViewer.class.getName(), new Throwable());
            objectRenderItem.setString(objc.toString() + "[" + info + "]");
        }
        objectRenderItem.setSize(width, height);

        return objectRenderItem;
    }

    public static Component createProjectRender(Project objc, int width, int height) {
        final StringItem objectRenderItem = new StringItem("无信息");
        objectRenderItem.setAutoScroll_OnFocus(true);
        objectRenderItem.frontColor = 0XFFFFFFFF;
        objectRenderItem.focusFrontColor = 0xFFFF0000;

        // Without a path the default placeholder text stays; objc itself must not be null.
        if (objc.getPath() != null)
            objectRenderItem.setString(objc.getPath());
        objectRenderItem.setSize(width, height);
        return objectRenderItem;
    }

    public static Component createRender(Object objc, int width, int height) {
        Component render = null;

        // Returns null for a null object; showView then leaves that list slot empty.
        if (objc != null) {
            if (objc instanceof Bitmap) {
                render = createImageRender((Bitmap) objc, width, height);
            } else if (objc instanceof Project) {
                render = createProjectRender((Project) objc, width, height);
            } else if (objc instanceof Thread) {
                render = createThreadRender((Thread) objc, width, height);
            } else if (objc instanceof StudioWindow) {
                render = createStudioWindowRender((StudioWindow) objc, width, height);
            } else
                render = createObjectRender(objc, width, height);
        }

        return render;
    }

    public static Component createStudioWindowRender(StudioWindow objc, int width, int height) {
        Component renderItem = new Component();
        renderItem.frameColor = 0xFF888888;
        if (objc.getScene() != null) {
            ImageItem image = new ImageItem();

            // Takes a full-size snapshot of the scene into an offscreen bitmap.
            Bitmap imgbmp = Bitmap.createBitmap(objc.getScene().getWidth(), objc.getScene().getHeight(),
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(imgbmp);
            int ix = objc.getX();
            int iy = objc.getY();
            // Shifting by the window's own position maps its origin to the snapshot's top-left
            // corner.
            canvas.translate(-ix, -iy);
            // File resources are loaded only for the draw and freed right after it, so the
            // snapshot leaves them as it found them.
            objc.getProject().initFileRes(objc.getScene());
            objc.draw(canvas);
            objc.getProject().freeFileRes(objc.getScene());
            canvas.translate(ix, iy);

            int bmpW = width;
            // The preview may be twice the row height; both sides are floored at 4 to keep the
            // bitmap valid.
            int bmpH = height * 2;

            if (bmpW < 4)
                bmpW = 4;
            if (bmpH < 4)
                bmpH = 4;

            Bitmap newbmp = Bitmap.createBitmap(bmpW, bmpH, Bitmap.Config.ARGB_8888);
            // Leaves 40 pixels of width unused. Example: width 300, height 60 and a 480x320 scene
            // give a 300x120 target, zoom min(260/480, 120/320) = 0.375, so the scene is drawn at
            // 180x120.
            float zoom = Math.min((bmpW - 40) * 1.0f / imgbmp.getWidth(), bmpH * 1.0f / imgbmp.getHeight());
            Canvas gr = new Canvas(newbmp);
            gr.drawBitmap(imgbmp, new Rect(0, 0, imgbmp.getWidth(), imgbmp.getHeight()), new Rect(
                    0, 0, (int) (imgbmp.getWidth() * zoom), (int) (imgbmp.getHeight() * zoom)),
                    null);

            // The full-size snapshot is needed only for the copy above.
            imgbmp.recycle();

            image.initImage(newbmp, 1);

            final StringItem objectRenderItem = new StringItem("无信息");
            objectRenderItem.setAutoScroll_OnFocus(true, renderItem);
            objectRenderItem.frontColor = 0XFFFFFFFF;
            objectRenderItem.focusFrontColor = 0xFFFF0000;
            if (objc != null) {
                String info = locationInfo(ResourceViewer.class.getName(), new Throwable());
                objectRenderItem.setString(objc.toString() + "[" + info + "]");
                objectRenderItem.setSize(width - 3, objectRenderItem.getHeight());
            }

            // Label at the top, preview below it; the container height is derived from the
            // preview's bottom plus 2.
            objectRenderItem.setPosition(0, 2);
            image.setPosition(0, objectRenderItem.getY() + objectRenderItem.getHeight());

            renderItem.setSize(width, image.getY() + image.getHeight() + 2);
            renderItem.append(objectRenderItem);
            renderItem.append(image);
        } else {
            renderItem.setSize(width, height);
            final StringItem objectRenderItem = new StringItem("无信息");
            objectRenderItem.setAutoScroll_OnFocus(true, renderItem);
            objectRenderItem.frontColor = 0XFFFFFFFF;
            objectRenderItem.focusFrontColor = 0xFFFF0000;
            if (objc != null) {
                String info = locationInfo(ResourceViewer.class.getName(), new Throwable());
                objectRenderItem.setString(objc.toString() + "[" + info + "]");
                objectRenderItem.setSize(width - 3, objectRenderItem.getHeight());
            }
            renderItem.append(objectRenderItem);
        }

        // objc.toString is called here, so a null window is not handled by this method.
        Integer val = countTable.get(objc.toString());
        if (val != null) {
            String tmpstr = "绘制:" + val;
            StringItem drawNums = new StringItem();
            drawNums.setString(tmpstr);
            drawNums.setPosition(width - drawNums.getWidth() - 6, drawNums.getHeight() + 8);
            drawNums.frontColor = 0xFFFF0000;
            renderItem.append(drawNums);
        }
        return renderItem;
    }

    public static Component createThreadRender(Thread objc, int width, int height) {
        final StringItem threadRenderItem = new StringItem("无信息");
        threadRenderItem.setAutoScroll_OnFocus(true);
        threadRenderItem.frontColor = 0XFFFFFFFF;
        threadRenderItem.focusFrontColor = 0xFFFF0000;

        if (objc != null) {
            StringBuffer stBuf = new StringBuffer();
            StackTraceElement[] stack = objc.getStackTrace();
            if (stack != null) {
                boolean first = true;
                // Reads at most the first 20 frames and drops any containing ".wait(" or "sleep",
                // so idle threads show the frame where they block rather than the blocking call.
                for (int i = 0; i < 20 && i < stack.length; i++) {
                    String st1 = stack[i].toString();
                    if (st1.indexOf(".wait(") == -1 && st1.indexOf("sleep") == -1) {
                        if (!first) {
                            stBuf.append("   ");
                        }
                        first = false;
                        stBuf.append(st1);
                    }
                }
            }

            // Text is name, alive flag, the kept frames joined by three spaces, then the thread's
            // toString.
            threadRenderItem.setString(objc.getName() + "(" + ((objc.isAlive()) ? "活动" : "非活动") + ") [" + stBuf
                    + "] " + objc);

        }
        threadRenderItem.setSize(width, height);

        return threadRenderItem;
    }

    public static String getSystemInfo(String totMem, String freeMem, int fps) {
        StringBuffer systemInfoBuf = new StringBuffer();
        systemInfoBuf.append("总内存：" + totMem + "\r\n");
        systemInfoBuf.append("剩内存：" + freeMem + "\r\n");
        // Lines are joined with CRLF; memory and fps come from the caller, the screen figures are
        // read now.
        systemInfoBuf.append("逻辑屏：" + SystemManager.getLogicalWidth() + "x" + SystemManager.getLogicalHeight() + "\r\n");
        systemInfoBuf.append("物理屏：" + SystemManager.getPhysicalWidth() + "x" + SystemManager.getPhysicalHeight()
                + "\r\n");
        Rect rect = new Rect();
        // The visible frame is measured on the activity's decor view at the time of the call, so
        // it reflects the current full-screen state.
        SystemManager.getInstance().getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        systemInfoBuf.append("可见区：" + rect + "\r\n");
        systemInfoBuf.append("显示屏：" + SystemManager.getInstance().getDisplayMetrics() + "\r\n");
        systemInfoBuf.append("帧频率：" + fps + "FPS");
        return systemInfoBuf.toString();
    }

    /**
     * Prints t's stack trace to text and returns the frame text after the last line that contains
     * location, without its leading "at ", or null if location or either line break is not found.
     */
    private static String locationInfo(String location, Throwable t) {
        StringWriter uppfix;
        PrintWriter pw;
        String stacktrace;
        String exception;
        String newline;
        int max;
        int begin1;
        int end1;

        uppfix = new StringWriter();
        pw = new PrintWriter(uppfix);
        // The buffer is cleared after copying the trace, so the writer keeps nothing.
        synchronized (uppfix) {
            t.printStackTrace(pw);
            stacktrace = uppfix.toString();
            uppfix.getBuffer().setLength(0);
        }

        begin1 = stacktrace.lastIndexOf(location);
        // -1 is the not-found result of indexOf and lastIndexOf, used for the checks below.
        max = -1;
        if (begin1 == -1)
            return (null);

        newline = System.getProperty("line.separator");
        // Moves to the end of the matching line, then to the end of the next line; that next line
        // is the frame returned.
        begin1 = stacktrace.indexOf(newline, begin1);
        if (begin1 == max)
            return (null);

        end1 = begin1 + newline.length();
        begin1 = stacktrace.indexOf(newline, end1);
        if (begin1 == max)
            return (null);

        // Searching back from the second line end finds the "at " that starts the following frame.
        end1 = stacktrace.lastIndexOf("at ", begin1);
        if (end1 == max)
            return null;
        end1 += "at ".length();
        exception = stacktrace.substring(end1, begin1);

        return exception;
    }

    public static void setFullScreenAndUpdate(final TextItem systemInfo, boolean fullsceen, final String totMem,
            final String freeMem, final int fps) {
        SystemManager.getInstance().setFullScreen(fullsceen);
        // Waits one second on a new thread before re-reading, so the visible frame reported is
        // read after the full-screen change has had time to take effect; memory and fps stay as
        // captured when showView opened.
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                systemInfo.setString(getSystemInfo(totMem, freeMem, fps));
            }
        }.start();
    }

    /**
     * One shared instance, because the dialog listener recognises the release command by identity.
     */
    private static Component leftConfirm = new StringItem("释放");

    public static boolean showFreeComfirm(final Component listItem, Component shower) {
        Dialog dialog = new Dialog(null, null, null) {
            public boolean keyPressed(int keyCode) {
                // Back disposes the dialog only when the base dialog has not handled the key.
                if (super.keyPressed(keyCode)) { //如果当前窗口在这个方法中已经处理了，则不传递给上一层
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dispose();
                    return true;
                }
                return false;
            }
        };
        dialog.setTitle(new StringItem("详情"));
        dialog.setSoftCMD(null, null);
        dialog.setCmdBarBgColor(new int[] {0xff115F8D, 0xff46ACE3, 0xff1B7EB7, 0xff0C5783, 0xff0C5884, 0xff003D61});
        dialog.setSoftCMD(leftConfirm, new StringItem("关闭"));

        dialog.setActionListener(new Component() {
            public boolean itemAction(Object cmdObj, Component src) {
                if (super.itemAction(cmdObj, src)) {
                    return true;
                }

                // Releases the object showView stored on the list item; any other command,
                // including close, is consumed by returning true.
                if (leftConfirm == cmdObj) {
                    return actionFree(listItem.getObjectValue(Key_Object_RefObj));
                }

                return true;

            }
        });

        TextItem jdlg = new TextItem();
        jdlg.setBorder(10, 10);
        // The message box is 4/5 of shower's width wide and half of it high.
        jdlg.setSize(shower.getWidth() * 4 / 5, shower.getWidth() / 2);
        jdlg.setString("确定立即释放该资源吗?", false);
        jdlg.setEnable(false);
        // Alignment 4 is set only when the message fits on one line.
        if (jdlg.getStringItem().getStringList().length == 1)
            jdlg.getStringItem().setAlign(4);
        jdlg.setTxtColor(0xff430A0A);
        dialog.setDialog(jdlg);
        dialog.show(shower);

        return true;
    }

    public static void showView() {
        // Collection runs first, so the free-memory figure shown excludes garbage still awaiting
        // collection; both figures are in KB.
        System.gc();
        final String totMem = Runtime.getRuntime().totalMemory() / 1024 + "K";
        final String freeMem = Runtime.getRuntime().freeMemory() / 1024 + "K";
        final int fps = SystemManager.getInstance().getView().getFPS();

        Dialog dialog = new Dialog(null, SystemManager.getInstance(), null) {
            public boolean keyPressed(int keyCode) {
                if (super.keyPressed(keyCode)) { //如果当前窗口在这个方法中已经处理了，则不传递给上一层
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dispose();
                    return true;
                }
                return false;
            }
        };

        StringItem jItem = new StringItem();
        jItem.setString("[meta fontColor=\"0xffffffff\" /]监测器[meta fontColor=\"0xffffff00\" /][" + freeMem + "/"
                + totMem + "]", 0, true);
        dialog.setTitle(jItem);
        dialog.setSoftCMD(null, null);
        dialog.setCmdBarBgColor(new int[] {0xff115F8D, 0xff46ACE3, 0xff1B7EB7, 0xff0C5783, 0xff0C5884, 0xff003D61});
        dialog.setCenterSoftCMD(new StringItem("关闭"));

        final Tab tab = new Tab();
        tab.setBorder(2, 2);
        // Width is capped at 4/5 of the height; below 310 it becomes screen width minus 10.
        // Example: a 320x480 screen gives w 256, h 320, then w = 310.
        int w = SystemManager.getInstance().getWidth() * 4 / 5;
        int h = SystemManager.getInstance().getHeight() * 2 / 3;
        if (w > h * 4 / 5)
            w = h * 4 / 5;
        if (w < 310)
            w = SystemManager.getInstance().getWidth() - 10;

        // Row height is a seventh of the tab height but at least 60.
        int jH = h / 7;
        if (jH < 60)
            jH = 60;

        tab.setSize(w, h);
        Vector<Object> listvec;

        for (int i = 0; i < vectorList.length; i++) {
            listvec = vectorList[i].listItem();
            List item = new List();
            item.backColor = 0xFF000000;
            item.itemFocusBackColor = new int[] {0xFFE0C667, 0xFFE0C667, 0xFFE0C667};
            item.itemFocusBoundColor = 0xFF000FFF;
            if (listvec.size() > 0) {
                Component objRender;
                Object objc;
                Component itemList[] = new Component[listvec.size()];
                int listw = tab.getWidth() - tab.borderH * 2;
                // Row width is the tab's inner width less the list's borders and 10 more pixels.
                listw = listw - item.borderH * 2 - 10;
                for (int j = 0; j < itemList.length; j++) {
                    objc = listvec.elementAt(j);
                    objRender = createRender(objc, listw, jH);
                    if (objRender != null) {
                        // Tags the render with its object so the confirm dialog can find what to
                        // release.
                        objRender.setObjectValue(Key_Object_RefObj, objc);
                        itemList[j] = objRender;
                    }
                }
                item.setList(0, itemList);
            }

            // Every list opens its confirmation over this monitor dialog.
            item.setSelectedListener(createListener(dialog));
            StringItem jTitle = new StringItem(title[i]);
            jTitle.frontColor = 0xff0000ff;
            jTitle.focusFrontColor = 0xffffff00;
            tab.append(jTitle, item);
        }

        final TextItem systemInfo = new TextItem();
        systemInfo.backColor = 0xFF000000;
        systemInfo.setSize(w, h);
        final StringItem CMD_FullSceen = new StringItem("全屏");
        final StringItem CMD_NONFullSceen = new StringItem("非全屏");
        systemInfo.setCmdSize(CMD_NONFullSceen.getWidth(), CMD_NONFullSceen.getHeight());
        systemInfo.setSoftCMD(CMD_FullSceen, CMD_NONFullSceen);
        // The full-screen and windowed commands both toggle the state and refresh the text a
        // second later.
        systemInfo.setActionListener(new Component() {

            @Override
            public boolean itemAction(Object cmdObj, Component src) {
                if (super.itemAction(cmdObj, src)) {
                    return true;
                }

                if (cmdObj == CMD_FullSceen) {
                    setFullScreenAndUpdate(systemInfo, true, totMem, freeMem, fps);
                    return true;
                }

                if (cmdObj == CMD_NONFullSceen) {
                    setFullScreenAndUpdate(systemInfo, false, totMem, freeMem, fps);
                    return true;
                }

                return false;
            }
        });
        systemInfo.setString(getSystemInfo(totMem, freeMem, fps));

        systemInfo.setTxtColor(0xffffffff);
        StringItem jTitle = new StringItem("信息");
        jTitle.frontColor = 0xff0000ff;
        jTitle.focusFrontColor = 0xffffff00;
        // The info tab is appended after the loop, so it always comes after the five registry
        // tabs.
        tab.append(jTitle, systemInfo);
        dialog.setDialog(tab);
        dialog.show();
    }
}
