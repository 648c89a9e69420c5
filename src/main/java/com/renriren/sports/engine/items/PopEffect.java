/*
 * Short pop effect placed where a big bubble bursts: over 16 onAction calls it swells to scale 1.4
 * and back to 1.0, bobs up and down and fades, then hides itself on the 17th call.
 */
package com.renriren.sports.engine.items;

import com.renriren.engine.ImageSprite;
import com.renriren.engine.Graphics;

public class PopEffect extends ImageSprite {
	public int step;

	public PopEffect() {
		show();
		step = 0;
		setSize(48, 48);
		setBitmapResource(279);
		this.setSmooth(Graphics.isSmoothing());
	}

	@Override
	public void onUnload() {
		show();
		step = 0;
		setSize(48, 48);
		setBitmapResource(279);
		// Alpha and scale are reset here because the sequence changes both; the constructor starts
		// from fresh values.
		setAlpha(255);
		setScale(1.0f);
		this.setSmooth(Graphics.isSmoothing());
	}

	@Override
	public void onAction() {
		if(visible){
			// Net vertical travel: plus 24 over steps 0 to 7, then minus 8, plus 9, minus 2 and
			// plus 2, ending 25 units from the start.
			switch (step) {
			case 0:
				y += 3;
				setScale(1.2f);
				step++;
				break;
			case 1:
				y += 3;
				setScale(1.4f);
				step++;
				break;
			case 2:
				y += 3;
				setScale(1.3f);
				step++;
				break;
			case 3:
				y += 3;
				setScale(1.2f);
				step++;
				break;
			case 4:
				y += 3;
				setScale(1.1f);
				step++;
				break;
			case 5:
				y += 3;
				setScale(1.0f);
				step++;
				break;
			case 6:
				y += 3;
				step++;
				break;
			case 7:
				y += 3;
				step++;
				break;
			case 8:
				y -= 4;
				setAlpha(230);
				step++;
				break;
			case 9:
				y -= 4;
				setAlpha(210);
				step++;
				break;
			case 10:
				y += 3;
				setAlpha(200);
				step++;
				break;
			case 11:
				y += 3;
				setAlpha(180);
				step++;
				break;
			case 12:
				y += 3;
				setAlpha(150);
				step++;
				break;
			case 13:
				y -= 2;
				setAlpha(100);
				step++;
				break;
			case 14:
				y += 1;
				setAlpha(50);
				step++;
				break;
			case 15:
				y += 1;
				setAlpha(20);
				step++;
				break;
			// After hiding, step is 17, which matches no case, so later calls do nothing until
			// onUnload.
			case 16:
				visible = false;
				step++;
				break;
			}
		}
	}

	@Override
	public void onRender(){
		if(visible)
			super.onRender();
	}
}
