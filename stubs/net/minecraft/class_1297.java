// Stand-in for the game's entity. The world sets the public fields in the game; here a caller does.
package net.minecraft;

public class class_1297 {
    private class_243 velocity = new class_243(0, 0, 0);
    public boolean noGravity, touchingWater, submergedInWater, inLava, horizontalCollision;

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { velocity = v; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public boolean method_5740() { return noGravity; }
    public boolean method_5799() { return touchingWater; }
    public boolean method_5869() { return submergedInWater; }
    public boolean method_5771() { return inLava; }

    // The base tick applies no gravity: each kind of entity does its own.
    public void tick() {}

    protected void fall(double g) {
        if (!noGravity) method_18800(velocity.field_1352, velocity.field_1351 - g, velocity.field_1350);
    }
}
