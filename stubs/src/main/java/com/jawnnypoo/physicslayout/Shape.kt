/*
 * Stand-in for the PhysicsLayout library (com.jawnnypoo.physicslayout), which no package registry
 * serves here. Shape is the outline a child view's body gets in the JBox2D world: a box of the
 * view's size, or a circle as wide as the view.
 */
package com.jawnnypoo.physicslayout

enum class Shape {
    RECTANGLE,
    CIRCLE,
}
