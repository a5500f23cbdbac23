// Stand-in for the game's living entity.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1309 extends class_1297 {
    public final Set<Object> effects = new HashSet<>();
    public boolean gliding;

    @Override
    public void tick() {
        super.tick();
        tickMovement();
    }

    public void tickMovement() { travel(new class_243(0, 0, 0)); }

    public void travel(class_243 input) { fall(0.08); }

    public float getJumpVelocity() { return 0.42f; }

    public void takeKnockback(double strength, double x, double z) {
        if (strength <= 0) return;
        class_243 v = method_18798();
        // Unlike the game, this stub skips the on-ground check, knockback resistance and
        // horizontal push.
        method_18800(v.field_1352, Math.min(0.4000000059604645, v.field_1351 / 2 + strength), v.field_1350);
    }

    public boolean method_6059(Object effect) { return effects.contains(effect); }
    public boolean method_6128() { return gliding; }
}
