/*
 * Builds a linear chain that starts at p_2 and runs through two effect filters per sketch point.
 * Each pair is chosen at random as a_2 or k_2 and given that point's position, scale and size.
 */
package com.lorrorex.photo.sketch.effects.filters;

import java.util.Random;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.a_2;
import project.android.imageprocessing.filter.effect.k_2;
import project.android.imageprocessing.filter.effect.p_2;

/**
 * A chain of randomly selected effects based on an array of sketch points
 */
public class RandomEffectChainFilter extends GroupFilter {

	public RandomEffectChainFilter(SketchPoint[] points)
	{
		p_2 group=new p_2();
		// points must not be empty: with zero points eff.length is 0, and eff[eff.length-1] below
		// throws ArrayIndexOutOfBoundsException.
		a_2 [] eff=new a_2[points.length*2];
		Random rand=new Random();
		for(int i=0;i<points.length;i++)
		{
			int r=rand.nextInt(2);
			if(r == 0)
			{
				eff[i*2]=new a_2(points[i].getPosition(),points[i].getScale(),points[i].getSize(),1.0f);	
				eff[i*2+1]=new a_2(points[i].getPosition(),points[i].getScale(),points[i].getSize(),1.0f);
			}
			else
			{
				eff[i*2]=new k_2(points[i].getPosition(),points[i].getScale(),points[i].getSize(),1.0f);
				eff[i*2+1]=new k_2(points[i].getPosition(),points[i].getScale(),points[i].getSize(),1.0f);
				
			}
			if(i == 0)
			{
				group.addTarget(eff[0]);
				eff[0].addTarget(eff[1]);
			}
			else
			{
				// Links the previous pair's second filter to this pair's first, so with two points
				// the order is group, eff[0], eff[1], eff[2], eff[3].
				eff[i*2-1].addTarget(eff[i*2]);
				eff[i*2].addTarget(eff[i*2+1]);
				
			}
				
		}	
		eff[eff.length-1].addTarget(this);
		registerInitialFilter(group);
		registerTerminalFilter(eff[eff.length-1]);
	}

}
