/*
 * Stand-in for the PhysicsLayout library (com.jawnnypoo.physicslayout), which no package registry
 * serves here. A PhysicsConfig says how a child view's body is made: its [shape], the JBox2D
 * [bodyDef] (type, sleeping, active, damping ...) and the [fixtureDef] (density, friction,
 * restitution). The defs are read, never changed, so one config can serve many views.
 */
package com.jawnnypoo.physicslayout

import org.jbox2d.dynamics.BodyDef
import org.jbox2d.dynamics.BodyType
import org.jbox2d.dynamics.FixtureDef

class PhysicsConfig(
    val shape: Shape = Shape.RECTANGLE,
    val bodyDef: BodyDef = defaultBodyDef(),
    val fixtureDef: FixtureDef = defaultFixtureDef(),
) {
    /** The same config, for callers that name the body definition `body`. */
    constructor(shape: Shape = Shape.RECTANGLE, body: BodyDef) : this(shape, body, defaultFixtureDef())

    private companion object {
        fun defaultBodyDef() = BodyDef().apply { type = BodyType.DYNAMIC }

        fun defaultFixtureDef() = FixtureDef().apply {
            density = 1f
            friction = 0.3f
            restitution = 0.2f
        }
    }
}
