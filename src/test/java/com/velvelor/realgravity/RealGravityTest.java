package com.velvelor.realgravity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

// Runs under the loader stand-in, so every entity here carries the mixins as the loader applies them.
class RealGravityTest {
    private static final double EPS = 1e-6;

    /**
     * Sets the velocity first, so the result is the y speed after exactly one tick from vy, with x
     * and z held at zero.
     */
    private static double tick(class_1297 e, double vy) {
        e.method_18800(0, vy, 0);
        e.tick();
        return e.method_18798().field_1351;
    }

    /**
     * Returns the same entity after setting its public state, so a configured entity can be built
     * inside an expression or a list.
     */
    private static <T extends class_1297> T with(T e, Consumer<T> setup) {
        setup.accept(e);
        return e;
    }

    private static double knockback(class_1309 e, double vy, double strength) {
        e.method_18800(0, vy, 0);
        e.takeKnockback(strength, 1, 0);
        return e.method_18798().field_1351;
    }

    @Test
    void livingEntitiesFallSlower() {
        assertEquals(0.0552 - 0.08, tick(new class_1309(), 0), EPS);
    }

    @Test
    void foxUpwardSpeedOverHalfIsCut() {
        // 0.9 is over 0.5, so it is scaled by 0.56 before the usual fall, while 0.5 itself passes
        // unscaled.
        assertEquals(0.9 * 0.56 + 0.0552 - 0.08, tick(new class_4019(), 0.9), EPS);
        assertEquals(0.5 + 0.0552 - 0.08, tick(new class_4019(), 0.5), EPS);
    }

    @Test
    void otherEntitiesFallSlower() {
        assertEquals(0.0156 - 0.04, tick(new class_1542(), 0), EPS);
        assertEquals(0.0156, tick(new class_1676(), 0), EPS);
    }

    @Test
    void arrowsFallSlower() {
        assertEquals(-0.05 * RealGravityConfig.GRAVITY_SCALE_ARROWS, tick(new class_1665(), 0), EPS);
        // A lodged arrow neither falls nor gets the arrow scale, so it keeps zero.
        assertEquals(0, tick(with(new class_1665(), e -> e.inGround = true), 0), EPS);
    }

    @Test
    void jumpsAreLower() {
        assertEquals(0.42 * RealGravityConfig.JUMP_SCALE, new class_1309().getJumpVelocity(), EPS);
        assertEquals(0.42 * RealGravityConfig.JUMP_SCALE, new class_1657().getJumpVelocity(), EPS);
    }

    @Test
    void verticalKnockbackIsSofter() {
        assertEquals(0.4 * RealGravityConfig.KNOCKBACK_Y_SCALE, knockback(new class_1309(), 0, 0.4), EPS);
        assertEquals(0.1 * RealGravityConfig.KNOCKBACK_Y_SCALE, knockback(new class_1309(), 0, 0.1), EPS);
        assertEquals(0.3, knockback(new class_1309(), 0.3, 0), EPS);
    }

    @Test
    void upwardSpeedIsCappedAtTheWaterEdge() {
        class_1309 wall = with(new class_1309(), e -> e.touchingWater = e.horizontalCollision = true);
        // In water and against a wall, 0.3 upward is capped to 0.06 instead of the 0.22 that the
        // fall alone would leave.
        assertEquals(0.06, tick(wall, 0.3), EPS);
        // There is no wall here: the entity is in water before travel and out of it during travel,
        // which the cap also covers, while staying in water with no wall leaves the motion
        // uncapped.
        class_1309 leaving = new class_1309() {
            @Override
            public void travel(class_243 input) {
                touchingWater = false;
                super.travel(input);
            }
        };
        leaving.touchingWater = true;
        assertEquals(0.06, tick(leaving, 0.3), EPS);
    }

    @Test
    void excludedLivingEntitiesAndStatesGetNoAddBack() {
        List<class_1309> cases = List.of(
                with(new class_1309(), e -> e.touchingWater = true),
                with(new class_1309(), e -> e.submergedInWater = true),
                with(new class_1309(), e -> e.inLava = true),
                with(new class_1657(), e -> e.spectator = true),
                with(new class_1657(), e -> e.abilities.field_7479 = true),
                with(new class_1309(), e -> e.effects.add(class_1294.field_5902)),
                with(new class_1309(), e -> e.effects.add(class_1294.field_5906)),
                with(new class_1309(), e -> e.gliding = true),
                new class_1571(), new class_1477(), new class_5776(), new class_1593(),
                new class_1545(), new class_1510(), new class_1528());
        for (int i = 0; i < cases.size(); i++) assertEquals(-0.08, tick(cases.get(i), 0), EPS, "case " + i);
        assertEquals(0, tick(with(new class_1309(), e -> e.noGravity = true), 0), EPS);
    }

    @Test
    void excludedProjectilesAndArrowStatesGetNoAddBack() {
        for (class_1297 e : List.of(new class_1668(), new class_1674(), new class_1677(), new class_1687(),
                new class_1670(), new class_1678(), new class_1672(), new class_1684())) {
            // These projectiles get no add-back, so they keep the base projectile's zero instead
            // of 0.0156.
            assertEquals(0, tick(e, 0), EPS, e.getClass().getName());
        }
        for (class_1665 a : List.of(with(new class_1665(), e -> e.touchingWater = true),
                with(new class_1665(), e -> e.submergedInWater = true), with(new class_1665(), e -> e.inLava = true))) {
            // Arrows in water or lava fall by the unscaled 0.05.
            assertEquals(-0.05, tick(a, 0), EPS);
        }
        assertEquals(0, tick(with(new class_1665(), e -> e.noGravity = true), 0), EPS);
    }

    @Test
    void knockbackKeepsSlimesAndDownwardMotion() {
        assertEquals(0.4, knockback(new class_1621(), 0, 0.4), EPS);
        assertEquals(-1.0 / 2 + 0.4, knockback(new class_1309(), -1, 0.4), EPS);
    }

    @Test
    void waterEdgeLeavesOtherMotionUncapped() {
        assertEquals(0.3 - 0.08, tick(with(new class_1309(), e -> e.touchingWater = true), 0.3), EPS);
        // A wall without water gets the normal add-back.
        assertEquals(0.3 + 0.0552 - 0.08, tick(with(new class_1309(), e -> e.horizontalCollision = true), 0.3), EPS);
        // 0.1 - 0.08 = 0.02 is already below the 0.06 cap, so it is unchanged.
        assertEquals(0.1 - 0.08, tick(with(new class_1309(), e -> e.touchingWater = e.horizontalCollision = true), 0.1), EPS);
    }
}
