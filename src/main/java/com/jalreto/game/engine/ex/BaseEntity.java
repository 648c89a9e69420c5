package com.jalreto.game.engine.ex;

/**
 * An entity with a 2 dimensional (x,y) position and velocity.
 */
public class BaseEntity extends ActiveObject {
    /**
     * The current position of this object.
     */
    public Vector2 position;

    /**
     * The current velocity of this object.
     */
    public Vector2 velocity;

    /**
     * Constructs a new instance of the base entity type.
     */
    public BaseEntity() {
        // Both vectors start at (0, 0), so a new entity sits at the origin and is at rest.
        position = new Vector2();
        velocity = new Vector2();
    }
}
