/*
 * One-shot sprite animation: each onAction call while visible shows the next of 37 bitmaps, then
 * the sprite hides itself. Bubble.burst takes one from StageGame.frameAnimPool and only sets its
 * position. Both construction and onUnload start it at the first image with a random rotation.
 */
package com.renriren.sports.engine.items;

import com.renriren.engine.Graphics;
import com.renriren.engine.ImageSprite;

public class FrameAnimation extends ImageSprite {
	public int frame;
	public int angle;

	public FrameAnimation() {
		show();
		frame = 0;
		setSize(64, 64);
		setBitmapResource(242);
		// Random start angle from 0 to 359.
		angle = (int) (Math.random() * 360);
		setRotation(angle);
	}
	
	@Override
	public void onUnload(){
		angle = (int) (Math.random() * 360);
		setRotation(angle);
		show();
		frame = 0;
		setSize(64, 64);
		setBitmapResource(242);
		// Unlike the constructor, onUnload also refreshes smoothing from Graphics.
		this.setSmooth(Graphics.isSmoothing());
	}
	
	@Override
	public void onAction(){
		if(visible){
			// Frame n shows resource 242 plus n for n from 0 to 36, so frame 10 shows 252; each
			// call moves on by exactly one frame.
			switch (frame) {
			case 0:
				setBitmapResource(242);
				frame++;
				break;
			case 1:
				setBitmapResource(243);
				frame++;
				break;
			case 2:
				setBitmapResource(244);
				frame++;
				break;
			case 3:
				setBitmapResource(245);
				frame++;
				break;
			case 4:
				setBitmapResource(246);
				frame++;
				break;
			case 5:
				setBitmapResource(247);
				frame++;
				break;

			case 6:
				setBitmapResource(248);
				frame++;
				break;
			case 7:
				setBitmapResource(249);
				frame++;
				break;
			case 8:
				setBitmapResource(250);
				frame++;
				break;
			case 9:
				setBitmapResource(251);
				frame++;
				break;
			case 10:
				setBitmapResource(252);
				frame++;
				break;
			case 11:
				setBitmapResource(253);
				frame++;
				break;

			case 12:
				setBitmapResource(254);
				frame++;
				break;
			case 13:
				setBitmapResource(255);
				frame++;
				break;
			case 14:
				setBitmapResource(256);
				frame++;
				break;
			case 15:
				setBitmapResource(257);
				frame++;
				break;
			case 16:
				setBitmapResource(258);
				frame++;
				break;
			case 17:
				setBitmapResource(259);
				frame++;
				break;

			case 18:
				setBitmapResource(260);
				frame++;
				break;
			case 19:
				setBitmapResource(261);
				frame++;
				break;
			case 20:
				setBitmapResource(262);
				frame++;
				break;
			case 21:
				setBitmapResource(263);
				frame++;
				break;
			case 22:
				setBitmapResource(264);
				frame++;
				break;
			case 23:
				setBitmapResource(265);
				frame++;
				break;

			case 24:
				setBitmapResource(266);
				frame++;
				break;
			case 25:
				setBitmapResource(267);
				frame++;
				break;
			case 26:
				setBitmapResource(268);
				frame++;
				break;
			case 27:
				setBitmapResource(269);
				frame++;
				break;
			case 28:
				setBitmapResource(270);
				frame++;
				break;
			case 29:
				setBitmapResource(271);
				frame++;
				break;

			case 30:
				setBitmapResource(272);
				frame++;
				break;
			case 31:
				setBitmapResource(273);
				frame++;
				break;
			case 32:
				setBitmapResource(274);
				frame++;
				break;
			case 33:
				setBitmapResource(275);
				frame++;
				break;
			case 34:
				setBitmapResource(276);
				frame++;
				break;
			case 35:
				setBitmapResource(277);
				frame++;
				break;
			case 36:
				setBitmapResource(278);
				frame++;
				break;
			// Frame 37 hides the sprite and moves frame to 38, which matches no case, so later
			// calls do nothing until onUnload sets frame back to 0.
			case 37:
				visible = false;
				frame++;
				break;
			}
		}
	}
	
	@Override
	public void onRender(){
		// Hidden sprites and sprites without a bitmap draw nothing.
		if(visible){
			if(this.getBitmap() != null){
				try{
					super.onRender();
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}
	}
}
