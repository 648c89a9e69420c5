/*
 * Pairs a Ball with the Collision marker it reports hits to, and adds both as children, collision
 * first.
 */
package com.renriren.games.slice.ball;

import com.cysano.node.Container;

public class BallWrapper extends Container {
	public Collision collision;
	public Ball ball;
	
	public BallWrapper() {
		super();
		collision = new Collision();
		ball = new Ball(collision);
		addChild(collision);
		addChild(ball);
	}

}
