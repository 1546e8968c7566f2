/*
 * Lays out recommended game icons on an ellipse and rotates them as a carousel. Icons on the upper
 * half fade, and the icon nearest the front at 90 degrees is snapped into place. showNotify
 * fetches the list and builds one icon per game; initGameIconPosbyAngle then spaces them evenly,
 * and reRangGameIcon positions every icon from sceneAngle. Touch handlers turn horizontal drags
 * into angle changes and on release either start a Scroller fling or go straight to the snap. Each
 * handle call turns scroller progress into angles and then steps sceneAngle toward autoMoveAngle;
 * the first call also plays an intro spin because initScene sets isShowScroll.
 */
package com.tencent.qqgame.client.scene;

import android.os.Build;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.client.scene.nineblock.GameIcon;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.ImageItem;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.util.Logger;

import java.util.List;

/**
* 推荐游戏显示场景,旋转型效果
*/
public class GamePromoteScene extends StudioWindow {

   /**
    * 刚开始推荐位中显示的游戏
    */
    private List<Game> gameList;
    /** 推荐游戏组件 */
    private GameIcon[] promoteGameIcon;
    /** 初始化速度 */
    private final int initVelocity = 800;
    /** 最大速度 */
    private final int maxVelocity = 1200;
    /** 停到推荐位时的滚动速度 */
    final int autoSpeed = 5;
    /** 推荐位按手动旋转时设定的阈值 */
    private final int DRAGGING_DISTANCE_THRESHOLD = 3;
    /** 滚动到推荐位的最大滚动值 */
    private final int maxScrollX = width * 3;
    /** 推荐位可滚动的矩形框 */
    Base angleBound;
    /** 推荐位touchUp后待停到推荐位的angle */
    int autoMoveAngle;
    /** 推荐位上每个ICON之间的角距离 */
    int angleStep;
    /** 推荐位当前角 */
    float sceneAngle;
    /** touchEventDown点角坐标 */
    float touchDownAngle;
    /** touchEventDown点 */
    int touchDownPosX;
    /** 已滚到的X坐标 */
    private int mScrollX;
    /**
     * Extra distance added while the scroller's x stops changing, grown by 2 on each such call so
     * the rotation keeps going; reset to 0 whenever a fling starts.
     */
    int addMove;
    /** 是否处于滑动状态 */
    boolean isDragging;
    /** 按下之后的fling操作 */
    boolean isFling;
    /** 按下之后的移动操作 */
    boolean isMove;
    /** 是否向右移动 */
    private boolean isRight;
    /** 是否刚进入推荐位或者返回到大厅开始滚动动画 */
    boolean isShowScroll;
    /** 滚动器 */
    private Scroller mScroller; 
    /** 最小及最大fling速度 */
    private int mMinimumVelocity;
    private int mMaximumVelocity;
    
    /**
     * Root used to reach the main hall scene when a promoted icon is tapped.
     */
    private RootComponent mainRoot;

    /**
     * Loads layout map 8 with initWhenLoad off and prepares the scroller; the icons are not built
     * until showNotify calls updateGameList.
     */
    public GamePromoteScene(Project p, RootComponent root) {
        // Instance field initializers such as maxScrollX = width * 3 run after this call returns,
        // so they read width as it stands then.
        super(p);
        this.initWhenLoad = false;
        this.loadMapScene(8);
        this.mainRoot = root;
        initScene();
    }

    /**
     * 在Fling事件到达后改变角位置
     * @param velocityX
     */
    private void angleFling(int velocityX) {
        // The fling below only moves forward between 0 and maxScrollX, so the velocity's sign is
        // kept in isRight and the speed itself is made positive and capped at 1200 px/s.
        if (velocityX > 0) {
            isRight = true;
        } else {
            isRight = false;
        }
        velocityX = Math.abs(velocityX);
        if(velocityX > maxVelocity){
            velocityX = maxVelocity;
        }
        // The scroll origin is the release point and touchDownAngle holds the release angle, so
        // scroller positions measured from here rotate onward from where the finger left off.
        mScrollX = touchDownPosX;
        isFling = true;
        addMove = 0;
        mScroller.fling(touchDownPosX, 0, velocityX, 0, 0, maxScrollX, 0, 0);
    }

