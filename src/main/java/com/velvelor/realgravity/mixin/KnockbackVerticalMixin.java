/*
 * Scales down the upward field_1351 velocity that takeKnockback leaves on a class_1309, except
 * class_1621. A HEAD hook records field_1351 in a per-entity field and a TAIL hook compares
 * against it. Only a value the call actually changed is multiplied by KNOCKBACK_Y_SCALE.
 */
package com.velvelor.realgravity.mixin;

import com.velvelor.realgravity.RealGravityConfig;

import net.minecraft.class_1309;
import net.minecraft.class_1621;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class KnockbackVerticalMixin {

    /**
     * Written at the start of each takeKnockback call and read at its end, so it only holds
     * meaning within one call.
     */
    @Unique
    private double realgravity$velocityYBefore;

    @Inject(method = "takeKnockback(DDD)V", at = @At("HEAD"))
    private void realgravity$captureVelocityY(double strength, double x, double z, CallbackInfo ci) {
        realgravity$velocityYBefore = ((class_1309)(Object)this).method_18798().field_1351;
    }

    @Inject(method = "takeKnockback(DDD)V", at = @At("TAIL"))
    private void realgravity$scaleKnockbackY(double strength, double x, double z, CallbackInfo ci) {
        class_1309 self = (class_1309)(Object)this;

        if (self instanceof class_1621) return;

        // For example, 0.3 before and 0.3 after is skipped, while -0.08 becoming 0.4 is scaled.
        class_243 vel = self.method_18798();

        // Zero or downward vertical velocity, and velocity that knockback left as it was, is left
        // untouched.
        if (vel.field_1351 > 0.0 && vel.field_1351 != realgravity$velocityYBefore) { // only adjust upward motion
            // The upward velocity knockback set is scaled: 0.4 × 0.557 ≈ 0.223.
            self.method_18800(vel.field_1352, vel.field_1351 * RealGravityConfig.KNOCKBACK_Y_SCALE, vel.field_1350);
        }
    }
}
