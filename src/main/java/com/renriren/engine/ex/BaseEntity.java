/*
 * A node carrying position and velocity vectors, both created at zero.
 */
package com.renriren.engine.ex;

public class BaseEntity extends Node2 {

    public Vec2 position;

    public Vec2 velocity;

    public BaseEntity() {
        this.position = new Vec2();
        this.velocity = new Vec2();
    }
}