    /**
     * 拖动角度移动
     * @param distance
     */
    private void angleMove(float distance,boolean right) {
        // Dragging the full scene width turns 180 degrees: with width 480, disPerAngle is about
        // 2.67, so a 120 px drag moves 45 degrees, subtracted for a rightward drag and added for a
        // leftward one.
        float disPerAngle = width / 180f;
        if (right) {
            sceneAngle = touchDownAngle - distance / disPerAngle;
        } else {
            sceneAngle = touchDownAngle + distance / disPerAngle;
        }
        Logger.debug("Benson","**>>angleMove sceneAngle =  "+sceneAngle+" right : "+right);
        // A single add or subtract of 360 brings the angle back into 0..360 only when it is off by
        // less than one turn.
        if (sceneAngle < 0) {
            sceneAngle += 360;
        }
        if (sceneAngle > 360) {
            sceneAngle -= 360;
        }
        reRangGameIcon();
    }


    private void angleTouchMove(int x) {
        // Movement under DRAGGING_DISTANCE_THRESHOLD (3 px) from the down point is ignored, so a
        // slightly shaky tap still reaches the icon selection in angleTouchUp.
        if (!isDragging) {
            if (Math.abs(x - touchDownPosX) >= DRAGGING_DISTANCE_THRESHOLD) {
                isDragging = true;
            }
        }
        if (isDragging) {

            // The distance is measured from the down point and applied to touchDownAngle rather
            // than added per event, so the rotation follows the finger's total offset.
            float distance = Math.abs(x - touchDownPosX);
            if (x > touchDownPosX) {
                isRight = true;
            } else {
                isRight = false;
            }
            angleMove(distance,isRight);
        }
    }


