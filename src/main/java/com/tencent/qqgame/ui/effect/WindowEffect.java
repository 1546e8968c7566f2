/*
 * Pushes screens by moving their positions. requestStart parks the incoming screen one
 * screen-length off an edge and sets a per-frame step, handle moves the screens by that step, and
 * requestEnd returns both to the origin. paint draws the incoming screen first and the outgoing
 * one above it. Diagonal types leave the incoming screen in place and slide only the outgoing
 * screen.
 */
package com.tencent.qqgame.ui.effect;

import android.graphics.Canvas;

import com.tencent.qqgame.ui.item.Component;

public class WindowEffect extends Effect {
    /**
     * The per-frame offset is set in requestStart and stays zero on an axis that does not move.
     */
    private int stepX;
    private int stepY;
    private boolean singleStepMove;
    private EffectType type;

    public WindowEffect(EffectType type) {
        super();
        this.type = type;
        singleStepMove = false;
    }

    public WindowEffect(EffectType type, boolean isSinglestepMove) {
        super();
        this.type = type;
        singleStepMove = isSinglestepMove;
    }

    public void handle() {
        super.handle();
        // Single-step mode keeps the outgoing screen still.
        if (preScreen != null && !singleStepMove) {
            preScreen.setPosition(preScreen.getX() + stepX, preScreen.getY()
                    + stepY);
        }
        // Only single-axis pushes move the incoming screen, since diagonal steps have both
        // components nonzero.
        if (nextScreen != null && (stepX == 0 || stepY == 0)) {
            nextScreen.setPosition(nextScreen.getX() + stepX, nextScreen.getY()
                    + stepY);
        }
    }

    public void paint(Canvas canvas) {
        super.paint(canvas);
        if (nextScreen != null) {
            nextScreen.draw(canvas);
        }
        if (preScreen != null) {
            preScreen.draw(canvas);
        }
    }

    public void requestEnd() {
        // Effect.handle calls this before clearing the fields, so the reset still reaches both
        // screens. It also absorbs rounding: at width 482 the step is 120 per frame and stops 2 px
        // short until this reset.
        super.requestEnd();
        if (preScreen != null) {
            preScreen.setPosition(0, 0);
        }
        if (nextScreen != null) {
            nextScreen.setPosition(0, 0);
        }
    }

    public void requestStart(Component preScreen, Component nextScreen) {
        super.requestStart(preScreen, nextScreen);
        if (preScreen == null) {
            // With no previous screen the effect has already ended, so the next screen stays at the origin.
            if (nextScreen != null) {
                nextScreen.setPosition(0, 0);
            }
            return;
        }
        // For PUSH_LEFT at width 480, the incoming screen starts at x 480 and stepX is -120.
        // Handle calls 1 to 4 put it at 360, 240, 120 and 0, while the outgoing screen reaches
        // -480.
        switch (type) {
            case PUSH_LEFT_SINGLE:
            case PUSH_LEFT:
                if (nextScreen != null) {
                    nextScreen.setPosition(width, 0);
                }
                stepX = -(width / frameCount);
                break;
            case PUSH_RIGHT:
                if (nextScreen != null) {
                    nextScreen.setPosition(-width, 0);
                }
                stepX = width / frameCount;
                break;
            case PUSH_TOP:
                if (nextScreen != null) {
                    nextScreen.setPosition(0, height);
                }
                stepY = -(height / frameCount);
                break;
            case PUSH_BOTTOM:
                if (nextScreen != null) {
                    nextScreen.setPosition(0, -height);
                }
                stepY = height / frameCount;
                break;
            case PUSH_LEFT_TOP:
                stepY = -(height / frameCount);
                stepX = -(width / frameCount);
                break;
            case PUSH_RIGHT_TOP:
                stepY = -(height / frameCount);
                stepX = width / frameCount;
                break;
            case PUSH_LEFT_BOTTOM:
                stepY = height / frameCount;
                stepX = -(width / frameCount);
                break;
            case PUSH_RIGHT_BOTTOM:
                stepY = height / frameCount;
                stepX = width / frameCount;
                break;
        }
    }
}
