/*
 * Octree node: summed RGB, pixel count, up to eight children, parent link, palette index, leaf
 * flag.
 */
package com.miratix.sketches;

final class OctreeNode {
    int index;
    int blueSum;
    OctreeNode[] children = new OctreeNode[8];
    int childCount;
    int depth;
    int greenSum;
    boolean leaf;
    OctreeNode parent;
    int pixelCount;
    int redSum;
    final OctreeQuantizer owner;

    OctreeNode(OctreeQuantizer owner) {
        this.owner = owner;
    }
}