    private boolean angleTouchUp(int x) {
        if (isDragging) {
            touchDownPosX = x;
            isDragging = false;
            touchDownAngle = sceneAngle;
            // isMove arms the snap-to-front stepping in scrollGameIconbyAngle, which takes over
            // once any fling has finished.
            isMove = true;
            final VelocityTracker velocityTracker = QQGameSystem.getInstance()
                    .getVelocityTracker();
            // The two-argument computeCurrentVelocity, which caps the result, is absent on API
            // level 3, so there the velocity is computed uncapped; both give pixels per second.
            if ("3".equals(Build.VERSION.SDK)) {//CHECK SDK VERSION
                velocityTracker.computeCurrentVelocity(1000);
            } else {
                velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
            }

            final int velocityX = (int) velocityTracker.getXVelocity();
            // Releases no faster than mMinimumVelocity skip the fling and snap at once.
            if (Math.abs(velocityX) > mMinimumVelocity) {
            	Logger.debug("Benson", "**>>>angleFling velocityX = "+velocityX+" touchDownPosX = "+touchDownPosX+" maxScrollX = "+maxScrollX);
                angleFling(velocityX);
            } else {
            	Logger.debug("Benson", "**>>>angleTouchUp initAutoBacktoFront  ");
                initAutoBacktoFront();
            }
            return true;
        } else {

            // Without a drag the release counts as a tap; the selected component is matched
            // against the promoted icons, whose object value 0 holds the Game set in
            // updateGameIcon.
            Component touchDownComp = getSelectedComponent();
            if (touchDownComp != null) {

                Game game = null;
                for (int i = 0; i < promoteGameIcon.length; i++) {
                    if (touchDownComp.equals(promoteGameIcon[i])) {
                        game = (Game)promoteGameIcon[i].getObjectValue(0);
                        mainRoot.getMainHallScene().selectGameIcon(game);
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 返回离90度最近的那个图标
     */
    private void initAutoBacktoFront() {
        if (promoteGameIcon == null || promoteGameIcon.length <= 0) {
            return;
        }
        // Finds the icon whose current angle is closest to 90 and the direction toward it: with
        // icons at 60 and 150, the distances are 30 and 60, so the icon at 60 wins with toAngle
        // -30, isRight becomes false and sceneAngle will increase.
        float nearDis = 360;
        int nearIndex = 0;
        for (int i = 0; i < promoteGameIcon.length; i++) {
            if (promoteGameIcon[i] != null) {
                float toAngle = promoteGameIcon[i].angle - 90;
                if (Math.abs(toAngle ) < nearDis) {
                    if (toAngle > 0) {
                        isRight = true;
                    } else {
                        isRight = false;
                    }
                    nearDis = Math.abs(toAngle);
                    nearIndex = i;
                }
            }
        }
        //调整方向
        if(isRight){
        	// When angleStep is nonzero the target is set from nearIndex further down; e.g. four
        	// icons (step 90) with nearIndex 2 give (90 - 180) mod 360 = 270, which puts icon 2 at
        	// 270 + 180 = 450, wrapped to 90.
        	autoMoveAngle = (int) (sceneAngle - nearDis );
        }else{
        	autoMoveAngle = (int) (sceneAngle + nearDis );
        }
        //规范角度大小
        if(autoMoveAngle < 0){
        	autoMoveAngle+=360;
        }
        if(autoMoveAngle > 360){
        	autoMoveAngle-=360;
        }
        //使最近的图标正好停在90度
        if(angleStep!=0){
        	// The target is set so that the nearest icon lands exactly on 90. For example, icon 1
        	// with step 90 gives 0.
        	autoMoveAngle = ((90 - nearIndex * angleStep) % 360 + 360) % 360;
        }

        Logger.debug("Benson", "**>>>initAutoBacktoFront nearDis = "+nearDis+" sceneAngle = "+sceneAngle+" autoMoveAngle = "+autoMoveAngle);
    }

    /**
     * 滚动场景初始化
     */
    private void initScene() {
        // The scroller only tracks x positions; scrollGameIconbyAngle converts them to angles.
        mScroller = new Scroller(QQGameSystem.getInstance().getContext());
        // The fling threshold is twice the platform minimum, so only firm flicks spin the
        // carousel.
        mMinimumVelocity = 2 * ViewConfiguration.getMinimumFlingVelocity();
     
        try {
            // The static getMaximumFlingVelocity is looked up by reflection because older platform
            // levels lack it; on failure the cap is Integer.MAX_VALUE, so velocities are
            // effectively uncapped.
            mMaximumVelocity = (Integer) ViewConfiguration.class.getMethod("getMaximumFlingVelocity").invoke(null);
            Logger.debug("","reflection mMaximumVelocity=" + mMaximumVelocity);
        }
        catch (Exception e) {
            mMaximumVelocity = Integer.MAX_VALUE;
            Logger.debug("","exception mMaximumVelocity=" + mMaximumVelocity);
        }
        // Makes the first handle call start the intro spin through startScroll.
        isShowScroll = true;
    }
    
    /**
     * 根据当前转过的角度与ICON的角距离排放各ICON的位置
     */
    private void reRangGameIcon() {
        if (promoteGameIcon == null || promoteGameIcon.length <= 0) {
            return;
        }
        int count = promoteGameIcon.length;
        if (count == 0) {
            return;
        }
        // The ellipse is centered in angleBound, and its semi-axes leave 130 px of the bound's
        // width and 60 px of its height as margin; e.g. a bound 480 wide gives a = 175.
        float a = (angleBound.width - 130) / 2f;
        float b = (angleBound.height - 60) / 2f;
        float x0 = angleBound.width / 2f + angleBound.x ;
        float y0 = angleBound.height / 2f + angleBound.y ;
        for (int i = 0; i < count; i++) {
            GameIcon icon = promoteGameIcon[i];
            if (icon != null) {
                // Icon i sits i*angleStep ahead of sceneAngle; because screen y grows downward, 90
                // degrees is the bottom of the ellipse (front) and 270 the top (back).
                float angle = sceneAngle + i * angleStep;
                if (angle < 0) { // 确保角度是正数
                    angle += 360;
                }
                if (angle > 360) {
                    angle -= 360;
                }
                icon.angle = angle;
                float radian = angle * (float) (Math.PI / 180);
                // Subtracting half the icon size centers the icon on the ellipse point.
                int x = (int) (x0
                        + a * Math.cos(radian) - icon.width / 2f);
                int y = (int) (y0
                        + b * Math.sin(radian) - icon.height / 2f);
                icon.moveTo(x, y);
                //根据角度设置透明度
                if (angle > 180
                        && angle <= 270) {
                    int alpha = (int) ((270f - angle) * 2);
                    if(alpha<30)
                    	alpha = 30;
                    setGameIconAlpha(icon, alpha);
                } else if (angle > 270
                       && angle < 360) {
                    int alpha = (int) ((angle - 270) * 2);
                    if(alpha<30)
                    	alpha = 30;
                    icon.getImageIcon().getPaint().setAlpha(alpha);
                    setGameIconAlpha(icon, alpha);
                } else if(icon.getImageIcon().getPaint().getAlpha()!=255){
                	setGameIconAlpha(icon, 255);
                }
            }
        }
        //对图标进行排序
        updateIconArray();
        // The refresh area reaches 50 px past each edge of the scene, covering icons that extend
        // beyond it.
        addToFreshRect(-50,-50,width+100,height+100);
    }
    /**
     * 根据HanldeEvent的滚动值计算角度值
     */
    private void scrollGameIconbyAngle() {
        // While the scroller runs, the rotation equals the scroller's total offset from the
        // release point. If its x stops changing, for example at the maxScrollX bound, the offset
        // grows by an extra 2, 4, 6 and so on, so the spin continues.
        if (mScroller.computeScrollOffset()) {
            final int delta = mScroller.getCurrX() - mScrollX;
            int gapX = mScroller.getCurrX() - touchDownPosX;
            mScrollX = mScroller.getCurrX();
            //滚不动时继续累加移动距离
            if(delta==0){
            	addMove += 2;
            	gapX += addMove;
            }
            Logger.debug("Benson","**>>>scrollGameIconbyAngle distance =  "+gapX+" mScrollX = "+mScrollX+" delta = "+delta);
            angleMove(gapX, isRight);
        } else if (isFling) {
            isFling = false;
            Logger.debug("Benson","**>>>scrollGameIconbyAngle initAutoBacktoFront  ");
            initAutoBacktoFront();
        } else if (isMove) {
            if (isDragging) {
                return;
            }
            if (isRight) {
                sceneAngle -= autoSpeed;
                if (Math.abs(sceneAngle - autoMoveAngle)< angleStep) {
                	if(sceneAngle<=autoMoveAngle){
                		sceneAngle = autoMoveAngle;
                		isMove = false;
                	}
                }

            } else {
                sceneAngle += autoSpeed;
                if (Math.abs(sceneAngle - autoMoveAngle)< angleStep) {
                	if(sceneAngle>=autoMoveAngle){
                		sceneAngle = autoMoveAngle;
                		isMove = false;
                	}
                }

            }
            if (sceneAngle < 0) {
                sceneAngle += 360;
            }
            if (sceneAngle > 360) {
                sceneAngle -= 360;
            }
            reRangGameIcon();
        }
    }
    
    /**
     * 查找给定的游戏在gamelist中的序号
     * @param game
     * @return -1表示没找到
     */
    private int searchGame(Game game){
        // Games are matched by iGameId rather than identity, so a new Game object for the same id
        // still finds its slot; the index is also the icon's slot in promoteGameIcon.
        if(game==null){
            return -1;
        }
        for(int i=0;i<gameList.size();i++){
            Game temp = gameList.get(i);
            System.out.println("------searchGame game:"+temp);
            if(temp!=null&&temp.getUnitInfo().iGameId == game.getUnitInfo().iGameId){
                return i;
            }
        }
        return -1;
    }
    
    /**
     * Sets the image alpha and replaces the top (alpha) byte of both ARGB name colors; e.g. alpha
     * 140 with color 0xFF123456 gives 0x8C123456.
     */
    private void setGameIconAlpha(GameIcon gameIcon,int alpha){
    	gameIcon.getImageIcon().getPaint().setAlpha(alpha);
    	int color = gameIcon.getGameName().unfoucsableColor;
    	int colorShadow = gameIcon.getGameNameShadow().unfoucsableColor;
    	gameIcon.getGameName().unfoucsableColor = (alpha << 24) | (color & 0x00FFFFFF);
    	gameIcon.getGameNameShadow().unfoucsableColor = (alpha << 24) | (colorShadow & 0x00FFFFFF);
    }

    /**
     * 开始一个滚动事件
     */
    private void startScroll() {
        // Starts the intro spin, a rightward fling at 800 px/s from touchDownPosX, with isMove set
        // so the snap follows; clearing isShowScroll limits it to one run per construction.
        isMove = true;
        isRight = true;
        isFling = true;
        isShowScroll = false;
        mScrollX = touchDownPosX;
        addMove = 0;
        Logger.debug("Benson", "**>>>startScroll initVelocity = "+initVelocity+" touchDownPosX = "+touchDownPosX+" maxScrollX = "+maxScrollX);
        mScroller.fling(touchDownPosX, 0, initVelocity, 0, 0, maxScrollX, 0, 0);
    }
    
    /**
     * 根据游戏ID返回推荐位中的图标组件
     * @param gameid
     * @return null表示非推荐图标
     */
    protected GameIcon getGameIcon(String gameid) {
        // Integer.parseInt throws NumberFormatException for non-numeric ids; the index comes from
        // the current gameList, and after hideNotify every slot holds null.
        if(gameid==null){
            return null;
        }
        int index = searchGame(GameManager.getInstance().searchGame(Integer.parseInt(gameid)));
        return index<0?null:promoteGameIcon[index];
    }
    
    /**
     * 设置组件显示前后的层次关系
     */
    private void updateIconArray(){
    	//用冒泡排序来排序
    	for(int i = getComponentsCount()-1; i>0; i--){
    		for(int j = 0; j<i; j++){
    			// Sorts all components of the window, not only the icons, by ascending y with
    			// remove and insert, so components lower on screen, nearer the front at 90
    			// degrees, end up later in the list.
    			if(getComponent(j).y>getComponent(j+1).y){
    				Component cmpTmp = getComponent(j);
    				remove(j);
    				insert(cmpTmp, j+1);
    			}
    		}
    	}
    }

    public void handle() {
        // Each call first advances any running scroll or snap, then, on the first call only,
        // starts the intro spin.
        super.handle();
        scrollGameIconbyAngle();
        if (isShowScroll) {
            startScroll();
        }
    }

    public void hideNotify() {
        super.hideNotify();
        // Drops the icon references when the scene is hidden; showNotify rebuilds them through
        // updateGameList.
        if(promoteGameIcon!=null&&promoteGameIcon.length>0){
            for(int i=0;i<promoteGameIcon.length;i++){
                promoteGameIcon[i] = null;
            }
        }
    }
    
    public void initGameIconPosbyAngle() {
        // Resets rotation and touch state so icon 0 sits at angle 0, then spaces icons by integer
        // division: four give 90, three give 120, seven give 51; with no icons it returns and
        // keeps the old angleStep.
        angleBound = getBaseInLayout(0, 8);
        sceneAngle = 0;
        touchDownAngle = 0;
        isDragging = false;
        isMove = false;
        touchDownPosX = 0;
        if (promoteGameIcon == null || promoteGameIcon.length < 1) {
            return;
        }
        angleStep = 360 / promoteGameIcon.length;
        reRangGameIcon();


    }

    public void showNotify() {       
        super.showNotify();
        // Each show refetches the recommended list and rebuilds its icons.
        updateGameList();
    }
    
    public boolean touchEventDown(int x, int y) {
        // 校正受力点
        touchDownPosX = x;
        // A touch stops any spin in progress and records the current angle as the drag base.
        isDragging = false;
        touchDownAngle = sceneAngle;
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        return super.touchEventDown(x, y);
    }

    /**
     * 转动推荐位界面
     */
    public boolean touchEventMoved(int x, int y) {
        angleTouchMove(x);
        return super.touchEventMoved(x, y);
    }

    /**
     * 对点中的item进行判断，拖动后停转到正前方，点中推荐图标时选中该游戏
     */
    public boolean touchEventUp(int x, int y) {
        // Drags and taps on promoted icons end here; only other releases reach the superclass.
        if (angleTouchUp(x)) {
            return true;
        }
        return super.touchEventUp(x, y);
    }
    
    protected synchronized void updateGameIcon(Game game){
    	if(game==null){
    		return;
    	}
    	// The index is the game's position in gameList and also its slot in promoteGameIcon; games
    	// outside the list are ignored.
    	int index = searchGame(game);
    	System.out.println("------updateGameIcon index:"+index);
    	System.out.println("------updateGameIcon game:"+game);
    	if(index!=-1){
    		// Any icon already in the slot is removed before a new one is made, and a deleted game
    		// leaves the slot empty.
    		if(promoteGameIcon[index]!=null){
    			remove(promoteGameIcon[index]);
    			promoteGameIcon[index] = null;
    		}
    		if(!game.isDelete()){
    			promoteGameIcon[index] = GameManager.getInstance().makeGameComponent(game,null,false,GameIcon.iconRect,true, "default.png");
                // The mirror shadow's size is the frame base's height minus the image height, and
                // the name's position is made relative to that frame base (layout 0, 4).
                Base frameBg = this.getBaseInLayout(0, 4);
                promoteGameIcon[index].setObjectValue(0, game);
                ImageItem ii = promoteGameIcon[index].getImageIcon().getImageItem();
                ii.setMirrorShadow(frameBg.getHeight() - ii.getHeight());
                Base nameBase = new Base();
                nameBase.copyFrom(this.getBaseInLayout(0, 1));
                nameBase.setPosition(nameBase.x - frameBg.x, nameBase.y - frameBg.y);
                nameBase.setObjectValue(0, 0xFF000000);
                nameBase.setObjectValue(1, 0xFFFFFFFF);
                promoteGameIcon[index].setGameName(game.getUnitInfo().sUnitName, nameBase);
                promoteGameIcon[index].arrayIndex = index;
    			// New icons are appended without a position; initGameIconPosbyAngle places them.
    			append(promoteGameIcon[index]);
    		}
			addToFreshRect(0, 0, width, height);
    	}
    }
    
    /**
     * 更新推荐游戏列表并重建图标
     */
    public synchronized void updateGameList(){
        // promoteGameIcon keeps its old references after this until updateGameIcon replaces them
        // slot by slot.
        removeAll();//清除所有组件，在下面的updateGameIcon中重建组件
        gameList = GameManager.getInstance().getRecommendGames(4);
        
        // With an empty list the method returns before resizing the array or recomputing
        // positions.
        if(gameList.size()<=0){
            return;
        }
        System.out.println("------updateGameList gameList.size():"+gameList.size());
        if(promoteGameIcon==null||promoteGameIcon.length!=gameList.size()){
            // Allocated to the list size, and reused while the size stays the same.
            promoteGameIcon = new GameIcon[gameList.size()];
        }
        for(Game game:gameList){
        	updateGameIcon(game);
        }
        // Positioning restarts from angle 0 each time the list is rebuilt.
        initGameIconPosbyAngle();
    }
}
