/*
 * Base for indeterminate progress drawables that run the Animators a subclass places in mAnimators
 * and keep redrawing while any of them is started.
 */
package com.miratia.client.thlaunchercomui.api.materialProgress;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;

abstract class IndeterminateProgressDrawableBase extends ProgressDrawableBase implements Animatable {

	/**
	 * Must be filled by the subclass before start, stop, draw or isRunning is called, since each
	 * of them loops over it.
	 */
	protected Animator[] mAnimators;

	public IndeterminateProgressDrawableBase(Context context) {
		super(context);
	}

	@Override
	public void draw(Canvas canvas) {
		// Invalidating after every draw requests the next frame, so redrawing ends once no
		// animator is started.
		super.draw(canvas);
		if (isStarted())
			invalidateSelf();
	}

	@Override
	public void start() {
		if (!isStarted()) {
			for (Animator animator : mAnimators)
				animator.start();
			invalidateSelf();
		}
	}

	private boolean isStarted() {
		boolean started = false;
		for (Animator animator : mAnimators)
			if (animator.isStarted()) {
				started = true;
				break;
			}
		return started;
	}

	@Override
	public void stop() {
		for (Animator animator : mAnimators)
			animator.end();
	}

	@Override
	public boolean isRunning() {
		boolean running = false;
		for (Animator animator : mAnimators)
			if (animator.isRunning()) {
				running = true;
				break;
			}
		return running;
	}
}
