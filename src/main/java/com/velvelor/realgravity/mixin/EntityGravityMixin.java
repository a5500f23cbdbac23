/*
 * Adds a fixed upward amount to an entity's field_1351 velocity at the end of each tick call,
 * partly cancelling the game's own gravity. A chain of early returns decides who gets it. It
 * excludes entities where method_5740 is true, any fluid check is true or the entity is
 * class_1665, then the listed living and projectile types. Living entities get 0.0552 per tick and
 * return at once; every other entity that remains gets 0.0156.
 */
package com.velvelor.realgravity.mixin;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1477;
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_1542;
import net.minecraft.class_1545;
import net.minecraft.class_1571;
import net.minecraft.class_1593;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1668;
import net.minecraft.class_1670;
import net.minecraft.class_1672;
import net.minecraft.class_1674;
import net.minecraft.class_1676;
import net.minecraft.class_1677;
import net.minecraft.class_1678;
import net.minecraft.class_1684;
import net.minecraft.class_1687;
import net.minecraft.class_243;
import net.minecraft.class_4019;
import net.minecraft.class_5776;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public abstract class EntityGravityMixin {

    /**
     * The velocity getter and setter are used together: each adjustment reads the vector and sets
     * a new class_243 built from it.
     */
    @Shadow public abstract class_243 method_18798();
    @Shadow public abstract void method_18799(class_243 v);

    // state checks
    @Shadow public abstract boolean method_5740();
    @Shadow public abstract boolean method_5799();
    @Shadow public abstract boolean method_5869();
    @Shadow public abstract boolean method_5771();

    @Inject(method = "tick", at = @At("TAIL"))
    private void realgravity$compensateGravity(CallbackInfo ci) {
        if (this.method_5740()) return;

        // skip entities in water or lava
        if (method_5869() || method_5799() || method_5771()) return;

        class_1297 self = (class_1297)(Object)this;

        // Arrows are handled by ArrowGravityMixin
        if (self instanceof class_1665) return;

        // Living entities
        if (self instanceof class_1309 living) {
            if (self instanceof class_1657 player) {
                if (player.method_7325() || player.method_31549().field_7479) return; // spectator or flying
            }
            // Either of these two effects on the entity removes the add-back for that tick.
            if (living.method_6059(class_1294.field_5902) || living.method_6059(class_1294.field_5906)) {
                return;
            }
            if (living.method_6128()) return; // elytra, etc.

            if (living instanceof class_1571) return;
            if (living instanceof class_1477) return;
            if (living instanceof class_5776) return;
            if (living instanceof class_1593) return;
            if (living instanceof class_1545) return;
            if (living instanceof class_1510) return;
            if (living instanceof class_1528) return;

            // Slowing velocity to negate the increased jump velocity
            if (living instanceof class_4019) {
                class_243 vel = method_18798();
                // Only field_1351 above 0.5 is damped, e.g. 0.6 becomes 0.6 × 0.56 = 0.336; the
                // living add-back below is still applied afterwards.
                if (vel.field_1351 > 0.5) {
                    method_18799(new class_243(vel.field_1352, vel.field_1351 * 0.56, vel.field_1350));
                }
            }

            // The literal is not read from RealGravityConfig, so it has to be updated by hand if
            // GRAVITY_SCALE_LIVING changes.
            double addBack  = 0.0552; // 0.08 scaled by (1 - GRAVITY_SCALE_LIVING)
            if (addBack == 0.0) return;

            // Velocity is read again so the add-back stacks on the value just damped for
            // class_4019 instead of overwriting it.
            class_243 vel = method_18798();
            method_18799(new class_243(vel.field_1352, vel.field_1351 + addBack, vel.field_1350));
            // Returning here keeps living entities out of the projectile checks and the default
            // add-back below.
            return;
        }

        // Projectiles
        if (self instanceof class_1668) return;
        if (self instanceof class_1674) return;
        if (self instanceof class_1677) return;
        if (self instanceof class_1687) return;
        if (self instanceof class_1670) return;
        if (self instanceof class_1678) return;
        if (self instanceof class_1672) return;
        if (self instanceof class_1684) return;

        // Each branch sets the same 0.04, so class_1676, class_1542 and any other remaining type
        // get equal treatment.
        double vanillaG;
        if (self instanceof class_1676) {
            vanillaG = 0.04;
        } else if (self instanceof class_1542) {
            vanillaG = 0.04;
        } else {
            vanillaG = 0.04; // conservative default
        }

        // Compensate the part of vanilla gravity removed by the scale for other entities
        double addBack = vanillaG * 0.39;
        if (addBack == 0.0) return;

        // 0.39 equals 1 - GRAVITY_SCALE_OTHERS but is a literal, so the add-back is 0.04 × 0.39 =
        // 0.0156 per tick whatever the config says.
        class_243 vel = method_18798();
        method_18799(new class_243(vel.field_1352, vel.field_1351 + addBack, vel.field_1350));
    }
}
