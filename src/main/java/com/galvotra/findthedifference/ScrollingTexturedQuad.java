package com.galvotra.findthedifference;

/**
 * The textured sprite a {@link Particle} is drawn with. Particle only holds one; nothing in the
 * tree calls a member of it, so it has none.
 */
public final class ScrollingTexturedQuad {
}
