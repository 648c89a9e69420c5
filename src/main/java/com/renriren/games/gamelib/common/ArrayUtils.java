/*
 * Static helpers that reorder a slice of an array in place over the half-open range from first up
 * to, but not including, last: sort goes through quickSort, which can hand a range to
 * insertionSort, and two shuffles swap each slot with a random slot in the range.
 */
package com.renriren.games.gamelib.common;

import java.util.Comparator;
import java.util.Random;

public class ArrayUtils {

	static private Random random=new Random();
	
	/**
	 * Each outer pass swaps any later element that compares smaller into array[first], so
	 * array[first] ends as the range minimum before first advances; e.g. 3,1,2 becomes 1,3,2, then
	 * 1,2,3.
	 */
	static private void insertionSort(Object[] array,Comparator comp,int first,int last) {
		int last2;
		while(first<last) {
			last2=first+1;
			for (int i=first+1;i<last;i++) {
				if (comp.compare(array[first],array[i])>0) {
					Object t=array[first];
					array[first]=array[i];
					array[i]=t;
				}
			}
			first=last2;
		}
	}
	
	static public void quickSort(Object[] array,Comparator comp,int first,int last) {
		if (first-last<30) {
			insertionSort(array, comp, first, last);
		} else {
			Object pivot=array[first+random.nextInt(last-first)];
			
			int j=last-1;
			int p=0;
			int i=first;
			while (i!=j) {
				Object current=array[j];
				int r=comp.compare(pivot, current);
				if (r==0) {
					p++;
					j--;
				} else if (r<0) {
					array[j]=array[i];
					array[i]=current;
					i++;
				} else {
					j--;
				}
			}
			quickSort(array, comp, first, j);
			if (p!=j-last) quickSort(array, comp, j, last);
		}
	}

	static public void shuffleInts(int[] a, int first, int last) { 
		Random r=new Random();
		for (int i=first;i<last;i++) {
			// j may fall anywhere in the range, including before i, so a slot already visited can
			// be swapped again.
			int j=r.nextInt(last-first)+first;
			int t=a[j];
			a[j]=a[i];
			a[i]=t;
		}
	}

	static public void shuffle(Object[] a, int first, int last) { 
		Random r=new Random();
		for (int i=first;i<last;i++) {
			int j=r.nextInt(last-first)+first;
			Object t=a[j];
			a[j]=a[i];
			a[i]=t;
		}
	}
	
	static public void sort(Object[] array,Comparator comparator,int first,int last) {
		quickSort(array,comparator,first,last);
	}
}
